// Stand-in for the game engine (not the real engine): a scene matching the camera (every Scene here does).
package com.kk.entity.scene;

public class MatchScene extends Scene {
}
