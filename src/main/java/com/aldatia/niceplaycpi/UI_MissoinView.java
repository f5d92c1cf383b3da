/*
 * A RelativeLayout for one mission entry that sizes itself from the _layout_missionobj params when
 * built and carries a mission id set through SetMi.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

public class UI_MissoinView extends RelativeLayout{
	
	public String missionid;
	//宣告setid從外面傳進來的值
	public void SetMi(String miid)
	{
		this.missionid = miid;
	}
	public UI_MissoinView(Context context) {
		super(context);
		// The cast needs an Activity context; any other Context throws ClassCastException.
		setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_missionobj, (Activity)context));
		setPadding(0, 0, 0, 0);
	}
	
	

}
