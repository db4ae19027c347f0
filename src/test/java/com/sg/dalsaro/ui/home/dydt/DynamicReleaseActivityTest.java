/*
 * Tests the screen that publishes a party dynamic, which setUp reaches by logging in, opening the
 * dynamics list and clicking its publish button. One test publishes with two pictures and checks
 * that the compressed files match what the test server serves back. Others check the messages for
 * an empty title, text or visible range, the 64-character title limit, the camera cell and
 * removing a picture in the preview. pickTwo and grid are the shared helpers for picking pictures
 * and reading the picture grid.
 */
package com.sg.dalsaro.ui.home.dydt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradazo.PhotoPickerActivity;
import com.bradazo.PhotoPreviewActivity;
import com.google.gson.JsonObject;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.common.ImageGrideAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DynamicReleaseActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("13800000001", "123456");
        host.tap("党建动态");
        // Because of this click, every test starts on DynamicReleaseActivity.
        host.click("iv_fbdt");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void publishesWithTwoPickedPicturesWhoseFilesTheServerKeeps() throws IOException {
        host.type("et_title", "党员志愿服务");
        host.type("et_content", "第一党支部党员到社区开展志愿服务。");
        host.click("tv_choose");
        // The test expects this county-level choice to be saved as visibleRange 2.
        host.tap("县级");
        pickTwo();

        host.click("ll_submit");

        assertEquals("动态发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof PartyDynamicActivity);
        // Finds the saved dynamic in the server's dynamics table by title. get() fails the test if
        // nothing was saved.
        JsonObject saved = host.server.table("dynamics").stream()
                .filter(dynamic -> dynamic.get("title").getAsString().equals("党员志愿服务")).findFirst().get();
        assertEquals(2, saved.get("visibleRange").getAsInt());
        assertEquals("1", saved.get("status").getAsString());
        assertEquals(2, saved.getAsJsonArray("imgs").size());
        // Compressed copies are expected in the cache's images folder, named compro_, the index,
        // then the source name. For example, the first is compro_0_IMG_1.jpg and the second is
        // compro_1_IMG_2.jpg.
        File compressed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        for (int i = 0; i < 2; i++) {
            byte[] sent = Files.readAllBytes(new File(compressed, "compro_" + i + "_IMG_" + (i + 1) + ".jpg").toPath());
            String key = saved.getAsJsonArray("imgs").get(i).getAsString();
            // Each stored key is fetched from the server's file access URL, and its bytes must
            // equal the compressed file at the same index. This shows the compressed copies were
            // uploaded, in the saved order.
            try (InputStream served = new URL(host.server.url() + "file/access.do?fileKey=" + key).openStream()) {
                assertArrayEquals(sent, readAll(served));
            }
        }
    }

    @Test
    public void anEmptyTitleTextOrRangeShowsItsMessageAndSendsNothing() {
        // Validation runs in the order title, text, range. Each click shows the message for the
        // first empty field, so fields are filled one at a time to reach the next message.
        host.click("ll_submit");
        assertEquals("动态标题不能为空", ShadowToast.getTextOfLatestToast());

        host.type("et_title", "党员志愿服务");
        host.click("ll_submit");
        assertEquals("动态内容不能为空", ShadowToast.getTextOfLatestToast());

        host.type("et_content", "第一党支部党员到社区开展志愿服务。");
        host.click("ll_submit");
        assertEquals("请选择可见范围", ShadowToast.getTextOfLatestToast());

        assertTrue(host.front() instanceof DynamicReleaseActivity);
        // Neither the save nor the upload path was requested, so a failed check stops before any
        // network call.
        assertFalse(host.server.requests().contains("/partyDynamic/save.do"));
        assertFalse(host.server.requests().contains("/file/upload.do"));
    }

    @Test
    public void aTitleOverSixtyFourCharactersIsCut() {
        StringBuilder title = new StringBuilder();
        // Seventy characters of repeating digits 0 to 9, six over the limit.
        for (int i = 0; i < 70; i++) {
            title.append(i % 10);
        }

        host.type("et_title", title.toString());

        // The field keeps the first 64 characters, a toast states the limit, and the counter reads
        // 64 of 64.
        assertEquals(title.substring(0, 64), ((TextView) host.find("et_title")).getText().toString());
        assertEquals("最多只能输入64个字", ShadowToast.getTextOfLatestToast());
        assertEquals("64/64字", ((TextView) host.find("tv_title_count")).getText().toString());
    }

    @Test
    public void theCameraCellAddsThePictureTaken() throws IOException {
        // With no pictures, the grid's position 0 opens the picker. In the picker, position 0 of
        // its own grid is the camera cell.
        host.item("rv_imags", 0);
        assertTrue(host.front() instanceof PhotoPickerActivity);

        host.item("grid", 0);

        List<String> pictures = grid().getData();
        assertEquals(1, pictures.size());
        // The path lies under DCIM/Camera and its file has content, so a picture file was really
        // written.
        assertTrue(pictures.get(0).contains("/DCIM/Camera/"));
        assertTrue(new File(pictures.get(0)).length() > 0);
    }

    @Test
    public void thePreviewRemovesAPictureAndThePickerKeepsTheRest() {
        pickTwo();
        // Remembers the second picked path so the test can check it is the one left after the
        // first is removed.
        String second = grid().getItem(1);

        host.item("rv_imags", 0);
        assertTrue(host.front() instanceof PhotoPreviewActivity);
        // The preview opens on the first of the two pictures.
        assertEquals("1/2", ((TextView) host.find("tv_title")).getText().toString());
        host.click("tv_setting");
        host.back();

        assertEquals(List.of(second), grid().getData());
        // The item count is one more than the data. The extra cell after the pictures opens the
        // picker, as the tap at position 1 below shows.
        assertEquals(2, grid().getItemCount());

        host.item("rv_imags", 1);

        // The picker's done label counts the one kept picture out of nine, so the remaining choice
        // was carried back into the picker.
        assertEquals("完成(1/9)", ((TextView) host.find("tv_setting")).getText().toString());
    }

    /**
     * Opens the picker from the grid's first cell and picks positions 1 and 2, skipping the camera
     * cell at 0. It then confirms and checks that two pictures came back.
     */
    private void pickTwo() {
        host.item("rv_imags", 0);
        host.item("grid", 1);
        host.item("grid", 2);
        host.click("tv_setting");
        assertEquals(2, grid().getData().size());
    }

    private ImageGrideAdapter grid() {
        return (ImageGrideAdapter) ((RecyclerView) host.find("rv_imags")).getAdapter();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
