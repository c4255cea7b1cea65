/*
 * Sync states, each paired with a display description; getSyncStatus maps a description back to
 * its constant.
 */
package com.huawei.vmf.adapter.framework.syncdata;

/**
*同步状态
*/
public enum SyncStatus {
    /** 进行中 */
    IN_PROGRESS("In-Progress"),

    /** 成功 */
    SUCCESS("Success"),

    /** 失败 */
    FAILED("Failed"),

    /** 部分失败 */
    PARTLY_FAILED("Partly-Failed");

    private String description;

    /**
     * 根据状态描述，获取同步状态
     * 
     * @param status String
     * @return SyncStatus
     */
    public static SyncStatus getSyncStatus(String status) {
        // Stays null and is returned when nothing matches, including a null status.
        SyncStatus syncStatus = null;

        for (SyncStatus s : SyncStatus.values()) {
            // The match is exact and case-sensitive: "Success" gives SUCCESS, "success" gives
            // null.
            if (s.description.equals(status)) {
                return s;
            }
        }

        return syncStatus;
    }

    SyncStatus(String description) {
        this.description = description;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }
}
