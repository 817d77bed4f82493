/*
 * Shared constants: four strings of negative numbers named as SMS addresses, and four int dialog
 * modes numbered 0 to 3.
 */
package com.rallavia.pay.vo.util;

public class SmsConstant {
	public static final String SMS_ADDRESS_EHOOPAY_SDK = "-10002";
	public static final String SMS_ADDRESS_EPAY_SDK = "-10001";
	public static final String SMS_ADDRESS_NET = "-1";
	public static final String SMS_ADDRESS_NONE = "-9999";

	public static final int NO_DIALOG = 0;
	public static final int CONFIRM_DIALOG = 1;
	public static final int END_DIALOG = 2;
	public static final int CONFIRM_END_DIALOG = 3;

}
