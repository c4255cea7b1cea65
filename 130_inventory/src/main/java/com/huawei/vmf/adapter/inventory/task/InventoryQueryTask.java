/*
 * Exposes inventory query and set commands as handler methods, each bound by @TaskDes to a task
 * manager ID and a command code. Every handler follows the same sequence. It calls
 * taskBeginCallBack on the TrackerWrapper singleton, creates one task object, runs it on the
 * request and response, and then passes a result code to taskEndCallBack. That code is usually a
 * field read from the response after the task has run, so the read must stay after the run step.
 * The handlers share no state apart from the static logger. They differ in which task class they
 * create, whether it is started with query() or execute(), and where the result code is found.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.asndatasource.AsnDelayLoadReq;
import com.huawei.network.qasn.asndatasource.AsnDelayLoadRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnQryPortPowerReq;
import com.huawei.network.qasn.asnotndynportres.QAsnQryPortPowerRsp;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfIndexByFDNReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerDisplayInfoReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerDisplayInfoRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerNameReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerNameRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerSupportReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerSupportRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortOpticalPowerReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortOpticalPowerRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetStdPowNewReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetStdPowNewRsp;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnPortNameList;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adaptor.inventory.asn.AsnAddPortMarkerFieldReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityGetInvResInfoListRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityGetInvResInfoRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnEntityGetEntityResInfoReq;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state; each call creates a fresh task object, so no task instance is shared
 * between requests or depends on the order of earlier calls.
 */
public class InventoryQueryTask
{
    /**
     * Shared by all handlers for their begin and end lines; the begin message formats the request
     * through the {} placeholder, so it shows the request's toString.
     */
    private static final Logger logger = LoggerFactory.getLogger(InventoryQueryTask.class);

