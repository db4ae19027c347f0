/*
 * Loads a missing local file and a missing file URL into circle image views, and checks that each
 * view still ends up with a drawable.
 */
package com.velroro.image;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.ImageView;

import com.sg.dalsaro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadUtilTest {

    @Test
    public void circleImagesShowThePlaceholderWhileLoading() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView local = new ImageView(context);
        ImageView net = new ImageView(context);

        // Both paths point nowhere, so any drawable shown must come from the resource passed as
        // placeholder and error image.
        ImageLoadUtil.displayNativeCircleImage(context, "/missing/local.png", local, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        ImageLoadUtil.displayNetCircleImage(context, "file:///missing/net.png", net, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);

        assertNotNull(local.getDrawable());
        assertNotNull(net.getDrawable());
    }
}
