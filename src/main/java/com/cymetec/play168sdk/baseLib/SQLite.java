/*
 * Wraps an on-device SQLite database with four tables: saved login status, a binding marker, area
 * codes, and a game account with its token. Each public data method opens a connection through the
 * helper, runs one query or change, and closes the connection before returning normally. It
 * reports the outcome as a boolean or a small result object, so calls need no setup order beyond
 * constructing the helper. The helper creates all tables on first open, and when the version rises
 * it drops and recreates them, discarding stored rows. Most write methods swallow failures and
 * report them only as a false return.
 */
package com.cymetec.play168sdk.baseLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SQLite extends SQLiteOpenHelper
{
    
	/**
	 * Each public data method stores the connection it opens here and closes it before returning
	 * normally. onCreate and onUpgrade use their own parameter instead, so the field carries
	 * nothing between calls.
	 */
	private SQLiteDatabase db;
	private static String DATABASE_NAME = "play168sdkDB.db";          //資料庫名字
	/**
	 * onUpgrade runs when this number exceeds the stored version and drops every table. Raising it
	 * therefore also erases saved login, binding, area code and game account rows.
	 */
	private static int DATABASE_VERSION = 24;                         //資料庫版本   若有要create新的table，要update DATABASE_VERSION的version!!
	private String DATABASE_TABLENAME = "KeepLoginStatus";            //資料表名稱
	private String DATABASE_TABLENAME_BINDING = "Binding";            
	private String DATABASE_TABLENAME_AREACODE = "AreaCode";    
	private String DATABASE_TABLENAME_PLAYNOW = "PlayNow";
	
	/**
	 * The status values are stored as text and compared with String.equals in the update methods.
	 * Code is the column that UpdateKeepLoginStatusByTokenID matches on.
	 */
	String sql = "CREATE TABLE "+DATABASE_TABLENAME+"(KeepLoginStatus_SN INTEGER primary key autoincrement, " +
                 " IsPassCellPhone Text," +
                 " IsPassEMail Text," +
                 " Account Text," +
                 " CRE_ON Text," +
                 " MOD_ON Text," +
                 " Code Text)";
	
	String Binding = "CREATE TABLE "+DATABASE_TABLENAME_BINDING+"(id INTEGER primary key autoincrement, " +
            " CRE_ON Text," +
            " MOD_ON Text)";
	
	String AreaCode = "CREATE TABLE "+DATABASE_TABLENAME_AREACODE+"(id INTEGER primary key autoincrement, " +
            " ChineseName Text," +
            " EnglishName Text," +
            " CountryCode Text," +
            " AlphaCode Text)";
	
	String PlayNow = "CREATE TABLE "+DATABASE_TABLENAME_PLAYNOW+"(id INTEGER primary key autoincrement, " +
            " GameAccount Text," +
            " Token Text)";
	
	/**
	 * Nothing is opened here; the helper creates or upgrades the file on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	public SQLite(Context context) 
	{
		super(context, DATABASE_NAME, null,DATABASE_VERSION);	
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// Runs only when the database file is first created, building all four tables together.
		db.execSQL(sql);
		db.execSQL(Binding);
		db.execSQL(AreaCode);
		db.execSQL(PlayNow);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// Drops every table whatever oldVersion is, so each upgrade starts from empty tables
		// instead of migrating rows.
		db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLENAME);
		db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLENAME_BINDING);
		db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLENAME_AREACODE);
		db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLENAME_PLAYNOW);
	    onCreate(db);
	}
	
	/**
	 * KeepLoginStatus is true only when the table held at least one row and reading it threw
	 * nothing. The string fields then hold the last row the cursor visited.
	 */
	public class SQLResult
	{
		public boolean KeepLoginStatus;
		public String IsPassCellPhone;
		public String IsPassEMail;
		public String Account;
		public String Code;
	}
	
	/**
	 * isExist stays false, with both strings null, when the PlayNow table is empty.
	 */
	public class PlayNowResult
	{
		public boolean isExist = false;
		public String GameAccount;
		public String Token;
	}
	
	/**
	 * Removes every saved login row but keeps the table; returns true unless the delete threw.
	 */
	public boolean DeleteKeepLoginStatus()
   {
	   boolean result = false;
	   db = getWritableDatabase();
	   try
	   {
		   db.execSQL("Delete From " + DATABASE_TABLENAME);
		   result = true;
	   }
	   catch(Exception ex)
	   {
		   
	   }
	   db.close();
	   return result;
   }
	
	/**
	 * Queries all rows with no ordering and copies each one into the same fields, so with several
	 * rows the last one visited wins. An empty table gives KeepLoginStatus false with null
	 * strings.
	 */
	public SQLResult KeepLoginStatus()
	{
	   SQLResult result = new SQLResult();
	   db = getWritableDatabase(); 
	   Cursor cursor= db.query(DATABASE_TABLENAME,  new String[] { "IsPassCellPhone" ,"IsPassEMail" , "Account" ,"Code" }, null,null, null, null,null);
	   try
	   {
		   if (cursor.getCount() == 0) {
				result.KeepLoginStatus = false;
			} else {
				if (cursor.moveToFirst()) {
					do {
						result.IsPassCellPhone = cursor.getString(0);
						result.IsPassEMail = cursor.getString(1);
						result.Account = cursor.getString(2);
						result.Code = cursor.getString(3);
					} while (cursor.moveToNext());
				}
				result.KeepLoginStatus = true;
			}
	   }
	   catch(Exception ex)
	   {
		   result.KeepLoginStatus = false;
	   }
	   finally
	   {
		   cursor.close();
	   }
	    db.close();
	    cursor.close(); 
	    return result;
	}
	
	/**
	 * All rows go in one transaction. If any insert throws, endTransaction rolls back every row
	 * and the exception reaches the caller. An empty array commits nothing and returns true.
	 * Existing rows are kept, so a second call duplicates the list.
	 */
	public boolean InsertAreaCode(AreaData[] item)
	{
		boolean result = false;
		db = getWritableDatabase();
        db.beginTransaction();
        try 
        {
        	for(AreaData sd : item)
    		{
        		      db.execSQL("insert into AreaCode(ChineseName, EnglishName, CountryCode, AlphaCode) values(?,?,?,?)", 
            	      new Object[] { sd.getChineseName(), sd.getEnglishName(),sd.getCountryCode(), sd.getAlphaCode()});
        	}
            db.setTransactionSuccessful(); 
            result = true;
        } 
        finally 
        {
            db.endTransaction();
        }

		db.close();
		return result;
	}
	
	/**
	 * True when AreaCode holds at least one row; the selected column values are never read.
	 */
	public boolean CheckAreaCodeEXISTS()
	{
		 db = getReadableDatabase();
	     boolean result = false;
	     Cursor cursor=db.query(DATABASE_TABLENAME_AREACODE,  new String[] {  "ChineseName" ,"EnglishName" , "CountryCode" ,"AlphaCode" },null,null, null, null,null);
		 
		 if(cursor.getCount() !=0)
		 {
			 result = true;
		 }
		 db.close();
		 cursor.close();
		 return result;
	}
	
	/**
	 * Clears the area code list by dropping the table and recreating it from the AreaCode
	 * statement. The other tables are left untouched.
	 */
	public boolean DeleteCheckAreaCode()
	{
		
		boolean result = false;
		db = getWritableDatabase();
	    try
	    {
	    	db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLENAME_AREACODE);
	        db.execSQL(AreaCode);
	 	    result=true;
	    }
	    catch(Exception ex)
	    {
	    	
	    }
		db.close();
	

		return result;
	}
	
	/**
	 * Selecting all columns returns them in table order, so index 0 is id and 1 to 4 are the names
	 * and codes. Rows come back in id order. With no rows the cursor starts after the last row,
	 * and an empty list is returned.
	 */
	public List<AreaData> getAreaCodeList()
	{
		db = getReadableDatabase();
	    Cursor cursor= db.query(DATABASE_TABLENAME_AREACODE, null, null, null, null, null,"id ASC" );	 
		List<AreaData> adap = new ArrayList<AreaData>();
		AreaData p = null;
		cursor.moveToFirst();
		while (! cursor.isAfterLast()) 
		{
			p = new AreaData();
			// Turns the 1-based id into a 0-based index, so id 1 gives 0. The index matches the
			// list position only while ids run from 1 with no gaps.
			p.setindex(cursor.getInt(0)-1);
			p.setChineseName(cursor.getString(1));
			p.setEnglishName(cursor.getString(2));
			p.setCountryCode(cursor.getString(3));
			p.setAlphaCode(cursor.getString(4));
			adap.add(p);
			cursor.moveToNext();
		}
		db.close();
		cursor.close(); 
		return adap;
	}
	
	/**
	 * Adds a row without removing older ones; both timestamps are Date.toString text taken at
	 * insert time. Returns true when no exception was thrown.
	 */
	public boolean InsertKeepLoginStatus(String code,String IsPassCellPhone,String IsPassEMail,String Account)
	{
		boolean result = false;
		db = getWritableDatabase();
		try
	    {
			ContentValues args = new ContentValues();
		    args.put("CRE_ON", new Date().toString());
		    args.put("MOD_ON", new Date().toString());
		    args.put("Code", code);
		    args.put("IsPassCellPhone", IsPassCellPhone);
		    args.put("IsPassEMail", IsPassEMail);
		    args.put("Account", Account);
		    db.insert(DATABASE_TABLENAME, null, args);
		    result = true;
	    }
	    catch(Exception ex)
	    {
	    	
	    }
		db.close();
		
		return result;

	}
	
	/**
	 * Finds the rows for Account and compares the first row's stored value with PassStatus; it
	 * writes only when they differ, and the write changes every row with that Account. Kind 1
	 * targets IsPassCellPhone; 2 and any other value target IsPassEMail. For example, Kind 1 with
	 * stored "0" and PassStatus "1" writes "1", while stored "1" writes nothing but still returns
	 * true. An unknown account returns false, and a null stored value throws inside the try,
	 * leaving false.
	 */
	public boolean UpdateKeepLoginStatus(String Account,int Kind,String PassStatus)
	{
		boolean result = false;
		db = getWritableDatabase();
		
		Cursor cursor=db.query(DATABASE_TABLENAME,  new String[] { "IsPassCellPhone" ,"IsPassEMail" },"Account =?",new String[] {Account}, null, null,null);
		if(cursor.getCount() !=0)
		{
			 cursor.moveToFirst();
			 try
			 {
				   ContentValues args = new ContentValues();
				   switch(Kind)
				   {
				       case 1:
				    		if(!cursor.getString(0).equals(PassStatus))
				    		{
				    			args.put("IsPassCellPhone", PassStatus);
						        db.update(DATABASE_TABLENAME, args, "Account=?", new String[] {Account});
				    		}
				    	   break;
				       case 2:
				    		if(!cursor.getString(1).equals(PassStatus))
				    		{
				    			args.put("IsPassEMail", PassStatus);
						        db.update(DATABASE_TABLENAME, args, "Account=?", new String[] {Account});
				    		}
				    	   break;
				       default:
				    		if(!cursor.getString(1).equals(PassStatus))
				    		{
				    			args.put("IsPassEMail", PassStatus);
						        db.update(DATABASE_TABLENAME, args, "Account=?", new String[] {Account});
				    		}
				    	   break;
				   }
				    result = true;
			 }
			 catch(Exception ex)
			 {
				   
			 }
		
		 }
		 db.close();
		 cursor.close(); 
		 return result;
	}
	
	/**
	 * Same flow as UpdateKeepLoginStatus, but rows are matched and updated by the Code column
	 * instead of Account.
	 */
	public boolean UpdateKeepLoginStatusByTokenID(String tokenID,int Kind,String PassStatus)
	{
		boolean result = false;
		db = getWritableDatabase();
		
		Cursor cursor=db.query(DATABASE_TABLENAME,  new String[] { "IsPassCellPhone" ,"IsPassEMail" },"Code =?",new String[] {tokenID}, null, null,null);
		if(cursor.getCount() !=0)
		{
			 cursor.moveToFirst();
			 try
			 {
				   ContentValues args = new ContentValues();
				   switch(Kind)
				   {
				       case 1:
				    		if(!cursor.getString(0).equals(PassStatus))
				    		{
				    			args.put("IsPassCellPhone", PassStatus);
						        db.update(DATABASE_TABLENAME, args, "Code=?", new String[] {tokenID});
				    		}
				    	   break;
				       case 2:
				    		if(!cursor.getString(1).equals(PassStatus))
				    		{
				    			args.put("IsPassEMail", PassStatus);
						        db.update(DATABASE_TABLENAME, args, "Code=?", new String[] {tokenID});
				    		}
				    	   break;
				       default:
				    		if(!cursor.getString(1).equals(PassStatus))
				    		{
				    			args.put("IsPassEMail", PassStatus);
						        db.update(DATABASE_TABLENAME, args, "Code=?", new String[] {tokenID});
				    		}
				    	   break;
				   }
				    result = true;
			 }
			 catch(Exception ex)
			 {
				   
			 }
		
		 }
		 db.close();
		 cursor.close(); 
		 return result;
	}
	
	/**
	 * Appends a row stamped with creation and modification times. Only the existence of Binding
	 * rows is ever read, never their content.
	 */
	public void InsertBinding()
	{
		db = getWritableDatabase();
		ContentValues args = new ContentValues();
	    args.put("CRE_ON", new Date().toString());
	    args.put("MOD_ON", new Date().toString());
	    db.insert(DATABASE_TABLENAME_BINDING, null, args);
	    db.close();
	    args.clear();
	}
	
	/**
	 * True once any Binding row exists. Nothing in this class deletes those rows except onUpgrade,
	 * so the flag holds until a version bump.
	 */
	public boolean isBinding()
	{
		 db = getReadableDatabase();
		 boolean result = false;
	     Cursor cursor=db.query(DATABASE_TABLENAME_BINDING,null,null,null, null, null,null);
		 if(cursor.getCount() == 0)
		 {
			 result = false;
		 }
		 else
		 {
			 result = true;
		 }
		 db.close();
		 cursor.close(); 
		 return result;
	}
	
	/**
	 * Appends the account and token inside a transaction without clearing earlier rows.
	 * CheckGameAccount reads only the first row the cursor yields, so older rows stay visible
	 * until DeletePlayNow runs.
	 */
	public void InsertPlayNow(String Account,String Token)
	{
		db = getWritableDatabase();
        db.beginTransaction();
        try 
        {
        	      db.execSQL("insert into PlayNow(GameAccount, Token) values(?,?)", 
            	      new Object[] { Account, Token});
            db.setTransactionSuccessful(); 
        } 
        finally 
        {
            db.endTransaction();
        }

		db.close();
	}

	/**
	 * Takes only the first row of an unordered query and ignores any others.
	 */
	public PlayNowResult  CheckGameAccount()
	{
		 db = getReadableDatabase();
		 PlayNowResult result = new PlayNowResult();
		 Cursor cursor=db.query(DATABASE_TABLENAME_PLAYNOW,new String[] {  "GameAccount" ,"Token" },null,null, null, null,null);
		 
		 if(cursor.getCount() !=0)
		 {
			 cursor.moveToFirst();
			 result.isExist = true;
			 result.GameAccount = cursor.getString(0);
			 result.Token = cursor.getString(1);
		 }
		 db.close();
		 cursor.close();
		 return result;
	}
	
	/**
	 * Clears every stored game account; returns true unless the delete threw.
	 */
	public boolean DeletePlayNow()
	{
		boolean result = false;
	    db = getWritableDatabase();
		try
		{
			db.execSQL("Delete From " + DATABASE_TABLENAME_PLAYNOW);
			result = true;
		}
		catch(Exception ex)
		{
			   
		}
		db.close();
		 
		return result;
	}

}
