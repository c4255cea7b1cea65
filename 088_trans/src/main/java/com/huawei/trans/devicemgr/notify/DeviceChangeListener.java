/*
 * Turns the changes recorded on device system-info objects in a transaction into outgoing
 * notifications, and keeps a shared device cache in step with them. doChange reads the DevSysInfo
 * change record and hands each changed property to its own handler: memo, operStatus, realSysOID,
 * devProductVersion, devMac, devName and devPhyID. The handlers send ASN messages through new
 * MdpSessionImpl sessions, publish events through the Activator's event managers, or post topology
 * states over REST. doChange then merges descriptive fields into TEDeviceCache entries. doDelete
 * publishes deletion events and removes devices from the MO service. Operational status changes
 * are sorted into online, offline and unknown lists, and each list drives topology refresh, alarms
 * and state reports.
 */
package com.huawei.trans.devicemgr.notify;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnShelfChgRpt;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnCreateNERpt;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnDelNERpt;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEState;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEStateChgRpt;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEStateTemplate;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResAttrChangeRpt;
import com.huawei.network.qasn.q_pms_base.QAsnResAttr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.restful.RestfulUtil;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.common.TENeStateMgr;
import com.huawei.trans.devicemgr.compatibility.IDeviceCompatibilityHandler;
import com.huawei.trans.devicemgr.compatibility.impl.DeviceCompatibilityHandlerImpl;
import com.huawei.trans.devicemgr.devimpl.QueryPnp;
import com.huawei.trans.devicemgr.devinf.NEMgrIF;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.translator.asn.QAsnDeviceResAttrTranslator;
import com.huawei.trans.devicemgr.translator.asn.QAsnDeviceUniResIDTranslator;
import com.huawei.trans.devicemgr.translator.asn.QAsnNEInfoTranslator;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnDelGNEEventRpt;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.uflight.event.client.EventExcpetion;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.event.client.ObjectEvent;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.event.DeleteDeviceInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.event.DeviceEventDef;
import com.huawei.vmf.adapter.fservice.devicemgr.event.DeviceStateChange;
import com.huawei.vmf.adapter.fservice.devicemgr.event.DeviceStateInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.beldatra.imap.common.asn1.common.ems.AsnDelDevReq;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfGetNodeByDevIDAck;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfGetNodeByDevIDReq;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptList;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptStrc;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeTab;
import com.beldatra.imap.common.asn1.common.resource.AsnResultRsp;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoRespMsg;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfUpdateDevReq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

/**
 * Binds the base NE change listener to DevSysInfo records; the two init hooks register the
 * notified attribute and the ASN translators that the base class uses.
 */
public class DeviceChangeListener extends AbstractNEChangeListener<DevSysInfo> {
    
    /**
     * Mask for the low four bits of a topology service state; refreshTopo pairs it with position
     * 0, so the communication status fills bits 0 to 3.
     */
    public static final BigInteger MANAGE_TOPOCOMMSTATE_SUBMASK = BigInteger.valueOf(0x0F);
    
    /**
     * Reliable-event ID used by modifyFrameRemark to send the shelf change report.
     */
    public static final int TE_RELIEVENT_SHELF_CHG_INV = 0x00000EF3;

    /**
     * Reliable-event ID used by modifyNERemark to send the NE info request.
     */
    public static final int TE_RELIEVENT_NE_ATTR_CHG_RPT_EX = 0x00000EEE;

    private static Logger logger = RunLogger.getLogger(DeviceChangeListener.class);
    
