/*
 * Holds one alarm-detection configuration entry for the FM feature, keyed by alarm name, with a
 * monitoring switch, a level policy and a collection of AlarmObjInstance entries. The public
 * string constants spell the property names. Two level numberings are declared: the LEVEL_*_KEY
 * constants pair each level name with 1 to 4, while LEVEL_ENUM counts from 0 and adds
 * INCONSISTENT. Equality rests on the VmfMO comparison plus alarmName.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 告警检测配置表
 */
public class AlarmCfg extends VmfMO
{
    private static final long serialVersionUID = -7628969560475796283L;

    /**
     * Each constant equals the name of the property it refers to, for example "alarmName" for the
     * alarmName field.
     */
    public static final String ALARM_NAME = "alarmName";

    public static final String ALARM_OBJ_INSTANCES = "alarmObjInstances";

    public static final String MON_STATE = "monState";

    public static final String LEVEL = "level";

    /**
     * Each VALUE string pairs with the KEY after it: CRITICAL to 1, MAJOR to 2, MINOR to 3 and
     * WARNING to 4.
     */
    public static final String LEVEL_CRITICAL_VALUE = "CRITICAL";

    public static final int LEVEL_CRITICAL_KEY = 1;

    public static final String LEVEL_MAJOR_VALUE = "MAJOR";

    public static final int LEVEL_MAJOR_KEY = 2;

    public static final String LEVEL_MINOR_VALUE = "MINOR";

    public static final int LEVEL_MINOR_KEY = 3;

    public static final String LEVEL_WARNING_VALUE = "WARNING";

    public static final int LEVEL_WARNING_KEY = 4;

    /**
     * 告警名称
     */
    private String alarmName;

    /**
     * 告警检测配置实例
     */
    private Collection<AlarmObjInstance> alarmObjInstances;

    /**
     * 开关 取值见 MON_STATE_ENUM
     */
    private Integer monState;

    /**
     * 优先级策略
     */
    private Integer level;

    /**
     * 追加 alarmObjInstances
     *
     * @param alarmObjInstances 要追加的实例
     */
    public void addAlarmObjInstances(Collection<AlarmObjInstance> alarmObjInstances)
    {
        // Null or empty input returns without creating the collection.
        if (CollectionUtils.isEmpty(alarmObjInstances))
        {
            return;
        }

        // Created lazily; a collection given earlier through setAlarmObjInstances is appended to
        // in place instead of being replaced.
        if (null == this.alarmObjInstances)
        {
            this.alarmObjInstances = new ArrayList<AlarmObjInstance>();
        }

        // Duplicates are not filtered, so adding the same instance twice stores it twice in the
        // list.
        this.alarmObjInstances.addAll(alarmObjInstances);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match is required, so a subclass never equals an AlarmCfg.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        AlarmCfg other = (AlarmCfg)obj;
        // Only alarmName is compared here; monState, level and the instances do not affect
        // equality.
        return Objects.equals(alarmName, other.alarmName);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.FM;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null name contributes 0, so the result is 31 times the superclass hash, matching
        // equals.
        result = prime * result + ((alarmName == null) ? 0 : alarmName.hashCode());
        return result;
    }

    public String getAlarmName()
    {
        return alarmName;
    }

    public Collection<AlarmObjInstance> getAlarmObjInstances()
    {
        return alarmObjInstances;
    }

    public Integer getMonState()
    {
        return monState;
    }

    public Integer getLevel()
    {
        return level;
    }

    public void setAlarmName(String alarmName)
    {
        this.alarmName = alarmName;
    }

    public void setAlarmObjInstances(Collection<AlarmObjInstance> alarmObjInstances)
    {
        this.alarmObjInstances = alarmObjInstances;
    }

    public void setMonState(Integer monState)
    {
        this.monState = monState;
    }

    public void setLevel(Integer level)
    {
        this.level = level;
    }

    public static final class MON_STATE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * monState holds one of these; ON is 0 and OFF is 1, so code must compare against the
         * constants rather than read zero as off.
         */
        public static final Integer ON = 0;

        public static final Integer OFF = 1;

        public static final Integer INCONSISTENT = 2;
    }

    public static final class LEVEL_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * These levels count from 0, one below the LEVEL_*_KEY numbers (CRITICAL is 0 here but 1
         * there), so the two numberings cannot be mixed.
         */
        public static final Integer CRITICAL = 0;

        public static final Integer MAJOR = 1;

        public static final Integer MINOR = 2;

        public static final Integer WARNING = 3;

        public static final Integer INCONSISTENT = 4;
    }
}
