package com.fennelia;

import org.junit.Test;

/** The row format that LoadDb hands to Database.parse. */
public class DatabaseTest {

	@Test(expected = IllegalArgumentException.class)
	public void parseRejectsALineWithFewerThanEightFields() {
		// Seven ']'-separated fields, one short of the eight parse requires.
		Database.parse("10 ] 0.1019 ] 2.5883 ] 0.9987 ] 3.277 ] 55 ] 14.8");
	}
}
