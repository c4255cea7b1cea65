package com.huawei.vmf.adapter.extendpoint.ifm.util;

/**
 * Tells the SAP translation of a product what its interfaces support.
 */
public interface InterfaceSapInfoExtPoint
{
    /**
     * Whether the interfaces' enable status is translated.
     */
    boolean isSupportIfmEnableStatus();
}
