/*
 * Checks the Mine tab of MainActivity. For a member it checks the header texts, and that each
 * entry row opens its own activity, with back returning to MainActivity. For the org account the
 * personal-info row, points row and post view are hidden. A post and avatar changed in personal
 * info show on the tab. Native graphics mode lets centre draw the avatar into a real bitmap and
 * read a pixel, so an avatar change is seen as a colour change.
 */
package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Mine tab (我的) of 13800000001 (张三, 第一党支部, 党员, a green avatar) and of the org account
 * zb520101.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest {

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
    public void theTabShowsTheUserAndOpensEachEntry() {
        host.logIn("13800000001", "123456");
        host.tap("我的");

        // The title, name, branch and post texts are joined with spaces, so one assertion covers
        // all four views.
        assertEquals("我的 张三 第一党支部 党员", text("tv_title") + " " + text("tv_name") + " " + text("tv_area") + " " + text("tv_position"));
        // Pairs of row id name and expected activity class, clicked in order; each must return to
        // MainActivity before the next click.
        Object[][] entries = {{"rl_grxx", PersonInfoActivity.class}, {"rl_wdjf", MineIntegralActivity.class},
                {"rl_app", ShareQrCodeActivity.class}, {"rl_wdzb", MineZbActivity.class}, {"rl_wddt", MineDynamicStateActivity.class},
                {"rl_payment_records", PaymentRecordsActivity.class}, {"rl_collect", MyCollectActivity.class}, {"rl_set", MineSetActivity.class}};
        for (Object[] entry : entries) {
            host.click((String) entry[0]);
            // Exact class match, so a screen of a subclass would not pass.
            assertEquals(entry[1], host.front().getClass());
            host.back();
            assertTrue(host.front() instanceof MainActivity);
        }
    }

    @Test
    public void anOrgAccountSeesNeitherPersonalInfoNorPoints() {
        host.logIn("zb520101", "123456");
        host.tap("我的");

        Activity main = host.front();
        assertEquals(View.GONE, main.findViewById(com.sg.dalsaro.R.id.rl_grxx).getVisibility());
        assertEquals(View.GONE, main.findViewById(com.sg.dalsaro.R.id.rl_wdjf).getVisibility());
        assertEquals(View.GONE, main.findViewById(com.sg.dalsaro.R.id.tv_position).getVisibility());
    }

    @Test
    public void thePostAndAvatarSetInPersonalInfoShowOnTheTab() {
        host.logIn("13800000001", "123456");
        host.tap("我的");
        // The tab's views are held before leaving, so the same instances are checked after
        // personal info changes them.
        TextView position = (TextView) host.find("tv_position");
        View avatar = host.find("circle_head");
        // The avatar's centre pixel before any change, the green of the class note.
        int green = centre(avatar);
        host.click("rl_grxx");

        host.click("rl_post");
        // The first wheel option is picked as the post and confirmed.
        host.wheel("options1", 0);
        host.tap("确定");
        // The tab's post text is already updated while personal info is still in front.
        assertEquals("支部书记", position.getText().toString());
        host.click("rl_head");
        // A picture picked as the new avatar; back then returns to the tab.
        host.item("grid", 1);
        host.back();

        assertNotEquals(green, centre(avatar));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static int centre(View view) {
        // The bitmap matches the view's size, so the view must be laid out: a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Integer division picks the middle pixel, e.g. 100 by 80 reads (50, 40).
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
