package com.dratavik.kkym.api;

import android.util.Log;

import com.b.a.a.a_2;
import com.b.a.a.aw;
import com.b.a.a.h;
import com.dratavik.kkym.util.Logger;

public class BaseHttpClient {

	public static final String HOST = "www.demo-maker.example";

	public static a_2 client;

	private static final String BASE_URL_FORMAT = "http://api.demo-app.example/%s";

	public static void setClient(a_2 client){
		// Null until AppContext.onCreate sets it; requests fail before that.
		BaseHttpClient.client=client;
	}

	public static a_2 getClient(){
		return client;
	}

	public static void get(String url, h handler){
		// Passed through unchanged, so callers must supply a full URL.
		client.b(url, handler);
	}
	public static void getWithLog(String url, h handler){
		client.b(buildUrl(url), handler);
		// Logs the path as given, not the built URL.
		logApi("GET " + url);
	}
	public static void getWithParams(String url, aw params, h handler){
		client.b(buildUrl(url), params, handler);
		logApi("GET " + url + "&" + params);
	}
	public static void reserved(String urlHost,h handler){
	}
	public static void postWithParams(String url, aw params, h handler){
		client.c(buildUrl(url), params, handler);
		logApi("POST " + url + "&" + params);
	}

	public static String buildUrl(String url){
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
