/*
 * Groups the callback interfaces that SDK callers implement to receive results: back navigation,
 * ad display, SDK completion, game account lookup, checks, generic async results and DNS checks.
 * Several pair a completion call carrying result strings with an error call carrying a code and
 * message.
 */
package com.cymetec.play168sdk.baseLib;

public class SdkManagr 
{
	public interface OnBackPressedListener 
	{
       public void doBack();
 	}

    public interface ShowAdListener
    {
	   public void ShowAdComplete(String ResultMSG);
	   public void ShowAdException();
    }
    
	public interface SdkListener
	{
      public void SdkFinish();
	}

	
	public interface GameAccountListener
	{
	  public void GameAccountComplete(String GameAccount,String Token);
	  public void GameAccountException(String ErrorCode, String ErrorMSG);
	}
	
	public interface CheckListener
	{
	  public void CheckComplete(String JsonData,String GameAccount);
	  public void CheckExceptionError(String errorCode, String ErrorMSG);
	}
	
	public interface AsyncListener
	{
		public void DoSyncResult(String Msg);
	}
	
	public interface CheckDNSListener
	{
	     public void CheckDNSComplete(String url,String dnsString,String SendJsonString);
	}

}
