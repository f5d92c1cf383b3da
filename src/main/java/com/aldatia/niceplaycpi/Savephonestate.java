/*
 * Holds one string, installapp, set in the constructor and read through getinstallapp.
 */
package com.aldatia.niceplaycpi;

public class Savephonestate 
{

	public String installapp;
	
	public Savephonestate(String installapp) 
	{
		super();
		this.installapp = installapp;
	}
	public String getinstallapp(){
			return installapp;
		}
}
