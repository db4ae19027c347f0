/*
 * Covers the party news screen. Each column tab shows its own articles, paging stops after the
 * last page, and the "more" screen searches all columns. A search with no match shows a toast and
 * empties the list. titles reads the list adapter's data, so assertions see the data behind the
 * list rather than only the laid-out rows.
 */
package com.sg.dalsaro.ui.home.djyw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.sg.dalsaro.adapter.NewsOfPartyShengWeiAdapter;
import com.sg.dalsaro.data.info.PartyNewsInfo;
import com.sg.dalsaro.host.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsOfPartyActivityTest {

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
    public void eachColumnShowsItsOwnArticles() {
        host.tap("党建要闻");
        assertTrue(host.front() instanceof NewsOfPartyActivity);

        host.tap("贵州省");

        List<String> titles = titles();
        // The tapped provincial column holds two articles in the test data, and its own article
        // comes first.
        assertEquals(2, titles.size());
        assertEquals("贵州省委召开常委会议 传达学习中央精神", titles.get(0));
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        host.tap("党建要闻");
        // The first page has ten articles, and one push loads a second page of two. A page shorter
        // than ten marks the last one.
        assertEquals(10, titles().size());

        host.push("refreshLayout");
        assertEquals(12, titles().size());

        // The request count must be the same before and after a further push, so no page is asked
        // for past the last.
        int asked = host.server.requests().size();
        host.push("refreshLayout");
        assertEquals(asked, host.server.requests().size());
    }

    @Test
    public void moreNewsSearchesAllColumns() {
        host.tap("更多");
        assertTrue(host.front() instanceof NewsOfPartyMoreActivity);

        host.type("ed_search", "乡村振兴");
        host.click("iv_search");

        // Two results are expected, and the second one comes from the provincial column, which
        // shows the search reaches past a single column.
        assertEquals(2, titles().size());
        assertTrue(titles().get(1).startsWith("贵州省"));
    }

    @Test
    public void aSearchMatchingNothingSaysSoAndEmptiesTheColumn() {
        host.tap("党建要闻");
        // each column with the control its search listens to
        String[][] columns = {{"中央", "btn_search"}, {"贵州省", "iv_search"}, {"黔东南州", "iv_search"},
                {"人民日报", "tv_search"}, {"贵州日报", "btn_search"}, {"黔东南日报", "iv_search"}};

        // For each column the test first checks the list is not already empty, so emptying it is a
        // real change. It then searches for a keyword nothing matches and expects the no-content
        // toast and an empty list. The column label serves as the assertion message, so a failure
        // names its column.
        for (String[] column : columns) {
            host.tap(column[0]);
            assertFalse(column[0], titles().isEmpty());
            host.type("ed_search", "航天");
            host.click(column[1]);

            assertEquals("没有相关的内容", ShadowToast.getTextOfLatestToast());
            assertEquals(column[0], List.of(), titles());
        }
    }

    /**
     * Collects the title of each item in the recyclerView adapter's data, in list order.
     */
    private List<String> titles() {
        NewsOfPartyShengWeiAdapter adapter = (NewsOfPartyShengWeiAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
        List<String> titles = new ArrayList<>();
        for (PartyNewsInfo info : adapter.getData()) {
            titles.add(info.title);
        }
        return titles;
    }
}
