/*
 * Paints the animated dial behind the clock text on every frame: a black fill, an optional faint
 * grid, a border ring, 60 outer ticks, a solid arc that turns one way, a dotted arc that turns the
 * other way, 60 inner ticks that swap colours each second, and an inner ring. All sizes come from
 * unit, a tenth of the dial radius, so the dial scales with the canvas. The two arc start angles
 * are kept in fields and move one degree per draw call, so rotation speed follows the frame rate
 * set by FrameRunnable. Colours are read from PreferenceStore on every frame.
 */
package com.telrilia.jarvis.clock.free;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class DialDrawable extends Drawable {

	private RectF arcBounds;

	private Paint gridPaint;
	private Paint tickPaint;
	private Paint dottedArcPaint;
	private Paint arcPaint;

	private Context context;
	private PreferenceStore settings;

	public DialDrawable(Context context) {
		this.context = context;
		this.settings = new PreferenceStore(this.context);

		arcBounds = new RectF();

		gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint.setStyle(Paint.Style.STROKE);

		tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tickPaint.setStyle(Paint.Style.STROKE);

		dottedArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dottedArcPaint.setStyle(Paint.Style.STROKE);

		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {

	}

	@Override
	public int getOpacity() {
		return 0;
	}

	private int width;
	private int height;
	private int centerX;
	private int centerY;
	private int radius;
	private float unit;
	/**
	 * Advances +1 degree per frame and wraps to 0, so the solid arc turns clockwise on screen.
	 */
	private float arcStartAngle;
	/**
	 * Moves -1 degree per frame and resets to 360, so the dotted arc turns the opposite way.
	 */
	private int dottedArcStartAngle;
	private float angle;
	private float startX;
	private float startY;
	private float endX;
	private float endY;

	@Override
	public void draw(Canvas canvas) {

		// Clears the previous frame; ClockDrawable depends on this because it draws only text.
		canvas.drawColor(Color.BLACK);

		width = canvas.getWidth();
		height = canvas.getHeight();
		radius = Math.min(width, height) / 2;
		unit = radius / 10;
		// Stroke-width step; with unit 54 it is 5.4 px, so the 16x arc stroke is 86.4 px.
		float tickUnit = unit / 10;
		centerX = width / 2;
		centerY = height / 2;

		// DRAWING BACKGROUND LINES
		if (settings.isShowBackgroundLines()) {
			gridPaint.setColor(Color.parseColor("#"
					+ settings.getBackgroundLines()));
			gridPaint.setStrokeWidth(tickUnit * 1.0f);
			// The alpha is set after setColor because setColor also replaces the alpha; this order
			// keeps the grid faint.
			gridPaint.setAlpha(30);
			// x is an int, so += unit truncates each step; lines are one unit apart, starting at
			// the edge and not at the centre.
			for (int x = 0; x < width; x += unit) {
				canvas.drawLine(x, 0, x, height, gridPaint);
			}
			for (int y = 0; y < height; y += unit) {
				canvas.drawLine(0, y, width, y, gridPaint);
			}
		}

		
		// BORDER CIRCLE 
          tickPaint.setStrokeWidth(tickUnit*1.5f);
          tickPaint.setColor(Color.parseColor("#"+ settings.getTheme()));
          // Ring radius is half a unit inside the dial edge.
          canvas.drawCircle(centerX, centerY, (float) (radius-0.5*unit), tickPaint);
		
		
		// OUTER TICKS
		tickPaint.setStrokeWidth(tickUnit * 5.0f);
		for (int i = 0; i < 60; i++) {
			// i = 0..59 gives 6-degree steps. Sine drives x and cosine drives y, so i = 0 points
			// straight down and i = 15 points right.
			angle = (float) (Math.PI * 2 * (i / (float) 60));
			
			// Each tick runs radially from 2 units to 1 unit inside the radius.
			startX = (float) (centerX + Math.sin(angle) * (radius - unit * 2.0f));
			startY = (float) (centerY + Math.cos(angle) * (radius - unit * 2.0f));
			
			endX = (float) (centerX + Math.sin(angle) * (radius - unit * 1.0f));
			endY = (float) (centerY + Math.cos(angle) * (radius - unit * 1.0f));
			
			// Set inside the loop, but it only needs to be reset to 255 before the solid arc.
			tickPaint.setAlpha(150);
			canvas.drawLine(startX,startY,endX,endY, tickPaint);
		}
		
		
		//DRAWING ROTATING ARC 
		tickPaint.setAlpha(255);
		tickPaint.setStrokeWidth(tickUnit * 16.0f);
		arcPaint.setStrokeWidth(tickUnit * 16.0f);
		arcPaint.setAlpha(255);
		// Square bounds for an arc 3 units inside the radius, centred on the canvas.
		arcBounds.set(centerX - (radius - unit * 3.0f), centerY
				- (radius - unit * 3.0f), centerX
				+ (radius - unit * 3.0f), centerY
				+ (radius - unit * 3.0f));
		arcPaint.setColor(Color.parseColor("#"
				+ settings.getArcColor()));
		// drawArc takes degrees clockwise from 3 o'clock. arcStartAngle moves 1 degree per frame
		// and wraps at 360.
		canvas.drawArc(arcBounds, arcStartAngle, 200, false, arcPaint);
		arcStartAngle += 1;
		if (arcStartAngle >= 360) {
			arcStartAngle = 0;
		}

		
		// ROTATING DOTTED ARC
		tickPaint.setStrokeWidth(tickUnit * 2.5f);
		dottedArcPaint.setStrokeWidth(tickUnit * 2.5f);
		dottedArcPaint.setColor(Color.parseColor("#"
				+ settings.getDottedArcColor()));
		arcBounds.set(centerX - (radius - unit * 4.0f), centerY
				- (radius - unit * 4.0f), centerX
				+ (radius - unit * 4.0f), centerY
				+ (radius - unit * 4.0f));
		// One 70-degree dash, followed by five 2-degree dots spaced 10 degrees apart, starting 100
		// degrees after the dash begins.
		canvas.drawArc(arcBounds, dottedArcStartAngle, 70, false, dottedArcPaint);
		canvas.drawArc(arcBounds, dottedArcStartAngle + 100, 2, false, dottedArcPaint);
		canvas.drawArc(arcBounds, dottedArcStartAngle + 110, 2, false, dottedArcPaint);
		canvas.drawArc(arcBounds, dottedArcStartAngle + 120, 2, false, dottedArcPaint);
		canvas.drawArc(arcBounds, dottedArcStartAngle + 130, 2, false, dottedArcPaint);
		canvas.drawArc(arcBounds, dottedArcStartAngle + 140, 2, false, dottedArcPaint);
		dottedArcStartAngle -= 1;
		if (dottedArcStartAngle <= 0)
			dottedArcStartAngle = 360;


		
		// SMALL TICKS 
		tickPaint.setStrokeWidth(tickUnit * 1.0f);
		arcPaint.setStrokeWidth(tickUnit * 1.0f);
		// Applied after arcPaint's colour was set, so this 180 alpha is the one used for the
		// dimmer small ticks.
		arcPaint.setAlpha(180);

		arcPaint.setStrokeWidth(tickUnit * 1.0f);
		// Whole seconds since the epoch; only its parity is used below.
		long time = System.currentTimeMillis() / 1000L;
		int second = (int) (time % 60);
		for (int i = 0; i < 60; i++) {
			angle = (float) (Math.PI * 2 * (i / (float) 60));
			
			startX = (float) (centerX + Math.sin(angle) * (radius - unit * 5.2));
			startY = (float) (centerY + Math.cos(angle) * (radius - unit * 5.2));
			
			endX = (float) (centerX + Math.sin(angle) * (radius - unit * 4.2));
			endY = (float) (centerY + Math.cos(angle) * (radius - unit * 4.2));
			
			// In even seconds, even-numbered ticks use the theme paint and odd ones use the arc
			// paint; odd seconds swap them, so the ring blinks once per second.
			if (second % 2 == 0) {
				if (i % 2 == 0) {
					canvas.drawLine(startX,startY,endX,endY, tickPaint);
				} else {
					canvas.drawLine(startX,startY,endX,endY, arcPaint);
				}
			} else {
				if (i % 2 != 0) {
					canvas.drawLine(startX,startY,endX,endY, tickPaint);
				} else {
					canvas.drawLine(startX,startY,endX,endY, arcPaint);
				}
			}
		}

		//INNER CIRCLE 
        tickPaint.setStrokeWidth(tickUnit*7.0f);
        // tickPaint still holds the theme colour set for the border ring, so the inner ring
        // matches it.
        canvas.drawCircle(centerX, centerY, radius-6*unit, tickPaint);
	}

}
