/*
 * Routes OTN network-element commands to their handlers. Each public method's @TaskDes annotation
 * pairs it with task manager ID 3 and a command code. Most methods build a new handler with that
 * same code and call execute(req, rsp, task), which fills the response object in place. Some
 * handlers instead use handleRequest(req, rsp, x), where x is null or the task's task manager. A
 * few methods write a fixed result into the response without calling a handler. The class holds no
 * shared state except a logger; no handler instance is kept between calls.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetTpFaultStatusReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetTpFaultStatusRsp;
import com.huawei.network.qasn.asnomp.QAsnCreateManualOMPReq;
import com.huawei.network.qasn.asnotnpg.QAsnCreateOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetODUKSPRingReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetODUKSPRingRsp;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGParaAndStateReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;
import com.huawei.network.qasn.asnotnpg.QAsnSetOTNPGActionReq;
import com.huawei.network.qasn.asnotnpg.QAsnSetOTNPGParaReq;
import com.huawei.network.qasn.asnotnpg.QAsnStartOTNPGProtocalReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnSetNECPInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnActivateOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnChangeOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnChangeOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOXCsReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOXCsRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnDeleteOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnDeleteOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetBoardOXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetBoardOXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetBoardsOXCRuleReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetBoardsOXCRuleRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNFixedXCPortGroupReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNFixedXCPortGroupRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNShelfXCLimitReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNShelfXCLimitRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNUnavailableXCSlotLimitReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNUnavailableXCSlotLimitRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCBackPlaneLimitReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCBackPlaneLimitRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCByCPIndexListReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCLevelLimitReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCLevelLimitRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRelationPortReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRelationPortRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnLockWDMXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnLockWDMXCRsp;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGInfosRsp;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnGetEPGSwitchDataRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDccRateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDccRateRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnModifyDccRateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnModifyDccRateRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNServiceTypeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNServiceTypeRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPsUseStateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPsUseStateRsp;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnNESrvSyncReq;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnNESrvSyncRsp;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnTSDNSyncLockResReq;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnTSDNSyncLockResRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.e2e.task.dccmgr.TEGetDCCRateConfHandler;
import com.huawei.nglct.nemgr.e2e.task.dccmgr.TESetDCCRateConfHandler;
import com.huawei.nglct.nemgr.e2e.task.servicetype.TEGetOTNServiceRangeHandler;
import com.huawei.nglct.nemgr.e2e.task.tsdn.TESetOSPFHandler;
import com.huawei.nglct.nemgr.e2e.task.tsdn.TESetPCEPAuthHandler;
import com.huawei.nglct.nemgr.e2e.task.tsdn.TESetTSDNEnableHandler;
import com.huawei.nglct.nemgr.e2e.task.wdmservicetype.TESetWDMServiceTypeHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEActiveExcServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEActiveNBIExcServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEChangeExcServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TECreateExcNBIServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TECreateExcServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEDelExcServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEGetExcByCPServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEGetExcServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEI2GetExcServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEOTNXCLockServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exclimit.TEGetOTNXcLevelLimitServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exclimit.TEOTNShelfXCLimitServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exclimit.TEOTNUnavailableXCSlotLimitServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exclimit.TEOTNXCRelationPortServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.exclimit.TEOTNXcSlotLimitServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.otnserv.TEQueryTpFaultServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TECreateMNPGHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TECreateOTNPGServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TEDelMNPGHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TEDeleteOTNPGServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TEGetEPGHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TEMNPGProtocalServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TEOTNPGActionServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TEOTNPGParaServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TEPGParaAndStateServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TEPGServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TEQueryBoard1p1PGServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.pg.TESetBoard1p1SwitchHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEGetOTNTTPUseStateForNBIServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEGetOTNTTPUseStateServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEGetOTNTTPWithoutUserStateServiceHandler;
import com.huawei.nglct.nemgr.otn.handler.tsdn.TEGetTSDNEnableNesTask;
import com.huawei.nglct.nemgr.otn.handler.tsdn.TETsdnDataLockTask;
import com.huawei.nglct.nemgr.otn.handler.tsdn.TETsdnDataSyncTask;
import com.huawei.trans.asn.ne.AsnGetTSDNNeReq;
import com.huawei.trans.asn.ne.AsnGetTSDNNeRsp;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OTN业务root
 * 
 */
