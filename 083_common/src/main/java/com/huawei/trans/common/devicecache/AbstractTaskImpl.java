/*
 * Shared base for device-management tasks. It provides ESN and sysOID helpers, operation-log
 * writers that forward to WriteLog, license and management-capacity changes sent as synchronous
 * ASN messages, duplicate and validity checks, persistence and removal of device records through a
 * DAO and a transaction Context, and events for added or deleted devices. TEDeviceCache is the
 * shared in-memory state: checkDevExist scans it, saveDevData adds to it after merging, and
 * clearDevData removes from it. applyLicense changes the license before the management capacity,
 * while releaseLicense sends negative amounts scaled by a chassis count.
 */
package com.huawei.trans.common.devicecache;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.common.TransCommonActivator;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.uflight.event.client.EventExcpetion;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.uflight.event.client.ObjectEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.event.AddDeviceInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.event.DeleteDeviceInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.event.DeviceEventDef;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.beldatra.imap.common.asn1.common.add.AsnApplyLicenseReq;
import com.beldatra.imap.common.asn1.common.add.AsnApplyLicenseRsp;
import com.beldatra.imap.common.asn1.common.user.LicenseApplyInfo;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 抽象业务线程基类，主要完成通用接口和函数的实现
 * 
 */
public abstract class AbstractTaskImpl
{
    /**
     * Logger对象
     */
    protected static final Logger Log = LoggerFactory.getLogger(AbstractTaskImpl.class);
    
    /**
     * ESN（Equipment Serial Number）判断是否为LR0设备接口
     * 
     * @param esnStr ESN号
     * @return true:是LR0 false:不是LR0
     */
    public static boolean isLR0(String esnStr)
    {
        // A non-null ESN containing no '.' counts as LR0, so "ABC123" gives true and "1.2" gives
        // false; null gives false.
        return (null != esnStr && esnStr.indexOf(".") == -1);
    }
    
    /**
     * 判断去掉末尾的sysOID
     * 
     * @param devSysOID 设备的sysOID
     * @return 设备去掉sysOID的末尾部分
     */
    public static String tailSysOID(String devSysOID)
    {
        // Null returns at once, before the device service is looked up.
        if (devSysOID == null)
            return devSysOID;
        // The device service is looked up by bean name on every call, and its transformed sysOID
        // is returned unchanged.
        IDeviceService deviceService = (IDeviceService) TEServiceManager.getInstance()
                .getService("deviceServiceBean", IDeviceService.class);
        return deviceService.transformDevSysOID(devSysOID);
    }
    
    
    /**
     * 调用日志管理接口记录日志
     * 
     * @param userID int 用户id
     * @param cmdID Integer 命令id
     * @param iReturn Integer 请求返回值
     * @param result Integer 结果
     * @param ipAddr Long 用户登录ip
     * @param otid Integer 操作对象大类型
     * @param ostid Integer 操作对象小类型
     * @param operateObject String 操作对象
     * @param operateDesc String 操作描述
     */
    public void makeLog(int userID, int cmdID, int iReturn, int result, Long ipAddr, int otid, int ostid,
            String operateObject, String operateDesc)
    {
        // Same forwarding as the String overload below; the only difference is that the login IP
        // is passed as a Long.
        WriteLog.writeLog(userID, cmdID, iReturn, result, ipAddr, otid, ostid, operateObject, operateDesc);
    }
    
    /**
     * 
     * 设备纳管专用日志输出<br>
     * 
     * @param userID int 用户ID
     * @param cmdID int cmd ID
     * @param iReturn int 操作返回码
     * @param result int 操作结果
     * @param ipAddr String 操作原IP
     * @param otid int 操作对象大类型
     * @param ostid int 操作对象小类型
     * @param operateObject String 操作对象
     * @param operateDesc String 操作描述
     */
    public void makeLog(int userID, int cmdID, int iReturn, int result, String ipAddr, int otid, int ostid,
            String operateObject, String operateDesc)
    {
        WriteLog.writeLog(userID, cmdID, iReturn, result, ipAddr, otid, ostid, operateObject, operateDesc);
    }
    
