/*
 * Tests the party dynamics list and its detail screen against the test server as different
 * accounts. It covers which dynamics each account sees and in what order, searching, group-work
 * links, and likes and comments both on a row and in the detail. It also covers the picture viewer
 * and what an organisation account cannot do. Each test opens the list through open. The row
 * helper looks items up by adapter position, so the asked row must be laid out.
 */
package com.sg.dalsaro.ui.home.dydt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.PartyDynamicAdapter;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.WebViewActivity;
import com.sg.dalsaro.ui.mine.PartyDynamicDetailActivity;
import com.velroro.ImageViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PartyDynamicActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Logs in with the given account and the shared test password, then opens the dynamics list.
     * Every test calls it first.
     */
    private void open(String login) {
        host.logIn(login, "123456");
        host.tap("党建动态");
    }

    @Test
    public void listsTheApprovedDynamicsTheMemberMaySeeNewestFirstAndSearches() {
        open("13800000001");

        assertTrue(host.front() instanceof PartyDynamicActivity);
        // not the other branch's 支部 dynamic, nor the member's own pending one
        assertEquals(List.of("开展主题党日活动", "志愿服务进社区", "结对帮扶走访"), titles());
        // The names of those who liked row 0, joined with commas.
        assertEquals("李四,王五", ((TextView) row(0).findViewById(R.id.tv_dz_content)).getText().toString());
        // The first comment under row 0 shows the commenter and the text, separated by a
        // full-width colon.
        assertEquals("赵六：向第一党支部学习", ((TextView) ((RecyclerView) row(0).findViewById(R.id.rlv_comment))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment)).getText().toString());

        host.type("ed_search", "社区");
        host.click("iv_search");

        assertEquals(List.of("志愿服务进社区"), titles());
    }

    @Test
    public void aBranchDynamicIsSeenInItsBranchAndACountyOneAcrossTheCounty() {
        open("13800000003");

        // The third account sees its own branch's dynamic as well as the county-wide ones, four in
        // all against three for the first account.
        assertEquals(List.of("开展主题党日活动", "第二党支部组织生活会", "志愿服务进社区", "结对帮扶走访"), titles());
    }

    @Test
    public void groupWorkLinksOpenInTheWebView() {
        open("13800000001");
        host.tap("黔东南组工");

        host.tap("基层党建");

        assertTrue(host.front() instanceof WebViewActivity);
        // Only the end of the url extra is checked.
        assertTrue(host.front().getIntent().getStringExtra("url").endsWith("/catid/31.html"));
    }

    @Test
    public void aLikeAndACommentShowOnTheRowAtOnceAndStay() {
        open("13800000001");

        // Each iv_pl click opens the first row's menu: the first pass likes and the second writes
        // a comment.
        host.click("iv_pl");
        host.tap("赞");
        host.click("iv_pl");
        host.tap("评论");
        host.type("ret_content", "很好的活动");
        host.click("rtv_send");

        // The new liker appears at the front of the like names at once, and the new comment is
        // first in the row's comment data.
        assertEquals("张三,李四,王五", ((TextView) row(0).findViewById(R.id.tv_dz_content)).getText().toString());
        assertEquals("很好的活动", adapter().getItem(0).leaveWordVOS.get(0).context);

        // After a pull-to-refresh the like and the comment must still be there, credited to the
        // logged-in member, so they were not only drawn on the row.
        host.pull("refreshLayout");

        assertEquals("张三", adapter().getItem(0).likes.get(0).createName);
        assertEquals("张三", adapter().getItem(0).leaveWordVOS.get(0).createName);
        assertEquals("很好的活动", adapter().getItem(0).leaveWordVOS.get(0).context);
    }

    @Test
    public void aRowShowsOnlyItsOwnLikesAndComments() {
        open("13800000003");
        // Comments on the fourth row through its detail, then returns to the list for the searches
        // below.
        host.item("recyclerView", 3);
        host.click("tv_comment");
        host.type("ret_content", "向你学习");
        host.click("rtv_send");
        host.back();
        search("主题");

        // 结对帮扶走访, with a comment and no likes, shown in the row that held 开展主题党日活动
        search("帮扶");
        // Each search re-binds row 0 to a different dynamic. An empty like text and a hidden like
        // icon show that none of the earlier item's likes carried over.
        assertEquals("", ((TextView) row(0).findViewById(R.id.tv_dz_content)).getText().toString());
        assertEquals(View.GONE, row(0).findViewById(R.id.iv_dz).getVisibility());

        // 第二党支部组织生活会, with a like and no comments
        search("第二");
        assertEquals("赵六", ((TextView) row(0).findViewById(R.id.tv_dz_content)).getText().toString());
        RecyclerView.Adapter<?> comments = ((RecyclerView) row(0).findViewById(R.id.rlv_comment)).getAdapter();
        // A row with no comments may have no adapter on its comment list, which counts as zero.
        assertEquals(0, comments == null ? 0 : comments.getItemCount());
    }

    @Test
    public void aSecondLikeIsRefusedWithoutAsking() {
        open("13800000001");

        // Clicks row 1's own menu button instead of looking it up by id. settle runs the posted
        // work so the menu is there before the like is tapped.
        row(1).findViewById(R.id.iv_pl).performClick();
        host.settle();
        host.tap("赞");

        assertEquals("你已经点过赞了", ShadowToast.getTextOfLatestToast());
        // No like request was sent and the row still has one like, so the repeat is refused before
        // anything is sent.
        assertFalse(host.server.requests().contains("/partyLike/add.do"));
        assertEquals(1, adapter().getItem(1).likes.size());
    }

    @Test
    public void theDetailShowsTheDynamicFreshAndTakesALikeAndAComment() {
        open("13800000001");

        host.item("recyclerView", 2);

        assertTrue(host.front() instanceof PartyDynamicDetailActivity);
        // The getDetail request shows the detail reloads the dynamic from the server instead of
        // reusing the row's data.
        assertTrue(host.server.requests().contains("/partyDynamic/getDetail.do"));
        assertEquals("结对帮扶走访", ((TextView) host.find("tv_dynamic_title")).getText().toString());
        assertEquals(3, ((RecyclerView) host.find("rl_imgs")).getAdapter().getItemCount());
        assertEquals(View.GONE, host.front().findViewById(R.id.ll_show).getVisibility());
        // no editing or deleting from the public list
        assertEquals(View.GONE, host.front().findViewById(R.id.ll_mine).getVisibility());

        // A like and then a comment, each expected to show in the detail without a reload. The
        // second like below then gets the already-liked toast.
        host.click("tv_like");
        host.click("tv_comment");
        host.type("ret_content", "向你学习");
        host.click("rtv_send");

        assertEquals("张三", ((TextView) host.find("tv_dz_content")).getText().toString());
        assertEquals(1, ((RecyclerView) host.find("rlv_comment")).getAdapter().getItemCount());

        host.click("tv_like");

        assertEquals("你已经点过赞了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureOpensTheViewerAtIt() {
        open("13800000001");

        ((RecyclerView) row(0).findViewById(R.id.rl_imgs)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The picture at position 1 of row 0 was clicked; settle lets the viewer start.
        host.settle();

        assertTrue(host.front() instanceof ImageViewActivity);
        ViewPager pager = (ViewPager) host.find("vp_photos");
        // The viewer pages through that row's two pictures and opens on the one clicked, index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void anOrgAccountNeitherPublishesNorLikes() {
        open("zb520101");

        // An organisation account sees neither the publish button nor a row's like and comment
        // button.
        assertEquals(View.GONE, host.front().findViewById(R.id.iv_fbdt).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.iv_pl).getVisibility());
    }

    /**
     * Types the keyword into the search field and starts the search.
     */
    private void search(String keyword) {
        host.type("ed_search", keyword);
        host.click("iv_search");
    }

    private PartyDynamicAdapter adapter() {
        return (PartyDynamicAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
    }

    /**
     * Returns the item view bound at the given adapter position. If that position is not laid out
     * the holder is null and this throws NullPointerException.
     */
    private View row(int position) {
        return ((RecyclerView) host.find("recyclerView")).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Titles of every item in the adapter, in list order, so index i matches row i.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter().getItemCount(); i++) {
            PartyDynamicInfo info = adapter().getItem(i);
            titles.add(info.title);
        }
        return titles;
    }
}
