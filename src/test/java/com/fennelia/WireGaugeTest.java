/*
 * Drives MainActivity, Res_per_length and Awg under Robolectric by typing into fields, clicking
 * buttons and reading back field text and toasts. Each test builds its activity through open,
 * which swaps the AsyncTask executor for a paused one so the wire table load waits until load runs
 * it and drains the main looper. Tests that call open instead of start check how a screen behaves
 * before the table arrives. The activity and executor fields are per-test state that open sets and
 * the helpers read.
 */
package com.fennelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** One test a job of ../shared/jobs.md, through each activity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class WireGaugeTest {

	/**
	 * Set by open and null before it, so calling any view helper first throws a
	 * NullPointerException.
	 */
	private Activity activity;
	/**
	 * A fresh one is made on each open and holds background tasks until load runs them.
	 */
	private PausedExecutorService executor;

	/** Starts the activity and lets its LoadDb read the wire table. */
	private void start(Class<? extends Activity> type) {
		open(type);
		load();
	}

	/** Starts the activity with its LoadDb still waiting to run. */
	private void open(Class<? extends Activity> type) {
		executor = new PausedExecutorService();
		// Must come before the activity is built, otherwise an AsyncTask started while building
		// would go to the normal executor and not wait.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		activity = Robolectric.buildActivity(type).setup().get();
		// Robolectric's paused looper runs nothing posted to the main thread until idled, so this
		// runs the startup callbacks while the background load stays queued.
		idle();
	}

	private void load() {
		// Runs the queued background work on this thread; the idle after it then delivers results
		// it posted back to the main looper.
		executor.runAll();
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Unlike tap and mode this does not idle, since the tests only read the text back after a
	 * later click.
	 */
	private void type(int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * Positions match the spinner items asserted in the first test: 0 by AWG, 1 chassis current, 2
	 * power transmission current.
	 */
	private void mode(int position) {
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(position);
		idle();
	}

	@Test
	public void mainOpensWithTheThreeSearchesAndTheBanner() {
		start(MainActivity.class);
		Spinner spinner = (Spinner) activity.findViewById(R.id.spinner1);
		assertEquals(3, spinner.getCount());
		assertEquals("Find by AWG", spinner.getItemAtPosition(0));
		assertEquals("Chassis wiring current", spinner.getItemAtPosition(1));
		assertEquals("Power transmission current", spinner.getItemAtPosition(2));
		assertNotNull(activity.findViewById(R.id.adView));
	}

	@Test
	public void mainFindsAGaugeAndAsksForAnEmptySearch() {
		open(MainActivity.class);
		type(R.id.editText1, "40");
		// before the table has loaded, a search or a scroll finds nothing
		tap(R.id.button1);
		// button3 scrolls forward; with no rows loaded, it leaves editText2 empty just as the
		// search does.
		tap(R.id.button3);
		assertEquals("", text(R.id.editText2));
		// The queued load runs now, and the same search then fills all eight result fields.
		load();
		tap(R.id.button1);
		assertEquals("40", text(R.id.editText1));
		assertEquals("1048", text(R.id.editText2));
		assertEquals("0.09", text(R.id.EditText01));
		assertEquals("0.0141", text(R.id.EditText02));
		assertEquals("9.891", text(R.id.EditText03));
		assertEquals("3438", text(R.id.EditText04));
		assertEquals("0.003145", text(R.id.EditText05));
		assertEquals("0.079883", text(R.id.EditText06));

		type(R.id.editText1, "");
		tap(R.id.button1);
		assertEquals("Please enter a search value!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mainChassisCurrentShowsTheLastGaugeRatedFor70To100Percent() {
		start(MainActivity.class);
		mode(1);
		tap(R.id.button1);
		assertEquals("Max amp (chassis) field cannot be empty!", ShadowToast.getTextOfLatestToast());
		// 30 A is 73% of 41 A (AWG 12), 86% of 35 A (13) and 94% of 32 A (14)
		type(R.id.EditText01, "30");
		tap(R.id.button1);
		assertEquals("14", text(R.id.editText1));
		// A lone dot is not empty yet does not parse, so the number error is shown instead of the
		// empty error.
		type(R.id.EditText01, ".");
		tap(R.id.button1);
		assertEquals("Max amp (chassis) field must be a number!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mainPowerCurrentShowsTheLastGaugeRatedFor75To100Percent() {
		start(MainActivity.class);
		mode(2);
		tap(R.id.button1);
		assertEquals("Max amp (power transmission) field cannot be empty!",
				ShadowToast.getTextOfLatestToast());
		// 9 A is 76% of 11.8 A (AWG 11) and 96% of 9.33 A (12)
		type(R.id.EditText02, "9");
		tap(R.id.button1);
		assertEquals("12", text(R.id.editText1));
		type(R.id.EditText02, ".");
		tap(R.id.button1);
		assertEquals("Max amp (power transmission) field must be a number!",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mainScrollsOneRowEachWayAndStopsAtBothEnds() {
		start(MainActivity.class);
		type(R.id.editText1, "39");
		tap(R.id.button1);
		tap(R.id.button3);
		assertEquals("40", text(R.id.editText1));
		// Toasts start empty in each test, so null means scrolling inside the table raised none.
		assertNull(ShadowToast.getTextOfLatestToast());
		// Stepping on past 40 runs off the end of the table, which is reported by toast rather
		// than by changing the field.
		tap(R.id.button3);
		tap(R.id.button3);
		assertEquals("EOF!", ShadowToast.getTextOfLatestToast());
		tap(R.id.button4);
		assertEquals("39", text(R.id.editText1));

		type(R.id.editText1, "000");
		tap(R.id.button1);
		// Clears the earlier end toast so the next assertion can only see one raised by this
		// backward step.
		ShadowToast.reset();
		tap(R.id.button4);
		assertEquals("0000", text(R.id.editText1));
		assertEquals("EOF!", ShadowToast.getTextOfLatestToast());
		// A back tap at 0000 stays put, which is why one forward tap after it lands on 000 again.
		tap(R.id.button4);
		tap(R.id.button3);
		assertEquals("000", text(R.id.editText1));
	}

	@Test
	public void mainClearEmptiesTheFieldsAndRestartsScrolling() {
		start(MainActivity.class);
		type(R.id.editText1, "20");
		tap(R.id.button1);
		tap(R.id.button2);
		for (int id : new int[] { R.id.editText1, R.id.editText2, R.id.EditText01, R.id.EditText02,
				R.id.EditText03, R.id.EditText04, R.id.EditText05, R.id.EditText06 }) {
			assertEquals("", text(id));
		}
		// Clear also resets the scroll position, so the first forward step shows the 000 row.
		tap(R.id.button3);
		assertEquals("000", text(R.id.editText1));
	}

	@Test
	public void resistanceOpensWithItsFieldsAndTheBanner() {
		start(Res_per_length.class);
		assertFalse(((CheckBox) activity.findViewById(R.id.checkBox1)).isChecked());
		assertFalse(((CheckBox) activity.findViewById(R.id.CheckBox01)).isChecked());
		assertEquals("", text(R.id.editText3));
		assertNotNull(activity.findViewById(R.id.adView));
	}

	@Test
	public void resistanceFindsAGaugeAndAsksForAnEmptySearch() {
		open(Res_per_length.class);
		type(R.id.editText1, "40");
		tap(R.id.button1);
		assertEquals("", text(R.id.EditText01));
		load();
		tap(R.id.button1);
		assertEquals("1048", text(R.id.EditText01));
		assertEquals("3438", text(R.id.EditText02));

		type(R.id.editText1, "");
		tap(R.id.button1);
		assertEquals("Please enter a search value!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resistanceOverALengthInFeetOrMeters() {
		start(Res_per_length.class);
		type(R.id.editText1, "20");
		tap(R.id.button1);
		// With a gauge found and feet ticked but no length, calculate gives the short prompt
		// without exclamation marks.
		tap(R.id.checkBox1);
		tap(R.id.button2);
		assertEquals("Please enter the required values", ShadowToast.getTextOfLatestToast());

		// AWG 20: 10.15 ohms per 1000 ft and 33.3 ohms per km, over 200 ft or 200 m
		type(R.id.editText2, "200");
		tap(R.id.button2);
		// 10.15 × 200 / 1000 = 2.03.
		assertEquals("2.03", text(R.id.editText3));
		// Ticking meters also unticks feet, so only one unit is ever in force.
		tap(R.id.CheckBox01);
		assertTrue(((CheckBox) activity.findViewById(R.id.CheckBox01)).isChecked());
		assertFalse(((CheckBox) activity.findViewById(R.id.checkBox1)).isChecked());
		tap(R.id.button2);
		// 33.3 × 200 / 1000 = 6.66.
		assertEquals("6.66", text(R.id.editText3));
		// Reset so the assertion below sees the toast from the unparsable length, not an earlier
		// one.
		ShadowToast.reset();
		type(R.id.editText2, ".");
		tap(R.id.button2);
		assertEquals("Please enter the required values!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resistanceClearEmptiesTheFields() {
		start(Res_per_length.class);
		type(R.id.editText1, "20");
		tap(R.id.button1);
		type(R.id.editText2, "200");
		// The result field is filled by hand so that clear is shown to empty it as well.
		type(R.id.editText3, "2.03");
		tap(R.id.button3);
		for (int id : new int[] { R.id.editText1, R.id.editText2, R.id.editText3, R.id.EditText01,
				R.id.EditText02 }) {
			assertEquals("", text(id));
		}
	}

	@Test
	public void awgShowsTheLoadedTable() {
		// Awg fills its fields from the loaded table on its own, with no tap.
		start(Awg.class);
		assertEquals("20", text(R.id.editText1));
		assertEquals("0.04901", text(R.id.editText2));
	}
}
