/*
 * An editable image sticker for a FrameLayout parent. Touching it selects it and clears the
 * selection on sibling stickers; while selected it draws a border with close, rotate and zoom
 * icons. One touch listener routes every gesture: a release in the top-left corner fires the
 * delete callback, a press on the zoom handle resizes the layout with the aspect ratio kept, a
 * press on the rotate handle turns the view about its centre, and other touches drag it by
 * translation or scale and rotate it with two fingers. The zoom hit box follows the position
 * onDraw last stored, while the close and rotate boxes are computed from the handle sizes.
 * createStickerBitmap renders only the image, with the current scale and rotation, into a bitmap
 * sized to the rotated bounds.
 */
package com.velvabex.logoai.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.velvabex.logoai.R;

public class StickerView extends AppCompatImageView {

    /**
     * 事件成员变量
     */
    private float[] touch_point = null;
    private float touch_offset_x = 0;
    private float touch_offset_y = 0;
    private float rotate_oval_old_diatance = 0;
    private float rotate_oval_relative_diatance = 0;

    private boolean zoom_mode = false;

    /**
     * 控制按键图片
     */
    private Drawable closeIcon;
    private Drawable zoomIcon;
    private Drawable rotateIcon;

    private float stickerScale;

    /**
     * 边框画笔
     */
    private Paint borderPaint;

    /**
     * 控制按钮宽度
     */
    private int closeHandleSize = 60;
    /**
     * Each handle size is a full icon width in pixels; onDraw halves them to inset the border and
     * centre the icons on its corners, and the hit tests use the full size as the touch box.
     */
    private int zoomHandleSize = 60;
    private int rotateHandleSize = 60;

    /**
     * 缩放按钮坐标
     */
    private float zoomHandleX, zoomHandleY;

    /**
     * 选中状态标记
     */
    private boolean selected = false;

    /**
     * StickerView 边框颜色
     */
    private int borderColor = Color.parseColor("#BD8DFF");
    /**
     * Read only when initView configures borderPaint.
     */
    private int borderWidth = 8;


    private boolean is_rotate = false;
    private boolean is_zoom = false;


    /**
     * 删除回调
     */
    private StickerActionListener stickerListener;

    /**
     * 初始化
     */
    public StickerView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * initView runs before the bitmap is set, so the icons and touch listener exist whichever
     * constructor is used.
     */
    public StickerView(Context context, Bitmap stickerImage) {
        super(context);
        initView(context);
        setStickerBitmap(stickerImage);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        closeIcon = ContextCompat.getDrawable(context, R.mipmap.ic_edit_close);
        zoomIcon = ContextCompat.getDrawable(context, R.mipmap.ic_edit_zoom);
        rotateIcon = ContextCompat.getDrawable(context, R.mipmap.ic_edit_rotation);

        // onTouch returns true on every path, so the listener consumes each event and the view's
        // own touch handling never runs.
        this.setOnTouchListener(touchListener);
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        setClickable(true);
        setFocusable(true);
    }

    private View.OnTouchListener touchListener = new OnTouchListener() {
        // dx and dy hold the raw press point in handle modes but the finger-minus-translation
        // offset in drag mode; NaN there means the offset must be taken again after a finger
        // lifts. ox and oy hold the size at a zoom-handle press.
        float dx, dy, ox, oy;
        float orignRotation; // 开始旋转时的角度
        float rd = 0f; // 双指缩放开始时两点间距离，为 0 表示尚未开始
        float rotationOrginA = 0f;
        float rotationOrginB = 0f; // 双指连线上一次的角度
        float startScale = 1f; // 双指缩放开始时的缩放值

        private boolean isResizing = false; // 缩放模式
        private boolean isRotating = false; // 旋转模式

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Selection is set before the hit tests below, which all require selected, so even the
            // first press on an unselected sticker can start a handle gesture.
            if (!selected) {
                // 获取父容器
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    // 遍历父容器中的所有子视图，取消选中其他 StickerView的选择状态
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        if (child instanceof StickerView && child != StickerView.this) {
                            ((StickerView) child).deselect(); // 调用其他 StickerView的 deselect()方法取消选择
                        }
                    }
                }

