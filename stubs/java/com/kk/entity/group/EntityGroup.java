// Stand-in for the game engine (not the real engine): an entity that belongs to a scene and holds children.
package com.kk.entity.group;

import com.kk.entity.Entity;
import com.kk.entity.scene.Scene;

public class EntityGroup extends Entity {
	private final Scene mScene;

	public EntityGroup(Scene pScene) {
		this(0, 0, 0, 0, pScene);
	}

	public EntityGroup(float pWidth, float pHeight, Scene pScene) {
		this(0, 0, pWidth, pHeight, pScene);
	}

	public EntityGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene.getVertexBufferObjectManager());
		mScene = pScene;
	}

	@Override
	public Scene getScene() {
		return mScene;
	}
}
