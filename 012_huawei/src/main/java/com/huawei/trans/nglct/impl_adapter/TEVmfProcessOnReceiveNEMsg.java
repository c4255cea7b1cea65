/*
 * Keeps the framework's device cache, device-type cache and sync-node registry in step with NEs
 * that are added or removed. On add, NE data is read from the NE list manager, or from the
 * transport database if the list has no entry. The code then builds a device record and a type
 * record keyed by system OID, updates cached copies field by field or inserts new ones, and
 * creates a sync node if none exists. On remove, it drops the device, the type record (only while
 * the NE is still listed), the sync node and the session. It then publishes the device deletion
 * through a change context.
 */
package com.huawei.trans.nglct.impl_adapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEIProcessOnReceiveNeMsg;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.TENeConvertor;
import com.huawei.nglct.vmtacc.LctIpProvider;
import com.huawei.trans.nglct.devicecache.TEDeviceCache;
import com.huawei.trans.nglct.devicecache.TETransDBMgr;
import com.huawei.trans.nglct.devicecache.TETransNE;
import com.huawei.trans.nglct.impl.TransSessionFactory;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import org.slf4j.Logger;

public class TEVmfProcessOnReceiveNEMsg implements TEIProcessOnReceiveNeMsg
{
    
    private static Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * 将网元加入到VMF的设备信息缓存
     */
    public void processOnAdd(int neid)
    {
        // The NE list is tried first; the database is read only when the list has no entry, so
        // transNE stays null whenever ne is found.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        TETransNE transNE = null;
        
        if (ne == null)
        {
            logger.info("[TEVmfProcessOnReceiveNEMsg]don't find ne from nelistmgr, now try it from TETransDBMgr.");
            transNE = TETransDBMgr.getInstance().findNEByID(neid);
        }
        
        if (ne == null && transNE == null)
        {
            logger.error("[TEVmfProcessOnReceiveNEMsg]don't find ne inventory info for " + neid);
            return;
        }
        
        if (ne == null)
        {
            logger.info("[TEVmfProcessOnReceiveNEMsg]decode one trans ne. " + transNE);
        }
        
        // Each value comes from ne when present, otherwise from transNE; the system OID is the
        // real or physical ID as a string, e.g. 4097 becomes "4097".
        int neType = ne != null ? ne.getNEType() : transNE.getType();
        String neSysOid = ne != null ? String.valueOf(ne.getRealNEID()) : String.valueOf(transNE.getPhyID());
        String neName = ne != null ? String.valueOf(ne.getNEName()) : String.valueOf(transNE.getName());
        // A null or empty type name makes the NE unfit for caching below.
        String neTypeName = TENeConvertor.getInstance().getNeTypeNameByNeType(neType);
        
        // R版本号
        String version = ne != null ? TENeConvertor.getInstance()
            .getRVersion(ne.getHostVersion()) : TENeConvertor.getInstance()
            .getRVersion(transNE.getVersion());
        
        // Nothing is cached unless the type name is non-empty and a version string was derived;
        // otherwise only an error is logged.
        if (neTypeName != null && !"".equals(neTypeName) && version != null)
        {
            DevSysInfo newVMFDevInfo = new DevSysInfo();
            newVMFDevInfo.setDevIP(LctIpProvider.getInstance().getIdentityIpString(neid));
            newVMFDevInfo.setDevID(neid);
            newVMFDevInfo.setDevProductName(neTypeName);
            newVMFDevInfo.setDevProductVersion(version);
            newVMFDevInfo.setDevSysOID(neSysOid);
            newVMFDevInfo.setDevTypeID(neType);
            // Version ID is fixed at 6 here and in the type record below, and the role at 0.
            newVMFDevInfo.setDevVersionID(6);
            newVMFDevInfo.setDevRole(0); // 默认为0
            newVMFDevInfo.setDevName(neName);
            newVMFDevInfo.setRealProductVersion(version);
            
            // 缓存中已有该设备时，强制更新一下缓存内的数据
            DevSysInfo vmfCacheDevSysInfo = TEDeviceCache.getInstance().getDevice(neid);
            // A cached record is changed in place through its setters instead of being replaced by
            // the new object.
            if (vmfCacheDevSysInfo != null)
            {
                logger.info("[TEVmfProcessOnReceiveNEMsg]find old devsys info in cache, now update old!"
                    + vmfCacheDevSysInfo.toString() + ", " + newVMFDevInfo.toString());
                
                updateDevSysInfo(vmfCacheDevSysInfo, newVMFDevInfo);
            }
            else
            {
                logger.info("[TEVmfProcessOnReceiveNEMsg]add dev info to vmf cache."
                    + newVMFDevInfo.toString());
                
                TEDeviceCache.getInstance().addDevice(newVMFDevInfo);
            }
            
            // The type record is looked up by system OID, so NEs that share an OID share one
            // cached type record, whose fields follow the latest add.
            DevTypeInfo newDevType = new DevTypeInfo();
            newDevType.setDevTypeID(neType);
            newDevType.setDevVersionID(6);
            newDevType.setDevTypeName(neTypeName);
            newDevType.setDevVersionName(neTypeName);
            newDevType.setDevSysOID(neSysOid);
            newDevType.setSupPortLic(0);
            
            DevTypeInfo vmfCachedVDevTypeInfo = TEDeviceCache.getInstance()
                .getDevTypeBySysOID(newDevType.getDevSysOID());
            
            if (vmfCachedVDevTypeInfo != null)
            {
                logger.info("[TEVmfProcessOnReceiveNEMsg]find old devtype info in cache, now update old!"
                    + vmfCachedVDevTypeInfo.toString() + ", " + newDevType.toString());
                updateDevTypeInfo(vmfCachedVDevTypeInfo, newDevType);
            }
            else
            {
                logger.info("[TEVmfProcessOnReceiveNEMsg]add devtype info to vmf cache."
                    + newDevType.toString());
                TEDeviceCache.getInstance().addDeviceType(newDevType);
            }
            
            // A sync node is created once per NE; on repeated adds an existing node is kept as it
            // is.
            if (SyncNodeInfoMgr.getInstance().getDataSyncSNNode(neid) == null)
            {
                DataSyncSNNode dataSyncSNNode = new DataSyncSNNode(neid);
                SyncNodeInfoMgr.getInstance().addSyncNodeInfo(dataSyncSNNode);
                logger.info("[TEVmfProcessOnReceiveNEMsg]add sync node. " + neid);
            }
        }
        else
        {
            // ne is null here when the data came from the database, so the log then carries no NE
            // text.
            String neInfo = ne != null ? ne.toString() : "";
            TELogFactory.getNormalLogger()
                .error("[TEVmfProcessOnReceiveNEMsg]this ne mo can not be suite for adding to vmf ne cache! "
                    + neInfo);
        }
    }
    