    /**
     * Object-tree delay load: DoQueryObjectTreeDataTask is built with the request, the response
     * and the Task handle. The code passed to taskEndCallBack is rsp.result.retCode, read only
     * after query() has returned.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x00b00214)
    public void delayLoad(AsnDelayLoadReq req, AsnDelayLoadRsp rsp, Task task)
    {
        logger.info("delayLoad() begin, AsnDelayLoadReq = {}", req);


        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务
        DoQueryObjectTreeDataTask queryTask = new DoQueryObjectTreeDataTask(req,rsp,task);

        // 3.执行任务
        queryTask.query();

        // 4.任务计时结束

        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        logger.info("delayLoad() end");
    }

    /**
     * 高频查询盘信息
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x00b02938)
    public void doQueryCardInfo(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoRsp rsp,Task task)
    {
        // Single-card query: DoQueryCardInfoTask is built from the request and response only, and
        // query()'s return value is ignored. The end callback takes rsp.iErrCode, so it reports
        // whatever value that field holds once the task is done.
        logger.info("doQueryCardInfo() begin, AsnEntityGetEntityResInfoReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务
        DoQueryCardInfoTask queryTask = new DoQueryCardInfoTask(req,rsp);
        // 3.执行任务
        queryTask.query();
        // 4.任务计时结束

        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        logger.info("doQueryCardInfo() end");
    }

    /**
     * 高频查询盘列表信息
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x00b02939)
    public void doQueryCardListInfo(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoListRsp rsp,Task task)
    {
        // List variant of the card query: same request type, but with an
        // AsnEmlEntityGetInvResInfoListRsp response and DoQueryCardInfoListTask. The result code
        // is again rsp.iErrCode, read after query() returns.
        logger.info("doQueryCardListInfo() begin, AsnEntityGetEntityResInfoReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务
        DoQueryCardInfoListTask queryTask = new DoQueryCardInfoListTask(req,rsp);
        // 3.执行任务
        queryTask.query();
        // 4.任务计时结束

        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        logger.info("doQueryCardListInfo() end");
    }

    /**
     * 根据FDN查询端口信息
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x00b02E5A)
    public void doQueryPortInfoByFDN(QAsnGetIfIndexByFDNReq req, QAsnPortNameList rsp,Task task)
    {
        // Unlike the other query() handlers, this one keeps query()'s return value and hands it to
        // taskEndCallBack. The QAsnPortNameList response is never read here.
        logger.info("doQueryPortInfoByFDN() begin, QAsnGetIfIndexByFDNReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务
        DoQueryPortInfoByFDNTask queryTask = new DoQueryPortInfoByFDNTask(req,rsp);
        // 3.执行任务
        int errorCode = queryTask.query();
        // 4.任务计时结束

        TrackerWrapper.getInstance().taskEndCallBack(errorCode);
        logger.info("doQueryPortInfoByFDN() end");
    }

    /**
     * 高频查询机框信息
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x00b0293F)
    public void doQueryFrameInfo(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoRsp rsp,Task task)
    {
        // Single-frame query via DoQueryFrameInfoTask. It uses the same
        // AsnEntityGetEntityResInfoReq and AsnEmlEntityGetInvResInfoRsp pair as the card, port and
        // sub-slot single queries, and reports rsp.iErrCode.
        logger.info("doQueryFrameInfo() begin, AsnEntityGetEntityResInfoReq = {}",req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务
        DoQueryFrameInfoTask queryTask = new DoQueryFrameInfoTask(req,rsp);
        // 3.执行任务
        queryTask.query();
        // 4.任务计时结束

        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        logger.info("doQueryFrameInfo() end");

    }

    /**
     * 高频查询机框列表信息
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x00b0283C)
    public void doQueryFrameListInfo(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoListRsp rsp,Task task)
    {
        // Frame list query: DoQueryFrameInfoListTask fills the list response type, and
        // rsp.iErrCode is read back once query() has finished.
        logger.info("doQueryFrameListInfo() begin, AsnEntityGetEntityResInfoReq = {}",req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务
        DoQueryFrameInfoListTask queryTask = new DoQueryFrameInfoListTask(req,rsp);
        // 3.执行任务
        queryTask.query();
        // 4.任务计时结束

        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        logger.info("doQueryFrameListInfo() end");

    }

    /**
     * 高频查询端口信息
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x00b0294D)
    public void doQueryPortInfo(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoRsp rsp,Task task)
    {
        // Single-port query with the shared entity request and single response, handled by
        // DoQueryPortInfoTask; rsp.iErrCode is reported afterwards.
        logger.info("doQueryPortInfo() begin, AsnEntityGetEntityResInfoReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务
        DoQueryPortInfoTask queryTask = new DoQueryPortInfoTask(req,rsp);
        // 3.执行任务
        queryTask.query();
        // 4.任务计时结束

        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        logger.info("doQueryPortInfo() end");
    }

    /**
     * 高频查询端口列表信息
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x00b0293D)
    @SuppressWarnings("unchecked")
    public void doQueryPortListInfo(AsnAddPortMarkerFieldReq req, AsnEmlEntityGetInvResInfoListRsp rsp,Task task)
    {
        // Port list query takes an AsnAddPortMarkerFieldReq rather than the entity request used by
        // the other list queries. DoQueryPortInfoListTask is built from it and the list response,
        // and rsp.iErrCode is reported after query().
        logger.info("doQueryPortListInfo() begin, AsnAddPortMarkerFieldReq = {}", req);
        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务

        DoQueryPortInfoListTask queryTask = new DoQueryPortInfoListTask(req,rsp);
        // 3.执行任务
        queryTask.query();

        // 4.任务计时结束

        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        logger.info("doQueryPortListInfo() end");
    }

    /**
     * 高频查询子槽位列表信息
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x00b0293B)
    public void doQuerySubSlotListInfo(AsnEntityGetEntityResInfoReq req,
            AsnEmlEntityGetInvResInfoListRsp rsp,Task task)
    {
        // Sub-slot list query delegates to DoQuerySubCardInfoListTask, even though the handler
        // speaks of sub-slots; the code is rsp.iErrCode, read after query() has run.
        logger.info("doQuerySubSlotListInfo() begin, AsnEntityGetEntityResInfoReq = {}", req);
        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务
        DoQuerySubCardInfoListTask queryTask = new DoQuerySubCardInfoListTask(req,rsp);
        // 3.执行任务
        queryTask.query();
        // 4.任务计时结束

        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        logger.info("doQuerySubSlotListInfo() end");

    }

    /**
     * 高频查询子槽位信息
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x00b0293A)
    public void doQuerySubSlotInfo(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoRsp rsp,Task task)
    {

        // Single sub-slot query through DoQuerySubCardInfoTask, with the same request and response
        // pair as the card and frame single queries.
        logger.info("doQuerySubSlotInfo() begin, AsnEntityGetEntityResInfoReq = {}", req);
        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务
        DoQuerySubCardInfoTask queryTask = new DoQuerySubCardInfoTask(req,rsp);
        // 3.执行任务
        queryTask.query();
        // 4.任务计时结束

        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        logger.info("doQuerySubSlotInfo() end");
    }
    /**
     * 查询光模块标称功率接口
     *
     * @param req asn 请求
     * @param resp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00DA5,cmdForServer = 1)
    public void getOptiPowerSupport(QAsnGetOptiPowerSupportReq req, QAsnGetOptiPowerSupportRsp resp,Task task){
        // This handler and every handler below set cmdForServer = 1 in @TaskDes, which the
        // handlers above leave out. QQueryOptiPowerSupportTask is created with no arguments and
        // receives req and resp through execute(). The end callback reads resp.result.result, not
        // a retCode field.
        logger.info("getOptiPowerSupport() begin, QAsnGetOptiPowerSupportReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 2.创建数据查询任务
        QQueryOptiPowerSupportTask queryTask = new QQueryOptiPowerSupportTask();

        // 3.执行任务
        queryTask.execute(req,resp);

        // 4.任务计时结束
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        logger.info("getOptiPowerSupport() end");
    }

    /**
     * 查询光模块标称功率列表接口
     *
     * @param req asn 请求
     * @param resp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00DA6,cmdForServer = 1)
    public void getOptiPowerName(QAsnGetOptiPowerNameReq req, QAsnGetOptiPowerNameRsp resp,Task task){
        // Same shape as getOptiPowerSupport, using QQueryOptiPowerNameTask and the name request
        // and response; resp.result.result is reported.
        logger.info("getOptiPowerName() begin, QAsnGetOptiPowerNameReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 2.创建数据查询任务
        QQueryOptiPowerNameTask queryTask = new QQueryOptiPowerNameTask();

        // 3.执行任务
        queryTask.execute(req,resp);

        // 4.任务计时结束
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        logger.info("getOptiPowerName() end");
    }

    /**
     * 查询光模块标称功率接口
     *
     * @param req asn 请求
     * @param resp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00DA7,cmdForServer = 1)
    public void getOptiPowerDisplayInfo(QAsnGetOptiPowerDisplayInfoReq req, QAsnGetOptiPowerDisplayInfoRsp resp,Task task){
        // Same shape again, using QQueryOptiPowerDisplayInfoTask and the display-info request and
        // response; the code is read from resp.result.result.
        logger.info("getOptiPowerDisplayInfo() begin, QAsnGetOptiPowerDisplayInfoReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 2.创建数据查询任务
        QQueryOptiPowerDisplayInfoTask queryTask = new QQueryOptiPowerDisplayInfoTask();

        // 3.执行任务
        queryTask.execute(req,resp);

        // 4.任务计时结束
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        logger.info("getOptiPowerDisplayInfo() end");
    }


    /**
     * 查询光模块光功率(NM管理模式)
     *
     * @param req asn 请求
     * @param resp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00DAA,cmdForServer = 1)
    public void getGetPortOpticalPowerNM(QAsnGetPortOpticalPowerReq req, QAsnGetPortOpticalPowerRsp resp,Task task){
        // This handler and getGetPortOpticalPowerNE share QQueryFiberOpticalPowerTask and the same
        // request and response types. They differ only in command code and in the boolean given to
        // execute(): false here, true in the NE handler. Both report resp.result.retCode.
        logger.info("getGetPortOpticalPowerNM() begin, QAsnGetPortOpticalPowerReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 2.创建数据查询任务
        QQueryFiberOpticalPowerTask queryTask = new QQueryFiberOpticalPowerTask();

        // 3.执行任务
        queryTask.execute(req,resp,false);

        // 4.任务计时结束
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);
        logger.info("getGetPortOpticalPowerNM() end");
    }


    /**
     * 查询光模块功率(NE管理模式)
     *
     * @param req asn 请求
     * @param resp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00947,cmdForServer = 1)
    public void getGetPortOpticalPowerNE(QAsnGetPortOpticalPowerReq req, QAsnGetPortOpticalPowerRsp resp,Task task){
        // Passes true as the third execute() argument; everything else matches
        // getGetPortOpticalPowerNM.
        logger.info("getGetPortOpticalPowerNE() begin, QAsnGetPortOpticalPowerReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 2.创建数据查询任务
        QQueryFiberOpticalPowerTask queryTask = new QQueryFiberOpticalPowerTask();

        // 3.执行任务
        queryTask.execute(req,resp,true);

        // 4.任务计时结束
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);
        logger.info("getGetPortOpticalPowerNE() end");
    }

    /**
     * 下发单端口的单个标称功率
     *
     * @param req asn 请求
     * @param resp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00BB5,cmdForServer = 1)
    public void setStdOptiPower(QAsnSetStdPowNewReq req, QAsnSetStdPowNewRsp resp,Task task){
        // QAsnSetStdPowTask gets the request, response and Task handle in its constructor, and
        // execute() takes no arguments. taskEndCallBack is given null instead of a code read from
        // resp, so this handler never inspects the response.
        logger.info("setStdOptiPower() begin, QAsnSetStdPowNewReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 2.创建设置任务
        QAsnSetStdPowTask setTask = new QAsnSetStdPowTask(req, resp, task);

        // 3.执行任务
        setTask.execute();

        // 4.任务计时结束
        TrackerWrapper.getInstance().taskEndCallBack(null);
        logger.info("setStdOptiPower() end");
    }

    /**
     * 查询光模块档位光功率接口
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xb00816,cmdForServer = 1)
    public void doQueryPortPower(QAsnQryPortPowerReq req, QAsnQryPortPowerRsp rsp,Task task){
        // QQueryOpticalPowerTask runs with execute(req, rsp). Its result code sits at
        // rsp.errInfo.result, a different field path from the other responses here.
        logger.info("doQueryPortPower() begin, QAsnQryPortPowerReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 2.创建数据查询任务
        QQueryOpticalPowerTask queryTask = new QQueryOpticalPowerTask();

        // 3.执行任务
        queryTask.execute(req,rsp);

        // 4.任务计时结束
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errInfo.result);
        logger.info("doQueryPortPower() end");
    }

    /**
     * 查询CF卡信息
     *
     * @param req asn 请求
     * @param rsp Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xb00DD9,cmdForServer = 1)
    public void getCfCardInfo(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp,Task task){
        // GetCfCardInfoTask receives the Task handle through execute() together with the
        // health-check request and response. The end callback reads rsp.errorCode.retCode.
        logger.info("GetCfCardInfo() begin, QAsnHealthCheckTaskItemReq = {}", req);

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 2.创建数据查询任务
        GetCfCardInfoTask queryTask = new GetCfCardInfoTask();

        // 3.执行任务
        queryTask.execute(req, rsp, task);

        // 4.任务计时结束
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorCode.retCode);
        logger.info("GetCfCardInfo() end");
    }


    /**
     * 查询新增的单板信息
     *
     * @param req  asn 请求
     * @param rsp  Asn 响应
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x002802D5, cmdForServer = 1)
    public void queryAddBoardInfos(QAsnGetAllCardCfgInfoReq req, QAsnGetAllCardCfgInfoRsp rsp, Task task) {

        // 1.获取任务计时器
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 2.创建数据查询任务
        IQTask<QAsnGetAllCardCfgInfoReq, QAsnGetAllCardCfgInfoRsp> queryAddBoardInfoTask = new QueryAddBoardInfosTask();
        // 3.执行任务
        queryAddBoardInfoTask.execute(req, rsp, task);
        // 4.任务计时结束
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

}
