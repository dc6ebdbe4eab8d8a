/*
 * Holds string keys and static request helpers that build parameters and hand each call to
 * BaseHttpClient. The caller's handler receives the response.
 */
package com.dratavik.kkym.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ApiService{
	/**获取跟地址的key*/
	public static final String KEY_HOME_URL="home_url";
	/**网页地址的key */
	public static final String KEY_WEB="web";
	//分享的key 
	public static final String KEY_SHARE="share";
	/**引导图的key **/
	public static final String KEY_GUIDE = "guide";
	/**关于我们key **/
	public static final String KEY_ABOUT_DATA="key_about_data";

	//--------------------------------------------------------------------------------------------
	//------------------------------------以下是与来自网络的数据交互------------------------------------
	//--------------------------------------------------------------------------------------------

	
	public static void checkVersion(AsyncHttpResponseHandler handler)
	{
		RequestParams params = new RequestParams();
		params.put("clientType", 1);
		
		// The relative path gets the base URL prefixed by BaseHttpClient.buildUrl, and the request
		// is logged together with its parameters.
		BaseHttpClient.getWithParams("action/api/check_version.php", params, handler);
	}
	
	public static void requestWxPay(AsyncHttpResponseHandler handler)
	{
		// An absolute URL is passed to plain get, so it is neither rewritten by buildUrl nor
		// logged.
		BaseHttpClient.get("http://wxpay.weixin.qq.com/pub_v2/app/app_pay.php?plat=android", handler);
	}
	
}
