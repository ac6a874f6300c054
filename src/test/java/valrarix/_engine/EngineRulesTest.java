/*
 * Checks engine rules on plain values under Robolectric, which supplies android.graphics.Color for
 * Vector4: the back-to-front sort, the view-angle test, particle motion and expiry, colour string
 * parsing and animation stepping.
 */
package valrarix._engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest
{
	static Thing thing(float x, float y, float visWidth)
	{
		Thing t = new Thing();
		t.origin.set(x, y, 0);
		t.vis_width = visWidth;
		return t;
	}

	@Test
	public void sortByYPutsTheFarthestFirst()
	{
		ThingManager manager = new ThingManager();
		for(float y : new float[] { 3, 12, -1, 7 })
			manager.add(thing(0, y, 0));
		manager.sortByY();
		assertEquals(12, manager.things.get(0).origin.y, 0);
		assertEquals(7, manager.things.get(1).origin.y, 0);
		assertEquals(-1, manager.things.get(3).origin.y, 0);
	}

	@Test
	public void visibilityEdgeIsHalfTheViewAngleWidenedByVisWidth()
	{
		ThingManager manager = new ThingManager();
		// Camera at the origin looking along +y with a 20 degree view puts the edge 10 degrees
		// off; 0.05 either side lands just in or out, the widened thing about 12.8 degrees off
		// gains 5.6 degrees from vis_width 1 at distance 10.25, and the thing behind is 180 off.
		float edge = (float) Math.tan(Math.toRadians(10)) * 10; // 10 degrees off at 10 ahead
		Thing inside = thing(edge - 0.05f, 10, 0), outside = thing(edge + 0.05f, 10, 0);
		Thing widened = thing(edge + 0.5f, 10, 1.0f), behind = thing(0, -10, 5.0f);
		for(Thing t : new Thing[] { inside, outside, widened, behind })
			manager.add(t);
		manager.updateVisibility(new Vector3(0, 0, 0), new Vector3(0, 1, 0).angleZ(), 20.0f);
		assertTrue(inside.visible && widened.visible);
		assertFalse(outside.visible || behind.visible);

		// headings either side of 180 degrees are close, not a turn apart
		Thing across = thing(-10, -0.5f, 0);
		manager.add(across);
		manager.updateVisibility(new Vector3(0, 0, 0), new Vector3(-1, 0.05f, 0).angleZ(), 20.0f);
		assertTrue(across.visible);
	}

	@Test
	public void particleMovesAndExpiresAtItsLifetime()
	{
		ParticleSystem system = new ParticleSystem();
		// A rate of 0.01 spawns one particle on the first update and sets the next spawn 100 s
		// away, so the count stays at one.
		system.spawnRate = 0.01f;
		system.update(0.0f);
		assertEquals(1, system.particles.size());
		ParticleSystem.Particle p = system.particles.get(0);
		p.startVelocity.set(2, 0, 0);
		p.destVelocity.set(0, 0, 0);

		system.update(0.5f);
		assertEquals(0.75f, p.position.x, 0.01f); // 0.5 s at the mean of 2 and 1
		// Age 0.99 is still below the 1 s lifetime; the next 0.02 s brings it to 1.01 and removes
		// it.
		system.update(0.49f);
		assertEquals(1, system.particles.size());
		system.update(0.02f);
		assertEquals(0, system.particles.size());
	}

	@Test
	public void colourStringIsClampedAndAMalformedOneIgnored()
	{
		Vector4 color = new Vector4();
		color.set("2 -1 0.5 1", 0.0f, 1.0f);
		assertEquals(0xFFFF0080, color.getWebColor());
		color.set("0.2 0.2 oops 1", 0.0f, 1.0f);
		color.set("0.2 0.2 0.2", 0.0f, 1.0f);
		assertEquals(0xFFFF0080, color.getWebColor());
	}

	@Test
	public void animationLoopsOrHoldsAndPicksTheKeyframe()
	{
		AnimPlayer looping = new AnimPlayer(0, 10, 2.0f, true);
		looping.currentFrame = 9.0f;
		// 9 + 2 x 1 = 11 wraps to 1, and keyframe(2) gives 0.2, cut to 0; 2.5 s more reaches 6,
		// giving 1.2, cut to 1; the run that doesn't loop reaches 20 and holds at 9.
		looping.update(1.0f);
		assertEquals(1.0f, looping.currentFrame, 0.001f);
		assertEquals(0, looping.keyframe(2));
		looping.update(2.5f);
		assertEquals(1, looping.keyframe(2));

		AnimPlayer once = new AnimPlayer(0, 10, 2.0f, false);
		once.update(10.0f);
		assertEquals(9.0f, once.currentFrame, 0.001f);
	}
}
