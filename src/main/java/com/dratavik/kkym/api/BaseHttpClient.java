/*
 * Static wrapper around one shared AsyncHttpClient that AppContext installs through setClient at
 * startup. Every request method uses that client, so setClient must run first. buildUrl turns
 * relative paths into full URLs, and each request method except get logs the request.
 */
package com.dratavik.kkym.api;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import com.dratavik.kkym.util.Logger;

public class BaseHttpClient {

	public static final String HOST = "www.demo-maker.example";

	public static AsyncHttpClient client;

	private static final String BASE_URL_FORMAT = "http://api.demo-app.example/%s";

	public static void setClient(AsyncHttpClient client){
		BaseHttpClient.client=client;
	}

	public static AsyncHttpClient getClient(){
		return client;
	}

	public static void get(String url, AsyncHttpResponseHandler handler){
		client.get(url, handler);
	}
	public static void getWithLog(String url, AsyncHttpResponseHandler handler){
		client.get(buildUrl(url), handler);
		// The log shows the path as it was passed in, not the expanded URL.
		logApi("GET " + url);
	}
	public static void getWithParams(String url, RequestParams params, AsyncHttpResponseHandler handler){
		client.get(buildUrl(url), params, handler);
		logApi("GET " + url + "&" + params);
	}
	public static void reserved(String urlHost,AsyncHttpResponseHandler handler){
	}
	public static void postWithParams(String url, RequestParams params, AsyncHttpResponseHandler handler){
		client.post(buildUrl(url), params, handler);
		logApi("POST " + url + "&" + params);
	}

	public static String buildUrl(String url){
		// A path with neither an http: nor an https: prefix fills the %s in BASE_URL_FORMAT, so
		// "action/api/check_version.php" is appended after the base host. Absolute URLs pass
		// through unchanged.
		if(!url.startsWith("http:")&&!url.startsWith("https:")){
			url = String.format(BASE_URL_FORMAT, url);
		}
		Log.d("BASE_CLIENT","request:"+url);
		return url;
	}

	public static void logApi(String msg) {
		Logger.log("API Test", msg);
	}
}
