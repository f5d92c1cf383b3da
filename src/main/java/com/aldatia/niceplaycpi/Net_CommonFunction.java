/*
 * CheckNetWork returns true in every case, without checking network state.
 */
package com.aldatia.niceplaycpi;

public class Net_CommonFunction {
	
	public static boolean CheckNetWork(){
		return true;
	}

}
