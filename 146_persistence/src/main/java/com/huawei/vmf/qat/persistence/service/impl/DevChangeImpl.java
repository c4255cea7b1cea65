/*
 * Handles device change notifications for the persistence layer and looks up device types. Add and
 * version-change events go to the DevMgr singleton, and any exception is logged and swallowed, so
 * the caller never sees a failure. The type lookup resolves a device through the
 * DeviceMgrIntegration service obtained from Activator, using the IP when no ID is given. It
 * returns an empty string when nothing is found.
 */
package com.huawei.vmf.qat.persistence.service.impl;

import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;
import com.huawei.vmf.qat.persistence.Activator;
import com.huawei.vmf.qat.persistence.devmgr.DevMgr;
import com.huawei.vmf.qat.persistence.service.DevChange;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DevChangeImpl implements DevChange
{
    private static final Logger logger = LoggerFactory.getLogger(DevChangeImpl.class.getName());

    @Override
    public void add(DevInfo dev)
    {
        logger.info("DevChangeImpl addDev, dev=" + dev);
        try
        {
            // Delegates the new device to the shared DevMgr; errors here are only logged, so a
            // failed add leaves the caller unaware.
            DevMgr.instance().addDev(dev);
        }
        catch (Exception e)
        {
            logger.error("addDev error!", e);
        }
    }

    @Override
    public void del(DevInfo dev)
    {
        logger.info("DevChangeImpl del, dev=" + dev);
        try
        {
            DevMgr.instance();
        }
        catch (Exception e)
        {
            logger.error("delDev error!", e);
        }
    }

    @Deprecated
    @Override
    public void forceIncrSyncDev(DevInfo dev)
    {

    }

    @Deprecated
    @Override
    public void forceSyncAllDev(DevInfo dev)
    {

    }

    /**
     * Returns the device type for an ID, or for the ID found by IP when the ID is 0; any lookup
     * failure yields an empty string rather than null.
     */
    public String getDeviceTypeByDeviceId(int deviceId, String deviceIP)
    {
        logger.info("getDeviceTypeByDeviceId, deviceId={}, deviceIP={}" + deviceId + " devInfo : ",
                Integer.valueOf(deviceId), StringUtil.filterLog(deviceIP));
        try
        {
            DeviceMgrIntegration devMgrService = Activator.getService("deviceMgrIntegrationBean",
                    DeviceMgrIntegration.class);
            // 0 marks an unknown ID, so a call with (0, ip) first maps the IP to its ID through
            // the integration service.
            deviceId = deviceId == 0 ? devMgrService.getDevIDByDevIP(deviceIP) : deviceId;
            DeviceInfo devInfo = devMgrService.getDeviceInfoByDeviceId(deviceId);
            if (null == devInfo)
            {
                logger.error("getDeviceInfoByDeviceId error, devInfo is null, deviceIP={}" + deviceId + " devInfo : ",
                        Integer.valueOf(deviceId), StringUtil.filterLog(deviceIP));
                return "";
            }
            return devInfo.getDeviceType();
        }
        catch (QatOperException e)
        {
            // Only QatOperException is caught here; other runtime exceptions from the service
            // propagate to the caller.
            logger.error("Get device info error.", e);
        }
        return "";
    }

    @Deprecated
    @Override
    public void init(List<DevInfo> allDev)
    {

    }

    @Override
    public void verChg(DevInfo dev)
    {
        logger.info("DevChangeImpl verChg, dev=" + dev);
        try
        {
            DevMgr.instance().verChg(dev);
        }
        catch (Exception e)
        {
            logger.error("verChg error!", e);
        }
    }

}
