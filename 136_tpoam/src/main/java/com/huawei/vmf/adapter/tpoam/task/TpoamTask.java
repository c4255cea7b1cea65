/*
 * Maps task-manager commands, one per @TaskDes command code, onto worker objects that fill in the
 * response for TPOAM, MEP, section, NE and L2L3 diagnostic operations. Every handler calls
 * TrackerWrapper.taskBeginCallBack first, does its work, then passes the response's result code to
 * taskEndCallBack, so the two calls bracket the request. Ten handlers first ask
 * ExtendPointServiceMgr for a registered extension and fall back to a built-in task class when the
 * lookup returns null. The other handlers construct their worker directly, and queryAutoMepID
 * instead picks between two workers by a system property. The result code sits in different
 * response fields (result.result, oResult.result or retCode) depending on the response type, and
 * each handler must read the one its response type carries.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnCreateL2L3MepReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnCreateL2L3MepRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnDeleteL2L3MepReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnDeleteL2L3MepRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LBTestReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LBTestRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LTTestReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LTTestRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL2L3LBTestReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL2L3LBTestRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL2L3LTTestReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL2L3LTTestRsp;
import com.huawei.network.qasn.m_q_ip_section_op.QAsnQuerySectionInfoReq;
import com.huawei.network.qasn.m_q_ip_section_op.QAsnQuerySectionInfoRsp;
import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagQueryNeListByTestCharacterReq;
import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagQueryNeListByTestCharacterRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnAutoMepIDReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnAutoMepIDRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnDeleteTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnDeleteTPOamRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnDisableTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnDisableTPOamRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnEanbleTPOamLMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnEanbleTPOamLMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnEnableTPOamDMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnEnableTPOamDMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNEOamTypeReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNEOamTypeRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNESupportOAMStandardReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNESupportOAMStandardRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetResOamTypeReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetResOamTypeRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamDMResultReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamDMResultRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamDoubleLMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamDoubleLMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamInfoReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamInfoRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamLMResultReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamLMResultRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamOperatorIDReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamOperatorIDRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamStatusReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamStatusRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamTestResultReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamTestResultRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnQueryTPOamServiceInfoReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnQueryTPOamServiceInfoRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnResetTPOamTestReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnResetTPOamTestRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnSetTPOamDoubleLMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnSetTPOamDoubleLMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamDMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamDMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLBReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLBRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamTestReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamTestRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStopTPOamLbReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStopTPOamTestReq;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.IDeleteTPOamTaskExtend;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.IEnableTPOamDMExtendTask;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.IEnableTPOamLMExtendTask;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.IGetTPOamDMResultExtendTask;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.IGetTPOamInfoExtendTask;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.IGetTPOamLMResultExtendTask;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.IModifyTPOamExtendTask;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.IStartTPOamDMExtendTask;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.IStartTPOamLMExtendTask;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.ITPOamExtendTask;
import com.huawei.vmf.adapter.tpoam.ptn.task.GetMepIDRes;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only the static logger, and every handler builds its worker on each call, so nothing
 * carries over from one request to the next through this class.
 */
