/*
 * Maps each operation status to a fixed integer code and back; the reverse lookup uses a map
 * filled once from values() when the enum class initializes.
 */
package com.huawei.nglct.talc;

import java.util.HashMap;
import java.util.Map;

public enum OpsStatus {

    SUCCESS(0),
    INVALIDPARAM(1),
    DISPATCHED(2),
    WARNING(3),
    FAILURE(4),
    ERROR(5),
    BATCHFAILURE(6),
    BATCHERROR(7),
    INVAID(127);

    private final int code;

    private static Map<Integer, OpsStatus> statusMap = new HashMap<Integer, OpsStatus>();

    static {
        for (OpsStatus status : OpsStatus.values()) {
            statusMap.put(status.getCode(), status);
        }
    }

    OpsStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null for a code that has no constant, for example 8.
     */
    public static OpsStatus getOpsStatus(int code) {
        return statusMap.get(code);
    }
}
