/*
 * Hosts a GL surface whose inner renderer forwards size changes and per-frame drawing to an
 * IsolatedRenderer built from the view's context. Drawing is held off until the surface-created
 * callback has set a flag. A NullPointerException thrown while drawing is printed and that frame
 * is dropped, rather than letting it propagate out of onDrawFrame.
 */
package valrarix.bamboo_free;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class RenderSurfaceView extends GLSurfaceView
{
	Context					context;
	GameRenderer				gameRenderer;
	boolean					isPaused = false;
	
	public RenderSurfaceView(Context context, AttributeSet attributes)
	{
		super(context, attributes);
		this.context = context;
		
		isPaused = false;

		gameRenderer = new GameRenderer();
        setRenderer(gameRenderer);			
	}
	
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	
    @Override
    public void onResume()
    {
    	super.onResume();
    }
    

	   
	class GameRenderer implements GLSurfaceView.Renderer
	{
		IsolatedRenderer		renderer;
		SharedPreferences		prefs;
		boolean				wasCreated = false;

		public GameRenderer()
		{
			// Assigns the outer view's context field, replacing the value the view constructor
			// stored, before IsolatedRenderer is built with it.
			context = getContext();
			renderer = new IsolatedRenderer(context);
		}			
			
		
		public void onSurfaceCreated(GL10 gl, EGLConfig config)
		{
			wasCreated = true;
		}

		
		public void onSurfaceChanged(GL10 gl, int w, int h)
		{
			renderer.onSurfaceChanged(gl, w, h);
		}

		
		public void onDrawFrame(GL10 gl)
		{
			boolean _wasCreated;
			
			synchronized(this)
			{
				_wasCreated = wasCreated;
			}
			
			// wasCreated is only set true in onSurfaceCreated, so frames requested before that
			// callback are skipped and drawFrame does not run without a surface.
			if(_wasCreated)
			{
				try
				{
					renderer.drawFrame(gl);
				}
				catch(NullPointerException npe)
				{
					npe.printStackTrace();
				}
			}
		}
	}	
}
