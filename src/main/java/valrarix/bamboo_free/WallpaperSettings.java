/*
 * Preference screen loaded from the settings XML and stored in the shared "WallpaperPrefs" file.
 * onCreate gives each of seven color preferences a PrefButtonColorListener with its default color
 * string from resources. It gives the "pref_defaultcolors" entry a listener that writes all seven
 * defaults back in one edit. The key to default resource pairs are listed separately in onCreate
 * and in PrefDefaultColorsListener, so both lists must be changed together.
 */
package valrarix.bamboo_free;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.Preference;

import valrarix._engine.BaseWallpaperSettingsActivity;

public class WallpaperSettings extends BaseWallpaperSettingsActivity {

	Context context;

	/**
	 * Listeners are kept in fields, one per preference that is given a click listener.
	 */
	PrefDefaultColorsListener defaultColorsListener;
	PrefButtonColorListener lightColorListener;
	PrefButtonColorListener tod1ColorListener;
	PrefButtonColorListener tod2ColorListener;
	PrefButtonColorListener tod3ColorListener;
	PrefButtonColorListener tod4ColorListener;
	PrefButtonColorListener fogColorListener;
	PrefButtonColorListener particleColorListener;

	@Override
	protected void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		
		// Must come before addPreferencesFromResource so that the inflated preferences read and
		// write WallpaperPrefs instead of the default preference file.
		getPreferenceManager().setSharedPreferencesName(VersionDefinition.SHARED_PREFS_NAME);
		
		addPreferencesFromResource(R.xml.settings);

		// Stores this activity itself as the context.
		context = this;

		Resources res = getResources();

		Preference pref;

		// findPreference returns null for a key that is not in the settings XML, and the next call
		// would then throw, so every key used here must exist there.
		pref  = getPreferenceScreen().findPreference("pref_fogcolor");
		// The listener gets the fog color default from resources.
		fogColorListener = new PrefButtonColorListener(res.getString(R.string.DEFAULT_FOG_COLOR)); 
		pref.setOnPreferenceClickListener(fogColorListener);

		pref  = getPreferenceScreen().findPreference("pref_lightcolor"); 
		lightColorListener = new PrefButtonColorListener(res.getString(R.string.DEFAULT_LIGHT_COLOR));  
		pref.setOnPreferenceClickListener(lightColorListener);  

		pref  = getPreferenceScreen().findPreference("pref_particlecolor"); 
		particleColorListener = new PrefButtonColorListener(res.getString(R.string.DEFAULT_PARTICLE_COLOR)); 
		pref.setOnPreferenceClickListener(particleColorListener);
		
		pref  = getPreferenceScreen().findPreference("pref_lightcolor1");
		tod1ColorListener = new PrefButtonColorListener(res.getString(R.string.DEFAULT_TOD1_COLOR)); 
		pref.setOnPreferenceClickListener(tod1ColorListener);               
		
		pref  = getPreferenceScreen().findPreference("pref_lightcolor2");  
		tod2ColorListener = new PrefButtonColorListener(res.getString(R.string.DEFAULT_TOD2_COLOR)); 
		pref.setOnPreferenceClickListener(tod2ColorListener);   

		pref  = getPreferenceScreen().findPreference("pref_lightcolor3"); 
		tod3ColorListener = new PrefButtonColorListener(res.getString(R.string.DEFAULT_TOD3_COLOR)); 
		pref.setOnPreferenceClickListener(tod3ColorListener);

		pref  = getPreferenceScreen().findPreference("pref_lightcolor4"); 
		tod4ColorListener = new PrefButtonColorListener(res.getString(R.string.DEFAULT_TOD4_COLOR));  
		pref.setOnPreferenceClickListener(tod4ColorListener);


		// This entry has no color of its own; clicking it restores every color listed in the
		// listener below.
		pref  = getPreferenceScreen().findPreference("pref_defaultcolors");   
		defaultColorsListener = new PrefDefaultColorsListener();
		pref.setOnPreferenceClickListener(defaultColorsListener);
	}

	@Override
	protected void onResume()
	{
		super.onResume();


	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}


	// resets every color preference to its default
	private class PrefDefaultColorsListener implements
	Preference.OnPreferenceClickListener 
	{

		public boolean onPreferenceClick(Preference preference) 
		{
			Resources res = getResources();

			// Gives the file the manager was bound to, WallpaperPrefs, which is the file
			// TestActivity reads.
			SharedPreferences prefs = preference.getSharedPreferences();

			SharedPreferences.Editor editor = prefs.edit();
			
			// Each key is paired with the same default resource as in onCreate, for example
			// "pref_fogcolor" with DEFAULT_FOG_COLOR.
			editor.putString("pref_fogcolor", res.getString(R.string.DEFAULT_FOG_COLOR));
			editor.putString("pref_lightcolor", res.getString(R.string.DEFAULT_LIGHT_COLOR));
			editor.putString("pref_particlecolor", res.getString(R.string.DEFAULT_PARTICLE_COLOR));
			
			editor.putString("pref_lightcolor1", res.getString(R.string.DEFAULT_TOD1_COLOR));
			editor.putString("pref_lightcolor2", res.getString(R.string.DEFAULT_TOD2_COLOR));
			editor.putString("pref_lightcolor3", res.getString(R.string.DEFAULT_TOD3_COLOR));
			editor.putString("pref_lightcolor4", res.getString(R.string.DEFAULT_TOD4_COLOR));

			// All seven values are written together in one synchronous commit.
			editor.commit();


			// True reports the click as handled.
			return true;
		}


	}
}
