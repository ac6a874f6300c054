/*
 * Shows the how-to layout with a button that opens the system live-wallpaper chooser, a close
 * button and, in the free edition only, an upgrade link to the store page. Both fields are read
 * once, in onCreate.
 */
package valrarix._engine;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Tells how to set the wallpaper and opens the live-wallpaper chooser. A subclass sets
 * FULL_VERSION_PACKAGE and IS_FREE_VERSION before calling onCreate; the free edition links to the
 * full one in the store.
 */
public class HowToActivity extends Activity implements View.OnClickListener
{
	protected String FULL_VERSION_PACKAGE;
	protected boolean IS_FREE_VERSION = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howto);

		findViewById(R.id.button_takeme).setOnClickListener(this);
		findViewById(R.id.button_close).setOnClickListener(this);
		View link = findViewById(R.id.upgrade_link);
		// GONE also takes the link out of the layout, so the full edition shows no gap; its
		// listener stays set, but a gone view receives no taps.
		link.setVisibility(IS_FREE_VERSION ? View.VISIBLE : View.GONE);
		link.setOnClickListener(this);
	}

	public void onClick(View v)
	{
		if(v.getId() == R.id.button_takeme)
			startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		else if(v.getId() == R.id.upgrade_link)
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + FULL_VERSION_PACKAGE)));
		else
			finish();
	}
}
