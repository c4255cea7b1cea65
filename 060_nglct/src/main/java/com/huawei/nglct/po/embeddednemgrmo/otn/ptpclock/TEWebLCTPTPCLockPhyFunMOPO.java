/*
 * Holds one port-level record of twenty-six plain mutable fields: twenty int fields and six
 * Strings. The constructor sets all six Strings to empty text and seventeen ints to -1, leaving
 * only Board, Subcardid and Port at Java's default 0. Each getter returns its field and each
 * setter overwrites it without checking, so any int or any String, null included, can replace a
 * start value in any order. toString lists every field in declaration order.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

public class TEWebLCTPTPCLockPhyFunMOPO {
    /**
     * Board, Subcardid and Port get no constructor assignment and so start at 0, unlike the -1
     * start of the other ints; reading 0 here cannot show whether the setter was ever called.
     */
    private int Board;

    private int Subcardid;

    private int Port;

    private int B1588enable;

    private int Pemode;

    private int Delaycycle;

    private int Anncycle;

    private int Pdelaycycle;

    private int Synccycle;

    private int Anntimeout;

    private int Int1588mode;

    private int Msgformat;

    private int Portstep;

    private int Vlanvalue;

    private int Stlinewarp;

    private int Strefclkid;

    private int Portmanualstate;

    private int Warpmode;

    private int Warpdirection;

    private int Warpvalue;

    private String Refclkidhigh;

    private String Refclkidlow;

    private String Recvclkid;

    private String ExtendPara1;

    private String ExtendPara2;

    private String ExtendPara3;

    public TEWebLCTPTPCLockPhyFunMOPO() {
        // The six String fields start as empty text rather than null; a later setter call with
        // null still stores null, and toString then prints null for that field.
        Refclkidhigh = "";
        Refclkidlow = "";
        Recvclkid = "";
        ExtendPara1 = "";
        ExtendPara2 = "";
        ExtendPara3 = "";
        // Seventeen int fields start at -1 instead of 0, so a field still at -1 has not been given
        // another value, unless a caller passed -1 itself, which every setter accepts like any
        // other int.
        B1588enable = -1;
        Pemode = -1;
        Delaycycle = -1;
        Anncycle = -1;
        Pdelaycycle = -1;
        Synccycle = -1;
        Anntimeout = -1;
        Int1588mode = -1;
        Msgformat = -1;
        Portstep = -1;
        Vlanvalue = -1;
        Stlinewarp = -1;
        Strefclkid = -1;
        Portmanualstate = -1;
        Warpmode = -1;
        Warpdirection = -1;
        Warpvalue = -1;
    }

    public int getBoard() {
        return Board;
    }

    /**
     * Each setter parameter has the same name as its field, so this. is needed to reach the field;
     * without it the parameter would be assigned to itself and the field would keep its old value.
     */
    public void setBoard(int Board) {
        this.Board = Board;
    }

    public int getSubcardid() {
        return Subcardid;
    }

    public void setSubcardid(int Subcardid) {
        this.Subcardid = Subcardid;
    }

    public int getPort() {
        return Port;
    }

    public void setPort(int Port) {
        this.Port = Port;
    }

    public int getB1588enable() {
        return B1588enable;
    }

    public void setB1588enable(int B1588enable) {
        this.B1588enable = B1588enable;
    }

    public int getPemode() {
        return Pemode;
    }

    public void setPemode(int Pemode) {
        this.Pemode = Pemode;
    }

    public int getDelaycycle() {
        return Delaycycle;
    }

    public void setDelaycycle(int Delaycycle) {
        this.Delaycycle = Delaycycle;
    }

    public int getAnncycle() {
        return Anncycle;
    }

    public void setAnncycle(int Anncycle) {
        this.Anncycle = Anncycle;
    }

    public int getPdelaycycle() {
        return Pdelaycycle;
    }

    public void setPdelaycycle(int Pdelaycycle) {
        this.Pdelaycycle = Pdelaycycle;
    }

    public int getSynccycle() {
        return Synccycle;
    }

    public void setSynccycle(int Synccycle) {
        this.Synccycle = Synccycle;
    }

    public int getAnntimeout() {
        return Anntimeout;
    }

    public void setAnntimeout(int Anntimeout) {
        this.Anntimeout = Anntimeout;
    }

    /**
     * Int1588mode also exists in TEWebLCTPtpBasicMOPO with the same -1 start; the two objects keep
     * separate copies, and nothing here links them.
     */
    public int getInt1588mode() {
        return Int1588mode;
    }

    public void setInt1588mode(int Int1588mode) {
        this.Int1588mode = Int1588mode;
    }

    public int getMsgformat() {
        return Msgformat;
    }

    public void setMsgformat(int Msgformat) {
        this.Msgformat = Msgformat;
    }

    public int getPortstep() {
        return Portstep;
    }

    public void setPortstep(int Portstep) {
        this.Portstep = Portstep;
    }

    public int getVlanvalue() {
        return Vlanvalue;
    }

    public void setVlanvalue(int Vlanvalue) {
        this.Vlanvalue = Vlanvalue;
    }

    public int getStlinewarp() {
        return Stlinewarp;
    }

    public void setStlinewarp(int Stlinewarp) {
        this.Stlinewarp = Stlinewarp;
    }

    public int getStrefclkid() {
        return Strefclkid;
    }

    public void setStrefclkid(int Strefclkid) {
        this.Strefclkid = Strefclkid;
    }

    public int getPortmanualstate() {
        return Portmanualstate;
    }

    public void setPortmanualstate(int Portmanualstate) {
        this.Portmanualstate = Portmanualstate;
    }

    public int getWarpmode() {
        return Warpmode;
    }

    public void setWarpmode(int Warpmode) {
        this.Warpmode = Warpmode;
    }

    public int getWarpdirection() {
        return Warpdirection;
    }

    public void setWarpdirection(int Warpdirection) {
        this.Warpdirection = Warpdirection;
    }

    public int getWarpvalue() {
        return Warpvalue;
    }

    public void setWarpvalue(int Warpvalue) {
        this.Warpvalue = Warpvalue;
    }

    public String getRefclkidhigh() {
        return Refclkidhigh;
    }

    /**
     * Refclkidhigh and Refclkidlow are two separate Strings set independently; no code here joins
     * them or checks them against Recvclkid.
     */
    public void setRefclkidhigh(String Refclkidhigh) {
        this.Refclkidhigh = Refclkidhigh;
    }

    public String getRefclkidlow() {
        return Refclkidlow;
    }

    public void setRefclkidlow(String Refclkidlow) {
        this.Refclkidlow = Refclkidlow;
    }

    public String getRecvclkid() {
        return Recvclkid;
    }

    public void setRecvclkid(String Recvclkid) {
        this.Recvclkid = Recvclkid;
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
        // A fresh object prints Board=0, Subcardid=0 and Port=0, then -1 for each of the other
        // ints, and nothing after the equals sign for the six Strings, as in Refclkidhigh=,
        // Refclkidlow=.
        return "TEWebLCTPTPCLockPhyFunMOPO [Board=" + Board + ", Subcardid=" + Subcardid + ", Port=" + Port + ", B1588enable="
            + B1588enable + ", Pemode=" + Pemode + ", Delaycycle=" + Delaycycle + ", Anncycle=" + Anncycle + ", Pdelaycycle="
            + Pdelaycycle + ", Synccycle=" + Synccycle + ", Anntimeout=" + Anntimeout + ", Int1588mode=" + Int1588mode
            + ", Msgformat=" + Msgformat + ", Portstep=" + Portstep + ", Vlanvalue=" + Vlanvalue + ", Stlinewarp=" + Stlinewarp
            + ", Strefclkid=" + Strefclkid + ", Portmanualstate=" + Portmanualstate + ", Warpmode=" + Warpmode + ", Warpdirection="
            + Warpdirection + ", Warpvalue=" + Warpvalue + ", Refclkidhigh=" + Refclkidhigh + ", Refclkidlow=" + Refclkidlow
            + ", Recvclkid=" + Recvclkid + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3="
            + ExtendPara3 + "]";
    }
}
