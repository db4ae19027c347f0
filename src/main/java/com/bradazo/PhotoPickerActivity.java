/*
 * Lets the user pick pictures from the device's media store in a three-column grid, or take one
 * with the system camera, and returns the chosen file paths to the caller. onCreate reads the
 * mode, the limit and any preselected paths from the intent, loads the paths of nonempty images
 * newest first into photos, and attaches the inner PhotoAdapter. Taps go through onPhoto, which
 * edits the shared selected list, and the grid is then redrawn. done puts selected into the result
 * intent and finishes; in single mode it runs on the first tap, in multi mode on the done button
 * or after a photo is taken.
 */
package com.bradazo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择：手机相册里的图片排成网格，可选max_select_count张（default_result预先选中），
 * show_camera时第一格是拍照；选好后以select_result交回各图片的路径
 */
public class PhotoPickerActivity extends AppCompatActivity {

    /**
     * The caller finds the ArrayList of selected paths under this key.
     */
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_CAMERA = 1;

    /**
     * Holds the media-store image paths, filled once in onCreate; PhotoAdapter indexes into it.
     */
    private final List<String> photos = new ArrayList<>();
    /**
     * Holds the current selection in tap order; it is an ArrayList because putStringArrayListExtra
     * requires one.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private boolean multi;
    private int max;
    private TextView tvDone;
    /**
     * This is the file handed to the camera in openCamera and checked in onActivityResult; it is
     * null until the camera has been opened.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        showCamera = getIntent().getBooleanExtra("show_camera", false);
        // Mode 1, which is also the default, means multi; any other value gives single mode.
        multi = getIntent().getIntExtra("select_count_mode", 1) == 1;
        // Sets the upper limit on the selection in multi mode, 9 when the extra is absent.
        max = getIntent().getIntExtra("max_select_count", 9);
        ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_result");
        // Preselected paths are taken only in multi mode, so in single mode the one tapped path is
        // the whole result.
        if (multi && defaults != null) {
            selected.addAll(defaults);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("图片");
        // Leaving by back finishes without setResult, so the caller receives RESULT_CANCELED.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvDone = (TextView) findViewById(R.id.tv_setting);
        // Single mode has no done button, because a tap on a picture finishes at once.
        tvDone.setVisibility(multi ? View.VISIBLE : View.GONE);
        tvDone.setOnClickListener(v -> done());
        updateDone();

        // 相册里的图片，最新的在前
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves photos empty, so the grid shows at most the camera cell.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
            cursor.close();
        }
        RecyclerView grid = (RecyclerView) findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new PhotoAdapter());
    }

    private void updateDone() {
        // Shows the count over the limit; for example, two selected with max 9 gives "完成(2/9)".
        tvDone.setText("完成(" + selected.size() + "/" + max + ")");
    }

    private void done() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private boolean full() {
        // With max 9 and 9 selected, this shows the toast and returns true. Because of that side
        // effect, call it only when an add is about to happen.
        if (selected.size() >= max) {
            Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * A tap on a picture: chosen at once in single mode, else selected or no longer selected.
     */
    private void onPhoto(String path) {
        if (!multi) {
            selected.add(path);
            done();
        } else if (selected.contains(path)) {
            // remove(Object) drops the entry that equals the path, not an index.
            selected.remove(path);
        } else if (!full()) {
            selected.add(path);
        }
        updateDone();
    }

    /**
     * The system camera writes the picture to a new file in DCIM/Camera, shared with it through
     * the app's FileProvider.
     */
    private void openCamera() {
        // In single mode the selection is still empty here, so no limit check is made.
        if (multi && full()) {
            return;
        }
        // The target is DCIM/Camera under the external storage root; mkdirs creates it and any
        // missing parents.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        dir.mkdirs();
        // The millisecond timestamp gives each capture its own name, in the form IMG_<millis>.jpg.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getUriForFile throws IllegalArgumentException unless a FileProvider with the authority
        // package name plus ".provider" is declared and its paths cover this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile));
        // Lets the camera app write to the content URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // If no app handles ACTION_IMAGE_CAPTURE, startActivityForResult throws and a toast is
            // shown instead; no result comes back.
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有系统相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A picture taken is added to the selection, which is then handed back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, and so are camera results when no file was
        // prepared.
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            // A zero length means the camera wrote nothing, so it counts as a failure even with
            // RESULT_OK.
            if (resultCode == RESULT_OK && cameraFile.length() > 0) {
                selected.add(cameraFile.getAbsolutePath());
                // The new photo is appended to any earlier selection, and the picker finishes
                // right away in multi mode too.
                done();
            } else {
                // Removes the empty or unwanted file so that cancelled captures do not stay in
                // DCIM/Camera.
                cameraFile.delete();
            }
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Adds one extra cell at position 0 for the camera when showCamera is set.
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated cell; its views are looked up on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_photo_picker, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView ivPhoto = (ImageView) holder.itemView.findViewById(R.id.iv_photo);
            View ivCheck = holder.itemView.findViewById(R.id.iv_check);
            // The early return keeps the camera cell from reaching the photo-index code below.
            if (showCamera && position == 0) {
                ivPhoto.setImageResource(R.mipmap.ic_camera);
                ivCheck.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> openCamera());
                return;
            }
            // With the camera cell, grid position 4 maps to photos[3]; without it, the positions
            // match.
            String path = photos.get(showCamera ? position - 1 : position);
            Glide.with(PhotoPickerActivity.this).load(new File(path)).into(ivPhoto);
            ivCheck.setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            // The listener is replaced on every bind because holders are reused for other
            // positions.
            holder.itemView.setOnClickListener(v -> {
                onPhoto(path);
                // Redraws all cells so that each check mark follows the new selection.
                notifyDataSetChanged();
            });
        }
    }
}
