/*
 * Northbound-interface entry points bound by command codes for QoS port queries and apply-object
 * operations. The port DRE query goes to a shared singleton task. The DS, port, get-apply, VUNI
 * and PW handlers each create a new task per call, and that task fills the response in place. The
 * batch modify handler has logic of its own: it runs one modify task per applied-info entry and
 * adds each entry that returns applied info to the failed list. It then sets an overall result
 * code.
 */
package com.huawei.trans.ptn.qos.qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnGetPortQoSProfileReq;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnGetPortQoSProfileRsp;
import com.huawei.network.qasn.m_q_ip_qos_tcp_model.QAsnQoSProfileAppliedInfo;
import com.huawei.network.qasn.m_q_ip_qos_tcp_op.QAsnApplyQoSProfileReq;
import com.huawei.network.qasn.m_q_ip_qos_tcp_op.QAsnApplyQoSProfileRsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCRsp;
import com.huawei.network.qasn.m_q_trans_profile.QAsnQueryAllProfileDREInfoReq;
import com.huawei.network.qasn.m_q_trans_profile.QAsnQueryAllProfileDREInfoRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQueryPWPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQueryPWPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetPortPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetPortPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryVUNIPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryVUNIPolicyApplyObjRsp;
import com.huawei.trans.ptn.qos.qlayer.task.query.PTNQueryPortDRETask;
import com.huawei.trans.ptn.qos.task.complcy.AsnPTNQueryPWPolicyApplyObjTask;
import com.huawei.trans.ptn.qos.task.complcy.GetPortPlcyApplyPortTask;
import com.huawei.trans.ptn.qos.task.complcy.NbiGetApplyPortTask;
import com.huawei.trans.ptn.qos.task.complcy.NbiModifyApplyPortTask;
import com.huawei.trans.ptn.qos.task.complcy.QAsnPTNQueryVUNIPolicyApplyObjTask;
import com.huawei.trans.ptn.qos.task.ds.GetDsPlcyApplyPortTask;

import org.springframework.util.CollectionUtils;

/**
 * <Ptn Qos NBI Task定义>
 */

public class PTNQosQlayerTaskForNBI
{
    
