/*
 * Holds one record of frequency synchronization settings as plain fields, each with a getter and a
 * setter, and has no logic beyond its starting values. The constructor puts -1 into all nine int
 * fields. The String fields Freqsynclass and ExtPara1 to ExtPara3 start as null. So -1 marks an
 * int that has not been set, unless a setter stored -1 itself.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.phyclock;

public class TEStgfreqMOPO {

    private String Freqsynclass;
    
    private int Synssmmode;
    
    private int Syncswenable;
    
    private int Wtrtime;
    
    private int Outssmql;
    
    private int Holdofftime;
    
    private int Unknowql1;
    
    private int Unknowql2;
    
    private int Keepmode;
    
    private int Subnetid;
    
    private String ExtPara1;
    
    private String ExtPara2;
    
    private String ExtPara3;

    /**
     * Every int field from Synssmmode to Subnetid is set to -1 here rather than left at Java's
     * default of 0, so 0 can still be stored as a real value. No setter checks its range, and any
     * int, -1 included, is accepted.
     */
    public TEStgfreqMOPO() {
        super();
        this.Synssmmode = -1;
        Syncswenable = -1;
        Wtrtime = -1;
        Outssmql = -1;
        Holdofftime = -1;
        Unknowql1 = -1;
        Unknowql2 = -1;
        Keepmode = -1;
        Subnetid = -1;
    }

    /**
     * Returns null until setFreqsynclass runs, because the constructor gives no String field a
     * value.
     */
    public String getFreqsynclass() {
        return Freqsynclass;
    }

    public void setFreqsynclass(String freqsynclass) {
        Freqsynclass = freqsynclass;
    }

    public int getSynssmmode() {
        return Synssmmode;
    }

    public void setSynssmmode(int synssmmode) {
        Synssmmode = synssmmode;
    }

    public int getSyncswenable() {
        return Syncswenable;
    }

    public void setSyncswenable(int syncswenable) {
        Syncswenable = syncswenable;
    }

    public int getWtrtime() {
        return Wtrtime;
    }

    public void setWtrtime(int wtrtime) {
        Wtrtime = wtrtime;
    }

    public int getOutssmql() {
        return Outssmql;
    }

    public void setOutssmql(int outssmql) {
        Outssmql = outssmql;
    }

    public int getHoldofftime() {
        return Holdofftime;
    }

    public void setHoldofftime(int holdofftime) {
        Holdofftime = holdofftime;
    }

    public int getUnknowql1() {
        return Unknowql1;
    }

    public void setUnknowql1(int unknowql1) {
        Unknowql1 = unknowql1;
    }

    public int getUnknowql2() {
        return Unknowql2;
    }

    public void setUnknowql2(int unknowql2) {
        Unknowql2 = unknowql2;
    }

    public int getKeepmode() {
        return Keepmode;
    }

    public void setKeepmode(int keepmode) {
        Keepmode = keepmode;
    }

    /**
     * Like the other int getters, this returns -1 on a new object until setSubnetid stores a
     * value.
     */
    public int getSubnetid() {
        return Subnetid;
    }

    public void setSubnetid(int subnetid) {
        Subnetid = subnetid;
    }

    /**
     * ExtPara1 to ExtPara3 are free String slots with no checks and no link to the int fields.
     * Each stays null until its setter runs.
     */
    public String getExtPara1() {
        return ExtPara1;
    }

    public void setExtPara1(String extPara1) {
        ExtPara1 = extPara1;
    }

    public String getExtPara2() {
        return ExtPara2;
    }

    public void setExtPara2(String extPara2) {
        ExtPara2 = extPara2;
    }

    public String getExtPara3() {
        return ExtPara3;
    }

    public void setExtPara3(String extPara3) {
        ExtPara3 = extPara3;
    }

    

}
