/*
 * Routes OTN function-layer commands from the task manager to per-command handlers. Each public
 * method is bound by its @TaskDes annotation to a command code under task manager 5; it receives
 * an ASN request bean, a response bean to fill, and the Task carrying the incoming message. Most
 * methods build a fresh handler object and call its execute(req, rsp, task), and many log the
 * request before and the response after that call. The four OPPG write methods (create, the two
 * deletes, modify) first authorize the message token against the NE ID and command code; on
 * refusal they write a no-access error into the response and never reach the handler.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgCreateServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgDeleteServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgGetAvailbleResourceServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgGetOneOppgServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgGetPGIDListServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgModifyServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgQueryOneOppgServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.power.TEQueryCPPowerTask;
import com.huawei.nglct.nemgr.otn.flayer.power.TEQueryNEPowerConsumptionTask;
import com.huawei.nglct.nemgr.otn.flayer.power.TEQueryNEPowerSaveTask;
import com.huawei.nglct.nemgr.otn.flayer.power.TEQueryNEPowerTask;
import com.huawei.nglct.nemgr.otn.flayer.power.TESetCPPowerTask;
import com.huawei.nglct.nemgr.otn.flayer.power.TESetNEPowerSaveTask;
import com.huawei.nglct.nemgr.otn.flayer.power.TESetNEPowerTask;
import com.huawei.nglct.nemgr.otn.flayer.prbs.TEDoPRBSActionTask;
import com.huawei.nglct.nemgr.otn.flayer.prbs.TEGetPRBSObjectsTask;
import com.huawei.nglct.nemgr.otn.flayer.prbs.TEQueryPRBSObjectsTask;
import com.huawei.nglct.nemgr.otn.flayer.report.boardpg.TEGetBoardProtect1P1Task;
import com.huawei.nglct.nemgr.otn.flayer.report.boardpg.TEQueryBoardProtect1P1Task;
import com.huawei.nglct.nemgr.otn.flayer.report.oppg.GetWDMPGTask;
import com.huawei.nglct.nemgr.otn.flayer.report.oppg.QueryWDMPGTask;
import com.huawei.nglct.nemgr.otn.flayer.report.sncp.GetSNCPReportTask;
import com.huawei.nglct.nemgr.otn.flayer.report.sncp.QuerySNCPReportTask;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.asn.necomm.nm.wdm.commonfunc.AsnGetPortAttrFromNEProxyReq;
import com.huawei.trans.asn.necomm.nm.wdm.commonfunc.AsnGetPortAttrFromNEProxyRsp;
import com.huawei.trans.asn.necomm.nm.wdm.wcl.AsnGetAvailableBdQReq;
import com.huawei.trans.asn.necomm.nm.wdm.wcl.AsnGetOtuConfigQRsp;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBitErrorThGetReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBitErrorThGetRsp;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBitErrorThSetReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBrdAndPortAttrSetRetSeqOf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryCPPowerReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryCPPowerRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryNePowSaveReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryNePowSaveRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryNePowerReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryNePowerRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryPowConsumptReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnQueryPowConsumptRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetCPPowerReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetCPPowerRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetNePowSaveReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetNePowSaveRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetNePowerReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetNePowerRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnGetAllPathNameRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNEListReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGIDListReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGIDListRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGSourceReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGSourceRsp;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnBatchQueryBitTestReq;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnBatchQueryBitTestRsp;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnDoPRBSTestReq;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnDoPRBSTestRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMPGReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMPGRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMWXCPPgRptReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMWXCPPgRptRsp;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class has no instance fields, and every handler is constructed inside the method that uses
 * it, so nothing carries over from one command to the next apart from the static logger and
 * constants.
 */
public class OTNFuncTask {
    private static Logger logger = LoggerFactory.getLogger(OTNFuncTask.class);
    /**
     * Error code written into the response whenever authorization fails or returns false. It is
     * converted to BigInteger through its decimal string, so retCode ends up as 1090615377.
     */
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;
    /**
     * Command codes for the three PRBS bit-test methods at the end of the class. Annotation
     * attributes must be compile-time constants, and static final int fields initialised with
     * literals qualify.
     */
    private static final int TECMDCODE_BATCH_GET_BITTEST = 2180819;
    private static final int TECMDCODE_BATCH_DO_BITTEST = 2180818;
    private static final int TECMDCODE_BATCH_QUERY_BITTEST = 11538829;

