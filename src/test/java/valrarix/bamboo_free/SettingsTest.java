/*
 * Exercises the WallpaperSettings preference screen built by Robolectric. It checks the keys
 * present, the colour picker dialog, row recycling in the list, the colour reset, and whether list
 * changes reach an IsolatedRenderer built on the same activity. Values are read and written in the
 * WallpaperPrefs file. The renderers are created before the changes, so each change must reach an
 * already built renderer.
 */
package valrarix.bamboo_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	/**
	 * COLOR_KEYS and COLOR_DEFAULTS pair by index: each key's reset value is the string resource
	 * at the same position.
	 */
	static final String[] COLOR_KEYS = { "pref_fogcolor", "pref_lightcolor", "pref_particlecolor",
			"pref_lightcolor1", "pref_lightcolor2", "pref_lightcolor3", "pref_lightcolor4" };
	static final int[] COLOR_DEFAULTS = { R.string.DEFAULT_FOG_COLOR, R.string.DEFAULT_LIGHT_COLOR,
			R.string.DEFAULT_PARTICLE_COLOR, R.string.DEFAULT_TOD1_COLOR, R.string.DEFAULT_TOD2_COLOR,
			R.string.DEFAULT_TOD3_COLOR, R.string.DEFAULT_TOD4_COLOR };

	WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
	SharedPreferences prefs = settings.getSharedPreferences("WallpaperPrefs", 0);

	Preference pref(String key)
	{
		return settings.findPreference(key);
	}

	/**
	 * Calls the click listener directly. A preference with no listener gives a
	 * NullPointerException, so pass only keys that have one.
	 */
	void click(String key)
	{
		Preference p = pref(key);
		p.getOnPreferenceClickListener().onPreferenceClick(p);
	}

	@Test
	public void screenHoldsEveryKeyAndTheUpsellEntry()
	{
		for(String key : COLOR_KEYS)
			assertNotNull(key, pref(key));
		for(String key : new String[] { "pref_defaultcolors", "pref_cameraspeed", "pref_fogdepth", "pref_fogstart",
				"pref_scenecomplexity", "pref_useparticles", "pref_usegodray", "pref_usemipmaps", "pref_usetimeofday",
				"pref_superfastday" })
			assertNotNull(key, pref(key));
		assertEquals(UpsellActivity.class.getName(), pref("pref_upsell").getIntent().getComponent().getClassName());
	}

	@Test
	public void pickedColourIsStoredAndReachesTheRendererAndCancelStoresNothing()
	{
		IsolatedRenderer renderer = new IsolatedRenderer(settings);
		click("pref_fogcolor");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.hue)).setProgress(240);
		((SeekBar) dialog.findViewById(R.id.saturation)).setProgress(100);
		((SeekBar) dialog.findViewById(R.id.value)).setProgress(50);
		// Hue 240, saturation 100 and value 50 is pure blue at half brightness; OK must store it.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click queued on the main thread before the
		// asserts read the results.
		shadowOf(Looper.getMainLooper()).idle();

		// Stored as four space-separated components with three decimals; the renderer reads the
		// third as z, so the order is x, y, z, a.
		assertEquals("0.000 0.000 0.502 1.000", prefs.getString("pref_fogcolor", null));
		assertEquals(0.502f, renderer.pref_fogColor.z, 0.001f);
		assertEquals(0.0f, renderer.pref_fogColor.x, 0.001f);

		click("pref_fogcolor");
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Reopening the picker starts from the stored colour, so value is back at 50.
		assertEquals(50, ((SeekBar) dialog.findViewById(R.id.value)).getProgress());
		((SeekBar) dialog.findViewById(R.id.value)).setProgress(100);
		// Cancel after moving value to 100 must leave the stored string unchanged.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0.000 0.000 0.502 1.000", prefs.getString("pref_fogcolor", null));
	}

	@Test
	public void aRecycledRowShowsItsOwnColourPreference()
	{
		ListAdapter rows = settings.getListView().getAdapter();
		View row = null;
		// Builds the light colour row, then passes that view back as convertView for the fog
		// colour row. The recycled row must show the fog colour's own label, not the old one.
		for(String key : new String[] { "pref_lightcolor", "pref_fogcolor" })
			for(int i = 0; i < rows.getCount(); i++)
				if(key.equals(((Preference) rows.getItem(i)).getKey()))
					row = rows.getView(i, row, settings.getListView());
		assertEquals(settings.getString(R.string.pref_fogcolor), ((TextView) row.findViewById(R.id.label_main)).getText().toString());
	}

	@Test
	public void resetColoursWritesEveryDefault()
	{
		SharedPreferences.Editor editor = prefs.edit();
		// Every colour is first set to zeros so that the reset has something to change.
		for(String key : COLOR_KEYS)
			editor.putString(key, "0 0 0 0");
		editor.commit();
		click("pref_defaultcolors");
		for(int i = 0; i < COLOR_KEYS.length; i++)
			assertEquals(settings.getString(COLOR_DEFAULTS[i]), prefs.getString(COLOR_KEYS[i], null));
	}

	@Test
	public void listChangesReachTheRenderer()
	{
		IsolatedRenderer renderer = new IsolatedRenderer(settings);
		((ListPreference) pref("pref_cameraspeed")).setValue("5");
		((ListPreference) pref("pref_scenecomplexity")).setValue("2");
		// List value 5 for camera speed must reach the renderer as 1.5, and complexity 2 must
		// leave two things in thingManagerBack.
		assertEquals(1.5f, renderer.pref_cameraSpeed, 0);
		assertEquals(2, renderer.thingManagerBack.count());
	}
}