    /**
     * 写设备操作日志(已经国际化)
     * @param userID 操作用户ID
     * @param cmdID 命令号
     * @param iReturn 返回码
     * @param result 0成功 1失败
     * @param ipAddr 用户登录ip
     * @param operateDesc 操作描述信息
     */
    public void writeDeviceOperLog(int userID, int cmdID, int iReturn, int result, Long ipAddr, String operateDesc)
    {
        //根据自身业务指定日志类型
        int otid = 20;
        // Both writeDeviceOperLog overloads fix otid at 20 and ostid at 0xC8 (200), and take
        // operateObject from the WriteLog text key "generalmodule".
        int ostid = 0xC8;
        String operateObject = WriteLog.getString("generalmodule");
        WriteLog.writeLog(userID, cmdID, iReturn, result, ipAddr, otid, ostid, operateObject, operateDesc);
    }
    
    /**
     * Same as the Long overload, except that the login IP is passed as a String.
     */
    public void writeDeviceOperLog(int userID, int cmdID, int iReturn, int result, String ipAddr, String operateDesc)
    {
        int otid = 20;
        int ostid = 0xC8;
        String operateObject = WriteLog.getString("generalmodule");
        WriteLog.writeLog(userID, cmdID, iReturn, result, ipAddr, otid, ostid, operateObject, operateDesc);
    }
    
    /**
     * 申请license
     * 
     * @return int 返回码
     */
    protected int applyLicense(DevSysInfo devInfo)
    {
        
        TEDeviceCache deviceCache = TEDeviceCache.getInstance();
        // The device type is resolved from the cache by the device's type ID and version ID.
        DevTypeInfo devTypeInfo = deviceCache.getDevTypeInfo(devInfo.getDevTypeID(), devInfo.getDevVersionID());
        
        // The license is changed first. A nonzero code returns at once, so management capacity is
        // only changed after the license change returns 0.
        int result = changeLicense(devTypeInfo.getFeature(), devTypeInfo.getItem(), devTypeInfo.getDevMeasureNum());
        if (0 != result)
        {
            Log.error("change license failed.");
            return result;
        }
        
        // Capacity grows by the type's equivalent number; the first nonzero code from either step
        // is what the caller gets.
        result = changeManagementCapacity(devTypeInfo.getDevEquivalentNum());
        if (0 != result)
        {
            Log.error("change management capacity failed.");
            return result;
        }
        
        return 0;
        
    }
    
    /**
     * 修改license
     * 
     * @return int 返回码
     */
    protected int changeLicense(String feature, String item, Double devMeasureNum)
    {
        // A null or empty feature or item skips the message entirely and reports success (0).
        if (StringUtils.isEmpty(feature) || StringUtils.isEmpty(item))
        {
            return 0;
        }
        // The value is sent as the text of the Double, so 2.0 is sent as "2.0" and
        // releaseLicense's negative amounts as "-2.0".
        Log.debug("begin to changeLicense");
        //申请license请求消息
        AsnApplyLicenseReq applyLisenceReq = new AsnApplyLicenseReq();
        //强制申请标志，0 普通申请；1 强制申请
        applyLisenceReq.forceApply = BigInteger.ZERO;
        //license项信息
        LicenseApplyInfo licenseApplyInfo = new LicenseApplyInfo();
        //特性
        licenseApplyInfo.feature = feature.getBytes();
        //功能
        licenseApplyInfo.item = item.getBytes();
        //license项
        licenseApplyInfo.value = String.valueOf(devMeasureNum).getBytes();
        //license项放入License项列表
        applyLisenceReq.oLicenseApplyInfo.add(licenseApplyInfo);
        //申请license响应消息
        AsnApplyLicenseRsp rsp = new AsnApplyLicenseRsp();
        
        // A new session is created for each call, and sendSyncMessage fills rsp with the reply;
        // changeManagementCapacity sends the same message parameters.
        IMessageSession session = new MdpSessionImpl();
        Log.debug("before sendSyncMessage to Security", applyLisenceReq);
        // 发送到安全模块的修改license消息
        int result = session.sendSyncMessage('\u2707',
                (byte) 0,
                1180,
                applyLisenceReq,
                rsp);
        Log.debug("after sendSyncMessage to Security", rsp);
        
        // A nonzero transport code is returned as is; otherwise the security reply's result is
        // returned, with 0 meaning success.
        if (0 == result)
        {
            int ret = rsp.result.intValue();
            if (0 == ret)
            {
                return 0;
            }
            else
            {
                return ret;
            }
        }
        else
        {
            return result;
        }
    }
    
