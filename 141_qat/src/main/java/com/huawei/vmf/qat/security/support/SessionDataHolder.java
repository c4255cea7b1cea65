/*
 * Keeps per-thread request context in a ThreadLocal map: the user, a device lookup table, the last
 * request, a query row id, several string-encoded flags and a browser id. Each setter writes one
 * fixed key into the calling thread's map, and each getter reads that key back with a cast. A
 * value is therefore visible only to code running on the same thread that set it. Setters that
 * take objects remove the key on null, and the boolean getters treat a missing key as false.
 */
package com.huawei.vmf.qat.security.support;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionDataHolder
{
    private static final Logger logger = LoggerFactory.getLogger(SessionDataHolder.class);

    /**
     * initialValue gives each thread its own ConcurrentHashMap on its first get(), so
     * sessionData.get() is never null. Entries stay until a setter overwrites or removes them,
     * because this class never clears the whole map.
     */
    private static ThreadLocal<Map<String, Object>> sessionData = new ThreadLocal<Map<String, Object>>()
    {
        protected Map<String, Object> initialValue()
        {
            return new ConcurrentHashMap<String, Object>();
        }
    };

    public static UserInfo getUserInfo()
    {
        return (UserInfo) sessionData.get().get("userInfoKey");
    }

    /**
     * Returns null when no device map was set on this thread, and also when the map has no entry
     * for the looked-up IP.
     */
    public static DeviceInfo getDeviceInfo()
    {
        @SuppressWarnings("unchecked")
        Map<String, DeviceInfo> deviceInfoMap = (Map<String, DeviceInfo>) sessionData.get().get("devInfoKey");
        if (null == deviceInfoMap)
        {
            return null;
        }
        // The lookup key comes from PrimaryDeviceHolder, not from the value stored through
        // setDeviceIp in this class.
        String deviceIp = PrimaryDeviceHolder.getDeviceIp();
        if (CommonUtil.isEmpty(deviceIp))
        {
            logger.info("PrimaryDeviceHolder.getDeviceIp() is null");
        }
        // Logs the whole map's toString on every call.
        logger.info("sessionData get deviceInfoMap : " + deviceInfoMap.toString());
        return deviceInfoMap.get(deviceIp);
    }

    /**
     * Returns the global constant, not any per-thread value.
     */
    public static boolean isIndependence()
    {
        return GlobalConstants.IS_DEPENDENT;
    }

    public static HttpServletRequest getLastRequest()
    {
        return (HttpServletRequest) sessionData.get().get("request");
    }

    public static String getCurrentQueryRowId()
    {
        return (String) sessionData.get().get("rowId");
    }

    /**
     * ConcurrentHashMap rejects null values, so a null argument becomes a removal. The other
     * object setters below follow the same pattern.
     */
    public static void setUserInfo(UserInfo userInfo)
    {
        if (null == userInfo)
        {
            sessionData.get().remove("userInfoKey");
        }
        else
        {
            sessionData.get().put("userInfoKey", userInfo);
        }
    }

    public static void setDeviceIp(String deviceiInfo)
    {
        // A null or empty IP is ignored, which leaves any earlier IP in place instead of clearing
        // it.
        if (CommonUtil.isEmpty(deviceiInfo))
        {
            return;
        }
        sessionData.get().put("deviceIpKey", deviceiInfo);
    }

    public static String getDeviceIp()
    {
        return (String) sessionData.get().get("deviceIpKey");
    }

    public static void setDeviceInfoMap(Map<String, DeviceInfo> deviceInfoMap)
    {
        if (null == deviceInfoMap)
        {
            sessionData.get().remove("devInfoKey");
        }
        else
        {
            sessionData.get().put("devInfoKey", deviceInfoMap);
        }
    }

    public static void setIsWorkSpace(boolean isWorkSpace)
    {
        // Stored as the string "true" or "false", so that isWorkSpace can read it the same way as
        // the string flags that are set from outside.
        sessionData.get().put("isWorkSpace", Boolean.toString(isWorkSpace));
    }

    public static boolean isWorkSpace()
    {
        // A missing key gives false. Otherwise parseBoolean ignores case, so "TRUE" gives true and
        // any other text, such as "yes", gives false.
        String isWorkSpace = (String) sessionData.get().get("isWorkSpace");
        if (null == isWorkSpace)
        {
            return false;
        }
        return Boolean.parseBoolean(isWorkSpace);
    }

    public static void setLastRequest(HttpServletRequest request)
    {
        if (null == request)
        {
            sessionData.get().remove("request");
        }
        else
        {
            sessionData.get().put("request", request);
        }
    }

    public static void setCurrentQueryRowId(String rowId)
    {
        if (null == rowId)
        {
            sessionData.get().remove("rowId");
        }
        else
        {
            sessionData.get().put("rowId", rowId);
        }
    }

    /**
     * The text is stored unchecked; isFirstOpenPage parses it only when it is read.
     */
    public static void setIsFirstOpenPage(String isFirstOpenPage)
    {
        if (null == isFirstOpenPage)
        {
            sessionData.get().remove("isFirstOpenPage");
        }
        else
        {
            sessionData.get().put("isFirstOpenPage", isFirstOpenPage);
        }
    }

    public static boolean isFirstOpenPage()
    {
        String isFirstOpenPage = (String) sessionData.get().get("isFirstOpenPage");
        if (null == isFirstOpenPage)
        {
            return false;
        }
        return Boolean.parseBoolean(isFirstOpenPage);
    }

    public static void setIsQueryRelated(String isQueryRelated)
    {
        if (null == isQueryRelated)
        {
            sessionData.get().remove("isQueryRelated");
        }
        else
        {
            sessionData.get().put("isQueryRelated", isQueryRelated);
        }
    }

    public static boolean isQueryRelated()
    {
        String isQueryRelated = (String) sessionData.get().get("isQueryRelated");
        if (null == isQueryRelated)
        {
            return false;
        }
        return Boolean.parseBoolean(isQueryRelated);
    }

    public static void setIsPrimaryUseDBCache(String isPrimaryUseDBCache)
    {
        if (null == isPrimaryUseDBCache)
        {
            sessionData.get().remove("isPrimaryUseDBCache");
        }
        else
        {
            sessionData.get().put("isPrimaryUseDBCache", isPrimaryUseDBCache);
        }
    }

    public static boolean isPrimaryUseDBCache()
    {
        String isPrimaryUseDBCache = (String) sessionData.get().get("isPrimaryUseDBCache");
        if (null == isPrimaryUseDBCache)
        {
            return false;
        }
        return Boolean.parseBoolean(isPrimaryUseDBCache);
    }

    public static void setGetNextFeaturePath(String instanceLayerPlusXpath)
    {
        if (null == instanceLayerPlusXpath)
        {
            sessionData.get().remove("GetNextFeaturePath");
        }
        else
        {
            sessionData.get().put("GetNextFeaturePath", instanceLayerPlusXpath);
        }
    }

    public static String getGetNextFeaturePath()
    {
        return (String) sessionData.get().get("GetNextFeaturePath");
    }

    public static void setDeployFormat(Boolean deployFormat)
    {
        if (null == deployFormat)
        {
            sessionData.get().remove("deployKey");
        }
        else
        {
            sessionData.get().put("deployKey", deployFormat);
        }

    }

    public static Boolean getDeployFormat()
    {
        Map<String, Object> sessionDataMap = sessionData.get();
        // The map is never null here, so the first check only catches an empty map. An empty map
        // and a missing key both give false, while a stored Boolean is returned as it is.
        if (null == sessionDataMap || sessionDataMap.size() == 0)
        {
            return false;
        }
        Object deployFormat = sessionDataMap.get("deployKey");
        if (null==deployFormat)
        {
            return false;
        }
        return (Boolean)deployFormat;

    }

    public static void setBrowserId(String browserId)
    {
        if (null == browserId)
        {
            sessionData.get().remove("BROWSERID");
        }
        else
        {
            sessionData.get().put("BROWSERID", browserId);
        }

    }
    public static String getBrowserId()
    {
        return (String) sessionData.get().get("BROWSERID");
    }
    
    public static void setNewSession(boolean flag)
    {
        // Stored as an autoboxed Boolean, unlike the string flags above.
        sessionData.get().put("NEW_SESSION",flag);
    }
    
    public static boolean isNewSession()
    {
        // Unboxes the stored value directly, so setNewSession must have run on this thread first;
        // a missing key throws NullPointerException.
        return (Boolean)sessionData.get().get("NEW_SESSION");
    }

}
