/*
 * Integer result codes passed to pay listeners, running from 1000 for success up to 1007 for a bad
 * server reply during initialisation.
 */
package com.rallavia.pay;

public class KlwPayErrorCode {
	/** 1000:成功；1001:网络错误预留(http请求服务器出错)；1002:发送短信错误；1003:无道具；1004:初始化失败；1005:无卡,1006:付费过于频繁（付费时间间隔过短）*/
	public static final int ERROR_CODE_OK = 1000;
	public static final int ERROR_CODE_NET_ERROR = 1001;
	public static final int ERROR_CODE_SEND_SMS_FAIL = 1002;
	public static final int ERROR_CODE_NO_PROP = 1003;
	public static final int ERROR_CODE_INIT_FAIL = 1004;
	public static final int ERROR_CODE_NO_SIM = 1005;
	public static final int ERROR_CODE_TOO_OFTEN = 1006;
	public static final int ERROR_CODE_INIT_NET_CODE_FAIL = 1007; // 1007:初始化服务器端返回有误
}
