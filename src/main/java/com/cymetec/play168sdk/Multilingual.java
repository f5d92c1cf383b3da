/*
 * Holds the login and registration screen texts in two languages and returns the texts for one
 * chosen language through plain getters. Every text is declared twice as a private instance field,
 * once with a _TW suffix for Traditional Chinese and once with an _EN suffix for English. The
 * constructor takes a language code, and its switch copies one suffix set into a second group of
 * current-language fields that the getters read. Nothing reassigns those fields after
 * construction, so an instance stays in one language for its whole life and a different language
 * needs a new instance. Any code other than 1 or 2 leaves every current-language field null.
 */
package com.cymetec.play168sdk;

import com.cymetec.play168sdk.baseLib.ColorString;

/**
 * Callers reach the texts only through the getters, because the suffixed source fields are
 * private. All fields are instance fields, not static, so the field initializers, including the
 * two string concatenations, run again for each new instance and each instance holds its own
 * references to both tables.
 */
public class Multilingual {

	// 繁體中文 _TW
	private String STR_MEMBER_LOGIN_TW = "會員登入";
	/**
	 * Traditional Chinese source texts. Field initializers run before the constructor body, which
	 * is why the switch can read these values already set.
	 */
	private String STR_FOOTER_TITLE_TW = "©2014 Cymetec Group. All rights reserved.";
	private String STR_ACCOUNT_HINT_TW = "輸入手機號碼或E-mail";
	private String STR_PASSWORD_HINT_TW = "輸入密碼";
	/**
	 * This registration password hint has the same text as the login password hint above it, while
	 * the English set uses a different wording for each of the two.
	 */
	private String STR_REGIS_PASSWROD_HINT_TW = "輸入密碼";
	private String STR_CHECKBOX_TITLE_TW = "自動登入";
	private String STR_LOGIN_TW = "登入遊戲";
	private String STR_SIGN_UP_MEMBER_TW = "註冊會員";
	private String STR_PLAY_TW = "我要直接玩";
	private String STR_PLAY_NOW_TW = "繼續直接玩";
	private String STR_CONFIRM_PASSWORD_TW = "確認密碼";
	private String STR_CONFIRM_REGISTER_TW = "確定註冊";
	private String STR_BACK_TW = "返回";
	/**
	 * Loading texts in this set end with three plain dots, while the English ones end with a
	 * single ellipsis character; the constructor copies them as they are.
	 */
	private String STR_LOGGING_IN_TW = "登入中...";
	private String STR_SIGNING_TW = "註冊中...";
	/**
	 * The bracketed button name in this warning is the same text as STR_BACK_TW, so a change to
	 * the back button label needs a matching change here. The English warning names BACK in the
	 * same way.
	 */
	private String STR_ALERT_DIALOG_HINT_TW = "若您直接玩未註冊帳號，角色將有遺失的風險，建議您點選[返回]進行註冊或使用已有帳號登入。";
	private String STR_SIGN_UP_TW = "註冊會員";
	private String STR_PASSWORD_NOT_SAME_TW = "您輸入的密碼不相同，請重新輸入!";
	private String STR_ACCOUNT_AND_PASSWORD_BLANK_TW = "帳號與密碼不可為空白!";
	private String STR_ACCOUNT_BLANK_TW = "請輸入帳號!";
	private String STR_PASSWORD_BLANK_TW = "請輸入密碼！";
	private String STR_CONFIRM_PASSWORD_BLANK_TW = "請輸入確認密碼！";
	/**
	 * Ends with a colon, as does the network error text below, so it reads as a prefix that a
	 * detail string follows.
	 */
	private String STR_ERROR_MESSAGE_TW = "錯誤訊息:";
	private String STR_TAB1_ACCOUNT_HINT_TW = "輸入手機號碼";
	private String STR_TAB2_ACCOUNT_HINT_TW = "輸入E-mail";
	private String STR_REGIS_HINT_PHONE_TW = "此手機號碼為日後登入帳號";
	private String STR_REGIS_HINT_EMAIL_TW = "此E-mail為日後登入帳號";
	private String STR_PHONE_TEXT_TW = "手機號碼";
	private String STR_EMAIL_TEXT_TW = "E-mail帳號";
	private String STR_GETMEMBERING_TW = "取得會員資料中...";
	private String STR_PROCESSING_TW = "處理中...";
	private String STR_LOGIN_PopHINT_TW = "成功註冊送點數喔!!";
	private String STR_NETWORK_ERROR_MESSAGE_TW = "網路異常:";
	private String STR_BIND_ACCOUNT_HINT_TW = "遊戲角色已存在,是否執行綁定?";
	private String STR_DIALOG_YES_TW = "是";
	private String STR_DIALOG_NO_TW = "否";
	private String STR_BIND_LOGIN_TW = " 帳號綁定";
	private String STR_BIND_REGISTER_TW = "註冊及綁定";
	private String STR_BIND_LOGIN_BTN_TW = "綁定登入";
	private String STR_BIND_REGISTER_BTN_TW = "綁定註冊";
	/**
	 * These two values are bare file names, and no _EN fields are declared for them or for the
	 * privacy label below.
	 */
	private String STR_GETCONTRACT_URL_TW = "ucube_contract_ch.html";
	private String STR_GETPRIVATE_URL_TW = "ucube_private_ch.html";
	/**
	 * HTML markup, not plain text: an outer font tag sets the size and an inner one colors the
	 * member terms words with a link color constant from ColorString. Shown as plain text, the
	 * tags would appear literally.
	 */
	private String STR_GETCONTRACT_TW = "<font size=\"5\">勾選時,表示你已閱讀並同意<font color=\"" + ColorString.Cymetec_Link_Color +"\">會員條款</font></font>";
	private String STR_GETPRIVATE_TW =  "隱私權政策";
	private String STR_GETCONTRACT_TITLE_TW =  "會員條款";
	/**
	 * Texts for server error codes E001 to E011. Each has an English twin with the same code and a
	 * getter named after the code.
	 */
	private String ERROR_MESSAGE_E001_TW = "遊戲代碼錯誤(Game ID error!)";
	private String ERROR_MESSAGE_E002_TW = "MD5驗證錯誤";
	private String ERROR_MESSAGE_E003_TW = "帳號格式不為email 或 手機號碼";
	private String ERROR_MESSAGE_E004_TW = "輸入參數action不為 LOGIN 或 REGISTER";
	private String ERROR_MESSAGE_E005_TW = "輸入參數不正確";
	private String ERROR_MESSAGE_E006_TW = "輸入的帳號不存在";
	private String ERROR_MESSAGE_E007_TW = "輸入的密碼不正確";
	private String ERROR_MESSAGE_E008_TW = "您輸入的帳號已被註冊，請重新輸入其他帳號！";
	private String ERROR_MESSAGE_E009_TW = "帳號建立失敗";
	private String ERROR_MESSAGE_E010_TW = "發生例外錯誤";
	private String ERROR_MESSAGE_E011_TW = "隨機產生會員編號失敗";
	private String STR_BTN_NEXT_TW = "下一步";
	private String STR_BTN_PASS_TW = "略過";
	private String STR_BTN_PERSONAL_DATA_TW = "個人資料";
	private String STR_BTN_POINTS_RULE_TW = "點數規則";
	private String STR_BTN_POINTS_STORE_TW = "點數商城";
	private String STR_BTN_CUSTOMER_SERVICE_TW = "客服中心";
	private String STR_BTN_SEND_TW = "送出";
	private String STR_BTN_RESEND_TW = "重新發送";
	/**
	 * A complete sentence, unlike the network error prefix at 41, which ends with a colon.
	 */
	private String STR_Internet_ERROR_TW = "網路連線異常，請稍後再試。";

	
	// 英文 _EN
	private String STR_MEMBER_LOGIN_EN = "Member Login";
	/**
	 * English source texts, declared in a slightly different order from the Traditional Chinese
	 * set. The constructor pairs the two sets by name, not by position, so order here has no
	 * effect. No English signing text is declared; the English branch fills that slot another way.
	 */
	private String STR_FOOTER_TITLE_EN = "©2014 Cymetec Group. All rights reserved.";
	/**
	 * Unlike the Traditional Chinese hint, this account hint mentions only an e-mail address, as
	 * does the English text for error E003.
	 */
	private String STR_ACCOUNT_HINT_EN = "Enter your e-mail address";
	private String STR_PASSWORD_HINT_EN = "Password";
	private String STR_REGIS_PASSWROD_HINT_EN = "Create a password";
	private String STR_CHECKBOX_TITLE_EN = "Remember me";
	private String STR_LOGIN_EN = "Log In";
	private String STR_SIGN_UP_MEMBER_EN = "Sign Up";
	private String STR_PLAY_EN = "Play as Guest";
	private String STR_PLAY_NOW_EN = "Play Now";
	private String STR_CONFIRM_PASSWORD_EN = "Re-enter your password";
	private String STR_CONFIRM_REGISTER_EN = "Confirm";
	private String STR_BACK_EN = "Back";
	private String STR_LOGGING_IN_EN = "Logging in…";
	private String STR_PROCESSING_EN = "Processing…";
	private String STR_ALERT_DIALOG_HINT_EN = "If you play as a guest, you may lose your character information. We recommend that you click BACK and sign up now or sign in with an existing account.";
	private String STR_SIGN_UP_EN = "Sign Up";
	private String STR_PASSWORD_NOT_SAME_EN = "Passwords don't match. Please try again.";
	private String STR_ACCOUNT_AND_PASSWORD_BLANK_EN = "Email and password are required.";
	private String STR_ACCOUNT_BLANK_EN = "Please enter your E-mail address.";
	private String STR_PASSWORD_BLANK_EN = "Please enter your password.";
	private String STR_CONFIRM_PASSWORD_BLANK_EN = "Please confirm your password.";
	private String STR_ERROR_MESSAGE_EN = "Error Message:";
	private String STR_TAB1_ACCOUNT_HINT_EN = "Enter mobile phone numbers";
	private String STR_TAB2_ACCOUNT_HINT_EN = "Enter E-mail";
	/**
	 * The English registration e-mail hint has no _EMAIL part in its name; the constructor still
	 * puts it in the same e-mail slot as the Traditional Chinese one.
	 */
	private String STR_REGIS_HINT_EN = "This email will be your account id.";
	private String STR_REGIS_HINT_PHONE_EN = "This phone number will be your account id.";
	private String STR_PHONE_TEXT_EN = "Phone Number";
	private String STR_EMAIL_TEXT_EN = "E-mail";
	private String STR_GETMEMBERING_EN = "Getting Data ....";
	private String STR_LOGIN_PopHINT_EN = "When you registered successfully will gift Points!!";
	private String STR_NETWORK_ERROR_MESSAGE_EN = "NetWork Error :";
	private String STR_BIND_ACCOUNT_HINT_EN = "This game character already exists. Bind it to an account?";
	private String STR_DIALOG_YES_EN = "YES";
	private String STR_DIALOG_NO_EN = "NO";
	private String STR_BIND_LOGIN_EN = "Account Binding";
	private String STR_BIND_REGISTER_EN = "Create & Binding Account";
	private String STR_BIND_LOGIN_BTN_EN = "Log In";
	private String STR_BIND_REGISTER_BTN_EN = "Create New Account";
	/**
	 * Same HTML structure and color constant as the Traditional Chinese contract label, so it also
	 * has to be shown through markup-aware text handling.
	 */
	private String STR_GETCONTRACT_EN = "<font size=\"5\">Checking this box means you have read and agree to the <font color=\"" + ColorString.Cymetec_Link_Color +"\">Member Terms</font></font>";
	private String STR_GETCONTRACT_TITLE_EN =  "Member Terms";
	private String ERROR_MESSAGE_E001_EN = "Game ID error";
	private String ERROR_MESSAGE_E002_EN = "MD5 authentication failed.";
	private String ERROR_MESSAGE_E003_EN = "Only E-mail address can be used as your account.";
	private String ERROR_MESSAGE_E004_EN = "Enter Parameters action is not LOGIN or REGISTER.";
	private String ERROR_MESSAGE_E005_EN = "Enter parameter is incorrect.";
	private String ERROR_MESSAGE_E006_EN = "This account doesn't exist. Please try again.";
	private String ERROR_MESSAGE_E007_EN = "Wrong password. Please try again.";
	private String ERROR_MESSAGE_E008_EN = "This account has been registered. Please try another one.";
	private String ERROR_MESSAGE_E009_EN = "Failed to create new account. Please try again later.";
	private String ERROR_MESSAGE_E010_EN = "An unknown error occurred.";
	private String ERROR_MESSAGE_E011_EN = "Member fails randomly generated number";
	private String STR_BTN_NEXT_EN = "Next";
	private String STR_BTN_PASS_EN = "Skip";
	private String STR_BTN_PERSONAL_DATA_EN = "Personal Data";
	private String STR_BTN_POINTS_RULE_EN = "Point's Rules";
	private String STR_BTN_POINTS_STORE_EN = "Point's Store";
	private String STR_BTN_CUSTOMER_SERVICE_EN = "Service";
	private String STR_BTN_SEND_EN = "Send";
	private String STR_BTN_RESEND_EN = "Resend";
	private String STR_Internet_ERROR_EN = "Please check your internet connection.";
	
	
	
