package valrarix.bamboo_free;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.opengl.GLU;
import android.util.Log;

import valrarix._engine.GlobalTime;
import valrarix._engine.Mesh;
import valrarix._engine.MeshManager;
import valrarix._engine.TextureManager;
import valrarix._engine.ThingManager;
import valrarix._engine.Utility;
import valrarix._engine.Vector3;
import valrarix._engine.Vector4;
import valrarix.skymanager.TimeOfDay;

import java.util.Calendar;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

// --------------------------------------------------------
// This class is largely separate from the service class
// members so that it can be isolated and reused more easily
// as a component in the live wallpaper engine.
//
// Constructor takes a Context reference from the
// parent engine and reads its SharedPreferences from it.
// --------------------------------------------------------

public class IsolatedRenderer implements SharedPreferences.OnSharedPreferenceChangeListener{
    // --------------------------------------------------------
    // Configuration
    // --------------------------------------------------------
    static final float CAMERA_Z_POSITION       = 7.0f;
    static final float CAMERA_Y_POSITION       = -10.0f;
    static final float CAMERA_Z_RANGE          = 10.0f;
    static final float CAMERA_X_RANGE          = 5.0f;
    static final float BACKGROUND_DISTANCE     = 30.0f;

    public static int      pref_sceneComplexity = 1;
    private int backComplexity = pref_sceneComplexity; // the complexity thingManagerBack was spawned with
    public static Vector4  pref_particleColor = new Vector4(1.0f, 1.0f, 1.0f, 1.0f);
    public static boolean  debugOverdraw = false;
    static float[] _fogColor = {1.0f, 1.0f, 1.0f, 1.0f};
    private static float CALENDAR_UPDATE_INTERVAL = 30.0f; // Update interval for calendar, in seconds


	// Members used to figure out the screen ratio and size
	float BG_PADDING      = 8.5f;
	float screenRatio   = 1;
	float screenWidth   = 320;
	float screenHeight  = 480;
    boolean IS_LANDSCAPE  = false;
    private boolean wasLandscape = !IS_LANDSCAPE;
	
	// Camera settings
	float cameraFOV     = 25.0f;
	
	// Default rendering parameters
	String pref_background = "bg1";
	float pref_cameraSpeed        = 1.0f;
	Vector4 pref_fogColor         = new Vector4();
    Vector4 pref_lightColor       = new Vector4();
	float pref_fogDepth           = 60.0f;
	float pref_fogStart           = -15.0f;
    boolean pref_useFluffs        = true;
    boolean pref_useGodRays       = true;
    private boolean pref_superFastDay = false;
    private boolean pref_useTimeOfDay = false;
    private TimeOfDay tod = new TimeOfDay();
    private GL10 oldGL = null;
	
	// Touch/Drag events from the user
	boolean isPaused           = false;  // Freezes time while set
	private float homeOffsetPercentage = 0.5f;
	boolean reloadAssets;
	
	// Particle Systems:
    ParticleFluffs particleFluffs;
	Vector3   particleFluffsOrigin   = new Vector3(-8.0f, 20.0f, 4.0f);
	
	// Lighting Parameters
	float light_ambientLight[]  = {0.5f, 0.5f, 0.5f, 1.0f};
	float light_diffuseLight[]  = {1.0f, 1.0f, 1.0f, 1.0f};
	float light_specularLight[] = {0.0f, 0.0f, 0.0f, 1.0f};
	float light_position[]      = {-350.0f, -350.0f, 600.0f, 1.0f};

    // Time Of Day Parameters
    private Calendar calendarInstance = null;
    private float lastCalendarUpdate = 1.0f;
    private Vector4 todColorFinal = new Vector4();
    private Vector4[] pref_todColors;

	// Context reference and Preference Handling
    Context context;
    SharedPreferences prefs;
	
	// Our OpenGL engine and renderer
	GlobalTime globalTime = new GlobalTime();          // Our global time handler
	ThingManager thingManagerFront = new ThingManager(); // Interactive Object Renderer and Factory
	ThingManager thingManagerBack = new ThingManager();  // Interactive Object Renderer and Factory
	
	// Asset/Mesh Manager 
	TextureManager textureManager; // Global texture manager for textures
	MeshManager    meshManager;    // Global mesh manager for models
	
