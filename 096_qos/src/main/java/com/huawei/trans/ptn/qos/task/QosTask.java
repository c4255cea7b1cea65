/*
 * Routes QoS policy requests (WRED, WFQ, CAR, common policies, DS mappings, port and DS apply
 * objects, and northbound apply queries) to one task class per operation. Each public method
 * carries a @TaskDes tag with taskmgrID 5 and its own cmdCode, and takes a request, a response to
 * fill in place, and a Task. Most methods only construct a new task object and call execute with
 * those three arguments. A few add their own logic: logging around common-policy add, modify and
 * delete, branching on policy type, combining per-entry results for northbound apply, and a fixed
 * reply for WRR add. The static logger is the only state, so calls do not depend on each other or
 * on their order.
 */
package com.huawei.trans.ptn.qos.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnGetPortQoSProfileReq;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnGetPortQoSProfileRsp;
import com.huawei.network.qasn.m_q_ip_qos_tcp_model.QAsnQoSProfileAppliedInfo;
import com.huawei.network.qasn.m_q_ip_qos_tcp_op.QAsnApplyQoSProfileReq;
import com.huawei.network.qasn.m_q_ip_qos_tcp_op.QAsnApplyQoSProfileRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddCarPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddCarPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWfqPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWfqPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWredPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWredPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWrrPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWrrPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDelPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDelPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetCarPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetCarPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWfqPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWfqPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWredPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWredPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyCarPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyCarPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyDSMappingApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyDSMappingApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyPortPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyPortPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWfqPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWfqPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWredPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWredPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQueryPWPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQueryPWPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNAddDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNAddDSMappingRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNDelDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNDelDSMappingRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetPortPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetPortPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNModifyDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNModifyDSMappingRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosAddPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosAddPolicyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosDelPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosDelPolicyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosGetPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosGetPolicyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryPortInfoReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryPortInfoRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryVUNIPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryVUNIPolicyApplyObjRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.task.car.AddCarPlcyTask;
import com.huawei.trans.ptn.qos.task.car.DelCarPlcyTask;
import com.huawei.trans.ptn.qos.task.car.GetCarPlcyDetailTask;
import com.huawei.trans.ptn.qos.task.car.ModifyCarPlcyTask;
import com.huawei.trans.ptn.qos.task.complcy.AddComPlcyTask;
import com.huawei.trans.ptn.qos.task.complcy.AsnPTNQueryPWPolicyApplyObjTask;
import com.huawei.trans.ptn.qos.task.complcy.DelComPlcyTask;
import com.huawei.trans.ptn.qos.task.complcy.GetComPlcyDetailTask;
import com.huawei.trans.ptn.qos.task.complcy.GetPortPlcyApplyPortTask;
import com.huawei.trans.ptn.qos.task.complcy.GetPortPlcyAvailabPortTask;
import com.huawei.trans.ptn.qos.task.complcy.ModifyComPlcyTask;
import com.huawei.trans.ptn.qos.task.complcy.ModifyPortPlcyApplyPortTask;
import com.huawei.trans.ptn.qos.task.complcy.NbiGetApplyPortTask;
import com.huawei.trans.ptn.qos.task.complcy.NbiModifyApplyPortTask;
import com.huawei.trans.ptn.qos.task.complcy.QAsnPTNQueryVUNIPolicyApplyObjTask;
import com.huawei.trans.ptn.qos.task.ds.AddDsPlcyTask;
import com.huawei.trans.ptn.qos.task.ds.DelDsPlcyTask;
import com.huawei.trans.ptn.qos.task.ds.GetDsPlcyApplyPortTask;
import com.huawei.trans.ptn.qos.task.ds.GetDsPlcyAvailabPortTask;
import com.huawei.trans.ptn.qos.task.ds.GetDsPlcyDetailTask;
import com.huawei.trans.ptn.qos.task.ds.ModifyDsPlcyApplyPortTask;
import com.huawei.trans.ptn.qos.task.ds.ModifyDsPlcyTask;
import com.huawei.trans.ptn.qos.task.ingressplcy.ModifyIngressPlcyTask;
import com.huawei.trans.ptn.qos.task.wfq.AddWfqPlcyTask;
import com.huawei.trans.ptn.qos.task.wfq.DelWfqPlcyTask;
import com.huawei.trans.ptn.qos.task.wfq.GetWfqPlcyDetailTask;
import com.huawei.trans.ptn.qos.task.wfq.ModifyWfqPlcyTask;
import com.huawei.trans.ptn.qos.task.wred.AddWredPlcyTask;
import com.huawei.trans.ptn.qos.task.wred.DelWredPlcyTask;
import com.huawei.trans.ptn.qos.task.wred.GetWredPlcyDetailTask;
import com.huawei.trans.ptn.qos.task.wred.ModifyWredPlcyTask;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Qos任务处理
 * 
 */
