/*
 * Checks the home tab after login: banner slides, scrolling headlines, latest news list and the
 * task feedback entry. It also checks that tapping a news row opens the article in the web view. A
 * second account, whose organisation has no tasks, sees the task feedback entry hidden.
 */
package com.sg.dalsaro.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.sg.dalsaro.R;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.MainActivity;
import com.sg.dalsaro.ui.WebViewActivity;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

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
    public void homeShowsSlidesHeadlinesAndLatestNewsAndOpensAnArticle() {
        MainActivity main = (MainActivity) host.logIn("13800000001", "123456");

        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG));
        // The banner's first child is its ViewPager, and the pager adapter's count is the number
        // of slides, three here.
        assertEquals(3, ((ViewPager) ((Banner) host.find("banner")).getChildAt(0)).getAdapter().getCount());
        // MarqueeView holds one child view per headline, so three children mean three headlines.
        assertEquals(3, ((MarqueeView) host.find("marqueeView")).getChildCount());
        ListView news = (ListView) host.find("lv_zxyw");
        assertEquals(5, news.getAdapter().getCount());
        assertEquals(View.VISIBLE, host.find("ll_task_manage").getVisibility());

        // Taps the first latest-news row, which should bring up WebViewActivity showing that
        // article.
        host.item("lv_zxyw", 0);

        assertTrue(host.front() instanceof WebViewActivity);
        assertTrue(host.page().contains("中共中央政治局召开会议"));
    }

    @Test
    public void anOrgWithoutTasksHidesTaskFeedback() {
        MainActivity main = (MainActivity) host.logIn("13800000003", "123456");

        // The view is read by id from the activity rather than through host.find, so the check
        // does not depend on the view being found by name.
        assertEquals(View.GONE, main.findViewById(R.id.ll_task_manage).getVisibility());
    }
}
