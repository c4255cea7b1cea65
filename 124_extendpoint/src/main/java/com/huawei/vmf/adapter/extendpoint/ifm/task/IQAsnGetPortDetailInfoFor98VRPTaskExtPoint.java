/*
 * Declares two hooks for port detail: one writes level and speed from an Interface into a
 * QAsnPortDetailInfo, and the other fills a response FStruct from a request one.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import net.quarania.fstru.FStruct;

public interface IQAsnGetPortDetailInfoFor98VRPTaskExtPoint {
    void encodePortLevelAndSpeedForOSN98VpMppingPort(Interface networkPort, QAsnPortDetailInfo portDetailInfo);

    int doQuery(final FStruct req, final FStruct rsp);
}
