/*
 * Shares one java.util.Random among all callers, so every floatRange call draws from a single
 * sequence.
 */
package valrarix._engine;

import java.util.Random;

/**
 * One random source for the whole engine.
 */
public class GlobalRand
{
	static final Random rand = new Random();

	// a uniform float in [min, max)
	public static float floatRange(float min, float max)
	{
		return min + rand.nextFloat() * (max - min);
	}
}