    // 查询OTN的波道配置
    @TaskDes(taskmgrID = 5, cmdCode = 2621910)
    public void doGetOtuConfig(final AsnGetAvailableBdQReq req, final AsnGetOtuConfigQRsp rsp, Task task) {
        // A new handler is created for each call, so no per-request state survives into the next
        // command.
        GetAvaliableOtuConfigTask queryTask = new GetAvaliableOtuConfigTask();
        // Requests are printed with the request truncate size and responses with the general ASN
        // truncate size, so the two log lines can be cut at different lengths.
        logger.info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // execute fills rsp in place. The response log below therefore shows what the handler
        // produced, and it is skipped if execute throws.
        queryTask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));

    }

    // 获取波分端口的基本信息
    @TaskDes(taskmgrID = 5, cmdCode = 2171658)
    public void doGetWaveAttr(final AsnGetPortAttrFromNEProxyReq req, final AsnGetPortAttrFromNEProxyRsp rsp,
            Task task) {
        GetPortGenAttrTask queryTask = new GetPortGenAttrTask();
        logger.info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // Same log, execute, log pattern as doGetOtuConfig, here for port attributes fetched
        // through the NE proxy.
        queryTask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    // 查询可用资源
    @TaskDes(taskmgrID = 5, cmdCode = 2105786)
    public void getAvailbleResourceForOppg(final AsnGetOPPGSourceReq req, final AsnGetOPPGSourceRsp rsp, Task task) {
        logger.info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // The handler is given the same command code as the annotation; keep the two equal if
        // either is changed.
        new TEOppgGetAvailbleResourceServiceHandle(2105786).execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    // 创建OPPG信息
    @TaskDes(taskmgrID = 5, cmdCode = 2171604)
    public void ceateOneOppg(final AsnCreateCSOPPGReq req, final AsnCreateCSOPPGRsp rsp, final Task task) {
        // Repeats the annotation's cmdCode because authorize needs the code as a plain argument; a
        // mismatch would check rights for a different command than the one dispatched.
        int cmdID = 2171604;
        IOperCmdService authoritor = TEOtnFlayerServiceCenter.getOperCmdService();
        // The token comes from the incoming message header. When it is null, req.userID is left
        // exactly as it arrived in the request.
        String strToken = task.getMsg().mheader.getTokenString();
        if (null != strToken) {
            req.userID = BigInteger.valueOf(TESecurityVerifyUtil.getUserIDFromToken(strToken));
        }
        // Reads the token from the header a second time, which yields the same value as strToken.
        // neID.intValue() keeps only the low 32 bits of the BigInteger, so NE IDs above the int
        // range arrive changed.
        Result<Boolean> resultAu = authoritor.authorize(task.getMsg().mheader.getTokenString(), req.neID.intValue(),
                cmdID, true);
        // Both conditions are required: the call must succeed and its result must be true. The
        // cast unboxes the Boolean, so a successful result also has to carry a non-null object.
        if (resultAu.isSucess() && (boolean) resultAu.getResultObj()) {
            logger.info(req.getClass().getName() + "="
                    + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
            // The create handler runs only after authorization has passed, with req.userID already
            // filled from the token when one was present.
            new TEOppgCreateServiceHandle(2171604).execute(req, rsp, task);
            logger.info(rsp.getClass().getName() + "="
                    + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        } else {
            // Logs the fixed no-access constant, not the authorization result, so the real cause
            // of a refusal does not appear here.
            logger.debug("ceateOneOppg failed,and the result is-----" + TE_ERR_USER_NO_ACCESS_RIGHT);
            // Assumes rsp.errCode already exists; both fields are overwritten so the caller sees a
            // failure carrying the no-access code.
            rsp.errCode.isSuccess = false;
            rsp.errCode.retCode = new BigInteger(String.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT));
        }
    }

    // 刪除OPPG信息
    @TaskDes(taskmgrID = 5, cmdCode = 2171605)
    public void deleteOneOppg(final AsnCreateCSOPPGReq req, final AsnCreateCSOPPGRsp rsp, final Task task) {
        // Uses the same request and response types as create; only the command code and the
        // handler differ.
        int cmdID = 2171605;
        IOperCmdService authoritor = TEOtnFlayerServiceCenter.getOperCmdService();
        String strToken = task.getMsg().mheader.getTokenString();
        if (strToken != null) {
            // The user ID is derived from the token before authorization, so the delete handler
            // sees the requesting user in req.
            req.userID = BigInteger.valueOf(TESecurityVerifyUtil.getUserIDFromToken(strToken));
        }
        Result<Boolean> resultAu = authoritor.authorize(task.getMsg().mheader.getTokenString(), req.neID.intValue(),
                cmdID, true);
        if (resultAu.isSucess() && (boolean) resultAu.getResultObj()) {
            logger.info(req.getClass().getName() + "="
                    + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
            // Delete handler bound to command 2171605; deleteOppg below reuses the same handler
            // class under a different code.
            new TEOppgDeleteServiceHandle(2171605).execute(req, rsp, task);
            logger.info(rsp.getClass().getName() + "="
                    + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        } else {
            logger.debug("deleteOneOppg failed,and the result is-----" + TE_ERR_USER_NO_ACCESS_RIGHT);
            rsp.errCode.isSuccess = false;
            rsp.errCode.retCode = new BigInteger(String.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT));
        }
    }

    // 刪除OPPG信息
    @TaskDes(taskmgrID = 5, cmdCode = 2105788)
    public void deleteOppg(final AsnCreateCSOPPGReq req, final AsnCreateCSOPPGRsp rsp, final Task task) {
        // Second delete entry under its own command code. Unlike the other write paths, it does
        // not copy the user ID from the token into the request.
        int cmdID = 2105788;
        IOperCmdService authoritor = TEOtnFlayerServiceCenter.getOperCmdService();
        String strToken = task.getMsg().mheader.getTokenString();
        // Passes the locally read token straight to authorize; a null token reaches the service
        // unchanged.
        Result<Boolean> resultAu = authoritor.authorize(strToken, req.neID.intValue(), cmdID, true);
        if (resultAu.isSucess() && (boolean) resultAu.getResultObj()) {
            logger.info(req.getClass().getName() + "="
                    + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
            // Same delete handler as deleteOneOppg, constructed with 2105788 so it acts under this
            // method's command code.
            new TEOppgDeleteServiceHandle(2105788).execute(req, rsp, task);
            logger.info(rsp.getClass().getName() + "="
                    + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        } else {
            logger.debug("deleteOneOppg failed,and the result is-----" + TE_ERR_USER_NO_ACCESS_RIGHT);
            // The refusal sets the same fields and the same code as the other OPPG write methods.
            rsp.errCode.isSuccess = false;
            rsp.errCode.retCode = new BigInteger(String.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT));
        }
    }

    // 修改OPPG信息
    @TaskDes(taskmgrID = 5, cmdCode = 2171606)
    public void modifyOneOppg(final AsnCreateCSOPPGReq req, final AsnCreateCSOPPGRsp rsp, final Task task) {
        int cmdID = 2171606;
        IOperCmdService authoritor = TEOtnFlayerServiceCenter.getOperCmdService();
        String strToken = task.getMsg().mheader.getTokenString();
        if (strToken != null) {
            // As with create and deleteOneOppg, the user ID is set only when a token is present.
            req.userID = BigInteger.valueOf(TESecurityVerifyUtil.getUserIDFromToken(strToken));
        }
        Result<Boolean> resultAu = authoritor.authorize(task.getMsg().mheader.getTokenString(), req.neID.intValue(),
                cmdID, true);
        if (resultAu.isSucess() && (boolean) resultAu.getResultObj()) {
            logger.info(req.getClass().getName() + "="
                    + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
            // Modify handler bound to 2171606 and run only after authorization succeeds.
            new TEOppgModifyServiceHandle(2171606).execute(req, rsp, task);
            logger.info(rsp.getClass().getName() + "="
                    + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        } else {
            logger.debug("modifyOneOppg failed,and the result is-----" + TE_ERR_USER_NO_ACCESS_RIGHT);
            rsp.errCode.isSuccess = false;
            rsp.errCode.retCode = new BigInteger(String.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT));
        }
    }

    // 获取OPPG ID列表
    @TaskDes(taskmgrID = 5, cmdCode = 2171609)
    public void getPGIDListForOppg(final AsnGetOPPGIDListReq req, final AsnGetOPPGIDListRsp rsp, Task task) {
        // Read-only OPPG queries, from here through queryOneOppg, skip authorization and only log
        // around the handler call.
        logger.info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        new TEOppgGetPGIDListServiceHandle(2171609).execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    // 获取单个OPPG信息
    @TaskDes(taskmgrID = 5, cmdCode = 2171608)
    public void getOneOppg(final AsnCreateCSOPPGReq req, final AsnCreateCSOPPGRsp rsp, Task task) {
        logger.info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // getOneOppg and queryOneOppg take identical request and response types and differ only in
        // handler class and command code.
        new TEOppgGetOneOppgServiceHandle(2171608).execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    // 查询单个OPPG信息
    @TaskDes(taskmgrID = 5, cmdCode = 2171607)
    public void queryOneOppg(final AsnCreateCSOPPGReq req, final AsnCreateCSOPPGRsp rsp, Task task) {
        logger.info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        new TEOppgQueryOneOppgServiceHandle(2171607).execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    // 查询网元功耗信息
    @TaskDes(taskmgrID = 5, cmdCode = 2106497)
    public void queryNEPower(AsnQueryNePowerReq req, AsnQueryNePowerRsp rsp, Task task) {
        // The power methods, from here through the consumption query, delegate directly with no
        // logging and no authorization step.
        new TEQueryNEPowerTask().execute(req, rsp, task);
    }

    // 设置网元低功耗设置
    @TaskDes(taskmgrID = 5, cmdCode = 2106498)
    public void setNEPower(AsnSetNePowerReq req, AsnSetNePowerRsp rsp, Task task) {
        // Setting NE low-power mode goes through a plain handler call; no token check is made at
        // this level.
        new TESetNEPowerTask().execute(req, rsp, task);
    }

    // 查询单板功耗信息
    @TaskDes(taskmgrID = 5, cmdCode = 2106496)
    public void queryNECPPower(AsnQueryCPPowerReq req, AsnQueryCPPowerRsp rsp, Task task) {
        // Per-board power query; the board form of the power pair, with query at 2106496 and set
        // at 2179161.
        new TEQueryCPPowerTask().execute(req, rsp, task);
    }

    // 设置单板低功耗
    @TaskDes(taskmgrID = 5, cmdCode = 2179161)
    public void setNECPPower(AsnSetCPPowerReq req, AsnSetCPPowerRsp rsp, Task task) {
        // Board low-power set handler, called without logging and without authorization here.
        new TESetCPPowerTask().execute(req, rsp, task);
    }

    // 查询网元省电设置功能失效时间
    @TaskDes(taskmgrID = 5, cmdCode = 2172633)
    public void queryPowerSave(AsnQueryNePowSaveReq req, AsnQueryNePowSaveRsp rsp, Task task) {
        // Queries the power-save expiry settings; the paired set method below is also named
        // queryNEPower.
        new TEQueryNEPowerSaveTask().execute(req, rsp, task);
    }

    // 设置省电模式和时间
    @TaskDes(taskmgrID = 5, cmdCode = 2172634)
    public void queryNEPower(AsnSetNePowSaveReq req, AsnSetNePowSaveRsp rsp, Task task) {
        // Three methods share the name queryNEPower. Java keeps them apart by their parameter
        // types, and each carries its own command code, so renaming one does not affect dispatch
        // by code.
        new TESetNEPowerSaveTask().execute(req, rsp, task);
    }

    // 查询网元整机当前总功耗和历史功耗
    @TaskDes(taskmgrID = 5, cmdCode = 2172632)
    public void queryNEPower(AsnQueryPowConsumptReq req, AsnQueryPowConsumptRsp rsp, Task task) {
        // Whole-NE current and historical consumption; the third queryNEPower overload, bound to
        // 2172632.
        new TEQueryNEPowerConsumptionTask().execute(req, rsp, task);
    }

    // 上报WDM OPPG信息
    @TaskDes(taskmgrID = 5, cmdCode = 2107161)
    public void getWDMPG(final AsnGetWDMPGReq req, final AsnGetWDMPGRsp rsp, final Task task) {
        logger.info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // Report-style WDM PG retrieval. It shares request and response types with queryWDMPG and
        // with the two board 1+1 methods.
        new GetWDMPGTask().execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));

    }

    // 查询WDM OPPG信息
    @TaskDes(taskmgrID = 5, cmdCode = 2107162)
    public void queryWDMPG(final AsnGetWDMPGReq req, final AsnGetWDMPGRsp rsp, final Task task) {
        logger.info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // Query counterpart of getWDMPG; the same log, execute, log pattern under command 2107162.
        new QueryWDMPGTask().execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));

    }

    /**
     * Declared next to its method, but like every static final int field it is a compile-time
     * constant that the annotation can reference.
     */
    private static final int TECMDCODE_GET_WDM_BD1J1PG_STAT = 2182082;

    // 上报单板1+1保护组信息
    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_GET_WDM_BD1J1PG_STAT)
    public void getBoardProtect1P1(AsnGetWDMPGReq req, AsnGetWDMPGRsp rsp, Task task) {
        // Board 1+1 protection report reuses the WDM PG request and response beans, with its own
        // handler and command code.
        new TEGetBoardProtect1P1Task().execute(req, rsp, task);
    }

    /**
     * Command code for the board 1+1 query, placed next to the method that uses it.
     */
    private static final int TECMDCODE_QUERY_WDM_BD1J1PG_STATE = 2182083;

    // 查询单板1+1保护组信息
    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_QUERY_WDM_BD1J1PG_STATE)
    public void queryBoardProtect1P1(AsnGetWDMPGReq req, AsnGetWDMPGRsp rsp, Task task) {
        // Query form of the board 1+1 protection data; no logging at this level.
        new TEQueryBoardProtect1P1Task().execute(req, rsp, task);
    }

    // 上报SNCP保护组信息
    @TaskDes(taskmgrID = 5, cmdCode = 2172826)
    public void getWDMWXCP(AsnGetWDMWXCPPgRptReq req, AsnGetWDMWXCPPgRptRsp rsp, Task task) {
        // SNCP protection reports use the WXCP PG report beans; get and query differ only in
        // handler and code.
        new GetSNCPReportTask().execute(req, rsp, task);
    }

    // 查询SNCP保护组信息
    @TaskDes(taskmgrID = 5, cmdCode = 2172827)
    public void queryWDMWXCP(AsnGetWDMWXCPPgRptReq req, AsnGetWDMWXCPPgRptRsp rsp, Task task) {
        // SNCP query handler under 2172827, a plain delegation.
        new QuerySNCPReportTask().execute(req, rsp, task);
    }

    // 获取网元误码门限值
    @TaskDes(taskmgrID = 5, cmdCode = 2100242)
    public void queryBitErrorTh(AsnBitErrorThGetReq req, AsnBitErrorThGetRsp rsp, Task task) {
        // The get and set bit-error threshold methods share the name queryBitErrorTh and are told
        // apart by their parameter types.
        new QueryBitErrorThTask().execute(req, rsp, task);
    }

    // 设置网元误码门限值
    @TaskDes(taskmgrID = 5, cmdCode = 2100241)
    public void queryBitErrorTh(AsnBitErrorThSetReq req, AsnBrdAndPortAttrSetRetSeqOf rsp, Task task) {
        // The set form answers with AsnBrdAndPortAttrSetRetSeqOf rather than a dedicated threshold
        // response type.
        new SetBitErrorThTask().execute(req, rsp, task);
    }

    // 批量获取OTN路径信息
    @TaskDes(taskmgrID = 5, cmdCode = 2107049)
    public void queryPathName(AsnNEListReq req, AsnGetAllPathNameRsp rsp, Task task) {
        // The path handler takes the command code in its constructor; 2107049 matches the
        // annotation above.
        new TEGetOtnPathTask(2107049).execute(req, rsp, task);
    }

    // 批量获取误码测试对象
    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_BATCH_GET_BITTEST)
    public void GetBitTestObjects(AsnBatchQueryBitTestReq req, AsnBatchQueryBitTestRsp rsp, Task task) {
        // Fetches PRBS test objects. It uses the same request and response types as
        // QueryBitTestObjects but a different handler and command code.
        new TEGetPRBSObjectsTask().execute(req, rsp, task);
    }

    /**
     * Function do PRBS Test Operation Function on end points
     * @param req
     *            request asn bean
     * @param rsp
     *            response asn bean
     * @param task
     *            task bean
     */
    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_BATCH_DO_BITTEST)
    public void DoBitTestObjects(AsnDoPRBSTestReq req, AsnDoPRBSTestRsp rsp, Task task) {
        // Runs the PRBS test action through its own request and response beans under
        // TECMDCODE_BATCH_DO_BITTEST.
        new TEDoPRBSActionTask().execute(req, rsp, task);
    }

    /**
     * Function Query PRBS Test Date
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_BATCH_QUERY_BITTEST)
    public void QueryBitTestObjects(AsnBatchQueryBitTestReq req, AsnBatchQueryBitTestRsp rsp, Task task) {
        // Query counterpart of GetBitTestObjects, bound to TECMDCODE_BATCH_QUERY_BITTEST.
        new TEQueryPRBSObjectsTask().execute(req, rsp, task);
    }
}
