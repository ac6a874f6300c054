/*
 * Creates an engine per wallpaper instance whose GL thread runs a WallpaperRenderer, and passes
 * the home-screen scroll offset and touch positions on to that renderer.
 */
package valrarix.bamboo_free;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

import valrarix._engine.GLWallpaperService;

/**
 * The live wallpaper that Android starts: each engine draws the scene through a WallpaperRenderer.
 */
public class Wallpaper extends GLWallpaperService
{
	@Override
	public Engine onCreateEngine()
	{
		return new WallpaperEngine();
	}

	class WallpaperEngine extends GLEngine
	{
		WallpaperRenderer renderer;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			// Without this, the system delivers no onTouchEvent calls.
			setTouchEventsEnabled(true);
			renderer = new WallpaperRenderer(Wallpaper.this);
			setRenderer(renderer);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels)
		{
			renderer.updateOffset(xOffset);
		}

		@Override
		public void onTouchEvent(MotionEvent event)
		{
			renderer.setTouchPos(event.getX(), event.getY());
			super.onTouchEvent(event);
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();
			// super.onDestroy has already waited for the GL thread to exit, so release runs after
			// the renderer's last frame.
			renderer.release();
		}
	}
}
