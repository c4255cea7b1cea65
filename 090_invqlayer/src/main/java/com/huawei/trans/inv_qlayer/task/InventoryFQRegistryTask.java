/*
 * Routes inventory commands to per-command task objects. Each public method is tagged with
 * @TaskDes, which carries task manager ID 5 and a command code, and the fixed log text in many
 * handlers names the same code. A handler builds a fresh task object, passes it the request, the
 * response and usually the Task, and logs before and after. The class keeps no per-call state,
 * only a static logger and one error-code constant, so handlers share nothing through it. A few
 * handlers do work of their own around the delegation: doInstallMultiCPs checks the caller's
 * rights first, OnResetBoard chooses a cold or warm reset and marks the board after a cold one,
 * queryBoardManufactureTimedTask presets response fields, and the two init handlers store the user
 * ID in TaskContext before running.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.intf.plat.AsniMAPScheduleRunReq;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.asnutil.AsniMAPScheduleRunRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetNull0IfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetNull0IfRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnDelCPReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnCreateCPReq;
import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnCreateCPRsp;
import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnGetCPStaticInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnGetCPStaticInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnSetNEMDSPlanningStateReq;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnSetNEMDSPlanningStateRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCheckNEDataReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCheckNEDataRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelV8NeCircuitPackReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelV8NeCircuitPackRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCircuitPackInfoRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetDefaultCPsForCfgWizardReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetDefaultCPsForCfgWizardRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInitNEDataReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInitNEDataRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInitNMNEDataReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInitNMNEDataRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInstallAllCPsReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInstallAllCPsRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeLogicCPsForCfgWizardReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeLogicCPsForCfgWizardRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNePhysicCPsForCfgWizardReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNePhysicCPsForCfgWizardRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnSetCPRemarkReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnSetCPRemarkRsp;
import com.huawei.trans.asn.base.data.configuration.ASNGetNESlotInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnGetNeSlotInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.asn.base.module.config.AsnGetBDVerReq;
import com.huawei.trans.asn.base.module.config.AsnGetBDVerRsp;
import com.huawei.trans.asn.config.boardreset.AsnResetBoardReq;
import com.huawei.trans.asn.config.boardreset.AsnResetBoardRsp;
import com.huawei.trans.asn.config.boardreset.AsnResetSubBoardReq;
import com.huawei.trans.asn.config.configwizard.AsnReadLastDBCHGInfoReq;
import com.huawei.trans.asn.necomm.nm.wdm.commonfunc.AsnGetBoardTypeReq;
import com.huawei.trans.asn.necomm.nm.wdm.commonfunc.AsnGetBoardTypeRsp;
import com.huawei.trans.asn.topo.chassisview.AsnAddSubracksReq;
import com.huawei.trans.asn.topo.chassisview.AsnAddSubracksRsp;
import com.huawei.trans.asn.topo.chassisview.AsnGetAvailableSubrackIDReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetAvailableSubrackIDRsp;
import com.huawei.trans.asn.topo.chassisview.AsnGetBoardTipInfoReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetBoardTipInfoRsp;
import com.huawei.trans.asn.topo.chassisview.AsnGetNeCPRemarkReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetNeCPRemarkRsp;
import com.huawei.trans.asn.topo.chassisview.AsnGetNeSubrackListReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetNeSubrackListRsp;
import com.huawei.trans.asn.topo.chassisview.AsnGetSubrackDefaultCPsReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetSubrackDefaultCPsRsp;
import com.huawei.trans.asn.topo.chassisview.AsnGetSubracksStateReq;
import com.huawei.trans.asn.topo.chassisview.AsnQueryLogicSubrackReq;
import com.huawei.trans.asn.topo.chassisview.AsnQueryLogicSubrackRsp;
import com.huawei.trans.asn.topo.chassisview.AsnQueryPhySubrackReq;
import com.huawei.trans.asn.topo.chassisview.AsnQueryPhySubrackRsp;
import com.huawei.trans.asn.topo.chassisview.AsnSetSubrackNameReq;
import com.huawei.trans.asn.topo.chassisview.AsnSetSubrackNameRsp;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource.AsnGetCpMenuReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource.AsnGetCpMenuRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNEListReq;
import com.huawei.trans.fasn.asn_datamanage.ems_nedatasync.AsnGetNeedSyncNERsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNullReq;
import com.huawei.trans.inv_qlayer.handler.QryVRPNENeedSyncHandler;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.inv_qlayer.task.board.TECreateBoardQTask;
import com.huawei.trans.inv_qlayer.task.board.TEDeleteBoardQTask;
import com.huawei.trans.inv_qlayer.task.board.TEGetAllCardCfgInfoQTask;
import com.huawei.trans.inv_qlayer.task.board.TEGetCPStaticInfoQTask;
import com.huawei.trans.inv_qlayer.task.mds.TESetMDSPlanningStateQTask;
import com.huawei.trans.inv_qlayer.task.slot.GetNESlotInfoTask;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InventoryFQRegistryTask {
    private static Logger logger = LoggerFactory.getLogger(InventoryFQRegistryTask.class);
    /**
     * Error code that doInstallMultiCPs writes into the response's retCode, and logs, when the
     * authorization check does not grant access; this class only passes the value through.
     */
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;

    /**
     * Unlike handlers that log a fixed line, this one logs the full content of the request before
     * the task and of the response after it.
     */
    @TaskDes(taskmgrID = 5,  cmdCode = 2172149)
    public void getNESubrackList(AsnGetNeSubrackListReq req, AsnGetNeSubrackListRsp rsp, Task task) {
        // The request is logged with AsnUtil's request truncate size and the response with its
        // general print size, so long ASN structures are cut short in the log. The response line
        // runs after execute, so it shows what the task filled in.
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        GetNeSubrackListTask queryTask = new GetNeSubrackListTask();
        queryTask.execute(req, rsp, task);
        
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    @TaskDes(taskmgrID = 5, cmdCode = 2172328)
    public void getSubrackDefaultCPs(AsnGetSubrackDefaultCPsReq req, AsnGetSubrackDefaultCPsRsp rsp, Task task) {
        logger.info("recive AsnGetSubrackDefaultCPsReq request,the cmdcode is 2172328");
        // 执行请求
        GetSubrackDefaultCPsTask queryTask = new GetSubrackDefaultCPsTask();
        // The task fills the response; this method adds only the two fixed log lines around it.
        queryTask.execute(req, rsp, task);
        logger.info("end of the request of AsnGetSubrackDefaultCPsReq");
    }


    /**
     * 删除单板<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2109570)
    public void OnDelBoard(AsnDelV8NeCircuitPackReq req, AsnDelV8NeCircuitPackRsp rsp, Task task) {
        logger.info("recive AsnDelV8NeCircuitPackReq request,the cmdcode is 2109570");
        // A new task object is made for every call, so nothing from one delete request carries
        // over to the next.
        DelV8NeCircuitPackTask queryTask = new DelV8NeCircuitPackTask();
        queryTask.execute(req, rsp, task);
        logger.info("end of the request of AsnDelV8NeCircuitPackRsp");
    }


    @TaskDes(taskmgrID = 5, cmdCode = 2109779)
    public void getCPState(AsnQueryNeCPStateReq req, AsnQueryNeCPStateRsp rsp, Task task) {
        logger.info("recive AsnQueryNeCPStateReq request,the cmdcode is 2109779");
        // Request and response are logged at debug rather than info here, so they show up only
        // when debug logging is on for this logger.
        logger.debug(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        QueryNeCPStateTask queryTask = new QueryNeCPStateTask();
        // Unlike most handlers, the Task is not passed on: QueryNeCPStateTask gets only the
        // request and the response.
        queryTask.execute(req, rsp);
        logger.debug(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));

    }


    /**
     * 查询子板信息<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2105357)
    public void OnGetDynBoard(AsnNEListReq req, Task task) {
        logger.info("recive AsnNEListReq request,the cmdcode is 2105357");
        GetDynBoardTask getTask = new GetDynBoardTask();
        // There is no response parameter, so this method gives no reply object of its own; only
        // the request and the Task go to GetDynBoardTask.getDynBoard.
        getTask.getDynBoard(req, task);
        logger.info("end of the request of AsnNEListReq");
    }


    @TaskDes(taskmgrID = 5, cmdCode = 2172156)
    public void OnQuerySubrackState(AsnGetSubracksStateReq req, Task task) {
        logger.info("recive AsnGetSubracksStateReq request,the cmdcode is 2172156");
        GetSubracksStateTask getTask = new GetSubracksStateTask();
        // Same shape as OnGetDynBoard: no response parameter, and only the request and the Task
        // reach querySubrackState.
        getTask.querySubrackState(req, task);
        logger.info("end of the request of AsnGetSubracksStateReq");
    }


    @TaskDes(taskmgrID = 5, cmdCode = 2109571)
    public void OnGetCPInfo(AsnQueryNeCPStateReq req, AsnGetCircuitPackInfoRsp rsp, Task task) {
        logger.info("recive AsnGetCircuitPackInfoReq request,the cmdcode is 2109571");
        // 执行请求
        GetCPInfoTask getCpInfoTask = new GetCPInfoTask();
        // Takes the same request type, AsnQueryNeCPStateReq, as getCPState, but answers with
        // AsnGetCircuitPackInfoRsp under its own command code and passes the Task on, which
        // getCPState does not.
        getCpInfoTask.execute(req, rsp, task);
        logger.info("end of the request of AsnGetCircuitPackInfoReq");
    }


    @TaskDes(taskmgrID = 5, cmdCode = 2257248)
    /**
     * 获取单板菜单<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    public void OnGetCPMenu(AsnGetCpMenuReq req, AsnGetCpMenuRsp rsp, Task task) {
        logger.info("recive AsnGetCpMenuReq request,the cmdcode is 2257248");
        // 执行请求
        GetCPMenuTask queryTask = new GetCPMenuTask();
        // The menu task fills the response; neither the request nor the response content is
        // logged, only the fixed start and end lines.
        queryTask.execute(req, rsp, task);

        logger.info("end of the request of AsnGetCpMenuReq");
    }


    /**
     * 获取单板提示信息<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2106037)
    public void OnGetBoardTipInfo(AsnGetBoardTipInfoReq req, AsnGetBoardTipInfoRsp rsp, Task task) {
        logger.info("recive AsnGetBoardTipInfoReq request," + "the cmdcode is 2106037");
        // 执行请求
        GetBoardTipInfoTask getBdTipInfoTask = new GetBoardTipInfoTask();
        // The tip-info task gets the request, the response and the Task; this handler logs only
        // fixed text around the call.
        getBdTipInfoTask.execute(req, rsp, task);

        logger.info("end of the request of AsnGetBoardTipInfoReq");
    }


    /**
     * 获取备注信息<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2105666)
    public void OnGetCPRemark(AsnGetNeCPRemarkReq req, AsnGetNeCPRemarkRsp rsp, Task task) {
        logger.info("recive AsnGetNeCPRemarkReq request,the cmdcode is 2105666");
        // 调用执行请求函数
        GetCPRemarkTask getBdTipInfoTask = new GetCPRemarkTask();
        // Reads the remark through GetCPRemarkTask; OnModifyCPRemark under command 2107444 is the
        // write counterpart.
        getBdTipInfoTask.execute(req, rsp, task);

        logger.info("end of the request of AsnGetNeCPRemarkReq");
    }


    /**
     * 修改备注信息<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2107444)
    public void OnModifyCPRemark(AsnSetCPRemarkReq req, AsnSetCPRemarkRsp rsp, Task task) {
        logger.info("recive AsnSetCPRemarkReq request,the cmdcode is 2107444");

        // 调用执行请求函数
        SetCPRemarkTask configTask = new SetCPRemarkTask();
        // Writes the remark through SetCPRemarkTask, with the same request, response and Task call
        // as the read side.
        configTask.execute(req, rsp, task);

        logger.info("end of the request of AsnSetCPRemarkReq");
    }


    /**
     * 同步版本信息<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2107040)
    public void OnGetBoardVersion(AsnGetBDVerReq req, AsnGetBDVerRsp rsp, Task task) {
        logger.info("recive AsnGetBDVerReq request,the cmdcode is 2107040");

        GetBoardVersionTask queryTask = new GetBoardVersionTask();
        // GetBoardVersionTask receives only the request and the response; the Task is not handed
        // on.
        queryTask.execute(req, rsp);
        logger.info("end of the request of AsnGetBDVerReq");
    }


    /**
     * 定时任务获取其他厂家单板信息<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2180776)
    public void queryBoardManufactureTimedTask(AsniMAPScheduleRunReq req, AsniMAPScheduleRunRsp rsp, Task task) {
        logger.info("recive AsniMAPScheduleRunReq request,the cmdcode is 2180776");
        // 调用执行请求函数
        GetBoardManufactureTimedTask queryTask = new GetBoardManufactureTimedTask();
        // Before the timed task runs, type, result and progress are set to zero, and reason to a
        // one-byte array holding 48. The task therefore starts with these fields set rather than
        // left at whatever the response held.
        rsp.type = BigInteger.ZERO;
        rsp.result = BigInteger.ZERO;
        byte []rsn = new byte[1];
        rsn[0] = 48;
        rsp.reason = rsn;
        rsp.progress = BigInteger.ZERO;
        // Runs after the presets, so anything the task writes to type, result, reason or progress
        // replaces these starting values.
        queryTask.execute(req, rsp, task);

        logger.info("end of the request of AsniMAPScheduleRunReq");
    }


    /**
     * 复位单板<br>
     *
     * @param req
     *            单板复位请求对象
     * @param rsp
     *            单板复位相应对象
     * @param task
     *            任务对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2106936)
    public void OnResetBoard(AsnResetBoardReq req, AsnResetBoardRsp rsp, Task task) {
        // resetType is read as an int. Only 0 selects the cold reset; any other value, negative
        // ones included, goes to the warm branch. For example, resetType 1 or 2 both run
        // WarmResetBoardTask.
        int type = req.resetType.intValue();
        logger.info("recive AsnResetBoardReq request,the cmdcode is 2106936");
        if (0 == type) {
            ColdResetBoardTask configTask = new ColdResetBoardTask();
            configTask.execute(req, rsp, task);
            // After the cold reset task returns, the board is looked up by the NE ID (parsed from
            // neID's string form, so it must fit an int), by 0 as the second argument and by the
            // first entry of slotIDList. Only that first slot is marked, so slotIDList needs at
            // least one entry. Because the result object is used directly, the lookup is expected
            // to return a board.
            Result<TETransBoard> board = TEServiceCenter.getTEMOService().getBoardBySlot(Integer.valueOf(req.neID.toString()), 0,req.slotIDList.get(0));
            // Stores the string "true" under the dynamic attribute isColdReset on the board found
            // above. The warm branch sets no such attribute.
            board.getResultObj().setDynamicAttr("isColdReset","true");
        } else {
            WarmResetBoardTask configTask = new WarmResetBoardTask();
            configTask.execute(req, rsp, task);
        }
        logger.info("end of the request of AsnResetBoardReq");
    }


    /**
     * 复位子板<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2106596)
    public void OnResetCard(AsnResetSubBoardReq req, AsnSingleReturn rsp, Task task) {
        logger.info("recive AsnResetSubBoardReq request,the cmdcode is 2106596");
        ResetSubBoardTask configTask = new ResetSubBoardTask();
        // ResetSubBoardTask gets the request and the AsnSingleReturn response but not the Task.
        configTask.execute(req, rsp);
        logger.info("end of the request of AsnResetSubBoardReq");
    }


    /**
     * 整网数据校验
     *
     * @param req
     * @param rsp
     * @param task
     */

    @TaskDes(taskmgrID = 5, cmdCode = 2106957)
    public void doCheckNEData(AsnCheckNEDataReq req, AsnCheckNEDataRsp rsp, Task task) {
        CheckNEDataTask configTask = new CheckNEDataTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // The data-check task runs between the two log lines, so the logged response is the
        // checked result the task produced.
        configTask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    /**
     * 数据库发生改变
     * @param req
     * @param task
     */

    @TaskDes(taskmgrID = 5, cmdCode = 2105832)
    public void doReadDBChange(AsnReadLastDBCHGInfoReq req, Task task) {
        /**
         * 1 查询单板的最后一次变更信息
         *
         */
        ReadDBChangeInfoTask queryTask = new ReadDBChangeInfoTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // There is no response object here: ReadDBChangeInfoTask gets only the request and the
        // Task, and only the request is logged.
        queryTask.execute(req, task);
    }


    /**
     * 获取默认单板配置信息，配置向导<br>
     *
     * @param req
     * @param rsp
     * @param task
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2109581)
    public void doGetDefaultCPsForCfgWizard(AsnGetDefaultCPsForCfgWizardReq req, AsnGetDefaultCPsForCfgWizardRsp rsp,
            Task task) {
        // T2000 执行 配置向导对象
        GetDefaultCPsForCfgWizardTask qtask = new GetDefaultCPsForCfgWizardTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // The wizard's default boards come from this task. doQueryLogicCPsForCfgWizard and
        // doQueryPhyCPsForCfgWizard below follow the same log, execute, log pattern for the
        // logical and physical board lists.
        qtask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    /**
     * 查询所有的可用子架号<br>
     * @param req
     * @param rsp
     * @param task
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2172155)
    public void doQueryAllAvailShelf(AsnGetAvailableSubrackIDReq req, AsnGetAvailableSubrackIDRsp rsp, Task task) {
        QueryAllAvailShelfTask qtask = new QueryAllAvailShelfTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // The available subrack IDs are whatever QueryAllAvailShelfTask puts in the response; this
        // handler adds only logging.
        qtask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    @TaskDes(taskmgrID = 5, cmdCode = 2172211)
    public void doQueryLogicSubrack(AsnQueryLogicSubrackReq req, AsnQueryLogicSubrackRsp rsp, Task task) {
        // Logical and physical subrack queries use separate task classes, QueryLogicShelfTask here
        // and QueryPhyShelfTask below, though the two handlers are otherwise alike.
        QueryLogicShelfTask qtask = new QueryLogicShelfTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        qtask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    @TaskDes(taskmgrID = 5, cmdCode = 2172154)
    public void doQueryPhySubrack(AsnQueryPhySubrackReq req, AsnQueryPhySubrackRsp rsp, Task task) {
        QueryPhyShelfTask qtask = new QueryPhyShelfTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        qtask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    @TaskDes(taskmgrID = 5, cmdCode = 2172150)
    public void doAddSubrack(AsnAddSubracksReq req, AsnAddSubracksRsp rsp, Task task) {
        AddSubracksTask configtask = new AddSubracksTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // Adding subracks runs as a config task; the response logged afterwards holds the outcome
        // the task wrote.
        configtask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * 查询所有逻辑板 针对配置向导<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2109580)
    public void doQueryLogicCPsForCfgWizard(AsnQueryNeLogicCPsForCfgWizardReq req, AsnQueryNeLogicCPsForCfgWizardRsp rsp,
            Task task) {
        QueryLogicCPsForCfgWizardTask qtask = new QueryLogicCPsForCfgWizardTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        qtask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    /**
     * 查询所有物理板<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2109579)
    public void doQueryPhyCPsForCfgWizard(AsnQueryNePhysicCPsForCfgWizardReq req, AsnQueryNePhysicCPsForCfgWizardRsp rsp,
            Task task) {
        QueryPhysicCPsForCfgWizardTask qtask = new QueryPhysicCPsForCfgWizardTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        qtask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    /**
     * 批量单板配置服务<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2109568)
    public void doInstallAllCPs(AsnInstallAllCPsReq req, AsnInstallAllCPsRsp rsp, Task task) {
        // 调用执行请求函数
        InstallAllCPsTask configTask = new InstallAllCPsTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // doInstallMultiCPs below runs this same InstallAllCPsTask, with the same request and
        // response types, but only after an authorization check. This handler makes no check of
        // its own.
        configTask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }  


    /**
     * 批量子板配置，先做用户权限校验<br>
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538456)
    public void doInstallMultiCPs(AsnInstallAllCPsReq req, AsnInstallAllCPsRsp rsp, Task task) {
        // The operator command service is fetched from TEServiceCenter on every call, not cached
        // in the class.
        IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        int cmdID = 11538456;
        // Authorization uses the token string from the incoming message header, the NE ID as an
        // int and command ID 11538456, the same number as this method's annotation. The final
        // argument, true, is passed as is.
        Result<Boolean> resultAu = authoritor.authorize(task.getMsg().mheader.getTokenString(), req.neID.intValue(), cmdID,
                true);

        // Access needs both a successful call and a returned value of true. A failed call, or a
        // successful call that returns false, takes the reject branch.
        if (resultAu.isSucess() && resultAu.getResultObj()) {
            // 调用执行请求函数
            InstallAllCPsTask configTask = new InstallAllCPsTask();
            // Once authorized, the path matches doInstallAllCPs exactly: log the request, run
            // InstallAllCPsTask, then log the response.
            logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
            configTask.execute(req, rsp, task);
            logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        }  
        else {
            // On rejection the install task does not run. The rejection is logged only at debug
            // level, and the response is marked unsuccessful with the no-access-right code below.
            logger.debug("onNeDmTask failed,and the result is-----" + TE_ERR_USER_NO_ACCESS_RIGHT);
            rsp.result.isSuccess = false;
            // The int constant is widened to a BigInteger, since retCode is held as a BigInteger
            // in the response.
            rsp.result.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
        }
    }

    /**
     * 设置子架名称<br>
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2172158)
    public void doSetSubrack(AsnSetSubrackNameReq req, AsnSetSubrackNameRsp rsp, Task task) {
        SetSubrackTask qtask = new SetSubrackTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        qtask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }



    @TaskDes(taskmgrID = 5, cmdCode = 2106951)
    public void doInitNMData(AsnInitNMNEDataReq req, AsnInitNMNEDataRsp rsp, Task task) {
        InitNMDataTask configTask = new InitNMDataTask();
        // The request's user ID goes into the thread-local TaskContext before execute, so code
        // running on this thread during the task can read it. Moving this line after execute would
        // leave the task without it.
        TaskContext.setUserID(req.userID);
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        configTask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    @TaskDes(taskmgrID = 5, cmdCode = 2106952)
    public void doInitNEData(AsnInitNEDataReq req, AsnInitNEDataRsp rsp, Task task) {
        InitNEDataTask configTask = new InitNEDataTask();
        // Same order as doInitNMData: store the user ID in TaskContext first, then log and run
        // InitNEDataTask.
        TaskContext.setUserID(req.userID);
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        configTask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    /**
     * 查询设备类型<br>
     *
     * @param req
     *            查询设备类型请求对象
     * @param rsp
     *            查询设备类型响应对象
     * @param task
     *            任务对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2171656)
    public void doGetBoardType(AsnGetBoardTypeReq req, AsnGetBoardTypeRsp rsp, Task task) {
        GetBoardTypeTask queryTask = new GetBoardTypeTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // The board type lookup is left wholly to GetBoardTypeTask, with the usual request and
        // response logging around it.
        queryTask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }


    /**
     * 查询单板显示信息<br>
     *
     * @param req
     *            查询单板显示信息请求对象
     * @param rsp
     *            查询单板显示信息响应对象
     * @param task
     *            任务对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2106088)
    public void doGetOtherManuInfo(AsnGetSlotManufactureInfoReq req, AsnGetSlotManufactureInfoRsp rsp, Task task) {
        GetOtherManuInfoTask queryTask = new GetOtherManuInfoTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // Takes the same request and response types as doQueryOtherManuInfo (command 2106089) but
        // runs a different task class, GetOtherManuInfoTask, so only the command code tells the
        // two apart.
        queryTask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));

    }


    /**
     * 查询单板显示信息<br>
     *
     * @param req
     *            查询单板显示信息请求对象
     * @param rsp
     *            查询单板显示信息响应对象
     * @param task
     *            任务对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2106089)
    public void doQueryOtherManuInfo(AsnGetSlotManufactureInfoReq req, AsnGetSlotManufactureInfoRsp rsp, Task task) {
        QueryOtherManuInfoTask queryTask = new QueryOtherManuInfoTask();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // The counterpart of doGetOtherManuInfo under command 2106088: same types, but
        // QueryOtherManuInfoTask does the work.
        queryTask.execute(req, rsp, task);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));

    }


    /**
     * 获取槽道信息<br>
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2105354)
    public void getNESlotInfo(AsnGetNeSlotInfoReq req, ASNGetNESlotInfoRsp rsp, Task task) {
        // Logs the command code read from the incoming message rather than a fixed number. Neither
        // the request nor the response is logged.
        logger.info("recive cmdcode=" + task.getMsg().getCmdCode());
        GetNESlotInfoTask getNESlotInfoTask = new GetNESlotInfoTask();
        // Slot information is produced by GetNESlotInfoTask from the slot subpackage, which gets
        // the request, the response and the Task.
        getNESlotInfoTask.execute(req, rsp, task);
    }


    /**
     * EMS新建单板的接口
     * @param req 建CP对象
     * @param rsp 结果对象
     * @param task 消息任务对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621472)
    public void createCPForNBI(QAsnCreateCPReq req, QAsnCreateCPRsp rsp, Task task) {
        // The Q-layer task is built with the command code it serves, the same number as this
        // method's annotation.
        TECreateBoardQTask createCPNBITask = new TECreateBoardQTask(2621472);
        createCPNBITask.execute(req, rsp, task);

    }


    /**
     * 处理北向删除CP的请求
     * @param req 删除CP请求
     * @param rsp 删除CP响应
     * @param task 任务对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621473)
    public void deleteCPForNBI(QAsnDelCPReq req, QAsnErrInfoReturn rsp, Task task) {
        // deleteCPForNBI and deleteCPForNBIExt build the same TEDeleteBoardQTask with the same
        // request and response types. They differ only in the command code given to its
        // constructor: 2621473 here, 11536284 there.
        TEDeleteBoardQTask deleteCPNBITask = new TEDeleteBoardQTask(2621473);
        deleteCPNBITask.execute(req, rsp, task);
    }


    /**
     * 删除CP的接口，支持批量删除CP
     *
     * @param req 删除CP请求
     * @param rsp 删除CP响应
     * @param task 任务对象
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536284)
    public void deleteCPForNBIExt(QAsnDelCPReq req, QAsnErrInfoReturn rsp, Task task) {
        TEDeleteBoardQTask deleteCPNBITask = new TEDeleteBoardQTask(11536284);
        // The batch-capable variant: same task class and call as deleteCPForNBI, with 11536284
        // passed to the constructor.
        deleteCPNBITask.execute(req, rsp, task);
    }


    /**
     * NBI对外提供获取设备下所有的补充信息
     *
     * @param req NBI发来的请求
     * @param rsp 返回NBI的响应
     * @param task 任务对象
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2622165)
    public void getCPAdditionalInfo(QAsnGetAllCardCfgInfoReq req, QAsnGetAllCardCfgInfoRsp rsp, Task task) {
        // Constructed with 2622165, which matches this method's annotation, then run with the
        // request, the response and the Task.
        TEGetAllCardCfgInfoQTask getCardCfgInfo = new TEGetAllCardCfgInfoQTask(2622165);
        getCardCfgInfo.execute(req, rsp, task);
    }


    /**
     * 获取单板静态信息
     * @param req
     * @param rsp
     * @param task
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621542)
    public void getCPStaticInfo(QAsnGetCPStaticInfoReq req, QAsnGetCPStaticInfoRsp rsp, Task task) {
        TEGetCPStaticInfoQTask getCardCfgInfo = new TEGetCPStaticInfoQTask(2622165);
        // The static board info is filled into the response by TEGetCPStaticInfoQTask through the
        // same execute call as the other Q-layer handlers.
        getCardCfgInfo.execute(req, rsp, task);
    }

    /**
     * 设置规划状态
     *
     * @param req 规划请求
     * @param rsp 结果返回
     * @param task 任务
     *
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536378)
    public void setMDSPlanFlg(QAsnSetNEMDSPlanningStateReq req, QAsnSetNEMDSPlanningStateRsp rsp, Task task) {
        // The planning-state task is given 11536378, this method's own command code, before it
        // runs.
        TESetMDSPlanningStateQTask settask = new TESetMDSPlanningStateQTask(11536378);
        settask.execute(req, rsp, task);
    }


    /**
     * 该接口用来查询NE 是否需要同步数据
     * 
     * @param req 不带参数
     * @param rsp 返回,true need sync data
     * @param task
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2171641)
    public void queryVRPNENeedSync(AsnNullReq req, AsnGetNeedSyncNERsp rsp, Task task) {
        logger.info("Receive the command = 2171641");
        // The handler comes from the handler package rather than the task package, but is used the
        // same way: built with its command code 2171641, then run with the request, the response
        // and the Task. The request takes no parameters.
        QryVRPNENeedSyncHandler handler = new QryVRPNENeedSyncHandler(2171641);
        handler.execute(req, rsp, task);
    }
    
    /**
     * 采集MAC信息
     * 
     * @param req
     * @param rsp
     * @param task
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537000)
    public void collectMacInfo(QAsnGetNull0IfReq req, QAsnGetNull0IfRsp rsp, Task task){
    	logger.info("collectMacInfo the command= 11537000");
        // The task is created and run inline without a local variable. Only a fixed line is
        // logged, not the request or the response.
        new CollectMacInfoTask().execute(req, rsp, task);
    }
}
