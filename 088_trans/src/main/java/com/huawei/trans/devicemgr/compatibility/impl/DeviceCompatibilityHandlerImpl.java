/*
 * Reconciles a device's stored system OID with the real OID, type name and product version held in
 * TEDeviceCache, then sends the device down one of three paths. In the first, the real OID maps to
 * a known device type. In the second, a compatible OID from DevCompatibleInfoMgr maps to one. In
 * the third, neither does. update and updateByOperState first copy the cached real values onto the
 * passed DevSysInfo, while the public two-argument updateBySysOID expects realSysOID to be set
 * already. Each path may flip the oper status and record property changes in a fresh Context, then
 * merges through the default DAO; the two managed paths also send synchronous topology messages.
 * Change records are published only when the caller asks for state-change notification.
 */
package com.huawei.trans.devicemgr.compatibility.impl;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.compatibility.Constants;
import com.huawei.trans.devicemgr.compatibility.DevCompatibleInfoMgr;
import com.huawei.trans.devicemgr.compatibility.IDeviceCompatibilityHandler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.beldatra.imap.common.asn1.common.batch.AsnBatchModAttr;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrTab;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReqSeqOf;
import com.beldatra.imap.common.asn1.common.resource.AsnResultRsp;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoRespMsg;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfUpdateDevReq;

import java.math.BigInteger;
import java.util.Arrays;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 * The class keeps no instance state: each call builds its own Context, session and request
 * objects. Calls share only the cache, DAO factory and publisher singletons.
 */
public class DeviceCompatibilityHandlerImpl implements IDeviceCompatibilityHandler
{
    private static Logger logger=RunLogger.getLogger(DeviceCompatibilityHandlerImpl.class);

    /**
     * Command code for the batch attribute modification request. It is always sent with process
     * '3' and task manager 2 and answered by an AsnResultRsp.
     */
    private final static int RES_CMD_BATCH_MOD_ATTR = 1571;

    /**
     * Command code for the device type update request. It is sent with task manager 0 and answered
     * by an AsnTopoRespMsg.
     */
    private static final int TOPO_CMD_UPDATE_DEVICE_BY_EMS = 19;

    private final static int  UNKNOWN_VALUE = -1;

    /**
     * A null oper status or a status of 3 returns before any cache read and leaves devInfo
     * untouched. Otherwise the cached real values overwrite devInfo's real fields, and the private
     * updateBySysOID runs with notification on.
     */
    @Override
    public void update(DevSysInfo devInfo)throws VMFException
    {
        if (null == devInfo.getOperStatus() || devInfo.getOperStatus().equals(3))
        {
            logger.info("Device not need update compatibility for operState is "
                + "not online or unknown, devID=" + devInfo.getDevID()
                + ", operState=" + devInfo.getOperStatus());
            return;
        }

        // Whatever the cache holds for this device ID becomes the source of truth for the three
        // real fields set below.
        DevSysInfo realDevSysInfo = getRealDevSysInfoByMIB(devInfo);

        // MIB 上报的真实OID
        String newSysOIDByMIB = realDevSysInfo.getRealSysOID();
        logger.debug("newSysOIDByMIB="+newSysOIDByMIB);

        // 数据库中原始OID
        String oldSysOID = devInfo.getDevSysOID();
        // 把MIB 上报的真实OID和相关信息设置给Device
        devInfo.setRealSysOID(newSysOIDByMIB);
        devInfo.setRealTypeName(realDevSysInfo.getRealTypeName());
        devInfo.setRealProductVersion(realDevSysInfo.getRealProductVersion());

        // oldSysOID was captured before updateBySysOID can overwrite devSysOID, so the change
        // records can still carry the previous value.
        updateBySysOID(devInfo,oldSysOID,true);
    }

    /**
     * 更新设备的兼容性信息，不通知状态变化
     */
    @Override
    public void updateByOperState(DevSysInfo devInfo) throws VMFException
    {
        // Unlike update, there is no oper status guard here, so a null status or a status of 3
        // still goes through the full reclassification.
        DevSysInfo realDevSysInfo = getRealDevSysInfoByMIB(devInfo);

        // MIB 上报的真实OID
        String newSysOIDByMIB = realDevSysInfo.getRealSysOID();
        logger.debug("newSysOIDByMIB="+newSysOIDByMIB);

        // 数据库中原始OID
        String oldSysOID = devInfo.getDevSysOID();
        // 把MIB 上报的真实OID和相关信息设置给Device
        devInfo.setRealSysOID(newSysOIDByMIB);
        devInfo.setRealTypeName(realDevSysInfo.getRealTypeName());
        devInfo.setRealProductVersion(realDevSysInfo.getRealProductVersion());

        updateBySysOID(devInfo,oldSysOID,false);
    }

