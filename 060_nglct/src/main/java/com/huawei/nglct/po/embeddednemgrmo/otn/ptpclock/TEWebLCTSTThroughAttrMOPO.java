/*
 * Holds six ints (Srcboard, Srcport, Dstboard, Dstport, Ptpthrough, Clkthrough) and the three
 * ExtendPara Strings as plain mutable fields. It matches TEWebLCTSTFEThroughAttrMOPO, except that
 * Ptpthrough and Clkthrough stand where that class has the single Fethrough. The constructor sets
 * only the Strings, to empty text, so every int starts at 0. Setters store values without checks,
 * and toString lists all nine fields in declaration order.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

public class TEWebLCTSTThroughAttrMOPO {
    private int Srcboard;

    private int Srcport;

    private int Dstboard;

    private int Dstport;

    /**
     * Ptpthrough and Clkthrough are independent ints; no code here requires one to change with the
     * other or limits either to a range.
     */
    private int Ptpthrough;

    private int Clkthrough;

    private String ExtendPara1;

    private String ExtendPara2;

    private String ExtendPara3;

    public TEWebLCTSTThroughAttrMOPO() {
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

    public int getPtpthrough() {
        return Ptpthrough;
    }

    public void setPtpthrough(int Ptpthrough) {
        this.Ptpthrough = Ptpthrough;
    }

    public int getClkthrough() {
        return Clkthrough;
    }

    public void setClkthrough(int Clkthrough) {
        this.Clkthrough = Clkthrough;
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
        // A fresh object prints 0 for all six ints and nothing after ExtendPara1=, ExtendPara2=
        // and ExtendPara3=.
        return "TEWebLCTSTThroughAttrMOPO [Srcboard=" + Srcboard + ", Srcport=" + Srcport + ", Dstboard=" + Dstboard
            + ", Dstport=" + Dstport + ", Ptpthrough=" + Ptpthrough + ", Clkthrough=" + Clkthrough + ", ExtendPara1="
            + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3=" + ExtendPara3 + "]";
    }
}