    // 设备兼容性查询
    private final IDeviceCompatibilityHandler deviceCompatibilityHandler =
            new DeviceCompatibilityHandlerImpl();
    /**
     * Entry point for modified DevSysInfo objects; each handler gets the subset of MOs whose named
     * property changed, and the cache merge runs last.
     */
    @Override
    public void doChange(Context context) throws VMFException {
        IMOChangeRecord<DevSysInfo> moChangeRecord = context.getChangeRecord(DevSysInfo.class);
        // The memo reports go out only when this node is on the EM side; every other handler runs
        // either way.
        if (CommonUtil.isNodeInEMSide() ){
            // The same memo change set feeds both the shelf report and the NE report, so both
            // cover the same devices.
            Collection<DevSysInfo> syncMemoChanges = moChangeRecord.getPropertyChangedMO("memo");
            modifyFrameRemark(syncMemoChanges);
            try
            {
                 Thread.sleep(1000); //机框备注上报后间隔1秒再上报网元备注
            }
            catch(InterruptedException e)
            {
                // An interrupted sleep is only logged, so the NE remark report is still sent right
                // after.
                getLogger().info("the exception is " + e);
            }
            modifyNERemark(syncMemoChanges);
        }
        Collection<DevSysInfo> operStatusChanges = moChangeRecord.getPropertyChangedMO("operStatus");
        // Runs before the compatibility and attribute handlers; it catches its own exceptions, so
        // a failure here does not stop the later steps.
        handleOperStatusChange(operStatusChanges);
        
        // 设备兼容性处理
        handleDeviceCompatibility(moChangeRecord);
        
        Collection<DevSysInfo> syncStateChanges = moChangeRecord.getPropertyChangedMO("syncState");
        handleSyncStateChange(syncStateChanges);
        //处理设备软件版本修改
        Collection<DevSysInfo> devVersionChanges = moChangeRecord.getPropertyChangedMO("devProductVersion");
        handleDevVersionChange(devVersionChanges);

        //处理设备MAC地址修改
        Collection<DevSysInfo> devMacChanges = moChangeRecord.getPropertyChangedMO("devMac");
        handleDevMacChange(devMacChanges);

        //处理设备名称地址修改
        Collection<DevSysInfo> devNameChanges = moChangeRecord.getPropertyChangedMO("devName");
        handleDevNameChange(devNameChanges);
        
        // The physical ID handler runs only when the record holds at least one modification.
        if(moChangeRecord.hasModify())
        {
            Collection<DevSysInfo> devPhyIDChanges = moChangeRecord.getPropertyChangedMO("devPhyID");
            handleDevPhyIDChange(devPhyIDChanges);
        }

        // Runs after all property handlers and uses the same change record; the method comes from
        // the base listener.
        notifyNameChangeToPms(moChangeRecord);
        
        // Fetches the same DevSysInfo record again, this time to merge each modified MO into the
        // cached copy of that device.
        IMOChangeRecord<DevSysInfo> record = context.getChangeRecord(DevSysInfo.class);
        TEDeviceCache cache = TEDeviceCache.getInstance();
        for (DevSysInfo create : record.getModifies()) {  
            getLogger().info("DeviceChangeListener ----get modifiy devSysInfo is " + create.toString());            
        	DevSysInfo oldcache = cache.getDevice(create.getDevID());
        	// Devices that are not in the cache are skipped, so this loop never adds new cache
        	// entries.
        	if(oldcache == null) {
        		continue;
        	}
        	// Only non-null fields are copied, so a null field in the modified MO leaves the
        	// cached value as it was. For example, a modify that carries only a new name changes
        	// just devName in the cache.
        	if(create.getDevDescr() != null) {
        		oldcache.setDevDescr(create.getDevDescr());
        	}
        	
        	if(create.getDevLocation() != null) {
        		oldcache.setDevLocation(create.getDevLocation());
        	}
        	
        	if(create.getDevName() != null) {
        		oldcache.setDevName(create.getDevName());
        	}

			if(create.getCharset() != null){
				oldcache.setCharset(create.getCharset());
			}
        	getLogger().info("DeviceChangeListener ----push devSysInfo is " + oldcache.toString());
        	// Writes the merged entry back under its device ID.
        	cache.addDevice(oldcache);
        }
    }


	/**
	 * Builds one shelf change report with one entry per memo change, each with shelf ID 0 and an
	 * empty shelf name, and collects the distinct device IDs as the target NEs. For example,
	 * changes on devices 5, 5 and 7 give three entries and the targets [5, 7]. An empty collection
	 * still sends a report that has no entries.
	 */
	private void modifyFrameRemark(Collection<DevSysInfo> syncMemoChanges)
	 {
	     QAsnShelfChgRpt shelfChgRpt = new QAsnShelfChgRpt();
	     List<Integer> neIDS = new ArrayList<Integer>();
	     for(DevSysInfo syInfo:syncMemoChanges)
	     {
	         int shelfID = 0;
	         int devID = syInfo.getDevID();
             QAsnShelfInfo shelfInfo = new QAsnShelfInfo();
	         
	         // contains() on a list makes the de-duplication quadratic in the number of changes,
	         // but it keeps first-seen order.
	         if(!neIDS.contains(devID))
	         {
	             neIDS.add(devID);
	         }
             shelfInfo.neID = devID;
             shelfInfo.shelfID = shelfID;               
             shelfInfo.shelfName = new byte[0];
             shelfChgRpt.shelfInfoList.add(shelfInfo);
	     }
	     
	     try
	     {
	         // A send failure is only logged; the caller goes on to the NE remark report anyway.
	         new MdpSessionImpl().sendReliableEvent(TE_RELIEVENT_SHELF_CHG_INV, shelfChgRpt, neIDS);
	     }
	     catch(VMFException e)
	     {
	         getLogger().info("send sendReliableEvent failed , the Exception is:" + e);
	     }
     }

	/**
	 * Builds the NE counterpart of modifyFrameRemark: one NE info entry with an empty name per
	 * memo change, sent to the distinct device IDs under the NE attribute change event ID.
	 */
	private void modifyNERemark(Collection<DevSysInfo> syncMemoChanges) 	 
	 {
		 QAsnSetNEInfoReq neRpt = new QAsnSetNEInfoReq();
	     List<Integer> neIDS = new ArrayList<Integer>();
	     for(DevSysInfo syInfo:syncMemoChanges)
         {
	         int devID = syInfo.getDevID();
	         if(!neIDS.contains(devID))
             {
                 neIDS.add(devID);
             }
	         
	         QAsnNEInfo neInfo = new QAsnNEInfo();
             neInfo.neID = devID;
             neInfo.name = new byte[0];
             neRpt.neInfoList.add(neInfo);
	     }
	     try
	     {
	         new MdpSessionImpl().sendReliableEvent(TE_RELIEVENT_NE_ATTR_CHG_RPT_EX, neRpt, neIDS);
	     }
	     catch(VMFException e)
	     {
	         getLogger().info("send sendReliableEvent failed , the Exception is:" + e);
	     }
	 }
    
