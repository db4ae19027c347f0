/*
 * Robolectric tests of the 学习园地 screen: its category grid, a category's article list, and the 在线考试
 * and 政策 tabs with their search. Each test starts logged in as a member on that screen.
 * searchNothing types a term that matches no seeded item, so an emptied adapter shows that the
 * search filtered the list.
 */
package com.sg.dalsaro.ui.home.xxdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sg.dalsaro.adapter.OnlineExamAdapter;
import com.sg.dalsaro.adapter.StudyPartyPolicyAdapter;
import com.sg.dalsaro.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyPartyClassActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("13800000001", "123456");
        host.tap("学习园地");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aCategoryListsItsStudyArticles() {
        assertEquals(14, ((RecyclerView) host.find("rlv_data")).getAdapter().getItemCount());

        host.tap("政策法规");

        assertTrue(host.front() instanceof StudyTypeListActivity);
        assertEquals("政策法规", ((TextView) host.find("tv_title")).getText().toString());
        StudyPartyPolicyAdapter list = (StudyPartyPolicyAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
        assertEquals(2, list.getItemCount());
        assertTrue(list.getItem(0).title.contains("党史"));
    }

    @Test
    public void examsAndPoliciesHaveTheirTabs() {
        host.tap("在线考试");
        OnlineExamAdapter exams = (OnlineExamAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
        assertEquals(3, exams.getItemCount());
        assertEquals("乡村振兴政策知识竞赛", exams.getItem(0).examName);
        searchNothing();
        assertEquals(0, exams.getItemCount());

        host.tap("政策");
        StudyPartyPolicyAdapter policies = (StudyPartyPolicyAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
        assertEquals(2, policies.getItemCount());
        searchNothing();
        assertEquals(0, policies.getItemCount());
    }

    private void searchNothing() {
        host.type("ed_search", "航天");
        host.click("iv_search");
    }
}
