package com.fennelia;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Awg extends Activity{
	  private int awg;
	private int km_resistance;
	private int kiloft_resistance;
	private int cm_size;
	private int diameter_in;
	private int diameter_mm;
	private int currentDb;
	private ArrayList<Database> data;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		data = new ArrayList<Database>();
		// Loading runs on a background thread so reading the asset files does not block onCreate.
		new LoadDb().execute("data");
	}
	private ArrayList<String> load_database(String dburl)
	{
		BufferedReader in = null;
		InputStream inputStream = null;
		String fileList[] = null;
		ArrayList<String> info = new ArrayList();
		try{
		// Every file under the "awg" asset folder is read in listing order, so the dburl argument
		// does not choose a file.
		fileList = getAssets().list("awg");
		for(String line : fileList)
		{
			inputStream = getAssets().open("awg/"+line);
			in = new BufferedReader(new InputStreamReader(inputStream));
			while(true)
			{
				String read = in.readLine();
				if(read ==null) break;
				// Lines starting with "//" and empty lines are skipped; every other line is kept
				// as one raw row.
				if(read.startsWith("//")) continue;
				if(read.length()==0) continue;
				 info.add(read);
			}
			in.close();
		}
		}catch(IOException e){}
		// An IOException ends reading, so the list holds only the rows read before it.
		return info;
	}
	/**
	 * Shows the data in the main layout once it has been loaded
	 * @param where
	 */
	void displayData(final int where)
	{
		setContentView(R.layout.activity_main);
		EditText t = (EditText)findViewById(R.id.editText1); 
		
		t.setText("20");
		
		TextView text2 = (TextView)findViewById(R.id.editText2);
		
		// This requires data to hold at least one row, or get(0) throws.
		text2.setText(data.get(0).getRes_ft());
		
		TextView length = (TextView) findViewById(R.id.EditText03);
		
		length.setText(Integer.toString(cm_size));
		
		TextView info = (TextView) findViewById(R.id.EditText04);
		TextView info1 = (TextView) findViewById(R.id.EditText05);
		TextView info2 = (TextView) findViewById(R.id.EditText06);
		info1.setText(Integer.toString(diameter_in));
 	}
		/**
		 * Reads the asset data files in the background
		 */
	private class LoadDb extends AsyncTask<String, Integer , Void>
	{
		@Override
		protected Void doInBackground(String... load) 
		{
			ArrayList<String> values = new ArrayList();
			// Each argument is passed to load_database, and the rows from each call are appended
			// in order.
			for(String thread : load) 
			{
				values.addAll(load_database(thread)); 
				
			}
			for(String line : values)
			{
				try{
					data.add(Database.parse(line));
				}catch(IllegalArgumentException e){}
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			displayData(0);
		}
	}
}
