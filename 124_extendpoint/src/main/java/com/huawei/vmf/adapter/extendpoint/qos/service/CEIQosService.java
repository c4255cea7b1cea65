package com.huawei.vmf.adapter.extendpoint.qos.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.qos.model.QosPolicyApplyCE;

import java.util.Collection;
import java.util.List;

/**
 * CEI场景下涉及的QOS服务
 */
public interface CEIQosService
{
    /**
     * 基于私网CTP对象获取对应的qos对象
     * 
     * @param oCTPInfo CTP信息
     * @param oVmfMo vmf对象
     * @param iDevId 设备id
     * @return qos对象
     * @throws VMFException vmf 异常
     */
    Object decodeCTPQos(CTPInfo oCTPInfo, VmfMO oVmfMo, int iDevId) throws VMFException;
    
    /**
     * 删除EVPN接口的qos
     *
     * @param iDevId 设备id
     * @param oIfName 接口名称列表
     * @param oQosPolicyApplyCES qos策略应用列表
     * @throws VMFException vmf 异常
     */
    void delEVPNUniQos(final Integer iDevId, final List<String> oIfName, final Collection<QosPolicyApplyCE> oQosPolicyApplyCES)
        throws VMFException;
    
}
