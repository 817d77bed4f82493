/*
 * Holds the SDK version string, currently "1.0".
 */
package com.rallavia.pay;

public class PayContants {
	public static final String VERSION = "1.0";
}
