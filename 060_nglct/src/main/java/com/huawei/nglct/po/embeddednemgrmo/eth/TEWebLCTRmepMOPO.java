/*
 * Holds one record keyed by board, Mdid and Maid, with an Rmeplist string and three ExtendPara
 * strings, all behind plain getters and setters. All String fields start as empty strings and the
 * ints as 0, so no getter returns null unless a setter stores one.
 */
package com.huawei.nglct.po.embeddednemgrmo.eth;

public class TEWebLCTRmepMOPO {
    private int Board;
    private int Mdid;
    private int Maid;
    private String ExtendPara1 = "";
    private String ExtendPara2 = "";
    private String ExtendPara3 = "";
    /**
     * This class stores Rmeplist as one opaque String and never splits or checks it.
     */
    private String Rmeplist = "";

    public int getBoard() {
        return Board;
    }

    public void setBoard(int board) {
        Board = board;
    }

    public int getMdid() {
        return Mdid;
    }

    public String getExtendPara3() {
        return ExtendPara3;
    }

    public void setExtendPara3(String extendPara3) {
        ExtendPara3 = extendPara3;
    }

    public void setMdid(int mdid) {
        Mdid = mdid;
    }

    public int getMaid() {
        return Maid;
    }

    public void setMaid(int maid) {
        Maid = maid;
    }

    public String getRmeplist() {
        return Rmeplist;
    }

    public void setRmeplist(String rmeplist) {
        Rmeplist = rmeplist;
    }

    public String getExtendPara1() {
        return ExtendPara1;
    }

    public void setExtendPara1(String extendPara1) {
        ExtendPara1 = extendPara1;
    }

    public String getExtendPara2() {
        return ExtendPara2;
    }

    public void setExtendPara2(String extendPara2) {
        ExtendPara2 = extendPara2;
    }

    @Override
    public String toString() {
        // The Maid value is labeled lowercase maid, while every other label matches its field
        // name's case.
        return "TEWebLCTRmepMOPO [Board=" + Board + ", Mdid=" + Mdid + ", maid=" + Maid + ", Rmeplist=" + Rmeplist
                + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3=" + ExtendPara3 + "]";
    }

}
