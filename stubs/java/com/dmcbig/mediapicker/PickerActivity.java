// Stand-in for the dmcbig MultiMediaPicker SDK (PickerActivity), written because no Maven registry serves that library.
// It does the real work: it queries MediaStore through the ContentResolver, shows a grid, and returns the picks.
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the device's images (select_mode 100) or videos (select_mode 102), lets the user pick up
 * to max_select_count of them and returns them as a Parcelable ArrayList of Media under
 * "select_result".
 */
public class PickerActivity extends Activity {
    private static final String EXTRA_SELECT_MODE = "select_mode";
    private static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_SELECT_RESULT = "select_result";
    private static final int MODE_IMAGE = 100;
    private static final int MODE_VIDEO = 102;

    private int selectMode;
    private int maxSelectCount;
    private final ArrayList<Media> allMedia = new ArrayList<>();
    private final ArrayList<Media> selected = new ArrayList<>();
    private GridAdapter adapter;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any select_mode other than 102 lists images only in this stub, and an intent without
        // select_mode also gets images; the library also has a mode (101) that lists images and
        // videos together, and it uses that mode by default.
        selectMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_IMAGE);
        // Without max_select_count this stub allows a single pick, where the library's default is
        // 40; this stub never reads the library's size-limit or preselected-list extras.
        maxSelectCount = getIntent().getIntExtra(EXTRA_MAX_SELECT_COUNT, 1);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> done());
        root.addView(doneButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout gridHolder = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        int gap = dp(2);
        grid.setHorizontalSpacing(gap);
        grid.setVerticalSpacing(gap);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(allMedia.get(position)));
        TextView empty = new TextView(this);
        empty.setText(R.string.mediapicker_empty);
        empty.setGravity(Gravity.CENTER);
        gridHolder.addView(grid, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gridHolder.addView(empty, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setEmptyView(empty);
        root.addView(gridHolder, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
        updateDoneButton();

        new Thread(() -> {
            ArrayList<Media> loaded = queryMedia();
            runOnUiThread(() -> {
                allMedia.clear();
                allMedia.addAll(loaded);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private ArrayList<Media> queryMedia() {
        boolean video = selectMode == MODE_VIDEO;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        int mediaType = video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        String[] projection = {
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.SIZE
        };
        ArrayList<Media> result = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return result;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                if (path == null || path.isEmpty() || size < 1) {
                    continue;
                }
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                long time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                File parent = new File(path).getParentFile();
                result.add(new Media(path, name, time, mediaType, size, id, parent == null ? "" : parent.getName()));
            }
        } catch (SecurityException e) {
            // Without the storage permission there is nothing to list.
        }
        return result;
    }

    private void toggle(Media media) {
        if (selected.contains(media)) {
            selected.remove(media);
        } else if (selected.size() >= maxSelectCount) {
            Toast.makeText(this, getString(R.string.mediapicker_max_reached, maxSelectCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(media);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText(getString(R.string.mediapicker_done, selected.size(), maxSelectCount));
    }

    private void done() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_SELECT_RESULT, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return allMedia.size();
        }

        @Override
        public Media getItem(int position) {
            return allMedia.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Cell cell = convertView instanceof Cell ? (Cell) convertView : new Cell(PickerActivity.this);
            Media media = getItem(position);
            Glide.with(cell.image).load(new File(media.path)).placeholder(R.drawable.default_image).into(cell.image);
            int order = selected.indexOf(media);
            if (order >= 0) {
                cell.badge.setText(String.valueOf(order + 1));
                cell.badge.setVisibility(View.VISIBLE);
                cell.image.setAlpha(0.6f);
            } else {
                cell.badge.setVisibility(View.GONE);
                cell.image.setAlpha(1f);
            }
            return cell;
        }
    }

    /** A square grid cell: the thumbnail with the selection number over its corner. */
    private static class Cell extends FrameLayout {
        final ImageView image;
        final TextView badge;

        Cell(Context context) {
            super(context);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.drawable.default_image);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            badge = new TextView(context);
            badge.setTextColor(0xFFFFFFFF);
            badge.setBackgroundColor(0xFF2E7D32);
            int pad = Math.round(4 * context.getResources().getDisplayMetrics().density);
            badge.setPadding(pad * 2, pad, pad * 2, pad);
            addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
