/*
 * Robolectric tests of the meeting publishing form, opened by the org account from 我的支部. They fill
 * every field with wheel pickers and typed text, choose participants through the org-tree screens,
 * submit, and then check which members see the meeting. pick() drives one picker. meetingsOf()
 * switches accounts to read another member's meeting list. The participant tests depend on the
 * count in the confirm label and on checked state surviving a return to the tree.
 */
package com.sg.dalsaro.ui.home.wdzb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.MineBranchAdapter;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 发布会议 by the org account zb520101, its participants chosen through the org tree 中共黔东南州委 →
 * 中共雷山县委 → 第一党支部 (张三, 李四) and 第二党支部 (王五 13800000003, 赵六 13800000004).
 */
@RunWith(RobolectricTestRunner.class)
public class MineBranchFbhyActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("zb520101", "123456");
        host.tap("我的支部");
        host.tap("发布会议");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aPublishedMeetingShowsInTheListsOfItsParticipantsOnly() {
        host.type("et_theme", "主题党日活动");
        pick("tv_type", "options1", 3);
        pick("tv_date");
        pick("tv_start_time", "hour", 0, "minute", 0);
        pick("tv_end_time", "hour", 23, "minute", 59);
        pick("tv_sign_start_time", "hour", 0, "minute", 0);
        pick("tv_sign_end_time", "hour", 23, "minute", 30);
        host.type("et_address", "党员活动室");
        host.front().findViewById(R.id.et_request).requestFocus(); // scrolls the form to its end
        host.type("et_content", "重温入党誓词。");
        host.type("et_request", "全体党员参加。");
        host.click("tv_member");
        host.tap("中共黔东南州委");
        host.tap("中共雷山县委");
        host.tap("第一党支部");
        host.tap("张三");
        host.back();
        host.tap("第二党支部");
        host.tap("王五");
        host.click("tv_setting");
        host.back();
        host.back();
        host.click("tv_setting");
        host.click("tv_submit");

        assertTrue(host.front() instanceof MineBranchActivity);
        assertTrue(themes().contains("主题党日活动 党课"));
        // meetingsOf logs in again as that member, so from here on the host is no longer on the
        // publishing account.
        assertTrue(meetingsOf("13800000003").contains("主题党日活动"));
        assertFalse(meetingsOf("13800000004").contains("主题党日活动"));
    }

    @Test
    public void choicesInTwoBranchesAddUpAndUncheckingRemovesOne() {
        host.click("tv_member");
        host.tap("中共黔东南州委");
        host.tap("中共雷山县委");
        host.tap("第一党支部");
        host.tap("张三");
        host.click("tv_setting");
        assertEquals("(1)确定", text("tv_setting"));

        host.tap("第二党支部");
        host.tap("王五");
        host.tap("赵六");
        host.tap("赵六");
        assertEquals("(2)确定", text("tv_setting"));
        host.back();
        host.back();
        host.back();
        host.back();
        assertEquals("已选择2人", text("tv_member"));

        // Reopening the tree shows the earlier choice still checked in the first branch: row 0 is
        // checked and row 1 is not.
        host.click("tv_member");
        host.tap("中共黔东南州委");
        host.tap("中共雷山县委");
        host.tap("第一党支部");
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.tv_choose_phone)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.tv_choose_phone)).isChecked());
    }

    @Test
    public void theFirstEmptyFieldIsNamedAndNothingIsSent() {
        host.type("et_theme", "主题党日活动");
        pick("tv_type", "options1", 0);
        host.click("tv_submit");

        assertEquals("请选择会议日期", ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof MineBranchFbhyActivity);
        assertFalse(host.server.requests().contains("/meeting/save.do"));
    }

    /**
     * Opens the picker of a field, turns its wheels (tag, value pairs) and confirms.
     */
    private void pick(String id, Object... wheels) {
        host.click(id);
        // The wheels come as alternating tag and value, e.g. ("hour", 0, "minute", 0) turns two
        // wheels. An odd count throws ArrayIndexOutOfBoundsException, a value that is not an
        // Integer throws ClassCastException, and no pairs at all confirms the picker's preset.
        for (int i = 0; i < wheels.length; i += 2) {
            host.wheel((String) wheels[i], (Integer) wheels[i + 1]);
        }
        host.tap("确定");
    }

    /**
     * Clears the cached login before logging in as another member, then opens that member's branch
     * list.
     */
    private String meetingsOf(String loginName) {
        LoginInfoCache.clear();
        host.logIn(loginName, "123456");
        host.tap("我的支部");
        return themes();
    }

    /**
     * Every row gets a trailing ", ", so callers use contains rather than equals.
     */
    private String themes() {
        MineBranchAdapter adapter = (MineBranchAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            text.append(adapter.getItem(i).theme).append(" ").append(adapter.getItem(i).typeName).append(", ");
        }
        return text.toString();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
