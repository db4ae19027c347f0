/*
 * Generic server reply with a status code, a typed result, paging counters and a message, plus a
 * success check.
 */
package com.sg.dalsaro.data.info.task;

import android.text.TextUtils;

public class TResponseInfo<T> {
    public String code;
    public T result;
    public int total;
    public int pageNow;
    public int pageSize;
    public Msg msg;

    /**
     * 是否返回成功
     */
    public boolean isSuccess(){
        // TextUtils.equals accepts a null code and returns false; only the exact string "200"
        // counts as success, so "0200" fails too.
        return TextUtils.equals("200",code);
    }

    public static class Msg{
        public String call;
    }
}
