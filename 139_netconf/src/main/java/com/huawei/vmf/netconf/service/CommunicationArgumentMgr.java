/*
 * Keeps a process-wide registry of CommunicateArg values keyed by device IP, in a synchronized
 * map. Every stored value is a CommunicateArgWrap carrying one shared listener, whose handleChange
 * closes the matching entry in the cache session pool once a pool has been set. Replacing or
 * deleting an IP calls closeDevNetconfCache on the value it displaces. Lookups that miss ask an
 * INetconfParaServiceIF service to refresh that IP, then read the map again. IPs are validated
 * before storing by trying plain IPv6, IPv6 with prefix, IPv6 with embedded IPv4, then dotted
 * IPv4.
 */
package com.huawei.vmf.netconf.service;

import com.huawei.vmf.extendpoint.netconf.para.INetconfParaServiceIF;
import com.huawei.vmf.netconf.Activator;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.session.ICacheSessionPool;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommunicationArgumentMgr
{

    /**
     * 日志记录器
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CommunicationArgumentMgr.class);

    /**
     * These mode values only select the allowed character set and separator rules in checkIpChar.
     */
    public static final int MODE_BASIC = 0; // IP type: plain IPv6 address

    public static final int MODE_PREFIX = 1; // IP type: IPv6 address with prefix length
    
    public static final int MODE_IPV6_4 = 2; // IP type: IPv6 address with embedded IPv4 part

    public static final int MODE_IPV4 = 3; // IP type: IPv4 address
    
    // Key:ip
    private static final Map<String, CommunicateArg> DEV_COMMUNICATE_ARGS = Collections
            .synchronizedMap(new HashMap<String, CommunicateArg>());

    
    private static final String IPV4_INVALIDATE_SEPARATOR = "..";
    
    private static final String IPV4_SEPARATOR = ".";
    
    private static final int IPV4_UNIT_MAX_VALUE = 255;
    
    private static final int IPV4_UNIT_MAX_LENGTH = 3;
    
    private static final int IPV4_UNIT_NUM = 4;
    
    private static final String MASK_INVALIDATE_SEPARATOR = "//";
    
    private static final String MASK_SEPARATOR = "/";
    
    private static final int MASK_MAX_LENGTH = 3;
    
    private static final String IPV6_SEPARATOR = ":";
    
    private static final String IPV6_OMIT_SEPARATOR = "::";
    
    private static final String IPV6_OMIT_INVALIDATE_SEPARATOR = ":::";
    
    private static final int IPV6_UNIT_MAX_LENGTH = 4;
    
    private static final int IPV6_MIN_UNIT_NUM = 6;
    
    private static final int IPV6_MAX_LENGTH = 128;
    
    /**
     * Eight groups, derived as four (the group length) times two.
     */
    private static final int IPV6_MAX_UNIT_NUM = IPV6_UNIT_MAX_LENGTH * 2;

    /**
     * The embedded IPv4 part fills two 16-bit groups, so two zero groups are appended to the IPv6
     * head to keep its group count right before it goes to checkBasicIP.
     */
    private static final String IPV6_IPV4_TYPE_DEFAULT_POSTFIX = "0:0";
    /**
     * NMS Server session 缓存池，用于通知参数变更后关闭session
     */
    private static transient ICacheSessionPool<NetconfAccessInfo> cacheSessionPool;

    /**
     * One instance is shared by every wrapper created in addCommunicateArg.
     */
    private static  CommunicateArgChangeListener listener = new CommunicateArgChangeListener();

    /**
     * A null arg or IP throws code -1 and an IP failing checkIpAddress throws a separate code, so
     * nothing invalid reaches the map. Adding an IP that is already present replaces its arg and
     * closes the displaced one's device cache.
     */
    public static void addCommunicateArg(final CommunicateArg arg)
            throws NetconfException
    {
        if (arg == null || null == arg.getIp() )
        {
            throw new NetconfException(
                    -1,
                    "getSession failed ,because of parameter error");
        }
        
        if (!checkIpAddress(arg.getIp()))
        {
            throw new NetconfException(
                    1107495882,
                    "can't session by illegal ip:" + arg.getIp());
        }
        

        LOGGER.info("addCommunicateArg, devIP is {} , charset is {}", arg.getIp(), arg.getCharset());
        
        CommunicateArg oldComArg;
        // A value that is already a wrapper is stored as is, so every map value is a
        // CommunicateArgWrap; the casts in this method and in delCommunicateArg depend on that.
        if (arg instanceof CommunicateArgWrap)
        {
            oldComArg = DEV_COMMUNICATE_ARGS.put(arg.getIp(), arg);
        }
        else
        {
            oldComArg = DEV_COMMUNICATE_ARGS.put(arg.getIp(), new CommunicateArgWrap(arg, listener));
        }
        
        if (null != oldComArg)
        {
            ((CommunicateArgWrap)oldComArg).closeDevNetconfCache();
        }
    }
    
    /**
     * Formats are tried in a fixed order and the first match wins. All four checks get
     * canBlank=true, so a unit made only of spaces passes: "1. .3.4" is accepted as IPv4.
     */
    private static boolean checkIpAddress(String ip)
    {
        if (checkBasicIP(ip, true))
        {
            return true;
        }
        
        if (checkPrefixIP(ip, true))
        {
            return true;
        }
        
        if (checkIPv6IPv4(ip, true))
        {
            return true;
        }
        
        return checkIPv4(ip, true);
    }

    /**
     * Removing an IP that is not present does nothing. Otherwise the removed wrapper's device
     * cache is closed.
     */
    public static void delCommunicateArg(String ip)
    {
        CommunicateArg oldComArg = DEV_COMMUNICATE_ARGS.remove(ip);
        if  (null != oldComArg)
        {
            ((CommunicateArgWrap)oldComArg).closeDevNetconfCache();
        }
        
    }

    /**
     * toArray on the synchronized view returns a fresh array even if the size changes after
     * args.size() is read.
     */
    public static CommunicateArg[] getAllCommunicateArg()
    {
        Collection<CommunicateArg> args = DEV_COMMUNICATE_ARGS.values();
        return args.toArray(new CommunicateArg[args.size()]);
    }

    /**
     * On a miss the method asks the parameter service, if registered, to refresh this one IP, then
     * reads the map again. It can still return null when the service is absent or the refresh adds
     * nothing for this IP.
     */
    public static CommunicateArg getCommunicateArg(final String ip)
    {
        CommunicateArg arg = DEV_COMMUNICATE_ARGS.get(ip);
        if(arg!=null)
        {
        	return arg;
        }

        INetconfParaServiceIF refresh = Activator.getService(INetconfParaServiceIF.class);

        if (refresh != null)
        {
            refresh.refreshNetconfPara(Arrays.asList(ip));

        }

        return DEV_COMMUNICATE_ARGS.get(ip);
    }
    

    /**
     * Until this is called, handleChange does nothing, because it checks for a null pool first.
     */
    static void setCacheSessionPool(final ICacheSessionPool<NetconfAccessInfo> cacheSessionPool)
    {
        LOGGER.info("setCacheSessionPool={}", cacheSessionPool);
        CommunicationArgumentMgr.cacheSessionPool = cacheSessionPool;
    }
    
    static class CommunicateArgChangeListener
    {
        void handleChange(NetconfAccessInfo netconfAccessInfo)
        {
            if (null != cacheSessionPool)
            {
                cacheSessionPool.close(netconfAccessInfo);
            }
        }
    }

    /**
     * Without "::" the address must split into exactly 8 groups; with "::" at most 6 non-empty
     * tokens are allowed, because StringTokenizer drops empty ones. For example "fe80::1" gives 2
     * tokens and passes, and "1:2:3:4:5:6:7:8" gives 8 and passes. Each group must be at most 4
     * characters after trimming and have no inner space.
     */
    private static boolean checkBasicIP(String ip, boolean canBlank)
    {
        
        if (!checkIpChar(ip, MODE_BASIC))
        {
            return false;
        }
        
        StringTokenizer proc = new StringTokenizer(ip, IPV6_SEPARATOR);
        
        int unitNum = proc.countTokens();
        boolean hasOmitSep = ip.contains(IPV6_OMIT_SEPARATOR);
        
        if ((!hasOmitSep && (unitNum != IPV6_MAX_UNIT_NUM)) || 
                (hasOmitSep && (unitNum > IPV6_MAX_UNIT_NUM - 2)))
        {
            return false;
        }
        
        while (proc.hasMoreTokens())
        {
            String unitStr = proc.nextToken();
            String trimUnitStr = unitStr.trim();
            int trimUnitStrLength = trimUnitStr.length();
            if (hasBlankIn(unitStr) || trimUnitStrLength > IPV6_UNIT_MAX_LENGTH)
            {
                return false;
            }
            if (unitStr.length() == 0 || (!canBlank && trimUnitStrLength == 0))
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * This rejects "//", "..", ":::", a second "::", a second "/", and for non-basic modes a
     * trailing "::". It then matches the whole string against the mode's character class. The
     * replaceFirst patterns contain no regex metacharacters, so they act literally.
     */
    private static boolean checkIpChar(String ip, int ipType)
    {
        if (null == ip)
        {
            return false;
        }
        
        if (ip.contains(MASK_INVALIDATE_SEPARATOR) || ip.contains(IPV4_INVALIDATE_SEPARATOR) || ip.contains(IPV6_OMIT_INVALIDATE_SEPARATOR)
                || ip.replaceFirst(IPV6_OMIT_SEPARATOR, "").contains(IPV6_OMIT_SEPARATOR)
                || ip.replaceFirst(MASK_SEPARATOR, "").contains(MASK_SEPARATOR)
                || (ipType != MODE_BASIC && ip.endsWith(IPV6_OMIT_SEPARATOR)))
        {
            return false;
        }
        
       
        String ipCharRe = null;
        if (ipType == MODE_BASIC)
        {
            ipCharRe = "[0-9a-f: ]*";
        }
        else if (ipType == MODE_PREFIX)
        {
            ipCharRe = "[0-9a-f:/ ]*";
        }
        else if (ipType == MODE_IPV6_4)
        {
            ipCharRe = "[0-9a-f:/. ]*";
        }
        else
        {
            ipCharRe = "[0-9. ]*";
        }
        
        Pattern pattern = Pattern.compile(ipCharRe);
        
        // The string is lowercased first, so uppercase hex digits such as "FE80" also pass the
        // lowercase class.
        Matcher matcher = pattern.matcher(ip.toLowerCase(Locale.getDefault()));
        
        return matcher.matches();
    }
    
    private static boolean checkIPv4(String ip, boolean canBlank)
    {
        // ".." is rejected up front because the tokenizer would merge the empty unit and could
        // still count four tokens.
        if (null == ip
                 || ip.contains(IPV4_INVALIDATE_SEPARATOR))
             {
                 return false;
             }
        StringTokenizer proc = new StringTokenizer(ip, IPV4_SEPARATOR);
        if (proc.countTokens() != IPV4_UNIT_NUM)
        {
            return false;
        }
        // A non-numeric unit such as "1a" makes parseInt throw, and the catch turns that into
        // false.
        try
        {
          while (proc.hasMoreTokens())
          {
              String unitStr = proc.nextToken();
              int trimUnitStrLength = unitStr.trim().length();
              if (hasBlankIn(unitStr) || trimUnitStrLength > IPV4_UNIT_MAX_LENGTH)
              {
                  return false;
              }
              if (unitStr.length() == 0 || (!canBlank && trimUnitStrLength == 0))
              {
                  return false;
              }
              if ((canBlank && trimUnitStrLength == 0) || Integer.parseInt(unitStr.trim()) <= IPV4_UNIT_MAX_VALUE)
              {
                  continue;
              }
              return false;
              
            }
        }
        catch (NumberFormatException nfe)
        {
            return false;
        }
         
        return true;
    }
    
    private static boolean checkIPv6IPv4(String ip, boolean canBlank)
    {
        if (ip == null || !ip.contains(IPV6_SEPARATOR))
        {
            return false;
        }
        String ipv6Address = ip.substring(0, ip.lastIndexOf(IPV6_SEPARATOR) + 1);
        String ipv4Address = ip.substring(ip.lastIndexOf(IPV6_SEPARATOR) + 1);
        ipv6Address += IPV6_IPV4_TYPE_DEFAULT_POSTFIX;

        return (checkBasicIP(ipv6Address, canBlank) && checkIPv4(ipv4Address, canBlank));
    }

    /**
     * The split is at the first '/'. The head must pass checkBasicIP and the mask must be at most
     * 3 digits and no more than 128. For example "2001:db8::/64" passes, while "2001:db8::/" fails
     * because the mask is empty.
     */
    private static boolean checkPrefixIP(String ip, boolean canBlank)
    {
        if (null == ip || !ip.contains(MASK_SEPARATOR))
        {
            return false;
        }
        
        String ipAddressPrefix = ip.substring(0, ip.indexOf(MASK_SEPARATOR));
        
        if (!checkBasicIP(ipAddressPrefix, canBlank))
        {
            return false;
        }
        
        String maskBlock = ip.substring(ip.indexOf(MASK_SEPARATOR) + 1);

        int maskLenth = maskBlock.length();
        
        int trimMaskLength = maskBlock.trim().length();
        // With canBlank, a mask made only of spaces is accepted before any numeric check.
        if (canBlank && trimMaskLength == 0 && maskLenth != 0)
        {
            return true;
        }
        if (hasBlankIn(maskBlock) || trimMaskLength > MASK_MAX_LENGTH)
        {
            return false;
        }
        if (maskLenth == 0 || (!canBlank && trimMaskLength == 0))
        {
            return false;
        }
        try
        {           
            if (Integer.parseInt(maskBlock.trim()) <= IPV6_MAX_LENGTH)
            {
                return true;
            }
            return false;
        }
        catch (NumberFormatException nfe)
        {
            return false;
        }
        
    }
    
    /**
     * This is true when a space remains inside the trimmed value, so "1 2" compares length 3 with
     * 2. Only the ' ' character is counted, not tabs.
     */
    private static boolean hasBlankIn(String value)
    {
        return value.trim().length() != (value.trim().replaceAll(" ", "").length());
    }
}
