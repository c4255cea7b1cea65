package com.huawei.vmf.adapter.extendpoint.mpls.task;

import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingInterfaceRsp;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;

/**
 * Removes the sub-interfaces a device can't use in an SP ring from the interface query result.
 */
public interface IGetSPRingInterfaceTask
{
    /**
     * Removes from rsp those of interfaces the device can't put in an SP ring.
     */
    void deleteSubInterface(QAsnGetSPRingInterfaceRsp rsp, Collection<Interface> interfaces);
}
