package com.huawei.trans.ptn.vmtperformance.common;

/**
 * State of a history-data collection task of one NE.
 */
public enum TaskStatus {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering changes both.
     */
    INIT, WAITING, RUNNING, SUCCESS, FAILURE
}
