/*
 * Exercises the personal info screen, opened directly for one logged-in member: reading the
 * profile, editing phone and address, choosing org and post, and replacing the avatar. Each edit
 * opens a sub-screen or picker dialog. Afterwards the checks read PersonInfoActivity's views,
 * LoginInfoCache for what was saved, and the server log for uploads. The wheel helper reads
 * pickers from the latest dialog by tag, so it must be called while that picker dialog is open.
 */
package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sg.dalsaro.R;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.host.AppHost;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 13800000001 (张三) of 第一党支部, the org tree 中共黔东南州委 > 中共雷山县委 > 第一/第二党支部; the regions
 * of assets/province_data.json: 贵州省, 北京市, 广东省 (广州市, 深圳市).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Login comes before opening the activity, so the screen loads this member's profile.
        host.logIn("13800000001", "123456");
        host.open(new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theProfileShowsItsPhoneAndAddressEdits() {
        assertEquals("张三 男 第一党支部 党员 本科 2015-07-01", text("tv_name") + " " + text("tv_sex") + " " + text("tv_party")
                + " " + text("tv_post") + " " + text("tv_education") + " " + text("tv_join_time"));
        assertEquals("贵州省黔东南苗族侗族自治州雷山县丹江镇平祥村", text("tv_address"));

        // The phone editor opens with the current number prefilled; submitting writes the new one
        // back to tv_phone.
        host.click("rl_phone");
        assertEquals("联系电话 13800000001", text("tv_type") + " " + text("et_content"));
        host.type("et_content", "13900000001");
        host.click("ll_submit");
        assertEquals("13900000001", text("tv_phone"));

        host.click("rl_address");
        host.click("tv_szd");
        // Wheel positions 2, 1, 1 select the third province, its second city and that city's
        // second district, shown together in tv_szd.
        host.wheel("options1", 2);
        host.wheel("options2", 1);
        host.wheel("options3", 1);
        host.tap("确定");
        assertEquals("广东省深圳市南山区", text("tv_szd"));
        // The street typed here is appended to the picked region to form the full address.
        host.type("et_content", "科技园路1号");
        host.click("tv_setting");
        assertTrue(host.front() instanceof PersonInfoActivity);
        assertEquals("广东省深圳市南山区科技园路1号", text("tv_address"));
    }

    @Test
    public void theAddressPickerListsTheChosenProvincesCities() {
        host.click("rl_address");
        host.click("tv_szd");

        // The city wheel starts with the first province's cities and follows the province wheel.
        // Moving the province wheel to position 2 refills both the city and district wheels.
        assertArrayEquals(new String[] {"贵阳市", "黔东南苗族侗族自治州"}, wheel("options2").getDisplayedValues());
        host.wheel("options1", 2);
        assertArrayEquals(new String[] {"广州市", "深圳市"}, wheel("options2").getDisplayedValues());
        assertArrayEquals(new String[] {"越秀区", "天河区"}, wheel("options3").getDisplayedValues());
    }

    @Test
    public void theChosenOrgAndPostReachTheLoginCache() {
        host.click("rl_party");
        // Two taps on row 0 walk down the org tree; the checkbox of row 1 at the last level then
        // picks that branch.
        host.item("recyclerView", 0);
        host.item("recyclerView", 0);
        ((RecyclerView) host.find("recyclerView")).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb).performClick();
        host.settle();

        assertEquals("第二党支部", text("tv_party"));
        host.click("rl_post");
        // Post wheel position 0 is chosen. The cache must hold both the new branch and the new
        // post, not only the screen.
        host.wheel("options1", 0);
        host.tap("确定");

        assertTrue(host.front() instanceof PersonInfoActivity);
        assertEquals("支部书记", text("tv_post"));
        assertEquals("第二党支部 支部书记", LoginInfoCache.get().partyName + " " + LoginInfoCache.get().partyPostName);
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() {
        host.click("rl_head");
        // Picking grid picture 1 must upload it and save a new headImg key, different from the old
        // one, that names a stored file.
        host.item("grid", 1);

        assertTrue(host.front() instanceof PersonInfoActivity);
        String key = LoginInfoCache.get().headImg;
        assertNotEquals("avatar-185", key);
        assertNotNull(host.server.file(key));
        assertTrue(host.server.requests().containsAll(Arrays.asList("/file/upload.do", "/user/updatePartyMem.do")));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static NumberPicker wheel(String tag) {
        // Finds the picker by tag in the latest dialog's view tree; the result is null if that
        // dialog has no view with this tag.
        return (NumberPicker) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag);
    }
}
