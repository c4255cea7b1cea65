/*
 * Receives inventory requests that the task manager routes by command code. Each handler logs the
 * command code, then hands the request to a dedicated query task or to an adapter looked up by
 * interface name. The physical-inventory handlers first resolve the user from the message token
 * through getUserID, which also stores the user ID and the task in TaskContext. They then check
 * that user's right on the first NE of the request. On denial they add an AsnErrInfo built by
 * afterCheck to the response error list and stop. The manufacture-info and board handlers prefer a
 * registered adapter and otherwise run a local task.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnGetBoardCfgReq;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnGetNECfgReq;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnGetSubCardCfgReq;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnNESubCards;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnSlots;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnNeStatSlotNumReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnNeStatSlotNumRsp;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.asn.base.data.configuration.AsnGetNEStateReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetNeCPsReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetNeCPsRsp;
import com.huawei.trans.asn.base.data.configuration.AsnGetPhyIDByDevIDReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetPhyIDByDevIDRsp;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnGetSubShelfInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNEListReq;
import com.huawei.trans.asn.base.data.configuration.AsnSetSubShelfInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnSetSubShelfInfoRsp;
import com.huawei.trans.asn.base.module.AsnGetOpObjReq;
import com.huawei.trans.asn.base.module.AsnGetOpObjRsp;
import com.huawei.trans.asn.inventory.AsnGetCPResInfoReportReq;
import com.huawei.trans.asn.inventory.AsnGetCPResInfoReportRsp;
import com.huawei.trans.common.boardmanufacture.NEBdManufactureIF;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.inventory.NEInventoryIF;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.task.phyinv.GetCPPhyInvDetailTask;
import com.huawei.trans.devadp.task.phyinv.QueryBoardPhyInvInfoTask;
import com.huawei.trans.devadp.task.phyinv.QueryNEPhyInvInfoTask;
import com.huawei.trans.devadp.task.phyinv.QuerySubCardPhyInvInfoTask;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.vmf.adapter.asn.acl.AsnDmsEmlAddACLReq;
import com.huawei.vmf.adapter.asn.acl.AsnDmsEmlAddACLRsp;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 库存相关Task处理类
 */
public class InventoryDataTask
{

    private static final Logger LOGGER = LoggerFactory.getLogger(InventoryDataTask.class);
    
    private static final int INV_CMD_QUERY_NE_DATA = 11535641;

    /**
     * Used both as the board handler's TaskDes command code and as the operation code in its
     * permission checks, so the right is checked against the same code the request arrived under.
     */
    private static final int INV_CMD_QUERY_BOARD_DATA = 11535604;

    private static final int INV_CMD_QUERY_SubBOARD_DATA = 11535643;

    @TaskDes(taskmgrID = 5, cmdCode = 2109584)
    public void queryNECPsInfo(AsnGetNeCPsReq inmsgbody, AsnGetNeCPsRsp outmsgbody,
            Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());

