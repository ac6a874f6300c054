/*
 * Drives a WallpaperRenderer frame by frame against a RecordingGL proxy and reads back what each
 * frame sent to GL. The constructor runs the surface callbacks once at 480x800. Before each
 * onDrawFrame, draw advances Robolectric's clock 33 ms and marks where that frame's calls begin in
 * the shared call list, so lastFrame covers only the final frame.
 */
package valrarix.bamboo_free;

import android.content.Context;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import glstub.RecordingGL;

/**
 * Plays the GL thread's part for a WallpaperRenderer with the stand-in GL driver.
 */
class Frames
{
	final RecordingGL driver = new RecordingGL();
	final WallpaperRenderer renderer;
	/**
	 * Index into driver.calls where the latest frame's calls begin; draw sets it just before each
	 * onDrawFrame.
	 */
	int frameStart;

	Frames(Context context)
	{
		this(new WallpaperRenderer(context));
	}

	Frames(WallpaperRenderer renderer)
	{
		this.renderer = renderer;
		renderer.onSurfaceCreated(driver.gl, null);
		renderer.onSurfaceChanged(driver.gl, 480, 800);
	}

	IsolatedRenderer scene()
	{
		return renderer.renderer;
	}

	// draws count frames 33 ms apart; gives the translation in force at each draw of the last one
	List<float[]> draw(int count)
	{
		for(int i = 0; i < count; i++)
		{
			ShadowSystemClock.advanceBy(Duration.ofMillis(33));
			frameStart = driver.calls.size();
			renderer.onDrawFrame(driver.gl);
		}
		List<float[]> draws = new ArrayList<float[]>();
		// A glDrawElements with no glTranslatef before it in the frame records null. Each draw
		// records the translation most recently set, so three draws after one translate add the
		// same array three times.
		float[] at = null;
		for(RecordingGL.Call c : lastFrame())
		{
			if(c.name.equals("glTranslatef"))
				at = new float[] { c.f(0), c.f(1), c.f(2) };
			else if(c.name.equals("glDrawElements"))
				draws.add(at);
		}
		return draws;
	}

	List<RecordingGL.Call> lastFrame()
	{
		// A view backed by driver.calls, not a copy. Per ArrayList's subList rules, it is no
		// longer valid once another call is recorded, so read it before drawing again.
		return driver.calls.subList(frameStart, driver.calls.size());
	}

	// the last frame's calls of one name
	List<RecordingGL.Call> lastFrame(String name)
	{
		List<RecordingGL.Call> found = new ArrayList<RecordingGL.Call>();
		for(RecordingGL.Call c : lastFrame())
			if(c.name.equals(name))
				found.add(c);
		return found;
	}
}
