/*
 * Runs the app end to end as one JUnit test and prints what it saw. It shows HowToActivity, builds
 * the Wallpaper service's engine and draws 10 frames through Frames. It then scrolls to the last
 * screen and draws 60 more, reporting the mesh count, clear colour and camera x before destroying
 * the engine.
 */
package valrarix.bamboo_free;

import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import glstub.RecordingGL;

/**
 * The start command, `mvn test -Dtest=Launch`: does the host's part and no more. Starts the
 * how-to screen as the launcher does, the wallpaper service and its engine as the system does,
 * then plays the GL thread's part with the stand-in GL driver.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void launch()
	{
		HowToActivity howTo = Robolectric.buildActivity(HowToActivity.class).setup().get();
		System.out.println("launcher: " + howTo.getClass().getName() + " shown");

		WallpaperService.Engine engine = Robolectric.setupService(Wallpaper.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		Frames frames = new Frames(((Wallpaper.WallpaperEngine) engine).renderer);
		frames.draw(10);
		float before = frames.scene().cameraPos.x;
		// xOffset 1.0 with step 0.25 is the last of five screens. The 60 frames at 33 ms give the
		// camera about two seconds of clock to move.
		engine.onOffsetsChanged(1.0f, 0, 0.25f, 0, 0, 0);
		int drawn = frames.draw(60).size();
		// get(0) throws if the last frame made no glClearColor call.
		RecordingGL.Call clear = frames.lastFrame("glClearColor").get(0);
		System.out.println("meshes drawn in the last frame: " + drawn);
		System.out.printf("clear colour: %.2f %.2f %.2f %.2f%n", clear.f(0), clear.f(1), clear.f(2), clear.f(3));
		System.out.printf("camera x: %.2f before the scroll to the last screen, %.2f after%n", before, frames.scene().cameraPos.x);
		engine.onDestroy();
	}
}
