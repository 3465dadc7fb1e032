/*
 * Looks up a wire gauge's resistance in a table loaded from the "awg" asset folder and multiplies
 * it by a length to give a total resistance. onCreate starts the background load and then wires
 * the search, unit-checkbox and clear buttons. The feet and meter checkboxes each re-bind the
 * calculate button, so the unit ticked last decides which resistance field the calculation reads.
 * The search fills both resistance fields from the matched row, which the calculation then uses.
 */
package com.fennelia;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Res_per_length extends Activity {

	

	/**
	 * Loop index of the AWG scan; as a field it keeps its last value after each click.
	 */
	protected int count;
	/**
	 * Set only by the AWG search, to the index of the last matching row.
	 */
	protected int count2;
	/**
	 * volatile so the UI thread sees the list that the background task assigns whole in a single
	 * write.
	 */
	private volatile ArrayList<Database> data;
	

	/** Called when the activity is first created. */    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resistance_lenght);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		data = new ArrayList<Database>(); // prepare an array list
		// The table loads asynchronously, so a lookup before it finishes finds nothing.
		new LoadDb().execute("data");

		// These calls only attach listeners; until a unit checkbox is clicked, this class sets no
		// listener on the calculate button.
		awgclick();
		listenmeter();
		listenfeet();

		Button butt3 = (Button) findViewById(R.id.button3);
		butt3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				erase();
			}
		});
	}

	
	private void listenfeet() {
		// Both boxes are final so the inner listener can reach them; a click forces this box on
		// and the other off, so the pair acts like radio buttons.
		final CheckBox meters = (CheckBox) findViewById(R.id.CheckBox01);
		final CheckBox feet = (CheckBox) findViewById(R.id.checkBox1);

		feet.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				feet.setChecked(true);
				meters.setChecked(false);
				// Replaces the calculate button's listener with the per-foot version; clicking the
				// box again re-binds the same one.
				calculate_res_ft();
			}
		});
	}

	private void listenmeter() {

		final CheckBox meters = (CheckBox) findViewById(R.id.CheckBox01);
		final CheckBox feet = (CheckBox) findViewById(R.id.checkBox1);

		meters.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				meters.setChecked(true);
				feet.setChecked(false);
				// Switches the calculate button to the version that reads the second resistance
				// field.
				calculate_res_meter();
			}
		});
	}

	private void calculate_res_ft() {

		Button butt2 = (Button) findViewById(R.id.button2);
		butt2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText resFtText = (EditText) findViewById(R.id.EditText01);
				EditText lengthText = (EditText) findViewById(R.id.editText2);
				EditText awgText = (EditText) findViewById(R.id.editText1);

				// All three fields must be non-empty, including the AWG field that the formula
				// never reads; whitespace-only text passes this check and is caught by the parse
				// below.
				if (lengthText.getText().toString().equals("")
						|| awgText.getText().toString().equals("")
						|| resFtText.getText().toString().equals("")) {

					Toast.makeText(Res_per_length.this, "Please enter the required values", Toast.LENGTH_LONG).show();
					return;
				}else{
				// Resistance per 1000 units times length, divided by 1000. Example: 2.5 and 200
				// give 2.5 × 0.2 = 0.50. A field that is not a number gets the same toast.
				double resistance;
				try {
					resistance = Float.parseFloat(resFtText.getText().toString())
							* (Float.parseFloat(lengthText.getText().toString()) / 1000);
				} catch (NumberFormatException e) {
					Toast.makeText(Res_per_length.this, "Please enter the required values", Toast.LENGTH_LONG).show();
					return;
				}
				String result = formatd(resistance);

				EditText resultText = (EditText) findViewById(R.id.editText3);

				resultText.setText(result);}
			}

		});
	}

	private void calculate_res_meter() {
		Button butt2 = (Button) findViewById(R.id.button2);
		butt2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				EditText resKmText = (EditText) findViewById(R.id.EditText02);
				EditText lengthText = (EditText) findViewById(R.id.editText2);
				EditText awgText = (EditText) findViewById(R.id.editText1);

				if (lengthText.getText().toString().equals("")
						|| awgText.getText().toString().equals("")
						|| resKmText.getText().toString().equals("")) {

					Toast.makeText(Res_per_length.this, "Please enter the required values!!!",
							Toast.LENGTH_LONG).show();
					return;
				}else{
				// Same product as the per-foot case, using the per-kilometre field: 3.2 and 500
				// give 3.2 × 0.5 = 1.60.
				double resistance;
				try {
					resistance = Float.parseFloat(resKmText.getText().toString())
							* (Float.parseFloat(lengthText.getText().toString()) / 1000);
				} catch (NumberFormatException e) {
					Toast.makeText(Res_per_length.this, "Please enter the required values!!!",
							Toast.LENGTH_LONG).show();
					return;
				}
				String result = formatd(resistance);

				EditText resultText = (EditText) findViewById(R.id.editText3);

				resultText.setText(result);}
			}

		});
	}

	public String formatd(double d) {
		// The pattern always keeps two decimals and at least one integer digit, so 0.5 prints as
		// "0.50"; the decimal separator follows the device locale.
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(d);

	}

	// ---when the button is clicked---
	protected void erase() {
		// Clears the inputs and the result, but leaves the checkbox states and the bound calculate
		// listener as they are.
		EditText awgText = (EditText) findViewById(R.id.editText1);
		EditText lengthText = (EditText) findViewById(R.id.editText2);
		EditText resFtText = (EditText) findViewById(R.id.EditText01);
		EditText resKmText = (EditText) findViewById(R.id.EditText02);
		EditText resultText = (EditText) findViewById(R.id.editText3);

		awgText.setText("");
		lengthText.setText("");
		resFtText.setText("");
		resKmText.setText("");
		resultText.setText("");

	}

	private void awgclick() {
		Button butt1 = (Button) findViewById(R.id.button1);
		butt1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText awgText = (EditText) findViewById(R.id.editText1);

				// An exact string compare, so "10" does not match "010" or " 10".
				final String search = awgText.getText().toString();

				// Scans the loaded rows up to row 43. The last exact AWG match is displayed and
				// stored as count2.
				for (count = 0; count <= 43 && count < data.size(); count++) {

					if (search.equals(data.get(count).getAwg())) {

						displayData(count);

						count2 = count;

					}
					// An empty search shows the toast on the first loaded row and leaves the loop;
					// with no rows loaded yet the body never runs and no toast appears.
					if (search.equals("")) {

						Toast.makeText(Res_per_length.this, "Please enter a search value!!!",
								Toast.LENGTH_LONG).show();
						break;
					}
				}
			}
		});

	}

	/**
	 * There is no bounds check here; the only caller passes indices below data.size().
	 */
	protected void displayData(int count) {

		EditText awgText = (EditText) findViewById(R.id.editText1);
		// The two resistance fields are written through TextView, which EditText extends.
		TextView resFtView = (TextView) findViewById(R.id.EditText01);

		TextView resKmView = (TextView) findViewById(R.id.EditText02);

		awgText.setText(data.get(count).getAwg());
		resFtView.setText(data.get(count).getRes_ft());
		resKmView.setText(data.get(count).get_res_km());

	}

	private ArrayList<String> load_database(String name) {
		ArrayList<String> loadme = new ArrayList<String>();
		try {
			// Every file in the "awg" asset folder is read, whatever the name argument holds;
			// lines starting with "//" and empty lines are skipped. An IOException ends loading
			// and keeps the lines already read.
			for (String asset : getAssets().list("awg")) {
				InputStream in = getAssets().open("awg/" + asset);
				BufferedReader r;
				r = new BufferedReader(new InputStreamReader(in));
				String line = null;
				while ((line = r.readLine()) != null) {
					if (!line.startsWith("//") && line.length() != 0) {
						loadme.add(line);
					}
				}
				r.close();
			}

		} catch (IOException e) {

		}
		return loadme;
	}

	// loads the wire table from the assets on a background thread
	private class LoadDb extends AsyncTask<String, Integer, Void> {
		@Override
		protected Void doInBackground(String... names) {
			// The single argument "data" gives one pass over the folder; each further argument
			// would append every line again.
			ArrayList<String> loadme = new ArrayList<String>();
			for (String name : names) {
				loadme.addAll(load_database(name));
			}
			// Rows that fail Database.parse are skipped, so the table can have fewer than 44
			// entries. The field gets the list only once it is whole.
			ArrayList<Database> rows = new ArrayList<Database>();
			for (String line : loadme) {
				try {
					rows.add(Database.parse(line));
				} catch (IllegalArgumentException e) {

				}
			}
			data = rows;
			return null;
		}
	}

}