	// Main Components (Objects, mesh, vectors)
	Vector4 clearColor;
	Vector3 cameraPos;
    Vector3 desiredCameraPos;
	Vector3 cameraDir;
	
	
	// --------------------------------------------------------
	// Constructor and related methods
	// --------------------------------------------------------
	public IsolatedRenderer(Context _context){
		// Set up a new texture/mesh manager
		textureManager = new TextureManager(_context);
		meshManager    = new MeshManager(_context);

        // Initialize TOD colors
        pref_todColors = new Vector4[4];
        pref_todColors[0] = new Vector4();
        pref_todColors[1] = new Vector4();
        pref_todColors[2] = new Vector4();
        pref_todColors[3] = new Vector4();

        setContext(_context);
		
		clearColor    = new Vector4(0.25f, 0.25f, 0.25f, 1.0f);
        cameraPos     = new Vector3(0, CAMERA_Y_POSITION, CAMERA_Z_POSITION);
        desiredCameraPos = new Vector3(0, CAMERA_Y_POSITION, CAMERA_Z_POSITION);
		cameraDir     = new Vector3(0.0f, 1.0f, 0.0f); // Set the initial camera direction
	}
	
	private void setContext(Context _context){
        context = _context;
		
		// Grab and parse preference data from the user
        prefs = context.getSharedPreferences("WallpaperPrefs", 0);
	    // A null key takes the else branch and reads every setting once. pref_todColors must
	    // already exist, because todFromPrefs writes into them.
	    onSharedPreferenceChanged(prefs, null);
	    prefs.registerOnSharedPreferenceChangeListener(this);
	}

    /**
     * Call when the renderer is dropped; the prefs object holds this listener until it is
     * unregistered.
     */
    public void release(){
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }
	
	// --------------------------------------------------------
	// Screen/Render Setup, triggered from engine services
	// --------------------------------------------------------
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		screenRatio = (float)width / height;
		screenWidth = width;
		screenHeight = height;
		IS_LANDSCAPE = (screenRatio > 1.0f);
        // Setting wasLandscape opposite to IS_LANDSCAPE forces updateCameraPosition to recompute
        // front visibility on the next frame, even if the camera does not move.
        wasLandscape = !IS_LANDSCAPE;

		setRenderDefaults(gl);
        // Handles from an old GL context are no longer valid, so meshes and textures are dropped
        // and loaded again, once per new GL instance only.
        if(gl != oldGL){ // A new GL instance needs all assets loaded again
            Log.v("bamboo", "Wallpaper recieved new GL10 instance, clearing textureManager!");
            oldGL = gl;

            // Unload meshes and textures
            meshManager.unload(gl);
            textureManager.unload(gl);

            // Reload assets
            precacheAssets(gl);
        }
		// Timing restarts after a surface change.
		globalTime.reset();

        // Make sure things exist
        if(thingManagerFront.count() == 0) SceneSpawner.spawnBamboo(thingManagerFront);
        if(thingManagerBack.count() == 0) SceneSpawner.spawnCombined(thingManagerBack);

