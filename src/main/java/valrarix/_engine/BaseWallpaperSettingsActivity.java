/*
 * Gives a settings screen a colour preference: a click opens a dialog with hue, saturation, value
 * and alpha bars, starting from the stored colour, and a swatch that follows the bars. The
 * listener keeps the bars of the dialog it opened last in its fields, and pickedColor reads them
 * both for the swatch and for the string that OK stores.
 */
package valrarix._engine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.SeekBar;

import java.util.Locale;

/**
 * Settings screen base with the colour dialog for colour preferences.
 */
public class BaseWallpaperSettingsActivity extends PreferenceActivity
{
	/**
	 * Opens the colour dialog on the colour stored under the clicked preference's key, or on the
	 * default; OK stores the picked colour there as "r g b a", Cancel stores nothing.
	 */
	public class PrefButtonColorListener implements Preference.OnPreferenceClickListener, SeekBar.OnSeekBarChangeListener
	{
		String defaultColor;
		View preview;
		SeekBar hue, saturation, value, alpha;

		public PrefButtonColorListener(String defaultColor)
		{
			this.defaultColor = defaultColor;
		}

		public boolean onPreferenceClick(final Preference preference)
		{
			final SharedPreferences prefs = preference.getSharedPreferences();
			Vector4 color = new Vector4();
			// Loading the default first means a missing or malformed stored string still leaves a
			// usable colour, since Vector4.set ignores strings it can't parse.
			color.set(defaultColor, 0, 1.0f);
			color.set(prefs.getString(preference.getKey(), defaultColor), 0, 1.0f);
			int argb = color.getWebColor();
			float[] hsv = new float[3];
			Color.colorToHSV(argb, hsv);

			View view = getLayoutInflater().inflate(R.layout.color_picker, null);
			preview = view.findViewById(R.id.preview);
			hue = view.findViewById(R.id.hue);
			saturation = view.findViewById(R.id.saturation);
			value = view.findViewById(R.id.value);
			alpha = view.findViewById(R.id.alpha);
			// The bars hold degrees, percent and a 0..255 alpha, e.g. a stored "1.000 0.000 0.000
			// 1.000" gives 0, 100, 100 and 255; listeners are attached only afterwards, so the
			// swatch is painted once below.
			hue.setProgress(Math.round(hsv[0]));
			saturation.setProgress(Math.round(hsv[1] * 100));
			value.setProgress(Math.round(hsv[2] * 100));
			alpha.setProgress(Color.alpha(argb));
			for(SeekBar bar : new SeekBar[] { hue, saturation, value, alpha })
				bar.setOnSeekBarChangeListener(this);
			preview.setBackgroundColor(pickedColor());

			new AlertDialog.Builder(BaseWallpaperSettingsActivity.this)
				.setTitle(R.string.color_dialog_title)
				.setView(view)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						int c = pickedColor();
						// Locale.US keeps a decimal point, which Float.parseFloat in Vector4.set
						// needs when the colour is read back; each component keeps three decimals.
						prefs.edit().putString(preference.getKey(), String.format(Locale.US, "%.3f %.3f %.3f %.3f",
								Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f, Color.alpha(c) / 255f)).commit();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
			return true;
		}

		int pickedColor()
		{
			return Color.HSVToColor(alpha.getProgress(),
					new float[] { hue.getProgress(), saturation.getProgress() / 100f, value.getProgress() / 100f });
		}

		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			preview.setBackgroundColor(pickedColor());
		}

		public void onStartTrackingTouch(SeekBar seekBar)
		{
		}

		public void onStopTrackingTouch(SeekBar seekBar)
		{
		}
	}
}