	/* ------------------------------ VAR ------------------------------ */
	
	/** 語系  繁中 = 1, 英文 = 2 */
	private int LocalizationType; 
	
	// 目前語系使用的字串
	private String Cymetec_STR_MEMBER_LOGIN;
	/**
	 * Current-language texts, one behind each getter, set only by the constructor's switch. They
	 * are null until that switch runs and stay null for codes it does not match. The groups use
	 * different name prefixes, but every field works the same way.
	 */
	private String Cymetec_STR_FOOTER_TITLE;
	private String Cymetec_STR_ACCOUNT_HINT;
	private String Cymetec_STR_PASSWORD_HINT;
	private String Cymetec_STR_REGIS_PASSWROD_HINT;
	private String Cymetec_STR_CHECKBOX_TITLE;
	private String Cymetec_STR_LOGIN;
	private String Cymetec_STR_SIGN_UP_MEMBER;
	private String Cymetec_STR_PLAY;
	private String Cymetec_STR_PLAY_NOW;
	private String Cymetec_STR_CONFIRM_PASSWORD;
	private String Cymetec_STR_CONFIRM_REGISTER;
	private String Cymetec_STR_BACK;
	private String Cymetec_STR_LOGGING_IN;
	private String Cymetec_STR_SIGNING;
	private String Cymetec_STR_PROCESSING;
	private String Cymetec_STR_ALERT_DIALOG_HINT;
	private String Cymetec_STR_SIGN_UP;
	private String Cymetec_STR_PASSWORD_NOT_SAME;
	private String Cymetec_STR_ACCOUNT_AND_PASSWORD_BLANK;
	private String Cymetec_STR_ACCOUNT_BLANK;
	private String Cymetec_STR_PASSWORD_BLANK;
	private String Cymetec_STR_CONFIRM_PASSWORD_BLANK;
	private String Cymetec_STR_ERROR_MESSAGE;
	private String Unalus_STR_TAB1_ACCOUNT_HINT;
	private String Unalus_STR_TAB2_ACCOUNT_HINT;
	private String Unalus_STR_REGIS_HINT_PHONE;
	private String Unalus_STR_REGIS_HINT_EMAIL;
	private String Cymetec_STR_PHONE_TEXT;
	private String Cymetec_STR_EMAIL_TEXT;
	private String Cymetec_STR_GETMEMBERING;
	private String Cymetec_STR_LOGIN_PopHINT;
	private String Cymetec_STR_NETWORK_ERROR_MESSAGE;
	private String Unalus_STR_BIND_ACCOUNT_HINT;
	private String Unalus_STR_DIALOG_YES;
	private String Unalus_STR_DIALOG_NO;
	private String Unalus_STR_BIND_LOGIN;
	private String Unalus_STR_BIND_REGISTER;
	private String Unalus_STR_BIND_LOGIN_BTN;
	private String Unalus_STR_BIND_REGISTER_BTN;
	private String Cymetec_STR__Internet_ERROR;
	private String Cymetec_STR_GETCONTRACT_URL;
	private String Cymetec_STR_GETPRIVATE_URL;
	private String Cymetec_STR_GETCONTRACT;
	private String Cymetec_STR_GETPRIVATE;
	private String Cymetec_STR_GETCONTRACT_TITLE;
	
	
	/**
	 * Current texts for error codes E001 to E011. Both language branches assign all eleven of
	 * them.
	 */
	private String COM_CYMETEC_ERROR_MESSAGE_E001;
	private String COM_CYMETEC_ERROR_MESSAGE_E002;
	private String COM_CYMETEC_ERROR_MESSAGE_E003;
	private String COM_CYMETEC_ERROR_MESSAGE_E004;
	private String COM_CYMETEC_ERROR_MESSAGE_E005;
	private String COM_CYMETEC_ERROR_MESSAGE_E006;
	private String COM_CYMETEC_ERROR_MESSAGE_E007;
	private String COM_CYMETEC_ERROR_MESSAGE_E008;
	private String COM_CYMETEC_ERROR_MESSAGE_E009;
	private String COM_CYMETEC_ERROR_MESSAGE_E010;
	private String COM_CYMETEC_ERROR_MESSAGE_E011;
	private String Cymetec_STR_BTN_NEXT;
	private String Cymetec_STR_BTN_PASS;
	private String Cymetec_STR_BTN_PERSONAL_DATA;
	private String Cymetec_STR_BTN_POINTS_RULE;
	private String Cymetec_STR_BTN_POINTS_STORE;
	private String Cymetec_STR_BTN_CUSTOMER_SERVICE;
	private String Cymetec_STR_BTN_SEND;
	private String Cymetec_STR_BTN_RESEND;
	
