/*
 * Holds one record of external synchronization settings as plain fields, each with a getter and a
 * setter, and has no other logic. The constructor sets all nine int fields to -1, while Extsynid
 * and Exarg1 to Exarg3 start as null. A fresh object therefore reads -1 for every int and null for
 * every String until its setters run.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.phyclock;

public class TEStgfreqextsynMOPO {

    private String Extsynid;
    
    private int Extinmode;
    
    private int Extoutmode;
    
    private int Syns1recvslot;
    
    private int Syns1sendslot;
    
    private int Extoutcritical;
    
    private int Extoutstate;
    
    private int Lapsetermais;
    
    private int Lapsetermlof;
    
    private int Losaction;
    
    private String Exarg1;
    
    private String Exarg2;
    
    private String Exarg3;

    /**
     * This uses the same -1 start as TEStgfreqMOPO, so an int reads -1 before its setter runs, not
     * Java's default of 0. Setters take any int, so a stored -1 cannot be told apart from a field
     * that was never set.
     */
    public TEStgfreqextsynMOPO() {
        super();
        Extinmode = -1;
        Extoutmode = -1;
        Syns1recvslot = -1;
        Syns1sendslot = -1;
        Extoutcritical = -1;
        Extoutstate = -1;
        Lapsetermais = -1;
        Lapsetermlof = -1;
        Losaction = -1;
    }

    /**
     * Returns null until setExtsynid runs. No field here has to be set before another.
     */
    public String getExtsynid() {
        return Extsynid;
    }

    public void setExtsynid(String extsynid) {
        Extsynid = extsynid;
    }
    
    public int getExtinmode() {
        return Extinmode;
    }

    public void setExtinmode(int extinmode) {
        Extinmode = extinmode;
    }

    public int getExtoutmode() {
        return Extoutmode;
    }

    public void setExtoutmode(int extoutmode) {
        Extoutmode = extoutmode;
    }

    public int getSyns1recvslot() {
        return Syns1recvslot;
    }

    public void setSyns1recvslot(int syns1recvslot) {
        Syns1recvslot = syns1recvslot;
    }

    public int getSyns1sendslot() {
        return Syns1sendslot;
    }

    public void setSyns1sendslot(int syns1sendslot) {
        Syns1sendslot = syns1sendslot;
    }

    public int getExtoutcritical() {
        return Extoutcritical;
    }

    public void setExtoutcritical(int extoutcritical) {
        Extoutcritical = extoutcritical;
    }

    public int getExtoutstate() {
        return Extoutstate;
    }

    public void setExtoutstate(int extoutstate) {
        Extoutstate = extoutstate;
    }

    public int getLapsetermais() {
        return Lapsetermais;
    }

    public void setLapsetermais(int lapsetermais) {
        Lapsetermais = lapsetermais;
    }

    public int getLapsetermlof() {
        return Lapsetermlof;
    }

    public void setLapsetermlof(int lapsetermlof) {
        Lapsetermlof = lapsetermlof;
    }

    public int getLosaction() {
        return Losaction;
    }

    public void setLosaction(int losaction) {
        Losaction = losaction;
    }

    /**
     * Exarg1 to Exarg3 take any String, null included, and are not read by any other method here.
     */
    public String getExarg1() {
        return Exarg1;
    }

    public void setExarg1(String exarg1) {
        Exarg1 = exarg1;
    }

    public String getExarg2() {
        return Exarg2;
    }

    public void setExarg2(String exarg2) {
        Exarg2 = exarg2;
    }

    public String getExarg3() {
        return Exarg3;
    }

    public void setExarg3(String exarg3) {
        Exarg3 = exarg3;
    }

    

}