public class TEOtnServiceTask {

    /**
     * Instance logger used only by activeOTNXc; the service-range methods log through the E2E
     * logger instead.
     */
    private final Logger logger = LoggerFactory.getLogger(TEOtnServiceTask.class);

    /**
     * 查询DCC资源命令
     */
    private static final int QCmd_GetDCCRateConfInfo = 11546101;

    /**
     * 利旧DCC资源命令
     */
    private static final int QCmd_SetDCCRateConfInfo = 11546102;

    
	/**
     * OTN服务类型查询命令root 
     */
    private static final int QCmd_GetServiceRange = 11536330;
    
	/**
     * OTN服务类型查询命令root 
     */
    private static final int QCmd_GetServiceRange_Vrp = 11538994;
    
    /**
     * 按端口路径查询OTN连接命令
     */
    private static final int QCMD_GETOTNXC_BY_PORT_PATH = 11546178;

    /**
     * OTN服务类型修改命令root 
     */
    private static final int QCmd_SetService = 11536336;

    /**
     * 创建保护组命令root
     */
    private static final int QCMD_CreateOTNPG = 11537805;

    /**
     * 删除保护组命令root
     */
    private static final int QCMD_DeleteOTNPG = 11537806;

    /**
     * 获取线板1+1保护组命令root
     */
    private static final int QCMD_GetBD1P1PG = 11536871;
    
    /**
     * 查询子卡上父子卡间1+1保护组信息命令root
     */
    private static final int QCMD_QueryBD1P1PG = 11536872;

    
    /**
     * 父子卡间倒换命令root
     */
    private static final int QCMD_SwitchBD1P1PG = 11537927;

    /**
     * 查询TP故障命令
     */
    private static final int QCMD_QueryTpFaultStatus = 2621897;

    /**
     * 创建保护环命令root
     */
    private static final int QCMD_CreateMNPG = 11538389;

    /**
     * 删除保护环命令root
     */
    private static final int QCMD_DelMNPG = 11538390;

    /**
     * 开启手动倒换保护命令root
     */
    private static final int QCMD_StartMNPGProtocal = 2621506;

    /**
     * 关闭手动倒换保护命令root
     */
    private static final int QCMD_StopMNPGProtocal = 2621507;
    
    /**
     * OTN连接创建命令NBI root
     */
    private static final int TE_Q_CMD_CREATOTNXC_NBI = 11545629;
    
    /**
     * OTN连接激活命令NBI root
     */
    private static final int QCMD_ACTIVEOTNXC_NBI = 11545630;

    /**
     * tsdn数据同步命令
     */
    private static final int QCMD_SYNC_TSDN_SRV_INFO = 11545692;

    /**
     * 查询tsdn分发的命令
     */
    private static final int QCMD_TSDNINIT_INFORMNE_UPLOAD = 11538358;

    /**
     * 手动OMP创建命令
     */
    private static final int TE_Q_CMD_CREATEMANUALOMP = 2621905;

    /**
     * 通过端口查询实际所在的ODUk交叉根命令
     */
    public static final int TNQCMD_OTN_GETXCBYCP = 11536752;
    
    /**
     * 修改tsdn特性开关命令字
     */
    private static final int QCMD_SET_TSDN_ENABLE = 11599801;
    
    /**
     * 设置tcp认证
     */
    private static final int QCMD_SET_PCEP_TCP_AUTHINFO = 11599803;
    
    /**
     * 设置OSPF接口
     */
    private static final int QCMD_SET_OSPF = 11599805;
     
