/*
 * Takes two task-manager commands about port IPs and hands each one to a worker task, chosen by a
 * field of the request. getPortCapability switches on functionID between a capability query and an
 * occupation query. setPortIP switches on poTaskFlg between allocating and cancelling an IP. Each
 * entry point logs the request before dispatch and the filled response after it, both truncated to
 * the configured print size. A selector that matches nothing sets result code 1107499878 in the
 * response, and no worker runs.
 */
package com.huawei.trans.ptn.lldp.nmtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetPortCapabilityAdaptReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetPortCapabilityAdaptRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPRsp;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NMIPAllocTask {
    private static final Logger logger = LoggerFactory.getLogger(NMIPAllocTask.class);

    /**
     * Accepted functionID values for getPortCapability; any other value takes the error branch.
     */
    private static final int UM_IP_ALLOC = 0xb10086;

    private static final int UM_PORT_IP_USE = 0xb10088;

    @TaskDes(taskmgrID = 5, cmdCode = 0xb00dab)
    public void getPortCapability(QAsnGetPortCapabilityAdaptReq in,
        QAsnGetPortCapabilityAdaptRsp out, Task task) {
        logger.info("Get Port Capability.FunctionID:{}, Req:{},ReqContent:{}", in.functionID,
            in.getClass().getName(), AsnUtil.toString(in, AsnUtil.getRequestAsnPrintTruncateSize()));

        // intValue is called on functionID directly, so a null functionID throws here before any
        // worker runs.
        if (UM_IP_ALLOC == in.functionID.intValue()) {
            new GetPortIPCapabilityTask().doExecute(in, out, task);
        } else if (UM_PORT_IP_USE == in.functionID.intValue()) {
            new GetPortIPOccupationTask().doExecute(in, out, task);
        } else {
            logger.error("function id is not correct.");
            out.result.result = 1107499878;
        }

        logger.info("Get Port Capability.FunctionID:{}, Rsp:{},RspContent:{}", in.functionID,
            out.getClass().getName(), AsnUtil.toString(out, AsnUtil.getRequestAsnPrintTruncateSize()));
        return;
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xb00da9)
    public void setPortIP(QAsnSetPortIPReq in, QAsnSetPortIPRsp out, Task task) {
        logger.info("Set Port IP.poTaskFlag:{},Req:{},ReqContent:{}", in.poTaskFlg,
            in.getClass().getName(), AsnUtil.toString(in, AsnUtil.getRequestAsnPrintTruncateSize()));

        // The comparison starts from the constant, so a null poTaskFlg falls to the error branch
        // instead of throwing; 0 allocates and 1 cancels.
        if (BigInteger.ZERO.equals(in.poTaskFlg)) {
            new DoIPAllocationTask().doExecute(in, out, task);
        } else if (BigInteger.ONE.equals(in.poTaskFlg)) {
            new CancelIPAllocationTask().doExecute(in, out, task);
        } else {
            logger.error("poTaskFlag is not correct.");
            out.result.result = 1107499878;
        }

        logger.info("Set Port IP.poTaskFlag:{},Rsp:{},RspContent:{}", in.poTaskFlg,
            out.getClass().getName(), AsnUtil.toString(out, AsnUtil.getRequestAsnPrintTruncateSize()));
        return;
    }
}