	/**
	 * Returns the code given to the constructor unchanged, even one that matched no branch. A
	 * value other than 1 or 2 here therefore means every text getter returns null.
	 */
	public int getLocalizationType() { return LocalizationType; }
	
	/**
	 * Each getter returns the field the constructor picked. None falls back to the other language,
	 * so a text the chosen branch did not assign comes back as null.
	 */
	public String getMEMBER_LOGIN() { return Cymetec_STR_MEMBER_LOGIN; }
	public String getFOOTER_TITLE() { return Cymetec_STR_FOOTER_TITLE; }
	public String getACCOUNT_HINT() { return Cymetec_STR_ACCOUNT_HINT; }
	public String getPASSWORD_HINT() { return Cymetec_STR_PASSWORD_HINT; }
	public String getREGIS_PASSWROD_HINT() { return Cymetec_STR_REGIS_PASSWROD_HINT; }
	public String getCHECKBOX_TITLE() { return Cymetec_STR_CHECKBOX_TITLE; }
	public String getLOGIN() { return Cymetec_STR_LOGIN; }
	public String getSIGN_UP_MEMBER() { return Cymetec_STR_SIGN_UP_MEMBER; }
	public String getPLAY() { return Cymetec_STR_PLAY; }
	public String getPLAY_NOW() { return Cymetec_STR_PLAY_NOW; }
	public String getCONFIRM_PASSWORD() { return Cymetec_STR_CONFIRM_PASSWORD; }
	public String getCONFIRM_REGISTER() { return Cymetec_STR_CONFIRM_REGISTER; }
	public String getBACK() { return Cymetec_STR_BACK; }
	public String getLOGGING_IN() { return Cymetec_STR_LOGGING_IN; }
	public String getPROCESSING() { return Cymetec_STR_PROCESSING; }
	public String getLOGIN_PopHINT() { return Cymetec_STR_LOGIN_PopHINT; }
	/**
	 * With code 2 this returns the same string as getPROCESSING, because the English branch
	 * assigns the processing text to both slots.
	 */
	public String getSIGNING() { return Cymetec_STR_SIGNING; }
	public String getALERT_DIALOG_HINT() { return Cymetec_STR_ALERT_DIALOG_HINT; }
	public String getSIGN_UP() { return Cymetec_STR_SIGN_UP; }
	public String getPASSWORD_NOT_SAME() { return Cymetec_STR_PASSWORD_NOT_SAME; }
	public String getACCOUNT_AND_PASSWORD_BLANK() { return Cymetec_STR_ACCOUNT_AND_PASSWORD_BLANK; }
	public String getACCOUNT_BLANK() { return Cymetec_STR_ACCOUNT_BLANK; }
	public String getPASSWORD_BLANK() { return Cymetec_STR_PASSWORD_BLANK; }
	public String getCONFIRM_PASSWORD_BLANK() { return Cymetec_STR_CONFIRM_PASSWORD_BLANK; }
	public String getERROR_MESSAGE() { return Cymetec_STR_ERROR_MESSAGE; }
	public String getTAB1_ACCOUNT_HINT() { return Unalus_STR_TAB1_ACCOUNT_HINT; }
	public String getTAB2_ACCOUNT_HINT() { return Unalus_STR_TAB2_ACCOUNT_HINT; }
	public String getREGIS_HINT_PHONE() { return Unalus_STR_REGIS_HINT_PHONE; }
	public String getREGIS_HINT_EMAIL() { return Unalus_STR_REGIS_HINT_EMAIL; }
	public String getPHONE_TEXT() { return Cymetec_STR_PHONE_TEXT; }
	public String getEMAIL_TEXT() { return Cymetec_STR_EMAIL_TEXT; }
	/**
	 * The getter name differs from its field's; it returns the GETMEMBERING text, a loading
	 * message for member data.
	 */
	public String getMEMBERING_TEXT() { return Cymetec_STR_GETMEMBERING; }

	
	/**
	 * Getters for E001 to E010 are grouped here, and the E011 getter is further down beside the
	 * binding getters.
	 */
	public String getERROR_MESSAGE_E001() { return COM_CYMETEC_ERROR_MESSAGE_E001; }
	public String getERROR_MESSAGE_E002() { return COM_CYMETEC_ERROR_MESSAGE_E002; }
	public String getERROR_MESSAGE_E003() { return COM_CYMETEC_ERROR_MESSAGE_E003; }
	public String getERROR_MESSAGE_E004() { return COM_CYMETEC_ERROR_MESSAGE_E004; }
	public String getERROR_MESSAGE_E005() { return COM_CYMETEC_ERROR_MESSAGE_E005; }
	public String getERROR_MESSAGE_E006() { return COM_CYMETEC_ERROR_MESSAGE_E006; }
	public String getERROR_MESSAGE_E007() { return COM_CYMETEC_ERROR_MESSAGE_E007; }
	public String getERROR_MESSAGE_E008() { return COM_CYMETEC_ERROR_MESSAGE_E008; }
	public String getERROR_MESSAGE_E009() { return COM_CYMETEC_ERROR_MESSAGE_E009; }
	public String getERROR_MESSAGE_E010() { return COM_CYMETEC_ERROR_MESSAGE_E010; }
    /**
     * Button label getters. Unlike the other getters, they keep the STR_ part in their names.
     */
    public String getSTR_BTN_NEXT() { return Cymetec_STR_BTN_NEXT; }
    public String getSTR_BTN_PASS() { return Cymetec_STR_BTN_PASS; }
    public String getSTR_BTN_PERSONAL_DATA() {  return Cymetec_STR_BTN_PERSONAL_DATA; }
    public String getSTR_BTN_POINTS_RULE() {   return Cymetec_STR_BTN_POINTS_RULE; }
    public String getSTR_BTN_POINTS_STORE() {  return Cymetec_STR_BTN_POINTS_STORE; }
    public String getSTR_BTN_CUSTOMER_SERVICE() { return Cymetec_STR_BTN_CUSTOMER_SERVICE; }
    public String getSTR_BTN_SEND() { return Cymetec_STR_BTN_SEND; }
    public String getSTR_BTN_RESEND() { return Cymetec_STR_BTN_RESEND; }
    /**
     * Returns a prefix that ends with a colon in both languages, so a detail text is expected to
     * follow it.
     */
    public String getSTR_NETWORK_ERROR_MESSAGE() { return Cymetec_STR_NETWORK_ERROR_MESSAGE; }
	/**
	 * The contract and privacy URL getters below return a relative file name. The URLs and the
	 * privacy label are null unless the type is 1.
	 */
	public String getCONTRACT_URL() { return Cymetec_STR_GETCONTRACT_URL; }
	public String getPRIVACY_URL() { return Cymetec_STR_GETPRIVATE_URL; }
	/**
	 * Returns HTML markup in both languages, while getCONTRACT_TITLE returns the plain title text.
	 */
	public String getCONTRACT() { return Cymetec_STR_GETCONTRACT; }
	public String getPRIVACY() { return Cymetec_STR_GETPRIVATE; }
	public String getCONTRACT_TITLE() { return Cymetec_STR_GETCONTRACT_TITLE; }
	/**
	 * Texts for a dialog asking whether to bind an existing game character to an account, its yes
	 * and no buttons, and the titles and buttons of the bind login and bind register screens.
	 */
	public String getBIND_ACCOUNT_HINT() { return Unalus_STR_BIND_ACCOUNT_HINT; }
	public String getDIALOG_YES() { return Unalus_STR_DIALOG_YES; }
	public String getDIALOG_NO() { return Unalus_STR_DIALOG_NO; }
	public String getBIND_LOGIN() { return Unalus_STR_BIND_LOGIN; }
	public String getBIND_REGISTER() { return Unalus_STR_BIND_REGISTER; }
	public String getBIND_LOGIN_BTN() { return Unalus_STR_BIND_LOGIN_BTN; }
	public String getBIND_REGISTER_BTN() { return Unalus_STR_BIND_REGISTER_BTN; }
	public String getERROR_MESSAGE_E011() { return COM_CYMETEC_ERROR_MESSAGE_E011; }
	/**
	 * Returns a complete sentence, unlike getSTR_NETWORK_ERROR_MESSAGE, whose text ends with a
	 * colon.
	 */
	public String getInternet_ERROR() { return Cymetec_STR__Internet_ERROR; }


