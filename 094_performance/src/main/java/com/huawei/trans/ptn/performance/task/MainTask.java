/*
 * Routes task-manager commands for performance features to their task classes. Each method carries
 * a TaskDes with manager 8 and a command code, and the framework calls the method whose code
 * matches the incoming request. Every delegating method builds a new task object per call and
 * passes the request, response and task straight to its execute method, so no state is kept
 * between requests. Each signature fixes the request and response types, and two codes can share
 * the same types yet reach different tasks.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.asnutil.AsnStrList;
import com.huawei.network.qasn.m_q_ipqos.QAsnSetCARReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnSetCARRsp;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmRstBsRegReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmRstBsRegRsp;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetCurPMReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetCurPMRsp;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetHisPMReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetHisPMRsp;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetResListByNEIDReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetResListByNEIDRsp;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetTransCurPMReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetTransCurPMRsp;
import com.huawei.network.qasn.m_q_performance_pms.QAsnRstPMRegReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnRstPMRegRsp;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnUpdateRTPReq;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnUpdateRTPRsp;
import com.huawei.network.qasn.m_q_pms_server_collector.QAsnSetPmsCustPeriodInfoReq;
import com.huawei.network.qasn.m_q_pms_server_collector.QAsnSetPmsCustPeriodInfoRsp;
import com.huawei.trans.asn.performance.AsnPtnPmsGetResListByNEIDRsp;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnPmsGetResLstByResIDReq;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnPmsGetResLstByResIDRsp;

public class MainTask
{
    @TaskDes(taskmgrID = 8, cmdCode = 11536025)
    public void startgetCurPMTask(QAsnGetCurPMReq req,QAsnGetCurPMRsp rsp,Task task) {
        new GetCurPMTask().execute(req, rsp, task);
    }
    
    /**
     * Two-sample current performance read; see GetTransCurPMTask for the timing of the readings.
     */
    @TaskDes(taskmgrID = 8, cmdCode = 11536801)
    public void startgetTranCurPMTask(QAsnGetTransCurPMReq req,QAsnGetTransCurPMRsp rsp,Task task) {
        new GetTransCurPMTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 8, cmdCode = 11537381)
    public void getPmsInstanceResQasn(QAsnGetResListByNEIDReq req,QAsnGetResListByNEIDRsp rsp,Task task) {
        new GetPmsInstanceResQasnReqTask().execute(req, rsp, task);
    }

    /**
     * This code and code 2181314 below accept the same request and response types but route to
     * different task classes, so the command code alone decides which one runs.
     */
    @TaskDes(taskmgrID = 8, cmdCode = 11541057)
    public void getPmsInstanceResbyResID(AsnPtnPmsGetResLstByResIDReq req,AsnPtnPmsGetResLstByResIDRsp rsp,Task task) {
        new GetPmsInstanceResbyResIDAndTYpeTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 8, cmdCode = 2181314)
    public void getPmsInstanceResbyResIDForV8(AsnPtnPmsGetResLstByResIDReq req,AsnPtnPmsGetResLstByResIDRsp rsp,Task task) {
        new GetPmsInstanceResbyResIDTask().execute(req, rsp, task);
    }

    /**
     * Takes a plain string list as its request instead of a typed request object.
     */
    @TaskDes(taskmgrID = 8, cmdCode = 2180757)
    public void getPmsResInfobyFDN(AsnStrList req,AsnPtnPmsGetResListByNEIDRsp rsp,Task task) {
        new GetPmsInstanceResInfoByFDNTask().execute(req, rsp, task);
    }

    /**
     * Resets current performance counters of the listed instances; failures come back in the
     * response's failedList.
     */
    @TaskDes(taskmgrID = 8, cmdCode = 11536028)
    public void ResetPmRegisterTask(QAsnRstPMRegReq req,QAsnRstPMRegRsp rsp,Task task) {
        new ResetPmRegisterTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 8, cmdCode = 2621736)
    public void ResetRmonRegisterTask(QAsnSetCARReq req,QAsnSetCARRsp rsp,Task task) {
    }

    @TaskDes(taskmgrID = 8, cmdCode = 524392)
    public void ResetExPfmRstBsReg(QAsnExPfmRstBsRegReq req,QAsnExPfmRstBsRegRsp rsp,Task task) {
    }

    /**
     * History queries use their own code, separate from the current-data codes above.
     */
    @TaskDes(taskmgrID = 8, cmdCode = 11536026)
    public void startgetHistoryPMTask(QAsnGetHisPMReq req,QAsnGetHisPMRsp rsp,Task task) {
        new GetHisPMTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 8, cmdCode = 11535896)
    public void startUpdateRTP(QAsnUpdateRTPReq req,QAsnUpdateRTPRsp rsp,Task task) {
        new UpdateRTPTask().execute(req, rsp, task);
    }

    /**
     * This overload is chosen by its parameter types and hands custom period changes to
     * SetPmsCustPeriodTask, which applies them per network element.
     */
    @TaskDes(taskmgrID = 8, cmdCode = 11537299)
    public void ResetRmonRegisterTask(QAsnSetPmsCustPeriodInfoReq req,QAsnSetPmsCustPeriodInfoRsp rsp,Task task) {
        new SetPmsCustPeriodTask().execute(req, rsp, task);
    }

}
