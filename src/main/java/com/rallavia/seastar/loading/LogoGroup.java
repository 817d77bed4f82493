/*
 * Builds the loading-screen logo as an icon with a shadow 5 below it, both centred horizontally in
 * the group. Each runs an endless four-second cycle. The icon rises 30 over 2 seconds and comes
 * back down over 2 seconds. Over the same interval the shadow shrinks from scale 1 to 0.8 and
 * grows back, so it is smallest while the icon is highest.
 */
package com.rallavia.seastar.loading;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;

public class LogoGroup extends EntityGroup {
	
	public LogoGroup(Scene pScene) {
		super(pScene);
		AnimatedSprite logoIconSprite=new AnimatedSprite(0f,0f,"loading_logo", getVertexBufferObjectManager());
		attachChild(logoIconSprite);
		AnimatedSprite logoShadowSprite=new AnimatedSprite(0f,logoIconSprite.getBottomY()+5f,"loading_logo_shadow", getVertexBufferObjectManager());
		attachChild(logoShadowSprite);
		setWrapSize();
		// Centring uses the group's half width, so it follows setWrapSize.
		logoIconSprite.setCentrePositionX(getWidthHalf());
		logoShadowSprite.setCentrePositionX(getWidthHalf());
		
		float y = logoIconSprite.getY();
		float offsetY = 30f;
		float normalScale = 1f;
		float shrunkScale = 0.8f;
		float duration = 2f;
		logoIconSprite
				.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(new MoveYModifier(duration,
								y, y - offsetY), new MoveYModifier(duration, y
								- offsetY, y))));
		logoShadowSprite
				.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(new ScaleModifier(duration,
								normalScale, shrunkScale), new ScaleModifier(duration, shrunkScale, normalScale))));
	}

}
