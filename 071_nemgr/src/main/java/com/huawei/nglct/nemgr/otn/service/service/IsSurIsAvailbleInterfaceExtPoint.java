/*
 * Drops, in place, each Interface in the given collection whose availability flag is false, and
 * leaves every other element where it is.
 */
package com.huawei.nglct.nemgr.otn.service.service;

import com.huawei.vmf.adapter.extendpoint.ifm.task.IIsSurIsAvailbleInterfaceExtPoint;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;
import java.util.Iterator;

public class IsSurIsAvailbleInterfaceExtPoint implements IIsSurIsAvailbleInterfaceExtPoint
{
    @Override
    public void filterUnAvailable(Collection<?> ifms)
    {
        // Null or empty input is returned untouched.
        if (ifms == null || ifms.isEmpty())
        { return; }
        Iterator<?> itr = ifms.iterator();

        while (itr.hasNext())
        {
            Object obj = itr.next();

            // 移除标记为不可用的接口，保留其他对象
            if (obj instanceof Interface)
            {
                Interface ifm = (Interface) obj;
                // A null flag counts as available, so only an explicit false removes the
                // interface.
                if (ifm.getIsAvailable() != null && (!ifm.getIsAvailable()))
                {
                    // Removing through the iterator allows deletion during traversal; the
                    // collection's iterator must support remove.
                    itr.remove();
                }
            }
        }
    }

}
