/*
 * Decodes a drawable resource by name, uploads it to a new GL texture, optionally with a full
 * mipmap chain, and caches the texture name; bindTextureID loads on first use and unload deletes
 * every cached texture. Every call taking gl must run on the thread that holds the GL context.
 */
package valrarix._engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads drawables by name into GL textures and binds them by name.
 */
public class TextureManager
{
	Context context;
	HashMap<String, Integer> textures = new HashMap<String, Integer>();
	boolean useMipmaps = true;

	public TextureManager(Context context)
	{
		this.context = context;
		updatePrefs();
	}

	public void updatePrefs()
	{
		// Only textures loaded after this call follow the new setting; mode 0 is
		// Context.MODE_PRIVATE.
		useMipmaps = context.getSharedPreferences("WallpaperPrefs", 0).getBoolean("pref_usemipmaps", true);
	}

	public int loadTextureFromPath(GL10 gl, String name)
	{
		return loadTextureFromPath(gl, name, true);
	}

	// allowMipmaps false keeps a texture at one level whatever the setting
	public int loadTextureFromPath(GL10 gl, String name, boolean allowMipmaps)
	{
		int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inScaled false keeps the file's pixel size instead of scaling it to the screen density.
		options.inScaled = false;
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);

		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, ids[0]);
		boolean mipmaps = useMipmaps && allowMipmaps;
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				mipmaps ? GL10.GL_LINEAR_MIPMAP_NEAREST : GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

		// each smaller level at half the size of the one before, down to 1x1
		for(int level = 1; mipmaps && (bitmap.getWidth() > 1 || bitmap.getHeight() > 1); level++)
		{
			Bitmap half = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
					Math.max(1, bitmap.getHeight() / 2), true);
			bitmap.recycle();
			bitmap = half;
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, bitmap, 0);
		}
		bitmap.recycle();

		textures.put(name, ids[0]);
		return ids[0];
	}

	// loads the texture first when it isn't loaded yet
	public void bindTextureID(GL10 gl, String name)
	{
		Integer id = textures.get(name);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, (id != null) ? id : loadTextureFromPath(gl, name));
	}

	public void unload(GL10 gl)
	{
		// Collects every cached name into one array so that a single glDeleteTextures call frees
		// them all.
		int[] ids = new int[textures.size()];
		int i = 0;
		for(int id : textures.values())
			ids[i++] = id;
		if(ids.length > 0)
			gl.glDeleteTextures(ids.length, ids, 0);
		textures.clear();
	}
}
