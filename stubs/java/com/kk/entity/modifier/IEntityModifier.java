// Stand-in for the game engine (not the real engine): a modifier of an entity, with start and finish listeners.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	void addModifierListener(IEntityModifierListener pListener);

	interface IEntityModifierListener {
		void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
