/*
 * Adapts a list of coin-log records to ListView rows. The ArrayAdapter gets a list of strings only
 * to set the row count, while getView reads the fields of the matching Recorddata by position. So
 * SetMissionArrar must be called before the list is drawn, and its list needs at least as many
 * entries as the string list. Each row is a fixed-height gray bar with the date on the left, the
 * name in the middle and the coin value on the right.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Recordexchange extends ArrayAdapter<String> 
{	
	Activity TargetActivity;
	
	ArrayList<Recorddata> recordObject;
	public void SetMissionArrar(ArrayList<Recorddata> record_object)
	{
		this.recordObject = record_object;
	}
	
	public Recordexchange(Context context, ArrayList<String> record_lists, Activity targetactivity) 
	{
		// The -1 resource ids are never inflated by getView below, which builds each row in code.
		super(context,-1,-1,record_lists);
		TargetActivity = targetactivity;
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A new row is built on every call, and convertView is not reused.
		RelativeLayout thismission = new RelativeLayout(TargetActivity);
		// A ListView child needs AbsListView layout params, and the height of 70 is in pixels.
		thismission.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,70));
		thismission.setBackgroundColor(Color.GRAY);
		
		TextView data = new TextView(TargetActivity);
		RelativeLayout.LayoutParams dataparams =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		dataparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		data.setLayoutParams(dataparams);
		data.setText(recordObject.get(position).log_date);
		data.setTextColor(Color.YELLOW);
		data.setTextSize(14);
		
		TextView txt_usercoinname = new TextView(TargetActivity);
		RelativeLayout.LayoutParams params_txt_usercoinname =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		params_txt_usercoinname.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txt_usercoinname.setLayoutParams(params_txt_usercoinname);
		txt_usercoinname.setText(recordObject.get(position).log_name);
		txt_usercoinname.setTextColor(Color.BLACK);
		txt_usercoinname.setTextSize(14);
		txt_usercoinname.setId(91);
		
		TextView ninecoin = new TextView(TargetActivity);
		RelativeLayout.LayoutParams params_txt_exchange =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,TargetActivity);
		params_txt_exchange.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ninecoin.setLayoutParams(params_txt_exchange);
		ninecoin.setText(recordObject.get(position).log_coin);
		ninecoin.setTextColor(Color.BLACK);
		ninecoin.setTextSize(14);
		// Right padding of 20 pixels keeps the coin text off the row's right edge.
		ninecoin.setPadding(0, 0, 20, 0);
				
		thismission.addView(data);
		thismission.addView(txt_usercoinname);
		thismission.addView(ninecoin);
		
		return thismission;
    }
	
}
