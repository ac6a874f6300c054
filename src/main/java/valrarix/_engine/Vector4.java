/*
 * Mutable four-float value read as a colour or as an axis and angle; set(String) parses the stored
 * "r g b a" form, getWebColor converts to an Android ARGB int, and mix blends two values.
 */
package valrarix._engine;

import android.graphics.Color;

/**
 * Four floats: a colour (x, y, z, a as r, g, b, a) or an axis and angle.
 */
public class Vector4
{
	public float x, y, z, a;

	public Vector4()
	{
	}

	public Vector4(float x, float y, float z, float a)
	{
		set(x, y, z, a);
	}

	public void set(float x, float y, float z, float a)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.a = a;
	}

	// parses "r g b a", each clamped to [min, max]; a malformed string leaves the vector as it was
	public void set(String values, float min, float max)
	{
		String[] parts = (values == null) ? new String[0] : values.trim().split("\\s+");
		if(parts.length != 4)
			return;

		// All four values parse into a temporary array first, so a bad fourth value leaves the
		// earlier three untouched as well.
		float[] f = new float[4];
		try
		{
			for(int i = 0; i < 4; i++)
				f[i] = Math.max(min, Math.min(max, Float.parseFloat(parts[i])));
		}
		catch(NumberFormatException e)
		{
			return;
		}
		set(f[0], f[1], f[2], f[3]);
	}

	// the colour as an ARGB int, components taken as 0..1
	public int getWebColor()
	{
		// E.g. (1, 0, 0.5, 1) gives 255, 255, 0 and 128, since 127.5 rounds up: 0xFFFF0080.
		return Color.argb(Math.round(a * 255), Math.round(x * 255), Math.round(y * 255), Math.round(z * 255));
	}

	// out = from + (to - from) * amount
	public static void mix(Vector4 out, Vector4 from, Vector4 to, float amount)
	{
		out.set(from.x + (to.x - from.x) * amount,
				from.y + (to.y - from.y) * amount,
				from.z + (to.z - from.z) * amount,
				from.a + (to.a - from.a) * amount);
	}
}
