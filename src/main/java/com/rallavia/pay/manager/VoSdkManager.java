/*
 * Builds the prop table from JSON text: initVoSdk reads the bundled assets file, initNetVoSdk
 * reads the copy stored in SharedPreferences, and both hand the text to applyJson. applyJson
 * builds a whole new map and swaps it and both fee limits in only at the end, so a table that
 * fails partway leaves the previous one intact. Lookups then read that map by prop id, and the
 * dialog, fee and result managers all query it.
 */
package com.rallavia.pay.manager;

import com.rallavia.pay.PaySdkManager;
import com.rallavia.pay.util.LogPaySdk;
import com.rallavia.pay.util.SharedUtil;
import com.rallavia.pay.vo.Vo_Prop;
import com.rallavia.pay.vo.Vo_PropSmsInfo;
import com.rallavia.pay.vo.Vo_Sms;
import com.rallavia.pay.vo.util.SmsConstant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * The prop table: loaded from the assets file, replaced by the table the pay server stored when
 * there is one. Format: {"dayFeeMax":30,"monthFeeMax":300,"props":[{"id","name","price",
 * "servicesPhone","smsTag","dialogTag","maxFailTotal","sms":[{"address","content","point"}]}]}.
 */
public class VoSdkManager {
	public static final String ASSETS_PROPS = "pay/props.json";
	public static final String PREFS_NAME = "klw_pay_props";
	public static final String KEY_PROPS = "props_json";

	private PaySdkManager mPaySdkManager;
	private HashMap<String, Vo_Prop> mVoPropMap = new HashMap<String, Vo_Prop>();
	private int mDayFeeMax = 0;
	private int mMonthFeeMax = 0;

	public VoSdkManager(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public void initVoSdk() {
		InputStream in = null;
		try {
			in = mPaySdkManager.getActivity().getAssets().open(ASSETS_PROPS);
			// The whole file is gathered in memory before parsing, read 4096 bytes at a time.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			// Decoded as UTF-8 so the Chinese prop names survive; a file that is missing or does
			// not parse is only logged, and the table stays as it was.
			applyJson(out.toString("UTF-8"));
		} catch (Exception e) {
			LogPaySdk.e("initVoSdk:" + e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Applies the table stored by the pay server, if any. A stored table that does not parse, or
	 * whose limits are not above zero, leaves the current one in place.
	 */
	public void initNetVoSdk() {
		String json = SharedUtil.getString(mPaySdkManager.getActivity(), PREFS_NAME, KEY_PROPS, null);
		if (json != null && json.length() > 0) {
			try {
				applyJson(json);
			} catch (Exception e) {
				LogPaySdk.e("initNetVoSdk:" + e);
			}
		}
	}

	/**
	 * Throws on any missing required key or bad limit; both callers catch and log, so the error
	 * never reaches the game.
	 */
	private void applyJson(String pJson) throws Exception {
		JSONObject root = new JSONObject(pJson);
		int dayFeeMax = root.getInt("dayFeeMax");
		int monthFeeMax = root.getInt("monthFeeMax");
		// A limit of zero would put every pay over it, so such a table is refused.
		if (dayFeeMax <= 0 || monthFeeMax <= 0) {
			throw new JSONException("fee limits must be above zero");
		}
		HashMap<String, Vo_Prop> voPropMap = new HashMap<String, Vo_Prop>();
		JSONArray props = root.getJSONArray("props");
		for (int i = 0; i < props.length(); i++) {
			JSONObject prop = props.getJSONObject(i);
			// Only id is required here; a missing name or phone becomes "", price "0", smsTag 1,
			// dialogTag NO_DIALOG and maxFailTotal 999.
			Vo_Prop voProp = new Vo_Prop(prop.getString("id"), prop.optString("name"), prop.optString("price", "0"),
					prop.optString("servicesPhone"), prop.optInt("smsTag", 1),
					prop.optInt("dialogTag", SmsConstant.NO_DIALOG),
					prop.optInt("maxFailTotal", 999));
			// The sms array is required: a prop without one throws, and the whole table is
			// refused, not just that prop.
			JSONArray smsArray = prop.getJSONArray("sms");
			for (int j = 0; j < smsArray.length(); j++) {
				JSONObject sms = smsArray.getJSONObject(j);
				voProp.addVoSms(new Vo_Sms(sms.getString("address"), sms.optString("content"), sms.optString("point")));
			}
			// A repeated id replaces the earlier prop, so the last one in the array wins.
			voPropMap.put(voProp.getPropId(), voProp);
		}
		// Assigned only after every prop has parsed, so a table that throws partway changes
		// neither the limits nor the map.
		mDayFeeMax = dayFeeMax;
		mMonthFeeMax = monthFeeMax;
		mVoPropMap = voPropMap;
	}

	public Vo_Prop getVoProp(String pPropId) {
		// A null id returns null instead of querying the map.
		return pPropId == null ? null : mVoPropMap.get(pPropId);
	}

	public Vo_Sms[] getVoSmsArray(Vo_Prop pVoProp) {
		if (pVoProp == null) {
			return null;
		}
		List<Vo_Sms> voSmsList = pVoProp.getVoSmsList();
		// Copies into a new array, so changing the returned array does not change the prop's list.
		return voSmsList.toArray(new Vo_Sms[voSmsList.size()]);
	}

	public Vo_Sms[] getVoSmsArray(String pPropId) {
		return getVoSmsArray(getVoProp(pPropId));
	}

	/**
	 * Copies the prop's fields but not its SMS list; an unknown id gives null, which
	 * PayResultManager.setInfo ignores.
	 */
	public Vo_PropSmsInfo getVoPropSmsInfo(String pPropId) {
		Vo_Prop voProp = getVoProp(pPropId);
		if (voProp == null) {
			return null;
		}
		Vo_PropSmsInfo voPropSmsInfo = new Vo_PropSmsInfo();
		voPropSmsInfo.setPropId(voProp.getPropId());
		voPropSmsInfo.setPropName(voProp.getPropName());
		voPropSmsInfo.setPrice(voProp.getPrice());
		voPropSmsInfo.setServicesPhone(voProp.getServicesPhone());
		voPropSmsInfo.setSmsTag(voProp.getSmsTag());
		voPropSmsInfo.setDialogTag(voProp.getDialogTag());
		voPropSmsInfo.setMaxFailTotal(voProp.getMaxFailTotal());
		return voPropSmsInfo;
	}

	public int getDayFeeMax() {
		return mDayFeeMax;
	}

	public int getMonthFeeMax() {
		return mMonthFeeMax;
	}
}
