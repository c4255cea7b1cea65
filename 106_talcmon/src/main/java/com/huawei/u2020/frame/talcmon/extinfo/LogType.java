package com.huawei.u2020.frame.talcmon.extinfo;

/**
 * log type.
 */
public enum LogType {
    /**
     * paas log.
     */
    PAAS,

    /**
     * mrb log.
     */
    MRB,

    /**
     * nce extinfo log.
     */
    NCE_EXTINFO
}
