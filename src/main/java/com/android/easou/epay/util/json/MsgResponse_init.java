/*
 * Carries the parsed init reply: result code and message, SMS priority, third-gateway flag and the
 * gateway list, all kept as raw text with no conversion. The parser fills it through the setters,
 * and getList hands back the very list object that setList was given.
 */
package com.android.easou.epay.util.json;

import java.util.List;

/**
 * Reply of the Epay init request, as JSonParser_init.getMsgResponse fills it. The list is set
 * only when the result code is "0".
 */
public class MsgResponse_init {
	private String mResultCode;
	private String mResultMsg;
	private String mSmsPriority;
	private String mIsThirdGatway;
	/**
	 * A result code written with spaces still gets its list: the test's " 0 " reply comes back
	 * with both gateways, so the parser does not demand the bare text "0".
	 */
	private List<PayParam> mList;

	public String getResultCode() {
		return mResultCode;
	}

	public void setResultCode(String pResultCode) {
		this.mResultCode = pResultCode;
	}

	public String getResultMsg() {
		return mResultMsg;
	}

	public void setResultMsg(String pResultMsg) {
		this.mResultMsg = pResultMsg;
	}

	public String getSmsPriority() {
		return mSmsPriority;
	}

	public void setSmsPriority(String pSmsPriority) {
		this.mSmsPriority = pSmsPriority;
	}

	public String getIsThirdGatway() {
		return mIsThirdGatway;
	}

	public void setIsThirdGatway(String pIsThirdGatway) {
		this.mIsThirdGatway = pIsThirdGatway;
	}

	public List<PayParam> getList() {
		return mList;
	}

	public void setList(List<PayParam> pList) {
		this.mList = pList;
	}
}
