/*
 * Robolectric tests of the theme-education screens for a logged-in member. They cover the 专题教育
 * feedback list and its detail with pictures and attachments, the 两学一做 columns that list feedback
 * and study articles, and the latest-theme route. They also check that feedback made from the task
 * screen heads the list with its uploaded picture. units() reads each list's requesting unit names
 * from TTaskFeedBackInfo items, and the picture path is shared with MineTaskActivityTest.
 */
package com.sg.dalsaro.ui.home.ztjy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sg.dalsaro.data.info.task.TTaskFeedBackInfo;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.WebViewActivity;
import com.sg.dalsaro.ui.home.dydt.LatestThemeActivity;
import com.sg.dalsaro.ui.home.rwfk.MineTaskActivityTest;
import com.sg.dalsaro.ui.home.rwfk.RwFeedbackDetailActivity;
import com.velroro.ImageViewActivity;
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

/**
 * The seeded feedback: 两学一做学习教育 (ZH_RWFL_01 / ZH_RWFL_01_01) from both branches, the first
 * branch's with a picture and a file, and 整理党费收缴台账; member 185 logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemEducationActivityTest {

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
    public void themeEducationListsFeedbackAndOpensItsDetail() {
        host.tap("专题教育");
        assertEquals(Arrays.asList("第二党支部", "第一党支部", "第一党支部"), units("rlv_data"));

        host.item("rlv_data", 1);

        assertTrue(host.front() instanceof RwFeedbackDetailActivity);
        assertEquals("支部组织党员集中学习党章党规，开展专题讨论。", ((TextView) host.find("tv_finish_content")).getText().toString());
        assertTrue(((String) adapter("rv_imgs").getItem(0)).endsWith("fileKey=task-photo-1"));
        // The attachment name is read from the first laid-out child of rv_attach, so that row must
        // be on screen.
        assertEquals("学习心得.png", ((TextView) ((RecyclerView) host.find("rv_attach")).getChildAt(0)
                .findViewById(com.sg.dalsaro.R.id.tv_attach_name)).getText().toString());
        host.item("rv_imgs", 0);
        assertTrue(host.front() instanceof ImageViewActivity);
    }

    @Test
    public void learningColumnsListTheirFeedbackAndArticles() {
        host.tap("专题教育");
        host.tap("两学一做");
        assertEquals(Arrays.asList("第二党支部", "第一党支部"), units("rv_data"));

        host.tap("学党规党章");
        host.item("recyclerView", 0);
        assertTrue(host.front() instanceof WebViewActivity);
        assertTrue(host.page().contains("学习《中国共产党章程》总纲"));
        host.back();
        host.back();
        host.tap("学系列讲话");
        assertEquals(1, adapter("recyclerView").getItemCount());
    }

    @Test
    public void latestThemeListsTheFeedbackWhenItsRouteIsOpened() {
        // Navigates by ARouter path and then settles. This checks that the path opens
        // LatestThemeActivity and that its list holds the 3 seeded feedback rows.
        ARouter.getInstance().build("/ui/home/dydt/latesttheme").navigation();
        host.settle();

        assertTrue(host.front() instanceof LatestThemeActivity);
        assertEquals(3, adapter("recyclerView").getItemCount());
    }

    @Test
    public void feedbackWithAPictureListsThatPictureInTheFeedbackDetail() throws Exception {
        host.tap("任务反馈");
        host.tap("开展主题党日活动");
        host.click("tv_rw_js");
        host.type("tv_rw_jh", "全体党员参加了活动");
        host.click("tv_rw_fk");
        host.pick(MineTaskActivityTest.PICTURE);
        host.back();
        host.back();
        host.tap("专题教育");

        host.item("rlv_data", 0);

        assertEquals("全体党员参加了活动", ((TextView) host.find("tv_finish_content")).getText().toString());
        String url = (String) adapter("rv_imgs").getItem(0);
        // The key after "fileKey=" (8 characters) is the key under which the host's server stored
        // the upload.
        assertArrayEquals(Files.readAllBytes(Paths.get(MineTaskActivityTest.PICTURE)),
                host.server.file(url.substring(url.indexOf("fileKey=") + 8)));
    }

    private BaseRecyclerAdapter<?, ?> adapter(String id) {
        return (BaseRecyclerAdapter<?, ?>) ((RecyclerView) host.find(id)).getAdapter();
    }

    /**
     * The cast assumes the list holds TTaskFeedBackInfo items. The unit names follow the adapter's
     * data order.
     */
    private List<String> units(String id) {
        List<String> units = new ArrayList<>();
        for (Object feedback : adapter(id).getData()) {
            units.add(((TTaskFeedBackInfo) feedback).requestUnitName);
        }
        return units;
    }
}