        // The request and response bodies go to GetNeCPsTask unchanged; this handler adds nothing
        // to outmsgbody itself.
        IQTask<AsnGetNeCPsReq, AsnGetNeCPsRsp> qTask = new GetNeCPsTask();
        qTask.execute(inmsgbody, outmsgbody, task);
    }

    // 获取网元状态信息
    @TaskDes(taskmgrID = 5, cmdCode = 2113282)
    public void queryNEsStatus(AsnGetNEStateReq req, Task task)
    {

        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        // 创建新的Task
        GetNEStateTask neStatTask = new GetNEStateTask();
        // This command declares no response body, so only the request and the task are handed to
        // GetNEStateTask.
        neStatTask.executeTask(req, task);

    }

    @TaskDes(taskmgrID = 5, cmdCode = 2171610)
    public void doGetSubShelfInfoTask(AsnNEListReq req, AsnGetSubShelfInfoRsp rsp, Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        // 创建新的Task
        GetSubShelfInfoTask subShelfInfoTask = new GetSubShelfInfoTask();
        // No checks happen in this handler; the NE list and the response body are passed straight
        // to GetSubShelfInfoTask.
        subShelfInfoTask.executeTask(req, rsp, task);

    }

    // 仅记录日志，不做处理
    @TaskDes(taskmgrID = 5, cmdCode = 2109478)
    public void doSetSubShelfInfoTask(AsnSetSubShelfInfoReq req, AsnSetSubShelfInfoRsp rsp,
            Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());

    }

    // 获取物理网元ID和设备ID的对应关系
    @TaskDes(taskmgrID = 5, cmdCode = 2171711)
    public void getPhyIDByDevID(AsnGetPhyIDByDevIDReq req, AsnGetPhyIDByDevIDRsp rsp, Task task)
    {

        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());

        GetPhyIDByDevIDTask phyIDByDevIDTask = new GetPhyIDByDevIDTask();
        phyIDByDevIDTask.executeTask(req, rsp, task);
    }

    // 查询NE网元的各种类型槽位数量信息
    @TaskDes(taskmgrID = 5, cmdCode = 11536935)
    public void queryStatSlotNum(QAsnNeStatSlotNumReq inmsgbody, QAsnNeStatSlotNumRsp outmsgbody,
            Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());

        IQTask<QAsnNeStatSlotNumReq, QAsnNeStatSlotNumRsp> getNeStatSlotNumTask = new GetNeStatSlotNumTask();
        getNeStatSlotNumTask.execute(inmsgbody, outmsgbody, task);
    }

    // 如果找不到NEBdManufactureIF适配器，则直接创建查询任务执行查询
    @TaskDes(taskmgrID = 5, cmdCode = 2107442)
    public void getNESlotManufactureInfo(AsnGetSlotManufactureInfoReq inmsgbody,
            AsnGetSlotManufactureInfoRsp outmsgbody, Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        NEBdManufactureIF bdManuInfoIF = null;
        // The lookup is by the interface's class name. instanceof is also false for a null result,
        // so an unregistered adapter sends the request to the local task.
        FunctionAdapterInterface funI = TEFunctionAdapterMgr.getInstance()
                .findFunctionInterface(NEBdManufactureIF.class.getName());
        if (funI instanceof NEBdManufactureIF)
        {
            bdManuInfoIF = (NEBdManufactureIF) funI;
            bdManuInfoIF.doNeSideQuery(inmsgbody, outmsgbody, task);
        }
        else
        {
            // The false flag is the only difference from the fallback in
            // getNESlotManufactureInfoFromNM, which passes true. This matches the doNeSideQuery
            // and doNmSideQuery split on the adapter path.
            GetSlotManufactureInfoTask queryTask = new GetSlotManufactureInfoTask(inmsgbody,
                    outmsgbody, false, task);
            queryTask.execute(inmsgbody, outmsgbody, task);
        }
    }

    @TaskDes(taskmgrID = 5, cmdCode = 2107443)
    public void getNESlotManufactureInfoFromNM(AsnGetSlotManufactureInfoReq inmsgbody,
            AsnGetSlotManufactureInfoRsp outmsgbody, Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        NEBdManufactureIF bdManuInfoIF = null;
        FunctionAdapterInterface funI = TEFunctionAdapterMgr.getInstance()
                .findFunctionInterface(NEBdManufactureIF.class.getName());
        if (funI instanceof NEBdManufactureIF)
        {
            bdManuInfoIF = (NEBdManufactureIF) funI;
            bdManuInfoIF.doNmSideQuery(inmsgbody, outmsgbody, task);
        }
        else
        {
            GetSlotManufactureInfoTask queryTask = new GetSlotManufactureInfoTask(inmsgbody,
                    outmsgbody, true, task);
            queryTask.execute(inmsgbody, outmsgbody, task);
        }
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535605)
    public void queryNEPhyInvNew(AsnGetNECfgReq inmsgbody, AsnErrInfoReturn outmsgbody,
            Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        // Resolved before the empty-list check, so TaskContext is set even when the request is
        // dropped.
        int iUserID = getUserID(task);

        // An absent or empty NE list ends the handler without adding any error entry or running a
        // query.
        if ((null == inmsgbody.neIDList) || (0 == inmsgbody.neIDList.size()))
        {
            return;
        }
        // Only the first NE is authorised and named in any error. Once it passes, the whole
        // request, including any further NEs, goes to QueryNEPhyInvInfoTask.
        BigInteger neID = (BigInteger) inmsgbody.neIDList.get(0);

        AsnSingleReturn result = new AsnSingleReturn();
        boolean checkResult = false;
        // In V8 status the NCE check takes a one-element NE set plus the message token; otherwise
        // the NE ID is checked directly. Either way, result is handed to the check, and its
        // retCode becomes the error code in afterCheck.
        if (TESysManagerBean.getInstance().isV8Status())
        {
            Set<Integer> neSet = new HashSet<Integer>();
            // intValue keeps only the low 32 bits of the BigInteger, and the same conversion is
            // used for every device lookup below.
            neSet.add(neID.intValue());
            checkResult = TESecurityVerifyNCEUtil.checkRight(neSet, iUserID,
                    task.getMsg().mheader.getTokenString(), 11535605, result);
        }
        else
        {
            checkResult = TESecurityVerifyUtil.checkRight(neID.intValue(), iUserID,
                    11535605, result);
        }
        if (!checkResult)
        {
            // A denial both adds the error entry and writes an operation log naming the device.
            // The log uses result value 2 and a user ID read from the token again through
            // TESecurityVerifyUtil.
            DevSysInfo ne = TECommonUtils.getDevSysInfo(neID.intValue());
            AsnErrInfo asnErrorInfo = afterCheck(ne, result);
            outmsgbody.errList.add(asnErrorInfo);
            // getDevice is dereferenced directly, so the NE must be present in TEDeviceCache for
            // this path to finish.
            String devName = TEDeviceCache.getInstance().getDevice(neID.intValue()).getDevName();
            String operateDesc = "";
            WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task),
                    11535605,
                    asnErrorInfo.errCode.intValue(),
                    2,
                    GetTerminalIP.getOperatorTerminalIP(task),
                    LogConstants.OT_NM_APPLY,
                    LogConstants.ST_TM_INVENTORYMGR,
                    devName,
                    operateDesc);
            return;
        }
        QueryNEPhyInvInfoTask queryTask = new QueryNEPhyInvInfoTask();
        queryTask.execute(inmsgbody, outmsgbody, task);
    }

    /**
     * 查询单板物理库存信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = INV_CMD_QUERY_BOARD_DATA)
    public void queryBoardPhyInv(AsnGetBoardCfgReq inmsgbody, AsnErrInfoReturn outmsgbody,
            Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        NEInventoryIF neInventIf = null;
        FunctionAdapterInterface adapterIf = null;
        // A lookup exception is only logged; adapterIf stays null, and the request later falls to
        // the local QueryBoardPhyInvInfoTask.
        try
        {
            String className = NEInventoryIF.class.getName();
            adapterIf = TEFunctionAdapterMgr.getInstance().findFunctionInterface(className);
        }
        catch (Exception e)
        {
            LOGGER.error("class not found", e);
        }
        // 来自进程4027的请求不做鉴权
        if (task.getMsg().mheader.senderProcID != 4027)
        {
            // getUserID runs only for non-exempt senders, so requests from the exempt process
            // leave TaskContext as it was.
            int iUserID = getUserID(task);
            // This empty-list return sits inside the sender check, so an exempt sender with an
            // empty slot list still reaches the query below.
            if ((null == inmsgbody.neSlotIDList) || (0 == inmsgbody.neSlotIDList.size()))
            {
                return;
            }
            // Only the first slot entry's NE is checked, as in queryNEPhyInvNew.
            AsnSlots asnNESlotIDs = (AsnSlots) inmsgbody.neSlotIDList.get(0);
            AsnSingleReturn result = new AsnSingleReturn();
            boolean checkResult = false;
            if (TESysManagerBean.getInstance().isV8Status())
            {
                Set<Integer> neSet = new HashSet<Integer>();
                neSet.add(asnNESlotIDs.neID.intValue());
                checkResult = TESecurityVerifyNCEUtil.checkRight(neSet,
                        iUserID,
                        task.getMsg().mheader.getTokenString(),
                        INV_CMD_QUERY_BOARD_DATA,
                        result);
            }
            else
            {
                checkResult = TESecurityVerifyUtil.checkRight(asnNESlotIDs.neID.intValue(),
                        iUserID,
                        INV_CMD_QUERY_BOARD_DATA,
                        result);
            }
            if (!checkResult)
            {
                // Unlike queryNEPhyInvNew, a denial here adds the error entry but writes no
                // operation log.
                DevSysInfo ne = TECommonUtils.getDevSysInfo(asnNESlotIDs.neID.intValue());
                AsnErrInfo asnErrorInfo = afterCheck(ne, result);
                outmsgbody.errList.add(asnErrorInfo);
                return;
            }
        }
        // Reached after a passed check or for an exempt sender. An adapter implementing
        // NEInventoryIF takes the query; otherwise the local task does.
        if (adapterIf instanceof NEInventoryIF)
        {
            neInventIf = (NEInventoryIF) adapterIf;
            // 组帧到NE
            neInventIf.doQueryBoardPhyInventoryInfo(inmsgbody, outmsgbody, task);
        }
        else
        {
            // 组帧到NE
            QueryBoardPhyInvInfoTask queryTask = new QueryBoardPhyInvInfoTask();
            queryTask.execute(inmsgbody, outmsgbody, task);
        }
    }

    /**
     * 查询子卡物理库存信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535606)
    public void querySubCardPhyInvNew(AsnGetSubCardCfgReq inmsgbody,
            AsnErrInfoReturn outmsgbody, Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        int iUserID = getUserID(task);

        if ((null == inmsgbody.neSlotIDList) || (0 == inmsgbody.neSlotIDList.size()))
        {
            return;
        }
        AsnNESubCards asnNESubCards = (AsnNESubCards) inmsgbody.neSlotIDList.get(0);
        AsnSingleReturn result = new AsnSingleReturn();
        // This handler uses only TESecurityVerifyUtil, whatever the V8 status, and writes no
        // operation log on denial.
        if (!TESecurityVerifyUtil.checkRight(asnNESubCards.neID.intValue(),
                iUserID,
                11535606,
                result))
        {
            DevSysInfo ne = TECommonUtils.getDevSysInfo(asnNESubCards.neID.intValue());
            AsnErrInfo asnErrorInfo = afterCheck(ne, result);
            outmsgbody.errList.add(asnErrorInfo);
            return;
        }

        QuerySubCardPhyInvInfoTask queryTask = new QuerySubCardPhyInvInfoTask();
        queryTask.execute(inmsgbody, outmsgbody, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2179540)
    public void querySupportSFPBoard(AsnGetOpObjReq inmsgbody,
    		AsnGetOpObjRsp outmsgbody, Task task)
    {
    	LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
    	// No permission check or adapter lookup happens here; both bodies go straight to
    	// GetNECPsByFuncID.
    	GetNECPsByFuncID queryTask = new GetNECPsByFuncID();
        queryTask.execute(inmsgbody, outmsgbody, task);
    	
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2107441)
    public void getBoardPhyInvDetail(AsnGetCPResInfoReportReq inmsgbody,
    		AsnGetCPResInfoReportRsp outmsgbody, Task task)
    {
    	LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
    	// As in querySupportSFPBoard, the request is delegated without any check in this handler.
    	GetCPPhyInvDetailTask queryTask = new GetCPPhyInvDetailTask();
        queryTask.execute(inmsgbody, outmsgbody, task);
    }

    /**
     * 鉴权后执行，将入参转换成AsnErrInfo对象
     */
    public AsnErrInfo afterCheck(DevSysInfo ne, AsnSingleReturn result)
    {
        // Builds the error entry for a denied NE from three parts: the device name as bytes in the
        // platform default charset, the error code taken from result.retCode, and an empty
        // description. ne must be non-null, since getDevName is called on it.
        AsnErrInfo asnErrorInfo = new AsnErrInfo();
        asnErrorInfo.strObjName = ne.getDevName().getBytes();
        asnErrorInfo.errCode = result.retCode;
        asnErrorInfo.strOperDesc = "".getBytes();
        return asnErrorInfo;
    }

    /**
     * 获取token中的用户ID
     */
    public int getUserID(Task task)
    {
        String strToken = task.getMsg().mheader.getTokenString();
        // The user ID defaults to -1 when the token yields no UserInfo. In both cases the ID and
        // the task are stored in TaskContext before returning, so callees can read them from
        // there.
        int iUserID = -1;
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        if (null != userInfo)
        {
            iUserID = userInfo.getUserID();
        }
        TaskContext.setUserID(iUserID);
        TaskContext.setSenderTask(task);
        return iUserID;
    }

    /**
     * 添加第三方网元的访问控制列表
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2181516)
    public void addThirdNeAccessAcl(AsnDmsEmlAddACLReq inmsg, AsnDmsEmlAddACLRsp outmsg,
            Task task)
    {
        // Unlike the other handlers, nothing is logged before delegating to
        // AddThirdNeAccessAclTask.
        AddThirdNeAccessAclTask addAclTask = new AddThirdNeAccessAclTask();
        addAclTask.execute(inmsg, outmsg, task);

    }

}
