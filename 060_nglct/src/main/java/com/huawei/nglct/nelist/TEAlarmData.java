/*
 * Holds one alarm definition as plain mutable fields: integer codes for device type, alarm id, id
 * type, alarm type, location, direction, default severity, three 0/1 state flags, path relation
 * and object type, plus strings for name, detail, reason and probable cause. Every integer starts
 * at -1 and every string at null, so -1 or null means the value was never given. The full
 * constructor copies all sixteen values as passed. The getters and setters read and write single
 * fields without any checks or conversion.
 */
package com.huawei.nglct.nelist;

public class TEAlarmData {

    // 网元类型
    private int eqType = -1;

    // ID
    private int aeID = -1;

    // ID类型
    private int aIDType = -1;

    // 告警类型
    private int aeType = -1;

    // 告警位置
    private int location = -1;

    // 告警方向
    private int direction = -1;

    // 默认级别
    private int aeSeverity = -1;

    // 是否自动上报: 0 false, 1 true
    private int autoReportState = -1;

    // 是否抑制: 0 false, 1 true
    private int suppressState = -1;

    // 设备是否支持: 0 false, 1 true
    private int effectState = -1;

    // 是否路径相关
    private int ispath = -1;

    // 告警名称
    private String aeName = null;

    // 告警细节
    private String aeDetailName = null;

    // 告警原因
    private String aeReason = null;

    // 可能原因及维护指导
    private String probableCase = null;

    // 对象类型
    private int objectType = -1;

    /**
     * Leaves every field at its default, so a caller must use the setters before the record
     * carries real values.
     */
    public TEAlarmData() {
        super();
    }

    /**
     * Eleven plain int parameters come before the strings, so swapping two of them by position
     * still compiles and stores each value in the other field.
     */
    public TEAlarmData(int eqType, int aeID, int aIDType, int aeType,
                       int location, int direction, int aeSeverity,
                       int autoReportState, int suppressState, int effectState,
                       int ispath, String aeName, String aeDetailName, String aeReason, String probableCase, int objectType) {
        super();
        this.eqType = eqType;
        this.aeID = aeID;
        this.aIDType = aIDType;
        this.aeType = aeType;
        this.location = location;
        this.direction = direction;
        this.aeSeverity = aeSeverity;
        // The three flags take 0 for false and 1 for true. Nothing here limits them to those
        // values, and -1 stays when no value was given.
        this.autoReportState = autoReportState;
        this.suppressState = suppressState;
        this.effectState = effectState;
        this.ispath = ispath;
        this.aeName = aeName;
        this.aeDetailName = aeDetailName;
        this.aeReason = aeReason;
        this.probableCase = probableCase;
        this.objectType = objectType;
    }

    public int getEqType() {
        return eqType;
    }

    public void setEqType(int eqType) {
        this.eqType = eqType;
    }

    public int getAeID() {
        return aeID;
    }

    public void setAeID(int aeID) {
        this.aeID = aeID;
    }

    public int getAIDType() {
        return aIDType;
    }

    /**
     * Writes the same field that getAIDType reads, so callers must use the two names exactly as
     * spelled.
     */
    public void setaIDType(int aIDType) {
        this.aIDType = aIDType;
    }

    public int getAeType() {
        return aeType;
    }

    public void setAeType(int aeType) {
        this.aeType = aeType;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getAeSeverity() {
        return aeSeverity;
    }

    public void setAeSeverity(int aeSeverity) {
        this.aeSeverity = aeSeverity;
    }

    public int getAutoReportState() {
        return autoReportState;
    }

    /**
     * Accepts any int and does not map it to 0 or 1.
     */
    public void setAutoReportState(int autoReportState) {
        this.autoReportState = autoReportState;
    }

    public int getSuppressState() {
        return suppressState;
    }

    public void setSuppressState(int suppressState) {
        this.suppressState = suppressState;
    }

    public int getEffectState() {
        return effectState;
    }

    public void setEffectState(int effectState) {
        this.effectState = effectState;
    }

    public int getIspath() {
        return ispath;
    }

    public void setIspath(int ispath) {
        this.ispath = ispath;
    }

    public String getAeName() {
        return aeName;
    }

    public void setAeName(String aeName) {
        this.aeName = aeName;
    }

    public String getAeDetailName() {
        return aeDetailName;
    }

    public void setAeDetailName(String aeDetailName) {
        this.aeDetailName = aeDetailName;
    }

    /**
     * Returns the same aeReason field as getAeReason, so both names give the value set by
     * setAeReason or by the constructor.
     */
    public String getAeReasion() {
        return aeReason;
    }

    public String getAeReason() {
        return aeReason;
    }

    public void setAeReason(String aeReason) {
        this.aeReason = aeReason;
    }

    public String getProbableCase() {
        return probableCase;
    }

    public void setProbableCase(String probableCase) {
        this.probableCase = probableCase;
    }

    /**
     * Set by the last constructor argument, after the four strings.
     */
    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }
}
