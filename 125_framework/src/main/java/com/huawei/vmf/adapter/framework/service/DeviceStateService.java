/*
 * Answers device state questions by fetching the device's DevSysInfo from the device service held
 * by Activator and returning one field of it. When the info is absent or the lookup throws
 * VMFException, each method falls back to null, or to false in isAdminVsnDeviceTree. The exception
 * case also logs a warning.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.extendpoint.netconf.filter.IDeviceStateService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * DeviceStateService<br>
 * 设备状态服务实现.<br>
 *
 */
public class DeviceStateService implements IDeviceStateService {
    
    /**
     * 日志记录器
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(DeviceStateService.class);
    
    
    @Override
    public Integer getDeviceState(Integer devId) {
        // A null id is rejected with an error log before any service lookup.
        if(devId == null){
            LOGGER.error(" getDeviceState devId is null");
            return null;
        }
        try{
            IDeviceService deviceService = Activator.getDeviceService();
            DevSysInfo devSysInfo = deviceService.getDevSysInfo(devId);
            if (devSysInfo == null) {
                return null;
            }
            return devSysInfo.getOperStatus();

        }catch (VMFException e){
           // The exception fills the second placeholder, so SLF4J logs its text rather than a
           // stack trace.
           LOGGER.warn("get device state failed! id ={},detail={}",devId,e);
        }
        return null;
    }


    @Override
	public String getDevicecharset(String devIP) {
		try {
			IDeviceService deviceService = Activator.getDeviceService();
			// Resolves the IP to a device id first and then reads the charset from that device's
			// info.
			DevSysInfo devSysInfo = deviceService.getDevSysInfo(deviceService.getDevIDByIP(devIP));
			if (devSysInfo == null) {
				return null;
			}
			return devSysInfo.getCharset();

		} catch (VMFException e) {
			LOGGER.warn("get getDevicecharset failed! ip ={},detail={}", devIP,e);
			}
		return null;
	}


	@Override
	public Integer getDeviceLockState(Integer devId) {
		if(null == devId){
			LOGGER.error(" getDeviceLockState devId is null");
			return null;
		}
		try {
			IDeviceService deviceService = Activator.getDeviceService();
			DevSysInfo devSysInfo = deviceService.getDevSysInfo(devId);
			if (null == devSysInfo) {
				return null;
			}
			return devSysInfo.getLockState();
		} catch (VMFException e) {
			LOGGER.warn("get device state failed! id ={},detail={}", devId, e);
		}
		return null;
	}


	@Override
	public Boolean isAdminVsnDeviceTree(Integer devId) {
		try {
			IDeviceService deviceService = Activator.getDeviceService();
			DevSysInfo devSysInfo = deviceService.getDevSysInfo(devId);
			if (null != devSysInfo) {
				// A non-zero vsId gives true, so vsId 2 returns true; a vsId of zero, missing info
				// or a failed lookup give false.
				return (devSysInfo.getVsId() == 0) ? false : true;
			}

		} catch (VMFException e) {
			LOGGER.warn("get device state failed! id ={},detail={}", devId, e);
			return false;
		}
		return false;
	}


	@Override
	public String getDevicecharset(Integer devID) {
		try {
			IDeviceService deviceService = Activator.getDeviceService();
			// Does the same lookup as the IP variant, but takes the id directly with no IP
			// resolution.
			DevSysInfo devSysInfo = deviceService.getDevSysInfo(devID);
			if (devSysInfo == null) {
				return null;
			}
			return devSysInfo.getCharset();

		} catch (VMFException e) {
			LOGGER.warn("get getDevicecharset failed! id ={},detail={}", devID, e);
		}
		return null;
	}
}
