/*
 * Checks two flows that pass through the web view. The first collects an article reached from the
 * "more" entry and counts it in the collections list. The second opens the points rules page
 * served by the test server. setUp logs every test in with the first test account.
 */
package com.sg.dalsaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sg.dalsaro.adapter.MyCollectAdapter;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.mine.MyCollectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anArticleCollectedHereAppearsInMyCollections() {
        // Opens the collections list through ARouter. settle lets the navigation finish before the
        // adapter is read, and two collections exist before the article is added.
        ARouter.getInstance().build("/mine/collect").navigation();
        host.settle();
        assertEquals(2, collected().getItemCount());
        host.back();

        host.tap("更多");
        host.item("recyclerView", 0);
        // The label shown on the article reads as not collected before the click and as collected
        // after it.
        assertEquals("收藏", ((TextView) host.find("tv_setting")).getText().toString());

        host.click("tv_setting");

        assertEquals("已收藏", ((TextView) host.find("tv_setting")).getText().toString());
        host.back();
        // Two backs leave the article and the list and must return to MainActivity.
        host.back();
        assertTrue(host.front() instanceof MainActivity);
        ARouter.getInstance().build("/mine/collect").navigation();
        host.settle();
        // The count goes from two to three and the new article is at position 0, so the newest
        // collection is listed first.
        assertEquals(3, collected().getItemCount());
        assertEquals("中共中央政治局召开会议 研究部署下半年经济工作", collected().getItem(0).title);
    }

    @Test
    public void thePointsRulesOpenTheServersRulesPage() {
        host.tap("积分管理");

        host.click("tv_setting");

        assertEquals("积分规则", ((TextView) host.find("tv_title")).getText().toString());
        assertTrue(host.page().contains("参加在线考试及格"));
    }

    /**
     * Fails unless MyCollectActivity is in front, then returns the adapter behind its rvData list.
     */
    private MyCollectAdapter collected() {
        assertTrue(host.front() instanceof MyCollectActivity);
        return (MyCollectAdapter) ((RecyclerView) host.find("rvData")).getAdapter();
    }
}
