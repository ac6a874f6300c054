/*
 * Computes today's sunrise and sunset, derives the four phase key times from them and, for a given
 * minute of the day, finds the current phase, the next one and the blend between them.
 * calculateTimeTable has to run before update for the times to fit the place; until then sunrise
 * 360 and sunset 1080 give key times 360, 720, 1080 and 1440.
 */
package valrarix.skymanager;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The four phases of the day, in the order of pref_lightcolor1..4 (indices 0..3):
 *   0 dawn, at sunrise
 *   1 day, at solar noon, halfway between sunrise and sunset
 *   2 dusk, at sunset
 *   3 night, halfway between sunset and the next sunrise
 * Between the key times of two phases the scene blends from the one to the next.
 * Times are minutes of the local clock, 0..1440.
 */
public class TimeOfDay
{
	static final int DAY = 1440;

	int sunrise = 360;
	int sunset = 1080;
	int[] phaseTimes = new int[4];
	private int mainIndex = 0;
	private int blendIndex = 1;
	private float blendAmount = 0.0f;

	public TimeOfDay()
	{
		setPhases();
	}

	/**
	 * Today's sunrise and sunset at the place, by NOAA's solar equations. Where the sun doesn't
	 * rise that day both fall at noon; where it doesn't set they lie half a day either side.
	 */
	public void calculateTimeTable(double latitude, double longitude)
	{
		Calendar now = Calendar.getInstance();
		double gamma = 2.0 * Math.PI / 365.0 * (now.get(Calendar.DAY_OF_YEAR) - 0.5);
		double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(gamma) - 0.032077 * Math.sin(gamma)
				- 0.014615 * Math.cos(2 * gamma) - 0.040849 * Math.sin(2 * gamma));
		double decl = 0.006918 - 0.399912 * Math.cos(gamma) + 0.070257 * Math.sin(gamma)
				- 0.006758 * Math.cos(2 * gamma) + 0.000907 * Math.sin(2 * gamma)
				- 0.002697 * Math.cos(3 * gamma) + 0.00148 * Math.sin(3 * gamma);
		double lat = Math.toRadians(latitude);
		double cosHourAngle = Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(decl))
				- Math.tan(lat) * Math.tan(decl);
		double hourAngle = Math.toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, cosHourAngle))));

		double zoneMinutes = TimeZone.getDefault().getOffset(now.getTimeInMillis()) / 60000.0;
		// With the fallback longitude and no daylight saving, the two zone terms cancel, e.g.
		// UTC+1 gives longitude 15 and 720 - 60 - eqTime + 60, leaving noon at 720 minus the
		// equation of time.
		double noon = 720.0 - 4.0 * longitude - eqTime + zoneMinutes;
		sunrise = (int)Math.round(noon - 4.0 * hourAngle);
		sunset = (int)Math.round(noon + 4.0 * hourAngle);
		setPhases();
	}

	private void setPhases()
	{
		phaseTimes[0] = sunrise;
		phaseTimes[1] = (sunrise + sunset) / 2;
		phaseTimes[2] = sunset;
		// The night key time is the midpoint to the next day's sunrise, e.g. (1080 + 360 + 1440) /
		// 2 = 1440; integer division drops half minutes.
		phaseTimes[3] = (sunset + sunrise + DAY) / 2;
	}

	/**
	 * The phase whose key time was passed last, the next one, and how far the clock is on the way
	 * between them; without blend the amount stays 0.
	 */
	public void update(int minutes, boolean blend)
	{
		for(int i = 0; i < 4; i++)
		{
			int next = (i + 1) % 4;
			int length = (i == 3) ? phaseTimes[0] + DAY - phaseTimes[3] : phaseTimes[next] - phaseTimes[i];
			// floorMod wraps times past midnight, e.g. minute 900 with the default times lies 180
			// of 360 minutes after day, so day blends to dusk at 0.5, and minute 100 lies 100
			// after night's 1440.
			int since = Math.floorMod(minutes - phaseTimes[i], DAY);
			if(since < length)
			{
				mainIndex = i;
				blendIndex = next;
				blendAmount = blend ? (float)since / length : 0.0f;
				return;
			}
		}
	}

	public int getMainIndex()
	{
		return mainIndex;
	}

	public int getBlendIndex()
	{
		return blendIndex;
	}

	public float getBlendAmount()
	{
		return blendAmount;
	}
}
