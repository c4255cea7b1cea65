/*
 * Serves BFD (Bidirectional Forwarding Detection) requests as task-manager handlers. Each
 * handler's @TaskDes annotation binds it to manager ID 5 and a command code. Most handlers follow
 * one path: call taskBeginCallBack, pass the request and response to a newly created worker object
 * that fills the response, then call taskEndCallBack with the result code read back from that
 * response. The link create and delete handlers also empty the description of error entries whose
 * code is NETCONF_TEST_FAILED, and always write an operation log. Apart from the logger and that
 * constant, the handlers share no state.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmsUtilErrInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnGetBfdByResReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnGetBfdByResRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAssignBFDLocalIDReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAssignBFDLocalIDRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBFDInfoForVrReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBFDInfoForVrRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByDevIDReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByDevIDRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByKeyReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByKeyRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdRsp;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResultRsp;
import com.huawei.vmf.adapter.bfd.asn.AsnBfdDiscrmIDListQueryByIDReq;
import com.huawei.vmf.adapter.bfd.asn.AsnBfdDiscrmIDListQueryByIDRsp;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBfdOperReq;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBfdQueryRsp;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdQueryReq;
import com.huawei.vmf.adapter.bfd.util.BfdOperLog;
import com.huawei.vmf.adapter.bfd.util.BfdUtil;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has no instance fields, and each handler builds its own worker for the call, so this class
 * carries nothing from one request to the next.
 */
public class BfdTask {
    private static final Logger LOGGER = LoggerFactory.getLogger(BfdTask.class);

    /**
     * Error code that the three link handlers compare with each entry's iErrCode. On a match, the
     * entry's strErrDesc becomes an empty byte array.
     */
    private static final int NETCONF_TEST_FAILED = 0x42030BBC;

