package com.fennelia;

/**
 * an object for a row in the database file
 */
final class Database 
{
	private final String awggauge;
	private final String dia_in;
	private final String dia_mm;
	private final String res_1000ft;
	private final String res_km;
	private final String I_chassis;
	private final String I_power;
	private final String cirmil;
	private Database(final String awg,final String dia_in,final String dia_mm,final String res_ft
			,final String res_km,final String I_chassis,final String I_power,final String cirmil)
	   {
		this.awggauge=awg;
		this.dia_in= dia_in;
		this.dia_mm = dia_mm;
		this.res_1000ft = res_ft;
		this.res_km = res_km;
		this.I_chassis = I_chassis;
		this.I_power = I_power;
		this.cirmil = cirmil;
		
	}
	/**
	 * Null input and lines with fewer than eight parts are rejected with IllegalArgumentException.
	 */
	public static Database parse(String data) throws IllegalArgumentException
	{
		String awg; String dia_in; String dia_mm; String res_ft; String res_km; String I_chassis;
		String I_power;String cirmil;
		if (data == null)
			throw new IllegalArgumentException("Row to be parsed was null."); 
		// Fields are separated by "]"; trailing empty parts are dropped by split, so a trailing
		// "]" adds no field.
		String[] parts = data.split("]");
		// At least eight parts are needed, because indexes 0 to 7 are read below.
		if (7 >= parts.length){
			throw new IllegalArgumentException("Row had insufficient parts. Note that at least eight fields are required.");
		}
		// The field order is gauge, diameter in inches, diameter in millimeters, resistance per
		// 1000 ft, resistance per km, chassis current, power current, then circular mils.
		awg = parts[0].trim();
		dia_in = parts[1].trim();
		dia_mm = parts[2].trim();
		res_ft = parts[3].trim();
		res_km= parts[4].trim();
		
		I_chassis =parts[5].trim();
		I_power = parts[6].trim();
		cirmil = parts[7].trim();
		return new Database(awg,dia_in,dia_mm,res_ft,res_km,I_chassis,I_power,cirmil);
	}
	/**
	 * Get the gauge for this specific line of the file
	 * @return -the AWG gauge
	 */
	public final String getAwg()
	{
		return awggauge;
	}
	/**
	 * Get the diameter for this specific line of the file
	 * @return -the diameter in inches
	 */
	public final String getDia_in()
	{
		return dia_in;
	}
	/**
	 * Get the diameter for this data line in millimeters
	 * @return -the diameter in millimeters
	 */
	public final String getDia_mm()
	{
		return dia_mm;
	}
	public final String getRes_ft()
	{
		return res_1000ft;
	}
	public final String get_res_km()
	{
		return res_km;
	}
	public final String get_chassis()
	{
		return I_chassis;
	}
	public final String get_power()
	{
		return I_power;
	}
	public final String get_cirmil()
	{
		return cirmil;
	}
	
}
