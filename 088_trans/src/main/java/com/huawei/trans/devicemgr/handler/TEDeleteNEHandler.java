/*
 * Deletes one network element on request. executeTask checks the request fields, decides whether
 * the requesting user may delete the element, and then calls deleteNE. deleteNE holds a
 * per-element mutex and a device lock for the whole run. It asks event listeners for a veto, tells
 * the PMS processes to drop the element's instances, and removes the element from the VRP side,
 * the IS side and the device cache. After that it publishes after-delete events, clears the
 * element's alarms, reports changed cross-connect limits and asks the public service process to
 * refresh license data.
 */
package com.huawei.trans.devicemgr.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.commextend.frameutil.IMapRight;
import com.huawei.commextend.frameutil.InterfaceRightCheck;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.threadlocal.TaskContext;
import com.beldatra.imap.common.asn1.common.ems.AsnDelDevReq;
import com.huawei.network.intf.plat.AsnOtherOperateFaultStrcReq;
import com.huawei.network.intf.plat.AsnTopoRespMsg;
import com.huawei.network.intf.plat.AsniFMSError;
import com.huawei.network.qasn.m_q_xclicense.QAsnSubrackXClimitInfo;
import com.huawei.network.qasn.m_q_xclicense.QAsnXCLicenseInfo;
import com.huawei.network.qasn.m_q_xclicense.QAsnXCLimitInfoChgRpt;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nemgr.f_interface.emf.common.AsnResHandsyncReq;
import com.huawei.nglct.nemgr.f_interface.emf.common.AsnResHandsyncRsp;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TESubrackTypeMapping;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.model.TEDelDevReq;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.devmgr.TEDelTransDeviceTask;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnGetNeLicenseGroupInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnGetNeLicenseGroupInfoRsp;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.util.JsonUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEDeleteNEHandler  extends TEAbstractTaskHandler<FStruct, FStruct>
{
    /**
     * Set once by the static initializer below and shared by every handler instance and thread;
     * sendDelReqToAlarmSvr sends each alarm-clear request through it.
     */
    static IProxyService mdpproxy;
    
    /**
     * 恢复故障
     */ 
    public static final int EVENT_TYPE_ACK_RECOVER = 6;
    
    /**
     * 其他网管向网元手动确认请求清除故障
     */ 
    public static final int FAULT_CMD_OTHER_APP_ACK_AND_CLEAR_ALM_REQ = 4545;


    /**
     * FM 模块
     */
    public static final byte FM_OPERATERMODULT = 5;

    /**
     * FM 主控 进程
     */
    public static final char FM_PROCID = '8';

    /**
     * 传送进程
     */
    private static final char TRANS_PUBLIC_PROCESS = 178;

    private static final byte TE_PUBSVR_LOADDATA_TASKMGR_ID = 20;

    //子架类型
    static final int ST_9800U64SHELF = 111;
    /**
     * These subrack type values are matched against TESubrackTypeMapping.subrackType in
     * fillAsnXCLimitInfoChgRpt; the 9800 and 9600 variants of each size share one base value.
     */
    static final int ST_9800U32SHELF = 112;
    static final int ST_9600U32SHELF = 117;
    static final int ST_9600U64SHELF = 118;
    static final int ST_9800U16SHELF = 161;
    static final int ST_9600U16SHELF = 162;

    //XCType
    static final int XCType_Packet = 4;
    /**
     * setXcTypeValue maps these four service types to a base plus 0, 1, 2 or 3; for example, type
     * 5 with base 64 becomes 65.
     */
    static final int XCType_SDH_Packet = 5;
    static final int XCType_OTN_Packet = 6;
    static final int XCType_SDH_Packet_OTN = 7;
    // 按子架容量区分的交叉类型基值
    static final int XCType_Packet_VrpU16 = 64;
    static final int XCType_Packet_VrpU32 = 128;
    static final int XCType_Packet_VrpU64 = 256;

    private static Logger logger = RunLogger.getLogger(TEDeleteNEHandler.class);

    /**
     * Returned when the task, request or response is missing, and whenever an IS-side step in
     * deleteNE fails, in place of that step's own code.
     */
    private static final int ERRORCODE_IS_OPER_FAILED = 1090724246;

    /**
     * 按网元ID删除PMS实例的命令码
     */
    private static final int TE_PMS_DEL_INS_BY_NEID = 12345;
    //PMS进程号
    private static final int TE_PMS_PRO_ID1 = 3010;
    /**
     * All three process ids get the same delete-by-element request in sendPMSNeID, but only the
     * third call's return value is checked.
     */
    private static final int TE_PMS_PRO_ID2 = 3011;
    private static final int TE_PMS_PRO_ID3 = 3012;
    static {
        // Runs once, when the class is loaded, so every later alarm request uses a proxy bound to
        // the process info that was current at that time.
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        mdpproxy = MsgProxy.getProxyService(procInfo);
    }

    /**
     * TEDeleteNEHandler的构造方法.
     * 
     * @param cmdcode 命令码
     */
    public TEDeleteNEHandler(int cmdcode)
    {
        // The base class keeps the command code; executeTask compares getCmdCode() with 2109446 to
        // pick which IMapRight checks apply.
        super(cmdcode);
    }

    /**
     * 任务执行的实际方法，由任务线程池中的任务来处理网元删除.
     * 根据网元删除入参req，调用网元删除方法，返回网元删除失败的错误码或者成功.
     * 
     * @param task 任务对象
     * @param req 网元删除入参对象
     * @param rsp 网元删除的响应对象
     * @return Result<?> 网元删除接口是否成功
     */
    @Override
    protected Result<?> executeTask(FStruct req, FStruct rsp, Task task)
    {
        // Casting null gives null, so the null check below still catches missing arguments; a
        // request of any other type throws ClassCastException here instead.
        AsnDelDevReq delreq = (AsnDelDevReq)req;
        AsnTopoRespMsg delrsp = (AsnTopoRespMsg) rsp;
        if (null == task || null == delreq || null == delrsp)
        {
            logger.error("task, req or rsp is null. " + "execute Qtask error, taskName=" + this.getClass().getName()
                    + ", req=" + req + ", rsp=" + rsp);
            return new Result<>(ERRORCODE_IS_OPER_FAILED);
        }

        /* Check Input Parameter */
        if (null == delreq.iUserID || null == delreq.iDevID || null == delreq.strDevName)
        {
            logger.error("iUserID, iDevID or strDevName is null.");
            // User id, device id and name are all dereferenced later by the right checks and
            // buildDelDevReqObj, so each of them must be present before any remote call is made.
            return new Result<>(1107498879);
        }
        
        // Stays false unless one check grants access; a false value ends the task with error
        // 1090615377 and nothing is deleted.
        boolean right = false;
        
        // In V8 status the right comes from platform REST services, with the IMapRight checks as a
        // fallback. Otherwise it comes from TESecurityVerifyUtil, using the element id, user id
        // and command 2109446.
        if(TESysManagerBean.getInstance().isV8Status()){
            /* V8下从平台获取用户权限处理*/
            String userID = ((AsnDelDevReq)req).iUserID.toString();
            // User id "1" is granted at once, without any REST query.
            if("1".equals(userID)){
                right = true;
            } else {
                // Filled with the user's role ids joined by "&"; for example, roles with ids 3 and
                // 7 give "3&7". If the lookup throws, the exception is only logged and whatever
                // was built so far goes into the auth URL below.
                String strroles = "";
                
                String restUrl1 = "/rest/plat/uam/v1/_users/" + userID;
                try{
                    RestfulParametes param1 = new RestfulParametes();
                    param1.put("operatorId", userID);
                    Restful rest1 = RestfulFactory.getRestInstance("https");
                    RestfulResponse response = rest1.get(restUrl1, param1);
                    String result1 = response.getResponseContent();
                    JSONObject resultJsonObj = new JSONObject();
                    // The user query may answer with a JSON array or a single object; for an
                    // array, only the first element is read.
                    if (result1.startsWith("[") && result1.endsWith("]"))
                    {
                        if (JSON.parseArray(result1) != null)
                        {
                            resultJsonObj = JSON.parseArray(result1).getJSONObject(0);
                        }
                    }
                    else
                    {
                        resultJsonObj = JSON.parseObject(result1);
                    }
                    
                    // Any exception from a missing "roles" key or a missing "id" ends up in the
                    // catch below, which logs it without denying access.
                    JSONArray roles = resultJsonObj.getJSONArray("roles");
                    int jsonArraySize = roles.size();
                    for (int arrayIndex = 0; arrayIndex < jsonArraySize; arrayIndex++)
                    {
                        JSONObject jsonObject = roles.getJSONObject(arrayIndex);
                        Integer roleId = jsonObject.getInteger("id");
                        if (arrayIndex == 0)
                        {
                            strroles = roleId.toString();
                        }
                        else
                        {
                            strroles = strroles + "&" + roleId.toString();
                        }
                    }
                } catch (Exception e) {
                    logger.error("Failed to get user role from platform:" + userID);
                }
                
                // The role list becomes a path segment, and the body asks about the single access
                // id for NE deletion. Only a reply equal to "[true]", ignoring case, grants the
                // right; any other reply falls through to the per-object IMapRight checks.
                String restUrl = "/rest/plat/priv/v1/operations/auth/" + strroles + "?appAccess=true";
                try{
                    RestfulParametes param = new RestfulParametes();
                    param.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("accessId", "EMS.APP.TopoAPP.Delete_Ne");
                    List<Map<String, String>> params2 = new ArrayList<Map<String, String>>();
                    params2.add(params);
                    param.setRawData(JsonUtil.toJson(params2));
                    Restful rest = RestfulFactory.getRestInstance("https");
                    RestfulResponse response = rest.put(restUrl, param);
                    String result = response.getResponseContent();
                    if(result.equalsIgnoreCase("[true]")){
                        right = true;
                    } else {
                        // 获取权限点、权限分组的对象号，检验用户是否有权限修改权限点对应的对象号
                        int devID = delreq.iDevID.intValue();
                        int oneID = TEServiceFactory.getTEMOService().getOneID(devID);
                        if (oneID != 0 && oneID != -1)
                        {
                            devID = oneID;
                        }
                        int res = 0;
                        // For command 2109446, two IMapRight objects are tried in turn, and the
                        // second is used only if the first returns nonzero. Any other command uses
                        // one check with different arguments. In every case, a result of 0 is the
                        // only value that grants.
                        if (super.getCmdCode() != 0 && super.getCmdCode() == 2109446)
                        {
                            IMapRight rightInstance = new IMapRight(4, 1, devID, 2109446);
                            res = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), rightInstance);
                            if (res != 0)
                            {
                                IMapRight rightIns = new IMapRight(201, 1, devID, 2109446);
                                res = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), 
                                        rightIns);
                            }
                        }
                        else
                        {
                            IMapRight rightInstance = new IMapRight(31, 2, devID, 103);
                            res = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), rightInstance);
                        }

                        if (0 == res)
                        {
                            right = true;
                        }
                    }
                } catch (Exception e) {
                    // An exception in the auth call or in the fallback checks leaves right false,
                    // so the request is refused.
                    logger.error("Failed to get user name from platform:" + userID);
                }
            }
        } else {
            // The non-V8 path uses only the request's own ids and the fixed command 2109446,
            // whatever this handler's command code is.
            right = TESecurityVerifyUtil.checkRight(delreq.iDevID.intValue(), delreq.iUserID.intValue(), 2109446);
        }
        
        if (!right)
        {
            Result<?> ret = new Result<>(1090615377);
            return ret;
        }

        // deleteNE returns 0 on success, or else the error code of the first failing step. That
        // value becomes the task Result and is also written to the operation log below.
        int iReturn = TEDeleteNEHandler.deleteNE(buildDelDevReqObj(delreq), delrsp, task, logger);

        String devName = new String(delreq.strDevName);

        Result<?> ret = new Result<>(iReturn);
        // The log entry is written whether the deletion succeeded or failed, and the Result
        // carries the outcome.
        super.makeLog(ret, task.getMsg().mheader, LogConstants.OT_NM_APPLY, LogConstants.OT_DEV_HONET, devName,
                WriteLog.getString("devname") + devName);
        return ret;
    }

    /**
     * 网元删除具体实现.
     * <p>该方法为网络元素删除的具体实现，删除顺序依次为vrp端、IS端以及TE内存端.
     * 
     * @param req TEDelDevReq 网元删除入参对象
     * @param rsp AsnTopoRespMsg 网元删除的响应对象
     * @param task Task 任务对象
     * @param logger 日志对象
     * @return 0 成功，否则为错误码
     */
    protected static int deleteNE(TEDelDevReq req, AsnTopoRespMsg rsp, Task task, final Logger logger)
    {
        // oneID is read before any removal step. It is used later both in the after-delete event
        // and in the alarm FDN built by processDelEvent.
        final int neID = req.getDevID();
        final int oneID = TEServiceCenter.getTEMOService().getOneID(neID);

        // Records the requesting user in the thread's task context before any downstream call is
        // made.
        TaskContext.setUserID(req.getUserID());
        // The mutex is keyed by element id and taken under function key "103". The same key and
        // object are passed to unlock in the finally block.
        MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(neID);

        int retCode = 0;
        // deldevice carries out the device lock, the IS and VRP removals and releaseLock; it is
        // created before the mutex so that the finally block can reach it.
        TEDelTransDeviceTask deldevice = new TEDelTransDeviceTask();
        
        // 网元互斥锁申请
        try
        {
            // If the lock fails, its error code is written to the response and returned at once.
            // That path never enters the try/finally below, so releaseLock is not called for it.
            FunctionMutexUtil.lock(String.valueOf(103), lockObj);
        }
        catch (LockServiceException e)
        {
            logger.error("Can't delete device because device is locked.", e);
            rsp.iReturnCode = BigInteger.valueOf(e.getErrorCode());
            // 释放互斥锁
            FunctionMutexUtil.unlock(String.valueOf(103), lockObj);
            return e.getErrorCode();
        }

        try
        {
            // First veto point. checkSyncEvent runs the listeners synchronously, and a failed
            // Result returns its error code before the element has been touched.
            MapEvent CanbeDelEvent = new MapEvent("com.huawei.trans.devicemgr.handler.CANBE_DEL_NE_TOPIC",
                    req.getDevID());
            CanbeDelEvent.setInt("neid", req.getDevID());
            CanbeDelEvent.setInt("userid", req.getUserID());
            CanbeDelEvent.setObject("devname", req.getDevName());
            CanbeDelEvent.setObject("devip", req.getDevIP());
            Result<?> iret = Activator.getNemgrEventManager().checkSyncEvent(CanbeDelEvent);
            
            if (iret.isFailed())
            {
                rsp.iReturnCode = BigInteger.valueOf(iret.getErrcode());
                return iret.getErrcode();
            }

            //通知pms按网元ID删除实例
            sendPMSNeID(neID, logger);
            // Second veto point, raised after PMS has already been told to drop the element's
            // instances; it carries the same fields as the first event.
            MapEvent preDelEvent = new MapEvent("com.huawei.trans.devicemgr.handler.PRE_DEL_NE_TOPIC", neID);
            preDelEvent.setInt("neid", neID);
            preDelEvent.setInt("userid", req.getUserID());
            preDelEvent.setObject("devname", req.getDevName());
            preDelEvent.setObject("devip", req.getDevIP());
            iret = Activator.getNemgrEventManager().checkSyncEvent(preDelEvent);
            if (iret.isFailed())
            {
                rsp.iReturnCode = BigInteger.valueOf(iret.getErrcode());
                return iret.getErrcode();
            }

            // The report is built from the element's current subracks before any removal step, and
            // it is sent only after every removal step has succeeded.
            QAsnXCLimitInfoChgRpt rpt = new QAsnXCLimitInfoChgRpt();
            fillAsnXCLimitInfoChgRpt(rpt, req);

            // The returned header is the task message's own mheader. A null header gives the same
            // error code as missing input fields.
            MSGHead head = buildMsgHead(task);
            if (null == head)
            {
                logger.error("Dev-Mgr Param is not valid");
                return 1107498879;
            }

            // 网元锁定禁止对网元相关的业务操作
            retCode = deldevice.lockDevice(neID);
            // A nonzero result from lockDevice is returned unchanged; the finally block still
            // calls releaseLock for this element.
            if (retCode != 0)
            {
                return retCode;
            }

            // Marks the element as being deleted on the IS side before the VRP removal; a failure
            // here is reported as ERRORCODE_IS_OPER_FAILED.
            retCode = deldevice.setDeletingNEToIS(neID);
            if (retCode != 0)
            {
                logger.error("TEDelTransDeviceTask.setDeletingNEToIS failed:devID=" + neID);
                return ERRORCODE_IS_OPER_FAILED;
            }

            // VRP removal returns its own error code, and the IS data is left as it was when this
            // fails.
            retCode = deldevice.delDeviceVrp(req, head);
            if (retCode != 0)
            {
                logger.error("TEDelTransDeviceTask.delDeviceVrp failed:devID=" + neID);
                return retCode;
            }
            
            // 备份IS端网元信息
            DevSysInfo backdevInfo = new DevSysInfo();
            // The IS-side record is backed up so it can be restored if a later step fails. A
            // result of 404 is expected and is not logged, but only a result of 0 allows the
            // restore below.
            int backDevInfoRet = BaseOper.getDevInfo(neID, backdevInfo);
            if (0 != backDevInfoRet && 404 != backDevInfoRet)
            {
                logger.error("NeamSyncTask.getDevInfo failed:devID=" + neID);
            }
            
            // If the NE delete on IS fails, the code returns at once and no restore is tried.
            int isRetCode = deldevice.deleteIsNe(neID);
            if (isRetCode != 0)
            {
                logger.error("NeamSyncTask.deleteIsNe failed:devID=" + neID);
                return ERRORCODE_IS_OPER_FAILED;
            }
            // 删除IS端网元公共属性表
            isRetCode = deldevice.deleteNeCommOnIS(neID);
            // When the common-attribute delete fails, the backed-up record is written back to IS,
            // provided the backup succeeded, and then the IS error is returned.
            if(isRetCode != 0){
                if (0 == backDevInfoRet)
                {
                    BaseOper.createNe2Is(backdevInfo);
                }
                logger.error("NeamSyncTask.deleteNeCommOnIS failed:devID=" + neID);
                return ERRORCODE_IS_OPER_FAILED;
            }

            // The cache entry is removed, and the returned DevSysInfo travels in the after-delete
            // event under the class name key.
            DevSysInfo sys = TEDeviceCache.getInstance().removeDevice(neID);

            /*删除网元后推事件的顺序为同步、异步*/
            MapEvent afterDelEvent = new MapEvent("com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC", req.getDevID());
            // The event also carries the ONE id, so listeners can still map the element to its ONE
            // even though it has been removed.
            afterDelEvent.setInt("oneID",oneID);
            afterDelEvent.setInt("neid", neID);
            afterDelEvent.setInt("userid", req.getUserID());
            afterDelEvent.setObject("devname", req.getDevName());
            afterDelEvent.setObject("devip", req.getDevIP());
            afterDelEvent.setObject(DevSysInfo.class.getName(), sys);
            // 同步事件
            Activator.getNemgrEventManager().sendSyncEvent(afterDelEvent);
            // 异步事件
            Activator.getNemgrEventManager().sendAsyncEvent(afterDelEvent);
            // 休眠1秒钟
            try
            {
                // Pauses one second between the after-delete events and the alarm clearing. An
                // interrupt is only logged, and the deletion carries on.
                Thread.sleep(1000);
            }
            catch (InterruptedException ie)
            {
                logger.error("TEDeleteNEHandler sleep error", ie);
            }
            // 清除该网元的告警
            processDelEvent(oneID, neID);
            // 发布网元交叉许可信息变更事件
            IMessageSession session = new MdpSessionImpl();

            try
            {
                // Publishes the cross-connect limit report filled earlier under event code
                // 2172804. A failure here is only logged and does not change retCode.
                session.sendNoReliableEvent(2172804, rpt);
            }
            catch (VMFException e)
            {
                logger.error("sendNoReliableEvent error ", e);
            }
            
            //通知license更新
            AsnGetNeLicenseGroupInfoReq Greq = new AsnGetNeLicenseGroupInfoReq();
            AsnGetNeLicenseGroupInfoRsp Grsp = new AsnGetNeLicenseGroupInfoRsp();
            // The license refresh request is sent with user id 0 and mission id 0.
            Greq.userID = BigInteger.valueOf(0);
            Greq.missionID = BigInteger.valueOf(0);
            // Sent synchronously to the public service process 178. A nonzero return is only
            // logged, and the reply is printed either way, truncated to the configured ASN print
            // size.
            int ret = session.sendSyncMessage(TRANS_PUBLIC_PROCESS,(byte)0,2179825,Greq,Grsp);
            if(0 != ret)
            {
                logger.error("Send TECMDCODE_GET_NE_LICENSE_CFG to eml_pubsvr failed:" + ret);
            }
            logger.info(Grsp.getClass().getName() + "="
                    + AsnUtil.toString(Grsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        }
        catch (Exception e)
        {
            // Any exception from the steps above, including NumberFormatException from
            // fillAsnXCLimitInfoChgRpt, is turned into error 1090646019.
            logger.error("TEDeleteNEHandler failed with INNER_ERROR:devID=" + neID, e);
            retCode = 1090646019;
        }
        finally
        {
            // 网元相关业务解锁
            deldevice.releaseLock(neID);
            // 释放锁
            FunctionMutexUtil.unlock(String.valueOf(103), lockObj);
        }

        // Reached only when the try block finishes normally or through the catch. The early
        // returns inside the try skip this assignment and removeUnSyncNE; the veto paths set rsp
        // themselves, and the remaining early-return paths do not.
        rsp.iReturnCode = BigInteger.valueOf(retCode);
        
        //从未同步网元列表中移除
        TEUtility.removeUnSyncNE(req.getDevID());
        

        return retCode;
    }
    
    /**
     * 处理删除事件 ,清除界面上网元下掉的告警
     * @param oneID ONE对象ID
     * @param neID 网元ID
     */
    public static void processDelEvent(int oneID, int neID)
    {
        // Exceptions from sending are caught and logged, so clearing alarms never changes the
        // result of a deletion.
        AsnOtherOperateFaultStrcReq req = createDelAlarmReq(oneID,neID);
        logger.info("start send to fault service and AsnOtherOperateFaultStrcReq is :{}",req.toString());
        try
        {
            sendDelReqToAlarmSvr(req);
        } catch (Exception e)
        {
            logger.error("exception in send to alarm server",e);
        }
        logger.info("end send to fault service");
    }

    /**
     * For oneId 0 or -1 with neId 42, the FDN is "NE=42"; for oneId 7, it is "ONE=7,NE=42". It is
     * sent as bytes in the platform default charset, with operation type 6.
     */
    protected static AsnOtherOperateFaultStrcReq createDelAlarmReq(int oneId, int neId)
    {
        AsnOtherOperateFaultStrcReq req = new AsnOtherOperateFaultStrcReq();
        req.lOperateType = BigInteger.valueOf(EVENT_TYPE_ACK_RECOVER);
        String fdn = "NE=" + neId;
        if (oneId != 0 && oneId != -1) 
        {
            fdn = "ONE=" + oneId + "," + fdn;
        }
        logger.info("fdn is : {}",fdn);
        req.lstTopoOID.add(fdn.getBytes());
        return req;
    }

    private static void sendDelReqToAlarmSvr(AsnOtherOperateFaultStrcReq req)
    {
        // The message goes to FM module 5, process '8', using the acknowledge-and-clear command.
        // msgType reuses the value of the operation type.
        MSGHead msgHead = new MSGHead();
        msgHead.cmdCode = FAULT_CMD_OTHER_APP_ACK_AND_CLEAR_ALM_REQ;
        msgHead.receiverModule = FM_OPERATERMODULT;
        msgHead.receiverProcID = FM_PROCID;
        msgHead.msgType = EVENT_TYPE_ACK_RECOVER;

        AsniFMSError rsp = new AsniFMSError();
        logger.debug(req.toString());
        int result = mdpproxy.sendMessage(msgHead, req, rsp);
        // A transport result of 0 is replaced by the error field of the reply, so a nonzero value
        // from either the send or the fault service is logged. Nothing is returned to the caller.
        if (result == 0)
        {
            logger.debug(rsp.toString());
            result = rsp.lError.intValue();
        }
        if (result != 0)
        {
            logger.error("del alarm error code: {}, req.lstTopoOID is:{}, rsp.lError is: {}",result,req.lstTopoOID.toString(),rsp.lError);
        }
    }
    
    /**
     * 通知PMS按网元ID删除实例
     * @param neID 网元ID
     * @param logger 日志
     */
    private static void sendPMSNeID(int neID, Logger logger)
    {
        // requestid carries the element id. The same request and response objects are used for all
        // three sends, so rsp.result holds whatever the last reply to write it left there.
        AsnResHandsyncReq req = new AsnResHandsyncReq();
        req.requestid = neID;
        AsnResHandsyncRsp rsp = new AsnResHandsyncRsp();
        IMessageSession session = new MdpSessionImpl();
        session.sendSyncMessage((char) TE_PMS_PRO_ID1, (byte)0, TE_PMS_DEL_INS_BY_NEID, req, rsp,1);
        session.sendSyncMessage((char) TE_PMS_PRO_ID2, (byte)0, TE_PMS_DEL_INS_BY_NEID, req, rsp,1);
        // Only this third send passes no extra trailing argument, and it is the only one whose
        // return value is checked.
        int ret3 = session.sendSyncMessage((char) TE_PMS_PRO_ID3, (byte)0, TE_PMS_DEL_INS_BY_NEID, req, rsp);
        if (0 != ret3)
        {
            logger.error("Send Check v8 ne id to pms failed:" + ret3);
        }
        if (0 != rsp.result)
        {
            logger.error("Pms delete instance failed:" + rsp.result);
        }
    }
    

    /**
     * 配置交叉进行赋值
     * @param value 原始的数值
     * @param XcValue 增量
     */    
    private static int setXcTypeValue(int value, int XcValue)
    {
       // The tests are separate ifs, not else-ifs, so each one sees the value left by the one
       // before. Because every base used is 64 or more, at most one replacement takes effect. For
       // example, 6 with base 128 gives 130, while any value outside 4 to 7, such as 2, is
       // returned unchanged.
       int temp = value;
       if((XCType_Packet == temp))
       {
           temp = XcValue;
       }
       
       if((XCType_SDH_Packet == temp))
       {
           temp = XcValue + 1;
       }
       
       if((XCType_OTN_Packet == temp))
       {
           temp = XcValue + 2;
       }
       
       if((XCType_SDH_Packet_OTN == temp))
       {
           temp = XcValue + 3;
       }      
       
       return temp;
    }

    /**
      * 获得子架信息
      * @param neiD 网元id
      * @param subrackMO 子架信息 
      * @return 查询结果 
      */
    private static Result<?> getSubrackTypeInfo(int neiD, TETransSubrack subrackMO)
    {
        // The subrack type packs the equipment type into its upper 16 bits and the shelf type into
        // its lower 16 bits. For example, 0x00030070 splits into equipment type 3 and shelf type
        // 0x70.
        TESubrackTypeMapping typeInfo = new TESubrackTypeMapping();
        typeInfo.equipmentType = (subrackMO.getType() >> 16) & 0xFFFF;
        typeInfo.shelfType = subrackMO.getType() & 0xFFFF;
        // On success, the mapping is returned, and the caller reads the subrackType field from it;
        // on failure, the caller keeps the raw service type.
        if (CfgDataMgr.getInstance().getSubrackByTypeInfo(typeInfo) == true)
        {
            return Result.SUCESS(typeInfo);
        }

        return Result.FAILED(null);
    }

    /**
     * function 填写交叉业务许可信息到QAsnXCLimitInfoChgRpt
     * @param rpt QAsnXCLimitInfoChgRpt交叉业务许可信息
     * @param req 删除网元网元删除信息
     */
    private static void fillAsnXCLimitInfoChgRpt(QAsnXCLimitInfoChgRpt rpt, TEDelDevReq req)
    {
        // The header fields come straight from the request; neName uses the name's bytes in the
        // platform default charset.
        rpt.userID = req.getUserID();
        rpt.neID = req.getDevID();
        rpt.neName = req.getDevName().getBytes();

        List<TETransSubrack> subrackList = null;
        TETransSubrack subrack = null;

        subrackList = TEServiceFactory.getTEMOService().getSubrackByNe(req.getDevID());

        // An element with no subracks produces a report with an empty delete list, and that report
        // is still sent.
        if (!subrackList.isEmpty())
        {
            for (Iterator<TETransSubrack> it = subrackList.iterator(); it.hasNext();)
            {
                subrack = (TETransSubrack) it.next();
                QAsnXCLicenseInfo asnsubrack = new QAsnXCLicenseInfo();

                asnsubrack.subrackInfo.shelfID = subrack.getSubrackid();
                asnsubrack.subrackInfo.neID = subrack.getNeid();
                // A subrack without a name is encoded as an empty byte array, not as null.
                asnsubrack.subrackInfo.shelfName = (subrack.getName() != null ? subrack.getName() : "").getBytes();
                asnsubrack.subrackInfo.shelfType = subrack.getType();

                // Each subrack gets three limit entries, in the order limit type 1, 2 and 3, and
                // all of them have a count of 0.
                QAsnSubrackXClimitInfo xclimit = new QAsnSubrackXClimitInfo();
                xclimit.limitType = 1;
                // The raw service type is kept unless the type lookup succeeds and the subrack is
                // one of the six listed shelf types.
                xclimit.xclimitTypeValue = subrack.getServiceType();
                xclimit.xcCount = 0;

                Result<?> result = getSubrackTypeInfo(asnsubrack.subrackInfo.neID, subrack);
                if (!result.isFailed())
                {
                    TESubrackTypeMapping subrackInfo1 = (TESubrackTypeMapping) result.getResultObj();
                    switch (subrackInfo1.subrackType)
                    {
                        case ST_9800U16SHELF:
                        case ST_9600U16SHELF:
                            xclimit.xclimitTypeValue = setXcTypeValue(subrack.getServiceType(), XCType_Packet_VrpU16);
                            break;
                        case ST_9800U32SHELF:
                        case ST_9600U32SHELF:
                            xclimit.xclimitTypeValue = setXcTypeValue(subrack.getServiceType(), XCType_Packet_VrpU32);
                            break;
                        case ST_9800U64SHELF:
                        case ST_9600U64SHELF:
                            xclimit.xclimitTypeValue = setXcTypeValue(subrack.getServiceType(), XCType_Packet_VrpU64);
                            break;
                       default:
                            break;
                    }
                }
                asnsubrack.subrackXClimitInfoList.add(xclimit);

                // -1 marks a missing capacity attribute. A value that is present but not numeric
                // throws NumberFormatException, which aborts the whole deletion through deleteNE's
                // catch.
                int capValue = -1;
                Result<String> retCap = subrack.getDynamicAttr("cXCCapacity");
                if (retCap.isSucess() && (retCap.getResultObj() != null))
                {
                    capValue = Integer.parseInt((String) retCap.getResultObj());
                }

                QAsnSubrackXClimitInfo xclimit1 = new QAsnSubrackXClimitInfo();
                xclimit1.limitType = 2;
                xclimit1.xclimitTypeValue = capValue;
                xclimit1.xcCount = 0;

                asnsubrack.subrackXClimitInfoList.add(xclimit1);

                // Same rule as the capacity entry: -1 when the attribute is missing, and an
                // exception when its text is not numeric.
                int value1588 = -1;
                Result<String> ret1588 = subrack.getDynamicAttr("cLicense1588");
                if (ret1588.isSucess() && (ret1588.getResultObj() != null))
                {
                    value1588 = Integer.parseInt((String) ret1588.getResultObj());
                }

                QAsnSubrackXClimitInfo xclimit2 = new QAsnSubrackXClimitInfo();
                xclimit2.limitType = 3;
                xclimit2.xclimitTypeValue = value1588;
                xclimit2.xcCount = 0;

                asnsubrack.subrackXClimitInfoList.add(xclimit2);

                // One report entry is added for each subrack, in the order the service returned
                // them.
                rpt.delSubrackInfoList.add(asnsubrack);
            }
        }
    }

    private static MSGHead buildMsgHead(Task task)
    {
        // Returns the task message's own header object, which deleteNE passes on to delDeviceVrp.
        MSGHead head = task.getMsg().mheader;
        return head;
    }

    /**
     * buildDelDevReqObj 函数，功能描述： 利用网元删除消息体中的原始数据构建TEDelDevReq对象.
     * 
     * @param req 网元删除请求入参
     * @return 网元删除请求对象
     */
    protected TEDelDevReq buildDelDevReqObj(AsnDelDevReq req)
    {
        // Only the user id, device id and name are copied into the new object. The IP is not set
        // here, so the events receive whatever getDevIP returns for a freshly built object.
        TEDelDevReq reqobj = new TEDelDevReq();

        reqobj.setUserID(req.iUserID.intValue());
        reqobj.setDevID(req.iDevID.intValue());
        reqobj.setDevName(new String(req.strDevName));

        return reqobj;
    }

}
