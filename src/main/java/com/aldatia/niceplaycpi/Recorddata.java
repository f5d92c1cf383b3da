/*
 * Plain holder of four package-visible strings for one log record: its name, coin, date and note.
 */
package com.aldatia.niceplaycpi;

public class Recorddata {
	String log_name;
	String log_coin;
	String log_date;
	String log_note;
}
