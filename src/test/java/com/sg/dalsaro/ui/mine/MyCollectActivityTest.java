/*
 * Opens the collections screen through its ARouter path after login and checks the
 * MyCollectAdapter list. Opening a collection shows its article in WebViewActivity; cancelling one
 * removes it and keeps the other.
 */
package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.MyCollectAdapter;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("13800000001", "123456");
        ARouter.getInstance().build("/mine/collect").navigation();
        // settle() lets the routed screen come up before rvData is looked up.
        host.settle();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void collectionsOpenTheirArticle() {
        assertEquals(2, adapter().getItemCount());
        // The title is kept before the click so the opened page can be checked for it.
        String title = adapter().getItem(0).title;

        host.item("rvData", 0);

        assertTrue(host.front() instanceof WebViewActivity);
        // Finding the title in the page text shows the matching article was opened.
        assertTrue(host.page().contains(title));
    }

    @Test
    public void aCancelledCollectionDisappears() {
        // The second item's title is kept to confirm the cancel removed row 0 and nothing else.
        String kept = adapter().getItem(1).title;

        ((RecyclerView) host.find("rvData")).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_cancel).performClick();
        // settle() lets the cancel finish before the adapter is counted.
        host.settle();

        assertEquals(1, adapter().getItemCount());
        assertEquals(kept, adapter().getItem(0).title);
    }

    private MyCollectAdapter adapter() {
        return (MyCollectAdapter) ((RecyclerView) host.find("rvData")).getAdapter();
    }
}
