package com.huawei.vmf.qat.online.domain;

/**
 * 告警级别：description is the fm_level value the device reports.
 *
 */
public enum AlarmLevel {
    /**
     * Keep each description spelled and capitalized exactly as the device reports it.
     */
    CRITICAL("Critical"), MAJOR("Major"), MINOR("Minor"), WARNING("Warning");

    private final String description;

    AlarmLevel(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
