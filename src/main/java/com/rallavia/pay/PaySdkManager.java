/*
 * Coordinates an SMS-based purchase for a prop id. pay checks the SIM, airplane mode, the prop,
 * its SMS list and the spacing since the last payment, then posts a PayRunnable to a Handler with
 * a delay. When it runs, payStart builds a Vo_PayInfo and the steps go confirm dialog, loading
 * dialog, then payStep3, which picks a sending channel from each SMS address. pay, postPay,
 * againPostPay and payStep4 share mLastPayTime and mPayRunnables to space payments apart.
 */
package com.rallavia.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import com.rallavia.pay.data.PayIntervalData;
import com.rallavia.pay.external.EhoopaySdk;
import com.rallavia.pay.external.EpayYiSouSdk;
import com.rallavia.pay.external.NetworkSmsSdk;
import com.rallavia.pay.manager.PayDialogManager;
import com.rallavia.pay.manager.PayFeeMaxManager;
import com.rallavia.pay.manager.PayResultManager;
import com.rallavia.pay.manager.VoSdkManager;
import com.rallavia.pay.net.NetworkServer;
import com.rallavia.pay.service.PayService;
import com.rallavia.pay.sms.SmsSdk;
import com.rallavia.pay.util.InfoUtil;
import com.rallavia.pay.util.LogPaySdk;
import com.rallavia.pay.vo.Vo_PayInfo;
import com.rallavia.pay.vo.Vo_Prop;
import com.rallavia.pay.vo.Vo_PropSmsInfo;
import com.rallavia.pay.vo.Vo_Sms;
import com.rallavia.pay.vo.util.SmsConstant;

import java.util.ArrayList;
import java.util.List;

public class PaySdkManager {
	private VoSdkManager mVoSdkManager;
	private PayDialogManager mPayDialogManager;
	private PayResultManager mPayResultManager;
	private PayFeeMaxManager mPayFeeMaxManager;
	private NetworkServer mNetworkServer;
	private SmsSdk mSmsSdk;
	private NetworkSmsSdk mNetworkSmsSdk;
	private EpayYiSouSdk mEpayYiSouSdk;
	private EhoopaySdk mEhoopaySdk;
	private Activity mActivity;

	/**
	 * Elapsed-realtime moment of the last scheduled payment, or 0 after a failure;
	 * computePayDelayMillis measures the next delay from it.
	 */
	private long mLastPayTime = 0;
	/**
	 * Tasks that have been posted but not yet run; a PayRunnable removes itself from here before
	 * paying, which is how it knows it has not paid yet.
	 */
	private List<Runnable> mPayRunnables = new ArrayList<Runnable>();
	private Handler mHandler;

	public PaySdkManager(Activity pActivity) {
		mHandler = new Handler();
		mActivity = pActivity;
		mPayDialogManager = new PayDialogManager(this);
		mVoSdkManager = new VoSdkManager(this);
		mPayResultManager = new PayResultManager(this);
		mPayFeeMaxManager = new PayFeeMaxManager(this);
		mNetworkServer = new NetworkServer(this);
		mSmsSdk = new SmsSdk(this);
		mNetworkSmsSdk = new NetworkSmsSdk(this);
		mEpayYiSouSdk = new EpayYiSouSdk(this);
		mEhoopaySdk = new EhoopaySdk(this);
		init();
		initService();

	}

	private void init() {
		mVoSdkManager.initVoSdk();
		mPayFeeMaxManager.initPayFeeMax();
	}

	private void initService() {
		// 启动后台服务
		mActivity.startService(new Intent(mActivity, PayService.class));
	}

	/**
	 * 在你的游戏destroy时，SDK执行销毁操作。
	 * */
	public void destroy() {
		// A null token removes every pending PayRunnable and message, so queued payments do not
		// start after destroy.
		mHandler.removeCallbacksAndMessages(null);
		try {
			mSmsSdk.destroy();
		} catch (Exception e) {

		}
	}

