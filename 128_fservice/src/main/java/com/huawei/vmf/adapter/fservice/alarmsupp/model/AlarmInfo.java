/*
 * Holds one alarm's settings as a mutable bean on top of VmfMO: id, name, level, type, the report
 * and clear suppression periods as strings, mask status, module name, send status and template id.
 * Identity rests on the VmfMO state plus alarmId and templateId, so the same alarm id under two
 * template ids gives two distinct objects. isSuppressed turns the numeric maskStatus into a
 * boolean, and the class reports the FM feature.
 */
package com.huawei.vmf.adapter.fservice.alarmsupp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AlarmInfo extends VmfMO {
    private static final long serialVersionUID = -8416426771302955311L;

    /**
     * ALARM_NAME, CLEAN_SUPRESS_PERIOD and START_SUPRESS_PERIOD each spell the name of a field
     * below, which is also its bean property name.
     */
    public static final String ALARM_NAME = "alarmName";

    public static final String CLEAN_SUPRESS_PERIOD = "cleanSupressPeriod";

    public static final String START_SUPRESS_PERIOD = "startSupressPeriod";

    public static final String LEVEL = "level";

    /**
     * Null is rejected before VmfMO's equals is consulted, then the exact runtime class must
     * match. Only alarmId and templateId are compared after that, null-safely, so name, level and
     * periods play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AlarmInfo other = (AlarmInfo) obj;
        return Objects.equals(this.alarmId, other.alarmId) && Objects.equals(this.templateId, other.templateId);
    }

    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    /**
     * Mirrors equals: VmfMO's hash is folded with alarmId and then templateId, and a null field
     * adds 0. Example: alarmId null, templateId 5 and super hash s give 31 * (31 * s + 0) + 5 =
     * 961 * s + 5.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((alarmId == null) ? 0 : alarmId.hashCode());
        result = prime * result + ((templateId == null) ? 0 : templateId.hashCode());
        return result;
    }

    /**
     * maskStatus == 0 unboxes the Integer, so the null check must come first or a null would throw
     * NullPointerException. Results: null gives false, 0 gives true, and 1 or 2 give false.
     */
    public boolean isSuppressed() {
        return maskStatus != null && maskStatus == 0;
    }

    @Override
    public String toString() {
        // 200 is only the starting capacity, and the buffer grows when the text runs longer; null
        // fields print as "null".
        StringBuffer buf = new StringBuffer(200);
        buf.append("[alarmId=");
        buf.append(alarmId);
        buf.append(",alarmName=");
        buf.append(alarmName);
        buf.append(",alarmLevel=");
        buf.append(alarmLevel);
        buf.append(",alarmType=");
        buf.append(alarmType);
        buf.append(",cleanSupressPeriod=");
        buf.append(cleanSupressPeriod);
        buf.append(",startSupressPeriod=");
        buf.append(startSupressPeriod);
        buf.append(",maskStatus=");
        buf.append(maskStatus);
        buf.append(",moduleName=");
        buf.append(moduleName);
        buf.append(",suppressStatus=");
        buf.append(suppressStatus);
        buf.append(",templateId=");
        buf.append(templateId);
        buf.append(']');
        return buf.toString();
    }

    public String getAlarmId() {
        return alarmId;
    }

    public Integer getAlarmLevel() {
        return alarmLevel;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public String getCleanSupressPeriod() {
        return cleanSupressPeriod;
    }

    public Integer getMaskStatus() {
        return maskStatus;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getStartSupressPeriod() {
        return startSupressPeriod;
    }

    public Integer getSuppressStatus() {
        return suppressStatus;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmLevel(Integer alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setCleanSupressPeriod(String cleanSupressPeriod) {
        this.cleanSupressPeriod = cleanSupressPeriod;
    }

    public void setMaskStatus(Integer maskStatus) {
        this.maskStatus = maskStatus;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setStartSupressPeriod(String startSupressPeriod) {
        this.startSupressPeriod = startSupressPeriod;
    }

    public void setSuppressStatus(Integer suppressStatus) {
        this.suppressStatus = suppressStatus;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    /**
     * 告警ID
     */
    private String alarmId;

    /**
     * 告警级别
     */
    private Integer alarmLevel;

    /**
     * 告警名称
     */
    private String alarmName;

    /**
     * 告警类型
     */
    private Integer alarmType;

    /**
     * 清除抑制时间段,指定若干个时间段
     */
    private String cleanSupressPeriod;

    /**
     * 上报抑制状态,表示告警清除上报时是否抑制，0表示抑制，1表示上报
     */
    private Integer maskStatus;

    /**
     * 模块名称
     */
    private String moduleName;

    /**
     * 上报抑制时间段,指定若干个时间段
     */
    private String startSupressPeriod;

    /**
     * 信息发送状态：<br/>
     * · 0：不向外发送<br/>
     * · 1：向外发送
     */
    private Integer suppressStatus;

    /**
     * 上报抑制模板ID
     */
    private Integer templateId;
}
