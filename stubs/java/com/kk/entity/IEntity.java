// Stand-in for the game engine (not the real engine): what modifiers, handlers and the game use through an IEntity reference.
package com.kk.entity;

import com.kk.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setScale(float pScaleX, float pScaleY);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	void registerEntityModifier(IEntityModifier pEntityModifier);
}
