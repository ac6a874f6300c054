/*
 * Mutable x, y, z triple for scene points and directions; angleZ gives its x/y heading, e.g. (0,
 * 1, 0) yields 90.
 */
package valrarix._engine;

/**
 * A point or direction in scene space.
 */
public class Vector3
{
	public float x, y, z;

	public Vector3()
	{
	}

	public Vector3(float x, float y, float z)
	{
		set(x, y, z);
	}

	public void set(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	// heading in the x/y plane, in degrees from the x axis towards the y axis
	public float angleZ()
	{
		return (float)Math.toDegrees(Math.atan2(y, x));
	}
}
