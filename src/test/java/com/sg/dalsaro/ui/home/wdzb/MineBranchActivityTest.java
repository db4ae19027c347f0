/*
 * Robolectric tests of the meeting list. The current list and the 历史会议 tab show each meeting's
 * theme and status name. Rows open the meeting detail with the id and meetStatus extras, and a
 * sign-in made in the detail shows in the list after going back. The publish row appears only for
 * the org account, which can also cancel a meeting. rows() flattens the adapter into "theme
 * status" pairs so a whole list compares in one assertion.
 */
package com.sg.dalsaro.ui.home.wdzb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.MineBranchAdapter;
import com.sg.dalsaro.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home's 我的支部 (MineBranchActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MineBranchActivityTest {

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
    public void currentAndPastMeetingsOpenTheirDetail() {
        host.logIn("13800000001", "123456");
        host.tap("我的支部");
        assertEquals(View.GONE, host.front().findViewById(R.id.ll_fbhy).getVisibility());
        assertEquals("研究发展党员工作 签到失败, 学习贯彻全会精神专题会议 进行中, 党章专题党课 未开始", rows());

        host.item("recyclerView", 1);
        assertEquals("701", host.front().getIntent().getStringExtra("id"));
        assertEquals("", host.front().getIntent().getStringExtra("meetStatus"));
        host.click("tv_sign");
        host.back();
        assertEquals("研究发展党员工作 签到失败, 学习贯彻全会精神专题会议 已签到, 党章专题党课 未开始", rows());

        host.tap("历史会议");
        assertEquals("党费收缴工作会议 已结束, 组织生活会 已结束", rows());
        host.item("recyclerView", 1);
        assertTrue(host.front() instanceof MeetDetailActivity);
        assertEquals("end", host.front().getIntent().getStringExtra("meetStatus"));
    }

    @Test
    public void aCancelledMeetingLeavesTheCurrentList() {
        host.logIn("zb520101", "123456");
        host.tap("我的支部");
        assertEquals(View.VISIBLE, host.find("ll_fbhy").getVisibility());

        host.tap("党章专题党课");
        host.click("tv_cancel");

        assertEquals("MineBranchActivity", host.front().getClass().getSimpleName());
        assertEquals("研究发展党员工作 进行中, 学习贯彻全会精神专题会议 进行中", rows());
    }

    /**
     * The i == 0 check skips the separator before the first row, so the result has no trailing ",
     * ". Status codes are turned into labels with MineBranchAdapter.statusName.
     */
    private String rows() {
        MineBranchAdapter adapter = (MineBranchAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            text.append(i == 0 ? "" : ", ").append(adapter.getItem(i).theme).append(" ").append(MineBranchAdapter.statusName(adapter.getItem(i).status));
        }
        return text.toString();
    }
}
