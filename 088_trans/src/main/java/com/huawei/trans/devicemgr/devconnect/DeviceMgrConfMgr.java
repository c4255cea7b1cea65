/*
 * Loads device-connection settings at startup and serves them through getters from one instance
 * created with the class. init parses devicemgr.cfg under the application path. Outside the weblct
 * app it also reads the poll interval from user configuration, and it reads the other values from
 * the parsed file. Each value is parsed as an integer and checked against a MIN/MAX pair; a
 * missing, non-numeric or out-of-range value falls back to its DEFAULT constant. Until init
 * succeeds, every getter returns its field's initial value.
 */
package com.huawei.trans.devicemgr.devconnect;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.vmf.adapter.common.global.GlobalRes;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.common.common.DefaultConstants;

import java.io.File;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceMgrConfMgr
{
    private final Logger log = LoggerFactory.getLogger(DeviceMgrConfMgr.class);
    
    /**
     * Resolved relative to ProcessInfoHelper.APP_PATH, giving
     * APP_PATH/conf/devicemgr/devicemgr.cfg with the platform's separator.
     */
    private final String confFile = ProcessInfoHelper.APP_PATH + File.separator
                                    + "conf" + File.separator + "devicemgr"
                                    + File.separator + "devicemgr.cfg";
    
    private Properties properties;
    
    /**
     * Created during class initialization, so getInstance never returns null and needs no locking;
     * its values stay at their defaults until init runs.
     */
    private static DeviceMgrConfMgr instance = new DeviceMgrConfMgr();
    
    private DeviceMgrConfMgr()
    {
    }
    
    public static DeviceMgrConfMgr getInstance()
    {
        return instance;
    }
    
    /**
     * Each setting below has a DEFAULT, an inclusive MIN/MAX range and a KEY; init replaces a
     * value outside the range with the DEFAULT rather than clamping it to the nearest bound.
     */
    private static final int DEFAULT_ICMP_PING_TIMEOUT = 1000;
    
    private static final int MIN_ICMP_PING_TIMEOUT = 250;
    
    private static final int MAX_ICMP_PING_TIMEOUT = 2000;
    
    private static final String KEY_ICMP_PING_TIMEOUT = "IcmpPingTimeout";
    
    private static final int DEFAULT_ICMP_RETRY_CNTS = 3;
    
    private static final int MIN_ICMP_RETRY_CNTS = 1;
    
    private static final int MAX_ICMP_RETRY_CNTS = 5;
    
    private static final String KEY_ICMP_PING_RETRY = "IcmpPingRetryCount";
    
    private static final int DEFAULT_POLL_INTERVAL = 180;
    
    private static final int MIN_POLL_INTERVAL = 5;
    
    private static final int MAX_POLL_INTERVAL = 360;
    
    private static final String KEY_POLL_INTERVAL = "PollInterval";
    
    private static final int DEFAULT_DEVNUM_PER_GROUP = 100;
    
    private static final int MIN_DEVNUM_PER_GROUP = 50;
    
    private static final int MAX_DEVNUM_PER_GROUP = 1000;
    
    private static final String KEY_DEVICE_NUM_PER_GROUP = "DeviceNumPerGroup";
    
    private static final int DEFAULT_PACKAGE_WAIT_TIME = 4;

    private static final int MIN_PACKAGE_WAIT_TIME = 1;

    private static final int MAX_PACKAGE_WAIT_TIME = 10;
    
    private static final String KEY_PACKAGE_WAIT_TIME = "PackageWaitTime";
    
    /**
     * Only 1 or 2 are kept; this setting has no range constants.
     */
    private int pollProtocol = 1;
    
    private static final String KEY_POLL_PROTOCOL = "PollProtocol";
    
    private int pollInterval = DEFAULT_POLL_INTERVAL;
    
    private int icmpPingTimeout = DEFAULT_ICMP_PING_TIMEOUT;
    
    private int icmpPingRetry = DEFAULT_ICMP_RETRY_CNTS;
    
    private int devPerGroup = DEFAULT_DEVNUM_PER_GROUP;
    
    private int packageWaitTime = DEFAULT_PACKAGE_WAIT_TIME;
    
    /**
     * Returns 0 on success, or a nonzero code when the file cannot be parsed, in which case no
     * setting field changes. Calling it again re-reads every source and overwrites the earlier
     * values.
     */
    public int init()
    {
        properties = PropertiesFileUtility.parse(confFile);
        if (null == properties)
        {
            log.error("Cannot parse config file..." + confFile);
            return 1107499878;
        }

        // Initialize poll interval
        try
        {
            // The weblct application skips this block, so its pollInterval keeps whatever it held
            // before, initially 180.
            if (!DefaultConstants.getAppName().equals("weblct"))
            {
                String pollIntervalTemp = CommonDBInfoUtil.getUserCfgInfo(GlobalRes.VMF_TDT_NAME, KEY_POLL_INTERVAL);
                // A null answer leaves the current value in place, and the range check below still
                // runs on it.
                if (pollIntervalTemp != null)
                {
                    pollInterval = Integer.parseInt(pollIntervalTemp);
                }
                // For example, a stored value of 400 exceeds 360 and becomes 180, while 5 and 360
                // are accepted because both bounds are inclusive.
                if (pollInterval < MIN_POLL_INTERVAL ||
                        pollInterval > MAX_POLL_INTERVAL)
                {
                    pollInterval = DEFAULT_POLL_INTERVAL;
                }
            }
        }
        catch (NumberFormatException e)
        {
            pollInterval = DEFAULT_POLL_INTERVAL;
        }

        // Get poll protocol flag (1 or 2, default 1)
        try
        {
            // Properties.getProperty returns null for an absent key and Integer.parseInt(null)
            // throws NumberFormatException, so a missing key ends at the default just like a
            // malformed one; the same holds for each block below.
            pollProtocol = Integer.parseInt(properties
                .getProperty(KEY_POLL_PROTOCOL));
            if (pollProtocol != 1
                && pollProtocol != 2)
            {
                pollProtocol = 1;
            }
        }
        catch (NumberFormatException e)
        {
            pollProtocol = 1;
        }

        // Initialize icmp ping timeout
        try
        {
            // A timeout of 100 is below 250 and reverts to 1000, while 2000 is kept.
            icmpPingTimeout = Integer.parseInt(properties
                .getProperty(KEY_ICMP_PING_TIMEOUT));
            if (icmpPingTimeout < MIN_ICMP_PING_TIMEOUT ||
                    icmpPingTimeout > MAX_ICMP_PING_TIMEOUT)
            {
                icmpPingTimeout = DEFAULT_ICMP_PING_TIMEOUT;
            }
        }
        catch (NumberFormatException e)
        {
            icmpPingTimeout = DEFAULT_ICMP_PING_TIMEOUT;
        }

        // Initialize icmp ping retry counts
        try
        {
            icmpPingRetry = Integer.parseInt(properties.getProperty(KEY_ICMP_PING_RETRY));
            if (icmpPingRetry < MIN_ICMP_RETRY_CNTS ||
                    icmpPingRetry > MAX_ICMP_RETRY_CNTS)
            {
                icmpPingRetry = DEFAULT_ICMP_RETRY_CNTS;
            }
        }
        catch (NumberFormatException e)
        {
            icmpPingRetry = DEFAULT_ICMP_RETRY_CNTS;
        }
        
        // Initialize device number per group
        try
        {
            devPerGroup = Integer.parseInt(properties
                    .getProperty(KEY_DEVICE_NUM_PER_GROUP));
            if (devPerGroup < MIN_DEVNUM_PER_GROUP || 
                    devPerGroup > MAX_DEVNUM_PER_GROUP)
            {
                devPerGroup = DEFAULT_DEVNUM_PER_GROUP;
            }
        }
        catch (NumberFormatException e)
        {
            devPerGroup = DEFAULT_DEVNUM_PER_GROUP;
        }
        
        // Initialize package wait time
        try
        {
            // A value of 0 is below 1 and becomes 4.
            packageWaitTime = Integer.parseInt(properties
                    .getProperty(KEY_PACKAGE_WAIT_TIME));
            if (packageWaitTime < MIN_PACKAGE_WAIT_TIME
                    || packageWaitTime > MAX_PACKAGE_WAIT_TIME)
            {
                packageWaitTime = DEFAULT_PACKAGE_WAIT_TIME;
            }
        }
        catch (NumberFormatException e)
        {
            packageWaitTime = DEFAULT_PACKAGE_WAIT_TIME;
        }
        
        return 0;
    }

    public int getPollProtocol()
    {
        return pollProtocol;
    }

    public int getPollInterval()
    {
        return pollInterval;
    }

    public int getIcmpPingTimeout()
    {
        return icmpPingTimeout;
    }
    
    public int getIcmpPingRetry()
    {
        return icmpPingRetry;
    }
    
    public int getDevPerGroup()
    {
        return devPerGroup;
    }
    
    public int getPackageWaitTime()
    {
        return packageWaitTime;
    }
}
