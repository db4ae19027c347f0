/*
 * Checks the message tab for the three kinds of account in the class note. Tab labels come from
 * the stl strip and task messages from MineTaskActivityTest.names. System messages are read from
 * the recyclerView adapter's data. The member test also opens a task message's detail, filters
 * system messages by search text, and opens a meeting message to check that its id and theme reach
 * MeetDetailActivity.
 */
package com.sg.dalsaro.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sg.dalsaro.data.info.NewsInfo;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.home.rwfk.MineTaskActivityTest;
import com.sg.dalsaro.ui.home.rwfk.RwLeaderDetailActivity;
import com.sg.dalsaro.ui.home.wdzb.MeetDetailActivity;
import com.velroro.ui.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Member 185 (branch 520101, tasks on) has a meeting message about meeting 701 and a notice to
 * all; org account zb520101 sees task messages only; member 187's branch has tasks off.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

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
    public void aMemberSeesTaskAndSystemMessagesAndAMeetingMessageOpensTheMeeting() {
        host.logIn("13800000001", "123456");
        // Tapping the tab's label switches MainActivity to the message tab.
        host.tap("消息");

        assertEquals(Arrays.asList("任务消息", "系统消息"), tabs());
        assertEquals(Arrays.asList("开展主题党日活动"), MineTaskActivityTest.names(host));
        host.tap("开展主题党日活动");
        assertTrue(host.front() instanceof RwLeaderDetailActivity);
        // back() returns to the message tab so the system tab can be tapped.
        host.back();

        host.tap("系统消息");
        assertEquals(Arrays.asList("会议通知", "系统通知"), titles());
        // Each search is typed, then applied by clicking the field; the list is read after the
        // click.
        host.type("ed_search", "维护");
        host.click("ed_search");
        assertEquals(Arrays.asList("系统通知"), titles());
        host.type("ed_search", "航天");
        host.click("ed_search");
        // A term matching no title leaves the list empty rather than keeping the last result.
        assertEquals(Arrays.asList(), titles());
        // Clearing the search restores both messages, so the meeting notice can be tapped.
        host.type("ed_search", "");
        host.click("ed_search");

        host.tap("会议通知");

        assertTrue(host.front() instanceof MeetDetailActivity);
        // The meeting id reaches the detail screen as the "id" extra.
        assertEquals("701", host.front().getIntent().getStringExtra("id"));
        assertEquals("学习贯彻全会精神专题会议", ((TextView) host.find("tv_theme")).getText().toString());
    }

    @Test
    public void anOrgAccountSeesOnlyTaskMessages() {
        host.logIn("zb520101", "123456");
        host.tap("消息");

        assertEquals(Arrays.asList("任务消息"), tabs());
        assertEquals(Arrays.asList("开展主题党日活动"), MineTaskActivityTest.names(host));
    }

    @Test
    public void aMemberWithoutTasksSeesNeitherTaskFeedbackNorTaskMessages() {
        host.logIn("13800000003", "123456");
        // The home screen's task-management entry is hidden for a member whose branch has tasks
        // off.
        assertEquals(View.GONE, host.front().findViewById(com.sg.dalsaro.R.id.ll_task_manage).getVisibility());

        host.tap("消息");

        assertEquals(Arrays.asList("系统消息"), tabs());
        // With no task tab the strip holds only the system tab, and its list is read without
        // tapping it.
        assertEquals(Arrays.asList("系统通知", "学习提醒"), titles());
    }

    private List<String> tabs() {
        List<String> tabs = new ArrayList<>();
        // Each strip child is read as a TextView label, in display order.
        ViewGroup strip = (ViewGroup) host.find("stl");
        for (int i = 0; i < strip.getChildCount(); i++) {
            tabs.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return tabs;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than drawn rows, so items not laid out are still
        // counted.
        for (Object message : ((BaseRecyclerAdapter<?, ?>) ((RecyclerView) host.find("recyclerView")).getAdapter()).getData()) {
            titles.add(((NewsInfo) message).title);
        }
        return titles;
    }
}
