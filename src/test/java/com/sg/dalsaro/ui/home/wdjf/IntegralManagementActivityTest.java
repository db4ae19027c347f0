/*
 * Robolectric tests of the points-ranking screen opened from 积分管理. For a member, the own-rank
 * label and the ranking list follow the month picked on the date wheels, and the search box
 * filters the list. The branch account sees a single branch-ranking tab. Each test logs in itself
 * because the account differs between tests. The helpers read the rank text and the first row of
 * the list adapter.
 */
package com.sg.dalsaro.ui.home.wdjf;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sg.dalsaro.adapter.PersonalListAdapter;
import com.sg.dalsaro.data.info.IntegrationListInfo;
import com.sg.dalsaro.host.AppHost;
import com.velroro.ui.BaseRecyclerAdapter;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegralManagementActivityTest {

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
    public void rankingsShowTheCallersRankAndFollowThePickedMonth() {
        host.logIn("13800000001", "123456");
        host.tap("积分管理");
        assertEquals("1", text("tv_pm"));
        assertEquals("张三", first().name);

        // The previous month comes from the current calendar. In January, add(MONTH, -1) rolls to
        // December of the prior year, which is why the year wheel is turned too. Calendar months
        // are zero-based, so the month wheel gets the value + 1.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        host.click("iv_date");
        host.wheel("year", lastMonth.get(Calendar.YEAR));
        host.wheel("month", lastMonth.get(Calendar.MONTH) + 1);
        host.tap("确定");

        assertEquals("3", text("tv_pm"));
        assertEquals("王五", first().name);
    }

    @Test
    public void searchFiltersTheRanking() {
        host.logIn("13800000001", "123456");
        host.tap("积分管理");

        host.type("ed_search", "李四");
        host.click("iv_search");

        assertEquals(1, list().getItemCount());
        assertEquals(3, first().rankNum);
    }

    @Test
    public void anOrgAccountSeesOnlyTheBranchRanking() {
        host.logIn("zb520101", "123456");
        host.tap("积分管理");

        TabLayout tabs = (TabLayout) host.find("tab_layout");
        assertEquals(1, tabs.getTabCount());
        assertEquals("支部排行榜", tabs.getTabAt(0).getText().toString());
        assertEquals("第一党支部", first().partyOrgName);

        host.type("ed_search", "航天");
        host.click("iv_search");
        assertEquals(0, list().getItemCount());
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * The element type is assumed, not checked. A wrong item type fails with ClassCastException
     * only when first() assigns the item.
     */
    @SuppressWarnings("unchecked")
    private BaseRecyclerAdapter<IntegrationListInfo, ?> list() {
        return (BaseRecyclerAdapter<IntegrationListInfo, ?>) ((RecyclerView) host.find("recyclerView")).getAdapter();
    }

    private IntegrationListInfo first() {
        return list().getItem(0);
    }
}
