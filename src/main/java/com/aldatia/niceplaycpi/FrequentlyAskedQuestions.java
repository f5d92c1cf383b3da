/*
 * Shows a fixed question-and-answer text in a full-screen activity with no title bar. onCreate
 * removes the title, then builds the whole view tree in code: a black base layout, then a top bar
 * whose back button closes the activity. Below the bar sits an area whose ScrollView holds a
 * single text view with the text. setContentView is called only once the tree is complete.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class FrequentlyAskedQuestions extends Activity {

	
	  /**
	   * Shown unchanged. Each line ends in \n and a blank line separates entries, so the text view
	   * must stay multi-line for the text to read correctly.
	   */
	  String word ="Q：為什麼沒有出現任務？\n" +
				"A：可能發生的情況如下\n" +
				"1.有可能是您的帳號或裝置曾經安裝過遊戲或是執行過相同任務，故不會出現任務。\n" +
				"2.目前並未有任務發佈。\n\n" +
				"Q：9S金幣有什麼用途？\n" +
				"A：9S金幣可用來兌換ExampleGames旗下各遊戲內的現金點數。\n\n" +
				"Q：用9S金幣兌換的點數可以參加遊戲內活動嗎？\n" +
				"A：兌換的各遊戲點數，等同於現金儲值，故可以參加活動\n(包含首儲活動及任何儲值活動)\n\n" +
				"Q：透過其他管道達成活動條件，是否也可獲得9S金幣？\n" +
				"A：不可以，僅能透過本服務的連結，進而達成活動條件，才可以獲得9S金幣獎勵。\n\n" +
				"Q：為什麼完成活動要領取時，卻顯示「活動已結束」？\n" +
				"A：因為任務獎勵數量是有限制的，若在領取時出現該錯誤訊息，則表示任務獎項已發放完畢。\n\n" +
				"Q：我有問題要怎麼回報？\n" +
				"A：客服信箱：support@games.example\n" +
				"請透過客服信箱進行回報，註明您所進行的遊戲、帳號、伺服器、角色名稱，並敘述一下問題的內容，將會有專員協助處理問題。";
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// This must run before any content is set, because Android rejects window feature requests
		// made after setContentView; showQandA sets the content afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		showQandA();
		
	}
	
	private void showQandA() {
		
		 
		
		//build滿版，接著layout_top
		RelativeLayout layout_base = new RelativeLayout(this);
		layout_base.setBackgroundColor(Color.BLACK);
		// The base takes its size from the _layout_base entry in Uidata, and the content area
		// below reuses the same entry.
		layout_base.setLayoutParams(
			Uidata.GetOfferWallUILayoutParam(
				UI_Images.ImageName._layout_base, 
				this
				)
		);
		
		
		
		//最上方明細列，包含返回回來按鈕
		RelativeLayout layout_top = new RelativeLayout(this);
		Bitmap layoutTopImage = UI_Images.GetImage(
				UI_Images.ImageName._layout_top
				);
		final BitmapDrawable layoutTopDrawable =
				new BitmapDrawable(this.getResources(), layoutTopImage);
		layout_top.setBackgroundDrawable( layoutTopDrawable );
		layout_top.setLayoutParams(
				Uidata.GetOfferWallUILayoutParam(
						UI_Images.ImageName._layout_top,
						this)
		);
		// Id 1 is the id that the content area's BELOW rule points at; changing it means changing
		// that rule too.
		layout_top.setId(1); //layout_top ：1
		layout_base.addView( layout_top );
		
		
		
		
		
		
		 //返回按鈕
		 ImageButton btn_backgame = new ImageButton(this);
		 Bitmap backImage = UI_Images.GetImage(UI_Images.ImageName.returnmissionwall);
		 BitmapDrawable backDrawable = 
			new BitmapDrawable(
				this.getResources(), backImage
				);
		 btn_backgame.setBackgroundDrawable( backDrawable );
		 btn_backgame.setScaleType( ImageView.ScaleType.FIT_XY );
		 btn_backgame.setPadding(0, 0, 0, 0);
		 RelativeLayout.LayoutParams p_backgame =
			Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.backgame,this);
			 p_backgame.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		 btn_backgame.setLayoutParams(
		Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.backgame,this)
		 );
		 btn_backgame.setOnClickListener( 
		new View.OnClickListener(){
					@Override
					public void onClick(View v) {
					// Closes this activity and goes back to the screen that started it.
					finish();
					}
				});
			 layout_top.addView( btn_backgame );
			
			
			 
			 
			
			 
			 //問答內容區
			 RelativeLayout layout_second_bar = new RelativeLayout(this);
			 RelativeLayout.LayoutParams params_layout_second_bar =
					Uidata.GetOfferWallUILayoutParam(
							UI_Images.ImageName._layout_base,
							this);
			 params_layout_second_bar.addRule(RelativeLayout.BELOW, 1); //排在第一層的layout_top下方
							
			 layout_second_bar.setLayoutParams(params_layout_second_bar);
			
			layout_second_bar.setId(2);
			layout_base.addView( layout_second_bar );
			 
			 
			 
				//ScrollView 讓txt可以上下捲動
				ScrollView scroll = new ScrollView(this);
				// The ScrollView fills its parent, so the long text scrolls inside the area under
				// the top bar.
				scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
				layout_second_bar.addView(scroll);
			 
			 
			 
			 
			 TextView txt_record = new TextView(this);
			 txt_record.setScrollbarFadingEnabled(true);
			 txt_record.setSingleLine(false);
			 // Email addresses in the text become tappable links.
			 txt_record.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
			 RelativeLayout.LayoutParams params_txt_record 
			 =Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,this);
			 txt_record.setLayoutParams(params_txt_record);
			 txt_record.setText( word );
			 txt_record.setTextColor(Color.WHITE);
			 txt_record.setTextSize( 14 );
			 txt_record.setId(3);
			
			 scroll.addView( txt_record );//把txt_record放進rscroll裡
			 setContentView(layout_base);
			 
			 
		
		
		 
		
		
	}
}
