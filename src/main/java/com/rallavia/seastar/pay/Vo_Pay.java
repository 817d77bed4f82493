/*
 * Mutable holder for one purchasable product. The id is set by the constructor and used as the key
 * in PayManager's map. Price, service phone, confirm label and sms tag keep their defaults until
 * their setters are called.
 */
package com.rallavia.seastar.pay;

public class Vo_Pay {
	private String mProductId="001";
	private String mPrice="";
	private String mServicesPhone="";
	private String confirmName="确定";
	private int smsTag=1;
 
	public String getProductId() {
		return mProductId;
	}

	public Vo_Pay(String pProductId){
		this.mProductId=pProductId;
	} 
  
	public String getPrice() {
		return mPrice;
	}

	public void setPrice(String iPrice) {
		this.mPrice = iPrice;
	}

	public String getServicesPhone() {
		return mServicesPhone;
	}

	public void setServicesPhone(String iServicesPhone) {
		this.mServicesPhone = iServicesPhone;
	}

	public String getConfirmName() {
		return confirmName;
	}

	public void setConfirmName(String confirmName) {
		this.confirmName = confirmName;
	}

	public int getSmsTag() {
		return smsTag;
	}

	public void setSmsTag(int smsTag) {
		this.smsTag = smsTag;
	}

	
}
