/*
 * Stand-in for the colour-picker preference library, which no registry serves here. Only the
 * members the project calls: the colour is typed as eight hex digits (AARRGGBB) in a dialog and
 * handed to the change listener as an Integer.
 */
package net.margaritov.preference.colorpicker;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class ColorPickerPreference extends DialogPreference {

	private EditText text;

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The colour as "#AARRGGBB". */
	public static String convertToARGB(int color) {
		return String.format("#%08X", color);
	}

	@Override
	protected View onCreateDialogView() {
		text = new EditText(getContext());
		text.setId(android.R.id.edit);
		text.setHint("AARRGGBB");
		return text;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		String hex = text.getText().toString().trim();
		if (positiveResult && hex.matches("[0-9A-Fa-f]{8}")) {
			callChangeListener(Integer.valueOf((int) Long.parseLong(hex, 16)));
		}
	}
}
