/*
 * Immutable pair of answer code and result text, built by AboutInfoParser.parseResult and read by
 * the version check.
 */
package com.dratavik.kkym.bean;

/**
 * The API's answer: a code (10000 means success) and the result as text.
 */
public class BaseResult {
    private int code;
    private String resultStr;

    public BaseResult(int code, String resultStr) {
        this.code = code;
        this.resultStr = resultStr;
    }

    public int getCode() {
        return code;
    }

    public String getResultStr() {
        return resultStr;
    }
}
