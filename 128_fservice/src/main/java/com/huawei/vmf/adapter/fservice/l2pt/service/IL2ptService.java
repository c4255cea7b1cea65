package com.huawei.vmf.adapter.fservice.l2pt.service;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnL2ProtocolTunnelList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig;

import java.util.Collection;

/**
 * Converts between the L2PT interface model and the device-side tunnel list in both directions,
 * and builds L2PT configs for SAP interfaces.
 */
public interface IL2ptService
{
    /**
     * l2pt接口业务配置信息mo转网元配置
     * 
     * @param l2ptIfConfig L2ptIfConfig
     * @param interfaceList QAsnL2ProtocolTunnelList
     * @param context Object
     * @throws VMFException 业务解析异常
     */
    void encodeL2ptIfConfig(L2ptIfConfig l2ptIfConfig, QAsnL2ProtocolTunnelList interfaceList, Object context)
        throws VMFException;
    
    /**
     * l2pt接口业务配置信息网元配置转mo
     * 
     * @param reRl QAsnL2ProtocolTunnelList
     * @param expectMo L2ptIfConfig
     * @param context Object
     * @throws VMFException 业务解析异常
     */
    void decodeL2ptIfConfig(QAsnL2ProtocolTunnelList reRl, L2ptIfConfig expectMo, Object context)
        throws VMFException;
    
    /**
     * 处理SAP接口的L2PT配置
     * 
     * @param ifNameSet Collection<Interface>
     * @param context Object
     * @return Collection<L2ptIfConfig>
     * @throws VMFException 业务解析异常
     */
    Collection<L2ptIfConfig> processSapL2pt(Collection<Interface> ifNameSet, Object context)
        throws VMFException;
}
