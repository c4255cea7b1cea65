package com.huawei.vmf.adapter.extendpoint.ifm.task;

import java.util.Collection;

/**
 * Extension point that drops the interfaces a device marks unavailable from a query result.
 */
public interface IIsSurIsAvailbleInterfaceExtPoint
{
    /**
     * Removes, in place, the entries that are unavailable interfaces.
     */
    void filterUnAvailable(Collection<?> ifms);
}