	/**
	 * For each device whose physical ID changed, updates the cached copy and raises the
	 * NE_PHYSICAL_ID_CHANGE_EVENT map event, which carries the changed MO rather than the cached
	 * one.
	 */
	private void handleDevPhyIDChange(Collection<DevSysInfo> devSysCol)
	{
	    for(DevSysInfo devSys:devSysCol)
	    {
	        DevSysInfo tempdev = TEDeviceCache
                .getInstance().getDevice(devSys.getDevID());
	        if(tempdev!=null)
	        {
	            // Only cached devices that already have a physical ID are updated and announced;
	            // devices with no cached ID get no event.
	            if (tempdev.getDevPhyID() != null) {
	                tempdev.setDevPhyID(devSys.getDevPhyID());
	                MapEvent phyIDEvent =
	                        new MapEvent("com.huawei.trans.devicemgr.notify.NE_PHYSICAL_ID_CHANGE_EVENT");
	                phyIDEvent.setObject("com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo", devSys);
                    // The same event object goes to the NE manager's event manager twice, first as
                    // a synchronous and then as an asynchronous event.
                    Activator.getNemgrEventManager().sendSyncEvent( phyIDEvent);
                    Activator.getNemgrEventManager().sendAsyncEvent(phyIDEvent);
                } 
	        }
	    }
	    
	}
	
    /**
     * Creation records trigger nothing in this listener.
     */
    @Override
    public void doCreate(Context context) throws VMFException {
    }

    /**
     * Processes the deleted DevSysInfo set and picks one of two paths, depending on a context
     * property.
     */
    @Override
    public void doDelete(Context context) throws VMFException {
        IMOChangeRecord<DevSysInfo> moChangeRecord = context.getChangeRecord(DevSysInfo.class);
        if (moChangeRecord.hasDelete()) {
            Set<DevSysInfo> deleteMos = moChangeRecord.getDeletes();
            // When the context carries the deleteNEForUVUpgrade key, only the deletion event and
            // the MO service removal run; the deletion messages and the PMS notification are
            // skipped, and the MO service is not checked for null.
            if(null !=context.getProperties()&& context.getProperties().containsKey("deleteNEForUVUpgrade")){              	
	            for (DevSysInfo dev : deleteMos) {
	            	notifyDeviceDeletedEvent(dev);
	            	TEServiceFactory.getTEMOService().removeOne(dev.getDevID());
	            }
            } else {            	
	            // In the normal path each device gets its deletion event, then the deletion
	            // messages, and then removal from the MO service.
	            for (DevSysInfo dev : deleteMos) {
                    notifyDeviceDeletedEvent(dev);
                    notifyDeviceDeleted(dev);
                    if (null != TEServiceFactory.getTEMOService()) {
                        TEServiceFactory.getTEMOService().removeOne(dev.getDevID());
                    } else {
                        logger.error("Get mo service failed, so ne {} is not removed from cache",
                                dev.getDevID());
                    }
                }
                // The PMS side is told once, with the whole deleted set, after every device has
                // been handled.
                notifyResDelToPms(deleteMos);
            }
        }
    }

    @Override
    protected void initChangeNotifiedAttributeNames() {
        // Registers "name" as the attribute whose change the base listener reports through
        // QAsnResAttrChangeRpt.
        addChangeNotifiedAttributeNames(QAsnResAttrChangeRpt.class, "name");
    }

    @Override
    protected void initTranslators() {
        // Binds the device-specific translators for resource attributes and unique resource IDs.
        setTranslator(QAsnResAttr.class, new QAsnDeviceResAttrTranslator());
        setTranslator(QAsnUniResID.class, new QAsnDeviceUniResIDTranslator());

    }

    
    /**
     * 
     * <获取设备对象旧的OID>
     * 
     * @param devInfo 设备对象
     * @return 设备对象旧的OID
     */
    private String getOldSysOID(DevSysInfo devInfo, IMOChangeRecord<DevSysInfo> moChangeRecord) {
        // Looks up the recorded change of devSysOID for this MO. With no change item the current
        // OID is returned; otherwise the old value is returned as a string, so a change from A to
        // B yields A.
        PropertyChangeItem sysOIDChangeItem = moChangeRecord.getPropertyChangeItem(
                devInfo, "devSysOID");
        
        // 设备类型没变化时使用设备当前的oid值作为历史oid值
        return null == sysOIDChangeItem ? devInfo.getDevSysOID() : 
            String.valueOf(sysOIDChangeItem.getOldValue());
    }
    
    /**
     * 
     * <处理设备兼容性变更>
     * 
     * @param moChangeRecord 设备变更记录
     */
    private void handleDeviceCompatibility(IMOChangeRecord<DevSysInfo> moChangeRecord) {
        // Selects the MOs whose realSysOID changed, using a one-element attribute set with the
        // base class helper.
        Collection<DevSysInfo> realSysOIDChangeMos = getChangedMos(moChangeRecord,
                com.huawei.vmf.adapter.common.utilty.CommonUtil.genSet(new String[] {"realSysOID"}));
        
        for (DevSysInfo realSysOIDChangeMo : realSysOIDChangeMos) {
            try {
                // Passes the MO together with its previous devSysOID, taken from getOldSysOID, to
                // the compatibility handler.
                deviceCompatibilityHandler.updateBySysOID(realSysOIDChangeMo,
                        getOldSysOID(realSysOIDChangeMo, moChangeRecord));
            } catch (VMFException e) {
                // A failure on one device is logged, and the loop goes on with the next device.
                logger.error("Update device compatibility by realSysOID. devInfo="
                        + realSysOIDChangeMo, e);
            }
        }
    }

