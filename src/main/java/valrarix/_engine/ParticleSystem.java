/*
 * Keeps a list of live particles: update ages and moves each one, drops the expired ones and
 * spawns new ones on a timer, and render draws every particle as a textured plane at the origin
 * plus its position, with scale and colour interpolated by age over lifetime. A subclass shapes
 * new particles in particleSetup, may set GL state in renderStart and renderEnd, and must call
 * setUsageFlags after setting colours.
 */
package valrarix._engine;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Spawns particles around an origin and moves, scales and fades each over its lifetime. A
 * particle is drawn as the 16x16 plane, which faces the camera's side of the scene.
 */
public class ParticleSystem
{
	public static class Particle
	{
		public float lifetime = 1.0f; // seconds
		public float age;
		public Vector3 position = new Vector3(); // relative to the origin given to render
		public Vector3 startScale = new Vector3(1, 1, 1);
		public Vector3 destScale = new Vector3(1, 1, 1);
		public Vector3 startVelocity = new Vector3();
		public Vector3 destVelocity = new Vector3();
	}

	public float spawnRate = 1.0f;         // particles per second
	public float spawnRateVariance = 0.0f; // plus or minus, per second
	public String texName;
	public Vector4 startColor = new Vector4(1, 1, 1, 1);
	public Vector4 destColor = new Vector4(1, 1, 1, 1);
	public float spawnRangeY = 0.0f; // spawned within half of this either side of the origin
	public float spawnRangeZ = 0.0f;

	public ArrayList<Particle> particles = new ArrayList<Particle>();
	float spawnTimer = 0.0f;
	boolean fadeColor = false; // whether a particle's colour changes over its life
	private Vector4 color = new Vector4();

	public void update(float timeDelta)
	{
		for(Iterator<Particle> it = particles.iterator(); it.hasNext(); )
		{
			Particle p = it.next();
			// Expired particles leave the list before they move, so render's t = age / lifetime
			// stays below 1.
			p.age += timeDelta;
			if(p.age >= p.lifetime)
			{
				it.remove();
				continue;
			}
			// velocity at the middle of the step: exact for a velocity that changes linearly
			float t = (p.age - timeDelta * 0.5f) / p.lifetime;
			p.position.x += lerp(p.startVelocity.x, p.destVelocity.x, t) * timeDelta;
			p.position.y += lerp(p.startVelocity.y, p.destVelocity.y, t) * timeDelta;
			p.position.z += lerp(p.startVelocity.z, p.destVelocity.z, t) * timeDelta;
		}

		// spawnTimer starts at 0, so the first update spawns at once even with a zero step; the
		// loop spawns as many as the step covers, e.g. rate 4 with the timer at 0.1 and a 0.6 s
		// step spawns three and leaves the timer at 0.25.
		spawnTimer -= timeDelta;
		while(spawnTimer <= 0.0f)
		{
			Particle p = new Particle();
			particleSetup(p);
			particles.add(p);
			float rate = GlobalRand.floatRange(spawnRate - spawnRateVariance, spawnRate + spawnRateVariance);
			// The 0.001 floor keeps a zero or negative rate from dividing by zero or moving the
			// timer backwards; at worst one particle spawns per 1000 s.
			spawnTimer += 1.0f / Math.max(rate, 0.001f);
		}
	}

	// places a new particle; subclasses set its lifetime, scales and velocities after this
	public void particleSetup(Particle p)
	{
		// E.g. spawnRangeY 4 places y within [-2, 2).
		p.position.set(0.0f,
				GlobalRand.floatRange(-spawnRangeY, spawnRangeY) * 0.5f,
				GlobalRand.floatRange(-spawnRangeZ, spawnRangeZ) * 0.5f);
	}

	// notes which values vary over a particle's life, after the system's colours are set
	public void setUsageFlags()
	{
		fadeColor = startColor.x != destColor.x || startColor.y != destColor.y
				|| startColor.z != destColor.z || startColor.a != destColor.a;
	}

	public void renderStart(GL10 gl)
	{
	}

	public void renderEnd(GL10 gl)
	{
	}

	public void render(GL11 gl, TextureManager texMgr, MeshManager meshMgr, Vector3 origin)
	{
		renderStart(gl);
		Mesh plane = meshMgr.getMeshByName(gl, "plane_16x16");
		texMgr.bindTextureID(gl, texName);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// Without fadeColor every particle uses startColor, so colours changed without a later
		// setUsageFlags call aren't blended.
		color.set(startColor.x, startColor.y, startColor.z, startColor.a);
		for(Particle p : particles)
		{
			float t = p.age / p.lifetime;
			if(fadeColor)
				Vector4.mix(color, startColor, destColor, t);
			gl.glColor4f(color.x, color.y, color.z, color.a);
			gl.glPushMatrix();
			gl.glTranslatef(origin.x + p.position.x, origin.y + p.position.y, origin.z + p.position.z);
			gl.glScalef(lerp(p.startScale.x, p.destScale.x, t), lerp(p.startScale.y, p.destScale.y, t),
					lerp(p.startScale.z, p.destScale.z, t));
			plane.render(gl);
			gl.glPopMatrix();
		}
		// Resets the colour so that later draws aren't tinted by the last particle's.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		renderEnd(gl);
	}

	static float lerp(float from, float to, float t)
	{
		return from + (to - from) * t;
	}
}
