package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * FM root object of the ASON alarm suppress settings: holds the alarm configurations of one NE.
 * The collection stays null until a non-empty batch is added.
 */
public class Fm extends VmfMO {

    public static final String ALARM_CFGS = "alarmCfgs";

    private static final long serialVersionUID = 3127569861127394015L;

    /**
     * Null until the first non-empty batch, so callers of getAlarmCfgs must handle null.
     */
    private Collection<AlarmCfg> alarmCfgs;

    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    /**
     * Appends the entries in the given order; a null or empty argument is ignored.
     */
    public void addAlarmCfgs(Collection<AlarmCfg> alarms) {
        if (alarms == null || alarms.isEmpty()) {
            return;
        }
        if (null == this.alarmCfgs) {
            this.alarmCfgs = new ArrayList<AlarmCfg>();
        }
        // Entries are appended in the argument's order. Duplicates are kept.
        this.alarmCfgs.addAll(alarms);
    }

    /**
     * Returns the internal collection itself, or null.
     */
    public Collection<AlarmCfg> getAlarmCfgs() {
        return alarmCfgs;
    }

    /**
     * Two Fm of one NE are equal only with the same configurations, so the object and no-object
     * groups of one request stay separate records.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base fields must match first, and the exact class as well. A subclass instance is
        // never equal.
        if (!super.equals(obj) || getClass() != obj.getClass()) {
            return false;
        }
        // Null equals null here. Two ArrayLists are equal only with the same entries in the same
        // order.
        return Objects.equals(this.alarmCfgs, ((Fm) obj).alarmCfgs);
    }

    @Override
    public int hashCode() {
        // alarmCfgs is left out of the hash. Objects equal under equals already pass super.equals,
        // so the hash stays consistent.
        return super.hashCode();
    }
}
