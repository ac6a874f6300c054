/*
 * Reads a mesh file from a raw resource into tokens, fills the uv, index, position and normal
 * arrays in file order, then builds a Mesh and caches it under its name. getMeshByName checks the
 * cache first, so a name is parsed once until unload clears the cache.
 */
package valrarix._engine;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads meshes from raw resources by name and keeps them.
 *
 * A mesh file is plain text; a '#' starts a comment that runs to the end of its line:
 *   vertexCount triangleCount frameCount
 *   u v                  once per vertex
 *   i0 i1 i2             once per triangle, counter-clockwise seen from its front
 *   x y z nx ny nz       once per vertex, for each keyframe in turn
 */
public class MeshManager
{
	Context context;
	HashMap<String, Mesh> meshes = new HashMap<String, Mesh>();

	public MeshManager(Context context)
	{
		this.context = context;
	}

	public Mesh createMeshFromFile(GL10 gl, String name)
	{
		int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
		String[] tok;
		try(InputStream in = context.getResources().openRawResource(id))
		{
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for(int n; (n = in.read(buf)) > 0; )
				text.write(buf, 0, n);
			// Comments become spaces so that the tokens on either side stay apart, and trim keeps
			// leading whitespace from yielding an empty first token.
			tok = text.toString("UTF-8").replaceAll("#[^\n]*", " ").trim().split("\\s+");
		}
		catch(IOException e)
		{
			throw new RuntimeException("mesh " + name + " unreadable", e);
		}

		// t walks the tokens in order; e.g. "3 1 1" needs 6 uv, 3 index and 18 position and normal
		// tokens after the three counts, 30 in all, and any tokens past those are ignored.
		int t = 0;
		int vertices = Integer.parseInt(tok[t++]);
		int triangles = Integer.parseInt(tok[t++]);
		int frames = Integer.parseInt(tok[t++]);
		float[] uvs = new float[vertices * 2];
		for(int i = 0; i < uvs.length; i++)
			uvs[i] = Float.parseFloat(tok[t++]);
		short[] indices = new short[triangles * 3];
		for(int i = 0; i < indices.length; i++)
			indices[i] = Short.parseShort(tok[t++]);
		float[][] positions = new float[frames][vertices * 3];
		float[][] normals = new float[frames][vertices * 3];
		for(int f = 0; f < frames; f++)
		{
			for(int v = 0; v < vertices * 3; v += 3)
			{
				// Each vertex in the file interleaves its position and normal; they are split into
				// separate arrays here.
				for(int c = 0; c < 3; c++)
					positions[f][v + c] = Float.parseFloat(tok[t++]);
				for(int c = 0; c < 3; c++)
					normals[f][v + c] = Float.parseFloat(tok[t++]);
			}
		}

		Mesh mesh = new Mesh(uvs, indices, positions, normals);
		meshes.put(name, mesh);
		return mesh;
	}

	// loads the mesh first when it isn't loaded yet
	public Mesh getMeshByName(GL10 gl, String name)
	{
		Mesh mesh = meshes.get(name);
		return (mesh != null) ? mesh : createMeshFromFile(gl, name);
	}

	// meshes live in client memory: nothing to free in GL
	public void unload(GL10 gl)
	{
		meshes.clear();
	}
}
