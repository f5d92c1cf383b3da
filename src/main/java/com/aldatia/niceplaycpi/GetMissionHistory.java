/*
 * Holds a command number and four id strings, filled either by the five-argument constructor,
 * which copies its arguments in order into cmd, aid, wid, uid and pid, or by writing the public
 * fields directly; each getter returns one field unchanged.
 */
package com.aldatia.niceplaycpi;

public class GetMissionHistory {

    public int cmd;
    public String aid, wid, uid, pid;

    public int getcmd() {
        return cmd;
    }

    public String getaid() {
        return aid;
    }

    public String getwid() {
        return wid;
    }

    public String getuid() {
        return uid;
    }

    public String getpid() {
        return pid;
    }

    public GetMissionHistory() {
    }

    public GetMissionHistory(int getcmd, String getaid, String getwid, String getuid, String getpid) {
        cmd = getcmd;
        aid = getaid;
        wid = getwid;
        uid = getuid;
        pid = getpid;
    }
}
