/*
 * Holds a logger, two command-code constants and two private methods; each method writes only an
 * info log line naming its task and does not read its request or response.
 */
package com.huawei.trans.ptn.lldp.task;

import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetPortCapabilityAdaptReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetPortCapabilityAdaptRsp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 南向98接口，获取port IP
 * domi-library-LLDPTrans
 *  
 */
public class GetPortIPFor98VRPTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GetPortIPFor98VRPTask.class);

    private static final int UM_IP_ALLOC = 0xb10086;

    private static final int UM_PORT_IP_USE = 0xb10088;

    private void getPortIPOccupation(QAsnGetPortCapabilityAdaptReq req, QAsnGetPortCapabilityAdaptRsp rsp)
    {
        LOGGER.info("begin to handle GetPortIPOccupationTask.");
    }

    private void getPortIPCapability(QAsnGetPortCapabilityAdaptReq req, QAsnGetPortCapabilityAdaptRsp rsp)
    {
        LOGGER.info("begin to handle GetPortIPCapabilityTask.");
    }

}
