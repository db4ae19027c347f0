/*
 * Robolectric tests that drive the task-feedback screen through AppHost. Each test logs in as a
 * member, opens 任务反馈, and works the 待接收, 已接收 and 已下发 tabs, the detail screen, and its receive,
 * feedback and issue actions. Assertions read state back from the list adapters, the latest toast,
 * the intents recorded in host.others, and the host's server (its stored files and the request
 * paths it saw). The static names helper and PICTURE are also used by the theme-education tests,
 * so names takes the host as an argument instead of using the field.
 */
package com.sg.dalsaro.ui.home.rwfk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sg.dalsaro.data.cache.OrgUserInfoCache;
import com.sg.dalsaro.data.info.OrgUserInfo;
import com.sg.dalsaro.data.info.task.TTaskInfo;
import com.sg.dalsaro.host.AppHost;
import com.velroro.ui.BaseRecyclerAdapter;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The seeded tasks of branch 520101 (task login zb520101): 开展主题党日活动 to receive, 党员信息采集
 * received, 学习贯彻全会精神 issued; member 185 logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTaskActivityTest {

    /**
     * A real PNG from the source tree, used as the picked attachment. Tests compare its bytes with
     * what the server stored. The path is relative, so it resolves against the working directory,
     * which must be the module directory.
     */
    public static final String PICTURE = "src/main/res/mipmap-mdpi/ic_logo.png";

    /**
     * A new host is built in setUp and closed in tearDown, so each test starts from its own host.
     */
    private AppHost host;

    /**
     * Every test starts on the task list's default tab, 待接收, as the member account. The first
     * assertion of the first test relies on that tab showing only the to-receive task.
     */
    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("13800000001", "123456");
        host.tap("任务反馈");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void myTasksByStateSearchAndOpenTheirDetail() {
        assertEquals(Arrays.asList("开展主题党日活动"), names(host));
        host.tap("已接收");
        host.type("ed_search", "党费");
        host.click("tv_search");
        assertEquals(Arrays.asList("整理党费收缴台账"), names(host));
        host.tap("已下发");
        assertEquals(Arrays.asList("学习贯彻全会精神"), names(host));
        host.tap("待接收");

        host.tap("开展主题党日活动");

        assertTrue(host.front() instanceof RwLeaderDetailActivity);
        assertEquals("中共雷山县委", text("tv_create_dw"));
        assertEquals("主题党日活动方案.png", text("tv_rw_fj"));
        // The download button hands the file to another app. The test therefore reads the last
        // recorded outgoing intent and checks that it is a VIEW of the file-access URL for key
        // task-file-1.
        host.click("tv_download");
        Intent view = host.others.get(host.others.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("file/access.do?fileKey=task-file-1"));
    }

    @Test
    public void receivingMovesTheTaskAndFeedbackUploadsThePicture() throws Exception {
        host.tap("开展主题党日活动");
        host.click("tv_rw_js");

        assertEquals("任务已接收", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.front().findViewById(com.sg.dalsaro.R.id.tv_rw_js).getVisibility());

        host.type("tv_rw_jh", "已组织党员开展活动");
        host.click("tv_rw_fk");
        host.pick(PICTURE);

        assertEquals("任务已反馈", ShadowToast.getTextOfLatestToast());
        String url = (String) adapter("rv_attach").getItem(0);
        assertTrue(url.endsWith("/ic_logo.png"));
        // The file key is everything after "fileKey=", a string of 8 characters, hence the + 8.
        // For example, ".../access.do?fileKey=abc" yields "abc".
        assertArrayEquals(Files.readAllBytes(Paths.get(PICTURE)), host.server.file(url.substring(url.indexOf("fileKey=") + 8)));

        // After feedback the task is gone from 待接收, whose list is now empty, and is listed under
        // 已接收.
        host.back();
        assertTrue(names(host).isEmpty());
        host.tap("已接收");
        assertTrue(names(host).contains("开展主题党日活动"));
    }

    @Test
    public void issuingToTwoUnitLevelsListsItUnderIssuedAndIssuesAgain() {
        host.tap("已接收");
        host.tap("党员信息采集");
        host.tap("党支部、联合支部");
        host.tap("党小组");
        host.type("tv_rw_jh", "各党小组核对信息");
        host.click("tv_rw_xf");

        assertEquals("任务已下发", ShadowToast.getTextOfLatestToast());
        host.back();
        assertFalse(names(host).contains("党员信息采集"));
        host.tap("已下发");
        assertEquals(Arrays.asList("党员信息采集", "学习贯彻全会精神"), names(host));

        host.tap("党员信息采集");
        host.tap("党小组");
        host.click("tv_rw_xf");

        assertEquals("任务已重新下发", ShadowToast.getTextOfLatestToast());
        assertTrue(host.server.requests().contains("/zhapp/iTaskExecuteController/reSendTask"));
    }

    @Test
    public void aValidationMatchingNoOrgAccountIsRefusedWithItsMessage() {
        host.tap("开展主题党日活动");
        OrgUserInfo wrong = new OrgUserInfo();
        wrong.loginName = "zb520101";
        wrong.password = "123456";
        wrong.tasked = 1;
        OrgUserInfoCache.put(wrong);

        host.click("tv_rw_fk");
        host.pick(PICTURE);

        assertEquals("接口验证失败：用户名或密码错误", ShadowToast.getTextOfLatestToast());
        host.click("tv_rw_js");
        assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, host.find("tv_rw_js").getVisibility());
    }

    /**
     * Each adapter item is cast to TTaskInfo, so this works only on a recyclerView whose adapter
     * holds TTaskInfo items. The returned names follow the adapter's data order.
     */
    public static List<String> names(AppHost host) {
        List<String> names = new ArrayList<>();
        BaseRecyclerAdapter<?, ?> adapter = (BaseRecyclerAdapter<?, ?>) ((RecyclerView) host.find("recyclerView")).getAdapter();
        for (Object task : adapter.getData()) {
            names.add(((TTaskInfo) task).taskName);
        }
        return names;
    }

    /**
     * Throws ClassCastException if the view with this id name is not a RecyclerView backed by a
     * BaseRecyclerAdapter.
     */
    private BaseRecyclerAdapter<?, ?> adapter(String id) {
        return (BaseRecyclerAdapter<?, ?>) ((RecyclerView) host.find(id)).getAdapter();
    }

    /**
     * Reads the current text of a TextView looked up by its id name.
     */
    private String text(String id) {
        return ((android.widget.TextView) host.find(id)).getText().toString();
    }
}
