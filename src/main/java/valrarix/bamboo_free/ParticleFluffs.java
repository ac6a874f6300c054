package valrarix.bamboo_free;

import valrarix._engine.GlobalRand;
import valrarix._engine.ParticleSystem;

import javax.microedition.khronos.opengles.GL10;

public class ParticleFluffs extends ParticleSystem{

    public ParticleFluffs(){
        spawnRate = 0.5f;
        spawnRateVariance = 0.15f;
        texName = "fluff";

        // Set default system colors
        startColor.set(1.0f, 1.0f, 1.0f, 1.0f);
        destColor.set(1.0f, 1.0f, 1.0f, 0.33f);

        // Set spawn range overrides
        spawnRangeZ = 4.0f;
        spawnRangeY = 12.0f;
    }

    @Override
    public void update(float timeDelta){
        // Grab the be-all, end-all systemwide particle colors
        this.startColor.x = IsolatedRenderer.pref_particleColor.x;
        this.startColor.y = IsolatedRenderer.pref_particleColor.y;
        this.startColor.z = IsolatedRenderer.pref_particleColor.z;
        this.destColor.x = IsolatedRenderer.pref_particleColor.x;
        this.destColor.y = IsolatedRenderer.pref_particleColor.y;
        this.destColor.z = IsolatedRenderer.pref_particleColor.z;

        // Call super update
        super.update(timeDelta);
    }

    // Particle Setup must override parent
    @Override
    public void particleSetup(Particle p){
        super.particleSetup(p);
        p.lifetime = 12.0f;

        // Set randomized particle scale
        float size = GlobalRand.floatRange(0.025f, 0.05f);
        p.startScale.set(size, size, size);
        p.destScale.set(size, size, size);

        // Set start and end velocity
        float randZ1 = GlobalRand.floatRange(-1.0f, 2.0f);
        float randZ2 = GlobalRand.floatRange(-2.0f, 1.0f);
        float randX = GlobalRand.floatRange(-0.25f, 0.25f);
        // Start and end swap the random terms. Start y and z fall in [-1, 2] and end y and z in
        // [-2, 1]; x averages 1.5 at both ends.
        p.startVelocity.set(1.5f+randX, -randZ2, randZ1);
        p.destVelocity.set(1.5f-randX, -randZ1, randZ2);

        setUsageFlags();
    }

    // Bind additive blend mode to GL10 context
    @Override
    public void renderStart(GL10 gl){
        // Additive blending is left set after drawing, since renderEnd does nothing.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
    }
    @Override
    public void renderEnd(GL10 gl){
    }
}
