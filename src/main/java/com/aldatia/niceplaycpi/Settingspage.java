/*
 * Shows a settings menu built in code: a top bar with a back button, and below it a column of
 * three buttons that open the coin record, frequently-asked-questions and terms screens. Each
 * button starts its screen as a new activity on top of this one, and the back button finishes this
 * activity. Views are placed with RelativeLayout rules that refer to numeric ids set on sibling
 * views.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class Settingspage extends Activity
{
	LinearLayout layout_base;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The no-title request must come before setContentView, which showsetpage calls last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		showsetpage();
	}
	private void showsetpage() 
	{
		
		RelativeLayout layout_base = new RelativeLayout(this);
		layout_base.setBackgroundColor(Color.BLACK);
		layout_base.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_base, this));
		
		RelativeLayout layout_top = new RelativeLayout(this);
		Bitmap am = UI_Images.GetImage(UI_Images.ImageName._layout_top);
		BitmapDrawable ad = new BitmapDrawable(getResources(),am);
		layout_top.setBackgroundDrawable(ad);	
		layout_top.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_top,this));
		// Id 1 lets layout_second_bar, a sibling in layout_base, sit below this bar.
		layout_top.setId(1);
		layout_base.addView(layout_top);
		
		//返回鈕
				ImageButton btn_backgame = new ImageButton(this);
				Bitmap bm = UI_Images.GetImage(UI_Images.ImageName.returnmissionwall);
				BitmapDrawable bd = new BitmapDrawable(getResources(),bm);
				btn_backgame.setBackgroundDrawable(bd);
				btn_backgame.setScaleType(ImageView.ScaleType.FIT_XY);
				btn_backgame.setPadding(0, 0, 0, 0);
				RelativeLayout.LayoutParams p_backgame = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.backgame,this);
				p_backgame.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				btn_backgame.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.backgame,this));
				btn_backgame.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						// finish returns to whichever activity started this page.
						finish();
					}
				});
				layout_top.addView(btn_backgame);
		
		
		 RelativeLayout layout_second_bar = new RelativeLayout(this);
		 RelativeLayout.LayoutParams params_layout_second_bar = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_base,this);
		 // BELOW works only between children of the same RelativeLayout, and here it refers to the
		 // top bar's id 1.
		 params_layout_second_bar.addRule(RelativeLayout.BELOW,1);
		 layout_second_bar.setLayoutParams(params_layout_second_bar);
		 layout_second_bar.setId(2);
		 layout_base.addView(layout_second_bar);
		 
		 //記錄鈕
		 Button btn_history = new Button(this);
		 btn_history.setText("記錄");
		 btn_history.setTextSize(18);
		 RelativeLayout.LayoutParams params_btn_history = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.buttonwidthheight,this);
		 btn_history.setLayoutParams(params_btn_history);
		 // Ids 3 and 4 chain the buttons vertically inside layout_second_bar: the question button
		 // sits below id 3 and the terms button below id 4.
		 btn_history.setId(3);
		 btn_history.setOnClickListener(new View.OnClickListener()
		 {
				@Override
				public void onClick(View v) 
				{
					// Opens the coin record screen, which fetches the log from the server when it
					// starts.
					Intent intent = new Intent(Settingspage.this, Recordexchangedata.class);
					startActivity(intent);
				}
			});
		 layout_second_bar.addView(btn_history);
		 
		 //常見問答鈕
		 Button btn_QandA = new Button(this);
		 btn_QandA.setText("常見問題");
		 btn_QandA.setTextSize(16);
		 RelativeLayout.LayoutParams params_btn_QandA = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.buttonwidthheight,this);
		 // Without this rule the button would overlap the record button at the top-left of the
		 // bar.
		 params_btn_QandA.addRule(RelativeLayout.BELOW,3);
		 btn_QandA.setLayoutParams(params_btn_QandA);
		 btn_QandA.setId(4);
		 btn_QandA.setOnClickListener(new View.OnClickListener()
		 {
				@Override
				public void onClick(View v) 
				{
					Intent intent = new Intent(Settingspage.this, FrequentlyAskedQuestions.class);
					startActivity(intent);
				}
			});
		 layout_second_bar.addView(btn_QandA);
		 
		//責任歸屬鈕
		 Button Terms = new Button(this);
		 Terms.setText("使用條款");
		 Terms.setTextSize(16);
		 RelativeLayout.LayoutParams params_Terms = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.buttonwidthheight,this);
		 // The terms button has no id, since nothing is placed relative to it.
		 params_Terms.addRule(RelativeLayout.BELOW,4);
		 Terms.setLayoutParams(params_Terms);
		 Terms.setOnClickListener(new View.OnClickListener()
		 {
				@Override
				public void onClick(View v) 
				{
					Intent intent = new Intent(Settingspage.this, Attributionofresponsibility.class);
					startActivity(intent);
				}
			});
		 layout_second_bar.addView(Terms);
		
		// The whole tree is attached at once, after every rule and listener is set.
		setContentView(layout_base);
	}
}