    /**
     * 修改网管管理能力
     * 
     * @return int 返回码
     */
    protected int changeManagementCapacity(Double number)
    {
        
        // Unlike changeLicense, there is no empty check here: feature, item and subitem are fixed,
        // and only the value varies, so -3.0 is sent as "-3.0".
        Log.debug("begin to change management capacity");
        //申请license请求消息
        AsnApplyLicenseReq applyLisenceReq = new AsnApplyLicenseReq();
        //强制申请标志，0 普通申请；1 强制申请
        applyLisenceReq.forceApply = BigInteger.ZERO;
        //license项信息
        LicenseApplyInfo licenseApplyInfo = new LicenseApplyInfo();
        //特性
        licenseApplyInfo.feature = "COMMON".getBytes();
        //功能
        licenseApplyInfo.item = "LSW1CAPA01".getBytes();
        //子项
        licenseApplyInfo.subitem = "IP NetWork".getBytes();
        //license项
        licenseApplyInfo.value = number.toString().getBytes();
        //license项放入License项列表
        applyLisenceReq.oLicenseApplyInfo.add(licenseApplyInfo);
        //申请license响应消息
        AsnApplyLicenseRsp rsp = new AsnApplyLicenseRsp();
        
        // Sending and return-code mapping are the same as in changeLicense.
        IMessageSession session = new MdpSessionImpl();
        Log.debug("before sendSyncMessage to Security", applyLisenceReq);
        // 发送到安全模块的修改license消息
        int result = session.sendSyncMessage('\u2707',
                (byte) 0,
                1180,
                applyLisenceReq,
                rsp);
        Log.debug("after sendSyncMessage to Security", rsp);
        
        if (0 == result)
        {
            int ret = rsp.result.intValue();
            if (0 == ret)
            {
                return 0;
            }
            else
            {
                return ret;
            }
        }
        else
        {
            return result;
        }
    }
    
    protected int checkDevExist(DevSysInfo devSysInfo)
    {
        int returnCode = 0;
        String devESN = devSysInfo.getDevESN();
        String devIP = devSysInfo.getDevIP();
        String systemOid = devSysInfo.getDevSysOID();    
        //check global device cache ,if it is exist , return failed.
        Iterator<Map.Entry<Integer, DevSysInfo>> cache = TEDeviceCache.getInstance().deviceDataIterator();
        while (cache.hasNext())
        {
            Map.Entry<Integer, DevSysInfo> entry = cache.next();
            DevSysInfo tmpDevSysInfo = entry.getValue();
            String tmpDevESN = tmpDevSysInfo.getDevESN();
            String tmpDevIP = tmpDevSysInfo.getDevIP();
            String tmpSystemOid = tmpDevSysInfo.getDevSysOID();
            if (tmpDevESN.equals(devESN) || (tmpSystemOid.equals(systemOid) && tmpDevIP.equals(devIP)))
            {
                returnCode = 0x42031775;
                if (!tmpDevIP.equals(devIP))
                {
                    returnCode = 0x24000137;
                }
                break;
            }
        }
        return returnCode;
    }
    
    /**
     * A non-null taskRemark selects the combined IP-and-mask check; otherwise only the IP is
     * checked. Any nonzero check result is replaced by 0x42031778.
     */
    protected int checkDevValid(TETransDevicePara devPara)
    {
        int iReturn = 0;
        
        if (null != devPara.taskRemark)
        {
            //check ipAddress and subnetMask.
            iReturn = TECommonUtils.checkIPandMask(devPara.devIP, devPara.devIPMask);
        }
        else
        {
            //check ipAddress 
            iReturn = TECommonUtils.checkIPAddr(devPara.devIP);
        }
        if (0 != iReturn)
        {
            Log.error("IPAddr is not valid");
            return 0x42031778;
        }
        
        return 0;
    }
    
