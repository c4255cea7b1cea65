/*
 * Builds a PnpPath for a network element found in TENEListMgr, either by device id or by gateway
 * IP. Both lookups use the device type with all whitespace removed. The version is chosen by
 * isRTNDomainNE: TENeConvertor.getRVersion of the host version for such elements, and the
 * displayed NE version otherwise. An unknown element is logged and yields null.
 */
package com.huawei.trans.impl;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.vmf.common.pnp.domain.PnpPath;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.extendpoint.pnp.ITransPnpPathProvider;

import org.slf4j.Logger;

/**
 * pnp提供TRANS不走PNP下发使用
 */
public class ITransPnpPathProviderImpl implements ITransPnpPathProvider
{
    
    private static final Logger LOGGER = RunLogger.getRunLogger();
    
    /**
     * 根据设备id获取PnP路径
     * 
     * @param devId 设备id
     * @return PnP路径
     */
    @Override
    public PnpPath getPnpPathById(int devId)
    {
        TENE ne = TENEListMgr.getInstance().getNE(devId);
        if(ne == null)
        {
            LOGGER.error("[ITransPnpPathProviderImpl]the ne data is null! neID = " + devId);
            return null;
        }
        String devTypeName = ne.getDeviceType();
        // 去掉空格
        String tempDevType = devTypeName.replaceAll("\\s+", "");
        PnpPath pnpPath = new PnpPath();
        pnpPath.setDevTypeName(tempDevType);
        // Only the lookup by id sets the dev version id.
        pnpPath.setDevVerId(devId);
        try
        {
            if(TENEConfigurationDataMgr.getInstance().isRTNDomainNE(devId))
            {
                String rVersion = TENeConvertor.getInstance().getRVersion(ne.getHostVersion());
                pnpPath.setDevVersion(rVersion);
            }
            else
            {
                pnpPath.setDevVersion(ne.getShowNEVersion());
            }
        }
        catch(Exception e)
        {
            // Any failure while choosing the version, including one from the domain check, falls
            // back to the displayed NE version, so a path is still returned.
            pnpPath.setDevVersion(ne.getShowNEVersion());
        }
        LOGGER.info("[ITransPnpPathProviderImpl]the pnpp path is {}", pnpPath.getPnpPath());
        return pnpPath;
    }
    
    /**
     * 根据设备IP获取PnP路径
     * 
     * @param devIp 设备IP
     * @return PnP路径
     */
    @Override
    public PnpPath getPnpPathByIp(String devIp)
    {
        TENE ne = TENEListMgr.getInstance().getGateWayNEByIP(devIp);
        if(ne == null)
        {
            LOGGER.error("[ITransPnpPathProviderImpl]the ne data is null! neID = " + devIp);
            return null;
        }
        String devTypeName = ne.getDeviceType();
        // 去掉空格
        String tempDevType = devTypeName.replaceAll("\\s+", "");
        // Pnp路径
        PnpPath pnpPath = new PnpPath();
        pnpPath.setDevTypeName(tempDevType);
        try
        {
            // The domain check takes the element's own id, since only the IP was given. This path
            // does not set the dev version id and is not logged.
            if(TENEConfigurationDataMgr.getInstance().isRTNDomainNE(ne.getNEID()))
            {
                String rVersion = TENeConvertor.getInstance().getRVersion(ne.getHostVersion());
                pnpPath.setDevVersion(rVersion);
            }
            else
            {
                pnpPath.setDevVersion(ne.getShowNEVersion());
            }
        }
        catch(Exception e)
        {
            pnpPath.setDevVersion(ne.getShowNEVersion());
        }
        return pnpPath;
    }
    
}
