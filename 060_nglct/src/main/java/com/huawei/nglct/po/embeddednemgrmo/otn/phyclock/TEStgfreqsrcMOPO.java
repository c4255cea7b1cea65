/*
 * Holds one record of frequency source settings as plain fields, each with a getter and a setter,
 * and has no other logic. Unlike the other two records in this package, its constructor sets only
 * six of its eight int fields to -1. Board and Port keep Java's default of 0. The String fields
 * Srcid, Manualsets1quality, Synid and EPara1 to EPara3 start as null.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.phyclock;

public class TEStgfreqsrcMOPO {

    private String Srcid;
    
    private int Board;
    
    private int Port;
    
    private int Synswflag;
    
    private String Manualsets1quality;
    
    private int S1sendenable;
    
    private String Synid;
    
    private int Syns1idenable;
    
    private int Syncworkmode;
    
    private int Syncenable;
    
    private int Inssmql;
    
    private String EPara1;
    
    private String EPara2;
    
    private String EPara3;
    

    /**
     * Board and Port are left out here, so a new object reports 0 for both. A caller cannot use -1
     * to spot an unset board or port, as it can for Synswflag, S1sendenable, Syns1idenable,
     * Syncworkmode, Syncenable and Inssmql.
     */
    public TEStgfreqsrcMOPO() {
        super();
        Synswflag = -1;
        S1sendenable = -1;
        Syns1idenable = -1;
        Syncworkmode = -1;
        Syncenable = -1;
        Inssmql = -1;
    }

    public String getSrcid() {
        return Srcid;
    }

    public void setSrcid(String srcid) {
        Srcid = srcid;
    }

    /**
     * Returns 0 until setBoard runs, because the constructor does not touch this field. The same
     * holds for getPort.
     */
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

    public int getSynswflag() {
        return Synswflag;
    }

    public void setSynswflag(int synswflag) {
        Synswflag = synswflag;
    }

    /**
     * This is stored as a String, not an int, so it starts as null rather than -1 and takes any
     * text unchecked.
     */
    public String getManualsets1quality() {
        return Manualsets1quality;
    }

    public void setManualsets1quality(String manualsets1quality) {
        Manualsets1quality = manualsets1quality;
    }

    public int getS1sendenable() {
        return S1sendenable;
    }

    public void setS1sendenable(int s1sendenable) {
        S1sendenable = s1sendenable;
    }

    public String getSynid() {
        return Synid;
    }

    public void setSynid(String synid) {
        Synid = synid;
    }

    public int getSyns1idenable() {
        return Syns1idenable;
    }

    public void setSyns1idenable(int syns1idenable) {
        Syns1idenable = syns1idenable;
    }

    public int getSyncworkmode() {
        return Syncworkmode;
    }

    public void setSyncworkmode(int syncworkmode) {
        Syncworkmode = syncworkmode;
    }

    public int getSyncenable() {
        return Syncenable;
    }

    public void setSyncenable(int syncenable) {
        Syncenable = syncenable;
    }

    public int getInssmql() {
        return Inssmql;
    }

    public void setInssmql(int inssmql) {
        Inssmql = inssmql;
    }

    public String getEPara1() {
        return EPara1;
    }

    public void setEPara1(String ePara1) {
        EPara1 = ePara1;
    }

    public String getEPara2() {
        return EPara2;
    }

    public void setEPara2(String ePara2) {
        EPara2 = ePara2;
    }

    public String getEPara3() {
        return EPara3;
    }

    public void setEPara3(String ePara3) {
        EPara3 = ePara3;
    }

   

}
