/*
 * Scene base type adding only the shared constants.
 */
package com.rallavia.seastar.entity;

import com.kk.entity.scene.MatchScene;
import com.rallavia.seastar.util.IConstant;

public class PackageScene extends MatchScene implements IConstant {

}
