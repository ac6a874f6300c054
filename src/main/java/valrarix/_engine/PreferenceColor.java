package valrarix._engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Preference holding a color as a four-number string, shown as a tinted swatch that follows later
 * changes to its key.
 */
public class PreferenceColor extends Preference implements OnSharedPreferenceChangeListener
{
	/**
	 * Four components of 1, used when neither the XML nor the saved settings supply a value.
	 */
	static final String DEFAULT_COLOR = "1 1 1 1";
	
	//the preference data
	private ImageView swatch;
	private Vector4 color = new Vector4();
	private String defaultValue;
	
	public PreferenceColor(Context context)
	{
		super(context);
		defaultValue = DEFAULT_COLOR;
	}

	public PreferenceColor(Context context, AttributeSet attrs) {
		super(context, attrs);		
		defaultValue = DEFAULT_COLOR;
	}

	public PreferenceColor(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		defaultValue = DEFAULT_COLOR;
	}
	
	@Override
	protected View onCreateView(ViewGroup parent) 
	{
		//create the view graphically from the XML layout
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.preferencecolor_layout, null);
		
		TextView temp = view.findViewById(R.id.label_main);
		temp.setText(getTitle());		
		temp = view.findViewById(R.id.label_summary);
		temp.setText(getSummary());
		swatch = view.findViewById(R.id.swatch); //for color swatch
		swatch.setColorFilter(color.getWebColor(), PorterDuff.Mode.SRC_ATOP);
		
		//check for changes
		SharedPreferences sp = getSharedPreferences();
		// Keeps the swatch in step when this key is changed elsewhere.
		sp.registerOnSharedPreferenceChangeListener(this);
		
		return view;
	}
	
	// Each row gets a view of its own: a recycled row would keep the labels and swatch of the
	// preference that onCreateView built it for.
	@Override
	public View getView(View convertView, ViewGroup parent)
	{
		return super.getView(null, parent);
	}
	
	//returns the preference's default value
	@Override
	protected Object onGetDefaultValue(TypedArray a, int index)
	{
		defaultValue = a.getString(index);
		if (defaultValue == null)
		{
			defaultValue = DEFAULT_COLOR;
		}
		return defaultValue;
	}
	
	//sets color via XML initial value or saved settings
	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue)
	{
		//use saved value if available
		String svalue;
		if (restoreValue) {
			svalue = this.getPersistedString(DEFAULT_COLOR);
		}
		else {		
			svalue = (String) defaultValue;
			// Stored at once so later reads of the key see the XML default.
			this.persistString(svalue);
		}
		
		//apply the color
		setColorByString(svalue);
	}

	
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
	{
		//check for changes
		String ourKey = getKey();
		
		// Changes to other keys, or a null key, are ignored.
		if ((key != null) && (key.contentEquals(ourKey)))		
		{
			String svalue = sharedPreferences.getString(key, defaultValue);
			setColorByString(svalue);
		}
	}

	private void setColorByString(String inColor)
	{
		//parse the color, clamped to 0..1
		color.set(inColor, 0, 1.0f);
		
		// The swatch exists only after onCreateView; until then the parsed color is kept and
		// applied there.
		if (swatch != null)
		{
			swatch.setColorFilter(color.getWebColor());
		}		
	}
}
