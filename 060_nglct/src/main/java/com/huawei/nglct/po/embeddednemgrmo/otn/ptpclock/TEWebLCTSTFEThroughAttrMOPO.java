/*
 * Holds five ints (Srcboard, Srcport, Dstboard, Dstport, Fethrough) and the three ExtendPara
 * Strings as plain mutable fields. The constructor sets only the Strings, to empty text, so all
 * five ints start at 0. Each setter overwrites its field without checks, and nothing ties the Src
 * fields to the Dst fields or rejects equal values on both sides. toString lists the eight fields
 * in declaration order.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

public class TEWebLCTSTFEThroughAttrMOPO {
    private int Srcboard;

    private int Srcport;

    private int Dstboard;

    private int Dstport;

    private int Fethrough;

    private String ExtendPara1;

    private String ExtendPara2;

    private String ExtendPara3;

    public TEWebLCTSTFEThroughAttrMOPO() {
        ExtendPara1 = "";
        ExtendPara2 = "";
        ExtendPara3 = "";
    }

    public int getSrcboard() {
        return Srcboard;
    }

    public void setSrcboard(int Srcboard) {
        this.Srcboard = Srcboard;
    }

    public int getSrcport() {
        return Srcport;
    }

    public void setSrcport(int Srcport) {
        this.Srcport = Srcport;
    }

    public int getDstboard() {
        return Dstboard;
    }

    public void setDstboard(int Dstboard) {
        this.Dstboard = Dstboard;
    }

    public int getDstport() {
        return Dstport;
    }

    public void setDstport(int Dstport) {
        this.Dstport = Dstport;
    }

    public int getFethrough() {
        return Fethrough;
    }

    public void setFethrough(int Fethrough) {
        this.Fethrough = Fethrough;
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
        // A fresh object prints Srcboard=0, Srcport=0, Dstboard=0, Dstport=0, Fethrough=0 and
        // three ExtendPara entries with nothing after the equals sign.
        return "TEWebLCTSTFEThroughAttrMOPO [Srcboard=" + Srcboard + ", Srcport=" + Srcport + ", Dstboard=" + Dstboard
            + ", Dstport=" + Dstport + ", Fethrough=" + Fethrough + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2
            + ", ExtendPara3=" + ExtendPara3 + "]";
    }
}