    /**
     * 网元删除处理
     */
    public void processOnRemove(int neid)
    {
        DevSysInfo devInfo = null;
        // Collects the delete record that is published at the end; it stays empty if no device was
        // cached, and is published anyway.
        final Context context = new Context();
        
        // 把vmf内部该网元的设备信息缓存去掉
        
        logger.info("[TEVmfProcessOnReceiveNEMsg]remove dev info from vmf cache." + neid);
        // The record returned by the cache removal is the one recorded as deleted.
        devInfo = TEDeviceCache.getInstance().removeDevice(neid);
        if (devInfo != null)
        {
            context.addChangeRecord(DevSysInfo.class).addDelete(devInfo);
        }
        else
        {
            logger.info("[TEVmfProcessOnReceiveNEMsg]no devsysinfo cache for this ne." + neid);
        }
        
        logger.info("[TEVmfProcessOnReceiveNEMsg]remove dev type info from vmf cache." + neid);
        // The type record is removed only while the NE is still present in the NE list; the later
        // cleanup steps run either way.
        TENE removedNe = TENEListMgr.getInstance().getNE(neid);
        if (removedNe != null)
        {
            // The NE's real ID is passed here, the same number whose string form served as the
            // system OID when the type was added.
            TEDeviceCache.getInstance().removeDeviceTypeByID(removedNe.getRealNEID());
        }
        else
        {
            logger.info("[TEVmfProcessOnReceiveNEMsg]no ne in nelistmgr for dev type removal." + neid);
        }
        
        // Sync node and session are cleared before the change context is published.
        SyncNodeInfoMgr.getInstance().removeSyncNodeInfo(neid);
        TransSessionFactory.clearSession(neid);
        logger.info("[TEVmfProcessOnReceiveNEMsg]remove sync node. " + neid);
        
        MOChangePublisher.getInstance().notifyChanges(context);
    }
    
