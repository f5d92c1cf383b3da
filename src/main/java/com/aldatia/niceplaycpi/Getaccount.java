/*
 * Holds a command number, an int id and two strings, uid and devid; the four-argument constructor
 * copies its arguments into them, its third argument going to devid, and each getter returns one
 * field unchanged.
 */
package com.aldatia.niceplaycpi;

public class Getaccount {

    public int cmd;
    public String uid, devid;
    public int id;

    public int getcmd() {
        return cmd;
    }

    public String getdevid() {
        return devid;
    }

    public String getuid() {
        return uid;
    }

    public int getid() {
        return id;
    }

    public Getaccount() {
    }

    public Getaccount(int getcmd, String getuid, String getdevuid, int getid) {
        cmd = getcmd;
        uid = getuid;
        devid = getdevuid;
        id = getid;
    }
}
