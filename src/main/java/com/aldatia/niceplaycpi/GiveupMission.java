/*
 * Holds a command number and four strings; the four-argument constructor fills cmd, devid, uid and
 * mi in that order, and the getters return cmd, devid, mi and uid unchanged.
 */
package com.aldatia.niceplaycpi;

public class GiveupMission {

    public int cmd;
    public String devid, mi, uid, wid;

    public int getcmd() {
        return cmd;
    }

    public String getdevid() {
        return devid;
    }

    public String getmi() {
        return mi;
    }

    public String getuid() {
        return uid;
    }

    public GiveupMission() {
    }

    public GiveupMission(int getcmd, String getdevid, String getuid, String getmi) {
        cmd = getcmd;
        devid = getdevid;
        uid = getuid;
        mi = getmi;
    }
}
