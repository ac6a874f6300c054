/*
 * Measures frame steps on SystemClock.uptimeMillis: reset starts the count, and updateTime, once
 * per frame, sets sTimeDelta and adds it to sTimeElapsed; waveSin reads the clock directly and
 * needs no instance.
 */
package valrarix._engine;

import android.os.SystemClock;

/**
 * Frame timing on the uptime clock.
 */
public class GlobalTime
{
	// a frame after a long pause counts as this many seconds at most, so nothing jumps
	static final float MAX_TIME_DELTA = 0.25f;

	public float sTimeDelta;   // seconds since the last update
	public float sTimeElapsed; // seconds since reset
	public long msTimeCurrent; // the clock at the last update, in ms

	public GlobalTime()
	{
		reset();
	}

	public void reset()
	{
		msTimeCurrent = SystemClock.uptimeMillis();
		sTimeDelta = 0.0f;
		sTimeElapsed = 0.0f;
	}

	public void updateTime()
	{
		long now = SystemClock.uptimeMillis();
		// E.g. 3000 ms since the last call yields 0.25, not 3.0; sTimeElapsed sums the capped
		// steps, so it can fall behind the clock.
		sTimeDelta = Math.min((now - msTimeCurrent) / 1000.0f, MAX_TIME_DELTA);
		sTimeElapsed += sTimeDelta;
		msTimeCurrent = now;
	}

	// base + amplitude * sin(2 pi (frequency * t + phase)), t in seconds on the clock
	public static float waveSin(float base, float amplitude, float phase, float frequency)
	{
		float t = SystemClock.uptimeMillis() / 1000.0f;
		return base + amplitude * (float)Math.sin(2.0 * Math.PI * (frequency * t + phase));
	}
}
