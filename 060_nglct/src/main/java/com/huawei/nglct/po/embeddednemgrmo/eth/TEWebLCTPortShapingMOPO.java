/*
 * Holds one port's shaping settings: a board and port number, an enable flag kept as a String,
 * four long values and three ExtendPara strings, each behind a plain getter and setter. The
 * toString override prints all ten fields in one bracketed line.
 */
package com.huawei.nglct.po.embeddednemgrmo.eth;

public class TEWebLCTPortShapingMOPO {
    private int Board;
    private int Port;
    /**
     * Shapingen and the ExtendPara fields default to empty strings, while the four long values
     * default to 0.
     */
    private String Shapingen = "";
    private long Shapingcir;
    private long Shapingdcbs;
    private long Shapingpir;
    private long Shapingdmbs;

    public int getBoard() {
        return Board;
    }

    public void setBoard(int board) {
        Board = board;
    }

    public int getPort() {
        return Port;
    }

    public void setPort(int port) {
        Port = port;
    }

    public String getShapingen() {
        return Shapingen;
    }

    public void setShapingen(String shapingen) {
        Shapingen = shapingen;
    }

    public long getShapingcir() {
        return Shapingcir;
    }

    public void setShapingcir(long shapingcir) {
        Shapingcir = shapingcir;
    }

    public long getShapingdcbs() {
        return Shapingdcbs;
    }

    public void setShapingdcbs(long shapingdcbs) {
        Shapingdcbs = shapingdcbs;
    }

    public long getShapingpir() {
        return Shapingpir;
    }

    public void setShapingpir(long shapingpir) {
        Shapingpir = shapingpir;
    }

    public long getShapingdmbs() {
        return Shapingdmbs;
    }

    public void setShapingdmbs(long shapingdmbs) {
        Shapingdmbs = shapingdmbs;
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

    /**
     * These three fields sit among the methods but are still set to "" before any constructor body
     * runs, because Java runs field initializers in textual order ahead of it; moving them
     * elsewhere in the class does not change behavior.
     */
    private String ExtendPara1 = "";
    private String ExtendPara2 = "";
    private String ExtendPara3 = "";

    public void setExtendPara2(String extendPara2) {
        ExtendPara2 = extendPara2;
    }

    @Override
    public String toString() {
        // Unset long fields appear as 0, and a String field set to null appears as null.
        return "TEWebLCTPortShapingMOPO [Board=" + Board + ", Port=" + Port + ", Shapingen=" + Shapingen + ", Shapingcir="
                + Shapingcir + ", Shapingdcbs=" + Shapingdcbs + ", Shapingpir=" + Shapingpir + ", Shapingdmbs="
                + Shapingdmbs + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3="
                + ExtendPara3 + "]";
    }

    public String getExtendPara3() {
        return ExtendPara3;
    }

    public void setExtendPara3(String extendPara3) {
        ExtendPara3 = extendPara3;
    }

}
