/*
 * Serves as the entry point for a set of device-management commands, each method bound to task
 * manager 5 and one command code through @TaskDes. Each method takes a decoded request, fills the
 * matching response in place, and receives the Task whose message header some methods read. Most
 * methods hand off at once to a dedicated task or handler object. The rest choose a path from the
 * request contents, the system's V8 status, the daemon process ID reported by the NEMgrIF adapter,
 * or whether an adapter interface can be found at all. The class holds no instance state; work is
 * coordinated through thread-local TaskContext flags set before a handler runs and a per-NE mutex
 * taken around attribute changes.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.string.StringUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.beldatra.imap.common.asn1.common.ems.AsnDelDevReq;
import com.huawei.network.intf.plat.AsnTopoRespMsg;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnDeleteNEReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnDeleteNERsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNeNameReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNeNameRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNeName;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.network.qasn.m_q_ip_common.QAsnGetSupportedNEListReq;
import com.huawei.network.qasn.m_q_ip_common.QAsnGetSupportedNEListRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetDevTypeInfoReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetDevTypeInfoRsp;
import com.huawei.network.qasn.m_q_ip_protect_op.QAsnGetMcTrunkByNeIDReq;
import com.huawei.network.qasn.m_q_ip_protect_op.QAsnGetMcTrunkByNeIDRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnCreateTransNEReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnCreateTransNERsp;
import com.huawei.trans.asn.base.data.configuration.AsnGetMultiNEAttribReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetMultiNEAttribRsp;
import com.huawei.trans.asn.base.data.configuration.AsnSetNEAttribReq;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowNewRsp;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowReq;
import com.huawei.trans.asn.inventory.AsnQuerySFPInfoReq;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.asn.ne.AsnCreateNERsp;
import com.huawei.trans.asn.ne.AsnGetIdlePortIndexReq;
import com.huawei.trans.asn.ne.AsnGetIdlePortIndexRsp;
import com.huawei.trans.asn.ne.AsnGetNEAttribReq;
import com.huawei.trans.asn.ne.AsnGetNEAttribRsp;
import com.huawei.trans.asn.ne.AsnGetNETypeList;
import com.huawei.trans.asn.ne.AsnGetNETypeReq;
import com.huawei.trans.asn.ne.AsnGetNETypeRsp;
import com.huawei.trans.asn.ne.AsnGetPortResourceInfoReq;
import com.huawei.trans.asn.ne.AsnGetPortResourceInfoRsp;
import com.huawei.trans.asn.ne.AsnModifyNeIDReq;
import com.huawei.trans.asn.ne.AsnModifyNeIDRsp;
import com.huawei.trans.asn.ne.AsnNEType;
import com.huawei.trans.asn.ne.devicesearch.AsnQueryNeBarCodeReq;
import com.huawei.trans.asn.ne.devicesearch.AsnQueryNeBarCodeRsp;
import com.huawei.trans.asn.ne.devicesearch.AsnSetMultiNEAttribReq;
import com.huawei.trans.asn.ne.devicesearch.AsnSetMultiNEAttribRsp;
import com.huawei.trans.asn.staticdata.AsnGetExtendBoardStaticDataReq;
import com.huawei.trans.asn.staticdata.AsnGetExtendBoardStaticDataRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.oneif.TEOneInfoCache;
import com.huawei.trans.common.devicecache.devinf.DelDeviceIF;
import com.huawei.trans.common.devicecache.model.TEDelDevReq;
import com.huawei.trans.common.inventory.NEInventoryIF;
import com.huawei.trans.common.opticalpower.NEOpticalPowerIF;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.trans.devicemgr.common.TEDeviceConstants;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.devicemgr.devinf.NEMgrIF;
import com.huawei.trans.devicemgr.devmgr.TEDelTransDeviceTask;
import com.huawei.trans.devicemgr.handler.TECreateNEForNBIHandler;
import com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler;
import com.huawei.trans.devicemgr.handler.TECreateNEHandler;
import com.huawei.trans.devicemgr.handler.TEDeleteNEForNBIHandler;
import com.huawei.trans.devicemgr.handler.TEDeleteNEForUVUpgradeHandler;
import com.huawei.trans.devicemgr.handler.TEDeleteNEHandler;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.util.TEDeviceResourceMgr;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp.AsnQuerySFPInfoRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnDelEquipmentReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnDelEquipmentRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnGetAllNEAttribReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnGetAllNEAttribRsp;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 对北向IMAP接口提供的服务
 *
 */
