/*
 * Holds the values for an SDK initialisation request: a command number plus aid, wid, uid and pid
 * strings. Each field is public with a matching getter, and the no-argument constructor leaves the
 * strings null and cmd zero.
 */
package com.aldatia.niceplaycpi;

public class SdkinitData 
{

	public int cmd;
	public String aid;
	public String wid;
	public String uid;	
	public String pid;
	
	
	public SdkinitData(){}
    public SdkinitData(int cmd, String aid, String wid,String uid,String pid) {
		super();
		this.cmd = cmd;
		this.aid = aid;
		this.wid = wid;
		this.uid = uid;
		this.pid=pid;
	}
    
   
    
    public int getcmd(){
        return cmd;
    }
    public String getaid(){
    	return aid;
    }
    public String getwid(){
    	return wid;
    }
    public String getuid(){
    	return uid;
    }
 
    public String getpid(){
    	return pid;
    }
    
}
