/*
 * Entry points that the task manager binds to QoS profile commands, one command code per method
 * under manager 5. The commands cover creating, modifying, deleting and querying A-form and C-form
 * profiles, listing the ports a profile supports, applying a profile to a port, and generating
 * global profiles. No method does any work of its own: each builds a new task object for the call
 * and passes it the request, the response object to fill and the framework Task. The request and
 * response types do not always match in form.
 */
package com.huawei.trans.ptn.qos.qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGenerateGlobalQosProfileReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGenerateGlobalQosProfileRsp;
import com.huawei.trans.ptn.qos.qlayer.task.add.PTNAddQosProfEntryATask;
import com.huawei.trans.ptn.qos.qlayer.task.add.PTNAddQosProfEntryCTask;
import com.huawei.trans.ptn.qos.qlayer.task.add.PTNSetProfileToPortTask;
import com.huawei.trans.ptn.qos.qlayer.task.delete.PTNDeleteQosProfEntryBaseTask;
import com.huawei.trans.ptn.qos.qlayer.task.global.PTNQosGeneGlobalProfileTask;
import com.huawei.trans.ptn.qos.qlayer.task.modify.PTNModifyQosProfEntryATask;
import com.huawei.trans.ptn.qos.qlayer.task.modify.PTNModifyQosProfEntryCTask;
import com.huawei.trans.ptn.qos.qlayer.task.query.PTNGetSupportPortListTask;
import com.huawei.trans.ptn.qos.qlayer.task.query.PTNQueryQosProfEntryATask;
import com.huawei.trans.ptn.qos.qlayer.task.query.PTNQueryQosProfEntryCTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <PTN Qos业务 q层task定义>
 * <PTN Qos相关操作资源的FTP透传命令。NBI的TASK定义在另外的类中，参见PTNQosQlayerTaskForNBI.java>
 */
public class PTNQosQlayerTask
{
    private static final Logger logger = LoggerFactory.getLogger(PTNQosQlayerTask.class);
    
    // 无线策略生成全局策略控制块命令码
    private static final int TE_F_CMD_PTN_QoS_POLICY_GENERATE_PROFILE = 2180547;
    
    /**
     * 配置Ingress方向：extauthen包解析和DSCP色度图
     *
     * @param tPTNQosProfileArgAIn  策略PIR等Qos模板参数
     * @param tPTNQosProfileArgAOut 父提交后台的参数
     * @param pstTask               taskMgr framework传入的当前Task对象
     */
    // /////////////PTN策略相关 ///////////////////
    @TaskDes(taskmgrID = 5, cmdCode = 11537170)
    public void processCreateNEQosProfileAReq(QAsnProfileCommParaAReq tPTNQosProfileArgAIn,
            QAsnProfileCommParaARsp tPTNQosProfileArgAOut, Task pstTask)
    {
        // The A-form create goes through the shared create flow in PTNAddQosProfEntryBaseTask.
        // That flow queries the profile, dispatches ADD to the processor for its profile type, and
        // fills this A-form response.
        new PTNAddQosProfEntryATask().execute(tPTNQosProfileArgAIn, tPTNQosProfileArgAOut, pstTask);
    }
    
