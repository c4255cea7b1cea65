/*
 * Static helpers that fetch an IPnpPathProvider from Activator on each call and turn its path and
 * device-ID lookups into plain return values. Invalid input and provider exceptions are logged and
 * mapped to null, 0 or false, so callers check the result instead of catching. The combined
 * methods try the device ID first and fall back to the IP only when the ID lookup yields nothing.
 */
package com.huawei.vmf.common.pnp.service;

import com.huawei.vmf.common.Activator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.pnp.domain.PnpPath;
import com.huawei.vmf.common.tool.StringUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PnpPath 工具类
 *
 */
public class PnpPathUtil
{
    private static final Logger logger = LoggerFactory.getLogger(PnpPathUtil.class);
    /**
     * 根据设备IP获取PnpPath实体
     * 
     * @param deviceIp Ip
     * @return pnpPath  实体
     */
    public static PnpPath getPnpPathByIp(String deviceIp)
    {
        PnpPath pnpPath = null;
        // An empty or null IP is rejected before the provider is fetched.
        if(StringUtils.isEmpty(deviceIp))
        {
            logger.error("getPnpPathByIp failed ! the deviceIp is null");
            return null;
        }
        
        IPnpPathProvider pnpPathProvider = Activator.getService(IPnpPathProvider.class);
        try
        {
            pnpPath = pnpPathProvider.getPnppPathByDevIp(deviceIp);
        }
        catch (VMFException e)
        {
            logger.error("getPnpPathByDevIp failed!deviceIp = " + StringUtil.filterLog(deviceIp), e);
            return null;
        }
        // A null provider result is still returned as null; the empty string only keeps the log
        // call from dereferencing it.
        logger.debug("end getPnpPathByIp,pnpPath = {}", CommonUtil.getRelativePath(pnpPath == null ?
                "" : pnpPath.getPnpPath()));
        return pnpPath;
    }
    
    /**
     * 根据设备Id获取PnpPath实体
     * @param deviceId
     * @return PnpPath实体
     */
    public static PnpPath getPnpPathById(int deviceId)
    {
        // IDs of zero or below are treated as invalid, which also covers the 0 that getDevIdByIp
        // returns on failure.
        if(deviceId <=0)
        {
            logger
                    .error("getPnpPathById failed! The deviceId is invalid! deviceId = "
                            + deviceId);
            return null;
        }

        PnpPath pnpPath = null;
        IPnpPathProvider pnpPathProvider = Activator.getService(IPnpPathProvider.class);
        try
        {
            pnpPath = pnpPathProvider.getPnppPathByDevId(deviceId);
        }
        catch (VMFException e)
        {
            logger.error("getPnpPathById failed! deviceId = " + deviceId,e);
            return null;
        }
        logger.debug("end getPnpPathById,pnpPath = {}",
                CommonUtil.getRelativePath(pnpPath == null ? "" : pnpPath.getPnpPath()));
        return pnpPath;
    }
    
    /**
     * Unwraps the path string; gives null when the lookup fails or returns no object.
     */
    public static String getPnppPathByDevIp(String deviceIp)
    {
        String pnpPath = null;
        PnpPath pnpPathObj = getPnpPathByIp(deviceIp);
        if(null != pnpPathObj)
        {
            pnpPath = pnpPathObj.getPnpPath();
        }
        return pnpPath;
    }
    
    public static String getPnppPathByDevId(int deviceId)
    {
        String pnpPath = null;
        PnpPath pnpPathObj = getPnpPathById(deviceId);
        if(null != pnpPathObj)
        {
            pnpPath = pnpPathObj.getPnpPath();
        }
        return pnpPath;
    }
    
    /**
     * Falls back to the IP when the ID lookup gives null or an empty string. The IP result is only
     * checked for null, so an empty path from it is returned as is.
     */
    public static String getPnpPathByDevIdOrIp(int devId, String devIp)
    {
        String pnpPath = getPnppPathByDevId(devId);
        if (StringUtils.isEmpty(pnpPath))
        {
            logger.error("getPnppPathByDevId failed,devId={}", devId);
            pnpPath = PnpPathUtil.getPnppPathByDevIp(devIp);
            if (null == pnpPath)
            {
                logger.error("getPnpPathByDevIdOrIp failed, devId={},devIp={}", devId,devIp);
            }
        }
        
        return pnpPath;
    }
    
    /**
     * Unlike getPnpPathByDevIdOrIp, this falls back only when the ID lookup returns no object, so
     * an object with an empty path is returned without trying the IP.
     */
    public static PnpPath getPnpPathObjByDevIdOrIp(int devId, String devIp)
    {
        PnpPath pnpPath = getPnpPathById(devId);
        if (null == pnpPath)
        {
            logger.error("getPnppPathByDevId failed,devId={}", devId);
            pnpPath = PnpPathUtil.getPnpPathByIp(devIp);
            if (null == pnpPath)
            {
                logger.error("getPnpPathByDevIdOrIp failed, devId={},devIp={}", 
                        devId,devIp);
            }
        }
        return pnpPath;
    }
    
    /**
     * 根据设备IP获取设备ID
     * @param devIp 
     * @return 设备ID
     */
    public static int getDevIdByIp(String devIp)
    {
        // 0 is the failure value for both an empty IP and any exception; getPnpPathById rejects it
        // as invalid.
        int devId = 0;
        if (StringUtils.isEmpty(devIp))
        {
            return devId;
        }
        
        IPnpPathProvider pnpPathProvider = Activator.getService(IPnpPathProvider.class);
        try
        {
            devId = pnpPathProvider.getDevIdByDevIp(devIp);
        }
        catch (Exception e)
        {
            // Any exception, not only VMFException, is caught here, and it is logged without its
            // stack trace.
            logger.error("getDevIdByDevIp failed, devIP:{}", devIp);
            return devId;
        }
        
        return devId;
    }
    
    /**
     * 判断设备是否为自动解耦场景，返回true就是要做自动解耦的
     * @param devId 设备Id
     * @param devIp 设备IP
     * @return true为解耦设备,否则为不解耦
     */
    public static boolean isDecouplingScene(int devId, String devIp)
    {
        // Any exception yields false, the same answer as for a device that is not to be decoupled.
        IPnpPathProvider pnpPathProvider = Activator.getService(IPnpPathProvider.class);
        boolean result = false;
        try
        {
            result = pnpPathProvider.isDecouplingScene(devId, devIp);
        }
        catch (Exception e)
        {
            logger.error("judge isDecouplingScene failed! devId:{},devIp:{}",
                    devId, devIp);
            return result;
        }

        return result;
    }
}
