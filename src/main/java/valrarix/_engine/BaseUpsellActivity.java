/*
 * Fills the upsell layout's description and five bullet texts from fields that a subclass has set,
 * then opens the store page of FULL_VERSION_PACKAGE or closes. The fields are read only in
 * onCreate, so changing them later changes nothing on screen.
 */
package valrarix._engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows what the full edition offers, with a button to its store page. A subclass sets the
 * fields before calling onCreate.
 */
public class BaseUpsellActivity extends Activity implements View.OnClickListener
{
	protected String FULL_VERSION_PACKAGE;
	protected String description, bullet1, bullet2, bullet3, bullet4, bullet5;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upsell);

		((TextView) findViewById(R.id.upsell_desc)).setText(description);
		((TextView) findViewById(R.id.upsell_bullet1)).setText(bullet1);
		((TextView) findViewById(R.id.upsell_bullet2)).setText(bullet2);
		((TextView) findViewById(R.id.upsell_bullet3)).setText(bullet3);
		((TextView) findViewById(R.id.upsell_bullet4)).setText(bullet4);
		((TextView) findViewById(R.id.upsell_bullet5)).setText(bullet5);
		findViewById(R.id.button_upgrade).setOnClickListener(this);
		findViewById(R.id.button_close).setOnClickListener(this);
	}

	public void onClick(View v)
	{
		// Only the upgrade and close buttons carry this listener, so any other id here is the
		// close button; the upgrade click opens the store without finishing this activity.
		if(v.getId() == R.id.button_upgrade)
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + FULL_VERSION_PACKAGE)));
		else
			finish();
	}
}
