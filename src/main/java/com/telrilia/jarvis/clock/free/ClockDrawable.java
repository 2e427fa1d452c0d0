/*
 * Draws the text layer of the wallpaper: an optional date line above the dial, the time scaled to
 * fit inside the dial, and an optional name line below it. Colours and on/off flags come from
 * PreferenceStore on every draw, so settings changes appear on the next frame. The two formatters
 * change only when updateDateFormat or updateTimeFormat is called, which LiveEngine does when the
 * engine is built and each time the wallpaper becomes visible. It is drawn after DialDrawable on
 * the same canvas, because the dial first paints the whole canvas black.
 */
package com.telrilia.jarvis.clock.free;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ClockDrawable extends Drawable {

	private Context context;
	private PreferenceStore settings;
	/**
	 * Scratch rectangle reused by each text block to measure its string before drawing it.
	 */
	private Rect textBounds;

	private TextPaint timePaint;
	private TextPaint datePaint;
	private TextPaint namePaint;
	private SimpleDateFormat dateFormat;
	private SimpleDateFormat timeFormat;
	private String timeText;
	private String dateText;
	private int width;
	private int height;
	private int radius;
	private float unit;

	public ClockDrawable(Context context, Typeface tf) {
		this.context = context;
		this.settings = new PreferenceStore(this.context);

		textBounds = new Rect();

		datePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		datePaint.setStyle(Paint.Style.STROKE);
		datePaint.setTextSize(60);
		datePaint.setTypeface(tf);

		timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		timePaint.setStyle(Paint.Style.STROKE);
		timePaint.setTextSize(50);
		timePaint.setTypeface(tf);

		namePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		namePaint.setStyle(Paint.Style.STROKE);
		namePaint.setTextSize(60);
		namePaint.setTypeface(tf);

		// Placeholder formats; LiveEngine calls both update methods right after construction, so
		// these patterns are replaced before the first frame.
		dateFormat = new SimpleDateFormat("EEEE,MMMM dd yyyy");
		timeFormat = new SimpleDateFormat("HH:mm:ss");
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

	public void updateTimeFormat() {
		// A true setting gives 12-hour time with an AM/PM marker; false gives 24-hour time.
		if (settings.isHourFormat()) {
			timeFormat = new SimpleDateFormat("hh:mm:ss a");

		} else {
			timeFormat = new SimpleDateFormat("HH:mm:ss");
		}

	}

	public void updateDateFormat() {
		// Values 1 to 6 each pick a pattern; any other value keeps the formatter already in place.
		if (settings.getDateFormatValue() == 1) {
			dateFormat = new SimpleDateFormat("EEEE , MMM dd yyyy");
		} else if (settings.getDateFormatValue() == 2) {
			dateFormat = new SimpleDateFormat("MMM dd yyyy , EEEE");
		} else if (settings.getDateFormatValue() == 3) {
			dateFormat = new SimpleDateFormat("EEEE , MMM dd");
		} else if (settings.getDateFormatValue() == 4) {
			dateFormat = new SimpleDateFormat("MMM dd , EEEE");
		} else if (settings.getDateFormatValue() == 5) {
			dateFormat = new SimpleDateFormat("MMM dd");
		} else if (settings.getDateFormatValue() == 6) {
			dateFormat = new SimpleDateFormat("MMM dd yyyy");
		}

	}

	@Override
	public void draw(Canvas canvas) {

		dateText = dateFormat.format(new Date()).toUpperCase(Locale.getDefault());

		width = canvas.getWidth();
		height = canvas.getHeight();

		// Radius of the largest centred circle; on a 1080x1920 canvas it is 540, and the integer
		// division makes unit 54.
		radius = Math.min(width, height) / 2;

		unit = radius / 10;

		if (settings.isDate()) {
			datePaint.setAlpha(255);
			datePaint.getTextBounds(dateText, 0, dateText.length(), textBounds);
			// Stored colours have no leading hash, so one is added before parsing.
			datePaint.setColor(Color.parseColor("#" + settings.getDateColor()));
			// The baseline sits half a canvas width above the centre, at the top edge of the dial;
			// for 1080x1920 that is 960 - 540 - h/2.
			canvas.drawText(dateText,
					canvas.getWidth() / 2 - textBounds.width() / 2,
					(canvas.getHeight() / 2)
							- (canvas.getWidth() / 2)
							- (textBounds.height() / 2),
					datePaint);
		}

		timeText = timeFormat.format(new Date()).toUpperCase(Locale.getDefault());
		// scale the time text so that it spans the desired width
		float desiredWidth = radius - 4 * unit;
		timePaint.setTextSize(48f);
		Rect bounds = new Rect();
		timePaint.getTextBounds(timeText, 0, timeText.length(), bounds);
		timePaint.setTextSize(48f * desiredWidth / bounds.width());
		timePaint.getTextBounds(timeText, 0, timeText.length(), textBounds);
		timePaint.setColor(Color.parseColor("#" + settings.getTimeColor()));
		// Adding half the text height to the centre line centres the glyph bounds vertically on
		// the canvas.
		canvas.drawText(timeText,
				canvas.getWidth() / 2 - textBounds.width() / 2,
				canvas.getHeight() / 2 + textBounds.height() / 2, timePaint);

		if (settings.isShowName()) {
			String clockName = settings.getClockName().toUpperCase(Locale.getDefault());
			namePaint.getTextBounds(clockName, 0, clockName.length(), textBounds);
			namePaint.setColor(Color.parseColor("#" + settings.getNameColor()));
			// Mirrors the date: the name goes half a width below the centre, plus 1.5 text heights
			// so it clears the dial edge.
			canvas.drawText(clockName,
					canvas.getWidth() / 2 - textBounds.width() / 2,
					canvas.getHeight() / 2 + canvas.getWidth() / 2 + 1.5f
							* textBounds.height(), namePaint);
		}

	}

}
