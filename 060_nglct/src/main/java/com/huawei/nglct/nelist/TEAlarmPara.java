/*
 * Holds one alarm parameter record: node type, cPType, device type, alarm id, paraBit, paraValue
 * and the paraReq string. It is a plain value holder. The fields are set through the full
 * constructor or the setters and are returned unchanged by the getters.
 */
package com.huawei.nglct.nelist;

public class TEAlarmPara {

    // 网元类型
    private int nodeType = 0;

    private int cPType = 0;

    // 设备类型
    private int eqType = 0;

    // 告警ID
    private int aeID = 0;

    private int paraBit = 0;

    private int paraValue = 0;

    private String paraReq = null;

    /**
     * Unlike TEAlarmData, the integers here default to 0 rather than -1, so an unset field cannot
     * be told apart from a real 0.
     */
    public TEAlarmPara() {
        super();
    }

    /**
     * The arguments are stored in the same order as the fields, and no argument is checked.
     */
    public TEAlarmPara(int nodeType, int cPType, int eqType, int aeID, int paraBit, int paraValue, String paraReq) {
        super();
        this.nodeType = nodeType;
        this.cPType = cPType;
        this.eqType = eqType;
        this.aeID = aeID;
        this.paraBit = paraBit;
        this.paraValue = paraValue;
        this.paraReq = paraReq;
    }

    public int getAeID() {
        return aeID;
    }

    public void setAeID(int aeID) {
        this.aeID = aeID;
    }

    public int getCPType() {
        return cPType;
    }

    /**
     * The parameter is named type but writes cPType, the field that getCPType returns.
     */
    public void setCPType(int type) {
        this.cPType = type;
    }

    public int getEqType() {
        return eqType;
    }

    public void setEqType(int eqType) {
        this.eqType = eqType;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getParaBit() {
        return paraBit;
    }

    public void setParaBit(int paraBit) {
        this.paraBit = paraBit;
    }

    public String getParaReq() {
        return paraReq;
    }

    public void setParaReq(String paraReq) {
        this.paraReq = paraReq;
    }

    public int getParaValue() {
        return paraValue;
    }

    public void setParaValue(int paraValue) {
        this.paraValue = paraValue;
    }
}
