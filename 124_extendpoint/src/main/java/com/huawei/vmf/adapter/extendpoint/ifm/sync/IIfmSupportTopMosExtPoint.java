package com.huawei.vmf.adapter.extendpoint.ifm.sync;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.LinkedHashSet;

/**
 * The top MO classes of the interface feature in a product; when registered its set replaces the
 * feature's defaults (in this order for loading, deleting and merging).
 */
public interface IIfmSupportTopMosExtPoint
{
    /**
     * A LinkedHashSet keeps the order that loading, deleting and merging follow.
     */
    LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses();
}
