/*
 * Finds the newest last-known fix across all providers, enabled or not, skipping any that refuse
 * permission, and falls back to a position estimated from the time zone when none has a fix.
 */
package valrarix._engine;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.TimeZone;

public class Utility
{
	// used without a known location: a middle latitude, and the longitude that the time zone's
	// offset stands for, so that the sun keeps to the local clock
	static final double FALLBACK_LATITUDE = 45.0;

	/**
	 * {latitude, longitude} of the newest last-known location of any provider.
	 */
	public static double[] getLastGPS(Context context)
	{
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location newest = null;
		for(String provider : lm.getProviders(false))
		{
			try
			{
				Location l = lm.getLastKnownLocation(provider);
				if(l != null && (newest == null || l.getTime() > newest.getTime()))
					newest = l;
			}
			catch(SecurityException e)
			{
				// permission refused: no location from this provider
			}
		}
		if(newest == null)
			return new double[] { FALLBACK_LATITUDE, TimeZone.getDefault().getRawOffset() / 240000.0 };
		return new double[] { newest.getLatitude(), newest.getLongitude() };
	}
}