    /**
     * Unlike the other tracked handlers, the end callback reads rsp.result, not a field of
     * rsp.oResult.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xb00562, cmdForServer = 1)
    public void assignBFDLocalIDTask(QAsnAssignBFDLocalIDReq req, QAsnAssignBFDLocalIDRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new AssignBFDLocalIDTask().execute(req, rsp, task);
        // The end callback must come after execute, because the result code it passes is the one
        // the worker wrote into rsp.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xb0062b, cmdForServer = 1)
    public void createBfd(QAsnCreateBfdReq req, QAsnCreateBfdRsp rsp, Task task) {
        // The request is logged as JSON before work begins, so its content is on record whatever
        // execute does later.
        LOGGER.info("createBfd req is {}", BfdUtil.toJson(req));
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateBfdTask().execute(req, rsp, task);
        // Reads oResult.retCode, which CreateBfdTask is expected to have set while executing.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xb0062d, cmdForServer = 1)
    public void deleteBfd(QAsnDeleteBfdReq req, QAsnDeleteBfdRsp rsp, Task task) {
        // Same pattern as createBfd: log the request as JSON, bracket the worker with the tracker
        // callbacks, then report oResult.retCode.
        LOGGER.info("deleteBfd req is {}", BfdUtil.toJson(req));
        TrackerWrapper.getInstance().taskBeginCallBack();
        new DeleteBfdTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }

    /**
     * Queries by device ID and reports oResult.retCode, with no request logging.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xb00629, cmdForServer = 1)
    public void getBfdInfoByDevID(QAsnGetBfdInfoByDevIDReq req, QAsnGetBfdInfoByDevIDRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryBfdInfoByDevIDTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xb00627, cmdForServer = 1)
    public void getBfdInfoByKey(QAsnGetBfdInfoByKeyReq req, QAsnGetBfdInfoByKeyRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetBfdInfoByKeyTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xb00b0d, cmdForServer = 1)
    public void getBfdSessionStatusByKey(QAsnGetBfdSessionStatusReq req, QAsnGetBfdSessionStatusRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetSessionStatusByKeyTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }

    /**
     * Unlike createBfd and deleteBfd, this handler does not log the request before modifying.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xb0062c, cmdForServer = 1)
    public void modifyBfd(QAsnModifyBfdReq req, QAsnModifyBfdRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new ModifyBfdTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }

    /**
     * This response reports its outcome in oResult.result, not oResult.retCode, so the end
     * callback reads that field.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xb00891, cmdForServer = 1)
    public void queryBfdRefreshSession(QAsnBfdRefreshSessionReq req, QAsnBfdRefreshSessionRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new BfdRefreshSessionTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * The same begin, execute, end pattern as the other query handlers, reporting oResult.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xb00628, cmdForServer = 1)
    public void getBfdInfoForVr(QAsnGetBFDInfoForVrReq req, QAsnGetBFDInfoForVrRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetBFDInfoForVrTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }

    // 查询对端ip BFD信息
    @TaskDes(taskmgrID = 5, cmdCode = 0xc880)
    public void queryBfdPeeripInfo(AsnEmlBfdQueryReq req,
                                 AsnEmlBfdBfdQueryRsp rsp, Task task) {
        LOGGER.info("queryBfdPeeripInfo start!");
        TrackerWrapper.getInstance().taskBeginCallBack();
        // QueryBfdInfoTask gets req and rsp through its constructor, and query() writes the
        // outcome into rsp. This command and the PW command below use the same worker and differ
        // only in command code.
        QueryBfdInfoTask queryTask = new QueryBfdInfoTask(req, rsp);
        queryTask.query();
        // poiTotalErrCode is passed to the end callback, so that call is made only when the query
        // set the code. If the code stays null, no end callback is made.
        if (rsp.oResult.poiTotalErrCode != null) {
            TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.poiTotalErrCode);
        }
    }

    // 查询pw BFD信息
    @TaskDes(taskmgrID = 5, cmdCode = 0xcb38)
    public void queryBfdPwInfo(AsnEmlBfdQueryReq req,
                                 AsnEmlBfdBfdQueryRsp rsp, Task task) {
        // Same flow as queryBfdPeeripInfo, but without the start log line.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryBfdInfoTask queryTask = new QueryBfdInfoTask(req, rsp);
        queryTask.query();
        if (rsp.oResult.poiTotalErrCode != null) {
            TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.poiTotalErrCode);
        }
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xb02d0e, cmdForServer = 1)
    public void getBfdByResKey(QAsnGetBfdByResReq req, QAsnGetBfdByResRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // This worker is started through executeTask rather than execute. The result is still read
        // from oResult.retCode afterwards.
        GetBfdByResTask res = new GetBfdByResTask();
        res.executeTask(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);

    }

    /**
     * Only the start and end are logged around the worker. No tracker callbacks are made and no
     * operation log is written.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x830279)
    public void queryBfdDiscriminatorInfo(AsnBfdDiscrmIDListQueryByIDReq req, AsnBfdDiscrmIDListQueryByIDRsp rsp, Task task) {
        LOGGER.info("QueryBfdDiscriminatorInfoTask.execute() start!");
        new QueryBfdDiscriminatorInfoTask().execute(req, rsp, task);
        LOGGER.info("QueryBfdDiscriminatorInfoTask.execute() end!");
    }


    @TaskDes(taskmgrID = 5, cmdCode = 0xc883)
    public void createLinkBfd(AsnEmlBfdBfdOperReq req, AsnDmsUtilResultRsp rsp, Task task) {
        LOGGER.info("CreateLinkBfdTask.execute() start!");
        // The finally block writes the operation log whether execute returns normally or throws,
        // so every create attempt is recorded.
        try {
            new CreateLinkBfdTask().execute(req, rsp, task);
            // The error list is rewritten only after execute has filled rsp.oResult.olstErrInfo.
            // The cast is needed because the list entries are handled as a type that has to be
            // cast to reach iErrCode and strErrDesc.
            rsp.oResult.olstErrInfo.forEach(errInfo -> {
                // Entries whose code equals NETCONF_TEST_FAILED get an empty description; other
                // entries keep theirs. The null check comes first because reading the value of a
                // null code would throw a NullPointerException.
                if (((AsnDmsUtilErrInfo) errInfo).iErrCode != null
                        && ((AsnDmsUtilErrInfo) errInfo).iErrCode.intValue() == NETCONF_TEST_FAILED) {
                    ((AsnDmsUtilErrInfo) errInfo).strErrDesc = new byte[0];
                }
            });
        } finally {
            // The log takes the BFD name, device ID and user ID from the request. It takes the
            // return code from the response, with -1 meaning that no poiTotalErrCode was set. For
            // example, a null total code logs retCode -1, and a code of 5 logs 5.
            BfdOperLog bfdOperLog = BfdOperLog.builder()
                    .bfdName(StringUtil.globalString(req.oBfdInfo.postrName))
                    .cmdID(0xc883)
                    .devID(req.oBfdInfo.iDevID.intValue())
                    .retCode(rsp.oResult.poiTotalErrCode == null ? -1 : rsp.oResult.poiTotalErrCode.intValue())
                    .task(task)
                    .userId(req.oUserInfo.iUserID.intValue())
                    .build();
            // Written inside finally, so an exception from execute still reaches the caller after
            // the log entry is stored.
            BfdUtil.writeOperLog(bfdOperLog);
        }

        LOGGER.info("CreateLinkBfdTask.execute() end!");
    }


    /**
     * Mirrors createLinkBfd. The cmdID written to the operation log matches this handler's
     * annotated command code.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xc885)
    public void deleteLinkBfd(AsnEmlBfdBfdOperReq req, AsnDmsUtilResultRsp rsp, Task task) {
        LOGGER.info("DeleteLinkBfdTask.execute() start!");
        try {
            new DeleteLinkBfdTask().execute(req, rsp, task);
            rsp.oResult.olstErrInfo.forEach(errInfo -> {
                // Same rule as in createLinkBfd: only NETCONF_TEST_FAILED entries lose their
                // description, and the null check guards reading the code's value.
                if (((AsnDmsUtilErrInfo) errInfo).iErrCode != null
                        && ((AsnDmsUtilErrInfo) errInfo).iErrCode.intValue() == NETCONF_TEST_FAILED) {
                    ((AsnDmsUtilErrInfo) errInfo).strErrDesc = new byte[0];
                }
            });
        } finally {
            // Same fields as the create log. A missing total error code is again recorded as -1.
            BfdOperLog bfdOperLog = BfdOperLog.builder()
                    .bfdName(StringUtil.globalString(req.oBfdInfo.postrName))
                    .cmdID(0xc885)
                    .devID(req.oBfdInfo.iDevID.intValue())
                    .retCode(rsp.oResult.poiTotalErrCode == null ? -1 : rsp.oResult.poiTotalErrCode.intValue())
                    .task(task)
                    .userId(req.oUserInfo.iUserID.intValue())
                    .build();
            BfdUtil.writeOperLog(bfdOperLog);
        }

        LOGGER.info("DeleteLinkBfdTask.execute() end!");
    }


    /**
     * Applies the same error-description rule as the other link handlers. It has no try/finally,
     * writes no operation log and makes no tracker callbacks.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x8303ff)
    public void modifyLinkBfd(AsnEmlBfdBfdOperReq req, AsnDmsUtilResultRsp rsp, Task task) {
        LOGGER.info("ModifyLinkBfdTask.execute() start!");
        new ModifyLinkBfdTask().execute(req, rsp, task);
        rsp.oResult.olstErrInfo.forEach(errInfo -> {
            if (((AsnDmsUtilErrInfo) errInfo).iErrCode != null
                    && ((AsnDmsUtilErrInfo) errInfo).iErrCode.intValue() == NETCONF_TEST_FAILED) {
                ((AsnDmsUtilErrInfo) errInfo).strErrDesc = new byte[0];
            }
        });
        // Logged only when execute and the error-list pass both return normally.
        LOGGER.info("ModifyLinkBfdTask.execute() end!");
    }
}