public class QosTask {

    /**
     * Used only by addPlcyInfo, modPlcyInfo and delPlcyInfo, which log the request before the work
     * and the response after it, each cut to AsnUtil's request print truncate size.
     */
    private static final Logger logger = LoggerFactory.getLogger(QosTask.class);
    @TaskDes(taskmgrID = 5, cmdCode = 11538724)
    public void getWredPlcyInfo(AsnPTNGetWredPlcyDetailReq req, AsnPTNGetWredPlcyDetailRsp rsp, Task task) {
        // A new task object is built on every call and then dropped, so nothing carries over
        // between requests; the same pattern repeats in every delegating handler below.
        new GetWredPlcyDetailTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11538723)
    public void AddWredPlcy(AsnPTNAddWredPlcyReq req, AsnPTNAddWredPlcyRsp rsp, Task task) {
        new AddWredPlcyTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11538726)
    public void DelWredPlcy(AsnPTNDelPlcyReq req, AsnPTNDelPlcyRsp rsp, Task task) {
        // WRED and WFQ delete (below) share the AsnPTNDelPlcyReq/Rsp types; only the cmdCode and
        // the task class differ, so a change to those message types affects both.
        new DelWredPlcyTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11538725)
    public void ModifyWredPlcy(AsnPTNModifyWredPlcyDetailReq req, AsnPTNModifyWredPlcyDetailRsp rsp, Task task) {
        new ModifyWredPlcyTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11538728)
    public void getWfqPlcyInfo(AsnPTNGetWfqPlcyDetailReq req, AsnPTNGetWfqPlcyDetailRsp rsp, Task task) {
        new GetWfqPlcyDetailTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11538727)
    public void AddWfqPlcy(AsnPTNAddWfqPlcyReq req, AsnPTNAddWfqPlcyRsp rsp, Task task) {
        new AddWfqPlcyTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11538730)
    public void DelWfqPlcy(AsnPTNDelPlcyReq req, AsnPTNDelPlcyRsp rsp, Task task) {
        new DelWfqPlcyTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11538729)
    public void ModifyWfqPlcy(AsnPTNModifyWfqPlcyDetailReq req, AsnPTNModifyWfqPlcyDetailRsp rsp, Task task) {
        new ModifyWfqPlcyTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2180574)
    public void getCarPlcyInfo(AsnPTNGetCarPlcyDetailReq req, AsnPTNGetCarPlcyDetailRsp rsp, Task task) {
        new GetCarPlcyDetailTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 2180573)
    public void AddCarPlcy(AsnPTNAddCarPlcyReq req, AsnPTNAddCarPlcyRsp rsp, Task task) {
        // CAR has add, modify and detail handlers here, but CAR deletion has none of its own; it
        // arrives through delPlcyInfo, which picks DelCarPlcyTask by policy type.
        new AddCarPlcyTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 2180575)
    public void ModifyCarPlcy(AsnPTNModifyCarPlcyDetailReq req, AsnPTNModifyCarPlcyDetailRsp rsp, Task task) {
        new ModifyCarPlcyTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 2180568)
    public void getPlcyInfo(QAsnPTNQosGetPolicyReq req, QAsnPTNQosGetPolicyRsp rsp, Task task) {
        // Every policy type goes to GetComPlcyDetailTask, unlike modify and delete, which branch
        // on the type.
        new GetComPlcyDetailTask().execute(req, rsp, task);
    }
    @TaskDes(taskmgrID = 5, cmdCode = 2180566)
    public void addPlcyInfo(QAsnPTNQosAddPolicyReq req, QAsnPTNQosAddPolicyRsp rsp, Task task) {
        logger.info("[QosTask--addPlcyInfo]QAsnPTNQosAddPolicyReq : {}", 
                AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // The response is logged only after execute returns, so the second log line shows what the
        // task wrote into rsp.
        new AddComPlcyTask().execute(req, rsp, task);
        logger.info("[QosTask--addPlcyInfo]QAsnPTNQosAddPolicyRsp : {}", 
                AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));

    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2180567)
    public void modPlcyInfo(QAsnPTNQosModifyPolicyReq req, QAsnPTNQosModifyPolicyRsp rsp, Task task) {
        logger.info("[QosTask--modPlcyInfo]QAsnPTNQosModifyPolicyReq : {}", 
                AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // 区分设备侧的vuni、父子策略的修改
        int plcyType = req.oPlcyInfo.oPlcyBase.iType.value;
        switch (plcyType)
        {
        // Only type 2 goes to ModifyIngressPlcyTask; every other value, including 10, falls to the
        // default branch.
        case 2:
            new ModifyIngressPlcyTask().execute(req, rsp, task);
            break;
        default:
            // 父子策略
            new ModifyComPlcyTask().execute(req, rsp, task);
            break;
        }
        logger.info("[QosTask--modPlcyInfo]QAsnPTNQosModifyPolicyRsp : {}", 
                AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));

    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2180569)
    public void delPlcyInfo(QAsnPTNQosDelPolicyReq req, QAsnPTNQosDelPolicyRsp rsp, Task task) {
        logger.info("[QosTask--delPlcyInfo]QAsnPTNQosDelPolicyReq : {}", 
                AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // Only the first element of oPlcyBaseList decides which delete task runs, yet the whole
        // request is passed on; for a list whose types are 10 then 3, DelCarPlcyTask receives both
        // entries.
        AsnPTNQosPlcyBaseInfo base = null;
        if (!CollectionUtils.isEmpty(req.oPlcyBaseList))
        {
            // The cast assumes the list holds AsnPTNQosPlcyBaseInfo objects; any other element
            // type throws ClassCastException here.
            base = (AsnPTNQosPlcyBaseInfo) req.oPlcyBaseList.iterator().next();
        }
        else
        {
            // A null or empty list leaves no type to branch on, so the result is set from
            // QosUtil.getRetCode(0) and the method returns before any task runs and before the
            // response log line.
            rsp.result = QosUtil.getRetCode(0);
            return;
        }
        
        // 类型10为CAR策略
        if (10 == base.iType.value)
        {
            // The type test reads the first element's iType.value only, so that field must be set
            // on it.
            new DelCarPlcyTask().execute(req, rsp, task);
        }
        else
        {
        		new DelComPlcyTask().execute(req, rsp, task);
        }
        logger.info("[QosTask--delPlcyInfo]QAsnPTNQosDelPolicyRsp : {}", 
                AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));

    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2180748)
    public void AddDsPlcyInfo(QAsnPTNAddDSMappingReq req, QAsnPTNAddDSMappingRsp rsp, Task task) {
        // The DS mapping handlers below each pass their messages straight to one task in the ds
        // package, with no logging or checks here.
        new AddDsPlcyTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2180750)
    public void modDsPlcyInfo(QAsnPTNModifyDSMappingReq req, QAsnPTNModifyDSMappingRsp rsp, Task task) {
        new ModifyDsPlcyTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2180751)
    public void delDsPlcyInfo(QAsnPTNDelDSMappingReq req, QAsnPTNDelDSMappingRsp rsp, Task task) {
        new DelDsPlcyTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2180749)
    public void getDsPlcyInfo(QAsnPTNGetDSMappingReq req, QAsnPTNGetDSMappingRsp rsp, Task task) {
        new GetDsPlcyDetailTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2180752)
    public void getDsApplyObj(QAsnPTNQueryPortInfoReq req, QAsnPTNQueryPortInfoRsp rsp, Task task) {
        // This query and getPortApplyObj below both take QAsnPTNQueryPortInfoReq/Rsp; they differ
        // only in cmdCode and in the task that lists available ports.
        new GetDsPlcyAvailabPortTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2180753)
    public void modifyDsApplyObj(AsnPTNModifyDSMappingApplyObjReq req, AsnPTNModifyDSMappingApplyObjRsp rsp, Task task) {
        new ModifyDsPlcyApplyPortTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2180743)
    public void getPortApplyObj(QAsnPTNQueryPortInfoReq req, QAsnPTNQueryPortInfoRsp rsp, Task task) {
        // Returns the ports available to a port policy, filled into the QAsnPTNQueryPortInfoRsp by
        // GetPortPlcyAvailabPortTask.
        new GetPortPlcyAvailabPortTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 2180744)
    public void modifyPortApplyObj(AsnPTNModifyPortPolicyApplyObjReq req, AsnPTNModifyPortPolicyApplyObjRsp rsp,
            Task task) {
        // Changes which ports a port policy is applied to; the task reads
        // AsnPTNModifyPortPolicyApplyObjReq and writes the matching response.
        new ModifyPortPlcyApplyPortTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 90000031)
    public void getDsApplyObj(QAsnPTNGetDSMappingApplyObjReq req, QAsnPTNGetDSMappingApplyObjRsp rsp, Task task) {
        // This overloads the earlier getDsApplyObj name; Java picks the method by the request
        // parameter type, so the two stay separate handlers with different cmdCodes.
        new GetDsPlcyApplyPortTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 90000034)
    public void getPortApplyObj(QAsnPTNGetPortPolicyApplyObjReq req, QAsnPTNGetPortPolicyApplyObjRsp rsp, Task task) {
        // Also an overload of getPortApplyObj, selected by QAsnPTNGetPortPolicyApplyObjReq, and
        // backed by GetPortPlcyApplyPortTask, which returns applied ports rather than available
        // ones.
        new GetPortPlcyApplyPortTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 4193793)
    public void modifyApplyObjForNbi(QAsnApplyQoSProfileReq req, QAsnApplyQoSProfileRsp rsp, Task task) {
        // The flag stays true unless an entry's response comes back with a non-empty
        // olstAppliedInfo; an empty oAppliedInfo leaves it true as well. A null oAppliedInfo would
        // throw in the for-each loop.
        boolean bTotalError = true;
        for (Object obj : req.oAppliedInfo) {
            QAsnQoSProfileAppliedInfo asnApplyReq = (QAsnQoSProfileAppliedInfo) obj;
            // Each entry gets its own new response object, so a list filled for one entry cannot
            // show up in the next entry's check.
            QAsnQoSProfileAppliedInfo asnApplyRsp = new QAsnQoSProfileAppliedInfo();
            new NbiModifyApplyPortTask().execute(asnApplyReq, asnApplyRsp, task);
            // 处理各端口成功失败状态
            if (!CollectionUtils.isEmpty(asnApplyRsp.olstAppliedInfo)) {
                // The whole per-entry response object is appended to rsp.olstFailed, so
                // rsp.olstFailed must already exist; for three entries where only the second fills
                // olstAppliedInfo, olstFailed ends with one element.
                rsp.olstFailed.add(asnApplyRsp);
                bTotalError = false;
            }
        }

        // rsp.result must already be non-null. The result is 0 when no entry was added to
        // olstFailed, and the fixed code below when at least one was.
        if (bTotalError) {
            rsp.result.result = 0;
        } else {
            rsp.result.result = 1107499879;
        }
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536855)
    public void getQosApplyObjForNbi(QAsnGetPortQoSProfileReq req, QAsnGetPortQoSProfileRsp rsp, Task task) {
        // The northbound port QoS profile query is passed to NbiGetApplyPortTask with no per-entry
        // handling here, unlike the apply handler above.
        new NbiGetApplyPortTask().execute(req, rsp, task);
    }
    