public class DeviceTransImapTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceTransImapTask.class);

    /**
     * 折叠常量
     */
    private static final String COMMENT = "Device.strComment";

    /**
     * 默认登入超时时间(s)
     */
    private static final Integer DEFAULT_LOGINTIMEOUT = 60;

    /**
     * 默认会话超时时间(s)
     */
    private static final Integer DEFAULT_SESSIONTIMEOUT = 60;

    /**
     * 默认SSH端口
     */
    private static final Integer DEFAULT_SSHPORT = 22;

    /**
     * PTN V8 进程号
     */
    private static final int PTN_V8_PROCESSID = 4026;
    //nePhysicalId 重复时错误码
    private static final int NE_PHYSICAL_ID_REPEAT = 0x41012102;

    /**
     * Function key passed to FunctionMutexUtil in topoSetNEProperty; lock and unlock must use the
     * same key and MutexObject so that both act on one NE-scoped lock.
     */
    private static final String TOPO_CMD_SET_NE_ATTRIB = "TOPO_CMD_SET_NE_ATTRIB";

    /**
     * 是否是uv拨测升级
     *
     * @param req
     * @return
     */
    private boolean isUVUpgrade(AsnCreateNEReq req)
    {
        // With no extended attributes there is no flag to read, so the request goes down the
        // normal creation path.
        if (null == req.nExAttribList)
            return false;

        AsnNVSList lstNVSList = req.nExAttribList;
        // Copies the name/value byte pairs into a map so the flag can be found by name; when a
        // name repeats, the later pair overwrites the earlier one.
        HashMap<String, String> extendAttribeMap = new HashMap<String, String>();
        AsnNameAndValueString var = null;
        for (Object o : lstNVSList)
        {
            var = (AsnNameAndValueString) o;
            // Both byte arrays are decoded with the platform default charset.
            extendAttribeMap.put(new String(var.name), new String(var.value));
        }

        // The flag must be present, non-null and numeric; a value such as "abc" makes
        // Integer.parseInt throw NumberFormatException, which escapes this method and the calling
        // task. Only the USP_TO_VRP value counts as a UV upgrade.
        if (extendAttribeMap.containsKey("uvUpgradeFlag") && null != extendAttribeMap.get("uvUpgradeFlag")
                && TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP.equals(Integer.parseInt(extendAttribeMap.get("uvUpgradeFlag"))))
        {
            // 远程升级标志写上下文
            TaskContext.setObject("com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG",
                    TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP);
            // The TaskContext flag is set just before returning true, so it is already in place
            // when doAddDeviceManual builds the UV upgrade handler on the same thread.
            return true;

        }
        return false;
    }

    /**
     * Creates an NE either through the UV upgrade handler or through the normal handler, chosen by
     * isUVUpgrade. isUVUpgrade runs first because it also writes the context flag that the UV path
     * uses.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x203000)
    public void doAddDeviceManual(AsnCreateNEReq req, AsnCreateNERsp rsp, Task task) throws QatOperException
    {
        LOGGER.info("doAddDeviceManual task---begin,cmdCode is:2109440");
        Result<?> result = null;

        //uv升级，走新流程
        if (isUVUpgrade(req))
        {
            result = new TECreateNEForUVUpgradeHandler(0x203000).execute(req, rsp, task);
            // Reads rsp.result straight after the handler returns, so on this path the handler
            // must have filled rsp.result.
            LOGGER.debug("doAddDeviceManual task for uvUpgrade --end,and the result is-----" +
                    rsp.result.retCode.intValue());
            // On the UV path a failed Result is only logged; the response is left exactly as the
            // handler wrote it.
            if (result.isFailed())
            {
                LOGGER.debug("execute task error!");
            }
        }
        else
        {
            result = new TECreateNEHandler(0x203000).execute(req, rsp, task);
            if (result.isFailed())
            {
                // On failure, any result the handler wrote is replaced by a fresh return built
                // from the Result's error code and success flag.
                AsnSingleReturn asnRet = new AsnSingleReturn();
                rsp.result = asnRet;
                asnRet.retCode = BigInteger.valueOf(result.getErrcode());
                asnRet.isSuccess = result.isSucess();
                // For the duplicate physical ID error, the reason becomes the localized resource
                // text followed by the name of the NE that already uses req.phyID, so the caller
                // can see which NE clashes.
                if (result.getErrcode() == NE_PHYSICAL_ID_REPEAT) {
                String errInfo = TEDeviceResourceMgr.getInstance().getRes("NE_PHYSICAL_ID_REPEAT");
                String neName = TEServiceCenter.getIGetNENameService().getNeNameByNePhyId(req.phyID.intValue());
                asnRet.reason = (errInfo + neName).getBytes();
                }
            }
            // Runs after both success and failure, so rsp.result must be non-null here; on success
            // it is whatever the handler put in place.
            LOGGER.debug("doAddDeviceManual task--end,and the result is-----" +
                    rsp.result.retCode.intValue());
        }
    }

    /**
     * 北向接口传过来的删除网元接口
     *
     * @param req
     * @param rsp
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x203006)
    public void doDelDevice(AsnDelEquipmentReq req, AsnDelEquipmentRsp rsp, Task task)
    {
        // Deletes an NE. In V8 status the request is converted and passed to a handler; otherwise
        // the legacy TEDelTransDeviceTask deletes it and its integer return code becomes the
        // result.
        LOGGER.debug("doDelDevice task--begin");
        //V8场景走新流程
        if (TESysManagerBean.getInstance().isV8Status())
        {
            // The handlers take the AsnDelDevReq form, which also carries the NE name looked up in
            // convertDelAsn.
            AsnDelDevReq delreq = convertDelAsn(req);
            AsnTopoRespMsg delrsp = new AsnTopoRespMsg();
            Result<?> result = null;
            if (isUVDelete(req))
            {
                // Sets the context flag before building the UV delete handler so that it is
                // visible while that handler runs.
                TaskContext.setObject("deleteNEForUVUpgrade", TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP);
                result = new TEDeleteNEForUVUpgradeHandler(0x203006).execute(delreq, delrsp, task);
            }
            else
            {
                result = new TEDeleteNEHandler(0x203006).execute(delreq, delrsp, task);
            }
            // A failed handler Result takes priority; otherwise the return code the handler wrote
            // into delrsp is reported. For example, a successful Result with iReturnCode 0 fills
            // rsp.result from 0.
            if (result.isFailed()) {
                AsnUtil.fillSingleReturn(rsp.result, result.getErrcode());
            }
            else
            {
                AsnUtil.fillSingleReturn(rsp.result, delrsp.iReturnCode.intValue());
            }
        }
        else
        {
            // 删除网元请求
            MSGHead head = task.getMsg().mheader;
            // Legacy path: the request object carries only the user ID and the device ID.
            TEDelDevReq reqobj = new TEDelDevReq();
            reqobj.setUserID(req.userID.intValue());
            reqobj.setDevID(req.id.intValue());
            int ireturn = 0;
            DelDeviceIF deldevice = new TEDelTransDeviceTask();
            // The header of the incoming message is passed along with the request; the return
            // value is 0 on success and an error code otherwise.
            ireturn = deldevice.delDevice(reqobj, true, head);
            LOGGER.debug("doDelDevice task--end,and the result is-----" + ireturn);
            // Success is derived only from the code: 0 gives isSuccess true, and any other value
            // gives false with that value as retCode.
            rsp.result.isSuccess = (ireturn == 0) ? true : false;
            rsp.result.retCode = BigInteger.valueOf(ireturn);
        }
    }

    /**
     * A null request or a null userID is never treated as a UV delete.
     */
    private boolean isUVDelete(AsnDelEquipmentReq req)
    {
        if (null != req && null != req.userID)
        {
            // 用户ID 65535 表示uv升级删除
            return req.userID.intValue() == 65535;
        }
        return false;
    }

    /**
     * Builds the handler request from the northbound one. The ID objects are assigned directly,
     * and the NE name comes from the in-memory NE list looked up by ID.
     */
    private AsnDelDevReq convertDelAsn(AsnDelEquipmentReq req)
    {
        AsnDelDevReq delreq = new AsnDelDevReq();
        delreq.iDevID = req.id;
        delreq.iUserID = req.userID;
        TETransNE ne = TEServiceFactory.getTENEListIF().getNE(req.id.intValue());
        // The name is encoded with the platform default charset.
        delreq.strDevName = ne.getName().getBytes();

        return delreq;
    }

    /**
     * read net element 读取网元
     *
     * @param req,rsp,task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x203010)
    public void getNEProperty(AsnGetNEAttribReq req, AsnGetNEAttribRsp rsp, Task task)
    {
        // Single-NE attribute query; TopoGetNEAttribTask does all the work.
        new TopoGetNEAttribTask().getNEAttrib(req, rsp, task);
    }
    
    /**
     * Batch form of getNEProperty, handled by the same task class through getNEAttribBatch.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2021CE)
    public void getNEPropertyBatch(AsnGetAllNEAttribReq req, AsnGetAllNEAttribRsp rsp, Task task)
    {
        new TopoGetNEAttribTask().getNEAttribBatch(req, rsp, task);
    }

    /**
     * 查询网元条码，直接返回成功
     *
     * @param req,rsp,task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2126DB)
    public void doQueryNEBarCode(AsnQueryNeBarCodeReq req, AsnQueryNeBarCodeRsp rsp, Task task)
    {
        // No bar code lookup is done; the response is always a success with code 0 and an empty
        // reason.
        rsp.result = TENECommonUtil.buildAsnSingleReturn(true, 0, "".getBytes());
    }

    /**
     * 批量修改网元属性
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x20082D)
    public void doSetMultiNeAttribute(AsnSetMultiNEAttribReq req, AsnSetMultiNEAttribRsp rsp, Task task)
    {
        // Batch attribute changes are handed off whole to SetMutilNEAttributeTask.
        new SetMutilNEAttributeTask().execute(req, rsp, task);
    }

    /**
     * NE attribute configuration; 网元属性配置
     *
     * @param req    WEB传送过来的AsnSetNEAttribReq，用于描述修改网元属性
     * @param rsp    返回给WEB的AsnErrInfoReturn，修改结果写入其中
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x203007)
    public void topoSetNEProperty(AsnSetNEAttribReq req, AsnErrInfoReturn rsp, Task task)
    {
        // Attribute changes for the same NE run one at a time: the change runs only while the
        // NE-scoped mutex is held.
        LOGGER.info("topoSetNEProperty:" + req.neID);
        MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(req.neID.intValue());
        try
        {
            // If the lock cannot be taken, LockServiceException is thrown before the task starts,
            // so the task never runs without the lock.
            FunctionMutexUtil.lock(TOPO_CMD_SET_NE_ATTRIB, lockObj);
            new TopoSetNEAttribTask(0x203007).execute(req, rsp, task);
        }
        catch (LockServiceException lockEx)
        {
            // The lock error code is always written to rsp.result; an error list entry is added
            // only when that code is non-zero.
            rsp.result = BigInteger.valueOf(lockEx.getErrorCode());
            if (0 != lockEx.getErrorCode())
            {
                AsnErrInfo asnErr = new AsnErrInfo();
                asnErr.errCode = BigInteger.valueOf(lockEx.getErrorCode());
                // The object name comes from the stored NE record when one exists; otherwise the
                // name from the request is used.
                DevSysInfo dev = TEDaoUtility.doQueryNeInfo(req.neID.intValue(), true);
                if (dev != null)
                {
                    asnErr.strObjName = com.huawei.vmf.adapter.common.utilty.AsnUtil.getBytes(dev.getDevName());
                }
                else
                {
                    //虚拟网元场景下，dev为空，直接从参数中取
                    asnErr.strObjName = req.name;
                }
                // The operation description is set to an empty byte array.
                asnErr.strOperDesc = com.huawei.vmf.adapter.common.utilty.AsnUtil.getBytes("");
                rsp.errList.add(asnErr);
            }
        }
        finally
        {
            // Runs whether the task succeeds, the lock throws, or the task throws some other
            // exception; exceptions other than LockServiceException still propagate after this
            // line.
            FunctionMutexUtil.unlock(TOPO_CMD_SET_NE_ATTRIB, lockObj);
        }
    }
    
    /**
     * 校验网元ID设置，直接返回成功
     *
     * @param req:     WEB request, including AsnModifyNeIDReq
     * @param rsp:     response to WEB, including AsnModifyNeIDRsp
     * @param task:
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x20201E)
    public void verifyTopoSetNeId(AsnModifyNeIDReq req, AsnModifyNeIDRsp rsp, Task task)
    {
        // Nothing is checked here: nestate is set to 0 and the result to success for any NE ID.
        LOGGER.info("[SetNeId]verify neid!"  + req.getNEID());
        rsp.nestate = BigInteger.ZERO;
        rsp.result.isSuccess = true;
    }
    
    /**
     * Lists the NE types, preset to success. When the daemon process ID equals PTN_V8_PROCESSID,
     * one fixed type is returned; otherwise each supported device type from the database is
     * returned.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2122F7)
    public void doGetNeTypeList(AsnGetNETypeReq req, AsnGetNETypeRsp rsp, Task task)
    {
        rsp.result = TENECommonUtil.buildAsnSingleReturn(true, 0, "".getBytes());

        // When the adapter lookup finds no NEMgrIF, iProcID stays 0 and the database branch is
        // taken.
        FunctionAdapterInterface Nemgrif = TEFunctionAdapterMgr.getInstance().findFunctionInterface(NEMgrIF.class.getName());
        int iProcID = 0;
        if (Nemgrif instanceof NEMgrIF)
        {
            iProcID = ((NEMgrIF) Nemgrif).getDaemonProcID();
        }
        //V8
        if (iProcID == PTN_V8_PROCESSID)
        {
            // On the V8 daemon the list holds a single entry with the fixed type 1911 and version
            // 2176.
            AsnNEType neType = new AsnNEType();
            neType.neType = BigInteger.valueOf(1911L);
            neType.neVersion = BigInteger.valueOf(2176L);//0x0880

            rsp.neTypeList = new AsnGetNETypeList();
            rsp.neTypeList.add(neType);
        }
        else
        {
            Collection<DevTypeInfo> devTypeList = null;
            // 从数据库中读取所有支持的网元类型
            devTypeList = TEDaoUtility.queryAllSupportDevType();
            // With no supported types, the method returns with the success result already set and
            // neTypeList never assigned.
            if (devTypeList == null || devTypeList.isEmpty())
            {
                LOGGER.error("support devtype is null!");
                return;
            }

            // 根据数据库中得到的数据设置要返回给北向的结构体
            rsp.neTypeList = new AsnGetNETypeList();
            // Each database type ID keeps its own value, and every entry gets the same version,
            // 1391. For example, IDs 10 and 20 give two entries, (10, 1391) and (20, 1391).
            for (DevTypeInfo devtype : devTypeList)
            {
                AsnNEType neType = new AsnNEType();
                int typeid = devtype.getDevTypeID();
                neType.neType = BigInteger.valueOf(typeid);
                neType.neVersion = BigInteger.valueOf(1391L);
                rsp.neTypeList.add(neType);
            }
        }
    }

    /**
     * doQueryNEConfigurationData
     *
     * @param req:     WEB request, including AsnGetMultiNEAttribReq
     * @param rsp:     response to WEB, including AsnGetMultiNEAttribRsp
     * @param task:
     * @throws QatOperException
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x20082C)
    public void doQueryNEConfigurationData(AsnGetMultiNEAttribReq req, AsnGetMultiNEAttribRsp rsp, Task task) throws QatOperException
    {
        // The whole multi-NE query is handed off to TEQueryNEConfiguratonDataTask.
        new TEQueryNEConfiguratonDataTask().excute(req, rsp, task);
    }

    /**
     * Runs the generic NE info query, then enriches its output for two specific sender processes.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x280012)
    public void queryNeInfo(QAsnGetNEInfoReq req, QAsnGetNEInfoRsp rsp, Task task)
    {
        IQTask<QAsnGetNEInfoReq, QAsnGetNEInfoRsp> qTask = new QueryNeInfoTask();
        qTask.execute(req, rsp, task);
        // Only messages from sender process 960 or 1024 get the extra attribute; all other callers
        // receive QueryNeInfoTask's output unchanged.
        if (960 == task.getMsg().mheader.senderProcID || 1024 == task.getMsg().mheader.senderProcID)
        {
            int size = rsp.neInfoList.size();
            // Each returned NE gets one more extended attribute named "OneName", whose value is
            // looked up in TEOneInfoCache by that NE's oneID. This runs after the task has filled
            // neInfoList.
            for (int index = 0; index < size; index++)
            {
                QAsnNEInfo neInfo = (QAsnNEInfo) rsp.neInfoList.get(index);
                QAsnNameAndValueString oneName = new QAsnNameAndValueString();
                oneName.name = StringUtil.globalByte("OneName");
                oneName.value = StringUtil.globalByte(TEOneInfoCache.getInstance().getOneNameByID(neInfo.oneID));
                neInfo.exAttribList.add(oneName);
            }
        }
    }

    /**
     * Wraps GetMcTrunkByNeIDTask in tracker begin and end callbacks, and passes the task's result
     * code to the end callback.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00877)
    public void mcTrunkByNeID(QAsnGetMcTrunkByNeIDReq req, QAsnGetMcTrunkByNeIDRsp rsp, Task task)
    {
        LOGGER.info("GetMcTrunkByNeIDTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetMcTrunkByNeIDTask getMcTrunkByNeIDTask = new GetMcTrunkByNeIDTask();
        getMcTrunkByNeIDTask.execute(req, rsp, task);
        // Reads rsp.oResult.result, so it must run after execute has filled it.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        LOGGER.info("GetMcTrunkByNeIDTask end.");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x280022)
    public void setNeInfo(QAsnSetNEInfoReq req, QAsnErrInfoReturn rsp, Task task)
    {
        // SetNeInfoTask gets the request and response both in its constructor and again in
        // execute.
        SetNeInfoTask setTask = new SetNeInfoTask(req,rsp);
        setTask.execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xB0062F)
    public void getDevTypeInfo(QAsnGetDevTypeInfoReq req, QAsnGetDevTypeInfoRsp rsp, Task task)
    {
        // Device type information is handed off whole to GetDevTypeInfoTask.
        GetDevTypeInfoTask getDevTypeInfoTask = new GetDevTypeInfoTask();
        getDevTypeInfoTask.execute(req,rsp,task);
    }

    /**
     * 获取端口资源,用于配置业务(PORT,CTP,TMC)
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x20EA72)
    public void getPortResourceInfo(AsnGetPortResourceInfoReq req, AsnGetPortResourceInfoRsp rsp, Task task)
    {
        // Logs the command code from the message, then hands off to GetPortResourceInfoTask.
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        GetPortResourceInfoTask getPortResourceInfoTask = new GetPortResourceInfoTask();
        getPortResourceInfoTask.execute(req, rsp, task);
    }

    /**
     * 获取SFP信息
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2141D6)
    public void doQuerySfpNMSource(AsnQuerySFPInfoReq req, AsnQuerySFPInfoRsp rsp, Task task)
    {
        // Queries SFP information through the NEInventoryIF adapter when one is registered, and
        // otherwise falls back to QueryOpticalInfoTask.
        NEInventoryIF neInventIf = null;
        FunctionAdapterInterface adapterIf = null;
        try
        {
            String className = NEInventoryIF.class.getName();
            adapterIf = TEFunctionAdapterMgr.getInstance().findFunctionInterface(className);
        }
        catch (Exception e)
        {
            // A lookup failure is only logged; adapterIf stays null, so the instanceof test fails
            // and the fallback runs.
            LOGGER.error("class not found", e);
        }
        if (adapterIf instanceof NEInventoryIF)
        {
            neInventIf = (NEInventoryIF) adapterIf;
            // Uses doQuerySFPInfoFromNM here, whereas doQuerySfpSource calls doQuerySFPInfo.
            neInventIf.doQuerySFPInfoFromNM(req, rsp, task);
        }
        else
        {
            // The fallback is built with false here; doQuerySfpSource builds it with true.
            new QueryOpticalInfoTask(false).execute(req, rsp, task);
        }
    }

    /**
     * 获取SFP信息
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x21279E)
    public void doQuerySfpSource(AsnQuerySFPInfoReq req, AsnQuerySFPInfoRsp rsp, Task task)
    {
        // Same lookup-then-fallback pattern as doQuerySfpNMSource, but calls doQuerySFPInfo and
        // builds the fallback with true.
        NEInventoryIF neInventIf = null;
        FunctionAdapterInterface adapterIf = null;
        try
        {
            String className = NEInventoryIF.class.getName();
            adapterIf = TEFunctionAdapterMgr.getInstance().findFunctionInterface(className);
        }
        catch (Exception e)
        {
            // The exception is logged and swallowed; adapterIf remains null, which sends the
            // request to the fallback task.
            LOGGER.error("class not found", e);
        }
        if (adapterIf instanceof NEInventoryIF)
        {
            neInventIf = (NEInventoryIF) adapterIf;
            neInventIf.doQuerySFPInfo(req, rsp, task);
        }
        else
        {
            // Reached both when the adapter lookup failed and when the found interface is not an
            // NEInventoryIF.
            new QueryOpticalInfoTask(true).execute(req, rsp, task);
        }
    }

    /**
     * 获取空闲端口索引
     *
     * @param req:     WEB request, including AsnGetIdlePortIndexReq
     * @param rsp:     response to WEB, including AsnGetIdlePortIndexRsp
     * @param task:
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2126E5)
    public void doGetIdlePortIndex(AsnGetIdlePortIndexReq req, AsnGetIdlePortIndexRsp rsp, Task task)
    {
        // Logs the command code, then hands the request off to GetIdlePortIndexTask.
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        GetIdlePortIndexTask getIdlePortIndexTask = new GetIdlePortIndexTask();
        getIdlePortIndexTask.execute(req, rsp, task);
    }

    /**
     * 获取单板静态数据
     *
     * @param req:     WEB request, including AsnGetExtendBoardStaticDataReq
     * @param rsp:     response to WEB, including AsnGetExtendBoardStaticDataRsp
     * @param task:
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2145E2)
    public void doGetExtendBoardStaticData(AsnGetExtendBoardStaticDataReq req, AsnGetExtendBoardStaticDataRsp rsp, Task task)
    {
        // Logs the command code, then hands off to GetExtendBoardStaticDataTask.
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        GetExtendBoardStaticDataTask getExtendBoardStaticDataTask = new GetExtendBoardStaticDataTask();
        getExtendBoardStaticDataTask.execute(req, rsp, task);
    }


    /**
     * 查询网元状态
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x280024)
    public void doQueryNeState(QAsnGetNEStateReq req, QAsnGetNEStateRsp rsp, Task task)
    {
        // NE state is served locally only for the PTN_V8_PROCESSID daemon; every other case,
        // including a missing NEMgrIF adapter (process ID 0), forwards the request to the service
        // process.
        FunctionAdapterInterface Nemgrif = TEFunctionAdapterMgr.getInstance()
                .findFunctionInterface(NEMgrIF.class.getName());

        int iProcID = 0;
        if (Nemgrif instanceof NEMgrIF)
        {
            iProcID = ((NEMgrIF) Nemgrif).getDaemonProcID();
        }
        //V8
        if (iProcID == PTN_V8_PROCESSID)
        {
            IQTask<QAsnGetNEStateReq, QAsnGetNEStateRsp> qTask = new QQueryNeStateTask();
            qTask.execute(req, rsp, task);
        }
        else  //转发到业务进程
        {
            // ForwardToSvc returns 0 on success, in which case the forwarded reply is left in rsp
            // as is; a non-zero code is logged and written to rsp.result.result.
            int retCode = ForwardToSvc.forward(req, rsp, task);
            if (retCode != 0)
            {
                LOGGER.error("doQueryNeState ForwardToSvc.forward failed!");
                rsp.result.result = retCode;
            }
        }
    }


    @TaskDes(taskmgrID = 5, cmdCode = 0x202107)
    public void doQueryPowerFromNe(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task)
    {
        // Power query from the NE is handed off to QueryPowerFromNeTask.
        QueryPowerFromNeTask qTask = new QueryPowerFromNeTask();
        qTask.execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x202106)
    public void doQueryPowerFromNm(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task)
    {
        // Power query from the management side is handed off to QueryPowerFromNmTask.
        QueryPowerFromNmTask qtask = new QueryPowerFromNmTask();
        qtask.execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x202105)
    public void doSetCurrentStdPow(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task)
    {
        // The adapter path is chosen only when the daemon process ID equals 4027; the other
        // process ID checks in this class compare with PTN_V8_PROCESSID.
        FunctionAdapterInterface Nemgrif = TEFunctionAdapterMgr.getInstance().findFunctionInterface(NEMgrIF.class.getName());

        int iProcID = 0;
        if (Nemgrif instanceof NEMgrIF)
        {
            iProcID = ((NEMgrIF) Nemgrif).getDaemonProcID();
        }
        // V8
        NEOpticalPowerIF OpticalInfoMgr = null;
        // In this branch, if no NEOpticalPowerIF adapter is found, no call is made and rsp is left
        // as it was passed in.
        if (iProcID == 4027)
        {
            FunctionAdapterInterface funI = TEFunctionAdapterMgr.getInstance().findFunctionInterface(NEOpticalPowerIF.class.getName());
            if (funI instanceof NEOpticalPowerIF)
            {
                OpticalInfoMgr = (NEOpticalPowerIF) funI;
                OpticalInfoMgr.doSetPower(req,rsp,task);
            }
        }
        else  // 老接口
        {
            // SetPowerTask gets the request and response in its constructor and runs with no
            // arguments.
            SetPowerTask qtask = new SetPowerTask(req,rsp);
            qtask.execute();
        }
    }

    /**
     * 对外查询网元支持的网元列表信息(北向对外接口 IP)
     *
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00760)
    public void onGetSupportedNEList(QAsnGetSupportedNEListReq req, QAsnGetSupportedNEListRsp rsp, Task task)
    {
        LOGGER.info("[DeviceTransImapTask]QAsnGetSupportedNEListReq = {}",req.toString());
        // Always reports success. Only supportType 1 copies the requested NE IDs into the
        // response; any other type returns an empty ID list.
        rsp.errorInfo.result = 0;
        if (req.supportType == 1)
        {
            for(Object devID:req.neIDList)
            {
                rsp.neIDList.add(devID);
            }
        }
        LOGGER.info("[DeviceTransImapTask]QAsnGetSupportedNEListRsp = {}",rsp.toString());
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x28027A)
    public void queryNEName(QAsnGetNeNameReq req, QAsnGetNeNameRsp resp, Task task)
    {
        try
        {
            DevSysInfo devSysInfo = null;
            // Each ID is cast to Integer, so a non-Integer element throws ClassCastException,
            // which the catch below swallows. IDs with no stored NE are skipped, so the name list
            // may be shorter than the ID list.
            for (Object devID : req.neIDList)
            {
                devSysInfo = TEDaoUtility.doQueryNeInfo((Integer) devID, true);
                if (devSysInfo != null)
                {
                    QAsnNeName neName = new QAsnNeName();
                    neName.neID = devSysInfo.getDevID();
                    String name = devSysInfo.getDevName();
                    // A null device name is sent as an empty byte array rather than left null.
                    if(null==name){
                        neName.neName = "".getBytes();
                    }else{
                        neName.neName = devSysInfo.getDevName().getBytes();
                    }
                    resp.neNameList.add(neName);
                }
            }
            // Set only when every ID was processed; after an exception, errInfo.result keeps its
            // prior value and names added before the failure stay in the list.
            resp.errInfo.result = 0;
        }
        catch (Exception e)
        {
            LOGGER.error("QAsnGetNeNameTranslator encode exception: " + e);
        }
    }

    /**
     * NBI内部接口新增网元
     *
     * @param req
     * @param rsp
     * @param task
     * @throws QatOperException
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB02D54)
    public void doAddDeviceManualForNBI(QAsnCreateTransNEReq req, QAsnCreateTransNERsp rsp, Task task) throws QatOperException
    {
        // Creation requests from the NBI internal interface go straight to
        // TECreateNEForNBIHandler, with no UV upgrade check.
        new TECreateNEForNBIHandler(0xB02D54).execute(req, rsp, task);
    }

    /**
     * NBI内部接口删除网元
     *
     * @param req
     * @param rsp
     * @param task
     * @throws QatOperException
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00698)
    public void doDelDeviceForNBI(QAsnDeleteNEReq req, QAsnDeleteNERsp rsp, Task task) throws QatOperException
    {
        // Deletion requests from the NBI internal interface go straight to
        // TEDeleteNEForNBIHandler, without the V8 or UV branching that doDelDevice does.
        new TEDeleteNEForNBIHandler(0xB00698).execute(req, rsp, task);
    }

}
