/*
 * Data object for one active FM alarm, filled from query results, with its sequence numbers, name,
 * id, level, time, root-kind class and attached variable bindings. Its identity rests on the
 * parent's equality plus alarmSequence. Appended variable bindings go through the NETCONF enum
 * translation, keyed by the alarm name.
 */
package com.huawei.core.alarm.overqx.activealarm.mo;

import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.NetconfAlarmEnumData;
import com.huawei.vmf.adapter.fservice.fm.model.Vbinfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class ActiveAlarm extends VmfMO {

    private static final long serialVersionUID = -8337575534886300265L;

    /**
     * 告警序列号
     */
    private Integer alarmSequence;
    /**
     * 告警名称
     */
    private String alarmName;
    /**
     * 告警码
     */
    private Integer alarmId;
    /**
     * 告警级别
     */
    private String level;
    /**
     * 告警时间
     */
    private Date generatedTime;
    /**
     * 告警类型：独立告警、根告警、衍生告警
     */
    private String rootKindFlag;
    /**
     * 根原因告警序列号
     */
    private Integer rootAlarmSequence;
    /**
     * 原因描述
     */
    private String reason;
    /**
     * 告警对象
     */
    private String objType;

    /**
     * 告警信息中附加变量
     */
    private Collection<Vbinfo> vbinfos;

    /**
     * Appends the bindings, then re-runs enum translation over the whole stored list, not just the
     * new entries, using the current alarm name, so set the name first. Null or empty input
     * returns at once with no translation. The list is created on first use.
     */
    public void addVbinfos(Collection<Vbinfo> vbinfos) {
        if (CollectionUtils.isEmpty(vbinfos))
            return;
        if (null == this.vbinfos) {
            this.vbinfos = new ArrayList<>();
        }

        this.vbinfos.addAll(vbinfos);
        //  对请求数据进行枚举翻译
        NetconfAlarmEnumData.getInstance().fixEnumValue(getAlarmName(), getVbinfos());
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    /**
     * Two alarms are equal when the parent's equality holds, the runtime classes match and their
     * alarmSequence values are equal; two null sequences count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ActiveAlarm other = (ActiveAlarm) obj;
        return Objects.equals(alarmSequence, other.alarmSequence);
    }

    @Override
    public int hashCode() {
        // Folds the sequence into the parent hash the same way equals uses it, with null counting
        // as 0. For example, parent hash 7 and sequence 5 give 31*7+5 = 222.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((alarmSequence == null) ? 0 : alarmSequence.hashCode());
        return result;
    }

    public Integer getAlarmSequence() {
        return alarmSequence;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public Integer getAlarmId() {
        return alarmId;
    }

    public String getLevel() {
        return level;
    }

    public Date getGeneratedTime() {
        return generatedTime;
    }

    public String getRootKindFlag() {
        return rootKindFlag;
    }

    public Integer getRootAlarmSequence() {
        return rootAlarmSequence;
    }

    public String getReason() {
        return reason;
    }

    public String getObjType() {
        return objType;
    }

    public Collection<Vbinfo> getVbinfos() {
        return vbinfos;
    }

    public void setAlarmSequence(Integer alarmSequence) {
        this.alarmSequence = alarmSequence;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmId(Integer alarmId) {
        this.alarmId = alarmId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setGeneratedTime(Date generatedTime) {
        this.generatedTime = generatedTime;
    }

    /**
     * QueryActiveAlarm sets this to "Independent" or "RootCause" on its query templates.
     */
    public void setRootKindFlag(String rootKindFlag) {
        this.rootKindFlag = rootKindFlag;
    }

    public void setRootAlarmSequence(Integer rootAlarmSequence) {
        this.rootAlarmSequence = rootAlarmSequence;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    /**
     * Stores the given collection as it is, with no enum translation, unlike addVbinfos.
     */
    public void setVbinfos(Collection<Vbinfo> vbinfos) {
        this.vbinfos = vbinfos;
    }

}