    /**
     * 创建OTN连接
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621509)
    public void createOTNXc(QAsnCreateOTNXCReq req, QAsnCreateOTNXCRsp rsp, Task task) {
        // The number given to the handler repeats the annotation's cmdCode literal, so change both
        // together. The Result that execute returns is not kept; anything the caller sees must
        // already be in rsp.
        new TECreateExcServiceHandler(2621509).execute(req, rsp, task);
    }

    /**
     * 线板1+1保护组查询
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_GetBD1P1PG)
    public void getBoard1p1PG(QAsnGetEPGInfosReq req, QAsnGetEPGInfosRsp rsp, Task task) {
        // Builds the handler from the same constant as the annotation, so the handler and the
        // registration cannot drift apart as they could with a repeated literal.
        new TEGetEPGHandler(QCMD_GetBD1P1PG).execute(req, rsp, task);
    }
    
    /**
     * 查询子卡上父子卡间1+1保护组信息
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_QueryBD1P1PG)
    public void queryBoard1p1PG(QAsnGetEPGSwitchDataReq req, QAsnGetEPGSwitchDataRsp rsp, Task task) {
        // Request and response are the EPG switch-data pair, not the EPG-info pair used by
        // getBoard1p1PG.
        new TEQueryBoard1p1PGServiceHandler(QCMD_QueryBD1P1PG).execute(req, rsp, task);
    }
    
    /**
     * 父子卡间倒换
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_SwitchBD1P1PG)
    public void switchBoard1p1PG(QAsnSetOTNPGActionReq req, QAsnErrInfoReturn rsp, Task task) {
        // Reuses the generic PG action request and returns only an error-info object. No
        // protection-group type check is made here, unlike setOTNDPSPGAction.
        new TESetBoard1p1SwitchHandler(QCMD_SwitchBD1P1PG).execute(req, rsp, task);
    }

    /**
     * OTN连接修改
     * 
     * @param req QAsnChangeOTNXCReq
     * @param rsp QAsnChangeOTNXCRsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2622154)
    public void changeOTNXc(QAsnChangeOTNXCReq req, QAsnChangeOTNXCRsp rsp, Task task) {
        // Change uses its own request and response pair, not the create types, and passes the
        // annotation's code literal to the handler.
        new TEChangeExcServiceHandler(2622154).execute(req, rsp, task);
    }

    /**
     * OTN连接激活
     * 
     * @param req QAsnCreateOTNXCReq
     * @param rsp QAsnActivateOTNXCRsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621512)
    public void activeOTNXc(QAsnCreateOTNXCReq req, QAsnActivateOTNXCRsp rsp, Task task) {
        // Logs the request class name and an ASN text dump, cut to the configured truncate size,
        // before any handler work, so the logged input is the unmodified request.
        logger.info("{} = {}", req.getClass().getName(), AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // Takes a create request but fills an activation response; the handler decides what
        // activation means for those fields.
        new TEActiveExcServiceHandler(2621512).execute(req, rsp, task);
        // Runs after execute, so the dump shows the response as the handler left it, with the same
        // truncate size as the request log.
        logger.info("{} = {}", rsp.getClass().getName(), AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
    }

    /**
     * OTN连接删除
     * 
     * @param req QAsnDeleteOTNXCReq
     * @param rsp QAsnDeleteOTNXCRsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621510)
    public void delOTNXc(QAsnDeleteOTNXCReq req, QAsnDeleteOTNXCRsp rsp, Task task) {
        // Delete has its own request and response pair; the returned Result is dropped, so
        // failures reach the caller only through rsp.
        new TEDelExcServiceHandler(2621510).execute(req, rsp, task);
    }

    /**
     * 查询OTN连接信息
     * 
     * @param req QAsnGetOTNXCReq
     * @param rsp QAsnGetOTNXCRsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621508)
    public void getOTNXc(QAsnGetOTNXCReq req, QAsnGetOTNXCRsp rsp, Task task) {
        // Unlike most methods here, keeps the handler's Result so a failure can be copied into the
        // response below.
        Result<?> ret = new TEGetExcServiceHandler(2621508).execute(req, rsp, task);
        // On success nothing is overwritten, so whatever the handler wrote to rsp.errorInfo
        // stands.
        if (ret.isFailed()) {
            // Copies the handler's error code into the response. For example, a failed Result
            // carrying code E leaves rsp.errorInfo.result equal to E, even if the handler never
            // set it. rsp.errorInfo must be non-null here, or a NullPointerException follows.
            rsp.errorInfo.result = ret.getErrcode();
        }
    }

    /**
     * 查询WDM波长的OTN连接
     * 
     * @param req QAsnGetOTNXCReq
     * @param rsp QAsnGetOTNXCRsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_GETOTNXC_BY_PORT_PATH)
    public void getOTNWDMXc(QAsnGetOTNXCReq req, QAsnGetOTNXCRsp rsp, Task task) {
        // Same request and response types and the same failure copy as getOTNXc, but with a
        // different handler class and the port-path command code.
        Result<?> ret = new TEI2GetExcServiceHandler(QCMD_GETOTNXC_BY_PORT_PATH).execute(req, rsp, task);
        if (ret.isFailed()) {
            rsp.errorInfo.result = ret.getErrcode();
        }
    }

    /**
     * 查询OTN连接信息
     * 
     * @param req QAsnGetOTNXCByCPIndexListReq
     * @param rsp QAsnGetOTNXCRsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = TNQCMD_OTN_GETXCBYCP)
    public void getOTNXCByCP(QAsnGetOTNXCByCPIndexListReq req, QAsnGetOTNXCRsp rsp, Task task) {
        // Takes a CP index list request yet fills the ordinary OTN XC response, copying the error
        // code on failure just as getOTNXc does.
        Result<?> ret = new TEGetExcByCPServiceHandler(TNQCMD_OTN_GETXCBYCP).execute(req, rsp, task);
        if (ret.isFailed()) {
            rsp.errorInfo.result = ret.getErrcode();
        }
    }

    /**
     * 查询OTN连接保护组信息
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621502)
    public void getOTNPG(QAsnGetOTNPGReq req, QAsnGetOTNPGRsp rsp, Task task) {
        // Fills the PG response in place; the returned Result is not checked, so there is no
        // error-code copy as in the XC queries.
        new TEPGServiceHandler(2621502).execute(req, rsp, task);
    }

    // 创建手动保护环
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_CreateMNPG)
    public void createMNPG(QAsnCreateOTNPGReq req, QAsnGetOTNPGRsp rsp, Task task) {
        // Creating a manual ring reuses the PG create request and PG response types; only the
        // handler class and command code set it apart from onCreateOTNPG.
        new TECreateMNPGHandler(QCMD_CreateMNPG).execute(req, rsp, task);
    }

    // 删除手动保护环
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_DelMNPG)
    public void delMNPG(QAsnCreateOTNPGReq req, QAsnGetOTNPGRsp rsp, Task task) {
        // Deleting a ring uses the same create request type as createMNPG; the handler class and
        // code alone select deletion.
        new TEDelMNPGHandler(QCMD_DelMNPG).execute(req, rsp, task);
    }

    /**
     * 查询保护组参数和状态
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621503)
    public void getOTNPGParaAndState(QAsnGetOTNPGParaAndStateReq req, QAsnGetOTNPGRsp rsp, Task task) {
        // Shares QAsnGetOTNPGRsp with getOTNPG, so both fill the same response layout from
        // different request types.
        new TEPGParaAndStateServiceHandler(2621503).execute(req, rsp, task);
    }

    /**
     * 查询槽道限制
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621532)
    public void getOTNXcSlotLimit(QAsnGetOTNXCBackPlaneLimitReq req, QAsnGetOTNXCBackPlaneLimitRsp rsp, Task task) {
        // Takes the backplane-limit request and response types, with the annotation's literal code
        // repeated in the constructor.
        new TEOTNXcSlotLimitServiceHandler(2621532).execute(req, rsp, task);
    }

    /**
     * 查询交叉能力限制
     */
    @TaskDes(taskmgrID = 3, cmdCode = 11536541)
    public void getOTNShelfXCLimit(QAsnGetOTNShelfXCLimitReq req, QAsnGetOTNShelfXCLimitRsp rsp, Task task) {
        // Shelf cross-connect limit query; the literal 11536541 appears twice and must be changed
        // in both places.
        new TEOTNShelfXCLimitServiceHandler(11536541).execute(req, rsp, task);
    }

