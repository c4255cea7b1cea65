/*
 * Finds the compatible sysOID and product version for a device in the store behind
 * DevCompatibleInfoUtil, keyed by its sysOID. On a miss it takes the cached device's own values,
 * adds them to the store as a new entry, and returns that cached device. The method is
 * synchronized on the class, so within this JVM the lookup and the add run as one step.
 */
package com.huawei.trans.devicemgr.compatibility;

import com.huawei.commextend.frameutil.DevCompatibleInfoUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DevCompatibleInfoMgr
{

    /**
     * Static-only holder; never instantiated.
     */
    private DevCompatibleInfoMgr()
    {

    }

    public synchronized static DevSysInfo getDevCompatibleInfoFromUflight(DevSysInfo devInfo)
            throws VMFException
    {
        Logger logger = LoggerFactory.getLogger(DevCompatibleInfoMgr.class);

        List<com.huawei.commextend.frameutil.DevCompatibleInfo> compatibleInfoLst = new ArrayList<com.huawei.commextend.frameutil.DevCompatibleInfo>();
        com.huawei.commextend.frameutil.DevCompatibleInfo compatibleInfo = new com.huawei.commextend.frameutil.DevCompatibleInfo();
        compatibleInfo.setHwSysOid(devInfo.getDevSysOID());
        compatibleInfoLst.add(compatibleInfo);
        DevSysInfo devInfoResult = new DevSysInfo();

        // The hit branch reads the compatible fields back off this same request object, so it
        // relies on getList to fill them in place.
        boolean bHasInfo = DevCompatibleInfoUtil.getList(compatibleInfoLst);
        if (!bHasInfo)
        {

            // This returns the cache's own DevSysInfo object, so callers receive the cached
            // device's full record.
            devInfoResult = TEDeviceCache.getInstance().getDevice(devInfo.getDevID().intValue());
            logger.info("DevCompatibleInfoMgr devInfoResult  DevProductVersion: " + devInfoResult.getDevProductVersion());
            compatibleInfo.setHwCompatibleSysOid(devInfoResult.getDevSysOID());
            compatibleInfo.setHwCompatibleVersion(devInfoResult.getDevProductVersion());

            // Every entry added on a miss gets this fixed version string.
            compatibleInfo.setHwVersion("V800");
            DevCompatibleInfoUtil.addList(compatibleInfoLst);
        }
        else
        {
            logger.info("DevCompatibleInfoMgr compatibleInfo  DevProductVersion: " + compatibleInfo.getHwCompatibleVersion());
            // On a hit the result is a fresh DevSysInfo with only the sysOID and product version
            // set.
            devInfoResult.setDevSysOID(compatibleInfo.getHwCompatibleSysOid());
            devInfoResult.setDevProductVersion(compatibleInfo.getHwCompatibleVersion());
        }
        return devInfoResult;
    }
}
