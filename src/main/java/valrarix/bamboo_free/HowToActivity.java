package valrarix.bamboo_free;

import android.os.Bundle;

public class HowToActivity extends valrarix._engine.HowToActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
		// Set before super.onCreate so both values are in place when the base class runs.
		FULL_VERSION_PACKAGE = VersionDefinition.FULL_VERSION_PACKAGE;
		//this is the free version
		IS_FREE_VERSION = true;
		
		//go onward
		super.onCreate(savedInstanceState);
	}
}
