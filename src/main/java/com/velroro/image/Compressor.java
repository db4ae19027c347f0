/*
 * Shrinks an image file in two steps. It first decodes with a power-of-two sample size, then
 * scales exactly to fit within 612x816. The result is written as JPEG into the images folder of
 * the app's cache directory under the given name.
 */
package com.velroro.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：缩到612x816以内，以JPEG质量80另存到缓存目录的images下
 */
public class Compressor {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 80;

    private final File destination;

    public Compressor(Context context) {
        destination = new File(context.getCacheDir(), "images");
    }

    /**
     * The compressed copy of imageFile, named compressedFileName.
     */
    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, allocating no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        options.inSampleSize = 1;
        // This finds the largest power of two that keeps both sides at or above the limits. For a
        // 3000x4000 image, 3000/2 and 3000/4 are still at least 612, but 3000/8 = 375 and 4000/8 =
        // 500 are below the limits. The loop stops at 4, so about 750x1000 is decoded.
        while (options.outWidth / (options.inSampleSize * 2) >= MAX_WIDTH
                || options.outHeight / (options.inSampleSize * 2) >= MAX_HEIGHT) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // A file that is not a decodable image fails here. The bounds pass never checks this and
        // leaves inSampleSize at 1.
        if (bitmap == null) {
            throw new IOException("Cannot read " + imageFile);
        }
        // Capping the scale at 1 means small images are never enlarged. For the 750x1000 bitmap,
        // min(612/750, 816/1000) ≈ 0.816 gives 612x816.
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // The images folder is created if needed; an already existing folder is fine.
        destination.mkdirs();
        // A file already there with this name is overwritten.
        File file = new File(destination, compressedFileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        return file;
    }
}
