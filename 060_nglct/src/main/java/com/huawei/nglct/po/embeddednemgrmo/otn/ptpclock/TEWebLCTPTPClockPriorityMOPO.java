/*
 * Holds one record of nine plain fields: four ints (Board, Subcardid, Port, Timesrcportid) and
 * five Strings. The constructor sets every String to empty text and assigns no int, so all four
 * ints start at 0; no -1 start value is used here, unlike TEWebLCTPTPCLockPhyFunMOPO. Getters and
 * setters read and overwrite fields without checks, and toString lists the nine fields in
 * declaration order.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

public class TEWebLCTPTPClockPriorityMOPO {
    private int Board;

    private int Subcardid;

    private int Port;

    /**
     * Timesrchiid and Timesrcloid are kept as two separate Strings and set independently; nothing
     * here combines them or checks their format.
     */
    private String Timesrchiid;

    private String Timesrcloid;

    private int Timesrcportid;

    private String ExtendPara1;

    private String ExtendPara2;

    private String ExtendPara3;

    public TEWebLCTPTPClockPriorityMOPO() {
        Timesrchiid = "";
        Timesrcloid = "";
        ExtendPara1 = "";
        ExtendPara2 = "";
        ExtendPara3 = "";
    }

    public int getBoard() {
        return Board;
    }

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

    public String getTimesrchiid() {
        return Timesrchiid;
    }

    public void setTimesrchiid(String Timesrchiid) {
        this.Timesrchiid = Timesrchiid;
    }

    public String getTimesrcloid() {
        return Timesrcloid;
    }

    public void setTimesrcloid(String Timesrcloid) {
        this.Timesrcloid = Timesrcloid;
    }

    public int getTimesrcportid() {
        return Timesrcportid;
    }

    public void setTimesrcportid(int Timesrcportid) {
        this.Timesrcportid = Timesrcportid;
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
        // A fresh object prints Timesrchiid= and Timesrcloid= with nothing after them; if null is
        // set later, it prints as null.
        return "TEWebLCTPTPClockPriorityMOPO [Board=" + Board + ", Subcardid=" + Subcardid + ", Port=" + Port + ", Timesrchiid="
            + Timesrchiid + ", Timesrcloid=" + Timesrcloid + ", Timesrcportid=" + Timesrcportid + ", ExtendPara1=" + ExtendPara1
            + ", ExtendPara2=" + ExtendPara2 + ", " + "ExtendPara3=" + ExtendPara3 + "]";
    }
}
