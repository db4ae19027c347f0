/*
 * Lists theme-education articles with NewsOfPartyShengWeiAdapter's rows, adding only a constructor
 * that passes the context up.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;

/**
 * 专题教育的文章列表（学党规党章、学系列讲话），行与党建要闻相同
 */
public class ThemeEducationXdgdzAdapter extends NewsOfPartyShengWeiAdapter {

    public ThemeEducationXdgdzAdapter(Context context) {
        super(context);
    }
}
