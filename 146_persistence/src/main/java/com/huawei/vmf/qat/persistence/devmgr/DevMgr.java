/*
 * Eager singleton that turns device events into policy loads. Adding, modifying, changing the
 * version of, or initialising devices builds a DTV from each device's type and version and asks
 * PolicyMgr to parse it. PolicyMgr ignores DTVs it already holds, so repeating a call for the same
 * pair does not reload files. getDTVByIdentify goes the other way, resolving a device identity to
 * its type and version through the device manager bean.
 */
package com.huawei.vmf.qat.persistence.devmgr;

import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;
import com.huawei.vmf.qat.persistence.Activator;
import com.huawei.vmf.qat.persistence.domain.PersistenceException;
import com.huawei.vmf.qat.persistence.service.DevChange;
import com.huawei.vmf.qat.persistence.service.PolicyQuery;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Device Policy Manager
 * 
 * 
 */
public final class DevMgr
{

    private static DevMgr inst = new DevMgr();

    private static final Logger logger = LoggerFactory.getLogger(DevMgr.class.getName());

    private DevMgr()
    {

    }

    public static DevMgr instance()
    {
        return inst;
    }

    /**
     * add a new Dev
     * 
     * @param dev
     * @throws PersistenceException
     */
    public void addDev(DevChange.DevInfo dev)
        throws PersistenceException
    {
        logger.info("DevMgr addDev, dev=" + dev);
        PolicyMgr.instance().parseDTVPolicy(new PolicyQuery.DTV(dev.getNeType(), dev.getVer()));
    }

    /**
     * del a Dev
     * 
     * @param dev
     * @throws PersistenceException
     */
    @Deprecated
    public void delDev(DevChange.DevInfo dev)
        throws PersistenceException
    {

    }

    /**
     * get DTV(type,version) by devIdentify
     * 
     * @param devIdentify
     * @return DTV
     */
    public PolicyQuery.DTV getDTVByIdentify(DevChange.DevIdentify devIdentify)
    {
        try
        {
            int devID = devIdentify.getDevID();
            DeviceMgrIntegration deviceService = Activator.getService("deviceMgrIntegrationBean", DeviceMgrIntegration.class);
            // An ID of 0 is treated as unknown and resolved from the IP. For example,
            // DevIdentify(ip, 0) is looked up by IP, while DevIdentify(ip, 17) uses 17 directly.
            devID = 0 == devID ? deviceService.getDevIDByDevIP(devIdentify.getIp())
                : devID;
            DeviceInfo devInfo = deviceService.getDeviceInfoByDeviceId(devID);
            String devVersion = devInfo.getDeviceVersion();
            String devExactType = devInfo.getDeviceType();
            return new PolicyQuery.DTV(devExactType, devVersion);
        }
        catch (QatOperException e)
        {
            logger.error("DevMgr getDTVByIdentify error.", e);
            // Callers receive null when the device service reports QatOperException. Exceptions of
            // other types, such as a missing Spring context, propagate to the caller.
            return null;
        }
    }

    /**
     * init
     * 
     * @param devs
     * @throws PersistenceException
     */
    public void initDev(List<DevChange.DevInfo> devs)
        throws PersistenceException
    {
        logger.info("DevMgr initDev, devs sieze : {}", devs.size());
        // distinct relies on DTV equality. For example, three devices where two share the same
        // type and version produce two parseDTVPolicy calls.
        devs.stream().map(item -> new PolicyQuery.DTV(item.getNeType(), item.getVer())).distinct().forEach((dtv) ->
            {
                PolicyMgr.instance().parseDTVPolicy(dtv);
            });
    }
    
    /**
     * modifyDev dev
     * 
     * @param dev
     * @throws PersistenceException
     */
    public void modifyDev(DevChange.DevInfo dev)
        throws PersistenceException
    {
        logger.info("DevMgr modifyDev, dev=" + dev);
        PolicyMgr.instance().parseDTVPolicy(new PolicyQuery.DTV(dev.getNeType(), dev.getVer()));
    }
    
    /**
     * verChg dev
     * 
     * @param dev
     * @throws PersistenceException
     */
    public synchronized void verChg(DevChange.DevInfo dev)
        throws PersistenceException
    {
        logger.info("DevMgr verChg dev : " + dev);
        // The synchronized keyword serialises version changes on this DevMgr, and the parse itself
        // is additionally serialised inside PolicyMgr.
        modifyDev(dev);
    }

}
