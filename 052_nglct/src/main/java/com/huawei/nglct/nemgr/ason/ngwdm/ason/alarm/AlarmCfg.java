/*
 * Holds one alarm's monitoring configuration as a managed object: the alarm name, its monitoring
 * state, a level, and the object instances the alarm applies to. Those instances are
 * AlarmObjInstance records, appended through addAlarmObjInstances or replaced wholesale through
 * the setter. The string constants give the property names of those fields, and the nested classes
 * and LEVEL_* pairs give numeric codes for states and levels. Equality and hashing combine the
 * parent's result with the alarm name alone, so two configurations for the same alarm compare
 * equal whatever their state, level or instances.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.util.CollectionUtils;

public class AlarmCfg extends VmfMO {

    /**
     * Property-name keys; each string matches the name of a field declared below (monState,
     * alarmName, alarmObjInstances, level).
     */
    public static final String MON_STATE = "monState";

    public static final String ALARM_NAME = "alarmName";

    public static final String ALARM_OBJ_INSTANCES = "alarmObjInstances";

    public static final String LEVEL = "level";

    /**
     * The LEVEL_*_KEY numbers run 1 to 5, each paired with a text value, while LEVEL_ENUM below
     * numbers the same five names 0 to 4, so CRITICAL is 1 here and 0 there; check which scale a
     * stored level uses before converting it. AlarmObjInstance.translateSeverityToInt returns
     * numbers on this 1-based scale.
     */
    public static final int LEVEL_CRITICAL_KEY = 1;

    public static final String LEVEL_CRITICAL_VALUE = "CRITICAL";

    public static final int LEVEL_MAJOR_KEY = 2;

    public static final String LEVEL_MAJOR_VALUE = "MAJOR";

    public static final int LEVEL_MINOR_KEY = 3;

    public static final String LEVEL_MINOR_VALUE = "MINOR";

    public static final int LEVEL_WARNING_KEY = 4;

    public static final String LEVEL_WARNING_VALUE = "WARNING";

    public static final int LEVEL_INCONSISTENT_KEY = 5;

    public static final String LEVEL_INCONSISTENT_VALUE = "INCONSISTENT";

    /**
     * Monitoring-state codes with ON as 0 and OFF as 1; AlarmObjInstance.OBJ_MON_STATE_ENUM uses
     * the same three numbers.
     */
    public static final class MON_STATE_ENUM {

        public static final Integer OFF = 1;

        public static final Integer ON = 0;

        public static final Integer INCONSISTENT = 2;
    }

    /**
     * Zero-based level codes; unlike AlarmObjInstance.SEVERITY_ENUM it has a fifth value,
     * INCONSISTENT as 4.
     */
    public static final class LEVEL_ENUM {

        public static final Integer CRITICAL = 0;

        public static final Integer MAJOR = 1;

        public static final Integer MINOR = 2;

        public static final Integer WARNING = 3;

        public static final Integer INCONSISTENT = 4;
    }

    private String alarmName;

    private Integer monState;

    private Integer level;

    private Collection<AlarmObjInstance> alarmObjInstances;

    /**
     * Appends the given instances to the held collection; a null or empty argument returns at once
     * and leaves the field untouched, even when it is still null.
     */
    public void addAlarmObjInstances(Collection<AlarmObjInstance> alarmObjInstances) {
        if (CollectionUtils.isEmpty(alarmObjInstances)) {
            return;
        }
        // The list is created lazily on the first non-empty add, so getAlarmObjInstances returns
        // null until this method or the setter supplies a collection.
        if (null == this.alarmObjInstances) {
            this.alarmObjInstances = new ArrayList<>();
        }
        // addAll goes into whatever collection is held, including one passed to
        // setAlarmObjInstances, and an ArrayList made above keeps duplicates.
        this.alarmObjInstances.addAll(alarmObjInstances);
    }

    /**
     * Compares in three steps: the same reference is equal, then the parent's equals must pass,
     * then the runtime classes must match exactly, so a subclass instance is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!super.equals(obj)) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        AlarmCfg other = (AlarmCfg) obj;

        // Only alarmName decides among same-class objects; monState, level and alarmObjInstances
        // are ignored, and two null names count as equal because ObjectUtils.equals treats a null
        // pair as equal.
        return ObjectUtils.equals(alarmName, other.alarmName);
    }

    public String getAlarmName() {
        return alarmName;
    }

    public Collection<AlarmObjInstance> getAlarmObjInstances() {
        return alarmObjInstances;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    public Integer getMonState() {
        return monState;
    }

    /**
     * @return 返回 level
     */

    public Integer getLevel() {
        return level;
    }

    /**
     * @param level 对 level 进行赋值
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * Starts from the parent's hash and folds in only alarmName, the one field equals reads; a
     * null name adds 0, giving 31 * parentHash.
     */
    @Override
    public int hashCode() {

        final int prime = 31;

        int result = super.hashCode();

        result = prime * result + (alarmName == null ? 0 : alarmName.hashCode());

        return result;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /**
     * Stores the caller's collection reference as is, so later addAlarmObjInstances calls add into
     * that same collection.
     */
    public void setAlarmObjInstances(Collection<AlarmObjInstance> alarmObjInstances) {
        this.alarmObjInstances = alarmObjInstances;
    }

    public void setMonState(Integer monState) {
        this.monState = monState;
    }
}
