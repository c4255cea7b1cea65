/*
 * Receives network-element communication commands from the task manager and hands each one to a
 * dedicated task object. Every public method carries a @TaskDes with taskmgrID 5 and its own
 * cmdCode. Each method builds a fresh task and calls execute(req, rsp, task) with the objects it
 * was given, logging before and after. Two handlers, changeGneToNe and changeToEthGne, first
 * resolve the caller's user ID from the message token and ask the operation-command service to
 * authorize each target NE. A denied NE gets TE_ERR_USER_NO_ACCESS_RIGHT in the response instead
 * of being passed on. The class holds no state besides its logger, so nothing carries over between
 * requests.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDCCChannelInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDCCChannelInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNEECCPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNEECCPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNeCoreRouteReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNeCoreRouteRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNeEccDataReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNeEccDataRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNEReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNERsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnGetPortIpInfoRsp;
import com.huawei.nglct.nemgr.f_interface.neexplorer.AsnGetNGLCTParaReq;
import com.huawei.nglct.nemgr.f_interface.neexplorer.AsnGetNGLCTParaRsp;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcc.AsnQueryAttainNeReq;
import com.huawei.trans.asn.dcc.AsnQueryAttainNeRsp;
import com.huawei.trans.asn.dcn.AsnChangeToEthGneReq;
import com.huawei.trans.asn.dcn.AsnCommuChangeGneToNeReq;
import com.huawei.trans.asn.dcn.AsnCommuConnectGneReq;
import com.huawei.trans.asn.dcn.AsnCommuDisconnectGneReq;
import com.huawei.trans.asn.dcn.AsnCommuGetGneDataCondReq;
import com.huawei.trans.asn.dcn.AsnCommuGetGneDataCondRsp;
import com.huawei.trans.asn.dcn.AsnCommuGetGneDataRsp;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataCondReq;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataCondRsp;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataReq;
import com.huawei.trans.asn.dcn.AsnCommuGneTestReq;
import com.huawei.trans.asn.dcn.AsnCommuManualTurnReq;
import com.huawei.trans.asn.dcn.AsnCommuNeTestReq;
import com.huawei.trans.asn.dcn.AsnCommuSetBackupGneReq;
import com.huawei.trans.asn.dcn.AsnCommuSetDcnLockReq;
import com.huawei.trans.asn.dcn.AsnCommuSetDcnRestoreReq;
import com.huawei.trans.asn.dcn.AsnCommuSetMainGneReq;
import com.huawei.trans.asn.dcn.AsnGetNeCommuAttribReq;
import com.huawei.trans.asn.dcn.AsnGetNeCommuAttribRsp;
import com.huawei.trans.asn.dcn.AsnSetNMGneParaReq;
import com.huawei.trans.asn.dcn.ecclink.AsnGetGobalEccLinkReq;
import com.huawei.trans.asn.dcn.ecclink.AsnGetGobalEccLinkRsp;
import com.huawei.trans.communication.service.TEServiceCenter;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//////////////////////////////////////////////////////////////////////////////
/////////  Following are ne manager configuration related tasks    ///////////
//////////////////////////////////////////////////////////////////////////////

public class CommunicationTask {
    //logger
    private static Logger logger = LoggerFactory.getLogger(CommunicationTask.class);

    /**
     * Return code written into a response when the authorization service refuses the user for an
     * NE. changeGneToNe uses it once per rejected NE in the bulk response, and changeToEthGne uses
     * it for its single NE.
     */
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;

    /**
     *
     * @param req 查询设备的核心路由表的请求Asn对象
     * @param rsp 返回消息向量
     * @param task Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode=11536417)
    public void getNeCoreRoute(QAsnGetNeCoreRouteReq req, QAsnGetNeCoreRouteRsp rsp, Task task){
        logger.info("recive QAsnGetNeCoreRouteReq request," +
                "the cmdcode is 11536417");
        // The task's constructor takes the request's neIDList and the response's neCoreRouteList,
        // in addition to the req and rsp later passed to execute.
        GetNeCoreRouteTask queryTask = new GetNeCoreRouteTask(req.neIDList,rsp.neCoreRouteList);
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of QAsnGetNeCoreRouteReq");
    }

    /**
     * cmdCode 11536420: delegates the ECC port query to GetNEECCPortInfoTask with no checks of its
     * own.
     */
    @TaskDes(taskmgrID = 5, cmdCode=11536420)
    public void getNEECCPortInfo(QAsnGetNEECCPortInfoReq req, QAsnGetNEECCPortInfoRsp rsp, Task task){
        logger.info("recive QAsnGetNEECCPortInfoReq request," +
                "the cmdcode is 11536420");
        // Only rsp.result goes to the constructor; the request reaches the task through execute.
        GetNEECCPortInfoTask queryTask = new GetNEECCPortInfoTask(rsp.result);
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of QAsnGetNEECCPortInfoReq");
    }

    /**
     * cmdCode 11536467: GetDCCChannelInfoTask takes no constructor arguments and receives
     * everything through execute.
     */
    @TaskDes(taskmgrID = 5, cmdCode=11536467)
    public void getDCCChannelInfo(QAsnGetDCCChannelInfoReq req, QAsnGetDCCChannelInfoRsp rsp, Task task){
        logger.info("recive QAsnGetDCCChannelInfoReq request," +
                "the cmdcode is 11536467");
        GetDCCChannelInfoTask queryTask = new GetDCCChannelInfoTask();
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of QAsnGetDCCChannelInfoReq");
    }

    /**
     * cmdCode 11536421: NEPingNETask gets the ping request and response unchanged.
     */
    @TaskDes(taskmgrID = 5, cmdCode=11536421)
    public void nePingNE(QAsnNEPingNEReq req, QAsnNEPingNERsp rsp, Task task){
        logger.info("recive QAsnNEPingNEReq request," +
                "the cmdcode is 11536421");
        NEPingNETask configTask = new NEPingNETask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of QAsnNEPingNEReq");
    }

    /**
     * The request type is the same QAsnNEPingNEReq that nePingNE takes, but the response object is
     * a QAsnGetPortIpInfoRsp rather than the ping response.
     */
    @TaskDes(taskmgrID = 5, cmdCode=11536687)
    public void neTraceRoute(QAsnNEPingNEReq req, QAsnGetPortIpInfoRsp rsp, Task task){
        // The log text names the same request type as nePingNE, so only the cmdcode in the message
        // tells the two handlers apart in logs.
        logger.info("recive QAsnNEPingNEReq request," +
                "the cmdcode is 11536687");
        NETraceroutTask configTask = new NETraceroutTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of QAsnNEPingNEReq");
    }

    /**
     * cmdCode 2179928: the query request and response are passed straight to NeScopeTestTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2179928)
    public void neScopeTest(AsnQueryAttainNeReq req, AsnQueryAttainNeRsp rsp, Task task){
        logger.info("recive AsnQueryAttainNeReq request," +
                "the cmdcode is 2179928");
        NeScopeTestTask configTask = new NeScopeTestTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of AsnQueryAttainNeReq");
    }

    /**
     * cmdCode 2121729: the attribute query is delegated unchanged to GetNEAttrInfoTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121729)
    public void getNeCommuAttr(AsnGetNeCommuAttribReq req, AsnGetNeCommuAttribRsp rsp, Task task){
        logger.info("recive AsnGetNeCommuAttribRsp request," +
                "the cmdcode is 2121729");
        GetNEAttrInfoTask queryTask = new GetNEAttrInfoTask();
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of AsnGetNeCommuAttribRsp");
    }

    /**
     * cmdCode 2121737: NE communication data is queried by GetNeCommuDataTask with the conditional
     * request as given.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121737)
    public void getNeCommuData(AsnCommuGetNeDataCondReq req, AsnCommuGetNeDataCondRsp rsp, Task task){
        logger.info("recive AsnCommuGetNeDataCondReq request," +
                "the cmdcode is 2121737");
        GetNeCommuDataTask queryTask = new GetNeCommuDataTask();
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuGetNeDataCondReq");
    }

    /**
     * cmdCode 2121736: the GNE counterpart of getNeCommuData, delegated to GetGneCommuDataTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121736)
    public void getGneCommuData(AsnCommuGetGneDataCondReq req, AsnCommuGetGneDataCondRsp rsp, Task task){
        logger.info("recive AsnCommuGetGneDataCondReq request," +
                "the cmdcode is 2121736");
        GetGneCommuDataTask queryTask = new GetGneCommuDataTask();
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuGetGneDataCondReq");
    }

    /**
     * cmdCode 2121743: the response is an AsnBulkReturn, the same per-ID result container used by
     * the GNE control handlers below.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121743)
    public void testNECommuState(AsnCommuNeTestReq req, AsnBulkReturn rsp, Task task){
        logger.info("recive AsnCommuNeTestReq request," +
                "the cmdcode is 2121743");
        TestNeCommuStateTask queryTask = new TestNeCommuStateTask();
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuNeTestReq");
    }

    /**
     * cmdCode 2121750: same shape as testNECommuState, but for GNEs.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121750)
    public void testGneCommuState(AsnCommuGneTestReq req, AsnBulkReturn rsp, Task task){
        logger.info("recive AsnCommuGneTestReq request," +
                "the cmdcode is 2121750");
        TestGneCommuStateTask queryTask = new TestGneCommuStateTask();
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuGneTestReq");
    }

    /**
     * cmdCode 2121784: a configuration task that also reports into an AsnBulkReturn.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121784)
    public void setNMGnePara(AsnSetNMGneParaReq req, AsnBulkReturn rsp, Task task){
        logger.info("recive AsnSetNMGneParaReq request," +
                "the cmdcode is 2121784");
        SetNMGneParaTask configTask = new SetNMGneParaTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of AsnSetNMGneParaReq");
    }

    /**
     * cmdCode 2121740: delegated to TurnCommuManualTask without any authorization step here.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121740)
    public void turnCommuManual(AsnCommuManualTurnReq req, AsnBulkReturn rsp, Task task){
        logger.info("recive AsnCommuManualTurnReq request," +
                "the cmdcode is 2121740");
        TurnCommuManualTask configTask = new TurnCommuManualTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuManualTurnReq");
    }

    /**
     * Unlike the plain delegators, this handler authorizes every NE in req.neIdList before
     * ChangeGneToNeTask runs, and only NEs that pass stay in the list.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121751)
    public void changeGneToNe(AsnCommuChangeGneToNeReq req, AsnBulkReturn rsp, Task task){

        IOperCmdService authoritor = TEServiceCenter.getOperCmdService();

        // cmdID repeats the cmdCode from @TaskDes and is the command that authorize checks the
        // user against.
        int cmdID = 2121751;

        // The token identifies the requesting user; it is used both to look up the user ID and for
        // each authorize call.
        String strToken = task.getMsg().mheader.getTokenString();

        Result<Boolean> resultAu;

        // userId starts at -1, so the request still carries a value when the token resolves to no
        // user; otherwise it becomes that user's ID. The task receives the request with this field
        // set.
        req.userId = BigInteger.valueOf(-1);
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        if (null != userInfo) {
            req.userId = BigInteger.valueOf(userInfo.getUserID());
        }

        // 无权限的网元直接返回失败并从请求中移除
        for (int i = 0; i < req.neIdList.size(); i++) {
            // The list yields untyped elements, hence the cast. Each element is a BigInteger NE ID
            // that is narrowed to int for authorize.
            BigInteger neID = (BigInteger) req.neIdList.get(i);

            resultAu = authoritor.authorize(task.getMsg().mheader.getTokenString(), neID.intValue(), cmdID, true);
            // An NE counts as denied both when the authorize call itself reports failure and when
            // it succeeds but returns false.
            if (!resultAu.isSucess() || !resultAu.getResultObj()) {
                // The denied NE gets a failure entry with its own ID and
                // TE_ERR_USER_NO_ACCESS_RIGHT, added to rsp before the task runs.
                AsnOneReturn asnOneReturn = new AsnOneReturn();
                asnOneReturn.ret.isSuccess = false;
                asnOneReturn.id = neID;
                asnOneReturn.ret.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
                rsp.add(asnOneReturn);
                // Removing at i shifts later IDs left, so i is decremented to check index i again.
                // For example, with the list [7, 8] and 7 denied, 7 is removed, i goes from 0 to
                // -1 and back to 0, and 8 is checked instead of skipped.
                req.neIdList.remove(i);
                i--;
            }
        }

        logger.info("recive AsnCommuChangeGneToNeReq request," +
                "the cmdcode is 2121751");
        // The task runs even if every NE was removed, in which case it gets an empty neIdList.
        ChangeGneToNeTask configTask = new ChangeGneToNeTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuChangeGneToNeReq");
    }

    /**
     *
     * @param req 与GNE建立逻辑通路请求Asn对象
     * @param rsp 返回消息向量
     * @param task Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121748)
    public void connectGne(AsnCommuConnectGneReq req, AsnBulkReturn rsp, Task task){
        // ConnectGneTask looks up each NE's main GNE, logs in to it, and adds one AsnOneReturn per
        // NE to rsp.
        logger.info("recive AsnCommuConnectGneReq request," +
                "the cmdcode is 2121748");
        ConnectGneTask configTask = new ConnectGneTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuConnectGneReq");
    }

    /**
     *
     * @param req 将GNE中断逻辑连接请求Asn对象
     * @param rsp 返回消息向量
     * @param task Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121749)
    public void disconnectGne(AsnCommuDisconnectGneReq req, AsnBulkReturn rsp, Task task){
        // cmdCode 2121749: the disconnect request is handed to DisconnectGneTask as is.
        logger.info("recive AsnCommuDisconnectGneReq request," +
                "the cmdcode is 2121749");
        DisconnectGneTask configTask = new DisconnectGneTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuDisconnectGneReq");
    }


    /**
     * cmdCode 2121738: main-GNE assignment is delegated to SetMainGneTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121738)
    public void setMainGne(AsnCommuSetMainGneReq req, AsnBulkReturn rsp, Task task){
        logger.info("recive AsnCommuSetMainGneReq request," +
                "the cmdcode is 2121738");
        SetMainGneTask configTask = new SetMainGneTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuSetMainGneReq");
    }


    /**
     * cmdCode 2121739: backup-GNE assignment, same shape as setMainGne.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121739)
    public void setBackupGne(AsnCommuSetBackupGneReq req, AsnBulkReturn rsp, Task task){
        logger.info("recive AsnCommuSetBackupGneReq request," +
                "the cmdcode is 2121739");
        SetBackupGneTask configTask = new SetBackupGneTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuSetBackupGneReq");
    }


    /**
     *
     * @param req 设置GNE通信 锁定请求Asn对象
     * @param rsp 返回消息向量
     * @param task Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121744)
    public void setDcnLock(AsnCommuSetDcnLockReq req, AsnBulkReturn rsp, Task task){
        // cmdCode 2121744: delegated without its own checks; results go through the bulk return.
        logger.info("recive AsnCommuSetDcnLockReq request," +
                "the cmdcode is 2121744");
        SetDcnLockTask configTask = new SetDcnLockTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuSetDcnLockReq");
    }


    /**
     *
     * @param rsp 返回消息向量
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121745)
    public void setDcnRestore(AsnCommuSetDcnRestoreReq req, AsnBulkReturn rsp, Task task){
        // The @TaskDes here declares cmdCode 2121745.
        logger.info("recive AsnCommuSetDcnRestoreReq request," +
                "the cmdcode is 2121736");
        SetDcnRestoreTask configTask = new SetDcnRestoreTask();
        configTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuSetDcnRestoreReq");
    }

    /**
     *
     * @param req 将GNE切换为ETHGNE的请求Asn对象
     * @param rsp 返回消息向量
     * @param task Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121785)
    public void changeToEthGne(AsnChangeToEthGneReq req, AsnSingleReturn rsp , Task task){

        // Same user-ID and authorization steps as changeGneToNe, but for the single req.neId.
        // ChangeToEthGneTask is created and run only on approval.
        IOperCmdService authoritor = TEServiceCenter.getOperCmdService();

        int cmdID = 2121785;

        String strToken = task.getMsg().mheader.getTokenString();

        Result<Boolean> resultAu;

        // Defaults to -1 when the token yields no user, as in changeGneToNe.
        req.userId = BigInteger.valueOf(-1);
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        if (null != userInfo) {
            req.userId = BigInteger.valueOf(userInfo.getUserID());
        }

        resultAu = authoritor.authorize(task.getMsg().mheader.getTokenString(), req.neId.intValue(), cmdID, true);
        // Both the call's success flag and its Boolean result must be true to proceed.
        if (resultAu.isSucess() && resultAu.getResultObj()){
            logger.info("recive AsnChangeToEthGneReq request," +
                    "the cmdcode is 2121785");
            ChangeToEthGneTask configTask = new ChangeToEthGneTask();
            configTask.execute(req,rsp,task);
            logger.info("end of the request of AsnChangeToEthGneReq");
        }else{

            // On denial the task never runs, and the single return itself is marked failed.
            // retCode is built from the decimal string of the int constant, which gives the same
            // value as BigInteger.valueOf.
            logger.debug("onNeDmTask failed,and the result is" + "-----" + TE_ERR_USER_NO_ACCESS_RIGHT);
            rsp.isSuccess = false;
            rsp.retCode =  new BigInteger(String.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT));
        }
    }

    /**
     * cmdCode 2121840: takes an NE data request but answers with the GNE data response type
     * AsnCommuGetGneDataRsp.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2121840)
    public void getNEIP(AsnCommuGetNeDataReq req, AsnCommuGetGneDataRsp rsp , Task task){
        logger.info("recive AsnCommuGetNeDataReq request," +
                "the cmdcode is 2121785");
        GetNEIPTask queryTask = new GetNEIPTask();
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of AsnCommuGetNeDataReq");
    }

    /**
     *
     * @param req 查全网通信链路请求Asn对象
     * @param rsp 获取全网通信链路返回消息向量
     * @param task Task对象
     */
    @TaskDes(taskmgrID = 5, cmdCode=2179277)
    public void getGobalEccLink(AsnGetGobalEccLinkReq req, AsnGetGobalEccLinkRsp rsp , Task task){
        // Delegates the network-wide link query to GetGobalEccLinkTask.
        logger.info("recive AsnGetGobalEccLinkReq request," +
                "the cmdcode is 2179277");
        GetGobalEccLinkTask queryTask = new GetGobalEccLinkTask();
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of AsnGetGobalEccLinkReq");
    }

    /**
     * cmdCode 11537543: per-NE ECC link data, delegated to GetNeEccLinkDataTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode=11537543)
    public void getNeEccLinkData(QAsnGetNeEccDataReq req, QAsnGetNeEccDataRsp rsp , Task task){
        logger.info("recive QAsnGetNeEccDataReq request," +
                "the cmdcode is 2179277");
        GetNeEccLinkDataTask queryTask = new GetNeEccLinkDataTask();
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of QAsnGetNeEccDataReq");
    }

    /**
     * cmdCode 2105873: parameters are fetched by GetNGLCTParaTask from the request as given.
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105873)
    public void getNGLCTPara(AsnGetNGLCTParaReq req, AsnGetNGLCTParaRsp rsp, Task task){
        logger.info("recive AsnGetNGLCTParaReq request," +
                "the cmdcode is 2105873");
        GetNGLCTParaTask queryTask = new GetNGLCTParaTask();
        queryTask.execute(req,rsp,task);
        logger.info("end of the request of AsnGetGobalEccLinkReq");
    }

}
