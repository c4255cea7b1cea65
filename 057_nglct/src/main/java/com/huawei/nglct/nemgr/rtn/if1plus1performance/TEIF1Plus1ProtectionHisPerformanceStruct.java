/*
 * Holds one parsed history performance entry of a 1+1 protection group as plain strings; the
 * history query's parser fills it and later reads it back to build output rows. Every field starts
 * as an empty string, so a getter returns "" rather than null until its setter is called.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1performance;

/**
 * ClassName: TEIF1Plus1ProtectionHisPerformanceStruct
 * Description:存储1+1保护性能事件结构体信息
 */
public class TEIF1Plus1ProtectionHisPerformanceStruct {
    private String period = "";
    private String startTime = "";
    private String reserve = "";
    private String objtype = "";
    private String paralen = "";
    /**
     * peid, peValue and validFlag hold decimal text, because the history query converts them from
     * hex before setting them.
     */
    private String peid = "";
    private String peValue = "";
    private String validFlag = "";
    /**
     * Display text of the form "<NE name>-Protection Group ID:<group>", built by the parser.
     */
    private String pfmMonObj = "";

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public String getObjtype() {
        return objtype;
    }

    public void setObjtype(String objtype) {
        this.objtype = objtype;
    }

    public String getParalen() {
        return paralen;
    }

    public void setParalen(String paralen) {
        this.paralen = paralen;
    }

    public String getPeid() {
        return peid;
    }

    public void setPeid(String peid) {
        this.peid = peid;
    }

    public String getPeValue() {
        return peValue;
    }

    public void setPeValue(String peValue) {
        this.peValue = peValue;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }

    public String getPfmMonObj() {
        return pfmMonObj;
    }

    public void setPfmMonObj(String pfmMonObj) {
        this.pfmMonObj = pfmMonObj;
    }
}
