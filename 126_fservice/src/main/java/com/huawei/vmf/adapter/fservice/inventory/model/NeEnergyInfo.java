/*
 * Holds energy figures for a network element, keyed by a position string. The figures are rated
 * power, current power, peak power and saved power, all Double values that may be null. The String
 * constants are the property keys for those fields. Equality and hashing add only position to the
 * superclass result, so the power values never affect identity.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 〈网元级的能耗信息，包括当前功耗，节省功耗，额定功耗，峰值功耗〉
 */
public class NeEnergyInfo extends DeployableMO {
    public static final String POSITION = "position";
    public static final String RATE_POWER = "ratePower";
    public static final String CUR_POWER = "curPower";
    /**
     * Key for threadPower, the field that holds the peak power.
     */
    public static final String THREAD_POWER = "threadPower";
    public static final String SAVED_POWER = "savedPower";
    private static final long serialVersionUID = 8666812345969125920L;

    /**
     * 作为该网元中板卡位置信息的标识
     */
    private String position;
    /**
     * 网元额定功耗
     */
    private Double ratePower;
    /**
     * 当前时刻的功耗
     */
    private Double curPower;
    /**
     * 网元峰值功耗
     */
    private Double threadPower;
    /**
     * 当前节省功耗
     */
    private Double savedPower;

    @Override
    public FeatureName getFeatureName() {

        // Groups this object under the DEVM feature.
        return FeatureName.DEVM;
    }

    /**
     * hashCode
     * @return int
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only position is mixed in, so objects that differ only in their power values hash the
        // same, in line with equals.
        result = prime * result + ((position == null) ? 0 : position.hashCode());

        return result;
    }

    /**
     * equals
     * @param obj obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass must agree before position is compared.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // The cast is guarded by instanceof. The comparison then uses position alone, and
        // Objects.equals treats two null positions as equal.
        if (obj instanceof NeEnergyInfo) {
            NeEnergyInfo other = (NeEnergyInfo)obj;
            return Objects.equals(this.position, other.position);
        }
        return false;
    }

    public String getPosition() {
        return position;
    }

    public Double getRatePower() {
        return ratePower;
    }

    public Double getCurPower() {
        return curPower;
    }

    public Double getThreadPower() {
        return threadPower;
    }

    public Double getSavedPower() {
        return savedPower;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRatePower(Double ratePower) {
        this.ratePower = ratePower;
    }

    public void setCurPower(Double curPower) {
        this.curPower = curPower;
    }

    public void setThreadPower(Double threadPower) {
        this.threadPower = threadPower;
    }

    public void setSavedPower(Double savedPower) {
        this.savedPower = savedPower;
    }
}
