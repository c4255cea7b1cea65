/*
 * Sends IP allocation requests to one fixed target process and waits for each reply. The
 * push-used-IP, occupy-IP and release-port-IP senders all go through sendSyncMessage with the same
 * process id, task manager id and timeout, and differ only in command code. sendSyncMessage checks
 * that req and rsp are non-null, logs the truncated request, hands both to a new MdpSessionImpl,
 * logs the response, and returns the session's result code unchanged. The two port-IP check
 * senders send nothing and report success.
 */
package com.huawei.vmf.adapter.common.res;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_unitedmgr_ipalloc.QAsnCheckPortIpReq;
import com.huawei.network.qasn.m_q_ip_unitedmgr_ipalloc.QAsnCheckPortIpRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPushUsedIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPushUsedIPRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnReleasePortIpReq;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

@SuppressWarnings({"checkstyle:HideUtilityClassConstructor"})
public abstract class ResReqSender {
    public static final int UM_IPAPPLY_SUCC_NOLOCK = 0x42005072;

    // Passed as the timeout argument of every send in this class; its unit is whatever
    // MdpSessionImpl.sendSyncMessage expects.
    private static final int DEFAULT_TIMEOUT = 60;
    private static final Logger LOGGER = LoggerFactory.getLogger(ResReqSender.class);

    /**
     * task id.
     */
    private static final byte NORMAL_TASKMGRID = 0x00;
    /**
     * united dm id.
     */
    private static final char UNITED_DM_PROC_ID = '\u0bce';
    /**
     * ip申请释放、回收 req.
     */
    private static final int UNITEDMGR_OCCUPY_IP_REQ = 0x00b00c9c;
    /**
     * port ip 释放 req.
     */
    private static final int UNITEDMGR_RELEASE_PORT_IP_REQ = 0x00b007f3;

    /**
     * push ip 占用 req.
     */
    private static final int QCMD_SET_USEDIP_INFO = 0x00b00df3;

    private static final int SUCCESS = 0;

    // rsp is filled in by the session; the returned int is the session's result code and is not
    // read from rsp.
    public static int sendQAsnPushUsedIPReq(QAsnPushUsedIPReq req, QAsnPushUsedIPRsp rsp) {
        return sendSyncMessage(UNITED_DM_PROC_ID, NORMAL_TASKMGRID,
                QCMD_SET_USEDIP_INFO, req, rsp, DEFAULT_TIMEOUT);

    }

    // Returns SUCCESS without any message exchange, so rsp is left exactly as the caller passed
    // it.
    public static int sendQAsnCheckPortIpReqCheck(QAsnCheckPortIpReq req, QAsnCheckPortIpRsp rsp) {
        return SUCCESS;
    }

    // Like the check variant, this sends nothing and leaves rsp untouched.
    public static int sendQAsnCheckPortIpReqPreLock(QAsnCheckPortIpReq req, QAsnCheckPortIpRsp rsp) {
        return SUCCESS;
    }

    public static int sendQAsnOccupyIPReq(QAsnOccupyIPReq req, QAsnOccupyIPRsp rsp) {
        return sendSyncMessage(UNITED_DM_PROC_ID, NORMAL_TASKMGRID,
                UNITEDMGR_OCCUPY_IP_REQ, req, rsp, DEFAULT_TIMEOUT);
    }

    public static int sendQAsnReleasePortIpReq(QAsnReleasePortIpReq req, QAsnErrInfoReturn rsp) {
        return sendSyncMessage(UNITED_DM_PROC_ID, NORMAL_TASKMGRID,
                UNITEDMGR_RELEASE_PORT_IP_REQ, req, rsp, DEFAULT_TIMEOUT);
    }

    // procID, taskMgrID and timeout come from the constants above for every current caller; only
    // cmdCode and the payload types vary.
    private static int sendSyncMessage(char procID, byte taskMgrID, int cmdCode, FStruct req, FStruct rsp,
            int timeout) {
        // Both asserts throw IllegalArgumentException before anything is logged or sent; without
        // them, req.getClass() below would fail with a NullPointerException instead.
        Assert.notNull(req, "req is null.");
        Assert.notNull(rsp, "rsp is null.");
        LOGGER.info("send req:{}={}", req.getClass().getName(),
                AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        // A new session object is built for each call, so this class keeps no session state
        // between requests.
        int rt = new MdpSessionImpl().sendSyncMessage(procID, taskMgrID, cmdCode, req, rsp, timeout);
        // Logged after the call so the output shows rsp as the session filled it in, even when rt
        // is not success.
        LOGGER.info("receive rsp:{}={}", rsp.getClass().getName(),
                AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        return rt;
    }

    public static final class PO_IP_TYPE_ENUM {
        public static final int PORT = 1;
        public static final int NE = 2;
        /**
         * LSR_ID is an alias of NE, so both have the value 2.
         */
        public static final int LSR_ID = NE;
        public static final int ROLLBACK_ON_ERROR = 100;
    }
}
