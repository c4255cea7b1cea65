/*
 * A single hook that receives MPLS interfaces and returns nothing, so its effect reaches the
 * caller only through that collection or side effects.
 */
package com.huawei.vmf.adapter.extendpoint.mpls.task;

import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;

import java.util.Collection;

public interface IGetMplsInOutIfTask
{
    /**
     * LSR/INTF为以太网Trunk或以太子接口，如果是子接口，获取上层设备额外支持的类型是否为Vlanif。如果不是Vlanif，
     * 那么该接口则不需要处理
     */
    void removeInterface(Collection<MplsInterface> mplsInterfaceList);

}
