package com.huawei.vmf.adapter.fservice.model;

/**
 * How a failure of a key-ref MO affects its main MO: roll the main MO back or stop, with the
 * key-ref MO configured before (KEYREF_FIRST) or together with the main MO.
 */
public enum EErrorOption
{
    /**
     * Each _KEYREF_FIRST form differs from its plain form only in configuring the key-ref MO
     * first.
     */
    STOP_ON_ERROR,
    
    ROLLBACK_ON_ERROR,
    
    STOP_ON_ERROR_KEYREF_FIRST,
    
    ROLLBACK_ON_ERROR_KEYREF_FIRST
}
