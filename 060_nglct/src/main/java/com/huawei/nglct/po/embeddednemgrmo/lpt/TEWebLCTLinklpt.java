/*
 * Holds settings for one slot and link ID: enable state, OAM enable and interval, a Hotime value,
 * and three extension strings that start as "". Getters and setters pass values through unchanged.
 * The accessors appear in mixed order, which has no effect on behaviour. equals, hashCode and
 * toString come from Object, so instances compare by identity and print as class name and hash.
 */
package com.huawei.nglct.po.embeddednemgrmo.lpt;

public class TEWebLCTLinklpt {
    private int SlotID;
    private int Linkid;
    private int Enstate;
    private int Oamen;
    private int Oamintervel;
    private int Hotime;
    /**
     * Defaulting to "" means the getters return an empty string, not null, until a setter replaces
     * the value.
     */
    private String ExtendPara1 = "";
    private String ExtendPara2 = "";
    private String ExtendPara3 = "";

    public int getSlotID() {
        return SlotID;
    }

    public void setSlotID(int slotID) {
        this.SlotID = slotID;
    }

    public int getLinkid() {
        return Linkid;
    }

    public void setLinkid(int linkid) {
        this.Linkid = linkid;
    }

    public int getEnstate() {
        return Enstate;
    }

    public void setEnstate(int enstate) {
        this.Enstate = enstate;
    }

    public int getOamen() {
        return Oamen;
    }

    public String getExtendPara1() {
        return ExtendPara1;
    }

    public void setExtendPara1(String extendPara1) {
        this.ExtendPara1 = extendPara1;
    }

    public String getExtendPara2() {
        return ExtendPara2;
    }

    public void setExtendPara3(String extendPara3) {
        this.ExtendPara3 = extendPara3;
    }

    /**
     * This setter sits among the extension accessors but writes only Oamen.
     */
    public void setOamen(int oamen) {
        this.Oamen = oamen;
    }

    public int getOamintervel() {
        return Oamintervel;
    }

    public void setOamintervel(int oamintervel) {
        this.Oamintervel = oamintervel;
    }

    public int getHotime() {
        return Hotime;
    }

    public void setHotime(int hotime) {
        this.Hotime = hotime;
    }


    public void setExtendPara2(String extendPara2) {
        this.ExtendPara2 = extendPara2;
    }

    public String getExtendPara3() {
        return ExtendPara3;
    }


}
