/*
 * A drawing surface. Finished strokes are kept in an ARGB bitmap whose size is fixed at
 * construction, and the stroke in progress stays in path until the finger lifts. onDraw paints the
 * bitmap and then the live path, so a stroke shows while it is being drawn. ACTION_UP burns the
 * path into the bitmap and resets it. Pixels that are never drawn stay transparent, so views
 * underneath show through.
 */
package com.fenlelin.shufajia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * 绘图板：手指的笔画画在一张透明的位图上，下面的大字和格线仍然看得见。
 */
public class TuyaView extends View {

	private Bitmap bitmap;
	private Canvas canvas;
	private Path path = new Path();
	private Paint paint = new Paint();

	public TuyaView(Context context, int width, int height) {
		super(context);
		// Touches outside width by height are still added to the path, but only the part inside
		// the bitmap survives when the stroke is committed.
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(12);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			path.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			path.lineTo(x, y);
			break;
		case MotionEvent.ACTION_UP:
			path.lineTo(x, y);
			// Committing must come before reset; swapping the two lines would lose every stroke
			// when the finger lifts.
			canvas.drawPath(path, paint);
			path.reset();
			break;
		}
		invalidate();
		// Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
		return true;
	}

	/** 重做清屏：擦掉所有笔画 */
	public void redo() {
		path.reset();
		// Clears committed strokes by setting every pixel transparent; the path reset above drops
		// any stroke still in progress.
		bitmap.eraseColor(Color.TRANSPARENT);
		invalidate();
	}
}
