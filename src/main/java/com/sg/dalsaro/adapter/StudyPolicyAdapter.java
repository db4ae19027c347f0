/*
 * Shows studied policies with StudyPartyPolicyAdapter's rows, adding only a constructor that
 * passes the context up.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;

/**
 * 已学政策列表：与学习园地的政策列表同样的行
 */
public class StudyPolicyAdapter extends StudyPartyPolicyAdapter {

    public StudyPolicyAdapter(Context context) {
        super(context);
    }
}
