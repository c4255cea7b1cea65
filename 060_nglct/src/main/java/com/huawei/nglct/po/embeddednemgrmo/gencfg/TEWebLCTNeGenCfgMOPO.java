/*
 * Holds one generic configuration attribute for a network element identified by the Fdn string,
 * with an object type, a name/value pair and three extension strings. Every String field starts as
 * "" and ObjectType as 0, so a fresh instance holds no null unless a setter is given one. equals
 * and hashCode come from Object, so instances match by identity only.
 */
package com.huawei.nglct.po.embeddednemgrmo.gencfg;

public class TEWebLCTNeGenCfgMOPO {
    private String Fdn = "";
    private int ObjectType;
    private String AttrName = "";
    private String AttrValue = "";
    private String ExtendPara1 = "";
    private String ExtendPara2 = "";
    private String ExtendPara3 = "";


    public String getFdn() {
        return Fdn;
    }

    public void setFdn(String Fdn) {
        // The parameter has the same name as the field and shadows it, so the this qualifier is
        // what makes the assignment reach the field; without it the parameter would be assigned to
        // itself and the field stay unchanged, and the same holds for every setter here.
        this.Fdn = Fdn;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public void setObjectType(int ObjectType) {
        this.ObjectType = ObjectType;
    }

    public String getAttrName() {
        return AttrName;
    }

    public void setAttrName(String AttrName) {
        this.AttrName = AttrName;
    }

    public String getAttrValue() {
        return AttrValue;
    }

    public void setAttrValue(String AttrValue) {
        this.AttrValue = AttrValue;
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
        // Fields are printed in declaration order, starting with Fdn.
        return "TEWebLCTNeGenCfgMOPO [Fdn=" + Fdn + ", ObjectType=" + ObjectType + ", AttrName="
                + AttrName + ", AttrValue=" + AttrValue + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2
                + ", ExtendPara3=" + ExtendPara3 + "]";
    }

}
