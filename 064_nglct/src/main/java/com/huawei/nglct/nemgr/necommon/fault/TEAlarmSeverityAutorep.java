package com.huawei.nglct.nemgr.necommon.fault;

/**
 * 告警所在参数组的告警设置数据
 */

public class TEAlarmSeverityAutorep {
    // 告警级别
    private String severity = "";
    // 告警是否自动上报
    private String autorep = "";
    // 告警所在参数组
    private String longParamObject = "";

    /**
     * Severity and parameter group keep their empty defaults, so appending to this object starts a
     * fresh group list.
     */
    public TEAlarmSeverityAutorep(String autorep) {
        this.autorep = autorep;
    }

    /**
     * 告警所在参数组的告警设置数据的构造方法
     *
     * @param severity        告警级别
     * @param longParamObject 告警所在参数组
     */
    public TEAlarmSeverityAutorep(String severity, String longParamObject) {
        this.severity = severity;
        this.longParamObject = longParamObject;
    }

    /**
     * 追加告警所在参数组，多个之间以"-"分隔
     *
     * @param newLongParamObject 要追加的告警所在参数组
     */
    public void appandLongParamObject(String newLongParamObject) {
        // An empty list takes the new value with no separator. For example, appending "A" and then
        // "B" gives "A-B". A null value becomes the text "null".
        if (this.longParamObject.equals("")) {
            this.longParamObject = newLongParamObject;
        } else {
            this.longParamObject = this.longParamObject + "-" + newLongParamObject;
        }
    }

    /**
     * getSeverity
     * @return 告警级别
     */
    public String getSeverity() {
        return severity;
    }

    /**
     * getAutorep
     * @return 告警是否自动上报
     */
    public String getAutorep() {
        return autorep;
    }

    /**
     * getLongParamObject
     * @return 告警所在参数组
     */
    public String getLongParamObject() {
        return longParamObject;
    }

    /**
     * 设置告警级别
     * @param severity 告警级别
     */
    public void setSeverity(String severity) {
        this.severity = severity;
    }

    /**
     * 设置告警是否自动上报
     * @param autorep 是否自动上报
     */
    public void setAutorep(String autorep) {
        this.autorep = autorep;
    }

    /**
     * 设置告警所在参数组
     * @param longParamObject 告警所在参数组
     */
    public void setLongParamObject(String longParamObject) {
        this.longParamObject = longParamObject;
    }
}
