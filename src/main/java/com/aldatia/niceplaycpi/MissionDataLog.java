/*
 * Keeps a comma-separated list of mission ids in the default shared preferences under one key, so
 * the list survives app restarts. Appending, removing and membership tests each read the whole
 * string, split it on commas and, when changing it, write the rebuilt string back. ClearAllMission
 * deletes the key, so later reads return the empty default.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MissionDataLog {
	
	private static String index_ProcessingMission= "SaveProcessingMission";

	
	public static void SaveProcessingString(String data,Activity act){
		SharedPreferences Preferences = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor edit = Preferences.edit();
		edit.putString(index_ProcessingMission, data);
		// commit writes synchronously, so a following GetProcessingString already sees the new
		// value.
		edit.commit();
	}
	public static String GetProcessingString(Activity act){
		SharedPreferences Preferences = PreferenceManager.getDefaultSharedPreferences(act);
		return Preferences.getString(index_ProcessingMission, "");
	}
	public static void SaveProcessingMission(String string_appid,Activity act)
	{
		
		String oldstring=GetProcessingString(act);
		String[] str_array= oldstring.split(",");
		String newdata="";
		for(int i=0;i<str_array.length;i++)
		{
			if(i==0)
			{
				newdata=str_array[i];
			}
			else
			{
				newdata+=","+str_array[i];
			}
		}
		
		// On an empty store the split yields one empty token, so appending "42" gives ",42"; an id
		// already present is appended again rather than skipped.
		newdata+=","+string_appid;
		SaveProcessingString(newdata,act);
	}
	
	public static void RemoveProcessingMission(String appid,Activity act){
		String oldstring=GetProcessingString(act);
		String[] str_array= oldstring.split(",");
		String newdata="";
		for(int i=0;i<str_array.length;i++)
		{
			if(!str_array[i].equals(appid))
			{
				// An empty newdata means nothing is kept yet, so leading empty tokens are
				// absorbed: ",42,7" minus "7" becomes "42". Every occurrence of appid is dropped.
				if(newdata.length()==0)
					newdata=str_array[i];
				else
					newdata+=","+str_array[i];
			}
		}
		
		
		SaveProcessingString(newdata,act);
	}
	
	public static boolean isProcessingMission(String appid,Activity act){
		
		boolean isContain=false;
		
		String oldstring=GetProcessingString(act);
		String[] str_array= oldstring.split(",");
		
		for(int i=0;i<str_array.length;i++)
		{
			if(str_array[i].equals(appid))
			{
				isContain=true;
				break;
			}
		}
		
		return isContain;
	}
	

	public static void ClearAllMission(Activity act){
		SharedPreferences Preferences = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor edit = Preferences.edit();
		edit.remove(index_ProcessingMission);
		edit.commit();
	}
}
