/*
 * Advances a frame position by framesPerSecond per second of each time step and maps it onto a
 * mesh's keyframes; Thing calls update once per frame, then keyframe with its mesh's frame count
 * when it draws.
 */
package valrarix._engine;

/**
 * Plays a run of keyframes at a given speed, looping or stopping on the last.
 */
public class AnimPlayer
{
	public int firstFrame;
	public int numFrames;
	public float framesPerSecond;
	public boolean loop;
	public float currentFrame; // from firstFrame up to firstFrame + numFrames

	public AnimPlayer(int firstFrame, int numFrames, float framesPerSecond, boolean loop)
	{
		this.firstFrame = firstFrame;
		this.numFrames = numFrames;
		this.framesPerSecond = framesPerSecond;
		this.loop = loop;
		currentFrame = firstFrame;
	}

	public void randomizeCurrentFrame()
	{
		currentFrame = GlobalRand.floatRange(firstFrame, firstFrame + numFrames);
	}

	public void update(float timeDelta)
	{
		// pos is the offset into the run; e.g. first 0, 10 frames, 2 fps at frame 9 after 1 s
		// gives 11, which looping wraps to 1 and holding caps at 9.
		float pos = currentFrame - firstFrame + framesPerSecond * timeDelta;
		if(loop)
			pos %= numFrames;
		else
			pos = Math.min(pos, numFrames - 1);
		currentFrame = firstFrame + pos;
	}

	// the keyframe of a mesh with frameCount keyframes that this point of the run falls on
	public int keyframe(int frameCount)
	{
		// E.g. frame 7 of 10 with 5 keyframes gives 3.5, cut to 3; the clamp keeps the index
		// inside the mesh.
		int frame = (int)((currentFrame - firstFrame) * frameCount / numFrames);
		return Math.min(Math.max(frame, 0), frameCount - 1);
	}
}
