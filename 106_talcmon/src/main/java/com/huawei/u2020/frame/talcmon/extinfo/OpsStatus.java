package com.huawei.u2020.frame.talcmon.extinfo;

/**
 * operation status enumeration
 */
public enum OpsStatus {
    /**
     * Values are logged by name(), so renaming a constant changes the written text.
     */
    SUCCESS, // success
    INVALIDPARAM, // the params are invalid
    DISPATCHED, // dispatched
    WARNING, // WARNING
    FAILURE, // failure
    ERROR, // error
    BATCHFAILURE, // batch failure
    BATCHERROR, // batch error
    INVAID; // invalid
}
