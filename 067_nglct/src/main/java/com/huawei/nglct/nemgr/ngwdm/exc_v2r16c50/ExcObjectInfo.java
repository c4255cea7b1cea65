/*
 * Holds six integer protection settings read from one parameter row, with a getter and setter for
 * each; every field reads -1 until parseParam or a setter assigns it.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

import com.huawei.nglct.common.datainterface.RowParams;

public class ExcObjectInfo {
    /**
     * Each field starts at -1, so -1 shows that the row has not been parsed or the setter has not
     * been called.
     */
    private int otnLevel = -1;
    private int revertiveMode = -1;
    private int wTRTime = -1;
    private int delayTime = -1;
    private int proDelayTime = -1;
    private int sDTriggerFlag = -1;

    /**
     * Copies six named parameters from the row, each parsed with Integer.parseInt; non-numeric
     * text throws NumberFormatException, and fields assigned before the failure keep their new
     * values.
     */
    public void parseParam(RowParams rowParam) {
        otnLevel = Integer.parseInt(rowParam.getParam("OTNLevel").getValue());
        revertiveMode = Integer.parseInt(rowParam.getParam("revertiveMode").getValue());
        wTRTime = Integer.parseInt(rowParam.getParam("WTRTime").getValue());
        delayTime = Integer.parseInt(rowParam.getParam("delayTime").getValue());
        // The row key here is protDelayTime, which differs from the field name.
        proDelayTime = Integer.parseInt(rowParam.getParam("protDelayTime").getValue());
        sDTriggerFlag = Integer.parseInt(rowParam.getParam("SDTriggerFlag").getValue());
    }

    public int getProDelayTime() {
        return proDelayTime;
    }

    public void setProDelayTime(int proDelayTime) {
        this.proDelayTime = proDelayTime;
    }

    public int getOtnLevel() {
        return otnLevel;
    }

    public void setOtnLevel(int otnLevel) {
        this.otnLevel = otnLevel;
    }

    public int getRevertiveMode() {
        return revertiveMode;
    }

    public void setRevertiveMode(int revertiveMode) {
        this.revertiveMode = revertiveMode;
    }

    public int getwTRTime() {
        return wTRTime;
    }

    public void setwTRTime(int wTRTime) {
        this.wTRTime = wTRTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getsDTriggerFlag() {
        return sDTriggerFlag;
    }

    public void setsDTriggerFlag(int sDTriggerFlag) {
        this.sDTriggerFlag = sDTriggerFlag;
    }
}
