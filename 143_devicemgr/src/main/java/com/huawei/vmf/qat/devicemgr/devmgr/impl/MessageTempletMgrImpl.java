/*
 * Supplies session-check message templates for a device. It looks up the DeviceMgrIntegration
 * bean, resolves the device IP to an ID, and asks the service for the check messages of an
 * AdapterInfo built from that ID.
 */
package com.huawei.vmf.qat.devicemgr.devmgr.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.MessageTempletInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devmgr.MessageTempletMgr;
import com.huawei.vmf.qat.devicemgr.util.Activator;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <将sessionInfo 心跳报文模板提供给会话管理不为的类> 
 * 
 */
public class MessageTempletMgrImpl implements MessageTempletMgr
{
    
    private static final Logger logger = LoggerFactory.getLogger(MessageTempletMgrImpl.class);
    
    @Override
    public List<MessageTempletInfo> getSessionCheckTempletInfos(String deviceIP)
    {
        AdapterInfo adapterInfo = null;
        // The bean is looked up by name and type on every call and is not cached.
        DeviceMgrIntegration devMgrService =
                Activator.<DeviceMgrIntegration> getService("deviceMgrIntegrationBean",
                        DeviceMgrIntegration.class);
        int devId = 0;
        List<MessageTempletInfo> infos = null;
        // Returns null when the service is absent or the deployment is independent.
        if (null == devMgrService || VmfCommonContants.isIndependence())
        {
            return infos;
        }
        try
        {
            devId = devMgrService.getDevIDByDevIP(deviceIP);
        }
        catch (QatOperException e)
        {
            // On a lookup failure devId stays 0, and the finally block still requests templates
            // with AdapterInfo(0).
            logger.error(e.getErrorMessage());
            
        }
        finally
        {
            
            adapterInfo = new AdapterInfo(devId);
            infos = devMgrService.getSessionCheckMessages(adapterInfo);
        }
        return infos;
        
    }
    
}