    /**
     * Sends one topology update per device. Each request carries only the device ID and the new
     * MAC address and goes as a synchronous message with the same parameters as the name update.
     */
    private void handleDevMacChange(Collection<DevSysInfo> devMacChanges) {
        for (DevSysInfo devSysInfo : devMacChanges) {
            AsnEmsIfUpdateDevReq ifupdatedevreq = new AsnEmsIfUpdateDevReq();
            // The Integer device ID becomes the ASN BigInteger through intValue.
            ifupdatedevreq.iDevID = BigInteger.valueOf(devSysInfo.getDevID().intValue());
            ifupdatedevreq.strDevMACAddr = StringUtil.globalByte(devSysInfo.getDevMac());

            AsnTopoRespMsg rsp = new AsnTopoRespMsg();
            IMessageSession session = new MdpSessionImpl();
            int result = session.sendSyncMessage('3', 
                (byte)0, 19, ifupdatedevreq, rsp);
            // A nonzero session result means no usable response, so the response return code is
            // read only when the send itself returned 0; both kinds of failure are only logged.
            if (0 != result) {
                logger.error("Notify TOPO update devMac faild, " + 
                    "devID = " + devSysInfo.getDevID() + "newMacAttr = " + devSysInfo.getDevMac());
            }
            if ( 0 == result) {
                int ret = rsp.iReturnCode.intValue();
                if (0 != ret) {
                    logger.error("Notify TOPO update devMac faild, " + 
                        "devID = " + devSysInfo.getDevID() + "newMacAttr = " + devSysInfo.getDevMac());
                }
            }
        }
    }

    /**
     * Same flow as the MAC handler: one synchronous topology update per device, carrying the ID
     * and the new name in the global byte encoding, with both failure levels logged.
     */
    private void handleDevNameChange(Collection<DevSysInfo> devNameChanges) {
        for (DevSysInfo devSysInfo : devNameChanges) {
            AsnEmsIfUpdateDevReq ifupdatedevreq = new AsnEmsIfUpdateDevReq();
            ifupdatedevreq.iDevID = BigInteger.valueOf(devSysInfo.getDevID().intValue());
            ifupdatedevreq.strDevName = StringUtil.globalByte(devSysInfo.getDevName());

            AsnTopoRespMsg rsp = new AsnTopoRespMsg();
            IMessageSession session = new MdpSessionImpl();
            int result = session.sendSyncMessage('3', 
                (byte)0, 19, ifupdatedevreq, rsp);
            if (0 != result) {
                logger.error("Notify TOPO update devName faild, " + 
                    "devID = " + devSysInfo.getDevID() + "newDevName = " + devSysInfo.getDevName());
            }
            if ( 0 == result) {
                int ret = rsp.iReturnCode.intValue();
                if (0 != ret) {
                    logger.error("Notify TOPO update devName faild, " + 
                        "devID = " + devSysInfo.getDevID() + "newDevName = " + devSysInfo.getDevName());
                }
            }
        }
    }
    
    /**
     * Puts the new product version into the cached device, then may start a PnP file fetch for the
     * device, using its product name, new version, IP and ID.
     */
    private void handleDevVersionChange(Collection<DevSysInfo> devVersionChanges) {
        String newDeviceVersion =null;
        String deviceType=null;
        String deviceIP =null;
        for (DevSysInfo devSysInfo : devVersionChanges) {
            newDeviceVersion =devSysInfo.getDevProductVersion();
            
            DevSysInfo tempdev = TEDeviceCache
                .getInstance().getDevice(devSysInfo.getDevID());
            if(tempdev!=null){
                // The cache is written only when the cached version is null or differs from the
                // new one.
                if(tempdev.getDevProductVersion()==null||!tempdev.getDevProductVersion().equals(newDeviceVersion)){
                    tempdev.setDevProductVersion(newDeviceVersion);
                }
            }
            

            deviceType = devSysInfo.getDevProductName();
            deviceIP= devSysInfo.getDevIP();

            
            //获取pnp文件逻辑
            if (null != Activator.getApplicationContext()) {
            	// The fetch runs only if the NEMgrIF function adapter is registered and reports
            	// that PnP auto-load is on.
            	FunctionAdapterInterface nemgrif = TEFunctionAdapterMgr.getInstance().findFunctionInterface("", NEMgrIF.class.getName());
				if(null != nemgrif && ((NEMgrIF)nemgrif).isAutoLoadPnp()){
					QueryPnp queryPnp = (QueryPnp) Activator.getApplicationContext().getBean(
        					QueryPnp.class);
        			queryPnp.getPnp(deviceType,newDeviceVersion,deviceIP,devSysInfo.getDevID());
				}
            } else {
                logger.error("DeviceChangeListener.handleDevVersionChange():Activator.getApplicationContext() is null!");
            }
            
        }
    }
    
