package com.huawei.nglct.nelist.model;

/**
 * Describes one function-block type. 255 is the default for the bidirectional, MO and
 * port-direction types when the fields are not set.
 */
public class TESDFuncBlockRecord {
    /** Function Block Index */
    public int fbType = 0;

    /** Function Block type name */
    public String fbTypeName = "";

    /** MO class name used to create this object */
    public String moClassName = "";

    /** MOD2 string used to create this object */
    public String strMOD2 = "";

    /** AID prefix in TL1 command */
    public String strAIDPrefix = "";

    public boolean bNameUpdatable = false;

    /** Bidirectional Function Block type */
    public int biFBType = 255;

    /** Function Block Type for associated MO */
    public int moFBType = 255;

    /** Port direction */
    public int portFBDir = 255;

    public TESDFuncBlockRecord() {
    }

    public TESDFuncBlockRecord(int fbType, String fbTypeName, String strMOD2, String strAIDPrefix,
        String moClassName, int biFBType, int moFBType, int portFBDir, boolean bNameUpdatable) {
        this.fbType = fbType;
        this.fbTypeName = fbTypeName;
        this.strMOD2 = strMOD2;
        this.strAIDPrefix = strAIDPrefix;
        this.moClassName = moClassName;
        this.biFBType = biFBType;
        this.moFBType = moFBType;
        this.portFBDir = portFBDir;
        this.bNameUpdatable = bNameUpdatable;
    }

    /**
     * True when the block's own type equals its bidirectional type, so with the default biFBType
     * of 255 this holds only for fbType 255.
     */
    public boolean isBiFBType() {
        return (this.fbType == this.biFBType);
    }

}