    /**
     * clear device data from dcn,database and memory.
     * @param devID device ID
     * @param ctx transaction context
     * @return removed device sys info
     * @throws VMFException vmfexception
     */
    protected DevSysInfo clearDevData(int devID, Context ctx)
            throws VMFException
    {
        // The DAO is bound to the caller's context, so each delete below is first recorded in ctx
        // and then merged for that entity type.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        
        //clear all records from dcn of this device.
        Collection<TECommuNE> commuNEs = dao.queryByNeID(TECommuNE.class,
                Arrays.asList(devID),
                true);
        // Each entity type is touched only when its query returned records, so a device with no
        // DCN or global-parameter rows skips those merges.
        if (!CollectionUtils.isEmpty(commuNEs))
        {
            ctx.addChangeRecord(TECommuNE.class).addDelete(commuNEs);
            dao.merge(TECommuNE.class, false);
        }
        Collection<TEEthGne> ethGnes = dao.queryByNeID(TEEthGne.class, Arrays.asList(devID), true);
        if (!CollectionUtils.isEmpty(ethGnes))
        {
            ctx.addChangeRecord(TEEthGne.class).addDelete(ethGnes);
            dao.merge(TEEthGne.class, false);
        }
        Log.info("finish clear dcn records.neid is:" + devID);
        
        //clear all records from Global Para.
        Collection<DevGlobalPara> globalParas = dao.queryByNeID(DevGlobalPara.class,
                Arrays.asList(devID),
                true);
        if (!CollectionUtils.isEmpty(globalParas))
        {
            ctx.addChangeRecord(DevGlobalPara.class).addDelete(globalParas);
            dao.merge(DevGlobalPara.class, false);
        }
        Log.info("finish clear globalPara records.neid is:" + devID);
        
        //clear device sys info from memory.
        DevSysInfo sys = TEDeviceCache.getInstance().removeDevice(devID);
        //clear devinfo from table.
        if (sys != null)
        {
            // The cache entry is removed before the table delete is recorded. If the device was
            // not cached, no DevSysInfo delete is recorded and null is returned.
            ctx.addChangeRecord(DevSysInfo.class).addDelete(sys);
            dao.merge(DevSysInfo.class, false);
        }
        Log.info("finish clear devsysinfo records.neid is:" + devID);
        return sys;
    }
    
    
    /**
     * The sysOID is normalized through tailSysOID before the type lookup. An unknown type returns
     * 0x42031786 and leaves devInfo untouched; otherwise the type and version IDs are written into
     * devInfo and 0 is returned.
     */
    protected int getDevTypeInfobySysOID(String devSysOID, DevSysInfo devInfo)
    {
        //0、匹配设备类型、版本
        String cutdevSysOID = tailSysOID(devSysOID);//sysObjectID
        DevTypeInfo devTypeInfo = TEDeviceCache.getInstance().getDevTypeBySysOID(cutdevSysOID);
        
        //获取设备类型&版本 信息对应的DEV_TYPE_ID && DEV_VERSION_ID , 将DEV_SYS_OID对应的设备类型,版本填入devInfo中
        if (null == devTypeInfo)
        {
            return 0x42031786; //设备未导入
        }
        devInfo.setDevTypeID(devTypeInfo.getDevTypeID());
        devInfo.setDevVersionID(devTypeInfo.getDevVersionID());
        return 0;
    }
    
    /**
	 * <p>Description: 通知添加设备的消息 <p>
	 * @param devIDLst
	 * void
	 */
	protected void notifyAddDevcieOSGIEvent(List<Integer> devIDLst) {
		// Without an event manager, only an error is logged. A publish exception is also logged
		// and not rethrown, so the caller never learns that notification failed.
		IEventManager eventManager = TransCommonActivator.getEventManagerTrans();
		if (null == eventManager) {
			Log.error("get IEventManager fail,can not send add dev event.");
		} else {
			ObjectEvent event = new ObjectEvent(
					DeviceEventDef.ADD_DEV_TOPIC);
			// The event carries the ID list exactly as passed in.
			event.setObject(new AddDeviceInfo(devIDLst));
			try {
				eventManager.publishEvent(event);
			} catch (EventExcpetion e) {
				Log.error("publicEvent exception: {}", e.getMessage());
			}
		}
	}
	
