/*
 * Pairs one BoardChildObj with three strings for its monitor enable, alarm level and report state,
 * as the per-object part of an AlarmSuppresses row. The four-argument constructor fills every
 * field in parameter order, while the no-argument one leaves all four null until the setters run.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.domain;

public class AlarmSuppObjInfo {
    private BoardChildObj boardObj;
    private String strMonEnable;
    private String strAlmLevel;
    private String strRepState;

    public AlarmSuppObjInfo(BoardChildObj obj, String strMon, String strLevel, String repState) {
        boardObj = obj;
        strMonEnable = strMon;
        strAlmLevel = strLevel;
        strRepState = repState;
    }

    public AlarmSuppObjInfo() {

    }

    public BoardChildObj getBoardObj() {
        return boardObj;
    }

    public String getStrMonEnable() {
        return strMonEnable;
    }

    public String getStrAlmLevel() {
        return strAlmLevel;
    }

    public String getStrRepState() {
        return strRepState;
    }

    public void setBoardObj(BoardChildObj obj) {
        boardObj = obj;
    }

    public void setStrMonEnable(String str) {
        strMonEnable = str;
    }

    public void setStrAlmLevel(String str) {
        strAlmLevel = str;
    }

    public void setStrRepState(String str) {
        strRepState = str;
    }

}
