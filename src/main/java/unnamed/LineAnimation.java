/*
 * Fades one straight line by animating its paint alpha: the constructor stores the endpoints
 * relative to their midpoint, startFade sets the alpha range and starts the animation, and each
 * frame's applyTransformation sets the alpha that draw then paints with.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAnimation extends Animation {	
	public float offset;
	public PointF center;
	public int index;

	
	protected final Paint paint = new Paint();	
	protected PointF startPoint;
	protected PointF endPoint;
	

	
	public LineAnimation(int index, PointF startPoint, PointF endPoint, int color, int strokeWidth) {
		this.index = index;
		this.center = new PointF((startPoint.x+endPoint.x)/2, (startPoint.y+endPoint.y)/2);
		// Endpoints are kept relative to center, so draw places the line's midpoint at the canvas
		// origin.
		this.startPoint = new PointF(startPoint.x-center.x,startPoint.y-center.y);
		this.endPoint = new PointF(endPoint.x-center.x, endPoint.y-center.y);
		
		setColor(color);
		setStrokeWidth(strokeWidth);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
	}
	
	protected float startAlpha = 1;
	protected float endAlpha = 0.4f;
	public void applyAlpha(float percentage)
	{	
		paint.setAlpha((int) (percentage*255));
	}
	
	public void draw(Canvas canvas)
	{
		canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
	}
	
	public void setColor(int color)
	{
		paint.setColor(color);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Linear blend: with the defaults 1 and 0.4, halfway (0.5) gives 0.7, which applyAlpha
		// turns into paint alpha 178.
		applyAlpha(startAlpha + ((endAlpha-startAlpha)*interpolatedTime));
	}
	
	public void startFade(float startAlpha, float endAlpha)
	{
		this.startAlpha = startAlpha;
		this.endAlpha = endAlpha;
		super.start();
	}
	
    public void randomizeOffset(int maxValue)
	{
		// nextInt returns 0 to maxValue-1, so offset ranges from 1 to maxValue; maxValue must be
		// positive or nextInt throws.
		offset = -(new Random().nextInt(maxValue)) + maxValue;
	}

	public void setStrokeWidth(int width)
	{
		paint.setStrokeWidth(width);
	}
}