    /**
     * Type 0 marks offline: the topology gets offline status and the united manager gets commState
     * 0; this path sends no NE alarm.
     */
    private void handleOffLine(Collection<VmfMO> devLst) {
        refreshTopo(devLst, 0);
        notifyUnitedMgr(devLst, 0);
    }

    /**
     * Publishes the offline-to-online event before the topology refresh and the state report, both
     * with type 1.
     */
    private void handleOnLine(Collection<VmfMO> devLst) {
        notifySyncDataOnLine(devLst);
        refreshTopo(devLst, 1);
        notifyUnitedMgr(devLst, 1);
    }

    /**
     * Sorts the changed devices by operStatus: 1 goes online, 3 goes offline and 2 goes unknown.
     * Any other value is logged and dropped, so a device with status 4 triggers nothing. An empty
     * or null input returns early.
     */
    private void handleOperStatusChange(Collection<DevSysInfo> operStatusChanges) {
        try {
            if (null == operStatusChanges || CollectionUtils.isEmpty(operStatusChanges)) {
                logger.error("[DeviceChangeListener] operStatusChanges is null or empty.");
                return;
            }
            Collection<VmfMO> onLineDevices = new ArrayList<VmfMO>();
            Collection<VmfMO> offLineDevices = new ArrayList<VmfMO>();
            Collection<VmfMO> unkonwnDevices = new ArrayList<VmfMO>();
            for (DevSysInfo devSysInfo : operStatusChanges) {

                // Null elements are skipped rather than counted as invalid.
                if (null != devSysInfo) {
                    int newState = devSysInfo.getOperStatus();
                    logger.info("newState : " + newState);
                    if (newState == 1) { // 设备状态为ONLINE
                        onLineDevices.add(devSysInfo);
                    } else if (newState == 3) { // 设备状态为OFFLINE
                        offLineDevices.add(devSysInfo);
                    } else if (newState == 2) { // 设备状态为UNKNOWN
                        unkonwnDevices.add(devSysInfo);
                    } else {
                        logger.error("invalid status : " + newState);
                    }
                }
            }
            // All three handlers run even when their lists are empty, in the order online,
            // offline, unknown.
            handleOnLine(onLineDevices);
            handleOffLine(offLineDevices);
            handleUnknown(unkonwnDevices);
        } catch (Exception e) {
            // Any exception from sorting or from the handlers is logged here without its cause and
            // not rethrown.
            logger.error("handleOperStatusChange error");
        }
    }
    
    /**
     * Refresh Topo and send ne alarm.
     *
     * @param devSysInfos device list
     */
    public void refreshTopoAndSendNeAlarm(Collection<DevSysInfo> devSysInfos) {
        Collection<VmfMO> onLineDevices = new ArrayList<VmfMO>();
        Collection<VmfMO> offLineDevices = new ArrayList<VmfMO>();
        Collection<VmfMO> unkonwnDevices = new ArrayList<VmfMO>();
        for (DevSysInfo devSysInfo : devSysInfos) {
            int newState = devSysInfo.getOperStatus();
            logger.info("newState : " + newState);
            if (newState == 1) { // 设备状态为ONLINE
                onLineDevices.add(devSysInfo);
            } else if (newState == 3) { // 设备状态为OFFLINE
                offLineDevices.add(devSysInfo);
            } else if (newState == 2) { // 设备状态为UNKNOWN
                unkonwnDevices.add(devSysInfo);
            } else {
                logger.error("invalid status : " + newState);
            }
        }

        // Type codes match the private handlers: 1 online, 0 offline, 2 unknown.
        refreshTopo(onLineDevices, 1);
        sendNeAlarm(onLineDevices, 1);
        refreshTopo(offLineDevices, 0);
        sendNeAlarm(offLineDevices, 0);
        refreshTopo(unkonwnDevices, 2);
        sendNeAlarm(unkonwnDevices, 2);
    }

    private void handleSyncStateChange(Collection<DevSysInfo> syncStateChanges) {
        
    }

    /**
     * Type 2 reaches sendNeAlarm with the same fault flag and IDs as online, because only type 0
     * is special there. notifyUnitedMgr reports commState 1 for it and logs it as invalid.
     */
    private void handleUnknown(Collection<VmfMO> devLst) {
        refreshTopo(devLst, 2);
        sendNeAlarm(devLst, 2);
        notifyUnitedMgr(devLst, 2);
    }

    /**
     * Encodes the device into a QAsnNEInfo through the translator and sends a create-NE report;
     * any encoding or send exception is only logged.
     */
    private void notifyDeviceCreated(DevSysInfo dev) {
        QAsnCreateNERpt rpt = new QAsnCreateNERpt();
        QAsnNEInfo asn = new QAsnNEInfo();
        QAsnNEInfoTranslator translator = new QAsnNEInfoTranslator();
        try {
            translator.encode(dev, asn, null);
            rpt.neInfo = asn;
            IMessageSession session = new MdpSessionImpl();
            session.sendReliableEvent(2191369, rpt);
        } catch (VMFException e) {
            logger.error("QAsnNEInfoTranslator encode exception: " + e);
        } catch (Exception e) {
            logger.error("QAsnNEInfoTranslator encode exception: " + e);
        }
    }
    
