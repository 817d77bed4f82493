package com.rallavia.seastar.game.event;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.util.modifier.IModifier;
import com.rallavia.seastar.game.control.GameControl;

/**
 * Listens to the stars' drop before a board starts. Play begins when the drop finishes.
 */
public class OnGameStartEntityModifierListener implements IEntityModifier.IEntityModifierListener {

	private GameControl mGameControl;

	public OnGameStartEntityModifierListener(GameControl pGameControl) {
		this.mGameControl = pGameControl;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		mGameControl.onGameStart();
	}
}