    /**
     * Notification is on here. Any missing real type name and product version are filled later by
     * setDevRealSysInfo.
     */
    @Override
    public void updateBySysOID(DevSysInfo devInfo,String oldSysOID) throws VMFException{
        updateBySysOID(devInfo,oldSysOID,true);
    }


    /**
     * Builds one attribute cell under Constants.ATTR_GID. A null value is sent as an empty byte
     * array, and String.getBytes uses the platform default charset.
     */
    private AsnResAttrTab createAsnResAttrTab(int attrID,String attrValue){
        AsnResAttrTab tab=new AsnResAttrTab();
        tab.iAttrGID=Constants.ATTR_GID;
        tab.iResAttrID= BigInteger.valueOf(attrID);
        
        tab.strValue=null==attrValue?"".getBytes():attrValue.getBytes();
        return tab;
    }

    /**
     * Records operStatus and devSysOID as pairs of current and old values, then marks four more
     * properties as modified without values. It is called only when the oper status flips, so a
     * run that leaves the status unchanged adds nothing to the record.
     */
    private void fillChangeRecord(DevSysInfo devInfo,String oldSysOID,Integer oldOperStatus,IMOChangeRecord<DevSysInfo> moChangeRecord){
        moChangeRecord.addModify(devInfo, new PropertyChangeItem("operStatus", devInfo.getOperStatus(), oldOperStatus));
        moChangeRecord.addModify(devInfo, new PropertyChangeItem("devSysOID", devInfo.getDevSysOID(), oldSysOID));
        moChangeRecord.addModify(devInfo, Arrays.asList("realSysOID","realProductVersion","devProductVersion","devTypeInfo"));
    }

