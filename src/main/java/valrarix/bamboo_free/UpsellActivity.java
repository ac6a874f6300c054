/*
 * Fills the base upsell screen's full version package, description and five bullet texts from this
 * app's constants and string resources, then hands over to the base onCreate.
 */
package valrarix.bamboo_free;

import android.os.Bundle;

import valrarix._engine.BaseUpsellActivity;

public class UpsellActivity extends BaseUpsellActivity {

	 @Override
     public void onCreate(Bundle savedInstanceState) {
          
          FULL_VERSION_PACKAGE = VersionDefinition.FULL_VERSION_PACKAGE;
          
          description = this.getBaseContext().getString(R.string.upsell_text1);
          
          bullet1 = this.getBaseContext().getString(R.string.upsell_text2);
          bullet2 = this.getBaseContext().getString(R.string.upsell_text3);
          bullet3 = this.getBaseContext().getString(R.string.upsell_text4);
          bullet4 = this.getBaseContext().getString(R.string.upsell_text5);
          bullet5 = this.getBaseContext().getString(R.string.upsell_text6);
          
          // Runs only after every field above is assigned, so the base onCreate sees this app's
          // values.
          super.onCreate(savedInstanceState);
     }
}