	/**
	 * <p>Description: 通知删除设备的消息 <p>
	 * @param devID
	 * @param devIP
	 * void
	 */
	protected void notifyDelDeviceOSGIEvent(int devID, String devIP) {
		IEventManager eventManager = TransCommonActivator.getEventManagerTrans();
		if (null == eventManager) {
			// Follows the same null and exception handling as the add notification, including the
			// same log text.
			Log.error("get IEventManager fail,can not send add dev event.");
		} else {
			ObjectEvent event = new ObjectEvent(
					DeviceEventDef.DEL_DEV_TOPIC);
			// The delete event carries both the device ID and its IP.
			event.setObject(new DeleteDeviceInfo(devID,devIP));
			try {
				eventManager.publishEvent(event);
			} catch (EventExcpetion e) {
				Log.error("publicEvent exception: {}", e.getMessage());
			}
		}
	}
	/**
	 * <p>Description: 删除license <p>
	 * @param devInfo
	 * @return int
	 */
	protected int releaseLicense(DevSysInfo devInfo) {
		TEDeviceCache deviceCache = TEDeviceCache.getInstance();
		DevTypeInfo devTypeInfo = TEDeviceCache.getInstance()
				.getDevTypeInfo(devInfo.getDevTypeID(),
						devInfo.getDevVersionID());
		int lcsNum = 0;
		// For a multi-chassis type, only chassis whose svcType is 1 are counted, and null svcType
		// is skipped. With a measure number of 2.0 and 3 counted chassis, the license changes by
		// -6.0.
		if (deviceCache.isMultiChassisDevice(devInfo.getDevTypeID(),
				devInfo.getDevVersionID())) {
			// 释放多机框license,此时license减少与此设备一样数量
			Log.info("device is not simple, no license info will be changed.");
			// A fresh Context is used for this read, separate from any caller transaction.
			Context ctx = new Context();
			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
			try {
				Collection<Chassis> chassises = dao.queryByNeID(
						Chassis.class,
						Arrays.asList(devInfo.getDevID()),
								false);
				for (Chassis deleteMo : chassises) {
					if(deleteMo.getSvcType() != null && 1 == deleteMo.getSvcType()){
						lcsNum++;
					}
				}
				if (lcsNum > 0) {
						changeLicense(devTypeInfo.getFeature(),
								devTypeInfo.getItem(),
														-(devTypeInfo.getDevMeasureNum()*lcsNum));
										}
			} catch (VMFException e) {
				// If the chassis query throws, lcsNum stays 0, and the capacity step below still
				// runs with a zero multiplier.
				Log.info("release multiframe : query chassis failed"
						+ e.toString());
			}
		} else if (deviceCache.containDevTypeId(devInfo.getDevTypeID())) {
			// A single-chassis device of a known type counts as one unit; a nonzero license result
			// returns before the capacity step.
			lcsNum = 1;
			int result = changeLicense(devTypeInfo.getFeature(),
					devTypeInfo.getItem(), -devTypeInfo.getDevMeasureNum());
			if (0 != result) {
				Log.error("change license failed.");
				return result;
			}
		}

		// The capacity delta is -equivalentNum × lcsNum, so an equivalent number of 1.5 with 2
		// counted chassis sends -3.0. When neither branch matched, lcsNum is 0, but the message is
		// still sent.
		Double changeManagementCapacity = 0.0 - devTypeInfo.getDevEquivalentNum();
		int resultChange = changeManagementCapacity(changeManagementCapacity
				* lcsNum);
		if (0 != resultChange) {
			Log.error("change management capacity failed.");
			return resultChange;
		}
		return 0;

	}

    /**
     * 保存设备数据
     * @param devinfo devinfo
     * @param ctx ctx
     * @throws VMFException VMFException
     */
    protected void saveDevData(DevSysInfo devinfo, Context ctx)
            throws VMFException
    {
        // The creation time is stamped with the current UTC time before the create is recorded.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        devinfo.setCreateTime(calendar);
        // The create is recorded in ctx and merged before the cache is updated, so if merge throws
        // VMFException the device is never added to the cache.
        ctx.addChangeRecord(DevSysInfo.class).addCreate(devinfo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        dao.merge(DevSysInfo.class, false);
        // 如果有新的设备纳管，则将缓存中数据增加
        TEDeviceCache.getInstance().addDevice(devinfo);
    }
}