        // Force a calendar update for TOD
        lastCalendarUpdate = CALENDAR_UPDATE_INTERVAL;
	}
	
	public void precacheAssets(GL10 gl){
        // Load core Meshes
        meshManager.createMeshFromFile(gl, "plane_16x16");
		meshManager.createMeshFromFile(gl, "ab_for1");
        meshManager.createMeshFromFile(gl, "ab_for2");
        meshManager.createMeshFromFile(gl, "ab_mid1");
        meshManager.createMeshFromFile(gl, "ab_mid2");
        meshManager.createMeshFromFile(gl, "ab_back_c1");
        meshManager.createMeshFromFile(gl, "ab_back_c2");

		// Load our global textures
		textureManager.loadTextureFromPath(gl, "bamboo");
        textureManager.loadTextureFromPath(gl, "fluff", false);
        textureManager.loadTextureFromPath(gl, "godray");
	}
	
	public void setRenderDefaults(GL10 gl){
		// Set up some Quality hints
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		gl.glShadeModel(GL10.GL_SMOOTH);
		
		// Enable various settings
	    gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_CULL_FACE); // Enable Culling
		gl.glCullFace(GL10.GL_BACK);    // And cull back of faces
		
		// Enable default lighting settings
		gl.glActiveTexture(GL10.GL_TEXTURE0);    // Set up the texture engine
		gl.glEnable(GL10.GL_LIGHTING);           // Enable lighting
		gl.glEnable(GL10.GL_LIGHT0);             // and turn on light0
	        
		// Set up Fog correctly because we use it
		gl.glEnable(GL10.GL_FOG);
		gl.glFogx(GL10.GL_FOG_MODE, GL10.GL_LINEAR);
		gl.glHint(GL10.GL_FOG_HINT, GL10.GL_FASTEST);

		// Reset the texture, projection and modelview matrices
		gl.glMatrixMode(GL10.GL_TEXTURE);
		gl.glPopMatrix();
		gl.glPopMatrix();
		gl.glLoadIdentity();

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPopMatrix();
		gl.glPopMatrix();
		gl.glLoadIdentity();
		
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPopMatrix();
		gl.glPopMatrix();
		gl.glLoadIdentity();
	}
	
	// --------------------------------------------------------
	// User Input Handling
	// --------------------------------------------------------
	public void setTouchPos(float posX, float posY){

	}

	public void updateOffset(float _percentage){
		this.homeOffsetPercentage = _percentage;
	}
	
	// --------------------------------------------------------
	// Scene/Camera management
	// --------------------------------------------------------
	private void updateCameraPosition(GL10 gl, float timeDelta){
		// Figure out new position
		float xPos = (homeOffsetPercentage * (CAMERA_X_RANGE * 2)) - CAMERA_X_RANGE;
        desiredCameraPos.set(xPos, CAMERA_Y_POSITION, CAMERA_Z_POSITION);

        // Each frame the camera covers a fraction of the remaining gap. For example, at 60 fps
        // with speed 0.5 that is 3.5 * 0.0167 * 0.5, about 3% per frame, so motion eases out.
        float lerpSpeed = 3.5f * timeDelta * pref_cameraSpeed;
        float xDelta = (desiredCameraPos.x-cameraPos.x) * (lerpSpeed);
        float zDelta = (desiredCameraPos.z-cameraPos.z) * (lerpSpeed);
        float yDelta = (desiredCameraPos.y-cameraPos.y) * (lerpSpeed);

        cameraPos.x += xDelta;
        cameraPos.y += yDelta;
        cameraPos.z += zDelta;

		// Calculate direction vector for normal render mode:
		cameraDir.x = 0-cameraPos.x;
		cameraDir.y = BACKGROUND_DISTANCE - cameraPos.y;

		// Update the perspective matrix
		if(IS_LANDSCAPE) cameraFOV = 15.0f;
        else cameraFOV = 23.0f;

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, cameraFOV, screenRatio, 8.0f, 400.0f);
		
		// Update the modelview matrix
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		GLU.gluLookAt(gl, cameraPos.x, cameraPos.y, cameraPos.z, 0, BACKGROUND_DISTANCE, cameraPos.z, 0, 0, 1);

        // Update object visibility at this point
        if(Math.abs(xDelta) > 0.01f || wasLandscape != IS_LANDSCAPE){
            // The angle passed is FOV times aspect. In portrait at 320x480 this is 23 * 0.667,
            // about 15.3.
            thingManagerFront.updateVisibility(cameraPos, cameraDir.angleZ(), cameraFOV*screenRatio);
        }

        wasLandscape = IS_LANDSCAPE;
	}
	
	// --------------------------------------------------------
	// Frame Rendering
	// --------------------------------------------------------
	private void checkAssetReload(GL10 gl){
		// Preference callbacks carry no GL object, so the mipmap change is only flagged there and
		// the reload runs here, at the start of the next frame.
		if(reloadAssets){
			meshManager.unload(gl);
			textureManager.unload(gl);
			
			precacheAssets(gl);
			
			reloadAssets = false;
		}
	}
	
	public void drawFrame(GL10 gl) {
		checkAssetReload(gl);
		
		// Grab the delta timer and store it for this frame
		globalTime.updateTime();
		float timeDelta = globalTime.sTimeDelta;
		if(isPaused) timeDelta = 0.0f; // Reset timeDelta if we're still paused for some reason
		
		// Update lighting parameters for this frame:
        if(pref_useTimeOfDay){
            updateCalendar(timeDelta);
            updateLightValues(gl, timeDelta, todColorFinal);
            updateFog(gl, todColorFinal);
        }
        else{
            updateLightValues(gl, timeDelta, pref_lightColor);
            updateFog(gl, pref_fogColor);
        }
		
		// Update the camera position
		updateCameraPosition(gl, timeDelta);
		 
		// Update Objects and simulate physics
        thingManagerBack.update(timeDelta, true);
        thingManagerFront.update(timeDelta, true);

		// Clear buffers
        if(pref_useTimeOfDay) gl.glClearColor(todColorFinal.x, todColorFinal.y, todColorFinal.z, todColorFinal.a);
        else gl.glClearColor(pref_fogColor.x, pref_fogColor.y, pref_fogColor.z, pref_fogColor.a);

		// Only the colour buffer is cleared, so what shows on top depends on draw order:
		// background, then fluffs and god rays, then the front objects.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        if(debugOverdraw){
            gl.glClear(GL10.GL_STENCIL_BUFFER_BIT);
            gl.glEnable(GL10.GL_STENCIL_TEST);
            gl.glStencilFunc(GL10.GL_ALWAYS, 0, 0);
            // INCR on both depth outcomes counts every fragment touching a pixel; ALWAYS keeps the
            // count from hiding anything.
            gl.glStencilOp(GL10.GL_KEEP, GL10.GL_INCR, GL10.GL_INCR);
        }

        // Set the blend function for standard renders
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );

		// Draw background
        thingManagerBack.render(gl, textureManager, meshManager);
        // Fluffs and god rays are drawn unlit and unfogged; both must be enabled again before the
        // front objects.
        gl.glDisable(GL10.GL_FOG);
        gl.glDisable(GL10.GL_LIGHTING);

        // Draw fluffs and god rays without fog and lighting
        if(pref_useFluffs) renderFluffs(gl, timeDelta);
        if(pref_useGodRays) renderGodRays(gl);

        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_FOG);

		// Set up blending for sprites
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
        // Draw objects:
        thingManagerFront.render(gl, textureManager, meshManager);

        // Overdraw view: every fragment drawn above raised the stencil value. A full-screen plane
        // is drawn three times, each pass showing one colour where stencil AND mask is non-zero.
        // For example, a pixel drawn once passes only the 0xF9 mask and shows blue, and a pixel
        // drawn 8 or more times passes all three and shows white.
        if(debugOverdraw){
            gl.glClearColor(0, 0, 0, 0);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            gl.glDisable(GL10.GL_LIGHTING);
            gl.glDisable(GL10.GL_FOG);
            gl.glDisable(GL10.GL_BLEND);
            textureManager.bindTextureID(gl, "white");
            Mesh plane = meshManager.getMeshByName(gl, "plane_debug");
            // Draw blue
            gl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_KEEP);
            gl.glColorMask(false, false, true, false);
            gl.glStencilFunc(GL10.GL_NOTEQUAL, 0, 0xF9);
            plane.render(gl);
            // Draw red
            gl.glColorMask(true, false, false, false);
            gl.glStencilFunc(GL10.GL_NOTEQUAL, 0, 0xFA);
            plane.render(gl);
            // Draw green
            gl.glColorMask(false, true, false, false);
            gl.glStencilFunc(GL10.GL_NOTEQUAL, 0, 0xFC);
            plane.render(gl);

            gl.glDisable(GL10.GL_STENCIL_TEST);
            gl.glColorMask(true, true, true, true);
            gl.glEnable(GL10.GL_LIGHTING);
            gl.glEnable(GL10.GL_FOG);
            gl.glEnable(GL10.GL_BLEND);
        }
	}
	
	// --------------------------------------------------------
	// Individual rendering methods
	// --------------------------------------------------------
	private void renderFluffs(GL10 gl, float timeDelta){
		// Lazy creation of the fluff particle system
		if(particleFluffs == null) particleFluffs = new ParticleFluffs();

		// Update and render
		particleFluffs.update(timeDelta);
		// The cast needs the GL object to implement GL11, or it throws ClassCastException.
		particleFluffs.render((GL11) gl, textureManager, meshManager, particleFluffsOrigin);
	}

    private void renderGodRays(GL10 gl){
        Mesh godRayMesh = meshManager.getMeshByName(gl, "godray");
        textureManager.bindTextureID(gl, "godray");

        // Set up blending
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);

        // Select modelview matrix
        gl.glMatrixMode(GL10.GL_MODELVIEW);

        // Draw god ray, scaled by time:
        float mod = GlobalTime.waveSin(0.05f, 0.05f, 0.0f, 0.065f);

        // Push and pop keep the camera modelview intact for the front pass.
        gl.glPushMatrix();
            gl.glTranslatef(4.5f, 15.0f, 14.0f);
            gl.glScalef(0.80f+mod, 0.85f, 0.85f);
            godRayMesh.render(gl);
        gl.glPopMatrix();

        gl.glPushMatrix();
            gl.glTranslatef(-1.5f, 25.0f, 14.0f);
            gl.glScalef(0.70f+mod, 0.75f, 0.75f);
            godRayMesh.render(gl);
        gl.glPopMatrix();

    }

    // Lighting methods
    private void updateLightValues(GL10 gl, float timeDelta, Vector4 color){
        light_diffuseLight[0] = color.x;
        light_diffuseLight[1] = color.y;
        light_diffuseLight[2] = color.z;
        // Ambient is 1.5 times the diffuse colour. For example, 0.6 gives 0.9, and channels above
        // about 0.67 give ambient above 1.
        light_ambientLight[0] = color.x*1.5f;
        light_ambientLight[1] = color.y*1.5f;
        light_ambientLight[2] = color.z*1.5f;

        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_SPECULAR, light_specularLight, 0);
        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, light_ambientLight, 0);
        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, light_diffuseLight, 0);
        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, light_position, 0);
    }
	
	// Fog Settings:
    private static void setFogColor(GL10 gl, float r, float g, float b){
        _fogColor[0] = r;
        _fogColor[1] = g;
        _fogColor[2] = b;
        // Fog alpha is always written as 0; only rgb comes from the colour given.
        _fogColor[3] = 0.0f;
        gl.glFogfv(GL10.GL_FOG_COLOR, _fogColor, 0);
    }
    private void updateFog(GL10 gl, Vector4 color){
        // Animate the fog depth slightly over time
        float offset = (float)Math.sin(globalTime.sTimeElapsed * 1.12f);
        offset = (offset + (float)Math.sin(globalTime.sTimeElapsed * 1.93f)) * 5.0f;

        gl.glFogf(GL10.GL_FOG_START, pref_fogStart);
        gl.glFogf(GL10.GL_FOG_END, pref_fogDepth + offset);

        setFogColor(gl, color.x, color.y, color.z);
    }

    // --------------------------------------------------------
    // Time of day updates
    // --------------------------------------------------------
    private void updateCalendar(float timeDelta){
        this.lastCalendarUpdate += timeDelta;
        if(pref_useTimeOfDay){
            // A null calendar forces the first update whatever the counter holds. Between updates
            // the calendar keeps the moment it was taken, so the displayed minute only changes
            // every 30 seconds.
            if(this.lastCalendarUpdate >= CALENDAR_UPDATE_INTERVAL || calendarInstance == null){
                calendarInstance = java.util.Calendar.getInstance();
                this.lastCalendarUpdate = 0.0f;

                // Recalculate our time-of-day/latitude/longitude parameters
                double[]pos = Utility.getLastGPS(context);
                // The first two entries of the last GPS fix feed the time table.
                tod.calculateTimeTable((float)pos[0], (float)pos[1]);
            }
            calculateTimeOfDay(timeDelta);
        }
    }
    private void calculateTimeOfDay(float timeDelta){
        // Get updated time
        long minutes = (calendarInstance.get(Calendar.HOUR_OF_DAY) * 60) + calendarInstance.get(Calendar.MINUTE);

        // Accelerated day cycle
        if(pref_superFastDay) minutes = (globalTime.msTimeCurrent/12)%1440;

        // Grab TOD data from TimeOfDay object
        tod.update((int)minutes, true);
        int main = tod.getMainIndex();
        int blend = tod.getBlendIndex();

        // Using blend factor:
        Vector4.mix(todColorFinal, pref_todColors[main], pref_todColors[blend], tod.getBlendAmount());
    }



	// --------------------------------------------------------
	// Preference handling methods
	// --------------------------------------------------------
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key){
		Log.v("bamboo", "Wallpaper Preference Changed: " + key);
		
		// Pull data from our preferences object
		if(key != null && key.contentEquals("pref_usemipmaps")){
			textureManager.updatePrefs();
			reloadAssets = true;
		}
		else{
			cameraSpeedFromPrefs(prefs);
			fogDepthFromPrefs(prefs);
			fogStartFromPrefs(prefs);
			fogColorFromPrefs(prefs);
            lightColorFromPrefs(prefs);
            todFromPrefs(prefs);
            particleColorFromPrefs(prefs);
            sceneComplexityFromPrefs(prefs);
            pref_useFluffs  = prefs.getBoolean("pref_useparticles", true);
            pref_useGodRays = prefs.getBoolean("pref_usegodray", true);
		}
	}

    private void todFromPrefs(SharedPreferences prefs){
        Resources res = context.getResources();
        this.pref_useTimeOfDay = prefs.getBoolean("pref_usetimeofday", false);
        this.pref_superFastDay = prefs.getBoolean("pref_superfastday", false);
        String svalue = prefs.getString("pref_lightcolor1", res.getString(R.string.DEFAULT_TOD1_COLOR));
        pref_todColors[0].set(svalue, 0.0f, 1.0f);
        svalue = prefs.getString("pref_lightcolor2", res.getString(R.string.DEFAULT_TOD2_COLOR));
        pref_todColors[1].set(svalue, 0.0f, 1.0f);
        svalue = prefs.getString("pref_lightcolor3", res.getString(R.string.DEFAULT_TOD3_COLOR));
        pref_todColors[2].set(svalue, 0.0f, 1.0f);
        svalue = prefs.getString("pref_lightcolor4", res.getString(R.string.DEFAULT_TOD4_COLOR));
        pref_todColors[3].set(svalue, 0.0f, 1.0f);
    }
	
	public void backgroundFromPrefs(SharedPreferences prefs){
		String svalue = prefs.getString("pref_background", "bg1");
		pref_background = svalue;
	}

    public void particleColorFromPrefs(SharedPreferences prefs){
        String svalue = prefs.getString("pref_particlecolor",
                        context.getResources().getString(R.string.DEFAULT_PARTICLE_COLOR));
        pref_particleColor.set(svalue, 0.0f, 1.0f);
    }
	
	public void cameraSpeedFromPrefs(SharedPreferences prefs){
		String svalue = prefs.getString("pref_cameraspeed", "1");
		// Maps the stored level to a speed: "0" gives 0.25, "1" gives 0.5, "3" gives 1.0. A
		// non-numeric value throws NumberFormatException.
		pref_cameraSpeed = Float.parseFloat(svalue) * 0.25f + 0.25f;
	}
	
	public void fogColorFromPrefs(SharedPreferences prefs){
		String svalue = prefs.getString("pref_fogcolor",
                        context.getResources().getString(R.string.DEFAULT_FOG_COLOR));
		pref_fogColor.set(svalue, 0.0f, 1.0f);
	}

    public void lightColorFromPrefs(SharedPreferences prefs){
        String svalue = prefs.getString("pref_lightcolor",
                        context.getResources().getString(R.string.DEFAULT_LIGHT_COLOR));
        pref_lightColor.set(svalue, 0.0f, 1.0f);
    }

    public void sceneComplexityFromPrefs(SharedPreferences prefs){
        int oldVal = backComplexity;
        String svalue = prefs.getString("pref_scenecomplexity", "1");
        pref_sceneComplexity = Integer.parseInt(svalue);
        backComplexity = pref_sceneComplexity;

        // Respawn the background only when the complexity changed for this renderer; the static
        // value may already have been changed by another renderer.
        if(pref_sceneComplexity != oldVal) SceneSpawner.spawnCombined(thingManagerBack);
    }

    public void fogDepthFromPrefs(SharedPreferences prefs){
        String svalue = prefs.getString("pref_fogdepth", "1");
        float nvalue = Float.parseFloat(svalue);
        // "0" gives 35 and "1" gives 50; the fog end then varies by ±10 around this.
        pref_fogDepth = 35.0f + (15.0f * nvalue);
    }

    public void fogStartFromPrefs(SharedPreferences prefs){
        String svalue = prefs.getString("pref_fogstart", "1");
        float nvalue = Float.parseFloat(svalue);
        // "1" gives -15, so fog starts behind the camera plane distance.
        pref_fogStart = -15.0f * nvalue;
    }
}