    // vuni策略 应用端口查询
    @TaskDes(taskmgrID = 5, cmdCode = 90000033)
    public void getSvrVUniPlcyApplyObjForNbi(QAsnPTNQueryVUNIPolicyApplyObjReq req,
                                                                     QAsnPTNQueryVUNIPolicyApplyObjRsp rsp, Task task) {
        // The VUNI apply-object query runs QAsnPTNQueryVUNIPolicyApplyObjTask from the complcy
        // package, whose results go straight into rsp.
        new QAsnPTNQueryVUNIPolicyApplyObjTask().execute(req, rsp, task);
    }
    
    // pw策略 应用端口查询
    @TaskDes(taskmgrID = 5, cmdCode = 11538539)
    public void getSvrPwPlcyApplyObjForNbi(AsnPTNQueryPWPolicyApplyObjReq req,
                                                                       AsnPTNQueryPWPolicyApplyObjRsp rsp, Task task) {
        // The PW query follows the same pattern with the AsnPTN message types and
        // AsnPTNQueryPWPolicyApplyObjTask.
        new AsnPTNQueryPWPolicyApplyObjTask().execute(req, rsp, task);
    }

    /**
     * 新增WRR策略（不支持，返回错误码）
     * 
     * @param req AsnPTNAddWrrPlcyReq
     * @param rsp AsnPTNAddWrrPlcyRsp 
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538906)
    public void getAddWrrPlcy(AsnPTNAddWrrPlcyReq req, AsnPTNAddWrrPlcyRsp rsp,
                                                       Task task) {
        // No task runs; the result always comes from QosUtil.getRetCode with this fixed code,
        // whatever the request holds.
        rsp.result = QosUtil.getRetCode(1090613252);
        // The request's policy info object is put into the response as the same reference, not a
        // copy, so a later change to one shows in the other.
        rsp.oPlcyInfo = req.oPlcyInfo;
    }
    
}
