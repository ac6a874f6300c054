/*
 * Draws one scene object: it fetches its mesh and texture by name through the managers, which load
 * them on first use, sets the model matrix, and takes the keyframe from its AnimPlayer, or 0
 * without one.
 */
package valrarix._engine;

import javax.microedition.khronos.opengles.GL10;

/**
 * An object of the scene: a mesh with a texture, placed, turned and scaled, and maybe animated.
 */
public class Thing
{
	public String meshName;
	public String texName;
	public Vector3 origin = new Vector3();
	public Vector4 angles = new Vector4(); // rotation axis x, y, z and angle a in degrees
	public Vector3 scale = new Vector3(1, 1, 1);
	public float vis_width = 0.0f; // half width in scene units that still counts as in view
	public AnimPlayer anim;
	public boolean visible = true;

	public void update(float timeDelta)
	{
		if(anim != null)
			anim.update(timeDelta);
	}

	public void render(GL10 gl, TextureManager texMgr, MeshManager meshMgr)
	{
		Mesh mesh = meshMgr.getMeshByName(gl, meshName);
		texMgr.bindTextureID(gl, texName);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPushMatrix();
		// These apply to vertices in reverse order: scale first, then rotation about the axis,
		// then translation; the push and pop leave the matrix unchanged for the next thing.
		gl.glTranslatef(origin.x, origin.y, origin.z);
		gl.glRotatef(angles.a, angles.x, angles.y, angles.z);
		gl.glScalef(scale.x, scale.y, scale.z);
		mesh.render(gl, anim == null ? 0 : anim.keyframe(mesh.frameCount()));
		gl.glPopMatrix();
	}
}
