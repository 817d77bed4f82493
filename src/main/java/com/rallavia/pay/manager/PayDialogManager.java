package com.rallavia.pay.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.rallavia.pay.KlwPayErrorCode;
import com.rallavia.pay.PaySdkManager;
import com.rallavia.pay.vo.Vo_PayInfo;
import com.rallavia.pay.vo.Vo_Prop;
import com.rallavia.pay.vo.util.SmsConstant;

/**
 * The SDK's own dialogs, chosen by the dialog tag of the prop being paid: NO_DIALOG shows none,
 * CONFIRM_DIALOG asks first, END_DIALOG reports success, CONFIRM_END_DIALOG does both. Every prop
 * with a dialog tag also gets the loading, cancel and failure dialogs.
 */
public class PayDialogManager {
	private PaySdkManager mPaySdkManager;
	private Vo_PayInfo mVoPayInfo;
	private AlertDialog mLoadingDialog;
	/**
	 * Set while a cancel is answered, so the failure path shows no failure dialog for it.
	 */
	private boolean mCancelling = false;

	public PayDialogManager(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public void setInfo(Vo_PayInfo pVoPayInfo) {
		mVoPayInfo = pVoPayInfo;
	}

	private Vo_Prop getVoProp() {
		return mVoPayInfo == null ? null : mPaySdkManager.getVoSdkManager().getVoProp(mVoPayInfo.getPropId());
	}

	private int getDialogTag() {
		Vo_Prop voProp = getVoProp();
		return voProp == null ? SmsConstant.NO_DIALOG : voProp.getDialogTag();
	}

	private AlertDialog.Builder createBuilder(String pTitle, String pMessage) {
		return new AlertDialog.Builder(mPaySdkManager.getActivity()).setTitle(pTitle).setMessage(pMessage)
				.setCancelable(false);
	}

	private void showMessageDialog(String pTitle, String pMessage) {
		createBuilder(pTitle, pMessage).setPositiveButton("确定", null).show();
	}

	private void dismissLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	public void showConfirmDialog() {
		final Vo_PayInfo payInfo = mVoPayInfo;
		int dialogTag = getDialogTag();
		if (dialogTag == SmsConstant.CONFIRM_DIALOG || dialogTag == SmsConstant.CONFIRM_END_DIALOG) {
			Vo_Prop voProp = getVoProp();
			createBuilder("购买确认", "购买" + voProp.getPropName() + "，信息费" + voProp.getPrice() + "元（不含通讯费），由运营商代收。")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface pDialog, int pWhich) {
							// Another pay may have started meanwhile; this button answers its own.
							mVoPayInfo = payInfo;
							mPaySdkManager.payStep2(payInfo);
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface pDialog, int pWhich) {
							mVoPayInfo = payInfo;
							mPaySdkManager.payStep1Cancel();
						}
					}).show();
		} else {
			mPaySdkManager.payStep2(payInfo);
		}
	}

	/**
	 * Answers the pay as failed because the player cancelled it.
	 */
	public void showCancelDialog() {
		if (mVoPayInfo == null) {
			return;
		}
		mCancelling = true;
		try {
			mPaySdkManager.getPayResultManager().callbackListener(mVoPayInfo.getPropId(), mVoPayInfo.getLocalPayId(),
					KlwPayErrorCode.ERROR_CODE_SEND_SMS_FAIL, "用户取消支付");
		} finally {
			mCancelling = false;
		}
		if (getDialogTag() != SmsConstant.NO_DIALOG) {
			showMessageDialog("提示", "已取消购买。");
		}
	}

	public boolean isNeedShowLoadingDialog(String pPropId) {
		Vo_Prop voProp = mPaySdkManager.getVoSdkManager().getVoProp(pPropId);
		return voProp != null && voProp.getDialogTag() != SmsConstant.NO_DIALOG;
	}

	public boolean showLoadingDialog() {
		if (getDialogTag() == SmsConstant.NO_DIALOG) {
			return false;
		}
		dismissLoadingDialog();
		mLoadingDialog = createBuilder(null, "正在支付，请稍候...").show();
		return true;
	}

	public void showFailDialog(int pErrorCode) {
		dismissLoadingDialog();
		if (!mCancelling && getDialogTag() != SmsConstant.NO_DIALOG) {
			showMessageDialog("提示", "购买失败（错误码" + pErrorCode + "），请稍后再试。");
		}
	}

	public void showEndDialog() {
		dismissLoadingDialog();
		int dialogTag = getDialogTag();
		if (dialogTag == SmsConstant.END_DIALOG || dialogTag == SmsConstant.CONFIRM_END_DIALOG) {
			showMessageDialog("提示", getVoProp().getPropName() + "购买成功！");
		}
	}
}
