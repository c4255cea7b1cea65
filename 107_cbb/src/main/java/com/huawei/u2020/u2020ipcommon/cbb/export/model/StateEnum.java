package com.huawei.u2020.u2020ipcommon.cbb.export.model;

/**
 * Description: Task status; a task starts in DOING and ends in SUCCESS or FAILED. The results
 * report the constant name.
 */
public enum StateEnum {
    DOING(0),
    SUCCESS(1),
    FAILED(2);

    private final int state;

    StateEnum(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