                // 选中当前 StickerView
                selected = true;
                invalidate(); // 刷新视图以更新选择状态
            }


            //删除处理
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The close box is the square from 0 to closeHandleSize on both axes of the view's
                // own coordinates.
                if (isInCloseHandle(event.getX(), event.getY())) {
                    // 如果触摸到关闭按钮，则调用删除回调并标记事件为已处理
                    if (stickerListener != null) {
                        stickerListener.onStickerDelete(StickerView.this);
                    }
                    return true;  // 返回true以标记事件为已处理
                }

                // 如果不是删除操作，将模式设置为未进行调整状态
                isResizing = false;
                isRotating = false;
            }

            // 当按下时，检查坐标是否在调整大小或旋转按钮的区域
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // 如果按在调整大小按钮上，进入调整大小模式
                if (isInZoomHandle(event.getX(), event.getY())) {
                    isResizing = true;
                    dx = event.getRawX(); // 获取按下时的X坐标
                    dy = event.getRawY(); // 获取按下时的Y坐标
                    ox = getWidth();      // 记录初始宽度
                    oy = getHeight();     // 记录初始高度
                    return true; // 标记事件为已处理
                }
                // 如果按在旋转按钮上，进入旋转模式
                if (isInRotateHandle(event.getX(), event.getY())) {
                    isRotating = true;
                    dx = event.getRawX(); // 按下时的X坐标
                    dy = event.getRawY(); // 按下时的Y坐标
                    orignRotation = getRotation(); // 记录初始旋转角度
                    return true; // 标记事件为已处理
                }
            }

            // 调整大小模式的处理逻辑
            if (isResizing) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float offsetX = event.getRawX() - dx; // 获取移动X偏移量
                    float offsetY = event.getRawY() - dy; // 获取移动Y偏移量
                    // Example: ox 300, oy 200, drag offsetX 60, offsetY 10 gives newWidth 360;
                    // since 60 > 10 the height follows the ratio 1.5, giving 240.
                    float newWidth = ox + offsetX;        // 根据偏移量计算新宽度
                    float newHeight = oy + offsetY;       // 根据偏移量计算新高度
                    float aspectRatio = ox / oy;          // 计算原始宽高比

                    // 锁定宽高比，根据X轴或Y轴移动的幅度决定调整哪个轴
                    if (Math.abs(offsetX) > Math.abs(offsetY)) {
                        newHeight = newWidth / aspectRatio; // 通过宽高比计算高度
                    } else {
                        newWidth = newHeight * aspectRatio; // 通过宽高比计算宽度
                    }

                    // 如果父容器存在，限制新的宽高不超过父容器的宽高
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        newWidth = Math.min(newWidth, parent.getWidth()); // 限制宽度不超过父容器宽度
                        newHeight = Math.min(newHeight, parent.getHeight()); // 限制高度不超过父容器高度
                    }

                    // 更新布局参数,设置新的宽度和高度
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                    // The cast requires the parent to be a FrameLayout; sizes are truncated to
                    // whole pixels.
                    params.width = (int) newWidth;
                    params.height = (int) newHeight;
                    setLayoutParams(params); // 应用新的宽高
                }
                return true;
            }


            // 旋转模式的处理逻辑
            if (isRotating) {
                // The angle between the press point and the current finger, both measured about
                // the view's screen centre, is added to the rotation held at the press. Example:
                // press directly right of centre (0°), finger now directly below (90°, as screen y
                // grows downward), so the view turns 90° clockwise.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // 计算View中心的X和Y坐标
                    int[] parentLoc = new int[2];
                    ((View) getParent()).getLocationOnScreen(parentLoc);
                    float centerX = parentLoc[0] + getX() + getWidth() / 2f;
                    float centerY = parentLoc[1] + getY() + getHeight() / 2f;
                    // 获取当前手指的位置相对于View中心的角度
                    float angle = (float) Math.toDegrees(Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX));
                    // The press angle is recomputed on each move against the current centre, since
                    // dragging the handle can change the layout.
                    float originalAngle = (float) Math.toDegrees(Math.atan2(dy - centerY, dx - centerX));

                    // 设置新的旋转角度,根据触摸移动更新旋转角度
                    setRotation(orignRotation + (angle - originalAngle));
                }
                return true;
            }

            // Masked actions separate extra-finger presses and releases from the first finger's.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: // 单点按下，记录触摸点与当前平移量的差值
                    // Keeping this offset holds the grab point under the finger. Example:
                    // translation 100, press at raw x 250 gives dx 150; moving to 300 sets
                    // translation 150.
                    dx = (float) event.getRawX() - getTranslationX();
                    dy = (float) event.getRawY() - getTranslationY();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: // 多点按下
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 1) { // 单点：为移动
                        float tx = (float) event.getRawX();
                        float ty = (float) event.getRawY();
                        // NaN is set when a second finger lifts, so the remaining finger
                        // re-anchors here instead of jumping to the old offset.
                        if (Float.isNaN(dx)) { // 多点抬起后重新记录剩余手指的偏移
                            dx = tx - getTranslationX();
                            dy = ty - getTranslationY();
                        }
                        // 动态修改布局的坐标
                        setTranslationX(tx - dx);
                        setTranslationY(ty - dy);
                    } else if (event.getPointerCount() == 2) { // 两点时获取距离
                        // Pointer coordinates arrive in the view's scaled space, so multiplying by
                        // the current scale gives roughly the on-screen finger distance.
                        float zoom_new_diatance = getScaleX() * (float) Math.sqrt(
                                (event.getX(1) - event.getX(0)) * (event.getX(1) - event.getX(0)) +
                                        (event.getY(1) - event.getY(0)) * (event.getY(1) - event.getY(0))
                        );
                        // A zero rd marks the first two-finger move since the last finger lift; it
                        // fixes the distance, scale and finger-line angle that later moves compare
                        // against.
                        if (rd == 0) { // 记录初始距离和缩放，为缩放做基准
                            rd = zoom_new_diatance;
                            startScale = getScaleX();
                            rotationOrginB = getAngle(event);
                        } else { // 两点时图片缩放
                            // Example: baseline distance 200 and now 300 gives kk 1.5, so with
                            // startScale 1 the view is drawn at 1.5.
                            float kk = zoom_new_diatance / rd;
                            ViewGroup parent = (ViewGroup) getParent();
                            if (parent != null) {
                                // 计算父容器的尺寸
                                int parentWidth = parent.getWidth();
                                int parentHeight = parent.getHeight();

                                // 计算当前图片尺寸
                                int currentWidth = getWidth();
                                int currentHeight = getHeight();

                                // 限制缩放比例,确保缩放后图片不大于父容器
                                float maxScaleX = (float) parentWidth / currentWidth;
                                float maxScaleY = (float) parentHeight / currentHeight;

                                // Example: parent 1080 wide, view 540 wide, so the final scale is capped at 2.
                                kk = Math.min(kk, Math.min(maxScaleX, maxScaleY) / startScale);
                            }
                            // 应用最终的缩放比例
                            setScaleX(startScale * kk);
                            setScaleY(startScale * kk);

                            // Rotation is incremental: each move adds the change in the
                            // finger-line angle since the previous move. Example: 10° then 25°
                            // turns the view 15°.
                            float newDegree = getAngle(event);
                            float diff = newDegree - rotationOrginB;
                            float now_degree = diff + getRotation();
                            setRotation(now_degree);
                            rotationOrginB = newDegree;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP: // 多点抬起时复位
                    // Resetting rd makes the next pinch take a fresh baseline at the current
                    // scale, so scaling continues from where it stopped.
                    rd = 0;
                    dx = Float.NaN;
                    dy = Float.NaN;
                    break;
            }
            return true;
        }
    };

    /**
     * 旋转角度计算
     */
    private float getAngle(MotionEvent event) {
        // Reads pointers 0 and 1, so it needs two fingers down; the result is the angle of the
        // line from finger 1 to finger 0, between -180 and 180 degrees.
        return (float) Math.toDegrees(Math.atan2(
                (double) (event.getY(0) - event.getY(1)),
                (double) (event.getX(0) - event.getX(1))));
    }

    /**
     * 设置选中后的控制按钮，以及添加边框
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the border and icons sit on top.
        super.onDraw(canvas);

        if (selected) {
            // Example: with handles of 60 and a 400x300 view, the halves are 30 and the border
            // runs from (30,30) to (370,270), so each icon centred on a corner stays inside the
            // view.
            int closeWidth = closeHandleSize / 2;
            int zoomWidth = zoomHandleSize / 2;
            int rotateWidth = rotateHandleSize / 2;
            // 边框左上角坐标
            float x0 = closeWidth;
            float y0 = rotateWidth;

            // 边框右下角坐标
            float x1 = getWidth() - zoomWidth;
            float y1 = getHeight() - zoomWidth;

            // 绘制边框
            canvas.drawRect(x0, y0, x1, y1, borderPaint);

            // 绘制左上角关闭按钮
            if (closeIcon != null) {
                canvas.save();
                // The close icon covers 0 to closeHandleSize on both axes, the same square
                // isInCloseHandle tests.
                closeIcon.setBounds((int) (x0 - closeWidth), (int) (y0 - closeWidth), (int) (x0 + closeWidth), (int) (y0 + closeWidth));
                closeIcon.draw(canvas);
                canvas.restore();
            }

            // 绘制右上角旋转按钮
            if (rotateIcon != null) {
                canvas.save();
                // Centred on the top-right border corner, this icon spans from getWidth() minus
                // rotateHandleSize to getWidth() and from 0 to rotateHandleSize, matching
                // isInRotateHandle while both handle sizes are equal.
                rotateIcon.setBounds((int) (x1 - rotateWidth), (int) (y0 - rotateWidth), (int) (x1 + rotateWidth), (int) (y0 + rotateWidth));
                rotateIcon.draw(canvas);
                canvas.restore();
            }

            // 绘制右下角缩放按钮
            if (zoomIcon != null) {
                canvas.save();
                // 记录缩放按钮位置，用于触摸判断
                zoomHandleX = x1 - zoomWidth;
                zoomHandleY = y1 - zoomWidth;
                // 定义 x y 坐标
                float zoomX = x1;
                float zoomY = y1;
                zoomIcon.setBounds((int) (zoomX - zoomWidth), (int) (zoomY - zoomWidth), (int) (zoomX + zoomWidth), (int) (zoomY + zoomWidth));
                zoomIcon.draw(canvas);
                canvas.restore();
            }
        }
    }

    // 删除回调
    public interface StickerActionListener {
        /**
         * Called when a release lands in the close box; the sticker does not remove itself, so the
         * implementer must.
         */
        void onStickerDelete(StickerView stickerView);
    }

    /**
     * 设置StickerView的关闭按钮回调
     */
    public void setOnStickerActionListener(StickerActionListener listener) {
        this.stickerListener = listener;
    }

    /**
     * 取消父容器中所有StickerView的选中状态
     */
    private static void deselectOtherStickers(ViewGroup parent, View selectedView) {
        // Clears selection on every StickerView child of the parent.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof StickerView) {
                ((StickerView) child).deselect();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Sticker touches are consumed by the stickers, so this click runs only for taps on
            // the parent outside them. Each attached sticker installs its own listener, and the
            // last one set replaces earlier ones.
            parent.setOnClickListener(v -> deselectOtherStickers(parent, v));
        }
    }

    /**
     * 判断触摸点是否在关闭按钮区域
     */
    public boolean isInCloseHandle(float x, float y) {
        // True only when selected and the point lies below closeHandleSize on both axes.
        return !selected || x >= closeHandleSize || y >= closeHandleSize ? false : true;
    }

    public boolean isInZoomHandle(float x, float y) {
        // Uses the corner onDraw last stored, so it matches the drawn icon only after a selected
        // draw.
        return selected && x >= zoomHandleX && x <= zoomHandleX + zoomHandleSize && y >= zoomHandleY && y <= zoomHandleY + zoomHandleSize;
    }

    /**
     * 判断触摸点是否在右上角旋转按钮区域
     */
    public boolean isInRotateHandle(float x, float y) {
        // A fixed square in the top-right corner, independent of what onDraw stores.
        int h = rotateHandleSize;
        float hX = this.getWidth() - h;
        float hY = 0;
        return selected && x >= hX && x <= hX + h && y >= hY && y <= hY + h;
    }

    /**
     * 设置贴纸尺寸（通过代码调整）
     * @param width 宽度（像素）
     * @param height 高度（像素）
     */
    public void setStickerSize(int width, int height) {
        // Fresh params replace the old ones, so any gravity or margins set before are not kept;
        // the parent must be a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        this.setLayoutParams(params);
    }

    /**
     * 创建贴纸Bitmap
     */
    public Bitmap createStickerBitmap() {
        // Without a drawable there is nothing to render, so null is returned.
        if (getDrawable() == null) return null;

        // 获取原始尺寸
        int w = getWidth();
        int h = getHeight();

        // 获取变换信息
        float scaleX = getScaleX();
        float scaleY = getScaleY();
        float rotation = getRotation();

        // 计算缩放并旋转后的外接尺寸
        double rad = Math.toRadians(rotation);
        // The bitmap must hold the rotated, scaled rectangle's bounding box. Example: 200x100 at
        // scale 1 and 90° gives cos 0 and sin 1, so the bitmap is 100x200.
        float cos = (float) Math.abs(Math.cos(rad));
        float sin = (float) Math.abs(Math.sin(rad));
        // Rounding up keeps fractional edges from being clipped. Before layout, w and h are 0, and
        // createBitmap rejects a zero size.
        int scaledW = (int) Math.ceil(w * scaleX * cos + h * scaleY * sin);
        int scaledH = (int) Math.ceil(w * scaleX * sin + h * scaleY * cos);

        // 创建最终Bitmap
        Bitmap bitmap = Bitmap.createBitmap(scaledW, scaledH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Canvas transforms act on drawing in reverse order: image pixels are mapped by the image
        // matrix, shifted by the padding, centred on the origin, scaled, rotated, and finally
        // moved to the bitmap's centre.
        canvas.save();

        // 移动到中心点
        canvas.translate(scaledW / 2f, scaledH / 2f);
        // 应用旋转
        canvas.rotate(rotation);
        // 应用缩放
        canvas.scale(scaleX, scaleY);
        // 移回原点
        canvas.translate(-w / 2f, -h / 2f);
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // The image matrix reproduces how the ImageView fits the drawable inside its bounds, so
        // the output matches what is on screen.
        canvas.concat(getImageMatrix());

        // 绘制图片 (不带边框和控制按钮)
        getDrawable().draw(canvas);
        canvas.restore();
        return bitmap;
    }
    /**
     * 标识为未选中
     */
    public void deselect() {
        // Redrawing hides the border and icons; the listener's mode flags are left unchanged.
        selected = false;
        invalidate();
    }

    public void setStickerBitmap(Bitmap sticker) {
        setImageBitmap(sticker);
    }


}
