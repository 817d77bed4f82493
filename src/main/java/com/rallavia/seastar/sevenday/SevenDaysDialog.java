/*
 * Shows the seven-day reward popup and grants the current day's reward when the player confirms.
 * The constructor takes the shared Vo_SevenDays from SevenDaysData and builds a content group
 * sized to the "common_tankuang_big" region, centred in the dialog. It attaches the background, a
 * cancel button, a confirm button and the seven-cell grid to that group. show() animates the
 * group's scale before the dialog appears. On confirm, getOk() credits the prop that matches the
 * day's icon, shows a tip, and moves the saved date and day index forward.
 */
package com.rallavia.seastar.sevenday;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.layer.Layer;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.res.RegionRes;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.entity.dialog.DialogGroup;
import com.rallavia.seastar.pay.entity.PaySuccTip;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.util.IConstant;
import com.rallavia.seastar.util.SevenDaysData;

public class SevenDaysDialog extends DialogGroup implements ButtonSprite.OnClickListener, IConstant {
	private EntityGroup mContentGroup;

	private ButtonSprite mConfirmButton;

	private Vo_SevenDays mVoSevenDays;

	private ScaleButtonSprite btnCancel;

	public SevenDaysDialog(Layer pDialogLayer) {
		super(pDialogLayer);

		mVoSevenDays = SevenDaysData.getVoSevenDays();

		float[] size = RegionRes.getRegionSize("common_tankuang_big");

		mContentGroup = new EntityGroup(0,0,size[0],size[1],getScene());
		mContentGroup.setCentrePosition(getWidthHalf(), getHeightHalf());
		attachChild(mContentGroup);
		
		AnimatedSprite bgSprite = new AnimatedSprite(0, 0, "common_tankuang_big", pVertexBufferObjectManager);
		mContentGroup.attachChild(bgSprite);
		
		btnCancel = new ScaleButtonSprite(382, 44,"common_btn_cancel",pVertexBufferObjectManager,this);
		mContentGroup.attachChild(btnCancel);
		
		// Both buttons pass this dialog as their listener, so onClick tells them apart by
		// comparing references with the two fields.
		mConfirmButton = new ButtonSprite(128, 407, "sevenday_confirm", pVertexBufferObjectManager,this);
		mContentGroup.attachChild(mConfirmButton);
		
		// 七日好礼网格
		SevenDaysGridGroup sevenDaysGridGroup = new SevenDaysGridGroup(23, 28, getScene(), mVoSevenDays.getVoSevenDaysItems());
		mContentGroup.attachChild(sevenDaysGridGroup);
	}

	@Override
	public void show() {
		// 动画效果
		ScaleModifier sg1 = new ScaleModifier(0.2f, 0.5f, 1.1f);
		// The three steps run one after another: scale 0.5 up to 1.1, down to 0.8, then 0.9, so
		// the panel overshoots, dips and settles at 0.9 rather than 1.0.
		ScaleModifier sg2 = new ScaleModifier(0.2f, 1.1f, 0.8f);
		ScaleModifier sg3 = new ScaleModifier(0.2f, 0.8f, 0.9f);
		
		this.mContentGroup.registerEntityModifier(new SequenceEntityModifier(sg1, sg2, sg3));
		
		
		super.show();
	}
	
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		// Confirm grants the reward and then closes; cancel only closes, leaving stored counts,
		// date and day index unchanged.
		if (pButtonSprite == mConfirmButton){
			// 按确认键后
			getOk();
			cancel();
		}else if (pButtonSprite == btnCancel){
			// 按取消键后
			cancel();
		}
	}
	
	private void getOk(){
		// getDayIndex() rereads the stored index on every call, so this lookup must run before
		// updateLastDate() advances it; the index is 0..6, which the grid's seven items cover.
		Vo_SevenDaysItem vo_SevenDaysItem = mVoSevenDays.getVoSevenDaysItems().get(mVoSevenDays.getDayIndex());
		String iconTextureRegionName = vo_SevenDaysItem.getIconTextureRegionName();
		int awardNum = vo_SevenDaysItem.getAwardNumber();
		
		// 当天得到的道具
		if (iconTextureRegionName.equals("sevenday_bomb")){
			// The award is added to the stored count, e.g. a saved bomb count of 1 plus an award
			// of 3 stores 4.
			int currentBombNum = DataUtil.getPropBombNum(getActivity()) + awardNum;
			DataUtil.setPropBombNum(getActivity(), currentBombNum);
		}else if (iconTextureRegionName.equals("sevenday_paint")){
			int currentPaintNum = DataUtil.getPropPaintNum(getActivity()) + awardNum;
			DataUtil.setPropPaintNum(getActivity(), currentPaintNum);
		}else if (iconTextureRegionName.equals("sevenday_flush")){
			int currentFlushNum = DataUtil.getPropFlushNum(getActivity()) + awardNum;
			DataUtil.setPropFlushNum(getActivity(), currentFlushNum);
		}
		// Any icon name other than the three prop names adds nothing, yet the tip, the date update
		// and the sound still happen.
		new PaySuccTip(getDialogParent()).show(1);
		mVoSevenDays.updateLastDate();
		AudioRes.playSound(AudioRes.MONEY_RECEIVE);
	}
}
