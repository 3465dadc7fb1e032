/*
 * Loads wire gauge rows from text files in the app's assets and shows values from the first row.
 * onCreate starts LoadDb, which reads and parses every asset line into data in the background,
 * then calls displayData on the UI thread.
 */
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
	/**
	 * Filled only by LoadDb; displayData reads index 0, so at least one row must parse.
	 */
	private ArrayList<Database> data;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		data = new ArrayList<Database>();
		new LoadDb().execute("data");
	}
	/**
	 * Joins the lines of every file in the awg asset folder into one list.
	 */
	private ArrayList<String> load_database(String name)
	{
		BufferedReader in = null;
		InputStream inputStream = null;
		String fileList[] = null;
		ArrayList<String> info = new ArrayList();
		try{
		// Every file under the "awg" asset folder is read in listing order, so the name argument
		// does not choose a file.
		fileList = getAssets().list("awg");
		for(String file : fileList)
		{
			inputStream = getAssets().open("awg/"+file);
			in = new BufferedReader(new InputStreamReader(inputStream));
			while(true)
			{
				String read = in.readLine();
				if(read ==null) break;
				// Lines starting with "//" and empty lines are skipped, not parsed as rows.
				if(read.startsWith("//")) continue;
				if(read.length()==0) continue;
				 info.add(read);
			}
			in.close();
		}
		}catch(IOException e){}
		// If listing or reading throws, the lines collected before the failure are still returned.
		return info;
	}
	/**
	 * Shows the data in the main layout once it has been loaded
	 * @param where
	 */
	void displayData(final int where)
	{
		setContentView(R.layout.activity_main);
		EditText editText1 = (EditText)findViewById(R.id.editText1); 
		
		editText1.setText("20");
		
		TextView editText2 = (TextView)findViewById(R.id.editText2);
		
		editText2.setText(data.get(0).getRes_ft());
		
		TextView EditText03 = (TextView) findViewById(R.id.EditText03);
		
		EditText03.setText(Integer.toString(cm_size));
		
		TextView EditText05 = (TextView) findViewById(R.id.EditText05);
		EditText05.setText(Integer.toString(diameter_in));
 	}
		/**
		 * Reads the asset data files in the background
		 */
	private class LoadDb extends AsyncTask<String, Integer , Void>
	{
		@Override
		protected Void doInBackground(String... names) 
		{
			ArrayList<String> values = new ArrayList();
			for(String name : names) 
			{
				values.addAll(load_database(name)); 
				
			}
			for(String line : values)
			{
				// Database.parse throws on null or on fewer than eight ']'-separated fields; such
				// lines are dropped.
				try{
					data.add(Database.parse(line));
				}catch(IllegalArgumentException e){}
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			// Runs on the UI thread after doInBackground returns, so data is filled before
			// displayData reads it.
			displayData(0);
		}
	}
}
