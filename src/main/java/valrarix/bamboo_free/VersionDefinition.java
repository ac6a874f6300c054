/*
 * Package-private constants for the log tag, the preference file name, and the free and full
 * package names.
 */
package valrarix.bamboo_free;

public class VersionDefinition 
{
	final static String TAG = "bamboo";
	
	final static boolean IS_FREE_VERSION = true;
	final static String SHARED_PREFS_NAME = "WallpaperPrefs";
	final static String PACKAGE_NAME = "valrarix.bamboo_free";
	final static String FULL_VERSION_PACKAGE = "valrarix.bamboo";
}