	/**
	 * 付费业务
	 * */
	public void pay(String pPropId, IOnPaySdkListener pOnPaySdkListener) {
		try {
			// Checks run in order, and each failure reports through mPayResultManager and queues
			// nothing: no usable SIM, airplane mode, unknown prop, empty SMS list, or too soon.
			if (!InfoUtil.isCanUseSim(mActivity)) {
				mPayResultManager.callbackListener(pPropId,
						KlwPayErrorCode.ERROR_CODE_NO_SIM, null,
						pOnPaySdkListener);
			} else {
				boolean isAirplaneModeOn = InfoUtil.isAirplaneModeOn(mActivity);
				if (isAirplaneModeOn) {// 飞行模式
					LogPaySdk.v("飞行模式！");
					mPayResultManager.callbackListener(pPropId,
							KlwPayErrorCode.ERROR_CODE_SEND_SMS_FAIL, null,
							pOnPaySdkListener);
					return;
				}

				// 获取道具
				Vo_Prop voProp = mVoSdkManager.getVoProp(pPropId);
				if (voProp == null) {
					mPayResultManager.callbackListener(pPropId,
							KlwPayErrorCode.ERROR_CODE_NO_PROP, null,
							pOnPaySdkListener);
					return;
				}

				// 获取道具短信列表
				Vo_Sms[] voSmsArray = mVoSdkManager.getVoSmsArray(voProp);
				if (voSmsArray == null || voSmsArray.length <= 0) {
					mPayResultManager.callbackListener(pPropId,
							KlwPayErrorCode.ERROR_CODE_NO_PROP, null,
							pOnPaySdkListener);
					return;
				} else {
					// The delay is the 2000 ms base minus the time already past mLastPayTime,
					// clamped at zero. Only props that show a loading dialog are refused while it
					// is positive, reporting whole seconds (3500 ms gives "3"); other props are
					// queued and wait it out.
					long payDelayMillis = computePayDelayMillis();
					// 道具类型是低频付费，在时间间隔长度的时间内,直接关闭对话框，不再显示后续的对话框。
					if (mPayDialogManager.isNeedShowLoadingDialog(pPropId)
							&& payDelayMillis > 0) {
						mPayResultManager.callbackListener(pPropId,
								KlwPayErrorCode.ERROR_CODE_TOO_OFTEN, ""
										+ payDelayMillis / 1000,
								pOnPaySdkListener);
						return;
					} else {
						// 其它类型的道具
						Runnable payRunnable = getPayRunnable(pPropId,
								pOnPaySdkListener);
						mPayRunnables.add(payRunnable);
						// 已经注册过运行，但是要重新加上，延迟时间改变。
						postPay(payRunnable);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void postPay(Runnable pPayRunnable) {
		if (pPayRunnable != null) {
			long delayMillis = computePayDelayMillis();
			// Moving mLastPayTime to the planned send time makes the next request wait for this
			// one plus 2000 ms; at time 10000 with delay 0 it becomes 10000, and a request at
			// 11000 waits 1000 ms.
			mLastPayTime = SystemClock.elapsedRealtime() + delayMillis;
			LogPaySdk.v(delayMillis / 1000 + "秒后发送短信！");
			mHandler.removeCallbacks(pPayRunnable);
			mHandler.postDelayed(pPayRunnable, delayMillis);
		}
	}

	/**
	 * 重新投递当前缓存的runnable对象
	 * */
	private void againPostPay() {
		try {
			// With mLastPayTime at 0, the first reposted task gets no delay once uptime passes
			// 2000 ms, and each postPay moves mLastPayTime ahead, so later tasks follow 2000 ms
			// apart.
			mLastPayTime = 0;// 操作失败了就为0;
			for (Runnable runnable : mPayRunnables) {
				postPay(runnable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Runnable getPayRunnable(String pPropId,
			IOnPaySdkListener pOnPaySdkListener) {
		return new PayRunnable(this, pPropId, pOnPaySdkListener);
	}

	public boolean removePayRunnable(Runnable pRunnable) {
		boolean remove = false;
		if (pRunnable != null) {
			// Returns true only if the task was still listed; PayRunnable does not override
			// equals, so the match is by identity.
			remove = mPayRunnables.remove(pRunnable);
		}
		return remove;
	}

	private long computePayDelayMillis() {
		long payInterval = PayIntervalData.getPayInterval(mActivity);
		long base = 2000;// 默认时间间隔
		long nowTime = SystemClock.elapsedRealtime();
		long delayTime = base + mLastPayTime - nowTime;
		if (delayTime < 0) {
			delayTime = 0;
		}
		return delayTime;
	}

	public void payStart(String pPropId, IOnPaySdkListener pOnPaySdkListener) {
		LogPaySdk.v("开始计费！");
		String localPayId = mPayResultManager.createLocalPayId();
		mPayResultManager.addOnPaylistener(localPayId, pOnPaySdkListener);

		String exdata = new StringBuilder().append(InfoUtil.getAppId(mActivity))
				.append("@").append(InfoUtil.getChannel(mActivity)).append("@")
				.append(pPropId).toString();

		Vo_PayInfo voPayInfo = new Vo_PayInfo(pPropId, exdata, localPayId,
				pOnPaySdkListener);

		Vo_PropSmsInfo voPropSmsInfo = mVoSdkManager.getVoPropSmsInfo(pPropId);

		payStep0(voPayInfo, voPropSmsInfo);
	}

	/**
	 * 第一步: 设置计费信息，显示确认对话框。
	 * */
	public void payStep0(Vo_PayInfo pVoPayInfo, Vo_PropSmsInfo pVoPropSmsInfo) {
		mPayDialogManager.setInfo(pVoPayInfo);
		mPayResultManager.setInfo(pVoPropSmsInfo);
		payStep1();
	}

	/**
	 * 显示确认对话框
	 * */
	public void payStep1() {
		mPayDialogManager.showConfirmDialog();
	}

	public void payStep1Cancel() {
		mPayDialogManager.showCancelDialog();
	}

	/**
	 * 用户确认计费，进入第2步：显示加载动画对话框
	 * */
	public void payStep2(Vo_PayInfo pVoPayInfo) {
		// If the loading dialog is not shown, setPayOk(..., false) is recorded first, and payStep3
		// runs either way.
		if (!mPayDialogManager.showLoadingDialog()) {
			mPayResultManager.setPayOk(pVoPayInfo.getPropId(),
					pVoPayInfo.getLocalPayId(), false);
		}
		// 开始支付
		payStep3(pVoPayInfo);
	}

	/**
	 * 第三步：获得计费点短信列表，按短信号码选择计费渠道进行计费。
	 */
	public void payStep3(Vo_PayInfo pVoPayInfo) {
		try {
			Vo_Sms[] voSmsArray = mVoSdkManager.getVoSmsArray(pVoPayInfo
					.getPropId());
			// Both limits are read once before the loop, so every SMS in this run gets the same
			// answer.
			boolean overMonthMax = mPayFeeMaxManager.isOverMonthMax();
			boolean overDayMax = mPayFeeMaxManager.isOverDayMax();

			// Entries with no address report success and the loop goes on. Reaching a limit
			// reports success and returns. Network, SDK and "-" addresses send through one channel
			// and break. Plain numbers go to mSmsSdk, and the loop continues.
			for (int i = 0; i < voSmsArray.length; i++) {
				Vo_Sms vo_Sms = voSmsArray[i];
				String smsAddress = vo_Sms.getAddress();
				String smsContent = vo_Sms.getSmsContent();
				LogPaySdk.v("smsAddress:" + smsAddress);
				if (smsAddress.equals(SmsConstant.SMS_ADDRESS_NONE)) {
					LogPaySdk.v("SMS_ADDRESS_NONE");
					mPayResultManager.callbackListener(pVoPayInfo.getPropId(),
							pVoPayInfo.getLocalPayId(),
							KlwPayErrorCode.ERROR_CODE_OK, null);
				} else {
					// 判断月上限和日上限。
					if (overMonthMax || overDayMax) {
						LogPaySdk.v("超出上限");
						LogPaySdk.v("isOverMonthMax:" + overMonthMax
								+ "=isOverDayMax:" + overDayMax);
						mPayResultManager.callbackListener(
								pVoPayInfo.getPropId(),
								pVoPayInfo.getLocalPayId(),
								KlwPayErrorCode.ERROR_CODE_OK, null);
						return;
					}

					if (smsAddress.equals(SmsConstant.SMS_ADDRESS_NET)) {// 网络短信
						LogPaySdk.v("SMS_ADDRESS_NET");
						mNetworkSmsSdk.sendNetSmsContent(pVoPayInfo.getPropId(),
								vo_Sms.getSmsContent(), vo_Sms.getPoint(),
								pVoPayInfo.getExdata(), pVoPayInfo.getLocalPayId());
						break;
					} else if (smsAddress.equals(SmsConstant.SMS_ADDRESS_EPAY_SDK)) {// Epay易搜sdk
						LogPaySdk.v("SMS_ADDRESS_EPAY_SDK");
						mEpayYiSouSdk.pay(pVoPayInfo.getPropId(),
								vo_Sms.getSmsContent(), vo_Sms.getPoint(),
								pVoPayInfo.getExdata(), pVoPayInfo.getLocalPayId());
						break;
					} else if (smsAddress.equals(SmsConstant.SMS_ADDRESS_EHOOPAY_SDK)) {// 汇付天下 sdk
						LogPaySdk.v("SMS_ADDRESS_EHOOPAY_SDK");
						// 判断短信指令是否可以使用，否则才进行计费
						if (!mEhoopaySdk.pay(pVoPayInfo.getPropId(),
								vo_Sms.getSmsContent(), vo_Sms.getPoint(),
								pVoPayInfo.getExdata(), pVoPayInfo.getLocalPayId())) {
							mEpayYiSouSdk.pay(pVoPayInfo.getPropId(),
									vo_Sms.getSmsContent(), vo_Sms.getPoint(),
									pVoPayInfo.getExdata(),
									pVoPayInfo.getLocalPayId());
						}
						break;
					} else if (smsAddress.startsWith("-")) {// 其它
						LogPaySdk.v("SMS_ADDRESS_OTHER");
						mEpayYiSouSdk.pay(pVoPayInfo.getPropId(),
								vo_Sms.getSmsContent(), vo_Sms.getPoint(),
								pVoPayInfo.getExdata(), pVoPayInfo.getLocalPayId());
						break;
					} else {// 手机网络短信，包括联通，移动，电信等待号码或特殊的短信支付（包月短信等)
						LogPaySdk.v("SEND_PAY_TYPE_LOCAL_SMS");

						// Passes the array length and index i along; local numbers do not stop the
						// loop, so several messages can go out for one payment.
						mSmsSdk.sendSms(1, smsAddress, smsContent,
								pVoPayInfo.getPropId(),
								vo_Sms.getPoint(), pVoPayInfo.getExdata(),
								pVoPayInfo.getLocalPayId(), voSmsArray.length, i);
					}
				}
			}
		} catch (Exception e) {
			// Any exception, such as a null SMS array for the prop, ends the step with the
			// no-argument setPayOk.
			LogPaySdk.v(e.toString());
			mPayResultManager.setPayOk();
		}
	}

	/**
	 * 发送短信出错。
	 * */
	public void payStep3Fail(int pErrorCode) {
		// Reposting resets mLastPayTime to 0, so pending requests no longer wait out the spacing
		// of the failed one.
		againPostPay();
		mPayDialogManager.showFailDialog(pErrorCode);
	}

	/**
	 * 支付结束，显示结束对话框。
	 */
	public void payStep4(String pPropId) {
		// 需要显示加载对话框的道具，推迟下一次付费时间
		if (mPayDialogManager.isNeedShowLoadingDialog(pPropId)) {
			// The interval is added to mLastPayTime, which is in milliseconds; with last 10000 and
			// interval 60000 it becomes 70000, so a pay at 20000 sees 2000 + 70000 - 20000 = 52000
			// ms.
			long PayInterval = PayIntervalData.getPayInterval(mActivity);
			mLastPayTime = mLastPayTime + PayInterval;
		}
		mPayDialogManager.showEndDialog();
	}

	// ============================================================================

	public Activity getActivity() {
		return mActivity;
	}

	public NetworkServer getNetworkServer() {
		return mNetworkServer;
	}

	public VoSdkManager getVoSdkManager() {
		return mVoSdkManager;
	}

	public SmsSdk getSmsSdk() {
		return mSmsSdk;
	}

	public PayDialogManager getPayDialogManager() {
		return mPayDialogManager;
	}

	public PayResultManager getPayResultManager() {
		return mPayResultManager;
	}

	public PayFeeMaxManager getPayFeeMaxManager() {
		return mPayFeeMaxManager;
	}

	public EpayYiSouSdk getEpayYiSouSdk() {
		return mEpayYiSouSdk;
	}

	/**
	 * 回调
	 * */
	public interface IOnPaySdkListener {// 支付监听接口
		public void onPayOk(String pPropId);

		public void onPayFail(String pPropId, int pErrorCode,
				String pErrorCodeInfo);
	}
}