    /**
     * 配置站侧Ingress方向的差分或者汇聚服务策略：交换机，Bras和带压缩流程的根节点一阶Ingress方向的差分或者汇聚服务策略
     * 配置站侧Egress方向的差分或者汇聚服务策略：bras
     * 配置MPLS-TP OAM策略
     * 配置Egress方向的调度模式
     * 配置Qos域间和域内策略
     * 配置站侧IngressEgress方向的差分或者汇聚服务策略：PW选择交换 去标签SER标签转换场景
     * 配置ATM策略
     * 配置ATM默认CoS权重映射表
     *
     * @param tPTNQosProfileArgCIn  策略PIR等Qos模板参数
     * @param tPTNQosProfileArgAOut 父提交后台的参数
     * @param pstTask               taskMgr framework传入的当前Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537177)
    public void processCreateNEQosProfileCReq(QAsnProfileCommParaCReq tPTNQosProfileArgCIn,
            QAsnProfileCommParaARsp tPTNQosProfileArgAOut, Task pstTask)
    {
        // The C-form create still answers with an A-form response, because PTNAddQosProfEntryCTask
        // is typed on QAsnProfileCommParaARsp. Its out entity is seeded only from the request's NE
        // ID list.
        new PTNAddQosProfEntryCTask().execute(tPTNQosProfileArgCIn, tPTNQosProfileArgAOut, pstTask);
    }
    
    /**
     * 修改Ingress方向：extauthen包解析和DSCP色度图
     *
     * @param QAsnProfileCommParaAIn  策略PIR等Qos模板参数
     * @param QAsnProfileCommParaAOut 父提交后台的参数
     * @param pstTask               taskMgr framework传入的当前Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537203)
    public void processModifyNEQosProfileAReq(QAsnProfileCommParaAReq QAsnProfileCommParaAIn,
            QAsnProfileCommParaARsp QAsnProfileCommParaAOut, Task pstTask)
    {
        // The A-form request and response go to the modify task unchanged, and the response is
        // filled there in place.
        new PTNModifyQosProfEntryATask().execute(QAsnProfileCommParaAIn, QAsnProfileCommParaAOut, pstTask);
    }
    
    /**
     * 修改站侧Ingress方向的差分或者汇聚服务策略：交换机
     * 修改站侧Ingress方向的差分或者汇聚服务策略：bras
     * 修改站侧Ingress方向的差分或者汇聚服务策略
     * 修改站侧Egress方向的差分或者汇聚服务策略
     * 修改MPLS-TP OAM策略
     * 修改Egress方向的调度模式
     * 修改Qos域间和域内策略
     * 修改站侧IngressEgress方向的差分或者汇聚服务策略
     * 修改ATM默认CoS权重映射表
     *
     * @param tPTNQosProfileArgCIn  策略PIR等Qos模板参数
     * @param tPTNQosProfileArgAOut 父提交后台的参数
     * @param pstTask               taskMgr framework传入的当前Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537204)
    public void processModifyNEQosProfileCReq(QAsnProfileCommParaCReq tPTNQosProfileArgCIn,
            QAsnProfileCommParaCRsp tPTNQosProfileArgAOut, Task pstTask)
    {
        // Unlike the C-form create, the C-form modify answers with a C-form response, so callers
        // of the two commands read different result types.
        new PTNModifyQosProfEntryCTask().execute(tPTNQosProfileArgCIn, tPTNQosProfileArgAOut, pstTask);
    }
    
    /**
     *
     * 配置Ingress方向：extauthen包解析和DSCP色度图
     * 配置站侧Ingress方向的差分或者汇聚服务策略：交换机
     * 配置站侧Ingress方向的差分或者汇聚服务策略：bras
     * 配置站侧Ingress方向的差分或者汇聚服务策略
     * 配置站侧IngressEgress方向的差分或者汇聚服务策略：PW选择交换 去标签SER标签转换场景
     * 配置ATM策略
     * 配置ATM默认CoS权重映射表
     *
     * @param tPTNQosProfileArgAIn  n:入参结构：仅仅需要策略Index即可
     * @param tPTNQosProfileArgAOut 父提交后台的参数
     * @param pstTask               taskMgr framework传入的当前Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537197)
    public void processDeleteNEQosProfileReq(QAsnProfileCommParaAReq tPTNQosProfileArgAIn,
            QAsnProfileCommParaARsp tPTNQosProfileArgAOut, Task pstTask)
    {
        // A single delete task handles every profile kind listed above, all driven by the same
        // A-form request shape.
        new PTNDeleteQosProfEntryBaseTask().execute(tPTNQosProfileArgAIn, tPTNQosProfileArgAOut, pstTask);
    }
    
    /**
     * 查询Ingress方向：extauthen包解析和DSCP色度图。
     *
     * @param tPTNQosProfileArgAIn  n:入参结构：仅仅需要策略名称即可
     * @param tPTNQosProfileArgAOut 父提交后台的参数
     * @param pstTask               taskMgr framework传入的当前Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537231)
    public void processQueryNEProfileDetailAReq(QAsnProfileCommParaAReq tPTNQosProfileArgAIn,
            QAsnProfileCommParaARsp tPTNQosProfileArgAOut, Task pstTask)
    {
        // The A-form query fills the A-form response in place.
        new PTNQueryQosProfEntryATask().execute(tPTNQosProfileArgAIn, tPTNQosProfileArgAOut, pstTask);
    }
    
    /**
     * 查询站侧Ingress方向的差分或者汇聚服务策略：交换机 站侧Ingress方向的差分或者汇聚服务策略：bras
     * 查询站侧Ingress方向的差分或者汇聚服务策略查询调度模式
     * 查询Qos域间和域内策略 <br>
     * 查询ATM默认CoS权重映射表<br>
     *
     * @param tPTNQosProfileArgCIn  n:入参结构：仅仅需要网元SN,策略名称,策略类型
     * @param tPTNQosProfileArgAOut 父提交后台的参数
     * @param pstTask               taskMgr framework传入的当前Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537232)
    public void processQueryNEProfileDetailCReq(QAsnProfileCommParaAReq tPTNQosProfileArgCIn,
            QAsnProfileCommParaCRsp tPTNQosProfileArgAOut, Task pstTask)
    {
        // This task takes an A-form request but fills a C-form response, even though the parameter
        // name says C.
        new PTNQueryQosProfEntryCTask().execute(tPTNQosProfileArgCIn, tPTNQosProfileArgAOut, pstTask);
    }
    
    /**
     *
     * 查询策略所支持应用的端口列表<br>
     * <br>
     *
     * @param tPTNQosProfileArgCIn  n:入参结构<br>
     * @param tPTNQosProfileArgCOut u:出参结构<br>
     * @param pstTask               u:taskmngframework传入的参数<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537355)
    public void processQuerySupportPortRes(QAsnProfileCommParaAReq tPTNQosProfileArgCIn,
            QAsnProfileCommParaCRsp tPTNQosProfileArgCOut, Task pstTask)
    {
        // The port-list query pairs an A-form request with a C-form response, the same as the
        // C-form detail query.
        new PTNGetSupportPortListTask().execute(tPTNQosProfileArgCIn, tPTNQosProfileArgCOut, pstTask);
    }
    
    /**
     *
     * 应用某端口或者CTP节点的Qos策略<br>
     * <br>
     *
     * @param tPTNQosProfileArgCIn  n:入参结构<br>
     * @param pstTask               u:taskmngframework传入的参数<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537356)
    public void processApplyProfileToPort(QAsnProfileCommParaCReq tPTNQosProfileArgCIn, Task pstTask)
    {
        // The command carries no response argument, so a local single-return object is created to
        // match the task's signature. Anything the task writes into it is not passed back by this
        // method.
        QAsnSingleReturn tSingleReturn = new QAsnSingleReturn();
        new PTNSetProfileToPortTask().execute(tPTNQosProfileArgCIn, tSingleReturn, pstTask);
    }
    
    /**
     * PTN根据对应的全局服务等级绑定的带宽资源模板，创建对应的QoS的PIR和CIR等资源 <br>
     * <br>
     *
     * @param tPmgGenerateGlobalProfileReq n:入参结构 <br>
     * @param pmgGenerateGlobalProfileRsp  u:出参结构 <br>
     * @param task                         u:taskmngframework传入的参数 <br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = TE_F_CMD_PTN_QoS_POLICY_GENERATE_PROFILE)
    public void processGenerateGlobalProfile(AsnPTNGenerateGlobalQosProfileReq tPmgGenerateGlobalProfileReq,
            AsnPTNGenerateGlobalQosProfileRsp pmgGenerateGlobalProfileRsp, Task task)
    {
        // The global-profile task receives the ASN request and response directly; the command code
        // for this method comes from the named constant above.
        new PTNQosGeneGlobalProfileTask().execute(tPmgGenerateGlobalProfileReq, pmgGenerateGlobalProfileRsp, task);
    }
    
}
