/*
 * Keeps an ordered list of things: a caller sorts it with sortByY and refreshes each visible flag
 * with updateVisibility, so render draws only flagged things, back to front. update with animate
 * false skips every thing, freezing their animations.
 */
package valrarix._engine;

import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the things of one layer of the scene, updates them and draws the visible ones in order.
 */
public class ThingManager
{
	ArrayList<Thing> things = new ArrayList<Thing>();

	public void add(Thing thing)
	{
		things.add(thing);
	}

	public void clear()
	{
		things.clear();
	}

	public int count()
	{
		return things.size();
	}

	// farthest (largest y) first, so that drawing in order paints near things over far ones
	public void sortByY()
	{
		Collections.sort(things, (a, b) -> Float.compare(b.origin.y, a.origin.y));
	}

	public void update(float timeDelta, boolean animate)
	{
		if(!animate)
			return;
		for(Thing thing : things)
			thing.update(timeDelta);
	}

	public void render(GL10 gl, TextureManager texMgr, MeshManager meshMgr)
	{
		for(Thing thing : things)
		{
			if(thing.visible)
				thing.render(gl, texMgr, meshMgr);
		}
	}

	// a thing is visible when its heading from the camera lies within half of fov (degrees) of
	// the camera's heading, widened by the angle that its vis_width spans at its distance
	public void updateVisibility(Vector3 cameraPos, float cameraAngleZ, float fov)
	{
		for(Thing thing : things)
		{
			float dx = thing.origin.x - cameraPos.x;
			float dy = thing.origin.y - cameraPos.y;
			float heading = (float)Math.toDegrees(Math.atan2(dy, dx));
			float widen = (float)Math.toDegrees(Math.atan2(thing.vis_width, Math.hypot(dx, dy)));
			// Folding the absolute difference keeps headings either side of 180 close, e.g. 177.1
			// and -177.1 are 354.2 apart, folded to 5.8. Only x and y count; z is ignored.
			float off = Math.abs(heading - cameraAngleZ) % 360.0f;
			if(off > 180.0f)
				off = 360.0f - off;
			thing.visible = off <= fov * 0.5f + widen;
		}
	}
}