public class TpoamTask {
    /**
     * Used only on the extension paths, where the request is logged at info before delegation, and
     * in the catch blocks, where the error is logged with its stack trace; the built-in paths log
     * nothing here.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TpoamTask.class);

    /**
     * deleteTPOam
     *
     * @param req req
     * @param rsp rsp
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536301, cmdForServer = 1)
    public void deleteTPOam(QAsnDeleteTPOamReq req, QAsnDeleteTPOamRsp rsp, Task task) {
        // Tracker begin comes first, and the matching taskEndCallBack at the bottom reports
        // whatever result code the task left in rsp.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Asks the extension registry for a plugin keyed by IDeleteTPOamTaskExtend and casts it to
        // the common ITPOamExtendTask so doTask can be called; a null return means no plugin is
        // registered. The lookup sits before the try, so only failures raised while the delete
        // runs are turned into the failure code below.
        ITPOamExtendTask deleteTPOam =
                (ITPOamExtendTask) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IDeleteTPOamTaskExtend.class);
        try {
            // With no extension, the built-in DeleteTPOamTask runs and writes its outcome into
            // rsp.
            if (null == deleteTPOam) {
                DeleteTPOamTask deleteTPOamTask = new DeleteTPOamTask();
                deleteTPOamTask.execute(req, rsp, task);
            } else {
                // Only the extension path logs the request, so this log line shows that a plugin,
                // not DeleteTPOamTask, handled the delete.
                LOGGER.info("deleteTPOam() begin, QAsnDeleteTPOamReq = {}", req);
                deleteTPOam.doTask(req, rsp, task);
            }
        } catch (Exception e) {
            // Catching here keeps taskEndCallBack reachable after the task throws; if the
            // exception propagated, the end call below would be skipped after begin had already
            // been signalled.
            LOGGER.error("deleteTPOam() failed", e);
            // Overwrites whatever the task had written with one fixed failure code; for example, a
            // task that had set its result and then threw still ends with this code, so the
            // response and the tracker both report failure.
            rsp.result.result = 1107499878;
        }
        // Reads rsp.result.result, the field this response type carries its code in; it holds
        // either the task's own result or the failure code from the catch.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * didableTPOam
     * 
     * @param req   req
     * @param rsp   rsp
     * @param task  task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536994, cmdForServer = 1)
    public void didableTPOam(QAsnDisableTPOamReq req, QAsnDisableTPOamRsp rsp, Task task) {
        // Built-in only: DisableTPOamTask handles this command with no extension lookup, and its
        // result is reported as written.
        TrackerWrapper.getInstance().taskBeginCallBack();
        DisableTPOamTask disableTPOamTask = new DisableTPOamTask();
        disableTPOamTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * enableTPOamLM
     * 
     * @param req   req
     * @param rsp   rsp
     * @param task  task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536397)
    public void enableTPOamLM(QAsnEanbleTPOamLMReq req, QAsnEanbleTPOamLMRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Same extension-or-built-in choice as the delete handler, keyed by
        // IEnableTPOamLMExtendTask; the @TaskDes of this handler sets no cmdForServer, as is also
        // true of the DM enable, LM and DM start, and LM and DM result handlers.
        ITPOamExtendTask enableTPOamLM =
                (ITPOamExtendTask) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IEnableTPOamLMExtendTask.class);
        // A null registry result selects the built-in EnableTPOamLMTask; otherwise the request is
        // logged and handed to the plugin's doTask.
        if (null == enableTPOamLM) {
            EnableTPOamLMTask enableTPOamLMTask = new EnableTPOamLMTask();
            enableTPOamLMTask.execute(req, rsp, task);
        } else {
            LOGGER.info("enableTPOamLM() begin, QAsnEanbleTPOamLMReq = {}", req);
            enableTPOamLM.doTask(req, rsp, task);
        }
        // Whichever path ran, the code reported to the tracker is rsp.result.result as left by
        // that path.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * enableTPOamDM
     * 
     * @param req   req
     * @param rsp   rsp
     * @param task  task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536993)
    public void enableTPOamDM(QAsnEnableTPOamDMReq req, QAsnEnableTPOamDMRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Mirrors enableTPOamLM with IEnableTPOamDMExtendTask as the registry key and
        // EnableTPOamDMTask as the fallback.
        ITPOamExtendTask enableTPOamDM =
                (ITPOamExtendTask) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IEnableTPOamDMExtendTask.class);
        if (null == enableTPOamDM) {
            EnableTPOamDMTask enableTPOamDMTask = new EnableTPOamDMTask();
            enableTPOamDMTask.execute(req, rsp, task);
        } else {
            LOGGER.info("enableTPOamDM() begin, QAsnEnableTPOamDMReq = {}", req);
            enableTPOamDM.doTask(req, rsp, task);
        }
        // Reports rsp.result.result; this response type keeps its code under result, not oResult.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    // Process 622 allocates MEP IDs itself; other processes use GetMepIDRes
    @TaskDes(taskmgrID = 5, cmdCode = 11536280, cmdForServer = 1)
    public void queryAutoMepID(QAsnAutoMepIDReq req, QAsnAutoMepIDRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The property is read on every call rather than cached, and the literal on the left makes
        // an unset procid compare false instead of throwing: procid "622" selects AutoMepIDTask,
        // while an unset or any other value goes to GetMepIDRes.
        if("622".equals(System.getProperty("procid"))) {
            AutoMepIDTask autoMepIDTask = new AutoMepIDTask();
			autoMepIDTask.execute(req, rsp, task);
		} else {
			// GetMepIDRes is driven through executeTask rather than the execute method the other
			// workers use; both branches write into the same rsp, whose result.result is then
			// reported.
			GetMepIDRes getMepIDRes = new GetMepIDRes();
			getMepIDRes.executeTask(req, rsp, task);
		}
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Query TPOAM status
     *
     * @param req Query TPOAM conditions
     * @param rsp Query result
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536271, cmdForServer = 1)
    public void getTPOamStatus(QAsnGetTPOamStatusReq req, QAsnGetTPOamStatusRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Here the lookup sits inside the try as well, so an exception from the registry is
        // converted to the failure code just like one from the task.
        try {
            ITPOamExtendTask getTPOamStatus = (ITPOamExtendTask)
                    ExtendPointServiceMgr.getInstance().getExtendPoitService(ITPOamExtendTask.class);
            // A null lookup selects the built-in GetTPOamStatusTask; otherwise the request is
            // logged and the plugin's doTask fills rsp.
            if (null == getTPOamStatus) {
                GetTPOamStatusTask getTPOamStatusTask = new GetTPOamStatusTask();
                getTPOamStatusTask.execute(req, rsp, task);
            } else {
                LOGGER.info("getTPOamStatus() begin, QAsnGetTPOamStatusReq = {}", req);
                getTPOamStatus.doTask(req, rsp, task);
            }
        } catch (Exception e) {
            LOGGER.error("getTPOamStatus() failed", e);
            // Same fixed failure code as the other guarded handlers, written to rsp.result.result
            // so the end callback reports it.
            rsp.result.result = 1107499878;
        }
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11536702, cmdForServer = 1)
    public void getSectionInfo(QAsnQuerySectionInfoReq req, QAsnQuerySectionInfoRsp rsp, Task task) {
        // Built-in only; this response keeps its code under oResult rather than result, so the end
        // callback reads rsp.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySectionInfoTask getSectionInfoTask = new QuerySectionInfoTask();
        getSectionInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2793725, cmdForServer = 1)
    public void getOperatorID(QAsnGetTPOamOperatorIDReq req, QAsnGetTPOamOperatorIDRsp rsp, Task task) {
        // Built-in GetTPOamOperatorIDTask with no extension lookup; the code reported comes from
        // rsp.result.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetTPOamOperatorIDTask getOperatorIDTask = new GetTPOamOperatorIDTask();
        getOperatorIDTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * get NE support TP OAM type
     *
     * @param req Query TPOAM conditions
     * @param rsp Query result
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536519, cmdForServer = 1)
    public void getNeOamType(QAsnGetNEOamTypeReq req, QAsnGetNEOamTypeRsp rsp, Task task) {
        // Built-in GetNEOamType fills the response; the end callback reads rsp.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetNEOamType getNeOamTypeTask = new GetNEOamType();
        getNeOamTypeTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * get NE support TP OAM mode
     *
     * @param req Query TPOAM conditions
     * @param rsp Query result
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536853, cmdForServer = 1)
    public void getNeOamMode(QAsnGetNEOamTypeReq req, QAsnGetNEOamTypeRsp rsp, Task task) {
        // Takes the same request and response types as getNeOamType but is reached by a different
        // command code and runs GetNEOamGloableMode instead, so the two commands share inputs and
        // outputs while doing different work.
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetNEOamGloableMode getNeOamModeTask = new GetNEOamGloableMode();
        getNeOamModeTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11536520, cmdForServer = 1)
    public void getResOamType(QAsnGetResOamTypeReq req, QAsnGetResOamTypeRsp rsp, Task task) {
       // Built-in GetResOamTypeTask only, reporting rsp.oResult.result.
       TrackerWrapper.getInstance().taskBeginCallBack();
       GetResOamTypeTask getOamResOamTypeTask = new GetResOamTypeTask();
       getOamResOamTypeTask.execute(req, rsp, task);
       TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     *  getNESupportOAMStandard
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536636, cmdForServer = 1)
    public void getNESupportOAMStandard(QAsnGetNESupportOAMStandardReq req, QAsnGetNESupportOAMStandardRsp rsp, Task task) {
    	// This response type carries its code in result.result, which is what feeds the end
    	// callback.
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	GetNESupportOAMStandard getNESupportOAMStandardTask = new GetNESupportOAMStandard();
    	getNESupportOAMStandardTask.execute(req, rsp, task);
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * getTPOamInfo
     *
     * @param req req
     * @param rsp rsp
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536261, cmdForServer = 1)
    public void getTPOamInfo(QAsnGetTPOamInfoReq req, QAsnGetTPOamInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Lookup and task both sit inside the try, keyed by IGetTPOamInfoExtendTask with
        // GetTPOamInfoTask as fallback; because this response uses oResult, the catch and the end
        // callback both work on rsp.oResult.result.
        try {
            ITPOamExtendTask getTPOamInfo = (ITPOamExtendTask)
                    ExtendPointServiceMgr.getInstance().getExtendPoitService(IGetTPOamInfoExtendTask.class);
            if (null == getTPOamInfo) {
                GetTPOamInfoTask getTPOamInfoTask = new GetTPOamInfoTask();
                getTPOamInfoTask.execute(req, rsp, task);
            } else {
                LOGGER.info("getTPOamInfo() begin, QAsnGetTPOamInfoReq = {}", req);
                getTPOamInfo.doTask(req, rsp, task);
            }
        } catch (Exception e) {
            LOGGER.error("getTPOamInfo() failed", e);
            // The failure code goes into oResult here, matching the field the end callback reads
            // for this response type.
            rsp.oResult.result = 1107499878;
        }
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536300, cmdForServer = 1)
    public void modifyTPOam(QAsnModifyTPOamReq req, QAsnModifyTPOamRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Same guarded pattern as getTPOamInfo, keyed by IModifyTPOamExtendTask with
        // ModifyTPOamTask as fallback; an exception from the lookup or either path ends as the
        // fixed failure code in rsp.result.result.
        try {
            ITPOamExtendTask modifyTPOam =
                    (ITPOamExtendTask) ExtendPointServiceMgr.getInstance()
                            .getExtendPoitService(IModifyTPOamExtendTask.class);
            if (null == modifyTPOam) {
                ModifyTPOamTask modifyTPOamTask = new ModifyTPOamTask();
                modifyTPOamTask.execute(req, rsp, task);
            } else {
                LOGGER.info("modifyTPOam() begin, QAsnModifyTPOamReq = {}", req);
                modifyTPOam.doTask(req, rsp, task);
            }
        } catch (Exception e) {
            LOGGER.error("modifyTPOam() failed", e);
            rsp.result.result = 1107499878;
        }
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * startTPOamTest
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536393, cmdForServer = 1)
    public void startTPOamTest(QAsnStartTPOamTestReq req, QAsnStartTPOamTestRsp rsp, Task task) {
    	// Built-in only; the test start, result, reset and stop handlers that follow share this
    	// shape and differ in worker class and in the field their response keeps its code in.
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	StartTPOamTest startTPOamTest = new StartTPOamTest();
    	startTPOamTest.execute(req, rsp, task);
    	// Reports rsp.oResult.result as set by StartTPOamTest.
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * getTPOamTestRst
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536396, cmdForServer = 1)
    public void getTPOamTestRst(QAsnGetTPOamTestResultReq req, QAsnGetTPOamTestResultRsp rsp, Task task) {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// GetTPOamTestResult fills the result response; its code is read from oResult.
    	GetTPOamTestResult getTPOamTestResult = new GetTPOamTestResult();
    	getTPOamTestResult.execute(req, rsp, task);
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * Get double-ended LM result (NBI)
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536679, cmdForServer = 1)
    public void getTPOamDLMNBI(QAsnGetTPOamDoubleLMReq req, QAsnGetTPOamDoubleLMRsp rsp, Task task) {
    	// getTPOamDLMNBI and getTPOamDLME2E run the same GetTPOamDoubleLM worker with the same
    	// request and response types; only the command code that routes here differs, so this
    	// class treats both commands identically.
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	GetTPOamDoubleLM getTPOamDoubleLM = new GetTPOamDoubleLM();
    	getTPOamDoubleLM.execute(req, rsp, task);
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * Get double-ended LM result (E2E)
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536712, cmdForServer = 1)
    public void getTPOamDLME2E(QAsnGetTPOamDoubleLMReq req, QAsnGetTPOamDoubleLMRsp rsp, Task task) {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// Same worker and types as the NBI handler above; only the command code differs.
    	GetTPOamDoubleLM getF5GTPOamDoubleLM = new GetTPOamDoubleLM();
    	getF5GTPOamDoubleLM.execute(req, rsp, task);
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * resetTPOamTest
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536392, cmdForServer = 1)
    public void resetTPOamTest(QAsnResetTPOamTestReq req, QAsnResetTPOamTestRsp rsp, Task task) {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// Built-in ResetTPOamTest only, reporting rsp.oResult.result.
    	ResetTPOamTest resetTPOamTest = new ResetTPOamTest();
    	resetTPOamTest.execute(req, rsp, task);
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * stopTPOamTest
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536394, cmdForServer = 1)
    public void stopTPOamTest(QAsnStopTPOamTestReq req, QAsnSingleReturn rsp, Task task) {
    	// The response is the shared QAsnSingleReturn type, whose code lives in retCode, hence the
    	// different field passed to taskEndCallBack.
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	StopTPOamTest stopTPOamTest = new StopTPOamTest();
    	stopTPOamTest.execute(req, rsp, task);
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.retCode);
    }

    /**
     * Two handlers share the name startTPOamLB; Java tells them apart by the request parameter
     * type, and each carries its own command code, 11536302 here and 11536303 on the overload
     * taking QAsnStopTPOamLbReq.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536302, cmdForServer = 1)
    public void startTPOamLB(QAsnStartTPOamLBReq req, QAsnStartTPOamLBRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Built-in StartTPOamLB only; the code reported is rsp.oResult.result.
        StartTPOamLB startTPOamLB = new StartTPOamLB();
        startTPOamLB.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    // Stops an LB test, despite the method name
    @TaskDes(taskmgrID = 5, cmdCode = 11536303, cmdForServer = 1)
    public void startTPOamLB(QAsnStopTPOamLbReq req, QAsnSingleReturn rsp, Task task) {
        // Runs StopTPOamLb and, like stopTPOamTest, reports rsp.retCode because it also answers
        // with QAsnSingleReturn.
        TrackerWrapper.getInstance().taskBeginCallBack();
        StopTPOamLb stopTPOamLb = new StopTPOamLb();
        stopTPOamLb.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.retCode);
    }

    /**
     * startTPOamLM
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536385)
    public void startTPOamLM(QAsnStartTPOamLMReq req, QAsnStartTPOamLMRsp rsp, Task task) {
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // Extension lookup keyed by IStartTPOamLMExtendTask; a null result selects the built-in
        // StartTPOamLM, otherwise the request is logged and the plugin runs.
        ITPOamExtendTask startTPOamLM = (ITPOamExtendTask) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IStartTPOamLMExtendTask.class);
        if (startTPOamLM == null) {
            StartTPOamLM startTPOamLM1 = new StartTPOamLM();
            startTPOamLM1.execute(req, rsp, task);
        } else {
            LOGGER.info("startTPOamLM() begin, QAsnStartTPOamLMReq = {}", req);
            startTPOamLM.doTask(req, rsp, task);
        }
    	// Reports rsp.oResult.result from whichever path ran.
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * startTPOamDM
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536388)
    public void startTPOamDM(QAsnStartTPOamDMReq req, QAsnStartTPOamDMRsp rsp, Task task) {
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // Same choice for DM start: an IStartTPOamDMExtendTask plugin if one is registered,
        // otherwise the built-in StartTPOamDM.
        ITPOamExtendTask startTPOamDM = (ITPOamExtendTask) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IStartTPOamDMExtendTask.class);
        if (startTPOamDM == null) {
            StartTPOamDM startTPOamDM1 = new StartTPOamDM();
            startTPOamDM1.execute(req, rsp, task);
        } else {
        	LOGGER.info("startTPOamDM() begin, QAsnStartTPOamDMReq = {}", req);
            startTPOamDM.doTask(req, rsp, task);
        }
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * getTPOamDM
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536391)
    public void getTPOamDM(QAsnGetTPOamDMResultReq req, QAsnGetTPOamDMResultRsp rsp, Task task) {
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // DM result fetch: an IGetTPOamDMResultExtendTask plugin if registered, otherwise the
        // built-in GetTPOamDMResult; the code reported afterwards is rsp.oResult.result.
        ITPOamExtendTask getTPOamDM = (ITPOamExtendTask) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IGetTPOamDMResultExtendTask.class);
        if (getTPOamDM == null) {
            GetTPOamDMResult startTPOamLM1 = new GetTPOamDMResult();
            startTPOamLM1.execute(req, rsp, task);
        } else {
            LOGGER.info("getTPOamDM() begin, QAsnGetTPOamDMResultReq = {}", req);
            getTPOamDM.doTask(req, rsp, task);
        }
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * getTPOamLM
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536398)
    public void getTPOamLM(QAsnGetTPOamLMResultReq req, QAsnGetTPOamLMResultRsp rsp, Task task) {
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // LM result fetch: an IGetTPOamLMResultExtendTask plugin if registered, otherwise the
        // built-in GetTPOamLMResult.
        ITPOamExtendTask getTPOamLM = (ITPOamExtendTask) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IGetTPOamLMResultExtendTask.class);
        if (getTPOamLM == null) {
            GetTPOamLMResult startTPOamLM1 = new GetTPOamLMResult();
            startTPOamLM1.execute(req, rsp, task);
        } else {
            LOGGER.info("getTPOamLM() begin, QAsnGetTPOamLMResultReq = {}", req);
            getTPOamLM.doTask(req, rsp, task);
        }
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * setTPOamDoubleLMNBI
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536708, cmdForServer = 1)
    public void setTPOamDoubleLMNBI(QAsnSetTPOamDoubleLMReq req, QAsnSetTPOamDoubleLMRsp rsp, Task task) {
        // setTPOamDoubleLMNBI and setTPOamDoubleLME2E both construct SetTPOamDoubleLM with
        // identical types, so the two command codes lead to the same work in this class.
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetTPOamDoubleLM setTPOamDoubleLMNBI = new SetTPOamDoubleLM();
        setTPOamDoubleLMNBI.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    
    /**
     * setTPOamDoubleLME2E
     * @param req request
     * @param rsp response
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536678, cmdForServer = 1)
    public void setTPOamDoubleLME2E(QAsnSetTPOamDoubleLMReq req, QAsnSetTPOamDoubleLMRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Same worker and types as the NBI setter above; only the command code differs.
        SetTPOamDoubleLM setTPOamDoubleLME2E = new SetTPOamDoubleLM();
        setTPOamDoubleLME2E.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * 查询指定类型的网元设备信息
     * @param req Query TPOAM conditions
     * @param rsp Query result
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537298, cmdForServer = 1)
    public void getNeDeviceInfo(QAsnDiagQueryNeListByTestCharacterReq req, QAsnDiagQueryNeListByTestCharacterRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // GetNeDeviceInfo fills the NE list response, whose code is read from oResult.
        GetNeDeviceInfo getNeDeviceInfoTask = new GetNeDeviceInfo();
        getNeDeviceInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 创建L2L3 Mep
     * @param req request
     * @param rsp response
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537055, cmdForServer = 1)
    public void createL2L3Mep(QAsnCreateL2L3MepReq req, QAsnCreateL2L3MepRsp rsp, Task task) {
        // The L2L3 MEP create and delete handlers and the L2L3 LB and LT start and stop handlers
        // that follow each build one dedicated worker with no extension lookup and report
        // rsp.result.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateL2L3MepTask createL2L3MepTask = new CreateL2L3MepTask();
        createL2L3MepTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 删除L2L3 Mep
     * @param req request
     * @param rsp response
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537056, cmdForServer = 1)
    public void deleteL2L3Mep(QAsnDeleteL2L3MepReq req, QAsnDeleteL2L3MepRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // DeleteL2L3MepTask writes its outcome into rsp.result.result, which is then reported.
        DeleteL2L3MepTask deleteL2L3MepTask = new DeleteL2L3MepTask();
        deleteL2L3MepTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 启动L2L3 联通性测试
     * @param req request
     * @param rsp response
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537058, cmdForServer = 1)
    public void startL2L3LBTest(QAsnStartL2L3LBTestReq req, QAsnStartL2L3LBTestRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // StartL2L3LBTest fills the response; its code is read from result.result.
        StartL2L3LBTest startL2L3LBTest = new StartL2L3LBTest();
        startL2L3LBTest.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 停止L2L3 联通性测试
     * @param req request
     * @param rsp response
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537059, cmdForServer = 1)
    public void stopL2L3LBTest(QAsnStopL2L3LBTestReq req, QAsnStopL2L3LBTestRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // StopL2L3LBTest fills the response; its code is read from result.result.
        StopL2L3LBTest stopL2L3LBTest = new StopL2L3LBTest();
        stopL2L3LBTest.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 启动L2L3 路由追踪测试
     * @param req request
     * @param rsp response
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537060, cmdForServer = 1)
    public void startL2L3LTTest(QAsnStartL2L3LTTestReq req, QAsnStartL2L3LTTestRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // StartL2L3LTTest fills the response; its code is read from result.result.
        StartL2L3LTTest startL2L3LTTest = new StartL2L3LTTest();
        startL2L3LTTest.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 停止L2L3 路由追踪测试
     * @param req request
     * @param rsp response
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537061, cmdForServer = 1)
    public void stopL2L3LTTest(QAsnStopL2L3LTTestReq req, QAsnStopL2L3LTTestRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // StopL2L3LTTest fills the response; its code is read from result.result.
        StopL2L3LTTest stopL2L3LTTest = new StopL2L3LTTest();
        stopL2L3LTTest.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Query TPOAM service info
     * @param req Query TPOAM conditions
     * @param rsp Query result
     * @param task Task object
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537330, cmdForServer = 1)
    public void queryTPOamResInfo(QAsnQueryTPOamServiceInfoReq req, QAsnQueryTPOamServiceInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Built-in QueryTPOamResInfoTask answers the service-info query; the code reported is
        // rsp.oResult.result.
        QueryTPOamResInfoTask queryTPOamResInfoTask = new QueryTPOamResInfoTask();
        queryTPOamResInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
}
