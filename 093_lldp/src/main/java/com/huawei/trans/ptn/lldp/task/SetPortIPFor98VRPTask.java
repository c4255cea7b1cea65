/*
 * Declares a logger and four private methods for cancelling and performing port IP allocation and
 * for encoding each result. The two handlers write only an info log line, and the two encode
 * methods have empty bodies.
 */
package com.huawei.trans.ptn.lldp.task;

import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPRsp;
import com.huawei.vmf.adapter.framework.transaction.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 南向98接口，设置port IP
 *  
 */
public class SetPortIPFor98VRPTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SetPortIPFor98VRPTask.class);

    private void cancelIPAllocation(QAsnSetPortIPReq req, QAsnSetPortIPRsp rsp)
    {
        LOGGER.info("begin to handle cancelIPAllocation.");
    }

    private void encodeForCancelIPAllocation(QAsnSetPortIPRsp rsp, Context context)
    {

    }

    private void doIPAllocation(QAsnSetPortIPReq req, QAsnSetPortIPRsp rsp)
    {
        LOGGER.info("begin to handle doIPAllocation.");
    }

    private void encodeForDoIPAllocation(QAsnSetPortIPRsp rsp, Context context)
    {

    }
}
