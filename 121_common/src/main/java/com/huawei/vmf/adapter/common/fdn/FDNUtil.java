/*
 * Holds static helpers that pull values out of FDN strings and interface names. getFdnType reads
 * the MOC through StrUIDParser, and getServiceIdFromFdn uses it to gate a regex lookup. The other
 * two helpers match digit patterns in interface names to extract a port number or a slot-style
 * position, returning -1 or "" when nothing matches.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class FDNUtil
{
    /**
     * Group 1 is the last number of a path with two or three slashes, and group 2 is a lone
     * number. For "GigabitEthernet1/0/3", group 1 is "3". For "Eth-Trunk5", the first alternative
     * fails and group 2 is "5".
     */
    private static final Pattern IF_NAME_PORT_NUMBER_PATTERN = Pattern.compile("[\\d]*[/]?[\\d]+/[\\d]+/([\\d]+)|([\\d]+)");
    
    /**
     * Group 1 is a path with two or three slashes and an optional ":n" suffix, as in "1/0/3:1".
     * Group 2 is a single-slash path that requires a colon, as in "1/0:2".
     */
    private static final Pattern IF_NAME_POSTITION_PATTERN = Pattern.compile("([\\d]*[/]?[\\d]+/[\\d]+/[\\d]+[:]?[\\d]*)|([\\d]+/[\\d]+:[\\d]+)");
    
    /**
     * Requires a trailing "|", so an AP segment at the very end of the string without one does not
     * match.
     */
    private static final Pattern AP_TYPE_PATTERN = Pattern.compile("AP=(\\d+)\\|");
    
    private static final Logger LOGGER = RunLogger.getLogger(FDNUtil.class);
    public static String getFdnType(String fdn)
    {
       StrUIDParser parser = new StrUIDParser();
       parser.parse(fdn);
       return parser.getMOC();
    }
    
    /**
     * Only the first match counts. Group 2 is tried when group 1 is null, because isNumeric is
     * false for null. The result is -1 for null input or no match.
     */
    public static long  getPortNumFromIfName(String pifName)
    {
        long portnum = -1;

        if(pifName != null)
        {
            Matcher m = IF_NAME_PORT_NUMBER_PATTERN.matcher(pifName);
            if(m.find())
            {
                String portStr = m.group(1);
                if(!StringUtils.isNumeric(portStr))
                {
                    portStr = m.group(2);
                }
                
                if(StringUtils.isNumeric(portStr))
                {
                    portnum = Long.parseLong(portStr);
                }
            }
        }
        
        return portnum;
    }
    
    /**
     * For "GigabitEthernet1/0/3" this returns "1/0/3". The result is "" for null input or when
     * neither alternative matches.
     */
    public static String  getPostionFromIfName(String pifName)
    {
    	String pos = "";

        if(pifName != null)
        {
            Matcher m = IF_NAME_POSTITION_PATTERN.matcher(pifName);
            if(m.find())
            {
                pos = m.group(1);
                if(null == pos)
                {
                	pos = m.group(2);
                }
            }
        }
        
        return pos;
    }
    
    /**
     * Returns -1 unless the FDN's MOC is "AP" and an "AP=<digits>|" piece is present. For example,
     * a piece "AP=12|" gives 12.
     */
    public static int getServiceIdFromFdn(String pfdn)
    {
        int iServiceType = -1;
        String fdnType = FDNUtil.getFdnType(pfdn);
        
        if (!"AP".equals(fdnType))
        {
            return iServiceType;
        }
        
        Matcher m = AP_TYPE_PATTERN.matcher(pfdn);
        if (m.find())
        {
            String serviceTypeStr = m.group(1);
            if (StringUtils.isEmpty(serviceTypeStr))
            {
                return iServiceType;
            }
            
            // \d+ guarantees only digits, so the parse fails only on int overflow. That case is
            // logged, and -1 is returned.
            try
            {
                iServiceType = Integer.parseInt(serviceTypeStr);
            }
            catch (Exception e)
            {
                LOGGER.error("get Ap type from fdn error. fdn = {}", pfdn);
            }
        }
        
        return iServiceType;
    }
}