    /**
     * Copies each differing field onto the cached object. Version ID is not compared, real product
     * version is copied without comparison, and none of the other old values may be null.
     */
    private void updateDevSysInfo(DevSysInfo oldDevSysInfo, DevSysInfo newDevSysInfo)
    {
        if (!oldDevSysInfo.getDevIP().equals(newDevSysInfo.getDevIP()))
        {
            oldDevSysInfo.setDevIP(newDevSysInfo.getDevIP());
        }
        
        // IDs are compared by intValue, so both old and new values must be non-null; e.g. cached
        // type 12 and new type 15 sets 15.
        if (oldDevSysInfo.getDevID().intValue() != newDevSysInfo.getDevID().intValue())
        {
            oldDevSysInfo.setDevID(newDevSysInfo.getDevID());
        }
        
        if (!oldDevSysInfo.getDevProductName().equals(newDevSysInfo.getDevProductName()))
        {
            oldDevSysInfo.setDevProductName(newDevSysInfo.getDevProductName());
        }
        
        if (!oldDevSysInfo.getDevProductVersion().equals(newDevSysInfo.getDevProductVersion()))
        {
            oldDevSysInfo.setDevProductVersion(newDevSysInfo.getDevProductVersion());
        }
        
        oldDevSysInfo.setRealProductVersion(newDevSysInfo.getRealProductVersion());
        
        if (!oldDevSysInfo.getDevSysOID().equals(newDevSysInfo.getDevSysOID()))
        {
            oldDevSysInfo.setDevSysOID(newDevSysInfo.getDevSysOID());
        }
        
        if (oldDevSysInfo.getDevTypeID().intValue() != newDevSysInfo.getDevTypeID().intValue())
        {
            oldDevSysInfo.setDevTypeID(newDevSysInfo.getDevTypeID());
        }
        
        if (oldDevSysInfo.getDevRole().intValue() != newDevSysInfo.getDevRole().intValue())
        {
            oldDevSysInfo.setDevRole(newDevSysInfo.getDevRole());
        }
        
        if (!oldDevSysInfo.getDevName().equals(newDevSysInfo.getDevName()))
        {
            oldDevSysInfo.setDevName(newDevSysInfo.getDevName());
        }
        
    }
    
    /**
     * Copies each differing field from the new type record onto the cached one. Every old and new
     * field is dereferenced, so none may be null. Unlike the device update, the version ID is
     * compared here too.
     */
    private void updateDevTypeInfo(DevTypeInfo oldDevTypeInfo, DevTypeInfo newDevTypeInfo)
    {
        if (!oldDevTypeInfo.getDevTypeName().equals(newDevTypeInfo.getDevTypeName()))
        {
            oldDevTypeInfo.setDevTypeName(newDevTypeInfo.getDevTypeName());
        }
        
        if (oldDevTypeInfo.getDevVersionID().intValue() != newDevTypeInfo.getDevVersionID()
            .intValue())
        {
            oldDevTypeInfo.setDevVersionID(newDevTypeInfo.getDevVersionID());
        }
        
        if (!oldDevTypeInfo.getDevVersionName().equals(newDevTypeInfo.getDevVersionName()))
        {
            oldDevTypeInfo.setDevVersionName(newDevTypeInfo.getDevVersionName());
        }
        
        if (oldDevTypeInfo.getSupPortLic().intValue() != newDevTypeInfo.getSupPortLic().intValue())
        {
            oldDevTypeInfo.setSupPortLic(newDevTypeInfo.getSupPortLic());
        }
        
        if (!oldDevTypeInfo.getDevSysOID().equals(newDevTypeInfo.getDevSysOID()))
        {
            oldDevTypeInfo.setDevSysOID(newDevTypeInfo.getDevSysOID());
        }
        
        if (oldDevTypeInfo.getDevTypeID().intValue() != newDevTypeInfo.getDevTypeID().intValue())
        {
            oldDevTypeInfo.setDevTypeID(newDevTypeInfo.getDevTypeID());
        }
        
    }
    
}
