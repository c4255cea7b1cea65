/*
 * Holds one threshold record for the USPPM feature, located by chassis and board, carrying an
 * indicator name, a task name and four threshold values: maximum and minimum high threshold, high
 * threshold and high clear value. Equality and hashing use the inherited comparison plus
 * indicatorName and taskName only, so records for the same indicator and task compare equal
 * regardless of location or thresholds. clone returns a same-class copy and re-applies all eight
 * of its fields through the final setters.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TEUspPosPfmThr extends VmfMO {

    private static final long serialVersionUID = 6681017212913107755L;

    /**
     * Every constant holds the exact name of one field below; CHASSIS and BOARD cover the two
     * location fields.
     */
    public static final String INDICATORNAME = "indicatorName";

    public static final String TASKNAME = "taskName";

    public static final String MAXHIGHTRVALUE = "maxhighTrValue";

    public static final String MINHIGHTRVALUE = "minhighTrValue";

    public static final String HIGHTRVALUE = "highTrValue";

    public static final String HIGHCLEARVALUE = "highClearValue";

    public static final String CHASSIS = "chassis";

    public static final String BOARD = "board";

    private String indicatorName;

    private String taskName;

    /**
     * All threshold and location fields are boxed, so each can be null; nothing in this class
     * checks any order among the maximum, minimum, high and clear values.
     */
    private Long maxhighTrValue;

    private Long minhighTrValue;

    private Long highTrValue;

    private Long highClearValue;

    private Integer chassis;

    private Integer board;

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
        // instanceof lets subclass instances through this check, leaving the inherited comparison
        // and the two names to decide the result.
        if (!(obj instanceof TEUspPosPfmThr)) {
            return false;
        }

        TEUspPosPfmThr tempObj = (TEUspPosPfmThr) obj;
        // Null-safe comparison: two null names match, while a null and a non-null name do not.
        if (!Objects.equals(indicatorName, tempObj.getIndicatorName())
            || !Objects.equals(taskName, tempObj.getTaskName())) {
            return false;
        }
        return true;

    }

    /**
     * Example: with super.hashCode() of 0, indicatorName null and taskName "a" (hash 97), the
     * result is 31*0+0=0, then 31*0+97=97.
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
        // The cast needs the inherited clone to return this runtime class. devID, both names, the
        // four thresholds, board and chassis are then set again, and the copy shares the immutable
        // String, Long and Integer values with the original.
        TEUspPosPfmThr thrCrs = (TEUspPosPfmThr) super.clone();
        thrCrs.setDevID(this.getDevID());
        thrCrs.setIndicatorName(this.indicatorName);
        thrCrs.setTaskName(this.taskName);
        thrCrs.setMaxhighTrValue(this.maxhighTrValue);
        thrCrs.setMinhighTrValue(this.minhighTrValue);
        thrCrs.setHighTrValue(this.highTrValue);
        thrCrs.setHighClearValue(this.highClearValue);
        thrCrs.setBoard( this.board);
        thrCrs.setChassis( this.chassis);
        return thrCrs;
    }

    /**
     * @param chassis the chassis to set
     */
    public final void setChassis(Integer chassis) {
        // Stored with no range check; the method is final like the other setters, so the call from
        // clone always stores the value here directly.
        this.chassis = chassis;
    }

   
    /**
     * @param board the board to set
     */
    public final void setBoard(Integer board) {
        this.board = board;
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
     * @return the chassis
     */
    public Integer getChassis() {
        return chassis;
    }

    /**
     * @return the board
     */
    public Integer getBoard() {
        return board;
    }

}
