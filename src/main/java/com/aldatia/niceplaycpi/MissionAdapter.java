/*
 * Builds one list row per mission, drawing each row in code from the MissionObject at the same
 * position in MissionObjectArray. The adapter's count comes from the string list passed to the
 * constructor, so SetMissionArrar must first receive a list at least that long before rows are
 * drawn. Each row shows an icon, a name, a coin amount and one button. For a finished mission the
 * button launches the installed app and calls CallReportMission. Otherwise it shows a notice and
 * then opens the store page for the package through runinstall.
 */
package com.aldatia.niceplaycpi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MissionAdapter extends ArrayAdapter<String> {

    /**
     * Used as the Context for every view in a row and to start the launch and store activities.
     */
    Activity TargetActivity;
    /**
     * Set by SetMissionArrar and read by index in getView and in the click handlers.
     */
    ArrayList<MissionObject> MissionObjectArray;
    public String installPackageName;
    final boolean no = false;

    public MissionAdapter(Context context, ArrayList<String> missionArray, Activity _TargetActivity) {
        // The -1 resource ids are never used by this class, because getView builds every row
        // itself and never calls super.getView.
        super(context, -1, -1, missionArray);

        this.TargetActivity = _TargetActivity;
    }

    /**
     * Keeps the reference it is given, so later changes to that list show up the next time a row
     * is drawn.
     */
    public void SetMissionArrar(ArrayList<MissionObject> AppAdArray) {
        MissionObjectArray = AppAdArray;
    }

    /**
     * Ignores convertView and builds a new row on every call. Views in the row find each other by
     * ids 1, 2, 4, 5 and 6, which only need to be unique within this row. The title sits right of
     * icon 1, the "9s" label sits right of 1 and below title 2, the coin image sits right of label
     * 4, and the amount sits right of image 5.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The suppression covers the deprecated FILL_PARENT constants used for the row's size.
        @SuppressWarnings("deprecation")
        RelativeLayout thismission = new RelativeLayout(TargetActivity);
        thismission.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        thismission.setBackgroundColor(Color.BLACK);

        ImageView imageview = new ImageView(TargetActivity);
        imageview.setImageBitmap(MissionObjectArray.get(position).appIcon);
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        imageview.setPadding(10, 10, 0, 0);
        RelativeLayout.LayoutParams params_missionicon = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._layout_missionicon, TargetActivity);
        params_missionicon.addRule(RelativeLayout.ALIGN_LEFT);
        imageview.setLayoutParams(params_missionicon);

        imageview.setId(1);

        TextView title = new TextView(TargetActivity);
        title.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,
                TargetActivity));
        RelativeLayout.LayoutParams params_title = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,
                TargetActivity);
        params_title.addRule(RelativeLayout.RIGHT_OF, 1);
        title.setLayoutParams(params_title);
        title.setText(MissionObjectArray.get(position).AppName);
        title.setTextColor(Color.YELLOW);
        title.setSingleLine(true);
        title.setTextSize(20.0f);
        title.setId(2);


        TextView titninemoney = new TextView(TargetActivity);
        titninemoney.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,
                TargetActivity));
        RelativeLayout.LayoutParams params_titninemoney_freecoin = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,
                TargetActivity);
        params_titninemoney_freecoin.addRule(RelativeLayout.RIGHT_OF, 1);
        params_titninemoney_freecoin.addRule(RelativeLayout.BELOW, 2);
        titninemoney.setLayoutParams(params_titninemoney_freecoin);
        titninemoney.setText("9s");
        titninemoney.setTextColor(Color.YELLOW);
        titninemoney.setSingleLine(true);
        titninemoney.setTextSize(20.0f);
        titninemoney.setId(4);

        ImageView goldcoin = new ImageView(TargetActivity);
        Bitmap image = UI_Images.GetImage(UI_Images.ImageName.goldcoid);
        Drawable chanegoldcoinimage = new BitmapDrawable(image);
        goldcoin.setBackgroundDrawable(chanegoldcoinimage);
        RelativeLayout.LayoutParams params_goldcoinimage = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.goldcoid,
                TargetActivity);
        params_goldcoinimage.addRule(RelativeLayout.RIGHT_OF, 4);
        params_goldcoinimage.addRule(RelativeLayout.BELOW, 2);
        goldcoin.setId(5);
        goldcoin.setLayoutParams(params_goldcoinimage);

        TextView ninemoney = new TextView(TargetActivity);
        ninemoney.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,
                TargetActivity));
        RelativeLayout.LayoutParams params_ninemoney_freecoin = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin,
                TargetActivity);
        params_ninemoney_freecoin.addRule(RelativeLayout.RIGHT_OF, 5);
        params_ninemoney_freecoin.addRule(RelativeLayout.BELOW, 2);
        ninemoney.setLayoutParams(params_ninemoney_freecoin);
        // For example, a Coin of 30 shows as "X30".
        ninemoney.setText("X" + MissionObjectArray.get(position).Coin);
        ninemoney.setTextColor(Color.YELLOW);
        ninemoney.setPadding(0, 0, 40, 0);
        ninemoney.setSingleLine(true);
        ninemoney.setTextSize(18.0f);
        ninemoney.setId(6);

        // Row ids start at 5000, so position 3 gives 5003.
        int thisid = position + 5000;
        thismission.setPadding(0, 0, 0, 0);
        thismission.setId(thisid);
        String btnTag = "btn_mission:" + String.valueOf(thisid);
        ImageButton btn = new ImageButton(TargetActivity);
        Bitmap bm;
        // isMissiondone chooses both the button image here and the click action below; in both
        // cases the button is sized from the recive image entry.
        if (MissionObjectArray.get(position).isMissiondone) {
            bm = UI_Images.GetImage(UI_Images.ImageName.recive);
        } else {
            bm = UI_Images.GetImage(UI_Images.ImageName.install);
        }
        Drawable drawable = new BitmapDrawable(bm);
        btn.setBackgroundDrawable(drawable);
        RelativeLayout.LayoutParams params_btn_Install = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.recive,
                TargetActivity);
        params_btn_Install.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params_btn_Install.addRule(RelativeLayout.CENTER_IN_PARENT);
        btn.setLayoutParams(params_btn_Install);
        btn.setScaleType(ImageView.ScaleType.FIT_XY);

        if (MissionObjectArray.get(position).isMissiondone) {

            System.out.println("");
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable activity; then nothing starts and CallReportMission is not
                        // called. Any exception is caught and dropped, so nothing is shown to the
                        // user.
                        Intent intent = TargetActivity.getPackageManager().getLaunchIntentForPackage(MissionObjectArray.get(position).AppPackageName);
                        if (intent != null) {
                            // We found the activity now start the activity
                            TargetActivity.startActivity(intent);
                            (MissionObjectArray.get(position)).CallReportMission();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } else {
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // installPackageName holds the last package tapped and runinstall reads it later, so
                    // the most recent tap decides which store page opens.
                    installPackageName = MissionObjectArray.get(position).AppPackageName;
                    try {
                        // The notice comes first, and the store opens only when 確定 is pressed; the
                        // dialog cannot be cancelled, so that button is its only exit.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TargetActivity);
                        alertDialogBuilder
                                .setTitle("提示訊息內容：")
                                .setMessage("目前將導引至google play商店進行下載，請於安裝後返回領取獎勵")
                                .setCancelable(false)
                                .setPositiveButton("確定", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        // runinstall reads installPackageName when the button is
                                        // pressed, not when the dialog was built.
                                        runinstall();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } catch (android.content.ActivityNotFoundException anfe) {
                    }
                }
            });
        }
        // RelativeLayout resolves the rules by id, so the order of these addView calls does not
        // change where the views are placed.
        thismission.addView(imageview);
        thismission.addView(title, params_title);
        thismission.addView(titninemoney);
        thismission.addView(goldcoin);
        thismission.addView(ninemoney);
        thismission.addView(btn, params_btn_Install);
        return thismission;
    }

    public void runinstall() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.installPackageName));
            TargetActivity.startActivity(intent);
            return;
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            // No store app installed, fall back to the web store page
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.installPackageName));
            TargetActivity.startActivity(intent);
        }
    }

    private Resources getResources() {
        return null;
    }
}
