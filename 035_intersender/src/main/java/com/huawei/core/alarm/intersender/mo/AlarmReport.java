/*
 * Holds one alarm report setting for the FM feature: an alarm name, a report state, and optional
 * chassis and board numbers, each nullable and set through plain setters. Equality and hashing use
 * the superclass state plus alarmName only, so reportState, chassis and board never change whether
 * two reports are equal. The string constants name the matching properties.
 */
package com.huawei.core.alarm.intersender.mo;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * alarmName: 描述性文字
 * reportState: 枚举型，见REPORT_STATE_ENUM
 * chassis: 整型
 * board: 整型
 */
public class AlarmReport extends VmfMO {

    /**
     * Keep this value unchanged as long as objects serialized earlier must still be read back.
     */
    private static final long serialVersionUID = -433042733587419430L;

    /**
     * Each key string equals the name of its field, except that reportState is keyed by REP_STATE.
     */
    public static final String ALARM_NAME = "alarmName";

    public static final String REP_STATE = "reportState";

    public static final String CHASSIS = "chassis";

    public static final String BOARD = "board";

    private String alarmName;

    /**
     * Meant to hold a REPORT_STATE_ENUM value, but setReportState stores any Integer, including
     * null.
     */
    private Integer reportState;

    private Integer chassis;

    private Integer board;

    /**
     * Always FM, whatever the fields hold.
     */
    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in alarmName only, which keeps hashCode in step with equals; a null name adds 0,
        // so a superclass hash h gives 31*h.
        result = prime * result + (alarmName == null ? 0 : alarmName.hashCode());
        return result;
    }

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
        AlarmReport other = (AlarmReport) obj;
        // Objects.equals makes two null names count as equal; changing alarmName while the object
        // is a key in a hash-based map or set leaves it unfindable.
        return Objects.equals(alarmName, other.alarmName);
    }

    /**
     * getAlarmName
     *
     * @return alarmName
     */
    public String getAlarmName() {
        return alarmName;
    }

    /**
     * getReportState
     *
     * @return reportState
     */
    public Integer getReportState() {
        return reportState;
    }

    /**
     * getChassis
     *
     * @return chassis
     */
    public Integer getChassis() {
        return chassis;
    }

    /**
     * getBoard
     *
     * @return board
     */
    public Integer getBoard() {
        return board;
    }

    /**
     * setAlarmName
     *
     * @param alarmName alarmName
     */
    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /**
     * setReportState
     *
     * @param reportState reportState
     */
    public void setReportState(Integer reportState) {
        this.reportState = reportState;
    }

    /**
     * setChassis
     *
     * @param chassis chassis
     */
    public void setChassis(Integer chassis) {
        this.chassis = chassis;
    }

    /**
     * setBoard
     *
     * @param board board
     */
    public void setBoard(Integer board) {
        this.board = board;
    }

    /**
     * 告警上报开关枚举
     */
    public static final class REPORT_STATE_ENUM {
        /**
         * These are boxed Integers, so compare reportState with equals; ON is 0, OFF is 1 and
         * DEFAULT is 2.
         */
        public static final Integer ON = 0;

        public static final Integer OFF = 1;

        public static final Integer DEFAULT = 2;
    }

}
