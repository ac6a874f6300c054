package valrarix.bamboo_free;

import android.content.Context;
import android.content.SharedPreferences;

import valrarix._engine.GLWallpaperService;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Wraps IsolatedRenderer and gates drawing on whether the surface has been created.
 */
class WallpaperRenderer implements GLWallpaperService.Renderer
{
	Context context; 
	SharedPreferences prefs;
	
	
	IsolatedRenderer renderer;
	
	boolean wasCreated = false;
	
	public WallpaperRenderer(Context c)
	{
		context = c;
		renderer = new IsolatedRenderer(c);
	}
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// This only sets the flag. Size-dependent setup goes to the renderer in onSurfaceChanged.
		wasCreated = true;
	}
	
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		renderer.onSurfaceChanged(gl, width, height);
	}
	
	
	// release the renderer and mark the surface as not created
	public void release()
	{
		renderer.release();
		// With wasCreated false, onDrawFrame returns before it touches the null renderer, until
		// onSurfaceCreated sets the flag again.
		renderer = null;
		
		wasCreated = false;
	}
	
	// this is called when our wallpaper scrolls (changes home screens). we update the view axis.
	// percentage is a value from 0 to 1 which indicates how scrolled we are.
	public void updateOffset(float percentage)
	{
		renderer.updateOffset(percentage);
	}
	
	public void setTouchPos(float x, float y)
	{
		renderer.setTouchPos(x, y);
	}
	
	public void onDrawFrame(GL10 gl) {

    	synchronized(this)
    	{
    		if(!wasCreated)
    			return;
    	}
    	
    	try
    	{
			renderer.drawFrame(gl);
    	}
    	catch(NullPointerException e)
    	{
    		e.printStackTrace();
    	}
	}
	
}
