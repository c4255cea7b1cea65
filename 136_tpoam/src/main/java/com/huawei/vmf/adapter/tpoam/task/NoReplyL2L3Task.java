/*
 * Handles an L2/L3 no-reply report. It converts the report's numeric source LSR ID to dotted text
 * and, when L2L3Utils accepts that text, hands the report to the shared no-reply cache under an
 * "lsrId,mepId" key. A single eager instance is shared by all callers.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnL2L3NoReplyPTNRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestNoReplyCache;
import com.huawei.vmf.adapter.tpoam.util.L2L3Utils;

import org.slf4j.Logger;

/**
 * 
 * 无NoReply则通知VMF的类
 * 
 */
public class NoReplyL2L3Task {
    
    private static final NoReplyL2L3Task INSTANCE = new NoReplyL2L3Task();
    
    /**
     * 
     * @return NoReplyL2L3Task唯一实例
     */
    public static NoReplyL2L3Task getInstance() {
        return INSTANCE;
    }
    
    private static final Logger LOGGER = RunLogger.getLogger(NoReplyL2L3Task.class);
    
    /**
     * Recieve NoReply
     * 
     * @param msg msg
     * @param task task
     */
    public void receiveResult(QAsnL2L3NoReplyPTNRpt msg, Task task) {
        LOGGER.info("receive QAsnL2L3NoReplyPTNRpt." + msg);
        
        String sourceSrlID = "";
        // A conversion failure is only logged and not rethrown, so the ID check below still runs
        // with the initial value.
        try {
            sourceSrlID = IpAddressUtil.long2Ip(msg.iSourceLsrID);
        } catch (VMFException e) {
            LOGGER.error("IpAddressUtil.long2Ip error.", e);
        }
        
        if (L2L3Utils.isV8LsrId(sourceSrlID)) {
            TpoamTestNoReplyCache.getInstance().upadteL2L3Result(msg, (sourceSrlID + "," + msg.iSourceMepID));
        }
    }
}