	/* --------------------------- Init ---------------------------- */
	
	public Multilingual(int localizationType)
	{
		// The code is stored before the switch, so getLocalizationType reports it even when no
		// branch matches.
		LocalizationType = localizationType;
		
		// Each branch assigns the current fields one by one. Adding a text means adding its two
		// source fields, a current field, a getter and an assignment in both branches; a branch
		// without the assignment leaves that getter returning null for its language.
		switch (LocalizationType) {
			// Assigns every current-language field, including the contract and privacy file names
			// and the privacy label, which case 2 leaves out.
			case 1: // 繁中
				Cymetec_STR_MEMBER_LOGIN = STR_MEMBER_LOGIN_TW;
				Cymetec_STR_FOOTER_TITLE = STR_FOOTER_TITLE_TW;
				Cymetec_STR_ACCOUNT_HINT = STR_ACCOUNT_HINT_TW;
				Cymetec_STR_PASSWORD_HINT = STR_PASSWORD_HINT_TW;
				Cymetec_STR_REGIS_PASSWROD_HINT = STR_REGIS_PASSWROD_HINT_TW;
				Cymetec_STR_CHECKBOX_TITLE = STR_CHECKBOX_TITLE_TW;
				Cymetec_STR_LOGIN = STR_LOGIN_TW;
				Cymetec_STR_SIGN_UP_MEMBER = STR_SIGN_UP_MEMBER_TW;
				Cymetec_STR_PLAY = STR_PLAY_TW;
				Cymetec_STR_PLAY_NOW = STR_PLAY_NOW_TW;
				Cymetec_STR_CONFIRM_PASSWORD = STR_CONFIRM_PASSWORD_TW;
				Cymetec_STR_CONFIRM_REGISTER = STR_CONFIRM_REGISTER_TW;
				Cymetec_STR_BACK = STR_BACK_TW;
				Cymetec_STR_LOGGING_IN = STR_LOGGING_IN_TW;
				Cymetec_STR_SIGNING = STR_SIGNING_TW;
				Cymetec_STR_PROCESSING = STR_PROCESSING_TW;
				Cymetec_STR_ALERT_DIALOG_HINT = STR_ALERT_DIALOG_HINT_TW;
				Cymetec_STR_SIGN_UP = STR_SIGN_UP_TW;
				Cymetec_STR_PASSWORD_NOT_SAME = STR_PASSWORD_NOT_SAME_TW;
				Cymetec_STR_ACCOUNT_AND_PASSWORD_BLANK = STR_ACCOUNT_AND_PASSWORD_BLANK_TW;
				Cymetec_STR_ACCOUNT_BLANK = STR_ACCOUNT_BLANK_TW;
				Cymetec_STR_PASSWORD_BLANK = STR_PASSWORD_BLANK_TW;
				Cymetec_STR_CONFIRM_PASSWORD_BLANK = STR_CONFIRM_PASSWORD_BLANK_TW;
				Cymetec_STR_ERROR_MESSAGE = STR_ERROR_MESSAGE_TW;
				Unalus_STR_TAB1_ACCOUNT_HINT = STR_TAB1_ACCOUNT_HINT_TW;
				Unalus_STR_TAB2_ACCOUNT_HINT = STR_TAB2_ACCOUNT_HINT_TW;
				Unalus_STR_REGIS_HINT_PHONE = STR_REGIS_HINT_PHONE_TW;
				Unalus_STR_REGIS_HINT_EMAIL = STR_REGIS_HINT_EMAIL_TW;
				Cymetec_STR_PHONE_TEXT = STR_PHONE_TEXT_TW;
				Cymetec_STR_EMAIL_TEXT = STR_EMAIL_TEXT_TW;
				Cymetec_STR_GETMEMBERING = STR_GETMEMBERING_TW;
				Cymetec_STR_LOGIN_PopHINT = STR_LOGIN_PopHINT_TW;
				Cymetec_STR_NETWORK_ERROR_MESSAGE = STR_NETWORK_ERROR_MESSAGE_TW;
				Unalus_STR_BIND_ACCOUNT_HINT = STR_BIND_ACCOUNT_HINT_TW;
				Unalus_STR_DIALOG_YES = STR_DIALOG_YES_TW;
				Unalus_STR_DIALOG_NO = STR_DIALOG_NO_TW;
				Unalus_STR_BIND_LOGIN = STR_BIND_LOGIN_TW;
				Unalus_STR_BIND_REGISTER = STR_BIND_REGISTER_TW;
				Unalus_STR_BIND_LOGIN_BTN = STR_BIND_LOGIN_BTN_TW;
				Unalus_STR_BIND_REGISTER_BTN = STR_BIND_REGISTER_BTN_TW;
				Cymetec_STR__Internet_ERROR = STR_Internet_ERROR_TW;
				Cymetec_STR_GETCONTRACT_URL = STR_GETCONTRACT_URL_TW;
				Cymetec_STR_GETPRIVATE_URL = STR_GETPRIVATE_URL_TW;
				Cymetec_STR_GETCONTRACT = STR_GETCONTRACT_TW;
				Cymetec_STR_GETPRIVATE = STR_GETPRIVATE_TW;
				Cymetec_STR_GETCONTRACT_TITLE = STR_GETCONTRACT_TITLE_TW;
				COM_CYMETEC_ERROR_MESSAGE_E001 = ERROR_MESSAGE_E001_TW;
				COM_CYMETEC_ERROR_MESSAGE_E002 = ERROR_MESSAGE_E002_TW;
				COM_CYMETEC_ERROR_MESSAGE_E003 = ERROR_MESSAGE_E003_TW;
				COM_CYMETEC_ERROR_MESSAGE_E004 = ERROR_MESSAGE_E004_TW;
				COM_CYMETEC_ERROR_MESSAGE_E005 = ERROR_MESSAGE_E005_TW;
				COM_CYMETEC_ERROR_MESSAGE_E006 = ERROR_MESSAGE_E006_TW;
				COM_CYMETEC_ERROR_MESSAGE_E007 = ERROR_MESSAGE_E007_TW;
				COM_CYMETEC_ERROR_MESSAGE_E008 = ERROR_MESSAGE_E008_TW;
				COM_CYMETEC_ERROR_MESSAGE_E009 = ERROR_MESSAGE_E009_TW;
				COM_CYMETEC_ERROR_MESSAGE_E010 = ERROR_MESSAGE_E010_TW;
				COM_CYMETEC_ERROR_MESSAGE_E011 = ERROR_MESSAGE_E011_TW;
				Cymetec_STR_BTN_NEXT = STR_BTN_NEXT_TW;
				Cymetec_STR_BTN_PASS = STR_BTN_PASS_TW;
				Cymetec_STR_BTN_PERSONAL_DATA = STR_BTN_PERSONAL_DATA_TW;
				Cymetec_STR_BTN_POINTS_RULE = STR_BTN_POINTS_RULE_TW;
				Cymetec_STR_BTN_POINTS_STORE = STR_BTN_POINTS_STORE_TW;
				Cymetec_STR_BTN_CUSTOMER_SERVICE = STR_BTN_CUSTOMER_SERVICE_TW;
				Cymetec_STR_BTN_SEND = STR_BTN_SEND_TW;
				Cymetec_STR_BTN_RESEND = STR_BTN_RESEND_TW;
				// Without this break, control would fall through into the English branch and
				// overwrite every text set here except the two file names and the privacy label,
				// giving a mix of English texts and Traditional Chinese file names.
				break;
				
			// Assigns the English texts in nearly the same order as case 1; the few slots that
			// take a differently named source field are noted below.
			case 2: // 英文
				Cymetec_STR_MEMBER_LOGIN = STR_MEMBER_LOGIN_EN;
				Cymetec_STR_FOOTER_TITLE = STR_FOOTER_TITLE_EN;
				Cymetec_STR_ACCOUNT_HINT = STR_ACCOUNT_HINT_EN;
				Cymetec_STR_PASSWORD_HINT = STR_PASSWORD_HINT_EN;
				Cymetec_STR_REGIS_PASSWROD_HINT = STR_REGIS_PASSWROD_HINT_EN;
				Cymetec_STR_CHECKBOX_TITLE = STR_CHECKBOX_TITLE_EN;
				Cymetec_STR_LOGIN = STR_LOGIN_EN;
				Cymetec_STR_SIGN_UP_MEMBER = STR_SIGN_UP_MEMBER_EN;
				Cymetec_STR_PLAY = STR_PLAY_EN;
				Cymetec_STR_PLAY_NOW = STR_PLAY_NOW_EN;
				Cymetec_STR_CONFIRM_PASSWORD = STR_CONFIRM_PASSWORD_EN;
				Cymetec_STR_CONFIRM_REGISTER = STR_CONFIRM_REGISTER_EN;
				Cymetec_STR_BACK = STR_BACK_EN;
				Cymetec_STR_LOGGING_IN = STR_LOGGING_IN_EN;
				Cymetec_STR_PROCESSING = STR_PROCESSING_EN;
				// No English signing text is declared, so this slot reuses the processing text.
				// With code 2, getSIGNING and getPROCESSING both return the same string,
				// Processing followed by an ellipsis.
				Cymetec_STR_SIGNING = STR_PROCESSING_EN;
				Cymetec_STR_ALERT_DIALOG_HINT = STR_ALERT_DIALOG_HINT_EN;
				Cymetec_STR_SIGN_UP = STR_SIGN_UP_EN;
				Cymetec_STR_PASSWORD_NOT_SAME = STR_PASSWORD_NOT_SAME_EN;
				Cymetec_STR_ACCOUNT_AND_PASSWORD_BLANK = STR_ACCOUNT_AND_PASSWORD_BLANK_EN;
				Cymetec_STR_ACCOUNT_BLANK = STR_ACCOUNT_BLANK_EN;
				Cymetec_STR_PASSWORD_BLANK = STR_PASSWORD_BLANK_EN;
				Cymetec_STR_CONFIRM_PASSWORD_BLANK = STR_CONFIRM_PASSWORD_BLANK_EN;
				Cymetec_STR_ERROR_MESSAGE = STR_ERROR_MESSAGE_EN;
				Unalus_STR_TAB1_ACCOUNT_HINT = STR_TAB1_ACCOUNT_HINT_EN;
				Unalus_STR_TAB2_ACCOUNT_HINT = STR_TAB2_ACCOUNT_HINT_EN;
				Unalus_STR_REGIS_HINT_PHONE = STR_REGIS_HINT_PHONE_EN;
				// The source field here has no _EMAIL part in its name but holds the e-mail hint,
				// so the e-mail slot gets matching content in both languages.
				Unalus_STR_REGIS_HINT_EMAIL = STR_REGIS_HINT_EN;
				Cymetec_STR_PHONE_TEXT = STR_PHONE_TEXT_EN;
				Cymetec_STR_EMAIL_TEXT = STR_EMAIL_TEXT_EN;
				Cymetec_STR_GETMEMBERING = STR_GETMEMBERING_EN;
				Cymetec_STR_LOGIN_PopHINT = STR_LOGIN_PopHINT_EN;
				Cymetec_STR_NETWORK_ERROR_MESSAGE = STR_NETWORK_ERROR_MESSAGE_EN;
				Unalus_STR_BIND_ACCOUNT_HINT = STR_BIND_ACCOUNT_HINT_EN;
				Unalus_STR_DIALOG_YES = STR_DIALOG_YES_EN;
				Unalus_STR_DIALOG_NO = STR_DIALOG_NO_EN;
				Unalus_STR_BIND_LOGIN = STR_BIND_LOGIN_EN;
				Unalus_STR_BIND_REGISTER = STR_BIND_REGISTER_EN;
				Unalus_STR_BIND_LOGIN_BTN = STR_BIND_LOGIN_BTN_EN;
				Unalus_STR_BIND_REGISTER_BTN = STR_BIND_REGISTER_BTN_EN;
				// Only the contract label and its title are set here. Both are English
				// counterparts of the markup and title used in case 1.
				Cymetec_STR_GETCONTRACT = STR_GETCONTRACT_EN;
				Cymetec_STR_GETCONTRACT_TITLE = STR_GETCONTRACT_TITLE_EN;
				// The contract and privacy URLs and the privacy label are set only in the
				// Traditional Chinese case. Their getters return null when the type is 2.
				Cymetec_STR__Internet_ERROR = STR_Internet_ERROR_EN;
				// All eleven error texts are assigned, so with code 2 every error getter returns a
				// non-null string.
				COM_CYMETEC_ERROR_MESSAGE_E001 = ERROR_MESSAGE_E001_EN;
				COM_CYMETEC_ERROR_MESSAGE_E002 = ERROR_MESSAGE_E002_EN;
				COM_CYMETEC_ERROR_MESSAGE_E003 = ERROR_MESSAGE_E003_EN;
				COM_CYMETEC_ERROR_MESSAGE_E004 = ERROR_MESSAGE_E004_EN;
				COM_CYMETEC_ERROR_MESSAGE_E005 = ERROR_MESSAGE_E005_EN;
				COM_CYMETEC_ERROR_MESSAGE_E006 = ERROR_MESSAGE_E006_EN;
				COM_CYMETEC_ERROR_MESSAGE_E007 = ERROR_MESSAGE_E007_EN;
				COM_CYMETEC_ERROR_MESSAGE_E008 = ERROR_MESSAGE_E008_EN;
				COM_CYMETEC_ERROR_MESSAGE_E009 = ERROR_MESSAGE_E009_EN;
				COM_CYMETEC_ERROR_MESSAGE_E010 = ERROR_MESSAGE_E010_EN;
				COM_CYMETEC_ERROR_MESSAGE_E011 = ERROR_MESSAGE_E011_EN;
				Cymetec_STR_BTN_NEXT = STR_BTN_NEXT_EN;
				Cymetec_STR_BTN_PASS = STR_BTN_PASS_EN;
				Cymetec_STR_BTN_PERSONAL_DATA = STR_BTN_PERSONAL_DATA_EN;
				Cymetec_STR_BTN_POINTS_RULE = STR_BTN_POINTS_RULE_EN;
				Cymetec_STR_BTN_POINTS_STORE = STR_BTN_POINTS_STORE_EN;
				Cymetec_STR_BTN_CUSTOMER_SERVICE = STR_BTN_CUSTOMER_SERVICE_EN;
				Cymetec_STR_BTN_SEND = STR_BTN_SEND_EN;
				Cymetec_STR_BTN_RESEND = STR_BTN_RESEND_EN;
				break;
	
			// For any other code, including zero or a negative value, no field is assigned. Every
			// text getter then returns null, while getLocalizationType still returns the code.
			default:
				break;
			}
	
	}
}
