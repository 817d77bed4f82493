/*
 * Full-screen help page over the menu background. A 480×800 content group holds the help art, a
 * cancel button and two text lines showing the device IMEI and IMSI read through InfoUtil. show
 * pops the content in with a bounce, and cancel shrinks it before the base dialog closes.
 */
package com.rallavia.seastar.menu.dialog;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.kk.util.modifier.IModifier;
import com.rallavia.pay.util.InfoUtil;
import com.rallavia.seastar.entity.PackageSprite;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.entity.dialog.DialogGroup;
import com.rallavia.seastar.util.IConstant;

public class HelpDialog extends DialogGroup implements ButtonSprite.OnClickListener, IConstant {

	private EntityGroup mContentGroup;
	private ScaleButtonSprite btnCancel;

	public HelpDialog(EntityGroup pDialogParent) {
		super(pDialogParent);
		initView();
	}

	private void initView() {
		PackageSprite bg = new PackageSprite("menu_bg", pVertexBufferObjectManager);
		// Bottom-aligned to the camera height, the same way MenuLayer places this image.
		bg.setBottomPositionY(getScene().getCameraHeight());
		attachChild(bg);

		mContentGroup = new EntityGroup(480, 800, getScene());
		AnimatedSprite helpBg = new AnimatedSprite(0, 0, "common_help_word", getVertexBufferObjectManager());
		mContentGroup.attachChild(helpBg);

		// Coordinates are local to the 480×800 content group, so the button keeps its place on the
		// help art when the group is centred.
		btnCancel = new ScaleButtonSprite(426, 20, "common_btn_cancel", getVertexBufferObjectManager(), this);
		mContentGroup.attachChild(btnCancel);

		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		attachChild(mContentGroup);

		String imei = InfoUtil.getIMEI(getActivity());
		String imsi = InfoUtil.getIMSI(getActivity());
		Text tImei = new Text(150, 621, FontRes.getFont(FONT_SMALL), imei, getVertexBufferObjectManager());
		mContentGroup.attachChild(tImei);
		Text tImsi = new Text(150, 650, FontRes.getFont(FONT_SMALL), imsi, getVertexBufferObjectManager());
		mContentGroup.attachChild(tImsi);

		tImei.setColor(1f, 0.93333334f, 0.57254905f);
		tImsi.setColor(1f, 0.93333334f, 0.57254905f);
	}

	@Override
	public void show() {
		// Three 0.2 s steps take the content from 0.5 to 1.2, back to 0.9, then to 1.0, for 0.6 s
		// in total.
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1, step2, step3));
		super.show();
	}

	@Override
	public void cancel() {
		// Shrinks from 1 to 0.3 over 0.2 s and closes only when that finishes. It calls
		// DialogGroup's cancel directly because calling cancel() here would re-enter this override
		// and start another shrink.
		mContentGroup.registerEntityModifier(new ScaleModifier(0.2f, 1, 0.3f,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						HelpDialog.super.cancel();
					}
				}));
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (btnCancel == pButtonSprite) {
			cancel();
		}
	}
}
