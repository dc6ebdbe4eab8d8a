/*
 * Single-method callback that hands back an untyped result object.
 */
package com.dratavik.kkym.ui.web;

/**
 * 用来返回执行结果的callback
 */
public interface ResultCallback {
    void onResult(Object result);
}
