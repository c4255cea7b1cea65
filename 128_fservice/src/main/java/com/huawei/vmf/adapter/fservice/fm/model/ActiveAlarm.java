/*
 * Holds one currently active alarm for the FM feature: its sequence number, name, id, level,
 * generation time, root-alarm link, reason, object type and a collection of Vbinfo entries.
 * Equality and hash code depend on the VmfMO comparison plus alarmSequence alone, so the other
 * fields do not affect identity. The generation time is cloned on the way in and on the way out,
 * so no caller shares the stored Date. addVbinfos appends entries and then has
 * NetconfAlarmEnumData correct their enum values using whatever alarm name is set at that moment.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 当前告警 事件映射对象
 */
public class ActiveAlarm extends VmfMO
{
    private static final long serialVersionUID = 4924614051426653591L;

    private Integer alarmSequence;

    private String alarmName;

    private Integer alarmId;

    private String level;

    private Date generatedTime;

    private String rootKindFlag;

    private Integer rootAlarmSequence;

    private String reason;

    private String objType;

    private Collection<Vbinfo> vbinfos;

    public void setGeneratedTime(Date generatedTime)
    {
        // A clone is stored so that later changes to the caller's Date cannot alter this alarm;
        // null stays null.
        this.generatedTime = generatedTime == null ? null : (Date)generatedTime.clone();
    }

    public Date getGeneratedTime()
    {
        // A clone is returned for the same reason, so changing the result leaves the stored time
        // unchanged.
        return generatedTime == null ? null : (Date)generatedTime.clone();
    }

    /**
     * 追加 vbinfos 并重新矫正枚举值
     *
     * @param vbinfos 要追加的 vbinfos
     */
    public void addVbinfos(Collection<Vbinfo> vbinfos)
    {
        // Null or empty input returns early and changes nothing, so a never-set vbinfos stays
        // null.
        if (CollectionUtils.isEmpty(vbinfos))
        {
            return;
        }

        // Created lazily on the first non-empty append; if setVbinfos installed a caller's
        // collection, the entries below are added into that same collection.
        if (null == this.vbinfos)
        {
            this.vbinfos = new ArrayList<>();
        }

        // After the append, the whole collection (old and new entries) goes to the enum
        // correction, together with the current alarm name.
        this.vbinfos.addAll(vbinfos);

        /*
         *  重新矫正枚举类型
         */
        NetconfAlarmEnumData.getInstance().fixEnumValue(this.getAlarmName(), this.getVbinfos());
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.FM;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // A false result from the VmfMO comparison ends the check before the classes are compared.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match is required, so an instance of a subclass never equals an
        // ActiveAlarm.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ActiveAlarm other = (ActiveAlarm)obj;
        // Only the sequence is compared here: two alarms with the same sequence but different
        // names are equal when the superclass check agrees.
        return Objects.equals(alarmSequence, other.alarmSequence);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null sequence contributes 0, so the result is then 31 times the superclass hash, which
        // stays consistent with equals.
        result = prime * result + ((alarmSequence == null) ? 0 : alarmSequence.hashCode());
        return result;
    }

    public Integer getAlarmSequence()
    {
        return alarmSequence;
    }

    public String getAlarmName()
    {
        return alarmName;
    }

    public Integer getAlarmId()
    {
        return alarmId;
    }

    public String getLevel()
    {
        return level;
    }

    public String getRootKindFlag()
    {
        return rootKindFlag;
    }

    public Integer getRootAlarmSequence()
    {
        return rootAlarmSequence;
    }

    public String getReason()
    {
        return reason;
    }

    public String getObjType()
    {
        return objType;
    }

    public Collection<Vbinfo> getVbinfos()
    {
        return vbinfos;
    }

    public void setAlarmSequence(Integer alarmSequence)
    {
        this.alarmSequence = alarmSequence;
    }

    public void setAlarmName(String alarmName)
    {
        this.alarmName = alarmName;
    }

    public void setAlarmId(Integer alarmId)
    {
        this.alarmId = alarmId;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public void setRootKindFlag(String rootKindFlag)
    {
        this.rootKindFlag = rootKindFlag;
    }

    public void setRootAlarmSequence(Integer rootAlarmSequence)
    {
        this.rootAlarmSequence = rootAlarmSequence;
    }

    public void setReason(String reason)
    {
        this.reason = reason;
    }

    public void setObjType(String objType)
    {
        this.objType = objType;
    }

    public void setVbinfos(Collection<Vbinfo> vbinfos)
    {
        this.vbinfos = vbinfos;
    }

}