    /**
     * 查询禁止交叉槽位限制
     */
    @TaskDes(taskmgrID = 3, cmdCode = 11536543)
    public void getOTNUnavailableXCSlotLimit(QAsnGetOTNUnavailableXCSlotLimitReq req,
        QAsnGetOTNUnavailableXCSlotLimitRsp rsp, Task task) {
        // The constructor code matches the annotation literal; the call is only wrapped across two
        // lines.
        new TEOTNUnavailableXCSlotLimitServiceHandler(11536543).execute(req, rsp,
            task);
    }

    /**
     * 查询交叉关联端口
     */
    @TaskDes(taskmgrID = 3, cmdCode = 11536540)
    public void getOTNXCRelationPort(QAsnGetOTNXCRelationPortReq req, QAsnGetOTNXCRelationPortRsp rsp, Task task) {
        // Relation-port query with the code repeated from the annotation.
        new TEOTNXCRelationPortServiceHandler(11536540).execute(req, rsp, task);
    }

    /**
     * 设置波道锁定解锁
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2622159)
    public void setOTNXCLock(QAsnLockWDMXCReq req, QAsnLockWDMXCRsp rsp, Task task) {
        // Lock and unlock go through one request type, so the handler reads the direction from
        // req.
        new TEOTNXCLockServiceHandler(2622159).execute(req, rsp, task);
    }

    /**
     * 设置保护组参数
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621504)
    public void setOTNPGPara(QAsnSetOTNPGParaReq req, QAsnErrInfoReturn rsp, Task task) {
        // Parameter changes report back only through the error-info return object.
        new TEOTNPGParaServiceHandler(2621504).execute(req, rsp, task);
    }

    /**
     * 保护组倒换操作
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621505)
    public void setOTNPGAction(QAsnSetOTNPGActionReq req, QAsnErrInfoReturn rsp, Task task) {
        // Always uses the generic PG action handler with code 2621505, whatever the
        // protection-group type.
        new TEOTNPGActionServiceHandler(2621505).execute(req, rsp, task);
    }

    /**
     * 保护组倒换操作，pgType为2时按父子卡间1+1倒换处理
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_SwitchBD1P1PG)
    public void setOTNDPSPGAction(QAsnSetOTNPGActionReq req, QAsnErrInfoReturn rsp, Task task) {
        // req.otnPG must be non-null. A pgType of 2 selects the parent/child board 1+1 switch
        // handler; any other value falls through to the generic action handler.
        if (2 == req.otnPG.pgType) {
            // For example, with pgType 2 this goes to the same handler class and code that
            // switchBoard1p1PG uses.
            new TESetBoard1p1SwitchHandler(QCMD_SwitchBD1P1PG).execute(req, rsp, task);
        } else {
            // For example, with pgType 1 this goes to the generic action handler, but with
            // QCMD_SwitchBD1P1PG instead of the 2621505 used by setOTNPGAction.
            new TEOTNPGActionServiceHandler(QCMD_SwitchBD1P1PG).execute(req, rsp, task);
        }
    }

    /**
     * 查询TTP使用状态
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621798)
    public void getOTNTTPUseState(QAsnGetOTNTTPsUseStateReq req, QAsnGetOTNTTPsUseStateRsp rsp, Task task) {
        // One of three TTP use-state methods sharing request and response types; the handler class
        // and code select the behaviour.
        new TEGetOTNTTPUseStateServiceHandler(2621798).execute(req, rsp, task);
    }

    /**
     * NBI查询TTP使用状态
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2179127)
    public void getOTNTTPUseStateForNBI(QAsnGetOTNTTPsUseStateReq req, QAsnGetOTNTTPsUseStateRsp rsp, Task task) {
        // NBI variant: same types as getOTNTTPUseState, with its own handler class and code.
        new TEGetOTNTTPUseStateForNBIServiceHandler(2179127).execute(req, rsp, task);
    }

    /**
     * 查询不带使用状态的TTP
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2622113)
    public void getOTNTTPWithoutUseState(QAsnGetOTNTTPsUseStateReq req, QAsnGetOTNTTPsUseStateRsp rsp, Task task) {
        // Third variant on the same types; the handler class name states that use state is left
        // out.
        new TEGetOTNTTPWithoutUserStateServiceHandler(2622113).execute(req, rsp, task);
    }

    /**
     * 查询波道层级限制
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621533)
    public void getOTNXcLevelLimit(QAsnGetOTNXCLevelLimitReq req, QAsnGetOTNXCLevelLimitRsp rsp, Task task) {
        // This overload takes level-limit types; the other getOTNXcLevelLimit is told apart only
        // by its parameter types.
        new TEGetOTNXcLevelLimitServiceHandler(2621533).execute(req, rsp, task);
    }

    /**
     * 查询约束关系
     */
    @TaskDes(taskmgrID = 3, cmdCode = 11536160)
    public void getOTNXcLevelLimit(QAsnGetOTNFixedXCPortGroupReq req, QAsnGetOTNFixedXCPortGroupRsp rsp, Task task) {
        // Answers directly with no handler call, and req is not read; any fixed port-group request
        // gets this same reply.
        rsp.result.isSuccess = true;
        // Sets an explicit retCode of 0 next to isSuccess, on the result object rather than an
        // errorInfo field.
        rsp.result.retCode = new Integer(0);
    }

