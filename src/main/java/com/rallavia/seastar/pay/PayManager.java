/*
 * Static front end to KlwPaySdk for in-game purchases, and init must run before anything else.
 * init stores the activity, creates a main-looper Handler, initialises and activates the SDK, and
 * fills mVoPayMap with one Vo_Pay per product id constant. showPayDialog chooses a dialog class by
 * product id group, shows it and keeps it, so isPayDialogShow can report whether it is showing.
 * pay posts the SDK call to the main thread and relays success or failure to the caller's
 * callback.
 */
package com.rallavia.seastar.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.kk.entity.group.EntityGroup;
import com.rallavia.pay.KlwPaySdk;
import com.rallavia.pay.PaySdkManager;
import com.rallavia.seastar.pay.dialog.ContinuePayDialog;
import com.rallavia.seastar.pay.dialog.GiftPayDialog;
import com.rallavia.seastar.pay.dialog.PausePayDialog;
import com.rallavia.seastar.pay.dialog.PayDialog;
import com.rallavia.seastar.pay.dialog.PropPayDialog;

import java.util.HashMap;

public class PayManager {
     static Activity mActivity;
     private static Handler mHandler; 
     /**
      * The first digit of each id picks the dialog in showPayDialog: 1 continue, 2 gift, 3 prop, 4
      * pause.
      */
     public final static String PAY_TYPE_GET_SCORE="101";
	 public final static String PAY_TYPE_XIANSHI_LIBAO="201";
	 public final static String PAY_TYPE_ZHULI_LIBAO="202";
	 public final static String PAY_TYPE_FAIL_LIBAO="203";
	 public final static String PAY_TYPE_NEWGAME="204";
	 public final static String PAY_TYPE_PROP_BOMB="301";
	 public final static String PAY_TYPE_PROP_PAINT="302";
	 public final static String PAY_TYPE_PROP_FLUSH="303";
	 public final static String PAY_TYPE_PAUSE_MENU="401";
	 public final static String PAY_TYPE_PAUSE_EXIT="402";
	 
	 /**
	  * Keyed by product id. It is empty until init runs initVoPayMap.
	  */
	 public static HashMap<String,Vo_Pay> mVoPayMap=new HashMap<String, Vo_Pay>();
	 /**
	  * Holds the last dialog created by showPayDialog and keeps that reference after the dialog
	  * closes.
	  */
	 private static PayDialog mPayDialog=null;
     public static void init(Activity pActivity){
    	mActivity=pActivity;   
    	// Bound to the main looper so pay can be called from any thread and still reach the SDK on
    	// the UI thread.
    	mHandler=new Handler(Looper.getMainLooper());
		KlwPaySdk.init(pActivity);
		KlwPaySdk.activate();
		initVoPayMap();
     }
     
     public static void destroy(){
    	 KlwPaySdk.destroy();
     }
     
     private static void initVoPayMap(){
    	 putVoPayMap(new Vo_Pay(PAY_TYPE_GET_SCORE));
    	 putVoPayMap(new Vo_Pay(PAY_TYPE_XIANSHI_LIBAO));     
    	 putVoPayMap(new Vo_Pay(PAY_TYPE_ZHULI_LIBAO));  
    	 putVoPayMap(new Vo_Pay(PAY_TYPE_FAIL_LIBAO)); 
    	 putVoPayMap(new Vo_Pay(PAY_TYPE_PROP_BOMB));  
    	 putVoPayMap(new Vo_Pay(PAY_TYPE_PROP_PAINT));   
    	 putVoPayMap(new Vo_Pay(PAY_TYPE_PROP_FLUSH));   
    	 putVoPayMap(new Vo_Pay(PAY_TYPE_PAUSE_MENU));   
    	 putVoPayMap(new Vo_Pay(PAY_TYPE_PAUSE_EXIT));   
    	 putVoPayMap(new Vo_Pay(PAY_TYPE_NEWGAME));   
     }
     
     private static void putVoPayMap(Vo_Pay pVoPay){
    	 mVoPayMap.put(pVoPay.getProductId(), pVoPay);
     }
     public static void showPayDialog(EntityGroup pParent,String pProductId){
    	 // get returns null for an id that was never registered, and that null is passed on to the
    	 // dialog.
    	 Vo_Pay vo_Pay=mVoPayMap.get(pProductId);
    	 // pProductId must be non-null, because equals is called on it.
    	 if(pProductId.equals(PayManager.PAY_TYPE_GET_SCORE)){
    		 mPayDialog=new ContinuePayDialog(pParent, vo_Pay);
    	 }else if(pProductId.equals(PayManager.PAY_TYPE_XIANSHI_LIBAO)||
    			 pProductId.equals(PayManager.PAY_TYPE_ZHULI_LIBAO)||
    			 pProductId.equals(PayManager.PAY_TYPE_FAIL_LIBAO)||
    			 pProductId.equals(PayManager.PAY_TYPE_NEWGAME)){
    		 mPayDialog=new GiftPayDialog(pParent, vo_Pay);
    	 }else if(pProductId.equals(PayManager.PAY_TYPE_PROP_BOMB)||
    			 pProductId.equals(PayManager.PAY_TYPE_PROP_PAINT)||
    			 pProductId.equals(PayManager.PAY_TYPE_PROP_FLUSH)){
    		 mPayDialog=new PropPayDialog(pParent, vo_Pay);
    	 }else if(pProductId.equals(PayManager.PAY_TYPE_PAUSE_MENU)||
    			 pProductId.equals(PayManager.PAY_TYPE_PAUSE_EXIT)){
    		 mPayDialog=new PausePayDialog(pParent, vo_Pay);
    	 }
    	 if(mPayDialog!=null){
    		 mPayDialog.show(); 
    	 }
     } 
     public static boolean isPayDialogShow(){
    	 // Returns false before any dialog has been created.
    	 return mPayDialog!=null ? mPayDialog.isShowing() : false;
     }
     
     public interface IOnPayCallback{
    	public void onPaySucceed(Vo_Pay pVoPay);
    	public void onPayFailed(Vo_Pay pVoPay);
     } 
     /**
      * Needs init first, since mHandler is null until then. Both callbacks receive the same Vo_Pay
      * instance that was passed in.
      */
     public static void pay(final Vo_Pay pVoPay,final IOnPayCallback pOnPayCallback){
    	 mHandler.post(new Runnable() { 
			@Override
			public void run() {
				 KlwPaySdk.pay(pVoPay.getProductId(), new PaySdkManager.IOnPaySdkListener() {
					  public void onPayOk(String iProductId) {
						  pOnPayCallback.onPaySucceed(pVoPay);
					  }
					  public void onPayFail(String iProductId, int iFailCode, String iMessage) {
						  pOnPayCallback.onPayFailed(pVoPay);
						  // The failure toast comes after the callback and appends the SDK's
						  // message.
						  Toast.makeText(mActivity,"支付失败！失败原因:"+iMessage,Toast.LENGTH_LONG).show();
					  }  
				 });
			}
    	 });
     }  
}
