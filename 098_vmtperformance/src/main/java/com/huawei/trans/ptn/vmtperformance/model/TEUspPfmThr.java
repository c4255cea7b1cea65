/*
 * Holds one threshold record for the USPPM feature: an indicator name and task name, four
 * threshold values (maximum and minimum high threshold, high threshold, high clear value) and a
 * position. Equality and hashing use the inherited comparison plus indicatorName and taskName
 * only, so two records for the same indicator and task compare equal whatever their thresholds
 * are. clone produces a copy of the same class and re-applies every field through the final
 * setters.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TEUspPfmThr extends VmfMO {

    private static final long serialVersionUID = 6681017212913107755L;

    /**
     * Each constant's value is the exact name of one field below, letting callers name a field by
     * string.
     */
    public static final String INDICATORNAME = "indicatorName";

    public static final String TASKNAME = "taskName";

    public static final String MAXHIGHTRVALUE = "maxhighTrValue";

    public static final String MINHIGHTRVALUE = "minhighTrValue";

    public static final String HIGHTRVALUE = "highTrValue";

    public static final String HIGHCLEARVALUE = "highClearValue";

    public static final String POSITION = "position";

    private String indicatorName;

    private String taskName;

    /**
     * The four threshold values are boxed Long, so each can be null, unlike position, which is a
     * primitive that defaults to 0.
     */
    private Long maxhighTrValue;

    private Long minhighTrValue;

    private Long highTrValue;

    private Long highClearValue;

    private long position;

    /**
     * The setters are final, so the calls made from clone always assign directly, even on a
     * subclass.
     */
    public final void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public final void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public final void setMaxhighTrValue(Long maxhighTrValue) {
        this.maxhighTrValue = maxhighTrValue;
    }

    public final void setMinhighTrValue(Long minhighTrValue) {
        this.minhighTrValue = minhighTrValue;
    }

    public final void setHighTrValue(Long highTrValue) {
        this.highTrValue = highTrValue;
    }

    public final void setHighClearValue(Long highClearValue) {
        this.highClearValue = highClearValue;
    }

    public final void setPosition(long position) {
        this.position = position;
    }

    public FeatureName getFeatureName() {
        return FeatureName.USPPM;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof TEUspPfmThr)) {
            return false;
        }

        TEUspPfmThr tempObj = (TEUspPfmThr) obj;
        // Objects.equals is null-safe in both directions, so a null name equals only another null
        // name.
        if (!Objects.equals(indicatorName, tempObj.getIndicatorName())
            || !Objects.equals(taskName, tempObj.getTaskName())) {
            return false;
        }
        return true;

    }

    /**
     * Example: with super.hashCode() of 1, indicatorName "a" (hash 97) and taskName null, the
     * result is 31*1+97=128, then 31*128+0=3968.
     */
    @Override
    public int hashCode() {

        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((indicatorName == null) ? 0 : indicatorName.hashCode());
        result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
        return result;
    }

    @Override
    public Object clone() {
        // Relies on the inherited clone returning an instance of this class for the cast. The Long
        // and String values are then shared with the original; both types are immutable, so a
        // later setter call on either copy does not change the other.
        TEUspPfmThr thrCrs = (TEUspPfmThr) super.clone();
        thrCrs.setDevID(this.getDevID());
        thrCrs.setIndicatorName(this.indicatorName);
        thrCrs.setTaskName(this.taskName);
        thrCrs.setMaxhighTrValue(this.maxhighTrValue);
        thrCrs.setMinhighTrValue(this.minhighTrValue);
        thrCrs.setHighTrValue(this.highTrValue);
        thrCrs.setHighClearValue(this.highClearValue);
        thrCrs.setPosition(this.position);
        return thrCrs;
    }

    /**
     * @return the indicatorName
     */
    public String getIndicatorName() {
        return indicatorName;
    }

    /**
     * @return the taskName
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * @return the maxhighTrValue
     */
    public Long getMaxhighTrValue() {
        return maxhighTrValue;
    }

    /**
     * @return the minhighTrValue
     */
    public Long getMinhighTrValue() {
        return minhighTrValue;
    }

    /**
     * @return the highTrValue
     */
    public Long getHighTrValue() {
        return highTrValue;
    }

    /**
     * @return the highClearValue
     */
    public Long getHighClearValue() {
        return highClearValue;
    }

    /**
     * @return the position
     */
    public long getPosition() {
        return position;
    }

}
