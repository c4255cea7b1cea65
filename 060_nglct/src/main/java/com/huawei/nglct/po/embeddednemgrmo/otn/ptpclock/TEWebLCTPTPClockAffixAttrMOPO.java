/*
 * Holds a single int, Wtrtime, and the Strings ExtendPara1 to ExtendPara3, each with a plain
 * getter and setter and all listed by toString. The constructor sets the three Strings to empty
 * text but leaves Wtrtime at Java's default 0, unlike the field of the same name in
 * TEWebLCTPtpBasicMOPO, which starts at -1.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

public class TEWebLCTPTPClockAffixAttrMOPO {
    private int Wtrtime;

    private String ExtendPara1;

    private String ExtendPara2;

    private String ExtendPara3;

    public TEWebLCTPTPClockAffixAttrMOPO() {
        ExtendPara1 = "";
        ExtendPara2 = "";
        ExtendPara3 = "";
    }

    public int getWtrtime() {
        return Wtrtime;
    }

    public void setWtrtime(int Wtrtime) {
        this.Wtrtime = Wtrtime;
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
        return "TEWebLCTPTPClockAffixAttrMOPO [Wtrtime=" + Wtrtime + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2="
            + ExtendPara2 + ", " + "ExtendPara3=" + ExtendPara3 + "]";
    }
}
