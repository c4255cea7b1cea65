/*
 * Holds an alarm suppression status as a single int and gives it value semantics. Equality,
 * hashing, ordering and cloning all depend only on isSupp.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * TEAlarmSuppress.
 *
 */
public class TEAlarmSuppress implements Cloneable, Comparable<Object> {

    /**
     * Alarm inhibit status.
     */
    public int isSupp = 0;

    public void set(int obj) {
        this.isSupp = obj;
    }

    public String toString() {
        return Integer.toString(this.isSupp);
    }

    /**
     * If super.clone throws, it logs the error and returns null.
     */
    public Object clone() {
        TEAlarmSuppress obj = null;
        try {
            obj = (TEAlarmSuppress) super.clone();
            obj.isSupp = this.isSupp;
            return obj;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEAlarmSuppress.clone failed", e);
        }
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another TEAlarmSuppress with the same isSupp is equal. Any other type, and null,
        // gives false.
        if (obj instanceof TEAlarmSuppress) {
            TEAlarmSuppress rhs = (TEAlarmSuppress) obj;
            if (rhs.isSupp == this.isSupp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        // Depends only on isSupp, which keeps it consistent with equals. For example, isSupp 1
        // gives 37 * 17 + 1 = 630.
        hashCode = 37 * hashCode + isSupp;
        return hashCode;
    }

    @Override
    public int compareTo(Object other) {
        // A null argument returns -1, so this object orders before null.
        if (null == other) {
            return -1;
        }

        // Any argument that is not a TEAlarmSuppress throws ClassCastException here.
        TEAlarmSuppress rhs = (TEAlarmSuppress) (other);
        
        // Orders by the difference in status. For example, 1 compared with 0 gives 1, so the
        // suppressed object sorts after the unsuppressed one.
        return this.isSupp - rhs.isSupp;
    }

    /**
     * TEAlarmSuppress construct Method.
     *
     */
    public TEAlarmSuppress() {

    }

    /**
     * TEAlarmSuppress construct Method.
     *
     * @param is isSupp
     */
    public TEAlarmSuppress(int is) {
        this.isSupp = is;
    }

}
