/*
 * Lets the user paint translucent brush strokes over a picture and export the painted area.
 * setImage crops the picture to the view size and allocates a same-size transparent mask with its
 * own canvas. Touch events build a path that onDraw previews live; on finger lift the path is
 * drawn into the mask and recorded as a stroke. Undo drops the last stroke and replays the rest
 * onto a cleared mask, while clear empties everything. The export methods either layer the mask
 * over the image or keep only the image pixels under painted mask pixels, and touch input is
 * ignored until setImage has run.
 */
package com.velvabex.logoai.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScratchMaskView extends View {

    /**
     * Cropped to the view size, so its pixel coordinates match touch coordinates and mask
     * coordinates.
     */
    private Bitmap baseImage;
    /**
     * Committed strokes only; the alpha of each pixel decides whether that pixel counts as
     * painted.
     */
    private Bitmap maskBitmap;
    private Canvas maskCanvas;

    private Paint brushPaint;
    private Path currentPath;

    /**
     * Committed strokes in drawing order, replayed by redrawMask; each holds its own Path and
     * Paint copy, so later brush changes leave history unchanged.
     */
    private List<Stroke> strokes = new ArrayList<>();
    private List<Stroke> undoneStrokes = new ArrayList<>();

    public ScratchMaskView(Context context) {
        super(context);
        initPaint();
    }

    public ScratchMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Round joins and caps give strokes soft ends; the default brush is 60 pixels wide and
     * half-transparent green (alpha 128 of 255).
     */
    private void initPaint() {
        currentPath = new Path();
        brushPaint = new Paint();
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeWidth(60f);
        brushPaint.setColor(Color.argb(128, 0, 128, 0));
    }

    /**
     * Applies to the path being dragged and to strokes committed afterwards; earlier strokes keep
     * their copied paint.
     */
    public void setBrushColor(int color) {
        brushPaint.setColor(color);
    }

    public void setBrushSize(float size) {
        brushPaint.setStrokeWidth(size);
    }


    /**
     * Recreates the mask at the current view size and drops all stroke history and undo state.
     */
    public void setImage(Bitmap bitmap) {
        Bitmap adjustedBmp = scaleCenterCrop(bitmap, getWidth(), getHeight());
        this.baseImage = adjustedBmp;
        maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        strokes.clear();
        undoneStrokes.clear();
        invalidate();
    }

    /**
     * Draws onto the existing mask at its top-left without adding a stroke, so a later undo, which
     * rebuilds the mask from strokes, erases it.
     */
    public void setMaskOverlay(Bitmap mask) {
        maskCanvas.drawBitmap(mask, 0, 0, null);
        invalidate();
    }
    /**
     * The result has the base image's size; the mask is drawn with its own alpha, so strokes look
     * tinted just as on screen.
     */
    public Bitmap getFlattenedBitmap() {
        if (baseImage == null || maskBitmap == null) return null;

        Bitmap flattened = Bitmap.createBitmap(
                baseImage.getWidth(), baseImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas combinedCanvas = new Canvas(flattened);
        combinedCanvas.drawBitmap(baseImage, 0, 0, null);  // 原图
        combinedCanvas.drawBitmap(maskBitmap, 0, 0, null); // 涂抹层
        return flattened;
    }
    /**
     * Only committed strokes can be undone. The remaining strokes are replayed because drawn mask
     * pixels cannot be removed one by one.
     */
    public void undo() {
        int len = strokes.size();
        if (len > 0) {
            Stroke lastStroke = strokes.remove(len - 1);
            undoneStrokes.add(lastStroke);
            redrawMask();
        }
    }

    /**
     * Any mask pixel with alpha above zero, even a faint antialiased edge, copies the base pixel
     * unchanged; every other pixel becomes transparent. Example: mask alpha 1 at index i keeps
     * basePixels[i]. This relies on the mask and base image being the same size, as setImage makes
     * them.
     */
    public Bitmap getSmearedRegionFromBaseImage() {
        if (baseImage == null || maskBitmap == null) return null;

        // 创建结果图像（透明背景）
        Bitmap smearedOnly = Bitmap.createBitmap(baseImage.getWidth(), baseImage.getHeight(), Bitmap.Config.ARGB_8888);

        // 图像宽高
        int width = baseImage.getWidth();
        int height = baseImage.getHeight();

        // 读取原图和蒙版像素
        int[] basePixels = new int[width * height];
        int[] maskPixels = new int[width * height];

        baseImage.getPixels(basePixels, 0, width, 0, 0, width, height);
        // Both arrays use stride width, so index y * width + x addresses the same pixel in each.
        maskBitmap.getPixels(maskPixels, 0, width, 0, 0, width, height);

        int[] smearedPixels = new int[width * height];
        // 遍历蒙版像素，拷贝被涂抹的区域
        for (int i = 0; i < basePixels.length; i++) {
            int alpha = Color.alpha(maskPixels[i]);
            if (alpha > 0) {
                smearedPixels[i] = basePixels[i];
            } else {
                smearedPixels[i] = Color.TRANSPARENT;
            }
        }

        smearedOnly.setPixels(smearedPixels, 0, width, 0, 0, width, height);
        return smearedOnly;
    }


    public void clear() {
        strokes.clear();
        undoneStrokes.clear();
        if (maskBitmap != null) {
            maskBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * Layers are drawn bottom to top: image, committed mask, then the path still being dragged, so
     * a stroke shows before it is committed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (baseImage != null) {
            canvas.drawBitmap(baseImage, 0, 0, null);
        }
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
        canvas.drawPath(currentPath, brushPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before setImage means this view does not receive the rest of the
        // gesture.
        if (maskCanvas == null) return false;

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // 提交当前路径到Canvas（永久绘制）
                maskCanvas.drawPath(currentPath, brushPaint);
                // 保存当前绘制状态
                Path copyPath = new Path(currentPath);
                // Copies are stored because currentPath is reset below and brushPaint can still
                // change through the setters.
                Paint copyPaint = new Paint(brushPaint);
                strokes.add(new Stroke(copyPath, copyPaint));
                // Drawing a new stroke discards the strokes removed by undo.
                undoneStrokes.clear();
                // 清空currentPath准备下一次绘制
                currentPath.reset();
                break;
        }
        invalidate();
        return true;
    }



    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }


    /**
     * Scales by the larger of the two ratios so the image covers the target, then shifts half the
     * overflow off each side. Example: 1000x500 into 500x500: 1000*500 > 500*500, so scale =
     * 500/500 = 1 and sx = -(1000 - 500) / 2 = -250, keeping the middle 500 columns.
     */
    private Bitmap scaleCenterCrop(Bitmap source, int dstWidth, int dstHeight) {
        Matrix m = new Matrix();
        float sx = 0, sy = 0, scale = 1;
        // 如果源图像的宽高比目标比例要宽
        if (source.getWidth() * dstHeight > dstWidth * source.getHeight()) {
            // 按高度缩放至控件高度
            scale = (float) dstHeight / (float) source.getHeight();
            // 宽度过剩（超出控件），设置移动x坐标为负值
            sx = -(scale * source.getWidth() - dstWidth) * 0.5f;
        } else {
            // 按宽度缩放至控件宽度
            scale = (float) dstWidth / (float) source.getWidth();
            // 高度过剩,设置移动y坐标为负值
            sy = -(scale * source.getHeight() - dstHeight) * 0.5f;
        }
        m.setScale(scale, scale);
        // postTranslate runs after the scale, so the offset is in destination pixels, rounded to
        // whole pixels.
        m.postTranslate(Math.round(sx), Math.round(sy));

        Bitmap b = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawBitmap(source, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return b;
    }

    /**
     * The mask is rebuilt only from the stroke list, so anything drawn onto it another way is
     * lost.
     */
    private void redrawMask() {
        maskBitmap.eraseColor(Color.TRANSPARENT);
        for (Stroke stroke : strokes) {
            maskCanvas.drawPath(stroke.path, stroke.paint);
        }
        invalidate();
    }

    /** 一次涂抹的路径及其画笔 */
    public static class Stroke {
        public Path path;
        public Paint paint;

        public Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
