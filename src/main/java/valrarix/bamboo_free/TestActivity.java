/*
 * Test screen that shows the live render view in a normal activity, with five buttons standing in
 * for home screen swipes and one that opens WallpaperSettings. onCreate reads the shared
 * preferences and wires the button listeners. The render view is built on the first onResume, and
 * later resumes and pauses are only forwarded to it. Button clicks and touches both reach the same
 * renderer through renderSurfaceView, so they depend on onResume having already created it.
 */
package valrarix.bamboo_free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/// this class contains a render view plus buttons that simulate home screen scrolling
public class TestActivity extends Activity {

	SharedPreferences prefs;
	RenderSurfaceView renderSurfaceView;
	ButtonSettingsListener settingsListener;
	ButtonHomeSimListener homeSimListener;
	/**
	 * Background names that may be stored under "pref_background"; bgCurrent is an index into this
	 * array.
	 */
	final static String[] bgList = { "bg1", "bg2", "bg3" };
	/**
	 * Stays 0 when the stored name matches no entry in bgList.
	 */
	int bgCurrent = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
    
		super.onCreate(savedInstanceState);
    
		setContentView(R.layout.testactivitylayout);
    
    	// Mode 0 is private access; the file name matches the one WallpaperSettings binds to, so
    	// values saved there are read here.
    	prefs = getSharedPreferences(VersionDefinition.SHARED_PREFS_NAME, 0);
    	setInitialPrefs();
         
        homeSimListener = new ButtonHomeSimListener();
        
        // each button jumps to a simulated home screen offset
        Button button1 = findViewById(R.id.button_1);
        button1.setOnClickListener(homeSimListener);
        Button button2 = findViewById(R.id.button_2);
        button2.setOnClickListener(homeSimListener);
        Button button3 = findViewById(R.id.button_3);
        button3.setOnClickListener(homeSimListener);
        Button button4 = findViewById(R.id.button_4);
        button4.setOnClickListener(homeSimListener);
        Button button5 = findViewById(R.id.button_5);
        button5.setOnClickListener(homeSimListener);


        settingsListener = new ButtonSettingsListener();
        Button buttonSettings = findViewById(R.id.button_settings);
        buttonSettings.setOnClickListener(settingsListener);
        
    }
    
    
	public void onResume()
	{
		super.onResume();

		// The view is created and added to the layout only once; creating it again would add a
		// second surface to the same layout.
		if(renderSurfaceView == null)
		{
			LinearLayout gamelayout = findViewById(R.id.gamesurfaceview);
			renderSurfaceView = new RenderSurfaceView(this, null);
			gamelayout.addView(renderSurfaceView);
		}
		else
		{
			renderSurfaceView.onResume();
		}
	}

	public void onPause()
	{
		super.onPause();
		
		// Assumes renderSurfaceView is set, which holds because onResume always runs before
		// onPause.
		renderSurfaceView.onPause();
	}

	
	public void setInitialPrefs()
	{
		// Falls back to "bg1" when the key is missing; a stored "bg3" gives bgCurrent 2 in the
		// loop below, and the compare is exact and case sensitive.
		String bgStarting = prefs.getString("pref_background", "bg1");

		for(int i = 0; i < bgList.length; i++)
		{
			if( bgList[i].contentEquals(bgStarting))
			{
				bgCurrent = i;
				break;
			}
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			Log.v(VersionDefinition.TAG, "Aquarium Settings exiting!");
			finish();
			break;
		default:
			super.onKeyDown(keyCode, msg);
			break;
		}
		
		// Every key is reported as handled, including keys that were passed on to super.
		return(true);
	}
	

	
	public boolean onTouchEvent(MotionEvent event) 
	{   
		super.onTouchEvent(event);

		if(event == null)  // important! don't crash!
			return true;


		// Any exception ends the handler with false, for example a null renderer chain before the
		// view exists or an interrupted sleep.
		try {
			renderSurfaceView.gameRenderer.renderer.setTouchPos(event.getX(), event.getY());
			// Blocks the UI thread for about 33 ms after each touch, roughly one frame at 30 fps.
			Thread.sleep(33);
		} catch (Exception e) {

			e.printStackTrace();
			return false;
		}

		return true;
	}


	/**
	 * The five offsets are evenly spaced 0.225 apart from 0.05 to 0.95, so button 3 gives 0.5, the
	 * middle screen.
	 */
	private class ButtonHomeSimListener implements
	View.OnClickListener 
	{
		public void onClick(View v)
		{
			switch(v.getId())
			{
			case R.id.button_1:
				renderSurfaceView.gameRenderer.renderer.updateOffset(0.05f);
				break;
			case R.id.button_2:
				renderSurfaceView.gameRenderer.renderer.updateOffset(0.275f);
				break;
			case R.id.button_3:
				renderSurfaceView.gameRenderer.renderer.updateOffset(0.5f);
				break;
			case R.id.button_4:
				renderSurfaceView.gameRenderer.renderer.updateOffset(0.725f);
				break;
			case R.id.button_5:
				renderSurfaceView.gameRenderer.renderer.updateOffset(0.95f);
				break;

			default:
				break;
			}

		}

	}


	// launch the wallpaper settings
	private class ButtonSettingsListener implements
	View.OnClickListener 
	{
		public void onClick(View v)
		{
			Intent settingsActivity = new Intent(TestActivity.this,
			        WallpaperSettings.class);
            startActivity(settingsActivity);

		}
	}


	
	
}
