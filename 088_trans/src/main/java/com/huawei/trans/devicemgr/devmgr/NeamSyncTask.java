package com.huawei.trans.devicemgr.devmgr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.security.EncryptUtils;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnCreateFoundNEReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnCreateFoundNERsp;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnCreateLostNEReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnCreateLostNERsp;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnCreateNEResult;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnDeleteConflictNEReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnDeleteConflictNERsp;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnDeleteFoundNEReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnDeleteFoundNERsp;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnDeleteNEResult;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnDeviceAdaptLabel;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelReq;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelRsp;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.model.TEDelDevReq;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArgMgr;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeamSyncTask
{
    private static final int RAND_Y = 600;

    private static final int RAND_X = 1200;

    private static final int UN_CONFIG_STATE = 0;

    private static final int SYNC_STATE_YES = 0;

    private static final Logger LOGGER = LoggerFactory.getLogger(NeamSyncTask.class);

    private static final int QCMD_CREATELOSTNE = 11537516;

    private static final int QCMD_CREATEFOUNDNE = 11537517;

    private static final int QCMD_DELETEFOUNDNE = 11537518;

    private static final int QCMD_DELETECONFLICTNE = 11537519;

    private static final int MAX_NEAM_CREATEFOUNDNE = 50;

    private static final String VRP_PROTOCOL = "netconf";

    private static final String TRANS_PROTOCOL = "qx";

    private static final int ERROR_PARAMS = 184549402;

    // 获取网元适配标签
    @TaskDes(taskmgrID = 5, cmdCode = 11537250, cmdForServer = 1)
    public void getDeviceAdapterLable(QAsnGetDeviceAdaptLabelReq req, QAsnGetDeviceAdaptLabelRsp resp, Task task)
    {

        for (Object devID : req.lstNeID)
        {
            QAsnDeviceAdaptLabel oLabells = new QAsnDeviceAdaptLabel();
            oLabells.neID = (Integer) devID;
            oLabells.devAdaptLabel = "unitedmgr.link.search".getBytes();
            resp.devAdaptLabelList.add(oLabells);

            QAsnDeviceAdaptLabel oLabelsc = new QAsnDeviceAdaptLabel();
            oLabelsc.neID = (Integer) devID;
            oLabelsc.devAdaptLabel = "unitedmgr.link.create".getBytes();
            resp.devAdaptLabelList.add(oLabelsc);
            
            QAsnDeviceAdaptLabel oLabelsl = new QAsnDeviceAdaptLabel();
            oLabelsl.neID = (Integer) devID;
            oLabelsl.devAdaptLabel = "unitedmgr.link.LLDP".getBytes();
            resp.devAdaptLabelList.add(oLabelsl);

            QAsnDeviceAdaptLabel oLabelsal = new QAsnDeviceAdaptLabel();
            oLabelsal.neID = (Integer) devID;
            oLabelsal.devAdaptLabel = "unitedmgr.ne.alram".getBytes();
            resp.devAdaptLabelList.add(oLabelsal);
            
            QAsnDeviceAdaptLabel oLabelenc = new QAsnDeviceAdaptLabel();
            oLabelenc.neID = (Integer) devID;
            oLabelenc.devAdaptLabel = "unitedmgr.ne.script".getBytes();
            resp.devAdaptLabelList.add(oLabelenc);
            
            QAsnDeviceAdaptLabel oLabelcr = new QAsnDeviceAdaptLabel();
            oLabelcr.neID = (Integer) devID;
            oLabelcr.devAdaptLabel = "unitedmgr.fiber.create".getBytes();
            resp.devAdaptLabelList.add(oLabelcr); 
        }
        resp.result.result = 0;
    }
    
    // 处理批量创建网元请求
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_CREATEFOUNDNE, cmdForServer = 1)
    public void processCreateFoundNEReq(QAsnCreateFoundNEReq req, QAsnCreateFoundNERsp rsp, Task task)
    {
        LOGGER.info("creat found ne----begin.");
        // step1:收集req信息
        List<Integer> neIDList = new ArrayList<Integer>(req.nelist.size());
        for (Object o : req.nelist)
        {
            neIDList.add(((BigInteger) o).intValue());
        }
        
        int nMaxNeamCreateFoundNE = getMaxNeamCreateFoundNE();
        if (0 >= nMaxNeamCreateFoundNE)
        {
            LOGGER.info("creat found ne flow. nMaxNeamCreateFoundNE =< 0");
            nMaxNeamCreateFoundNE = MAX_NEAM_CREATEFOUNDNE;
        }
        
        LOGGER.info("creat found ne flow. nMaxNeamCreateFoundNE = {}", nMaxNeamCreateFoundNE);
        Map<Integer, Integer> neResMap = new HashMap<Integer, Integer>();
        int retCode = 0;
        for (Integer neid: neIDList)
        {
            retCode = addNEAndCommuNEOnIS(neid);
            neResMap.put(neid, retCode);
            if (0 == neResMap.size() % nMaxNeamCreateFoundNE)
            {
               BulkResultInfoList2Asn(rsp, neResMap);
               neResMap.clear();
            }
        }
        
        if (!neResMap.isEmpty())
        {
            BulkResultInfoList2Asn(rsp, neResMap);
        }
        
        LOGGER.info("creat found ne----end.");
    }

    /**
     * 将批量操作结果map转化为ASN形式
     * 
     * @param rsp QAsnCreateFoundNERsp
     * @param neResMap Map<Integer, Integer>
     */
    private void BulkResultInfoList2Asn(QAsnCreateFoundNERsp rsp, Map<Integer, Integer> neResMap)
    {
        for (Map.Entry<Integer, Integer> entry : neResMap.entrySet())
        {
            QAsnCreateNEResult singleRes = new QAsnCreateNEResult();
            singleRes.neID = BigInteger.valueOf(entry.getKey());
            singleRes.retCode = BigInteger.valueOf(entry.getValue());
            rsp.add(singleRes);
            LOGGER.info("creat found ne flow. neID: " + singleRes.neID + "create result: " + singleRes.retCode);
        }
    }

    private int addNEAndCommuNEOnIS(Integer neid)
    {
        // 从devicecache获取devinfo
        int retCode = 0;
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neid);
        if (null == devInfo)
        {
            LOGGER.info("creat found ne flow. get devInfo fail.  neID: " + neid);
            return 1107499878;
        }

        // 从IS获取id
        Result<Integer> devIdRes = allocateIDFromIS(devInfo);
        if (devIdRes.isFailed())
        {
            LOGGER.info("creat found ne flow. allocate devID from IS fail.  neID: " + neid);
            return 1107499878;
        }
        int devId = devIdRes.getResultObj();
        if (devId != neid)
        {
            LOGGER.info("creat found ne flow. allocate devID is different with neId.  devID: " + devId + "neID: "
                    + neid);
        }

        // 添加网元到IS
        retCode = addNeOnIS(devInfo);
        if (0 != retCode)
        {
            LOGGER.info("creat found ne flow. add ne on  IS fail.  neID: " + devId);
            return retCode;
        }

        // 注册网元参数到IS
        retCode = addCommuNeOnIS(devInfo);
        if (0 != retCode)
        {
            LOGGER.info("creat found ne flow. add ne communicate param on IS fail.  neID: " + devId);
        }

        // 发布网元创建变更通知
        Context ctx = new Context();
        ctx.addChangeRecord(DevSysInfo.class).addCreate(devInfo);
        MOChangePublisher.getInstance().notifyChanges(ctx);
        return retCode;
    }

    private int addCommuNeOnIS(DevSysInfo devInfo)
    {
        // 添加网元参数到IS
        int iRet = 0;
        iRet = BaseOper.registerCommuParamOnIS(devInfo,
                TEV8CommunicateArgMgr.getInstance().getCommParaByLogicID(devInfo.getDevID()));
        return iRet;
    }

    private int addNeOnIS(DevSysInfo devInfo)
    {
        // 添加网元到IS
        return BaseOper.createNe2Is(devInfo);
    }

    private Result<Integer> allocateIDFromIS(DevSysInfo devInfo)
    {
        // 从IS获取id
        return BaseOper.getDevID(devInfo.getDevIP(), devInfo.getDevPhyID(), devInfo.getDevID());
    }
    
    /**
     * 获取一次批量创建网元的最大数量，0表示使用默认值
     * 
     * @return int
     */
    private int getMaxNeamCreateFoundNE()
    {
        int nMaxNeamCreateFoundNE = 0;

        return nMaxNeamCreateFoundNE;
    }
    
    // 处理EMside创建网元请求
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_CREATELOSTNE, cmdForServer = 1)
    public void processCreateLostNEReq(QAsnCreateLostNEReq req, QAsnCreateLostNERsp rsp, Task task)
    {
        LOGGER.info("creat Ne on EM--begin");
        // step1:收集req信息
        String subNet = new String(req.strPhyPath);
        int neID = req.neID.intValue();
        int iRet = creatNeExistOnIS(neID, subNet, task, req, rsp);

        rsp.result.neID = BigInteger.valueOf(neID);
        rsp.result.retCode = BigInteger.valueOf(iRet);

        LOGGER.info("creat Ne on EM Completely, neid : " + neID + "result: " + iRet);
    }
    
    private int sendCmdToTrans(QAsnCreateLostNEReq req, QAsnCreateLostNERsp rsp)
    {
        TEProcID procID = new TEProcID('\u0fb9', '\u0001');
        return TEASN1CommMgr.sendCommand(procID, req, rsp, QCMD_CREATELOSTNE);
    }
    
    private int creatNeExistOnIS(int neid, String subNet, Task task, QAsnCreateLostNEReq req, QAsnCreateLostNERsp rsp)
    {
        // 从IS获取id
        int iRet = 0;
        DevSysInfo devInfo = new DevSysInfo();
        iRet = BaseOper.getDevInfo(neid, devInfo);
        if (0 != iRet)
        {
            LOGGER.info("get devInfo from IS failed, neid : " + neid + "result: " + iRet);
            return iRet;
        }
        
        TEV8CommunicateArg communicateArg = BaseOper.GetNeCommuParaFormIs(neid,devInfo);
        if (null == communicateArg)
        {
            LOGGER.info("get TEV8CommunicateArg from IS failed, neid : " + neid + "result: " + ERROR_PARAMS);
            return ERROR_PARAMS;
        }

        if (TRANS_PROTOCOL.equals(communicateArg.getProtocol()))
        {
            // 转发给TRANS处理
            return sendCmdToTrans(req, rsp);
        }
        else if (VRP_PROTOCOL.equals(communicateArg.getProtocol()))
        {
            // 直接创建
            TETransDevicePara devPara = buildDevicParam(devInfo, subNet, communicateArg);
            TEAddTransDeviceTask addDeviceImp = new TEAddTransDeviceTask();
            addDeviceImp.setDevInfo(neid, devPara);
            Result<?> result = addDeviceImp.addTransDeviceLocal(communicateArg);
            if (result.isFailed())
            {
                LOGGER.info("addTransDeviceLocal failed, neid : " + neid + "result: " + result.getErrcode());
                TEDeviceCache.getInstance().removeDevice(neid);
                return result.getErrcode();
            }
            // 以下创建完成后的一些设置
            TETransNE ne = TEServiceFactory.getTENEListIF().getNE(
                    addDeviceImp.getDevInfo().getDevID());
            TaskContext.setNEObject(ne);
            if (ne != null)
            {
                ne.setDynamicAttr(getDefaultNeDynamicAttr());
                MapEvent afterCreateEvent = new MapEvent(
                        "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_CREATE_NE_TOPIC",
                        addDeviceImp.getDevInfo().getDevID());
                afterCreateEvent.setObject(TETransDevicePara.class.getName(), devPara);

                afterCreateEvent.setObject(Result.class.getName(), result);
                afterCreateEvent.setObject(TEAddTransDeviceTask.class.getName(), addDeviceImp);
                afterCreateEvent.setObject("userid", devPara.getUserID());

                Activator.getNemgrEventManager().sendSyncEvent(afterCreateEvent);
                Activator.getNemgrEventManager().sendAsyncEvent(afterCreateEvent);
                
                // 创建成功后，上报网元状态给网管
                TEEMSideNEStatusSender.getInstance().sendSingleNEStatusToNM(
                        TEEMSideNEStatusSender.getInstance().buildSingleNeReq(addDeviceImp.getDevInfo().getDevID()));
            }
        }
        else
        {
            return 1090592878;
        }
        return iRet;
    }
    
    /**
     * 获取网元默认的动态属性
     * 
     * @return Map
     */
    private Map<String, String> getDefaultNeDynamicAttr()
    {
        Map<String, String> attrMap = new HashMap<String, String>();
        attrMap.put("cPreConfig", String.valueOf(UN_CONFIG_STATE));
        attrMap.put("cConfigState", String.valueOf(UN_CONFIG_STATE));
        attrMap.put("cSyncState", String.valueOf(SYNC_STATE_YES));
        return attrMap;
    }
    
    private TETransDevicePara buildDevicParam(DevSysInfo devInfo, String subNet, TEV8CommunicateArg commarg)
    {
        TETransDevicePara ptnDevicePara = new TETransDevicePara();

        ptnDevicePara.setUserID((int) com.huawei.uflight.platformadapter.SecurityManager.getUserID(devInfo.getOwner()));
        ptnDevicePara.devName = devInfo.getDevName();
        ptnDevicePara.devIP = commarg.getVmfcommArg().getIp();
        ptnDevicePara.comment = devInfo.getMemo();

        ptnDevicePara.setSubMapId(subNet);
        ptnDevicePara.posX = BigInteger.valueOf(RAND_X);
        ptnDevicePara.posY = BigInteger.valueOf(RAND_Y);
        ptnDevicePara.nodeAlias = "";

        ptnDevicePara.setPhyId(devInfo.getDevPhyID());
        ptnDevicePara.setNeType(devInfo.getDevTypeID());
        ptnDevicePara.createUser = devInfo.getOwner();
        boolean isgne = commarg.getgNeDevID() == 0 || commarg.getgNeDevID() == devInfo.getDevID();

        ptnDevicePara.setBelongedGNE(isgne ? 0 : commarg.getgNeDevID());
        ptnDevicePara.setPort(isgne ? commarg.getPortID() : -1);
        ptnDevicePara.setGateWayType(isgne ? 1 : 0);
        ptnDevicePara.setConnMode(isgne ? 1 : 0);

        // 设置CreateEMS Asn
        AsnCreateNEReq simAsnReq = new AsnCreateNEReq();
        simAsnReq.neUser = commarg.getVmfcommArg().getUserName().getBytes();

        byte tempPasswd[] = EncryptUtils.decryptAES(commarg.getVmfcommArg().getPassword());
        simAsnReq.password = FrameCipherUtil.encrypt(tempPasswd).getBytes();
        // 清空明文密码信息
        StringUtil.clearBytes(tempPasswd);

        simAsnReq.parentViewID = "101".getBytes();

        int gneid = commarg.getgNeDevID();
        if (gneid == 0)
        {
            gneid = -1;
        }
        simAsnReq.odwdmNEID = BigInteger.valueOf(gneid);
        ptnDevicePara.setCreateAsn(simAsnReq);

        return ptnDevicePara;
    }
    
    // 处理批量删除冲突网元请求，仅删除EM侧数据
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_DELETECONFLICTNE, cmdForServer = 1)
    public void processDeleteConflictNEReq(QAsnDeleteConflictNEReq req, QAsnDeleteConflictNERsp rsp, Task task)
    {
        LOGGER.info("delete Ne From EM--begin");
        // step1:收集req信息
        List<Integer> neIDList = new ArrayList<Integer>(req.nelist.size());
        for (Object o : req.nelist)
        {
            neIDList.add(((BigInteger) o).intValue());
        }
        
        // step2:逐个删除网元
        for (Integer neid: neIDList)
        {
            int ireturn = delNeOnlyOnEM(neid, task);
            QAsnDeleteNEResult singleRes = new QAsnDeleteNEResult();
            singleRes.neID = BigInteger.valueOf(neid);
            singleRes.retCode = BigInteger.valueOf(ireturn);
            rsp.add(singleRes);
            LOGGER.info("delete Ne From EM Completely, neid : " + neid + "result: " + ireturn);
        }
        
        LOGGER.info("delete Ne From EM--end");
    }
    
    // 处理删除网元请求，同时删除IS中的网元数据
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_DELETEFOUNDNE, cmdForServer = 1)
    public void processDeleteFoundNEReq(QAsnDeleteFoundNEReq req, QAsnDeleteFoundNERsp rsp, Task task)
    {
        LOGGER.info("delete Ne From EM--begin");
        // step1:收集req信息
        int ireturn = delNeForEM(req.neID.intValue(), task);
        QAsnDeleteNEResult asnRes = new QAsnDeleteNEResult();
        asnRes.neID = req.neID;
        asnRes.retCode = BigInteger.valueOf(ireturn);
        rsp.result = asnRes;
        LOGGER.info("delete Ne From EM--end,and the result is-----" + ireturn);
    }
    
    private int delNeOnlyOnEM(int neid, Task task)
    {
        TEDelDevReq req = new TEDelDevReq();
        req.setDevID(neid);
        MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(neid);
        int retCode = 0;
        TEDelTransDeviceTask deldevice = new TEDelTransDeviceTask();
        // 1、加锁
        try
        {
            FunctionMutexUtil.lock(String.valueOf(103), lockObj);
        }
        catch (LockServiceException e)
        {
            // 删除设备不成功，请重试
            LOGGER.error("Can't delete device because device is locked.", e);
            FunctionMutexUtil.unlock(String.valueOf(103), lockObj);
            return e.getErrorCode();
        }
        try
        {
            // 2、删除前检查
            MapEvent preDelEvent = new MapEvent("com.huawei.trans.devicemgr.handler.PRE_DEL_NE_TOPIC", neid);
            preDelEvent.setInt("neid", neid);
            Result<?> iret = Activator.getNemgrEventManager().checkSyncEvent(preDelEvent);
            if (iret.isFailed())
            {
                return iret.getErrcode();
            }
            // 创建Msghead
            MSGHead head = buildMsgHead(task);
            if (null == head)
            {
                // 无法从task中获取参数
                LOGGER.error("Dev-Mgr Param is not valid");
                return 1107498879;
            }
            
            retCode = deldevice.lockDevice(neid);
            if (0 != retCode)
            {
                return retCode;
            } 

            // 3、删除网元
            retCode = deldevice.delDeviceVrp(req, head);
            if (0 != retCode)
            {
                LOGGER.error("NeamSyncTask.delDeviceVrp failed:devID=" + neid);
                return retCode;
            }
            
            DevSysInfo sys = TEDeviceCache.getInstance().removeDevice(neid);
            // 4、删除网元成功后的后处理
            MapEvent afterDelEvent = new MapEvent("com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC",
                    req.getDevID());
            afterDelEvent.setInt("neid", neid);
            afterDelEvent.setInt("userid", req.getUserID());
            afterDelEvent.setObject("devname", req.getDevName());
            afterDelEvent.setObject("devip", req.getDevIP());
            afterDelEvent.setObject(DevSysInfo.class.getName(), sys);
            Activator.getNemgrEventManager().sendSyncEvent(afterDelEvent);
            Activator.getNemgrEventManager().sendAsyncEvent(afterDelEvent);
        }
        catch (Exception e)
        {
            LOGGER.error("TEDeleteNEHandler failed with INNER_ERROR:devID=" + neid, e);
            retCode = 1090646019;
            return retCode;
        }
        finally
        {
            deldevice.releaseLock(neid);
            FunctionMutexUtil.unlock(String.valueOf(103), lockObj);
        }
        return retCode;
    }
    
    private int delNeForEM(int neid, Task task)
    {
        TEDelDevReq req = new TEDelDevReq();
        req.setDevID(neid);
        MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(neid);
        int retCode = 0;
        TEDelTransDeviceTask deldevice = new TEDelTransDeviceTask();
        // 1、加锁
        try
        {
            FunctionMutexUtil.lock(String.valueOf(103), lockObj);
        }
        catch (LockServiceException e)
        {
            // 删除设备不成功，请重试
            LOGGER.error("Can't delete device because device is locked.", e);
            FunctionMutexUtil.unlock(String.valueOf(103), lockObj);
            return e.getErrorCode();
        }
        try
        {
            // 2、删除前检查
            MapEvent preDelEvent = new MapEvent("com.huawei.trans.devicemgr.handler.PRE_DEL_NE_TOPIC", neid);
            preDelEvent.setInt("neid", neid);
            Result<?> iret = Activator.getNemgrEventManager().checkSyncEvent(preDelEvent);
            if (iret.isFailed())
            {
                return iret.getErrcode();
            }
            // 创建Msghead
            MSGHead head = buildMsgHead(task);
            if (null == head)
            {
                // 无法从task中获取参数
                LOGGER.error("Dev-Mgr Param is not valid");
                return 1107498879;
            }
            
            retCode = deldevice.lockDevice(neid);
            if (0 != retCode)
            {
                return retCode;
            } 
            
            // 3、删除前，在IS中设置网元正在删除标识
            retCode = deldevice.setDeletingNEToIS(neid);
            if (0 != retCode)
            {
                LOGGER.error("NeamSyncTask.setDeletingNEToIS failed:devID=" + neid);
                return retCode;
            }
            
            // 4、删除网元
            retCode = deldevice.delDeviceVrp(req, head);
            if (0 != retCode)
            {
                LOGGER.error("NeamSyncTask.delDeviceVrp failed:devID=" + neid);
                return retCode;
            }
            // 记录数据，确保在删除网元失败后可以逆向增加数据
            DevSysInfo backdevInfo = new DevSysInfo();
            int backDevInfoRet = BaseOper.getDevInfo(neid, backdevInfo);
            if (0 != backDevInfoRet && 404 != backDevInfoRet)
            {
                LOGGER.error("NeamSyncTask.getDevInfo failed:devID=" + neid);
            }
            
            // 5、删除网元通信参数以及网元信息在IS数据库中的数据
            int isRetCode = deldevice.deleteIsNe(neid);
            if (0 != isRetCode)
            {
                LOGGER.error("NeamSyncTask.deleteIsNe failed:devID=" + neid);
                return isRetCode;
            }
            isRetCode = deldevice.deleteNeCommOnIS(neid);
            if (0 != isRetCode)
            {
                if (0 == backDevInfoRet)
                {
                    BaseOper.createNe2Is(backdevInfo);
                }
                LOGGER.error("NeamSyncTask.deleteNeCommOnIS failed:devID=" + neid);
                return isRetCode;
            }
            
            DevSysInfo sys = TEDeviceCache.getInstance().removeDevice(neid);
            // 6、删除网元成功后的后处理
            MapEvent afterDelEvent = new MapEvent("com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC",
                    req.getDevID());
            afterDelEvent.setInt("neid", neid);
            afterDelEvent.setInt("userid", req.getUserID());
            afterDelEvent.setObject("devname", req.getDevName());
            afterDelEvent.setObject("devip", req.getDevIP());
            afterDelEvent.setObject(DevSysInfo.class.getName(), sys);
            Activator.getNemgrEventManager().sendSyncEvent(afterDelEvent);
            Activator.getNemgrEventManager().sendAsyncEvent(afterDelEvent);
        }
        catch (Exception e)
        {
            LOGGER.error("TEDeleteNEHandler failed with INNER_ERROR:devID=" + neid, e);
            retCode = 1090646019;
            return retCode;
        }
        finally
        {
            deldevice.releaseLock(neid);
            FunctionMutexUtil.unlock(String.valueOf(103), lockObj);
        }
        return retCode;
    }
    
    private static MSGHead buildMsgHead(Task task)
    {
        MSGHead head = task.getMsg().mheader;
        return head;
    }
}
