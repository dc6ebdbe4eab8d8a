/*
 * Handles the server's reply to a pay request. The body is parsed as a JSON object and, unless it
 * has a "retcode" key, seven of its string fields are copied into req, which is then passed to
 * msgApi. Any exception while parsing or sending is only logged under MainActivity's tag, and
 * onFailure takes no action.
 */
package com.dratavik.kkym.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

import com.dratavik.kkym.util.Logger;

import org.json.JSONObject;

class PayResponseHandler extends AsyncHttpResponseHandler {
	final MainActivity activity;
	PayResponseHandler(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// Decodes with the platform default charset; a null body throws here and ends in the
			// catch.
			String jsonRet = new String(responseBody);
			Log.e("get server pay params:", jsonRet);  
			com.tencent.b.b.i.a_2 msgApi = com.tencent.b.b.i.e.a(activity, "YOUR_WECHAT_APP_ID");
			JSONObject json = new JSONObject(jsonRet);
			// A reply carrying a "retcode" key is skipped with no message to the user.
			if (json != null && !json.has("retcode")) {
			    com.tencent.b.b.h.a_2 req = new com.tencent.b.b.h.a_2();      
			    // Each getString throws JSONException if its key is missing, so a partial reply
			    // aborts before the toast and the send.
			    req.c = json.getString("appid");  
			    req.d = json.getString("partnerid");    
			    req.e = json.getString("prepayid");    
			    req.f = json.getString("noncestr");    
			    req.g = json.getString("timestamp");    
			    req.h = json.getString("package");    
			    req.i = json.getString("sign");    
			    req.j = "app data";
			    // Shown before the request is passed on, so it appears even if that call then
			    // throws.
			    Toast.makeText(activity, "正常调起支付", Toast.LENGTH_SHORT).show();      
			    msgApi.a(req);
			}
		} catch (Exception e) {
			Logger.e(MainActivity.TAG, e.getMessage());
		}
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		
	}
}
