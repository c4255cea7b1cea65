/*
 * Holds one generic configuration attribute aimed at a board position. Six integer fields locate
 * and classify the target: slot, port, path, grade, level and object type. An attribute name/value
 * pair and three extension strings carry the setting. Getters and setters store and return values
 * unchanged, with no checks or conversions. equals and hashCode come from Object, so two instances
 * with identical fields are still distinct in collections.
 */
package com.huawei.nglct.po.embeddednemgrmo.gencfg;

public class TEWebLCTBoardGenCfgMOPO {
    private int SlotId;
    private int Port;
    private int Path;
    private int Grade;
    private int Level;
    private int ObjectType;
    /**
     * AttrName and AttrValue have no initializer and stay null until set, unlike the extension
     * strings below, so toString prints "null" for them on a fresh instance.
     */
    private String AttrName;
    private String AttrValue;
    /**
     * The extension strings start empty rather than null, so a caller that never sets them reads
     * ""; passing null to a setter replaces that default.
     */
    private String ExtendPara1 = "";
    private String ExtendPara2 = "";
    private String ExtendPara3 = "";


    public int getSlotId() {
        return SlotId;
    }

    public void setSlotId(int slotId) {
        this.SlotId = slotId;
    }

    public int getPort() {
        return Port;
    }

    public void setPort(int port) {
        this.Port = port;
    }

    public int getPath() {
        return Path;
    }

    public void setPath(int path) {
        this.Path = path;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int grade) {
        this.Grade = grade;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        this.Level = level;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public void setObjectType(int objectType) {
        this.ObjectType = objectType;
    }

    public String getAttrName() {
        return AttrName;
    }

    public void setAttrName(String attrName) {
        this.AttrName = attrName;
    }

    public String getAttrValue() {
        return AttrValue;
    }

    public void setAttrValue(String attrValue) {
        this.AttrValue = attrValue;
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

    public void setExtendPara2(String extendPara2) {
        this.ExtendPara2 = extendPara2;
    }

    public String getExtendPara3() {
        return ExtendPara3;
    }

    public void setExtendPara3(String extendPara3) {
        this.ExtendPara3 = extendPara3;
    }

    @Override
    public String toString() {
        // Fields are listed alphabetically, not in declaration order, and a null string appears as
        // the text "null" through concatenation.
        return "TEWebLCTBoardGenCfgMOPO [AttrName=" + AttrName + ", AttrValue=" + AttrValue + ", ExtendPara1=" + ExtendPara1
                + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3=" + ExtendPara3 + ", Grade=" + Grade + ", Level="
                + Level + ", ObjectType=" + ObjectType + ", Path=" + Path + ", Port=" + Port + ", SlotId=" + SlotId
                + "]";
    }

}
