/*
 * Checks that, with the time-of-day preference on, the clear colour and lights follow the clock
 * and the device's last known location. clockAt sets the default time zone and a GPS fix so the
 * local clock reads a chosen hour and the sun stands a chosen number of degrees east. Each test
 * then builds Frames on those preferences and reads the first glClearColor of the last frame. The
 * default zone is JVM-wide, so it is restored after each test.
 */
package valrarix.bamboo_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import glstub.RecordingGL;
import valrarix._engine.Vector4;

@RunWith(RobolectricTestRunner.class)
public class TimeOfDayTest
{
	static final long HOUR = 3600000;
	Context context = RuntimeEnvironment.getApplication();
	TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone()
	{
		TimeZone.setDefault(zone);
	}

	// a zone whose clock reads localHour now, and a place on the equator whose sun is that many
	// degrees of longitude east of the zone's own
	void clockAt(int localHour, double degreesEast)
	{
		// The UTC offset that makes local time equal localHour now, folded into plus or minus 12
		// h. If it is 10:00 UTC and localHour is 12, this gives +2 h. If localHour is 0, floorMod
		// gives 14 h, which folds to -10 h.
		long offset = Math.floorMod(localHour * HOUR - System.currentTimeMillis() % (24 * HOUR), 24 * HOUR);
		offset = (offset > 12 * HOUR) ? offset - 24 * HOUR : offset;
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
		Location here = new Location(LocationManager.GPS_PROVIDER);
		// At 15 degrees of longitude per hour, this places the fix where the sun agrees with the
		// zone's clock, then shifts it by degreesEast. A shift of 180 turns local noon into
		// midnight there.
		here.setLongitude(offset / (double) HOUR * 15.0 + degreesEast);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	Vector4 clearColour(Frames frames)
	{
		RecordingGL.Call c = frames.lastFrame("glClearColor").get(0);
		return new Vector4(c.f(0), c.f(1), c.f(2), c.f(3));
	}

	void assertColour(int expected, Vector4 actual)
	{
		Vector4 e = new Vector4();
		// Only x, y and z are compared, each within 0.05, so alpha is not checked.
		e.set(context.getString(expected), 0, 1);
		assertEquals(e.x, actual.x, 0.05f);
		assertEquals(e.y, actual.y, 0.05f);
		assertEquals(e.z, actual.z, 0.05f);
	}

	Frames timeOfDayOn(boolean superFast)
	{
		// The preferences are committed before Frames is built, so the renderer starts with time
		// of day already on.
		context.getSharedPreferences("WallpaperPrefs", 0).edit().putBoolean("pref_usetimeofday", true)
				.putBoolean("pref_superfastday", superFast).commit();
		return new Frames(context);
	}

	@Test
	public void clearColourFollowsTheClock()
	{
		// Each row holds the clock hour, the degrees east of the zone and the expected colour:
		// noon gives TOD2 and midnight gives TOD4.
		int[][] cases = { { 12, 0, R.string.DEFAULT_TOD2_COLOR }, { 0, 0, R.string.DEFAULT_TOD4_COLOR },
				{ 12, 180, R.string.DEFAULT_TOD4_COLOR } }; // noon on the clock, midnight there
		for(int[] c : cases)
		{
			clockAt(c[0], c[1]);
			Frames frames = timeOfDayOn(false);
			frames.draw(1);
			assertColour(c[2], clearColour(frames));
		}
	}

	@Test
	public void withoutALocationTheSceneIsStillLit()
	{
		// No location is set here, so this test checks only that the scene is lit with full alpha
		// and four glLightfv calls, not which phase it is in.
		Frames frames = timeOfDayOn(false);
		frames.draw(1);
		Vector4 c = clearColour(frames);
		assertTrue(c.x > 0.1f && c.x <= 1 && c.y > 0.1f && c.z > 0.1f && c.a == 1);
		assertEquals(4, frames.lastFrame("glLightfv").size());
	}

	@Test
	public void superFastDayMovesThePhaseAsTimeRuns()
	{
		Frames frames = timeOfDayOn(true);
		frames.draw(1);
		Vector4 before = clearColour(frames);
		ShadowSystemClock.advanceBy(Duration.ofMillis(12 * 360)); // six hours of the fast day
		frames.draw(1);
		assertNotEquals(before.getWebColor(), clearColour(frames).getWebColor());
	}
}
