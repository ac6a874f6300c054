/*
 * Fills a ThingManager with a fixed set of ThingBamboo objects, each given a mesh name, an origin,
 * four angle values and a scale, then sorts the manager by y. Both methods clear the manager
 * first, so whichever runs last replaces what the other added. spawnBamboo lays out 28 hand-placed
 * objects, while spawnCombined adds up to two ab_back pieces chosen by
 * IsolatedRenderer.pref_sceneComplexity.
 */
package valrarix.bamboo_free;

import valrarix._engine.Thing;
import valrarix._engine.ThingManager;

public class SceneSpawner
{
	/**
	 * Rebuilds the full scene by clearing the manager and then adding 28 ThingBamboo objects from
	 * the fixed rows below. Rows using ab_mid meshes sit at y between about 5.2 and 15.0 and z
	 * near -1.6 to -1.9, with the third scale component stretched to 1.324. Rows using ab_for
	 * meshes sit at y 0 to 2.06 and z between -1.34 and -0.01, at unit scale.
	 */
	static void spawnBamboo(ThingManager thing_manager)
	{		
		// Clearing first means a second call replaces the scene instead of doubling it to 56
		// objects.
		thing_manager.clear();
		
		Thing bamboo;		
		// Each row writes the same fields in the same order and then adds the object. angles
		// always gets 0,0,1 first, and only the last value varies per row, such as 180, 90, 270,
		// 237 or -10.
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid1";bamboo.origin.set(3.236f,5.484f,-1.614f);bamboo.angles.set(0,0,1,180);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid2";bamboo.origin.set(-2.343f,5.351f,-1.903f);bamboo.angles.set(0,0,1,90);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);		
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid1";bamboo.origin.set(3.116f,12.249f,-1.614f);bamboo.angles.set(0,0,1,180);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid1";bamboo.origin.set(-6.552f,5.163f,-1.614f);bamboo.angles.set(0,0,1,180);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid2";bamboo.origin.set(0.831f,6.893f,-1.903f);bamboo.angles.set(0,0,1,90);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid2";bamboo.origin.set(-2.88f,12.311f,-1.903f);bamboo.angles.set(0,0,1,90);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid2";bamboo.origin.set(5.533f,10.69f,-1.567f);bamboo.angles.set(0,0,1,270);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid2";bamboo.origin.set(-7.311f,10.904f,-1.567f);bamboo.angles.set(0,0,1,270);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_for2";bamboo.origin.set(-0.944f,1.840f,-1.227f);bamboo.angles.set(0,0,1,0);bamboo.scale.set(1,1,1);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_for1";bamboo.origin.set(2.354f,2.060f,-1.134f);bamboo.angles.set(0,0,1,90);bamboo.scale.set(1,1,1);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_for1";bamboo.origin.set(-4.384f,2.060f,-1.337f);bamboo.angles.set(0,0,1,270);bamboo.scale.set(1,1,1);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_for2";bamboo.origin.set(5.744f,1.840f,-1.176f);bamboo.angles.set(0,0,1,90);bamboo.scale.set(1,1,1);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_for2";bamboo.origin.set(-7.834f,1.840f,-1.278f);bamboo.angles.set(0,0,1,180);bamboo.scale.set(1,1,1);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid1";bamboo.origin.set(-5.401f,14.979f,-1.567f);bamboo.angles.set(0,0,1,90);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid1";bamboo.origin.set(-2.094f,14.979f,-1.614f);bamboo.angles.set(0,0,1,270);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid1";bamboo.origin.set(7.776f,5.323f,-1.567f);bamboo.angles.set(0,0,1,0);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid2";bamboo.origin.set(1.641f,13.591f,-1.903f);bamboo.angles.set(0,0,1,90);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		// This is the only row in this method constructed with 59 instead of 119, and its z of
		// -1.634 also differs from the -1.903 of the ab_mid2 row before it.
		bamboo=new ThingBamboo(59);bamboo.meshName="ab_mid2";bamboo.origin.set(4.428f,13.591f,-1.634f);bamboo.angles.set(0,0,1,270);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid2";bamboo.origin.set(5.776f,8.302f,-1.903f);bamboo.angles.set(0,0,1,90);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid2";bamboo.origin.set(-7.088f,8.302f,-1.836f);bamboo.angles.set(0,0,1,90);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid1";bamboo.origin.set(1.614f,9.263f,-1.614f);bamboo.angles.set(0,0,1,270);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_for2";bamboo.origin.set(3.648f,-0.000f,-0.051f);bamboo.angles.set(0,0,1,-10);bamboo.scale.set(1,1,1);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_for1";bamboo.origin.set(-6.480f,0.220f,-0.211f);bamboo.angles.set(0,0,1,270);bamboo.scale.set(1,1,1);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_for1";bamboo.origin.set(7.098f,0.220f,-0.059f);bamboo.angles.set(0,0,1,270);bamboo.scale.set(1,1,1);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_for1";bamboo.origin.set(0.258f,0.220f,-0.008f);bamboo.angles.set(0,0,1,237);bamboo.scale.set(1,1,1);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_for2";bamboo.origin.set(-3.040f,0,-0.101f);bamboo.angles.set(0,0,1,0);bamboo.scale.set(1,1,1);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid1";bamboo.origin.set(-1.267f,9.690f,-1.567f);bamboo.angles.set(0,0,1,90);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		bamboo=new ThingBamboo(119);bamboo.meshName="ab_mid2";bamboo.origin.set(-4.965f,8.302f,-1.567f);bamboo.angles.set(0,0,1,270);bamboo.scale.set(1,1,1.324f);thing_manager.add(bamboo);
		// The sort runs once after all the adds, so the order of the rows above does not decide the
		// final order. Things added after this call are not re-sorted here.
		thing_manager.sortByY();
	}
	
	
	/**
	 * Builds the alternative scene from at most two objects, gated on
	 * IsolatedRenderer.pref_sceneComplexity as read at call time. A value of 2 or more adds
	 * ab_back_c1 at y 24 and ab_back_c2 at y 16, exactly 1 adds only ab_back_c2, and 0 or less
	 * leaves the manager empty after the clear.
	 */
	public static void spawnCombined(ThingManager thing_manager)
	{
		thing_manager.clear();
		Thing bamboo;
		
		if(IsolatedRenderer.pref_sceneComplexity >= 2)
		{			
			// Unlike the rows in spawnBamboo, this object and the one below also set vis_width to
			// 0, and they use third scale components of 1.724 and 1.750.
			bamboo=new ThingBamboo(59);bamboo.meshName="ab_back_c1";bamboo.origin.set(3.000f,24.000f,-2.500f);bamboo.angles.set(0,0,1,0);bamboo.scale.set(1,1,1.724f);bamboo.vis_width=0.0f;
			thing_manager.add(bamboo);
		}
		
		
		if(IsolatedRenderer.pref_sceneComplexity >= 1)
		{
			bamboo=new ThingBamboo(59);bamboo.meshName="ab_back_c2";bamboo.origin.set(0.000f,16.000f,-2.500f);bamboo.angles.set(0,0,1,0);bamboo.scale.set(1,1,1.750f);bamboo.vis_width=0.0f;
			thing_manager.add(bamboo);
		}
		// When both objects are present, sortByY settles their order from the y values 24 and 16,
		// not from the order in which they were added.
		thing_manager.sortByY();
	}
}
