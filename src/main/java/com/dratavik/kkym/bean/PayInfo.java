/*
 * Public fields with no checks; each is copied as it is into the matching field of the WeChat pay
 * request.
 */
package com.dratavik.kkym.bean;

/**
 * The WeChat pay parameters that ShareUtils.payWithWechat copies into the pay request.
 */
public class PayInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