    /**
     * Announces one device deletion to other servers: a delete-NE report, a GNE deletion event
     * when the device is a gateway NE, and a synchronous device delete request.
     */
    private void notifyDeviceDeleted(DevSysInfo dev) {
    	// In web-trans status none of the deletion messages are sent.
    	if(TESysManagerBean.getInstance().isWebTransStatus()){
    		return;
    	}
        boolean isGNE = false;
        try {
			// If the communication parameter service is missing or throws, isGNE stays false and
			// the GNE event is skipped.
			if(null != TEServiceFactory.getCommuParaService()){
				isGNE = TEServiceFactory
			    .getCommuParaService().isGNE(dev.getDevID());
			} else {
				logger.error("TEServiceFactory.getCommuParaService() == null");
			}
		} catch (Exception e) {
			logger.error("isGNE exception2: ",e);
		}

        // send JC event
        QAsnDelNERpt rpt = new QAsnDelNERpt();
        rpt.userID = 0;
        rpt.emsId = 0;
        // Without the MO service, oneID keeps whatever the new report holds by default.
        if (null != TEServiceFactory.getTEMOService()) {
            rpt.oneID = TEServiceFactory.getTEMOService().getOneID(dev.getDevID());
        }
        rpt.neID = dev.getDevID();
        // A null device name becomes an empty string, so the report and the delete request always
        // get a byte array; getBytes uses the platform charset.
        String neName = dev.getDevName() != null ? dev.getDevName() : "";
        rpt.objName = neName.getBytes();
        try {
            IMessageSession session = new MdpSessionImpl();
            session.sendReliableEvent(2191370, rpt);
        } catch (VMFException e) {
            logger.error("publicEvent exception: ", e);
        }
        
        if(isGNE){
            AsnDelGNEEventRpt gneEvtRpt = new AsnDelGNEEventRpt();
            // The GNE event identifies the device by its physical ID rather than its device ID.
            gneEvtRpt.idList.add(BigInteger.valueOf(dev.getDevPhyID().intValue()));
            gneEvtRpt.userID = BigInteger.ZERO;
            try {
                IMessageSession session = new MdpSessionImpl();
                session.sendReliableEvent(3729, gneEvtRpt);
            } catch (VMFException e) {
                logger.error("publicEvent exception1: ", e);
            }
        }

        AsnDelDevReq req = new AsnDelDevReq();
        AsnResultRsp rsp = new AsnResultRsp();

        req.iDevID = BigInteger.valueOf(dev.getDevID().intValue());
        req.strDevName = neName.getBytes();
        req.iUserID = BigInteger.ZERO;

        IMessageSession session = new MdpSessionImpl();
        // The delete request is sent synchronously; a nonzero result is logged and nothing else
        // happens.
        int ret = session.sendSyncMessage('\u00b2', (byte) 12,
                2180789, req, rsp);
        if (ret != 0) {
            logger.info("send message to Eml_pubsvr failed!!!!!!!!!");
        }
    }

    /**
     * Publishes a deletion event holding the device ID and IP; when there is no event manager,
     * nothing is published and nothing is logged.
     */
    private void notifyDeviceDeletedEvent(DevSysInfo dev) {
        ObjectEvent event = new ObjectEvent(DeviceEventDef.DEL_DEV_TOPIC);

        DeleteDeviceInfo deleteDeviceInfo = new DeleteDeviceInfo(dev.getDevID(), dev.getDevIP());
        event.setObject(deleteDeviceInfo);

        IEventManager eventManager = Activator.getEventManager();
        try {
            if (null != eventManager) {
                eventManager.publishEvent(event);
            }
        } catch (EventExcpetion e) {
            logger.error("public device delete event exception: ", e);
        }

    }

    /**
     * Publishes one offline-to-online event for the whole list; each DeviceStateInfo carries only
     * the device ID. An empty list still publishes an event with no entries.
     */
    private void notifySyncDataOnLine(Collection<VmfMO> devLst) {

        IEventManager eventManager = Activator.getEventManager();
        ObjectEvent event = new ObjectEvent(DeviceEventDef.TOPIC_DEVICE_OFFLINE2ONLINE);

        // Sized to the input, since each device adds exactly one entry.
        List<DeviceStateInfo> devIDlst = new ArrayList<DeviceStateInfo>(devLst.size());
        for (VmfMO vmfMO : devLst) {
            DeviceStateInfo deviceStateInfo = new DeviceStateInfo();
            deviceStateInfo.setDevID(vmfMO.getDevID());
            devIDlst.add(deviceStateInfo);
        }
        DeviceStateChange deviceStateChange = new DeviceStateChange(devIDlst,
                2);
        event.setObject(deviceStateChange);

        try {
            if (null != eventManager) {
                eventManager.publishEvent(event);
            }
        } catch (EventExcpetion e) {
            logger.error("publicEvent exception: " + e.getMessage());
        }
    }

