/*
 * Carries one alarm's suppression settings (its name, object type, monitor enable, level and
 * report state) plus a list of AlarmSuppObjInfo entries for individual objects. Lists of these are
 * what AlarmSuppessViewFactory queries and what AlarmSuppessApplyFactory applies to a device.
 * Getters and setters pass fields by reference.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.domain;

import java.util.List;

public class AlarmSuppresses {
    private List<AlarmSuppObjInfo> lstObjInfo;

    private String strAlmMonInfo;

    private String strAlmLevel;

    private String strAlmName;

    private String strAlmObjType;

    private String strRepState;

    /**
     * Argument order differs from field order: the second argument is the monitor enable and the
     * fifth is the level. So new AlarmSuppresses(l, "1", "A", "T", "2", "R") gives level 2, not 1.
     */
    public AlarmSuppresses(List<AlarmSuppObjInfo> obj, String strMonEnable, String strAlmName, String strAlmType,
        String strAlmLel, String strRepState) {
        lstObjInfo = obj;
        strAlmMonInfo = strMonEnable;
        strAlmLevel = strAlmLel;
        this.strAlmName = strAlmName;
        strAlmObjType = strAlmType;
        this.strRepState = strRepState;
    }

    public AlarmSuppresses() {

    }

    public List<AlarmSuppObjInfo> getLstObjInfo() {
        return lstObjInfo;
    }

    public String getStrAlmMonInfo() {
        return strAlmMonInfo;
    }

    public String getStrAlmLevel() {
        return strAlmLevel;
    }

    public String getStrAlmName() {
        return strAlmName;
    }

    public String getStrAlmObjType() {
        return strAlmObjType;
    }

    public String getStrRepState() {
        return strRepState;
    }

    public void setLstObjInfo(List<AlarmSuppObjInfo> str) {
        lstObjInfo = str;
    }

    public void setStrAlmMonInfo(String str) {
        strAlmMonInfo = str;
    }

    public void setStrAlmLevel(String str) {
        strAlmLevel = str;
    }

    public void setStrAlmName(String str) {
        strAlmName = str;
    }

    public void setStrAlmObjType(String str) {
        strAlmObjType = str;
    }

    public void setStrRepState(String str) {
        strRepState = str;
    }
}
