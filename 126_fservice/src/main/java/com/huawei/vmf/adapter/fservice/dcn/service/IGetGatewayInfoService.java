package com.huawei.vmf.adapter.fservice.dcn.service;

import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnNeNetConfPara;

import java.util.List;

/**
 * Extension point that adds the gateway information of the devices to the NETCONF parameters read
 * for them (devIDs in the order of the parameter list).
 */
public interface IGetGatewayInfoService
{
    /**
     * The given parameter objects are filled in place; nothing is returned.
     */
    void batchGetGatewayInfoForNetconfPara(List<QAsnNeNetConfPara> netconfParas, List<Integer> devIDs);
}