    /**
     * Builds one NE state change report for the list and sends it as a non-reliable event. Every
     * entry has oneID 0 and syncState 1; commState is 0 for type 0 and 1 for any other type.
     */
    private void notifyUnitedMgr(Collection<VmfMO> devLst, int type) {
        QAsnNEStateChgRpt rpt = new QAsnNEStateChgRpt();
        rpt.attrTemplate = new QAsnNEStateTemplate();
        rpt.attrTemplate.commState = new QAsnColumn();
        rpt.attrTemplate.syncState = new QAsnColumn();

        // Default ASN values are applied after the template columns are created and before the
        // state list is filled.
        AsnUtil.setDefaultAsnValue(rpt);

        for (VmfMO dev : devLst) {
            QAsnNEState state = new QAsnNEState();
            state.neID = dev.getDevID();
            state.oneID = 0;
            state.syncState = 1;
            if (0 == type) {
                state.commState = 0;

            } else if (1 == type) {
                state.commState = 1;
            } else {
                state.commState = 1;
                logger.error("Invalid type = " + type);
            }
            // The template conditions are rewritten for each device with the same values: the type
            // digit for commState and 1 for syncState. For type 2, the condition is "2" while each
            // entry's commState is 1.
            rpt.attrTemplate.commState.strCondition = AsnUtil.getBytes(String.valueOf(type));
            rpt.attrTemplate.syncState.strCondition = AsnUtil.getBytes(String.valueOf(1));
            rpt.neStateList.add(state);
        }
        try {
            IMessageSession session = new MdpSessionImpl();
            session.sendNoReliableEvent(2621466, rpt);
        } catch (VMFException e) {
            logger.error("send to unitedmgr exception.", e);
        }

    }

    /**
     * Maps the type to a topology status, caches that status per device, and builds two forms of
     * the update: a JSON state list for the REST topology API and an ASN status request. Only one
     * of them is sent, depending on V8 status.
     */
    private void refreshTopo(Collection<VmfMO> devLst, int type) {

        AsnTopoStatusInfoReq asnReq = new AsnTopoStatusInfoReq();
        int status = TENotifyTopoDevUtil.getTopoStatus(type);
        IMessageSession session = new MdpSessionImpl();
        JSONArray jsonArray = new JSONArray();
        for (VmfMO vo : devLst) {
            // Every element must be a DevSysInfo; any other VmfMO would fail this cast.
            DevSysInfo dev = (DevSysInfo) vo;

            TENeStateMgr.push(dev.getDevID(), status); // 缓存用于NeState属性的查询

            NEUniResIDParser parser = new NEUniResIDParser(dev.getDevID());
            String fdn = parser.serialize();
            logger.info("fdn : {}", fdn);
            JSONObject jsonObject = new JSONObject();
            // Each JSON entry names the NE by its serialized FDN and carries the status as a
            // CommStatus state.
            jsonObject.put("nativeId",fdn);
            jsonObject.put("ownerId","100");
            jsonObject.put("stateType","CommStatus");
            jsonObject.put("stateValue", status);
            jsonArray.add(jsonObject);
            // 判断网元是否是多槽道设备，不是多槽道向TOPO发送ne:fdn对应asn结构
            AsnTopoStatusInfo asnStatus = null;
            // A multi-chassis device is not addressed by its own FDN. The topology nodes under it
            // are queried, and one status entry is added for each node ID returned.
            if (TEDeviceCache.getInstance().isMultiChassisDevice(dev.getDevTypeID(),
                    dev.getDevVersionID())) {
                // 查询网元下所有子节点并刷新状态
                AsnEmsIfGetNodeByDevIDAck ack = new AsnEmsIfGetNodeByDevIDAck();
                AsnEmsIfGetNodeByDevIDReq asn = new AsnEmsIfGetNodeByDevIDReq();
                asn.aDevIDSet.add(BigInteger.valueOf(dev.getDevID().intValue()));

                // Synchronous node query by device ID; the node set is used only when both the
                // send result and the ack return code are 0.
                int ret = session.sendSyncMessage('3',
                        (byte) 0,
                        116, asn, ack);
                logger.info("DeviceChange refreshTopo:{}", ack.oNodeTabSet.toString());
                if (ret == 0 && ack.iReturnCode.intValue() == 0) {
                    Iterator<?> iter = ack.oNodeTabSet.iterator();
                    while (iter.hasNext()) {
                        AsnNodeTab node = (AsnNodeTab) iter.next();
                        asnStatus = new AsnTopoStatusInfo();
                        asnStatus.strObjID = AsnUtil.getBytes(new String(node.strNodeID));
                        // 网元状态：bit0-bit3存放办电状态
                        AsnSeviceState asnSeviceState = new AsnSeviceState();
                        asnSeviceState.iStatus = BigInteger.valueOf(status);
                        asnSeviceState.iStatusMask = MANAGE_TOPOCOMMSTATE_SUBMASK;
                        asnSeviceState.iPos = BigInteger.valueOf(0);
                        asnStatus.oStatus.add(asnSeviceState);
                        asnReq.add(asnStatus);
                    }
                } else {
                    // A failed query adds no ASN entry for this device, although its JSON entry
                    // has already been added.
                    logger.error("query nodes from topo fail:{}", ack.iReturnCode.intValue());
                }
            } else {
                // A single-chassis device gets one status entry keyed by its FDN.
                asnStatus = new AsnTopoStatusInfo();
                asnStatus.strObjID = AsnUtil.getBytes(fdn);
                // 网元状态：bit0-bit3存放办电状态
                AsnSeviceState asnSeviceState = new AsnSeviceState();
                asnSeviceState.iStatus = BigInteger.valueOf(status);
                asnSeviceState.iStatusMask = MANAGE_TOPOCOMMSTATE_SUBMASK;
                asnSeviceState.iPos = BigInteger.valueOf(0);
                asnStatus.oStatus.add(asnSeviceState);
                asnReq.add(asnStatus);
            }


        }

        // When no ASN entries were built, nothing is sent, and that includes the REST post. An
        // empty list, or one where every multi-chassis query failed, ends here.
        if (asnReq.isEmpty()) {
            logger.info("asnReq.isEmpty()");
            return;
        }
        // In V8 status the JSON states are posted to the REST topology endpoint instead of sending
        // the ASN request.
        if(TESysManagerBean.getInstance().isV8Status()){
            JSONObject objectStates = new JSONObject();
            objectStates.put("objectStates",jsonArray);
            RestfulUtil.post("/rest/topology/v3/states",objectStates.toString());
            return;
        }
        // Sent asynchronously; the return value only shows whether the send was accepted.
        int ret = session.sendAyncMessage('3',
                (byte) 0,
                264, asnReq);

        if (ret == 0) {
            logger.info("send device status change message to topo succeed.");
        } else {
            logger.error("send device status change message to topo failed, returnCode:{}", ret);
        }
    }
    
