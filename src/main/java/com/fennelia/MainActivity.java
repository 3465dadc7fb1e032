package com.fennelia;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements
		AdapterView.OnItemSelectedListener {

	private AdView mAdView;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	protected int count;
	protected int count2;
	private volatile ArrayList<Database> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		data = new ArrayList<Database>(); // prepare an array list
		// The table is filled on a background thread, so a search or scroll tapped before loading
		// finishes finds nothing.
		new LoadDb().execute("data");

		Spinner spinner = (Spinner) findViewById(R.id.spinner1);

		spinner.setOnItemSelectedListener(this);

		// Spinner Drop down elements
		List<String> categories = new ArrayList<String>();

		categories.add("Find by AWG");

		categories.add("Chassis wiring current");
		categories.add("Power transmission current");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, categories);

		// Drop down layout style - list view with radio button
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		spinner.setAdapter(dataAdapter);

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		EditText editText1 = (EditText) findViewById(R.id.editText1);// Awg
		EditText editText2 = (EditText) findViewById(R.id.editText2);// res_per_ft
		EditText EditText01 = (EditText) findViewById(R.id.EditText01); // chassis
		EditText EditText02 = (EditText) findViewById(R.id.EditText02); // max_amp_pow
																		// trans
		EditText EditText03 = (EditText) findViewById(R.id.EditText03);// cirmil
		EditText EditText04 = (EditText) findViewById(R.id.EditText04); // res-m
		EditText EditText05 = (EditText) findViewById(R.id.EditText05); // dia_in
		EditText EditText06 = (EditText) findViewById(R.id.EditText06); // dia_mm

		switch (position) {
		case 0:

			editText1.setEnabled(true);
			editText2.setEnabled(false);
			EditText01.setEnabled(false);
			EditText02.setEnabled(false);
			EditText03.setEnabled(false);
			EditText04.setEnabled(false);
			EditText05.setEnabled(false);
			EditText06.setEnabled(false);
			erase();
			editText1.setBackgroundColor(Color.LTGRAY);
			editText2.setBackgroundColor(Color.CYAN);
			EditText01.setBackgroundColor(Color.CYAN);
			EditText02.setBackgroundColor(Color.CYAN);
			EditText03.setBackgroundColor(Color.CYAN);
			EditText04.setBackgroundColor(Color.CYAN);
			EditText05.setBackgroundColor(Color.CYAN);
			EditText06.setBackgroundColor(Color.CYAN);
			// Each mode replaces button1's single click listener, so only the handler for the
			// current spinner choice runs.
			awgclick();
			break;

		case 1:
			editText1.setEnabled(false);
			editText2.setEnabled(false);
			EditText01.setEnabled(true);
			EditText02.setEnabled(false);
			EditText03.setEnabled(false);
			EditText04.setEnabled(false);
			EditText05.setEnabled(false);
			EditText06.setEnabled(false);
			erase();
			editText1.setBackgroundColor(Color.CYAN);
			editText2.setBackgroundColor(Color.CYAN);
			EditText01.setBackgroundColor(Color.LTGRAY);
			EditText02.setBackgroundColor(Color.CYAN);
			EditText03.setBackgroundColor(Color.CYAN);
			EditText04.setBackgroundColor(Color.CYAN);
			EditText05.setBackgroundColor(Color.CYAN);
			EditText06.setBackgroundColor(Color.CYAN);
			chassis_wiring();
			break;
		case 2:

			editText1.setEnabled(false);
			editText2.setEnabled(false);
			EditText01.setEnabled(false);
			EditText02.setEnabled(true);
			EditText03.setEnabled(false);
			EditText04.setEnabled(false);
			EditText05.setEnabled(false);
			EditText06.setEnabled(false);
			erase();
			editText1.setBackgroundColor(Color.CYAN);
			editText2.setBackgroundColor(Color.CYAN);
			EditText01.setBackgroundColor(Color.CYAN);
			EditText02.setBackgroundColor(Color.LTGRAY);
			EditText03.setBackgroundColor(Color.CYAN);
			EditText04.setBackgroundColor(Color.CYAN);
			EditText05.setBackgroundColor(Color.CYAN);
			EditText06.setBackgroundColor(Color.CYAN);
			power_wiring();
			break;

		}
		// Re-registered on every spinner change; setOnClickListener replaces the previous
		// listener, so one clear handler is active at a time.
		Button butt2 = (Button) findViewById(R.id.button2);
		butt2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				erase();
			}
		});
	}


	public void power_wiring() {

		Button butt1 = (Button) findViewById(R.id.button1);

		butt1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				EditText EditText02 = (EditText) findViewById(R.id.EditText02);

				if (EditText02.getText().toString().trim().length() == 0) {

					Toast.makeText(MainActivity.this,
							"Max amp (power transmission) field cannot be empty!",
							Toast.LENGTH_LONG).show();
					return;
				}

				// Scans rows 0 to 43, or as many of them as have loaded.
				// Every row whose rating puts the entered current at 75% to 100% of it is shown in
				// turn, so the last match in table order stays on screen and becomes the scroll
				// start.
				// Read once, since displayData writes each match's rating into this same field.
				final float amps;
				try {
					amps = Float.parseFloat(EditText02.getText().toString());
				} catch (NumberFormatException e) {
					Toast.makeText(MainActivity.this,
							"Max amp (power transmission) field must be a number!",
							Toast.LENGTH_LONG).show();
					return;
				}
				for (count = 0; count <= 43 && count < data.size(); count++) {

					// Example: 8 entered against a rating of 10 gives 80, which matches; against
					// 16 it gives 50, which does not.
					double pro_scale1 = (amps / Float.parseFloat(data.get(count)
							.get_power())) * 100;
					if (pro_scale1 >= 75 && pro_scale1 <= 100) {

						displayData(count);
						count2 = count;
					}

				}

			}

		});
	}

	public String formatd(double d) {
		// Always two decimals, for example 1.234 becomes "1.23".
		DecimalFormat df = new DecimalFormat("0.00");

		return df.format(d);

	}

	private void chassis_wiring() {

		Button butt1 = (Button) findViewById(R.id.button1);
		butt1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText EditText01 = (EditText) findViewById(R.id.EditText01);

				if (EditText01.getText().toString().trim().length() == 0) {

					Toast.makeText(MainActivity.this,
							"Max amp (chassis) field cannot be empty!",
							Toast.LENGTH_LONG).show();
					return;
				}
				// Same scan as the power-transmission case, but the window is 70% to 100% of the
				// chassis rating; the last matching row wins and sets count2.
				// Read once, since displayData writes each match's rating into this same field.
				final float amps;
				try {
					amps = Float.parseFloat(EditText01.getText().toString());
				} catch (NumberFormatException e) {
					Toast.makeText(MainActivity.this,
							"Max amp (chassis) field must be a number!",
							Toast.LENGTH_LONG).show();
					return;
				}
				for (count = 0; count <= 43 && count < data.size(); count++) {

					double pro_scale1 = (amps / Float.parseFloat(data.get(count)
							.get_chassis())) * 100;
					if (pro_scale1 >= 70 && pro_scale1 <= 100) {

						displayData(count);
						count2 = count;
					}

				}

			}

		});

	}

	public void scrolldown(View view) {
		// --in contrast to scrollup--

		count2--;
		// Stops at row 0: once count2 reaches 0, row 0 is shown with the toast and count2 stays
		// there on further taps.
		if (count2 > 0) {

			displayData(count2);
		} else {
			count2 = 0;
			displayData(0);

			Toast.makeText(MainActivity.this, "EOF!", Toast.LENGTH_LONG).show();
		}

	}

	public void scrollup(View view) {
		// increase the count2 and add 1 each time onclick

		// check for the last line of array
		count2++;
		// Row 43 is the last row scanned and is shown; a tap past it keeps count2 there and only
		// shows the toast.
		if (count2 > 43) {
			count2 = 43;
			Toast.makeText(MainActivity.this, "EOF!", Toast.LENGTH_LONG).show();
		} else {
			displayData(count2);

		}
	}

	protected void erase() {
		EditText editText1 = (EditText) findViewById(R.id.editText1);// Awg
		EditText editText2 = (EditText) findViewById(R.id.editText2);// res_per_ft
		EditText EditText01 = (EditText) findViewById(R.id.EditText01); // chassis
		EditText EditText02 = (EditText) findViewById(R.id.EditText02); // max_amp_pow
																		// trans
		EditText EditText03 = (EditText) findViewById(R.id.EditText03);// cirmil
		EditText EditText04 = (EditText) findViewById(R.id.EditText04); // res-m
		EditText EditText05 = (EditText) findViewById(R.id.EditText05); // dia_in
		EditText EditText06 = (EditText) findViewById(R.id.EditText06); // dia_mm

		editText1.setText("");
		editText2.setText("");
		EditText01.setText("");
		EditText02.setText("");
		EditText03.setText("");
		EditText04.setText("");
		EditText05.setText("");
		EditText06.setText("");

		// Resetting both indices makes scrolling restart at row 0 after a clear.
		count = 0;
		count2 = 0;

		Button butup = (Button) findViewById(R.id.button3);
		Button butdown = (Button) findViewById(R.id.button4);

		butup.setEnabled(true);
		butdown.setEnabled(true);

	}

	private void awgclick() {

		Button butt1 = (Button) findViewById(R.id.button1);
		butt1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText editText1 = (EditText) findViewById(R.id.editText1);

				final String search = editText1.getText().toString();

				for (count = 0; count <= 43 && count < data.size(); count++) {

					// Only an exact string match against the AWG column counts, so " 10" or "10 "
					// finds nothing.
					if (search.equals(data.get(count).getAwg())) {

						displayData(count);

						// remember the match as the start point for scrolling
						count2 = count;

					}

					// Sits inside the loop, so an empty search shows the toast once and stops at
					// the first row, after a comparison that cannot match a non-empty AWG value.
					if (search.equals("")) {

						Toast.makeText(MainActivity.this,
								"Please enter a search value!!!",
								Toast.LENGTH_LONG).show();
						break;
					}

				}

			}
		});

	}

	protected void displayData(int count) {
		// Rows not loaded yet are not shown.
		if (count >= data.size())
			return;

		EditText editText1 = (EditText) findViewById(R.id.editText1);// Awg
		EditText EditText02 = (EditText) findViewById(R.id.EditText02); // max_amp_pow
		EditText EditText01 = (EditText) findViewById(R.id.EditText01); // chassis
		EditText editText2 = (EditText) findViewById(R.id.editText2);// res_per_ft
		EditText EditText03 = (EditText) findViewById(R.id.EditText03);// cirmil
		EditText EditText04 = (EditText) findViewById(R.id.EditText04); // res-m
		EditText EditText05 = (EditText) findViewById(R.id.EditText05); // dia_in
		EditText EditText06 = (EditText) findViewById(R.id.EditText06); // dia_mm

		editText1.setText(data.get(count).getAwg());
		EditText02.setText(data.get(count).get_power());
		EditText01.setText(data.get(count).get_chassis());
		editText2.setText(data.get(count).getRes_ft());
		EditText03.setText(data.get(count).get_cirmil());
		EditText04.setText(data.get(count).get_res_km());
		EditText05.setText(data.get(count).getDia_in());
		EditText06.setText(data.get(count).getDia_mm());

	}

	private ArrayList<String> load_database(String name) {
		ArrayList<String> loadme = new ArrayList<String>();
		try {
			// Every file under assets/awg is read, whatever name is passed; lines starting with
			// "//" and empty lines are skipped. A read error silently returns the lines gathered
			// so far.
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
			ArrayList<String> loadme = new ArrayList<String>();
			for (String name : names) {
				loadme.addAll(load_database(name));
			}
			// A fresh list is built here and assigned to the field once whole, replacing the empty
			// one from onCreate. Lines that Database.parse rejects with IllegalArgumentException are
			// dropped, which shifts the row indices the 0 to 43 scans rely on.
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

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