    /**
     * The lookup is made in TEDeviceCache by device ID. getDevID() is unboxed, so it must not be
     * null.
     */
    private DevSysInfo getRealDevSysInfoByMIB(DevSysInfo devInfo) throws VMFException
    {
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devInfo.getDevID().intValue());
        return devSysInfo;
    }

    /**
     * 判断是否是纳管设备
     */
    private boolean isManagedDeivce(String sysOID) throws VMFException
    {
        // A sysOID counts as managed exactly when the cache maps it to a device type.
        // notifyTopoUpdateDevType needs this same lookup to succeed.
        return TEDeviceCache.getInstance().getDevTypeBySysOID(sysOID) != null;
    }

    /**
     * The cancel is applied to the record owned by ctx, which is the context then passed to the
     * publisher, so it must come before notifyChanges.
     */
    private void notifyChanges(DevSysInfo devInfo,Context ctx,IMOChangeRecord<DevSysInfo> moChangeRecord ){
        // 通知中不包含realSysOID的变化
        moChangeRecord.cancelModify(devInfo, "realSysOID");

        MOChangePublisher.getInstance().notifyChanges(ctx);
    }

    /**
     * Clears the device's compatibility attributes in topology. It uses the negated forms of the
     * six attribute IDs written by notifyTopoUpdateCompatibilityInfo, each with an empty value.
     * The device is addressed by DN; for example, devID 15 gives the bytes of "NE=15".
     */
    private void notifyTopoDelCompatibilityInfo(Integer devID)throws VMFException{
        AsnBatchModAttr batchModReq = new AsnBatchModAttr();
        batchModReq.iUserID = BigInteger.ZERO;

        AsnResourceReq resReq = new AsnResourceReq();
        batchModReq.aResInfo.add(resReq);
        resReq.iUserID = BigInteger.ZERO;
        resReq.res.resDN = ("NE=" + devID).getBytes();

        resReq.attrList = new AsnResourceReqSeqOf();
        resReq.attrList.add(createAsnResAttrTab(-222,""));
        resReq.attrList.add(createAsnResAttrTab(-223, ""));
        resReq.attrList.add(createAsnResAttrTab(-224, ""));
        resReq.attrList.add(createAsnResAttrTab(-225, ""));
        resReq.attrList.add(createAsnResAttrTab(-226, ""));
        resReq.attrList.add(createAsnResAttrTab(-227, ""));

        sendSyncMessage('3', (byte) 2,
                RES_CMD_BATCH_MOD_ATTR, batchModReq, new AsnResultRsp());
    }

    /**
     * Writes six attributes: the stored OID, the version name of the device's type, the stored
     * product version, and the three real values. Any null value goes out empty.
     */
    private void notifyTopoUpdateCompatibilityInfo(DevSysInfo devSysInfo)throws VMFException{
        AsnBatchModAttr batchModReq = new AsnBatchModAttr();
        batchModReq.iUserID = BigInteger.ZERO;
        
        // The cache must hold an entry for this type and version ID pair, because devTypeInfo is
        // dereferenced below without a check.
        DevTypeInfo devTypeInfo = TEDeviceCache.getInstance().getDevTypeInfo(devSysInfo.getDevTypeID(), devSysInfo.getDevVersionID());
        AsnResourceReq resReq = new AsnResourceReq();
        batchModReq.aResInfo.add(resReq);
        resReq.iUserID = BigInteger.ZERO;
        resReq.res.resDN = ("NE=" + devSysInfo.getDevID()).getBytes();
        
        resReq.attrList = new AsnResourceReqSeqOf();
        resReq.attrList.add(createAsnResAttrTab(222,devSysInfo.getDevSysOID()));
        resReq.attrList.add(createAsnResAttrTab(223, devTypeInfo.getDevVersionName()));
        resReq.attrList.add(createAsnResAttrTab(224, devSysInfo.getDevProductVersion()));
        resReq.attrList.add(createAsnResAttrTab(225, devSysInfo.getRealSysOID()));
        resReq.attrList.add(createAsnResAttrTab(226, devSysInfo.getRealTypeName()));
        resReq.attrList.add(createAsnResAttrTab(227, devSysInfo.getRealProductVersion()));

        sendSyncMessage('3', (byte) 2,
                RES_CMD_BATCH_MOD_ATTR, batchModReq, new AsnResultRsp());
    }
    
    /**
     * The type and version IDs come from the cache entry for sysOID, so they follow the OID just
     * set on devInfo rather than the device's earlier type.
     */
    private void notifyTopoUpdateDevType(Integer devID,String sysOID) throws VMFException{
    	DevTypeInfo devTypeInfo=TEDeviceCache.getInstance().getDevTypeBySysOID(sysOID);
        // Both callers reach this only after isManagedDeivce accepted the same OID, so the throw
        // guards against the entry disappearing between the two lookups.
        if (null == devTypeInfo)
        {
            throw new VMFException(1107498880,
                "get empty dev type and version,failed to notify topo update. sysOID=" + sysOID);
        }

    	AsnEmsIfUpdateDevReq req = new AsnEmsIfUpdateDevReq();
    	
    	req.iDevID = BigInteger.valueOf(devID.intValue());
    	req.iDevTypeID = BigInteger.valueOf(devTypeInfo.getDevTypeID().intValue());
    	req.iDevVersion = BigInteger.valueOf(devTypeInfo.getDevVersionID().intValue());
    	req.strDevSysOID = sysOID.getBytes();
    	
        sendSyncMessage('3', (byte) 0,
                TOPO_CMD_UPDATE_DEVICE_BY_EMS, req, new AsnTopoRespMsg());
    }

    /**
     * Used when only the compatible OID is managed. Every Exception from the DAO and topology
     * steps is logged and swallowed, so the caller sees success. A failed type update skips both
     * the attribute write and the notification.
     */
    private void processCompatibilityManagedDevice(DevSysInfo devInfo,String oldSysOID,boolean needNotifyStateChange) throws VMFException
    {
        // The status is read from the cache before devInfo is changed. For example, a cached 2
        // sets devInfo to 1, and the record pairs new 1 with old 2. Any other old value, such as
        // 1, leaves both the status and the record unchanged.
        Integer oldOperStatus = queryOldOperStatus(devInfo);

        Context ctx=new Context();
        IMOChangeRecord<DevSysInfo> moChangeRecord= ctx.addChangeRecord(DevSysInfo.class);

        if (Integer.valueOf(2).equals(oldOperStatus))
        {
            // 脱落后恢复成纳管，上报更新
            devInfo.setOperStatus(1);
            fillChangeRecord(devInfo,oldSysOID,oldOperStatus,moChangeRecord);
        }

        try{
            // The DAO is obtained with ctx, the same context that holds the change record.
            IDao dao=DaoFactory.getInstance().getDefaultVmfDao(ctx);
            dao.merge(DevSysInfo.class, false);

            // 更新设备类型和版本，然后更新兼容性信息
            notifyTopoUpdateDevType(devInfo.getDevID(),devInfo.getDevSysOID());
            // If the type update above throws, this write is skipped and the error is only logged.
            notifyTopoUpdateCompatibilityInfo(devInfo);
            
            // With notification off, the changes recorded in ctx are not published by this method.
            if(needNotifyStateChange){
                notifyChanges(devInfo,ctx,moChangeRecord);
            }
        }catch (Exception e){
            logger.error("processCompatibilityManagedDevice error. devInfo=" + devInfo, e);
        }
    }

    /**
     * Same flow as the compatibility path, except the real OID is itself managed, so the
     * compatibility attributes are cleared rather than written. Only VMFException is caught here,
     * so runtime exceptions reach the caller.
     */
    private void processNormalManagedDevice(DevSysInfo devInfo,String oldSysOID,boolean needNotifyStateChange) throws VMFException
    {
        Integer oldOperStatus = queryOldOperStatus(devInfo);

        Context ctx=new Context();
        IMOChangeRecord<DevSysInfo> moChangeRecord= ctx.addChangeRecord(DevSysInfo.class);

        if (Integer.valueOf(2).equals(oldOperStatus))
        {
            // 脱落后恢复成纳管，上报更新
            devInfo.setOperStatus(1);
            fillChangeRecord(devInfo,oldSysOID,oldOperStatus,moChangeRecord);
        }

        try{
            IDao dao=DaoFactory.getInstance().getDefaultVmfDao(ctx);
            dao.merge(DevSysInfo.class, false);
            
            // 更新设备类型，并清空拓扑中的兼容性信息
            notifyTopoUpdateDevType(devInfo.getDevID(),devInfo.getDevSysOID());
            notifyTopoDelCompatibilityInfo(devInfo.getDevID());
            
            if(needNotifyStateChange){
                notifyChanges(devInfo,ctx,moChangeRecord);
            }
        }catch (VMFException e){
            logger.error("processNormalManagedDevice error. devInfo=" + devInfo, e);
        }
    }

    /**
     * Runs when neither the real nor the compatible OID is managed. An old status of 1 becomes 2
     * and is recorded, the device is merged, and no topology message is sent. devSysOID is never
     * reassigned on this path, so for update and updateByOperState the devSysOID pair holds equal
     * values.
     */
    private void processUnManagedDevice(DevSysInfo devInfo,String oldSysOID,boolean needNotify) throws VMFException
    {
        // 查询旧的拓扑状态
        Integer oldOperStatus = queryOldOperStatus(devInfo);

        Context ctx=new Context();
        IMOChangeRecord<DevSysInfo> moChangeRecord=ctx.addChangeRecord(DevSysInfo.class);

        if(Integer.valueOf(1).equals(oldOperStatus)){
            devInfo.setOperStatus(2);
            logger.info("DeviceCompatibilityHandlerImpl processUnManagedDevice devProductVersion : " + UNKNOWN_VALUE);
            fillChangeRecord(devInfo,oldSysOID,oldOperStatus,moChangeRecord);
        }

        try{
            IDao dao=DaoFactory.getInstance().getDefaultVmfDao(ctx);
            dao.merge(DevSysInfo.class, false);
         
            if(needNotify){
            notifyChanges(devInfo,ctx,moChangeRecord);
        }

        }catch (VMFException e){
            logger.error("processCompatibilityManagedDevice error. devInfo=" + devInfo, e);
        }
    }

    /**
     * Requires a cached entry for the device ID; the status is read directly from that entry.
     */
    private Integer queryOldOperStatus(DevSysInfo devInfo) throws VMFException
    {
        DevSysInfo oldDeviceFromMem = TEDeviceCache.getInstance().getDevice(devInfo.getDevID().intValue());
        return oldDeviceFromMem.getOperStatus();
    }

    /**
     * Returns only when the session call returns 0 and the response result is also 0. A transport
     * code of 0 with a result of 5 throws the same VMFException code as a non-zero transport code,
     * so callers cannot tell the two cases apart.
     */
    private void sendSyncMessage(
            char procID,
            byte taskMgrID,
            int cmdCode,
            FStruct req,
            AsnResultRsp rsp) throws VMFException
    {
        IMessageSession session = new MdpSessionImpl();
        int ret = session.sendSyncMessage(procID, taskMgrID, cmdCode, req, rsp);
        if (0 == ret)
        {
            ret = rsp.result.intValue();
            if (0 == ret)
            {
                return;
            }
        }
        throw new VMFException(1107498880, "send sync message error.");
    }

    /**
     * Overload for topology replies, identical except that the status comes from iReturnCode. The
     * response argument's type selects between the two overloads.
     */
    private void sendSyncMessage(
            char procID,
            byte taskMgrID,
            int cmdCode,
            FStruct req,
            AsnTopoRespMsg rsp) throws VMFException
    {
        // A new session is created for each send; none is reused.
        IMessageSession session = new MdpSessionImpl();
        int ret = session.sendSyncMessage(procID, taskMgrID, cmdCode, req, rsp);
        if (0 == ret)
        {
            ret = rsp.iReturnCode.intValue();
            if (0 == ret)
            {
                return;
            }
        }
        throw new VMFException(1107498880, "send sync message error.");
    }

    /**
     * Fills the real type name and product version from the cache only when realTypeName is null
     * or empty. A non-empty name leaves both fields as they are, even if the product version is
     * empty.
     */
    private void setDevRealSysInfo(DevSysInfo devInfo) throws VMFException{
        // devTypeInfo是否包含兼容信息
        if(!StringUtils.isEmpty(devInfo.getRealTypeName())){
            return ;
        }

        // devTypeInfo不包含兼容信息
        DevSysInfo realDevSysInfo = getRealDevSysInfoByMIB(devInfo);
        devInfo.setRealTypeName(realDevSysInfo.getRealTypeName());
        devInfo.setRealProductVersion(realDevSysInfo.getRealProductVersion());
    }
    
    /**
     * Tries the three paths in order. For example, a realSysOID known to the cache becomes
     * devSysOID and takes the normal path without any compatibility lookup.
     */
    private void updateBySysOID(DevSysInfo devInfo,String oldSysOID,boolean needNotifyStateChange) throws VMFException{
        if (isManagedDeivce(devInfo.getRealSysOID()))
        {
            devInfo.setDevSysOID(devInfo.getRealSysOID());
            // 脱落后恢复成纳管，上报更新
            processNormalManagedDevice(devInfo,oldSysOID,needNotifyStateChange);

            return;
        }

        // Runs first so that DevCompatibleInfoMgr sees a filled-in real type name and product
        // version on devInfo.
        setDevRealSysInfo(devInfo);
        DevSysInfo realCompatibilityDevSysInfo = DevCompatibleInfoMgr.getDevCompatibleInfoFromUflight(devInfo);
        String realCompatibilitySysOID = realCompatibilityDevSysInfo.getDevSysOID();

        logger.debug("CompatibilitySysOID="+realCompatibilitySysOID);
        // Only the compatible OID and product version are copied onto devInfo. realSysOID keeps
        // its value, so topology receives both the compatible and the real values.
        if (isManagedDeivce(realCompatibilitySysOID))
        {
            devInfo.setDevSysOID(realCompatibilitySysOID);
            logger.info("DeviceCompatibilityHandlerImpl realCompatibilityDevSysInfo devProductVersion : " + realCompatibilityDevSysInfo.getDevProductVersion());
            devInfo.setDevProductVersion(realCompatibilityDevSysInfo.getDevProductVersion());

            // 脱落后恢复成纳管，上报更新
            processCompatibilityManagedDevice(devInfo,oldSysOID,needNotifyStateChange);

            return;
        }

        // 真实的OID是脱管设备
        processUnManagedDevice(devInfo,oldSysOID,needNotifyStateChange);
    }
}
