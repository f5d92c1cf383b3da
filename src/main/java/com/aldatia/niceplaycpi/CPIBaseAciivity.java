/*
 * Builds a shared portrait screen with no title bar: a black vertical base holds a top bar with an
 * image background, then a second bar with a line image along its bottom edge. onCreate fixes the
 * orientation and drops the title before CreateBaseLayOut runs, and that method ends by making the
 * base the content view. Each view's size comes from Uidata.GetOfferWallUILayoutParam, keyed by
 * the same ImageName used to fetch its bitmap from UI_Images.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aldatia.niceplaycpi.UI_Images.ImageName;

public class CPIBaseAciivity extends Activity {
	/**
	 * These four view fields are created only when null, so views assigned earlier are reused.
	 * Each CreateBaseLayOut call still adds them to layout_base again.
	 */
	LinearLayout layout_base;
	ImageView barline;
	RelativeLayout layout_top;
	RelativeLayout layout_second_bar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature must come before any setContentView call. CreateBaseLayOut ends
		// with setContentView, so it has to run after this line.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		CreateBaseLayOut();
	}

	private void CreateBaseLayOut() {
		if (layout_base == null) {
			layout_base = new LinearLayout(this);
		}
		layout_base.setOrientation(LinearLayout.VERTICAL);
		layout_base.setBackgroundColor(Color.BLACK);
		if (layout_top == null) {
			layout_top = new RelativeLayout(this);
		}

		Bitmap topBitmap = UI_Images
				.GetImage(ImageName._layout_top);
		BitmapDrawable topDrawable = new BitmapDrawable(getResources(),
				topBitmap);
		
		layout_top.setBackgroundDrawable(topDrawable);
		layout_top.setLayoutParams(Uidata
				.GetOfferWallUILayoutParam(ImageName._layout_top, this));
		layout_base.addView(layout_top);

		// The back-to-game button is prepared but not added to the layout
		ImageButton btn_backgame = new ImageButton(this);

		Bitmap bm = UI_Images
				.GetImage(ImageName.backgame);
		BitmapDrawable bd = new BitmapDrawable(getResources(), bm);
		btn_backgame.setBackgroundDrawable(bd);

		btn_backgame.setScaleType(ScaleType.FIT_XY);
		btn_backgame.setPadding(0, 0, 0, 0);

		if (layout_second_bar == null) {
			layout_second_bar = new RelativeLayout(this);
		}
		// The params are RelativeLayout.LayoutParams even though the parent is a LinearLayout.
		// Only the size they carry is read.
		RelativeLayout.LayoutParams params_layout_second_bar = Uidata.GetOfferWallUILayoutParam(ImageName._layout_second,this);
		layout_second_bar.setLayoutParams(params_layout_second_bar);
		layout_base.addView(layout_second_bar);
		
		if (barline == null) {
			barline = new ImageView(this);
		}
		Bitmap linebitmap = UI_Images
				.GetImage(ImageName.line);
		BitmapDrawable lineimage = new BitmapDrawable(getResources(), linebitmap);
		barline.setBackgroundDrawable(lineimage);
		RelativeLayout.LayoutParams params_lineimage = Uidata
				.GetOfferWallUILayoutParam(ImageName.line, this);
		// The line image is pinned to the bottom edge of the second bar rather than its top.
		params_lineimage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		barline.setLayoutParams(params_lineimage);
		layout_second_bar.addView(barline);
		
		setContentView(layout_base);
	}
}
