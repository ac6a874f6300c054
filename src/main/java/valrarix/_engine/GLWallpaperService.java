/*
 * Lets a wallpaper engine draw with a GLSurfaceView that is never attached to a window: the view's
 * getHolder returns the engine's surface, so its GL thread renders there. An engine must call
 * setRenderer during onCreate, since visibility changes resume and pause that thread and onDestroy
 * ends it.
 */
package valrarix._engine;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A wallpaper service whose engines draw with OpenGL ES 1.x. A GLSurfaceView that works on the
 * engine's surface, never shown in a window, runs the GL thread for the renderer that a subclass's
 * engine sets in its onCreate.
 */
public abstract class GLWallpaperService extends WallpaperService
{
	public interface Renderer extends GLSurfaceView.Renderer
	{
	}

	public class GLEngine extends Engine
	{
		private EngineSurfaceView surfaceView;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			surfaceView = new EngineSurfaceView();
		}

		// starts the GL thread; once per engine
		public void setRenderer(Renderer renderer)
		{
			// GLSurfaceView accepts this call only once per view, and the EGL config chooser set
			// in the constructor has to come before it.
			surfaceView.setRenderer(renderer);
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			super.onVisibilityChanged(visible);
			if(visible)
				surfaceView.onResume();
			else
				surfaceView.onPause();
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();
			surfaceView.stop();
		}

		class EngineSurfaceView extends GLSurfaceView
		{
			EngineSurfaceView()
			{
				super(GLWallpaperService.this);
				// a stencil buffer, which the renderers' overdraw view counts in
				setEGLConfigChooser(8, 8, 8, 0, 16, 8);
			}

			// the engine's surface stands in for the view's own
			@Override
			public SurfaceHolder getHolder()
			{
				return getSurfaceHolder();
			}

			// ends the GL thread, as a view's detaching from its window does
			void stop()
			{
				// Returns once the GL thread has exited, so work done after it no longer overlaps
				// the renderer.
				onDetachedFromWindow();
			}
		}
	}
}
