/*
 * Walks the archives tree as the third test account: from the top organisation down through a
 * county, then filters its branches by name. It opens one branch's members and checks who can be
 * called. Rows are read from the child views the list has laid out, so only rows on screen are
 * counted.
 */
package com.sg.dalsaro.ui.home.dyda;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sg.dalsaro.R;
import com.sg.dalsaro.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 党员档案 as 王五 (branch 520102): the tree from 中共黔东南州委 down; 李四 keeps his number hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyArchivesActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theTreeLeadsToABranchsMembersWhoCanBeCalled() {
        host.logIn("13800000003", "123456");
        host.tap("党员档案");
        // Each tap goes one level down, and rows then lists the children of the tapped
        // organisation.
        assertEquals("中共黔东南州委", rows());
        host.tap("中共黔东南州委");
        host.tap("中共雷山县委");
        assertEquals("第一党支部, 第二党支部", rows());
        host.type("ed_search", "第一");
        host.click("iv_search");
        // The name filter keeps only the branch whose name contains the keyword.
        assertEquals("第一党支部", rows());

        host.tap("第一党支部");
        assertEquals("张三, 李四", rows());
        assertEquals(View.VISIBLE, callButton(0).getVisibility());
        assertEquals(View.GONE, callButton(1).getVisibility());
        // The call tap is recorded by the host in others rather than starting a screen. The last
        // recorded intent must be ACTION_CALL to the first test account's number.
        host.tap("拨打");
        Intent call = host.others.get(host.others.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    /**
     * Finds the call button inside the laid-out child at the given index. The index counts
     * on-screen children, not adapter positions.
     */
    private View callButton(int row) {
        return ((RecyclerView) host.find("recyclerView")).getChildAt(row).findViewById(R.id.tv_call_phone);
    }

    /**
     * Joins the names of the laid-out rows with ", ". Organisation rows carry tv_org_name and
     * member rows carry tv_name, so the helper falls back to tv_name when tv_org_name is missing.
     */
    private String rows() {
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_org_name);
            if (name == null) {
                name = list.getChildAt(i).findViewById(R.id.tv_name);
            }
            text.append(i == 0 ? "" : ", ").append(((TextView) name).getText());
        }
        return text.toString();
    }
}
