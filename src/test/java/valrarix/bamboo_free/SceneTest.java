/*
 * Checks what a WallpaperRenderer draws per frame, as seen through Frames: the draw order by
 * depth, how offset and scene complexity move or count draws, the texture reload when mipmaps are
 * switched off, and the overdraw view. Draws are told apart by the z of the translation in force
 * when they ran, using the bands atDepth names. Tests write to the shared WallpaperPrefs file. The
 * static debugOverdraw flag is reset after each test so it cannot reach the next one.
 */
package valrarix.bamboo_free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import glstub.RecordingGL;

@RunWith(RobolectricTestRunner.class)
public class SceneTest
{
	Context context = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = context.getSharedPreferences("WallpaperPrefs", 0);

	@After
	public void overdrawOff()
	{
		IsolatedRenderer.debugOverdraw = false;
	}

	// the draws whose z is in [min, max): background -2.5, front bamboo -2..0, fluffs 0..8, rays 14
	static List<float[]> atDepth(List<float[]> draws, float min, float max)
	{
		// Bounds are half-open, so a draw at exactly max falls outside. -2.2 to 0.5 takes the
		// front bamboo but not the -2.5 background.
		List<float[]> found = new ArrayList<float[]>();
		for(float[] d : draws)
			if(d[2] >= min && d[2] < max)
				found.add(d);
		return found;
	}

	@Test
	public void frameDrawsBackgroundEffectsThenFrontFarToNear()
	{
		Frames frames = new Frames(context);
		List<float[]> draws = frames.draw(40);

		// The first draw of the frame must be the background at x 0, y 16, z -2.5, matched with
		// zero tolerance.
		assertArrayEquals(new float[] { 0, 16, -2.5f }, draws.get(0), 0);
		assertTrue(atDepth(draws, 0.5f, 9).size() >= 1); // fluffs
		assertEquals(2, atDepth(draws, 13, 15).size());   // god rays
		List<float[]> front = atDepth(draws, -2.2f, 0.5f);
		assertTrue(front.size() >= 3);
		// The first front draw must come after the second god ray, so both effects are drawn
		// before any near bamboo.
		assertTrue(draws.indexOf(front.get(0)) > draws.indexOf(atDepth(draws, 13, 15).get(1)));
		// Front draws must not rise in y from one to the next.
		for(int i = 1; i < front.size(); i++)
			assertTrue(front.get(i - 1)[1] >= front.get(i)[1]);

		// Turning both effects off in preferences must show on the very next frame with no new
		// renderer: no draws are left between z 0.5 and 15.
		prefs.edit().putBoolean("pref_useparticles", false).putBoolean("pref_usegodray", false).commit();
		draws = frames.draw(1);
		assertEquals(0, atDepth(draws, 0.5f, 15).size());
	}

	@Test
	public void scrollToAnEndChangesTheFrontThingsDrawn()
	{
		Frames frames = new Frames(context);
		// Offset 0 is the left end and 1 the right. The 90 frames, about 3 s of clock, let the
		// camera settle before the front draws are sampled.
		frames.scene().updateOffset(0.0f);
		List<float[]> left = atDepth(frames.draw(90), -2.2f, 0.5f);
		frames.scene().updateOffset(1.0f);
		List<float[]> right = atDepth(frames.draw(90), -2.2f, 0.5f);

		assertFalse(left.isEmpty() || right.isEmpty());
		// The mean x of the front draws must be below -2 at the left end and above 2 at the right.
		assertTrue(meanX(left) < -2.0f && meanX(right) > 2.0f);
	}

	static float meanX(List<float[]> draws)
	{
		float sum = 0;
		for(float[] d : draws)
			sum += d[0];
		// An empty list gives 0/0, which is NaN; the caller checks both lists are non-empty first.
		return sum / draws.size();
	}

	@Test
	public void sceneComplexityPicksTheBackgroundOfEveryRunningScene()
	{
		// Two renderers on one context must both follow the same preference change.
		Frames frames = new Frames(context), preview = new Frames(context);
		for(int complexity = 0; complexity <= 2; complexity++)
		{
			prefs.edit().putString("pref_scenecomplexity", "" + complexity).commit();
			// Complexity n gives n draws at the background's depth of -2.5, so 0 gives none.
			assertEquals(complexity, atDepth(frames.draw(1), -2.6f, -2.4f).size());
			assertEquals(complexity, atDepth(preview.draw(1), -2.6f, -2.4f).size());
		}
	}

	@Test
	public void mipmapSettingReloadsTexturesOnTheNextFrame()
	{
		Frames frames = new Frames(context);
		// The first frame loads textures with mipmaps on. After the switch, the next frame must
		// delete them in one call and set their filters again.
		frames.draw(1);
		prefs.edit().putBoolean("pref_usemipmaps", false).commit();
		frames.draw(1);

		assertEquals(1, frames.lastFrame("glDeleteTextures").size());
		List<Float> filters = new ArrayList<Float>();
		// For glTexParameterf, args[1] is the parameter name and args[2] its value, read as a
		// float.
		for(RecordingGL.Call c : frames.lastFrame("glTexParameterf"))
			if((Integer) c.args[1] == GL10.GL_TEXTURE_MIN_FILTER)
				filters.add(c.f(2));
		assertTrue(filters.size() >= 3);
		// After the reload, no texture may keep a mipmapped minifying filter.
		assertFalse(filters.contains((float) GL10.GL_LINEAR_MIPMAP_NEAREST));
	}

	@Test
	public void overdrawViewCountsWithTheStencil()
	{
		Frames frames = new Frames(context);
		int plain = frames.draw(2).size();
		IsolatedRenderer.debugOverdraw = true;

		// The overdraw view adds three draws and makes four glStencilFunc calls; the last passes
		// 0xFC as its mask.
		assertEquals(plain + 3, frames.draw(1).size());
		List<RecordingGL.Call> funcs = frames.lastFrame("glStencilFunc");
		assertEquals(4, funcs.size());
		assertEquals(0xFC, funcs.get(3).args[2]);
		assertNotEquals(0, frames.lastFrame("glColorMask").size());
	}
}