    /**
     * Builds one NE communication fault report per device and sends them in asynchronous batches
     * of at most 200. For example, 450 devices go out as 200, 200 and 50. Type 0 sets flag 1 with
     * fault and reason ID 7; any other type sets flag 2 with ID 8.
     */
    private void sendNeAlarm(Collection<VmfMO> devLst, int type) {
        int MAX_ALARMS_PER_PACKAGE = 200;
        AsnOtherToSvrFaultRptList alarms = new AsnOtherToSvrFaultRptList();
        IMessageSession session = new MdpSessionImpl();
        for (VmfMO vo : devLst) {
            DevSysInfo devState = (DevSysInfo) vo;
            AsnOtherToSvrFaultRptStrc alarm = new AsnOtherToSvrFaultRptStrc();
            alarm.lDevSerialNo = BigInteger.ZERO;
            alarm.lAlarmGroupID = BigInteger.valueOf(268382977L);
            alarm.cFaultFlag =
                    type == 0 ? BigInteger.valueOf(1) : BigInteger
                            .valueOf(2);
            alarm.cFaultClass = BigInteger.valueOf(3);
            alarm.cFaultFunction = BigInteger.valueOf(8);
            alarm.cFaultLevel = BigInteger.valueOf(1);
            alarm.sFaultID =
                    type == 0 ? BigInteger.valueOf(7) : BigInteger
                            .valueOf(8);
            alarm.sReasonID =
                    type == 0 ? BigInteger.valueOf(7) : BigInteger
                            .valueOf(8);
            alarm.lNodeType = BigInteger.valueOf(255);
            // A null device or IP gives an empty IP field instead of failing.
            if (devState != null && devState.getDevIP() != null) {
                alarm.strDevIP = devState.getDevIP().getBytes();
            } else {
                alarm.strDevIP = "".getBytes();
            }
            try {
                // The FDN comes from the device ID. A null ID or a parse failure leaves it empty,
                // and the alarm is still sent.
                if (devState != null && devState.getDevID() != null) {
                    alarm.strFdn = new NEUniResIDParser(devState.getDevID()).serialize().getBytes();
                } else {
                    alarm.strFdn = "".getBytes();
                }
            } catch (UIDParseException e) {
                alarm.strFdn = "".getBytes();
                logger.error("UIDParseException: " + e);
            }
            alarm.strPara = "".getBytes();
            alarm.strDetail = "".getBytes();

            TimeZone timeZone = TimeZone.getTimeZone("UTC");

            alarm.faultDateTm = new AsniFMSDateTimeStrc();
            // Each date field reads the current UTC time from its own Calendar instance; MONTH is
            // zero-based, hence the plus one.
            alarm.faultDateTm.sYear = BigInteger.valueOf(Calendar.getInstance(timeZone).get(
                    Calendar.YEAR));
            alarm.faultDateTm.cMonth = BigInteger.valueOf(Calendar.getInstance(timeZone).get(
                    Calendar.MONTH) + 1);
            alarm.faultDateTm.cDay = BigInteger.valueOf(Calendar.getInstance(timeZone).get(
                    Calendar.DAY_OF_MONTH));
            alarm.faultDateTm.cHour = BigInteger.valueOf(Calendar.getInstance(timeZone).get(
                    Calendar.HOUR_OF_DAY));
            alarm.faultDateTm.cMinute = BigInteger.valueOf(Calendar.getInstance(timeZone).get(
                    Calendar.MINUTE));
            alarm.faultDateTm.cSecond = BigInteger.valueOf(Calendar.getInstance(timeZone).get(
                    Calendar.SECOND));
            alarms.add(alarm);
            logger.info("send ne alarm,alarm:" + alarm);
            // A full batch is sent as soon as it reaches the limit and the list is cleared for the
            // next devices.
            if (alarms.size() == MAX_ALARMS_PER_PACKAGE) {
                session.sendAyncMessage('8', (byte) 2, 2249, alarms);
                alarms.clear();
            }
        }
        // Sends the last partial batch; with no devices, no message is sent at all.
        if (alarms.size() != 0) {
            session.sendAyncMessage('8', (byte) 2, 2249, alarms);
        }
    }
}
