/*
 * Copies a mesh's arrays into direct native-order buffers that GL can read as client arrays, and
 * draws one keyframe as indexed triangles: the keyframe picks the position and normal buffers,
 * while texture coordinates and indices are shared by all keyframes.
 */
package valrarix._engine;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Triangles with texture coordinates, and one set of positions and normals per keyframe.
 */
public class Mesh
{
	FloatBuffer texCoords;
	ShortBuffer indices;
	int indexCount;
	FloatBuffer[] positions;
	FloatBuffer[] normals;

	public Mesh(float[] uvs, short[] triangles, float[][] framePositions, float[][] frameNormals)
	{
		texCoords = floatBuffer(uvs);
		indexCount = triangles.length;
		// Two bytes per 16-bit index; rewinding to 0 after put lets GL read from the first
		// element.
		indices = ByteBuffer.allocateDirect(indexCount * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		indices.put(triangles).position(0);
		positions = new FloatBuffer[framePositions.length];
		normals = new FloatBuffer[framePositions.length];
		for(int i = 0; i < framePositions.length; i++)
		{
			positions[i] = floatBuffer(framePositions[i]);
			// frameNormals needs at least as many entries as framePositions, one per keyframe.
			normals[i] = floatBuffer(frameNormals[i]);
		}
	}

	private static FloatBuffer floatBuffer(float[] values)
	{
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(values).position(0);
		return fb;
	}

	public int frameCount()
	{
		return positions.length;
	}

	public void render(GL10 gl)
	{
		render(gl, 0);
	}

	public void render(GL10 gl, int frame)
	{
		// The caller must have enabled the vertex, normal and texture-coordinate arrays, and frame
		// must be below frameCount().
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, positions[frame]);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normals[frame]);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, indices);
	}
}