    /**
     * OXC规则获取
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621551)
    public void getOXCRule(QAsnGetBoardsOXCRuleReq req, QAsnGetBoardsOXCRuleRsp rsp, Task task) {
        // Writes result 0 into errorInfo and returns; no rule data is added to the response.
        rsp.errorInfo.result = new Integer(0);
    }

    /**
     * OXC创建
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621552)
    public void getCreateOXCs(QAsnCreateOXCsReq req, QAsnCreateOXCsRsp rsp, Task task) {
        // Writes result 0 into errorInfo without any handler call; nothing from req is used.
        rsp.errorInfo.result = new Integer(0);
    }

    /**
     * 波长交叉查询OXC board
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2752737)
    public void getBoardOXC(QAsnGetBoardOXCReq req, QAsnGetBoardOXCRsp rsp, Task task) {
        // This response type has its result field under rsp.result, not rsp.errorInfo, and it is
        // set to 0 directly.
        rsp.result.result = 0;
    }

    /**
     * ODUK组织子环查询
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621557)
    public void getODUKSPRing(QAsnGetODUKSPRingReq req, QAsnGetODUKSPRingRsp rsp, Task task) {
        // Sets errorInfo.result to 0 directly; no ring data is filled.
        rsp.errorInfo.result = 0;
    }

    /**
     * OTN 设置服务类型
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCmd_SetService)
    public void onSetOTNServiceType(QAsnSetOTNServiceTypeReq req, QAsnSetOTNServiceTypeRsp rsp, Task task) {
        // Uses the handleRequest style and passes null as the third argument, so the task is not
        // forwarded to the handler.
        new TESetWDMServiceTypeHandler().handleRequest(req, rsp, null);
    }

    /**
     * OTN 查询服务类型范围
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCmd_GetServiceRange)
    public void getServiceRange(QAsnGetOTNServiceRangeReq req, QAsnGetOTNServiceRangeRsp rsp, Task task) {
    	// Logs the request's ASN.1 text through the E2E logger before handling.
    	TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));
    	// The no-argument handler is the non-VRP variant; it also gets null in place of a task
    	// manager.
    	new TEGetOTNServiceRangeHandler().handleRequest(req, rsp, null);
        // Logged after handleRequest, so the output shows the filled response.
        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rsp));
    }

    /**
     * OTN 查询服务类型范围（VRP）
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCmd_GetServiceRange_Vrp)
    public void getServiceRange_Vrp(QAsnGetOTNServiceRangeReq req, QAsnGetOTNServiceRangeRsp rsp, Task task) {
        // Same logging sequence as getServiceRange: request, handling, then response.
        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));
        // The only difference from getServiceRange is the true constructor argument; both share
        // request and response types.
        new TEGetOTNServiceRangeHandler(true).handleRequest(req, rsp, null);
        // Logs the response after the VRP handler has filled it.
        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rsp));
    }

    /**
     * 创建OTN保护组
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_CreateOTNPG)
    public void onCreateOTNPG(QAsnCreateOTNPGReq req, QAsnGetOTNPGRsp rsp, Task task) {
        // Create and delete of OTN PGs share request and response types; only the handler class
        // and constant tell them apart.
        new TECreateOTNPGServiceHandler(QCMD_CreateOTNPG).execute(req, rsp, task);
    }

    /**
     * 删除OTN保护组
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_DeleteOTNPG)
    public void onDeleteOTNPG(QAsnCreateOTNPGReq req, QAsnGetOTNPGRsp rsp, Task task) {
        // Takes the create request type, so the handler reads the group to delete from the create
        // fields.
        new TEDeleteOTNPGServiceHandler(QCMD_DeleteOTNPG).execute(req, rsp, task);
    }

    /***
     * 查询TP故障状态
     * @param req QAsnGetTpFaultStatusReq
     * @param rsp QAsnGetTpFaultStatusRsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_QueryTpFaultStatus)
    public void getTpFaultStatus(QAsnGetTpFaultStatusReq req, QAsnGetTpFaultStatusRsp rsp, Task task) {
        // Fault-status query whose request and response come from the alarm interface package
        // rather than the OTN packages.
        new TEQueryTpFaultServiceHandler(QCMD_QueryTpFaultStatus).execute(req, rsp, task);
    }

    /**
     * 保护环设置手动倒换
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_StartMNPGProtocal)
    public void startMNPGProtocal(QAsnStartOTNPGProtocalReq req, QAsnErrInfoReturn rsp, Task task) {
        // Start and stop build the same handler class; the command code passed in is the only
        // thing that differs between them.
        new TEMNPGProtocalServiceHandler(QCMD_StartMNPGProtocal).execute(req, rsp, task);
    }

    /**
     * 保护环解除手动倒换
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_StopMNPGProtocal)
    public void stopMNPGProtocal(QAsnStartOTNPGProtocalReq req, QAsnErrInfoReturn rsp, Task task) {
        // Same handler as startMNPGProtocal; QCMD_StopMNPGProtocal makes the handler take the stop
        // path.
        new TEMNPGProtocalServiceHandler(QCMD_StopMNPGProtocal).execute(req, rsp, task);
    }

    /**
     * NBI创建OTN连接
     * 
     * @param req QAsnCreateOTNXCReq
     * @param rsp QAsnGetOTNXCRsp
     * @param task task
     */
    @TaskDes(taskmgrID = 3, cmdCode = TE_Q_CMD_CREATOTNXC_NBI)
    public void createOTNXc_NBI(QAsnCreateOTNXCReq req, QAsnGetOTNXCRsp rsp, Task task) {
        // The NBI create fills a get-XC response rather than QAsnCreateOTNXCRsp, so callers get
        // the connection data back in query form.
        new TECreateExcNBIServiceHandler(TE_Q_CMD_CREATOTNXC_NBI).execute(req, rsp, task);
    }

