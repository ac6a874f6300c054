/*
 * A bamboo Thing that draws with the "bamboo" texture and a looping animation; render can wrap the
 * base draw in GL alpha testing.
 */
package valrarix.bamboo_free;

import valrarix._engine.AnimPlayer;
import valrarix._engine.GlobalRand;
import valrarix._engine.MeshManager;
import valrarix._engine.TextureManager;
import valrarix._engine.Thing;

import javax.microedition.khronos.opengles.GL10;

public class ThingBamboo extends Thing
{
	public boolean alphaTest = false;
	
	public ThingBamboo(int numFrames)
	{
		super();
		
		texName = "bamboo";
		// A random value in 3.0 to 3.5 and a random starting frame give each instance its own
		// timing.
		anim = new AnimPlayer(0, numFrames, GlobalRand.floatRange(3.0f, 3.5f), true);
		anim.randomizeCurrentFrame();
		
		vis_width = 1.5f;
		
	}
	
	public void render(GL10 gl, TextureManager texMgr, MeshManager meshMgr)
	{
		if(alphaTest)
			gl.glEnable(GL10.GL_ALPHA_TEST);
		
		super.render(gl, texMgr, meshMgr);
		
		// Turned off straight after the draw, so only this object is drawn with alpha testing.
		if(alphaTest)
			gl.glDisable(GL10.GL_ALPHA_TEST);
	}
	
}
