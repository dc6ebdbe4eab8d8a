/*
 * Base response handler that turns a successful HTTP body into a BaseResult and calls the
 * subclass's onSuccess(BaseResult) only when the result code is 10000. HTTP failures show the
 * error message as a toast.
 */
package com.dratavik.kkym.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.bean.BaseResult;
import com.dratavik.kkym.util.AboutInfoParser;

/**
 * Result Handler
 */
public abstract class ResultHandler extends AsyncHttpResponseHandler {

    public ResultHandler(){
    }

    /**
     * 解析返回结果，code 为 10000 时视为成功
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform default charset; a parse exception or any other
        // code ends quietly, with no callback.
        String responseString = new String(responseBody);
        if(responseString!=null){
            try {
                BaseResult init = AboutInfoParser.parseResult(responseString);

                if(init.getCode() == 10000){
                    onSuccess(init);
                }
            }
            catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppContext.showToast(error.getMessage());
    }
    /** 成功后的回调 **/
    protected abstract void onSuccess(BaseResult result);
}