    /**
     * NBI activation: create request in, get-XC response out, with its own handler class and code.
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_ACTIVEOTNXC_NBI)
    public void activeOTNXc_NBI(QAsnCreateOTNXCReq req, QAsnGetOTNXCRsp rsp, Task task) {
        new TEActiveNBIExcServiceHandler(QCMD_ACTIVEOTNXC_NBI).execute(req, rsp, task);
    }
    
    /**
     * TSDN service data sync, dispatched to a task-style handler constructed with the command
     * code.
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_SYNC_TSDN_SRV_INFO)
    public void tsdnDataSync(QAsnNESrvSyncReq req, QAsnNESrvSyncRsp rsp, Task task) {
        new TETsdnDataSyncTask(QCMD_SYNC_TSDN_SRV_INFO).execute(req, rsp, task);
    }
    
    /**
     * Request and response types come from a separate ASN package rather than the qasn packages
     * used by the other methods.
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_TSDNINIT_INFORMNE_UPLOAD)
    public void getOpenTsdnNe(AsnGetTSDNNeReq req, AsnGetTSDNNeRsp rsp, Task task) {
        new TEGetTSDNEnableNesTask(QCMD_TSDNINIT_INFORMNE_UPLOAD).execute(req, rsp, task);
    }

    /**
     * The code 11545802 is a literal repeated in the constructor below, with no named constant, so
     * both must be changed together.
     */
    @TaskDes(taskmgrID = 3, cmdCode = 11545802)
    public void tsdnDataLock(QAsnTSDNSyncLockResReq req, QAsnTSDNSyncLockResRsp rsp, Task task) {
        new TETsdnDataLockTask(11545802).execute(req, rsp, task);
    }

