/*
 * Two hooks, one over plain interfaces and one over MPLS interfaces; neither returns a value, so
 * results come back through the passed collections or side effects, and either may throw
 * VMFException.
 */
package com.huawei.vmf.adapter.extendpoint.mpls.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;

import java.util.Collection;

public interface IGetMplsInOutIfTaskExtPoint
{
    void dealInterfaceList(Collection<Interface> ifList) throws VMFException;

    void dealMplsInterfaceList(Collection<MplsInterface> mplsInterfaceList) throws VMFException;

}
