/*
 * Shows a page where the user confirms an exchange by entering a password again. onCreate builds
 * the whole view tree in code: a back button that finishes the activity, a title, and a panel
 * showing the account, the exchange item, a password box and an exchange button. Pressing the
 * button stores the typed text in Uidata.userpassword and sends command 12 through a new
 * CPIHttpClient, with every argument read from Uidata. The reply comes back to CMD_12, which
 * clears the password and, on success, opens a dialog whose OK button closes the page; client
 * errors flagged for display open the same dialog with their message.
 */
package com.aldatia.niceplaycpi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Ingotexchangepage extends CPIBaseAciivity {

    /**
     * Created once by AddEditTextPasswordTo, then read by the exchange button's click handler and
     * by CMD_12, which empties it after every reply.
     */
    EditText input_password;
    Button btn_exchange;
    /**
     * Kept as fields because later blocks in CreateLayOut anchor their RelativeLayout rules to
     * these views' ids.
     */
    TextView txt_accountlabel;
    TextView txt_account;
    TextView txt_ConversionProject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // CreateLayOut adds views to layout_top, layout_second_bar and layout_base, which are not
        // declared in this class, so they must already exist when it runs.
        super.onCreate(savedInstanceState);
        CreateLayOut();
    }

    /**
     * Builds the page in three layers: the back button goes into layout_top, the title into
     * layout_second_bar, and a new full-size RelativeLayout added to layout_base holds the
     * account, exchange and password rows. Views inside that panel place each other through rules
     * keyed by id, so each block sets its view's id before a later block reads it with getId.
     */
    private void CreateLayOut() {


        ImageButton btn_backgame = new ImageButton(this);
        Bitmap bm = UI_Images.GetImage(UI_Images.ImageName.returnmissionwall);
        BitmapDrawable bd = new BitmapDrawable(getResources(),bm);
        btn_backgame.setBackgroundDrawable(bd);
        btn_backgame.setScaleType(ImageView.ScaleType.FIT_XY);
        btn_backgame.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams p_backgame = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.backgame, this);
        p_backgame.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        btn_backgame.setLayoutParams(Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.backgame,this));
        btn_backgame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaves the page without sending anything.
                finish();
            }
        });
        layout_top.addView(btn_backgame);


        TextView txt_usercoinname = new TextView(this);
        RelativeLayout.LayoutParams params_txt_usercoinname = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName._txt_usercoin, this);
        params_txt_usercoinname.addRule(RelativeLayout.CENTER_IN_PARENT);
        txt_usercoinname.setLayoutParams(params_txt_usercoinname);
        txt_usercoinname.setSingleLine(true);
        txt_usercoinname.setText("元寶兌換");
        txt_usercoinname.setTextColor(Color.WHITE);
        txt_usercoinname.setTextSize(25);
        txt_usercoinname.setId(3);
        layout_second_bar.addView(txt_usercoinname);

        RelativeLayout layout_third_bar = new RelativeLayout(this);
        RelativeLayout.LayoutParams params_layout_third_bar = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
        layout_third_bar.setLayoutParams(params_layout_third_bar);
        layout_base.addView(layout_third_bar);
        {
            // Top-left anchor of the panel: txt_account sits to its right, and every later row is
            // placed below txt_account or below a row under it.
            txt_accountlabel = new TextView(this);
            RelativeLayout.LayoutParams params_txt_accountlabel = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params_txt_accountlabel.setMargins(20, 20, 0, 0);
            params_txt_accountlabel.addRule(RelativeLayout.ALIGN_TOP);
            params_txt_accountlabel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            txt_accountlabel.setLayoutParams(params_txt_accountlabel);
            txt_accountlabel.setMaxLines(5);
            txt_accountlabel.setSingleLine(true);
            txt_accountlabel.setText("您的帳號:");
            // The final setSingleLine(false) is the one in effect, so the label may wrap; the same
            // pattern repeats in each block below.
            txt_accountlabel.setSingleLine(false);
            // The ids 19001 to 19005, 20006 and 29021 must stay different from each other, because
            // the RIGHT_OF and BELOW rules find their anchors by these ids.
            txt_accountlabel.setId(19001);
            txt_accountlabel.setTextColor(Color.WHITE);
            txt_accountlabel.setTextSize(20);
            layout_third_bar.addView(txt_accountlabel);
        }

        {
            txt_account = new TextView(this);
            RelativeLayout.LayoutParams params_txt_account = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params_txt_account.setMargins(20, 20, 0, 0);
            params_txt_account.addRule(RelativeLayout.ALIGN_TOP);
            params_txt_account.addRule(RelativeLayout.RIGHT_OF, txt_accountlabel.getId());
            txt_account.setLayoutParams(params_txt_account);
            txt_account.setMaxLines(5);
            txt_account.setSingleLine(true);
            // Reads Uidata.useraccount once, when the page is built; the same field is sent as the
            // account argument of SendCMD_12.
            txt_account.setText(Uidata.useraccount);
            // Writes the account to standard output.
            System.out.println("Uidata.useraccount ----"+Uidata.useraccount);
            txt_account.setSingleLine(false);
            txt_account.setId(19002);
            txt_account.setTextColor(Color.WHITE);
            txt_account.setTextSize(20);
            layout_third_bar.addView(txt_account);
        }

        {
            txt_ConversionProject = new TextView(this);
            RelativeLayout.LayoutParams params_txt_conversion = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params_txt_conversion.setMargins(20, 20, 0, 0);
            // Anchored below txt_account rather than the label, so an account value that wraps
            // pushes this row down with it.
            params_txt_conversion.addRule(RelativeLayout.BELOW, txt_account.getId());
            params_txt_conversion.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            txt_ConversionProject.setLayoutParams(params_txt_conversion);
            txt_ConversionProject.setMaxLines(5);
            txt_ConversionProject.setSingleLine(true);
            txt_ConversionProject.setText("兌換項目:");
            txt_ConversionProject.setSingleLine(false);
            txt_ConversionProject.setId(19003);
            txt_ConversionProject.setTextColor(Color.WHITE);
            txt_ConversionProject.setTextSize(20);
            layout_third_bar.addView(txt_ConversionProject);
        }

        {
            TextView Ingotnumber = new TextView(this);
            RelativeLayout.LayoutParams params_txt_Ingotnumber = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params_txt_Ingotnumber.setMargins(20, 20, 0, 0);
            params_txt_Ingotnumber.addRule(RelativeLayout.RIGHT_OF, txt_ConversionProject.getId());
            params_txt_Ingotnumber.addRule(RelativeLayout.BELOW, txt_account.getId());
            Ingotnumber.setLayoutParams(params_txt_Ingotnumber);
            Ingotnumber.setMaxLines(5);
            Ingotnumber.setSingleLine(true);
            // Joins the two Uidata values with one space; for example, an itemchangemoeny of 500
            // and a changetitle of "Gold" show as "500 Gold". The text is fixed when the page is
            // built.
            Ingotnumber.setText(Uidata.itemchangemoeny + " " + Uidata.changetitle);
            Ingotnumber.setSingleLine(false);
            Ingotnumber.setId(19004);
            Ingotnumber.setTextColor(Color.WHITE);
            Ingotnumber.setTextSize(20);
            layout_third_bar.addView(Ingotnumber);
        }
        {
            TextView password = new TextView(this);
            RelativeLayout.LayoutParams params_txt_password = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params_txt_password.setMargins(20, 20, 0, 0);
            params_txt_password.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The prompt sits below the conversion label; the password box and button are then
            // placed below this prompt by id 19005.
            params_txt_password.addRule(RelativeLayout.BELOW, txt_ConversionProject.getId());
            password.setLayoutParams(params_txt_password);
            password.setMaxLines(5);
            password.setSingleLine(true);
            password.setText("為了帳號安全，請再次輸入密碼");
            password.setSingleLine(false);
            password.setId(19005);
            password.setTextColor(Color.WHITE);
            password.setTextSize(20);
            layout_third_bar.addView(password);

            // The edit box is added before the button because the button's RIGHT_OF rule reads the
            // box's id, which is only 20006 after AddEditTextPasswordTo has run.
            AddEditTextPasswordTo(layout_third_bar, RelativeLayout.BELOW, password);
            AddButtonExchangeTo(layout_third_bar, RelativeLayout.BELOW, password);
        }
    }

    /**
     * Creates the EditText only on the first call and reuses it after that, then resets its size,
     * look, placeholder, listeners and rule. RelativeID is any RelativeLayout verb, such as BELOW,
     * applied against RelativeView's id; with a null RelativeView the box gets no position rule
     * and sits at the panel's top left, offset by its margins.
     */
    public void AddEditTextPasswordTo(RelativeLayout addTarget, int RelativeID, View RelativeView) {
        if (input_password == null)
            input_password = new EditText(this);
        input_password.setTextSize(20);
        input_password.setBackgroundColor(Color.WHITE);
        // Width and height come from the textbox_phone entry, then the margins are overwritten.
        RelativeLayout.LayoutParams params_input_password = Uidata.GetOfferWallUILayoutParam(UI_Images.ImageName.textbox_phone, this);
        params_input_password.setMargins(20, 20, 0, 0);
        if (RelativeView != null)
            params_input_password.addRule(RelativeID, RelativeView.getId());
        input_password.setLayoutParams(params_input_password);
        input_password.setText("請輸入密碼");
        input_password.setPadding(0, 8, 0, 0);
        // The gray color doubles as the flag the touch listener tests; if this color changed, the
        // placeholder would no longer be cleared on touch.
        input_password.setTextColor(Color.GRAY);
        input_password.setSingleLine(true);
        input_password.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clear the hint text and switch to password input on first touch
                if (event.getAction() == MotionEvent.ACTION_DOWN && input_password.getCurrentTextColor() == Color.GRAY) {
                    input_password.setText("");
                    // After the first touch the color is black, so later touches keep what the
                    // user has typed.
                    input_password.setTextColor(Color.BLACK);
                    input_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Returning false lets the EditText still handle the touch, so it gets focus and
                // places the cursor as usual.
                return false;
            }
        });

        input_password.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int code, KeyEvent event) {
                int keyCode = event.getKeyCode();
                // Returning false leaves every key to the EditText's default handling.
                return false;
            }
        });
        // Set before addView so that the exchange button's RIGHT_OF rule can read 20006 from
        // getId.
        input_password.setId(20006);
        addTarget.addView(input_password);
    }

    /**
     * Builds a new Button on each call, places it to the right of the password box and below
     * RelativeView, and sends the exchange request when it is clicked.
     */
    public void AddButtonExchangeTo(RelativeLayout addTarget, int RelativeID, View RelativeView) {

        btn_exchange = new Button(this);
        btn_exchange.setText("兌換");
        btn_exchange.setTextSize(25);
        RelativeLayout.LayoutParams params_btn_exchange = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Depends on input_password already existing; if it is null this throws, so
        // AddEditTextPasswordTo has to run first.
        params_btn_exchange.addRule(RelativeLayout.RIGHT_OF, input_password.getId());
        // RelativeView must not be null here, unlike AddEditTextPasswordTo, which checks for null.
        params_btn_exchange.addRule(RelativeLayout.BELOW, RelativeView.getId());
        params_btn_exchange.setMargins(20, 20, 0, 0);
        btn_exchange.setLayoutParams(params_btn_exchange);
        btn_exchange.setId(29021);
        btn_exchange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Copies the box's current text into Uidata.userpassword, where senddatatoserver
                // reads it; CMD_12 empties both after the reply.
                Uidata.userpassword = input_password.getText().toString();
                senddatatoserver();
            }
        });
        addTarget.addView(btn_exchange);
    }

    /**
     * Each call creates its own CPIHttpClient and attaches both listeners before sending, so every
     * click sends a separate request. Only cmd 12 is passed on to CMD_12; any other cmd reaching
     * onProcessDoneEvent is printed and otherwise ignored.
     */
    public void senddatatoserver() {
        CPIHttpClient cpihttpclient = new CPIHttpClient(this);
        cpihttpclient.setOnCPINetEventListener(new CPIHttpClient.OnCPINetEventListener() {

            @Override
            public void onProcessDoneEvent(int cmd, int code, Object data) {
                System.out.println("cmd--- --- --- --- ---" + cmd);
                switch (cmd) {
                    case 12:
                        CMD_12(code, data);
                        break;
                }
            }
        });

        cpihttpclient.setCPINetErrorEventListener(new CPIHttpClient.OnCPINetErrorEventListener() {

            @Override
            public void OnCPINetErrorEvent(int errorcode, String errormessage, Boolean showmsg) {
                // Boolean is unboxed here, so a null showmsg would throw NullPointerException.
                if (showmsg)
                    ShowNetMsg(errormessage);
            }
        });
        // All nine arguments are read from Uidata at send time, so the password stored by the
        // click handler goes out with the same account that txt_account shows.
        cpihttpclient.SendCMD_12(Uidata.UID, Uidata.Devuid, Uidata.UserServerID, Uidata.UserRoleID, Uidata.itemid, Uidata.useraccount, Uidata.userpassword, Uidata.wid, Uidata.pid);

    }

    /**
     * Handles the reply to command 12, casting data straight to String. The password is cleared on
     * every reply, success or not. Only errcode 1 with a body of "1" opens a dialog. For example,
     * errcode 1 with body "0", or any errcode other than 1, only prints and logs, and the page
     * stays open.
     */
    private void CMD_12(int errcode, Object data) {
        System.out.println("code" + errcode);
        String re = (String) data;
        System.out.println("message" + "  " + re);
        Uidata.userpassword = "";
        // Only the text is reset: if the box was touched before, it stays black, so the
        // placeholder does not return and the next touch does not clear the box.
        input_password.setText("");
        if (errcode == 1 && re.equals("1")) {
            // re is "1" here, so ShowNetMsg takes its success branch and shows
            // Uidata.itemChangedNote.
            ShowNetMsg(re);
        }
        // Logs under the tag "cpi"; the next line logs the raw reply body.
        Log.d("cpi", "==========CMD_12==========");
        Log.d("cpi CMD_12", (String) data);
    }

    /**
     * msg "1" is CMD_12's success, shown as 兌換完成 with Uidata.itemChangedNote; any other msg is
     * the server's or the client's message, shown as is.
     */
    private void ShowNetMsg(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // A failure message gets a null title, so that dialog shows only the message and the OK
        // button.
        alertDialogBuilder
                .setTitle("1".equals(msg) ? "兌換完成" : null)
                .setMessage("1".equals(msg) ? Uidata.itemChangedNote : msg)
                .setCancelable(false)
                .setPositiveButton("確定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // Closing the success dialog also closes the page; after a failure the
                        // page stays for another try. setCancelable is false, so OK is the only way.
                        if ("1".equals(msg)) finish();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