    /**
     * No handler is built; the response is filled in the method body.
     */
    @TaskDes(taskmgrID = 3, cmdCode = TE_Q_CMD_CREATEMANUALOMP)
    public void createManualOMP(QAsnCreateManualOMPReq req, QAsnSingleReturn rsp, Task task) {
        // 该命令未实现，直接返回失败及错误码
        rsp.isSuccess = false;
        // The caller always sees isSuccess false with this fixed code, whatever is in req.
        rsp.retCode = new Integer(1090601098);
    }

    /**
     * 修改tsdn特性开关
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_SET_TSDN_ENABLE)
    public int onSetTSDNEnable(QAsnSetNEInfoReq req, QAsnErrInfoReturn rsp, Task tm) {
        // Unlike the void methods, returns the handler's int result to the invoker. tm must be
        // non-null because its task manager is passed on.
        return new TESetTSDNEnableHandler().handleRequest(req, rsp, tm.getTaskMgr());
    }

    /**
     * 设置tcp认证
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_SET_PCEP_TCP_AUTHINFO)
    public int onSetPCEPAuth(QAsnSetNECPInfoReq req, QAsnErrInfoReturn rsp, Task tm) {
        // Same pattern as onSetTSDNEnable: the task manager is passed through and the handler's
        // int is returned.
        return new TESetPCEPAuthHandler().handleRequest(req, rsp, tm.getTaskMgr());
    }

    /**
     * 设置OSPF接口
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_SET_OSPF)
    public int onSetOSPF(QAsnSetNEInfoReq req, QAsnErrInfoReturn rsp, Task tm) {
        // Takes the same request type as onSetTSDNEnable; the handler class alone decides that
        // OSPF settings are applied.
        return new TESetOSPFHandler().handleRequest(req, rsp, tm.getTaskMgr());
    }

    /***
     * 查询DCC利旧资源
     * @param req QAsnGetDccRateReq
     * @param rsp QAsnGetDccRateRsp
     * @param task task
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCmd_GetDCCRateConfInfo)
    public void getDCCRateConfInfo(QAsnGetDccRateReq req, QAsnGetDccRateRsp rsp, Task task) {
        // Passes task.getTaskMgr(), so task must be non-null here, unlike the service-type methods
        // that pass null.
        new TEGetDCCRateConfHandler().handleRequest(req, rsp, task.getTaskMgr());
    }
   
    /***
     *  修改DCC利旧资源
     * @param req QAsnModifyDccRateReq
     * @param rsp QAsnModifyDccRateRsp
     * @param task
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCmd_SetDCCRateConfInfo)
    public void setDCCRateConfInfo(QAsnModifyDccRateReq req, QAsnModifyDccRateRsp rsp, Task task) {
        // Same calling style as getDCCRateConfInfo; any int the handler returns is not passed
        // back, since the method is void.
        new TESetDCCRateConfHandler().handleRequest(req, rsp, task.getTaskMgr());
    }
   
}
