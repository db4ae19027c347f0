/*
 * Robolectric tests of the meeting detail screen, opened by ARouter path with an id and a
 * meetStatus extra. They cover the theme and status line, the five count tabs whose labels embed
 * live counts, attend and leave replies, and sign-in inside and outside its window. They also
 * cover the owning account's cancel and sign-in confirmation, and pull-to-refresh after the
 * server's meetingUsers table is edited directly. The helpers flatten the tab labels into a list
 * so all counts compare as one string, and read rows from the lv_list adapter and its bound view
 * holders.
 */
package com.sg.dalsaro.ui.home.wdzb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.MineBranchAdapter;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.host.AppHost;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.utils.JumpUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The seeded meetings of branch 520101: 701 open for sign-in now, 702 in two days, 703 under way
 * with its sign-in window passed, 704 three days ago; members 185 and 186, org account zb520101.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetDetailActivityTest {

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
    public void detailShowsTheMeetingTheUsersStatusAndTheCounts() {
        host.logIn("13800000001", "123456");
        open("701", "");

        assertEquals("学习贯彻全会精神专题会议", text("tv_theme"));
        assertEquals("我的状态：进行中", text("tv_status"));
        assertEquals("[1人参加, 1人待定, 0人请假, 1人已签到, 1人未签到]", tabs().toString());
        assertEquals("李四", list().getItem(0).userName);

        host.tap("1人已签到");
        assertEquals("李四", list().getItem(0).userName);
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_ok).getVisibility());
    }

    @Test
    public void aMemberRepliesAndSignsIn() {
        host.logIn("13800000001", "123456");
        open("701", "");

        host.click("tv_attend");
        assertEquals("[2人参加, 0人待定, 0人请假, 1人已签到, 1人未签到]", tabs().toString());

        host.click("tv_sign");
        assertEquals("我的状态：已签到", text("tv_status"));
        assertEquals("[2人参加, 0人待定, 0人请假, 2人已签到, 0人未签到]", tabs().toString());
    }

    @Test
    public void signingInOutsideTheWindowShowsTheServersMessageAndChangesNothing() {
        host.logIn("13800000001", "123456");
        open("702", "");
        host.click("tv_sign");
        assertEquals("不在签到时间内", ShadowToast.getTextOfLatestToast());
        assertEquals("我的状态：未开始", text("tv_status"));
        host.back();

        open("703", "");
        host.click("tv_sign");
        assertEquals("不在签到时间内", ShadowToast.getTextOfLatestToast());
        assertEquals("我的状态：签到失败", text("tv_status"));
        assertEquals("1人已签到", tabs().get(3));
    }

    @Test
    public void aLeaveReplyMovesTheMemberFromPendingToLeave() {
        host.logIn("13800000001", "123456");
        open("702", "");
        assertEquals("[0人参加, 2人待定, 0人请假]", tabs().subList(0, 3).toString());

        host.click("tv_leave");

        assertEquals("[0人参加, 1人待定, 1人请假]", tabs().subList(0, 3).toString());
        host.tap("1人请假");
        assertEquals("张三", list().getItem(0).userName);
    }

    @Test
    public void theOwningOrgAccountCancelsAndTheMeetingMovesToHistory() {
        host.logIn("zb520101", "123456");
        open("702", "");
        assertEquals(View.GONE, host.find("ll_action").findViewById(R.id.tv_attend).getVisibility());

        host.click("tv_cancel");

        assertFalse(host.front() instanceof MeetDetailActivity);
        JumpUtil.overlay(host.front(), MineBranchLshyActivity.class);
        host.settle();
        MineBranchAdapter history = (MineBranchAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
        assertEquals("党章专题党课", history.getItem(0).theme);
        assertEquals(3, history.getItem(0).status);
    }

    @Test
    public void aMemberSeesNoCancelAndAPastMeetingNoAction() {
        host.logIn("13800000001", "123456");
        open("702", "");
        assertEquals(View.GONE, host.find("ll_action").findViewById(R.id.tv_cancel).getVisibility());
        host.back();

        open("704", "end");
        assertEquals("我的状态：已结束", text("tv_status"));
        assertEquals(View.GONE, host.front().findViewById(R.id.ll_action).getVisibility());
    }

    @Test
    public void theOrganiserConfirmsASignIn() {
        host.logIn("zb520101", "123456");
        open("701", "");
        host.tap("1人已签到");
        View ok = row(0).findViewById(R.id.tv_ok);
        assertEquals(View.VISIBLE, ok.getVisibility());

        ok.performClick();
        host.settle();

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list().getItem(0).confirmSignStatus);
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_ok).getVisibility());
    }

    @Test
    public void aPullShowsRepliesMadeOnOtherPhonesEvenWhenAListEmpties() {
        host.logIn("13800000001", "123456");
        open("701", "");
        // both members take leave elsewhere: 李四 joined, 张三 was pending
        for (JsonObject member : host.server.table("meetingUsers")) {
            if (member.get("meetingId").getAsString().equals("701")) {
                member.addProperty("attend", 3);
            }
        }

        // Pulling the swipe-refresh view srf reloads both the tab counts and the list of the
        // selected tab.
        host.pull("srf");
        assertEquals("0人参加", tabs().get(0));
        assertEquals(0, list().getItemCount());

        host.tap("1人待定");
        assertEquals("张三", list().getItem(0).userName);
        host.pull("srf");
        assertEquals("0人待定", tabs().get(1));
        assertEquals(0, list().getItemCount());
    }

    /**
     * Passes the same extras that the branch list passes ("" for a current meeting, "end" for
     * history). The final assertion stops the test at once if the route did not open the detail.
     */
    private void open(String id, String meetStatus) {
        ARouter.getInstance().build("/home/wdzb/meetDetail").withString("id", id).withString("meetStatus", meetStatus).navigation();
        host.settle();
        assertTrue(host.front() instanceof MeetDetailActivity);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Returns labels in display order, so List.toString gives the bracketed, comma-separated form
     * the tests compare, e.g. "[1人参加, 1人待定, 0人请假, 1人已签到, 1人未签到]".
     */
    private List<String> tabs() {
        TabLayout tabLayout = (TabLayout) host.find("tab_layout");
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            labels.add(tabLayout.getTabAt(i).getText().toString());
        }
        return labels;
    }

    @SuppressWarnings("unchecked")
    private BaseRecyclerAdapter<BranchSignInfo, ?> list() {
        return (BaseRecyclerAdapter<BranchSignInfo, ?>) ((RecyclerView) host.find("lv_list")).getAdapter();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
     * this works only for rows currently bound on screen.
     */
    private View row(int position) {
        return ((RecyclerView) host.find("lv_list")).findViewHolderForAdapterPosition(position).itemView;
    }
}