    /**
     * NBI查询带宽成员
     *
     * @param tPTNQosProfileArgCIn
     *            n:入参结构：仅仅需要Member列表
     * @param tPmgPTNQosProfileInfoOut
     *            u:第一个出参结构
     * @param pstTask
     *            u:taskmngframework传入的参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537249)
    public void processQueryAllNEProfileInfo(QAsnQueryAllProfileDREInfoReq tPTNQosProfileArgCIn,
            QAsnQueryAllProfileDREInfoRsp tPmgPTNQosProfileInfoOut, Task pstTask)
    {
        
    }
    
    /**
     * 查询接口，获取该Qos策略所属的带宽模板的带宽值<<br>
     * Profile Arg C实际定制:Mpls TP OAM（路由器单站点）:Route Lable<<br>
     *
     * @param tPTNQosProfileArgAIn
     *            n:入参结构：仅仅需要Qos策略Index,或者，带宽成员列表<<br>
     * @param tPmgPTNQosProfileInfoOut
     *            u:出参结构：失败或者成功，异常信息<< <p/>
     * @param pstTask
     *            taskMgr framework传入的当前Task对象<<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537385)
    public void processQueryPortDRE(QAsnProfileCommParaAReq tPTNQosProfileArgAIn,
            QAsnProfileCommParaCRsp tPmgPTNQosProfileInfoOut, Task pstTask)
    {
        // getInstance returns a shared task, so unlike the other handlers here, repeated calls
        // reuse one task object.
        PTNQueryPortDRETask.getInstance().execute(tPTNQosProfileArgAIn, tPmgPTNQosProfileInfoOut, pstTask);
    }
    /**
     * 获取Ds策略的应用端口信息
     * @param asnGetDs
     *            n: asn获取ds应用端口的请求参数
     * @param getDsRsp
     *            u: asn获取ds应用端口的应答参数
     * @param task
     *            u: 任务对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 90000031)
    public void getDsApplyObj(QAsnPTNGetDSMappingApplyObjReq asnGetDs, QAsnPTNGetDSMappingApplyObjRsp getDsRsp,
            Task task)
    {
        // A new task is created for each call, and it writes the DS apply-object result into
        // getDsRsp.
        GetDsPlcyApplyPortTask getDsPlcyApplyPortTask = new GetDsPlcyApplyPortTask();
        getDsPlcyApplyPortTask.execute(asnGetDs, getDsRsp, task);
    }
    /**
     * 获取以太（物理口、flow口、交叉连接口、伪线干线等）带宽策略的应用端口信息
     * @param asnGetPortApllyReq
     *            n: asn获取Qos应用端口的请求参数
     * @param asnPortPlcyApllyRsp
     *            u: asn获取Qos应用端口的应答参数
     * @param task
     *            u: 任务对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 90000034)
    public void getPortApplyObj(QAsnPTNGetPortPolicyApplyObjReq asnGetPortApllyReq,
            QAsnPTNGetPortPolicyApplyObjRsp asnPortPlcyApllyRsp, Task task)
    {
        // Same pattern for port policies: a new task per call, with the response filled by
        // execute.
        GetPortPlcyApplyPortTask portPlcyApplyPortTask = new GetPortPlcyApplyPortTask();
        portPlcyApplyPortTask.execute(asnGetPortApllyReq, asnPortPlcyApllyRsp, task);
    }
    
    /**
     *
     * NBI批量修改Qos应用端口任务<br>
     * <br>
     *
     * @param tPTNQosProfileArgCIn  n:入参结构<br>
     * @param tPTNQosProfileArgCOut u:出参结构<br>
     * @param task                  u:taskmngframework传入的参数<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 4193793)
    public void modifyApplyObjForNbi(QAsnApplyQoSProfileReq tPTNQosProfileArgCIn,
            QAsnApplyQoSProfileRsp tPTNQosProfileArgCOut, Task task)
    {
        // Stays true while no entry has returned applied info, and a true value ends in result 0
        // below.
        boolean bTotalError = true;
        // The request list is untyped, so each element is cast. A different element type throws
        // ClassCastException and stops the batch, and failures already added to olstFailed stay
        // there.
        for (Object obj : tPTNQosProfileArgCIn.oAppliedInfo)
        {
            QAsnQoSProfileAppliedInfo asnApplyReq = (QAsnQoSProfileAppliedInfo) obj;
            // Each entry gets its own response object, so a failure is recorded together with that
            // entry's own applied info.
            QAsnQoSProfileAppliedInfo asnApplyRsp = new QAsnQoSProfileAppliedInfo();
            NbiModifyApplyPortTask nbiModifyApply = new NbiModifyApplyPortTask();
            nbiModifyApply.execute(asnApplyReq, asnApplyRsp, task);
            
            // A non-empty olstAppliedInfo in an entry's response marks that entry as failed, and
            // the whole per-entry response is added. CollectionUtils.isEmpty treats null and empty
            // alike, so both count as success.
            if (!CollectionUtils.isEmpty(asnApplyRsp.olstAppliedInfo))
            {
                tPTNQosProfileArgCOut.olstFailed.add(asnApplyRsp);
                bTotalError = false;
            }
            
        }
        // Example: with three entries where only the second returns applied info, olstFailed gains
        // one item and result becomes 1107499879. If none returns any, or the input list is empty,
        // result is 0.
        if (bTotalError)
        {
            tPTNQosProfileArgCOut.result.result = 0;
        }
        else
        {
            // 表示有部分或者全部失败
            tPTNQosProfileArgCOut.result.result = 1107499879;
        }
        
    }
    
    /**
     *
     * NBI获取实际应用Qos的端口列表信息<br>
     * <br>
     *
     * @param tPTNQosProfileArgCIn  n:入参结构<br>
     * @param tPTNQosProfileArgCOut u:出参结构<br>
     * @param task                  u:taskmngframework传入的参数<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536855)
    public void getQosApplyObjForNbi(QAsnGetPortQoSProfileReq tPTNQosProfileArgCIn,
            QAsnGetPortQoSProfileRsp tPTNQosProfileArgCOut, Task task)
    {
        // A new task per call reads the port query and fills the response.
        NbiGetApplyPortTask nbiGetApplyPort = new NbiGetApplyPortTask();
        nbiGetApplyPort.execute(tPTNQosProfileArgCIn, tPTNQosProfileArgCOut, task);
    }
    
    /**
     * 查询业务VUNI策略的应用对象
     *
     * @param tPTNQosProfileArgAIn  n:Ds映射关系查询
     * @param tPTNQosProfileArgAOut u:Ac eac ds策略id返回
     * @param pstTask               任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 90000033)
    public void getSvrVUniPlcyApplyObjForNbi(QAsnPTNQueryVUNIPolicyApplyObjReq tPTNQosProfileArgAIn,
            QAsnPTNQueryVUNIPolicyApplyObjRsp tPTNQosProfileArgAOut, Task pstTask)
    {
        // The VUNI policy apply-object query is passed unchanged to its task, which fills the
        // response.
        new QAsnPTNQueryVUNIPolicyApplyObjTask().execute(tPTNQosProfileArgAIn, tPTNQosProfileArgAOut, pstTask);
    }
    
    /**
     * 根据vsi id，vsi id范围或者vsi id全局查询vsi id及其ds策略ac侧id
     *
     * @param tPTNQosProfileArgAIn  n:Vsi id 结构
     * @param tPTNQosProfileArgAOut u:Vsi id 返回结果
     * @param pstTask               任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538539)
    public void getSvrPwPlcyApplyObjForNbi(AsnPTNQueryPWPolicyApplyObjReq tPTNQosProfileArgAIn,
            AsnPTNQueryPWPolicyApplyObjRsp tPTNQosProfileArgAOut, Task pstTask)
    {
        // The PW policy apply-object query is passed unchanged to its task, which fills the
        // response.
        new AsnPTNQueryPWPolicyApplyObjTask().execute(tPTNQosProfileArgAIn, tPTNQosProfileArgAOut, pstTask);
    }
    
}
