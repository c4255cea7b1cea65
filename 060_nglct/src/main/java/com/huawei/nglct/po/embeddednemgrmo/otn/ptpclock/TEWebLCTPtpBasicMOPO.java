/*
 * Holds one record of eight int settings and the three ExtendPara Strings as plain mutable fields,
 * each with a getter and a setter that store the value without checks. The constructor starts
 * every String at empty text and every int at -1, so a fresh object has no field at 0 or null.
 * toString lists all eleven fields in declaration order.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

public class TEWebLCTPtpBasicMOPO {
    private int Int1588mode;

    private int Domainid;

    private int Slaveonly;

    private int Srcmode;

    private int Timeenstat;

    private int Protformat;

    private int Wtrtime;

    private int Staticbmc;

    private String ExtendPara1;

    private String ExtendPara2;

    private String ExtendPara3;

    public TEWebLCTPtpBasicMOPO() {
        ExtendPara1 = "";
        ExtendPara2 = "";
        ExtendPara3 = "";
        // Every int field is given -1, so a field still at -1 has not been set to anything else,
        // unless a caller passed -1, which the setters accept.
        Int1588mode = -1;
        Domainid = -1;
        Slaveonly = -1;
        Srcmode = -1;
        Timeenstat = -1;
        Protformat = -1;
        Wtrtime = -1;
        Staticbmc = -1;
    }

    public int getInt1588mode() {
        return Int1588mode;
    }

    public void setInt1588mode(int Int1588mode) {
        this.Int1588mode = Int1588mode;
    }

    public int getDomainid() {
        return Domainid;
    }

    public void setDomainid(int Domainid) {
        this.Domainid = Domainid;
    }

    public int getSlaveonly() {
        return Slaveonly;
    }

    public void setSlaveonly(int Slaveonly) {
        this.Slaveonly = Slaveonly;
    }

    public int getSrcmode() {
        return Srcmode;
    }

    public void setSrcmode(int Srcmode) {
        this.Srcmode = Srcmode;
    }

    public int getTimeenstat() {
        return Timeenstat;
    }

    public void setTimeenstat(int Timeenstat) {
        this.Timeenstat = Timeenstat;
    }

    public int getProtformat() {
        return Protformat;
    }

    public void setProtformat(int Protformat) {
        this.Protformat = Protformat;
    }

    /**
     * Wtrtime starts at -1 here but at 0 in TEWebLCTPTPClockAffixAttrMOPO, so code that copies
     * between the two cannot rely on the same start value.
     */
    public int getWtrtime() {
        return Wtrtime;
    }

    public void setWtrtime(int Wtrtime) {
        this.Wtrtime = Wtrtime;
    }

    public int getStaticbmc() {
        return Staticbmc;
    }

    public void setStaticbmc(int Staticbmc) {
        this.Staticbmc = Staticbmc;
    }

    public String getExtendPara1() {
        return ExtendPara1;
    }

    public void setExtendPara1(String ExtendPara1) {
        this.ExtendPara1 = ExtendPara1;
    }

    public String getExtendPara2() {
        return ExtendPara2;
    }

    public void setExtendPara2(String ExtendPara2) {
        this.ExtendPara2 = ExtendPara2;
    }

    public String getExtendPara3() {
        return ExtendPara3;
    }

    public void setExtendPara3(String ExtendPara3) {
        this.ExtendPara3 = ExtendPara3;
    }

    @Override
    public String toString() {
        // On a fresh object this yields Int1588mode=-1 through Staticbmc=-1, followed by three
        // ExtendPara entries with nothing after the equals sign.
        return "TEWebLCTPtpBasicMOPO [Int1588mode=" + Int1588mode + ", Domainid=" + Domainid + ", Slaveonly=" + Slaveonly
            + ", Srcmode=" + Srcmode + ", Timeenstat=" + Timeenstat + ", Protformat=" + Protformat + ", Wtrtime=" + Wtrtime
            + ", Staticbmc=" + Staticbmc + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3="
            + ExtendPara3 + "]";
    }
}
