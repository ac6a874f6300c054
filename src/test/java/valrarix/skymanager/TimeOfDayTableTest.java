/*
 * Tests TimeOfDay directly, without Android. calculateTimeTable(latitude, longitude) fills
 * sunrise, sunset and phaseTimes. update(minute, flag) then picks the current phase, the phase it
 * blends toward and how far along it is. The tests treat the day as 1440 minutes and four phases
 * numbered 0 to 3, with phaseTimes[0] at dawn and [1] at noon.
 */
package valrarix.skymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeOfDayTableTest
{
	@Test
	public void farApartPlacesHaveDifferentSunrises()
	{
		TimeOfDay here = new TimeOfDay(), there = new TimeOfDay();
		here.calculateTimeTable(0.0, 0.0);
		there.calculateTimeTable(60.0, 90.0);
		// Comparing 60 N 90 E with 0, 0, the sunrises must differ by more than 60 in the units
		// sunrise is kept in.
		assertTrue(Math.abs(here.sunrise - there.sunrise) > 60);
		assertTrue(here.sunrise < here.sunset);
	}

	@Test
	public void blendRunsFromZeroToOneAcrossATransition()
	{
		TimeOfDay tod = new TimeOfDay();
		tod.calculateTimeTable(40.0, 0.0);
		int dawn = tod.phaseTimes[0], noon = tod.phaseTimes[1];

		tod.update(dawn, true);
		assertEquals(0, tod.getMainIndex());
		assertEquals(1, tod.getBlendIndex());
		assertEquals(0.0f, tod.getBlendAmount(), 0);
		// Halfway between dawn and noon the blend is 0.5, within 0.01, and a minute before noon it
		// is above 0.99.
		tod.update((dawn + noon) / 2, true);
		assertEquals(0.5f, tod.getBlendAmount(), 0.01f);
		tod.update(noon - 1, true);
		assertTrue(tod.getBlendAmount() > 0.99f);
		tod.update(noon, true);
		assertEquals(1, tod.getMainIndex());
		// With the flag false, the blend amount is 0 even in the middle of a transition.
		tod.update((dawn + noon) / 2, false);
		assertEquals(0.0f, tod.getBlendAmount(), 0);

		// just before dawn the night blends into it, across midnight
		tod.update(Math.floorMod(dawn - 1, 1440), true);
		assertEquals(3, tod.getMainIndex());
		assertEquals(0, tod.getBlendIndex());
	}

	@Test
	public void whereTheSunNeverRisesOrSetsEveryMinuteHasAPhase()
	{
		TimeOfDay equator = new TimeOfDay();
		equator.calculateTimeTable(0.0, 0.0);
		for(double latitude : new double[] { 89.0, -89.0 })
		{
			TimeOfDay tod = new TimeOfDay();
			tod.calculateTimeTable(latitude, 0.0);
			assertEquals(equator.phaseTimes[1], tod.phaseTimes[1], 1); // noon stays noon
			for(int minute = 0; minute < 1440; minute++)
			{
				tod.update(minute, true);
				// The blend index is always the phase after the main one, with 3 wrapping to 0,
				// and the amount stays in [0, 1).
				assertEquals((tod.getMainIndex() + 1) % 4, tod.getBlendIndex());
				assertTrue(tod.getBlendAmount() >= 0 && tod.getBlendAmount() < 1);
			}
		}
	}
}
