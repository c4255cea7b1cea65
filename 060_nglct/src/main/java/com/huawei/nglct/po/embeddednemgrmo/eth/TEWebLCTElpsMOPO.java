/*
 * Holds one configuration record whose fields form a group prefixed Work and a parallel group
 * prefixed Prot, plus board, id, type, direction, mode and other integers and an enable state.
 * Every field is exposed by a plain getter and setter with no checks and no links between fields,
 * so keeping the two groups consistent is left to callers. No toString is overridden, so printing
 * an instance shows only the class name and hash code.
 */
package com.huawei.nglct.po.embeddednemgrmo.eth;

public class TEWebLCTElpsMOPO {
    private int Board;
    /**
     * The three ExtendPara fields and Workvlan start as empty strings, so their getters return ""
     * rather than null unless a setter stores null.
     */
    private String ExtendPara1 = "";
    private int Elpsid;
    private int Workpid;
    /**
     * Workvlan is a String while its counterpart Protvlan is an int, so code copying values
     * between the two groups must convert, for example by parsing "100" to 100.
     */
    private String Workvlan = "";
    private String ExtendPara2 = "";
    /**
     * Workmd and Workma are long while Workmp is a String with no initializer, so an unset Workmp
     * reads as null, unlike Workvlan.
     */
    private long Workmd;
    private long Workma;
    private String Workmp;
    private int Protpid;
    private int Protvlan;
    /**
     * The Prot group repeats the Work group's types for these three: Protmd and Protma are long,
     * and Protmp is a String that reads null until set.
     */
    private long Protmd;
    private long Protma;
    private String Protmp;
    private int Aps;
    private int Type;
    private String ExtendPara3 = "";
    private int Direction;
    private int Mode;
    private int Wtr;
    private int Holdoff;
    private int Enablestate;


    public int getBoard() {
        return Board;
    }

    public void setBoard(int board) {
        Board = board;
    }

    public String getExtendPara1() {
        return ExtendPara1;
    }

    public void setExtendPara1(String extendPara1) {
        ExtendPara1 = extendPara1;
    }

    public int getElpsid() {
        return Elpsid;
    }

    public void setElpsid(int elpsid) {
        Elpsid = elpsid;
    }

    public int getWorkpid() {
        return Workpid;
    }

    public void setWorkpid(int workpid) {
        Workpid = workpid;
    }

    public String getWorkvlan() {
        return Workvlan;
    }

    public void setWorkvlan(String workvlan) {
        Workvlan = workvlan;
    }

    public String getExtendPara2() {
        return ExtendPara2;
    }

    public void setExtendPara2(String extendPara2) {
        ExtendPara2 = extendPara2;
    }

    public int getProtpid() {
        return Protpid;
    }

    public void setProtpid(int protpid) {
        Protpid = protpid;
    }

    public int getProtvlan() {
        return Protvlan;
    }

    public void setProtvlan(int protvlan) {
        Protvlan = protvlan;
    }

    public int getAps() {
        return Aps;
    }

    public void setAps(int aps) {
        Aps = aps;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getExtendPara3() {
        return ExtendPara3;
    }

    public void setExtendPara3(String extendPara3) {
        ExtendPara3 = extendPara3;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public int getMode() {
        return Mode;
    }

    public void setMode(int mode) {
        Mode = mode;
    }

    public int getWtr() {
        return Wtr;
    }

    public void setWtr(int wtr) {
        Wtr = wtr;
    }

    public int getHoldoff() {
        return Holdoff;
    }

    public void setHoldoff(int holdoff) {
        Holdoff = holdoff;
    }

    public int getEnablestate() {
        return Enablestate;
    }

    public void setEnablestate(int enablestate) {
        Enablestate = enablestate;
    }

    public long getWorkmd() {
        return Workmd;
    }

    public void setWorkmd(long workmd) {
        Workmd = workmd;
    }

    public long getWorkma() {
        return Workma;
    }

    public void setWorkma(long workma) {
        Workma = workma;
    }

    public String getWorkmp() {
        return Workmp;
    }

    public void setWorkmp(String workmp) {
        Workmp = workmp;
    }

    public long getProtmd() {
        return Protmd;
    }

    public void setProtmd(long protmd) {
        Protmd = protmd;
    }

    public long getProtma() {
        return Protma;
    }

    public void setProtma(long protma) {
        Protma = protma;
    }

    public String getProtmp() {
        return Protmp;
    }

    public void setProtmp(String protmp) {
        Protmp = protmp;
    }

}
