/*
 * Runs the Wallpaper service's engine as the system would. It checks that creating the engine
 * starts exactly one GLSurfaceView GL thread, and that frames draw. It also checks that an offset
 * change plus a touch moves the camera left. Finally, destroying the engine must drop the
 * renderer's scene and end that thread within two seconds.
 */
package valrarix.bamboo_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
	@Test
	public void engineDrawsTheSceneAndScrollsTheCamera() throws InterruptedException
	{
		// GL threads alive before the engine is created are subtracted, so threads left over from
		// earlier tests don't count.
		Set<Thread> earlier = glThreads();
		WallpaperService.Engine engine = Robolectric.setupService(Wallpaper.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		Set<Thread> started = glThreads();
		started.removeAll(earlier);
		assertEquals(1, started.size());
		WallpaperRenderer renderer = ((Wallpaper.WallpaperEngine) engine).renderer;
		Frames frames = new Frames(renderer);

		assertTrue(frames.draw(5).size() > 5);
		float before = frames.scene().cameraPos.x;
		// Offset 0 is the leftmost screen. After 60 frames, about 2 s of clock, camera x must be
		// more than 4 below where it started.
		engine.onOffsetsChanged(0.0f, 0, 0.25f, 0, 0, 0);
		engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 20, 0));
		frames.draw(60);
		assertTrue(frames.scene().cameraPos.x < before - 4.0f);

		engine.onDestroy();
		assertNull(renderer.renderer);
		Thread glThread = started.iterator().next();
		// join returns after at most 2 s whether or not the thread ended; isAlive tells which
		// happened.
		glThread.join(2000);
		assertFalse(glThread.isAlive());
	}

	static Set<Thread> glThreads()
	{
		Set<Thread> found = new HashSet<Thread>();
		// Threads are matched by class name, not by type.
		for(Thread t : Thread.getAllStackTraces().keySet())
			if(t.getClass().getName().equals("android.opengl.GLSurfaceView$GLThread"))
				found.add(t);
		return found;
	}
}
