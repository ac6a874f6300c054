/*
 * Drives the app's activities under Robolectric: TestActivity's buttons, the how-to screen and the
 * upsell screen. It clicks views and reads the intents each click starts. TestActivity's
 * GameRenderer gets a RecordingGL context by hand because no GL thread draws here. After each
 * button it is advanced 100 frames of 33 ms so the camera can settle.
 */
package valrarix.bamboo_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import glstub.RecordingGL;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	/**
	 * Returns the next intent the activity started, or null if none. Robolectric removes it from
	 * its queue, so each intent is seen once.
	 */
	static Intent clickFor(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void testActivityButtonsMoveTheCameraAndOpenSettings()
	{
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		RenderSurfaceView.GameRenderer game = activity.renderSurfaceView.gameRenderer;
		GL10 gl = new RecordingGL().gl;
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, 480, 800);
		// Buttons 1, 3 and 5 must each leave the camera at the x of the same index, within 0.05,
		// after about 3.3 s of clock.
		int[] buttons = { R.id.button_1, R.id.button_3, R.id.button_5 };
		float[] cameraX = { -4.5f, 0.0f, 4.5f };
		for(int i = 0; i < 3; i++)
		{
			activity.findViewById(buttons[i]).performClick();
			for(int f = 0; f < 100; f++)
			{
				ShadowSystemClock.advanceBy(Duration.ofMillis(33));
				game.onDrawFrame(gl);
			}
			assertEquals(cameraX[i], game.renderer.cameraPos.x, 0.05f);
		}

		assertEquals(WallpaperSettings.class.getName(), clickFor(activity, R.id.button_settings).getComponent().getClassName());
		// The back key must finish the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void howToOpensTheChooserAndLinksTheFullEdition()
	{
		HowToActivity activity = Robolectric.buildActivity(HowToActivity.class).setup().get();
		// The take-me button must open the system's live wallpaper chooser.
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, clickFor(activity, R.id.button_takeme).getAction());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.upgrade_link).getVisibility());
		// The link opens the full edition's store page through a market: URI, the same one the
		// upsell button uses.
		assertEquals("market://details?id=valrarix.bamboo", clickFor(activity, R.id.upgrade_link).getDataString());
		// Only the close button's effect on finishing is checked; whatever intent it starts is
		// ignored.
		clickFor(activity, R.id.button_close);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void upsellShowsItsTextsAndOpensTheStore()
	{
		UpsellActivity activity = Robolectric.buildActivity(UpsellActivity.class).setup().get();
		int[] views = { R.id.upsell_desc, R.id.upsell_bullet1, R.id.upsell_bullet2, R.id.upsell_bullet3,
				R.id.upsell_bullet4, R.id.upsell_bullet5 };
		int[] texts = { R.string.upsell_text1, R.string.upsell_text2, R.string.upsell_text3, R.string.upsell_text4,
				R.string.upsell_text5, R.string.upsell_text6 };
		// The views and strings pair by index; each view must show its string exactly.
		for(int i = 0; i < views.length; i++)
			assertEquals(activity.getString(texts[i]), ((TextView) activity.findViewById(views[i])).getText().toString());
		assertEquals("market://details?id=valrarix.bamboo", clickFor(activity, R.id.button_upgrade).getDataString());
		clickFor(activity, R.id.button_close);
		assertTrue(activity.isFinishing());
	}
}
