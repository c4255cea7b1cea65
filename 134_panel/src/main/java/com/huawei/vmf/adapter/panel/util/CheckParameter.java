package com.huawei.vmf.adapter.panel.util;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CheckParameter, parameter verification class, is used to verify the provider
 * interface parameters from north data, checks the legitimacy of data, and
 * prevents data injection attacks
 * 
 */
public final class CheckParameter
{
    private static final Logger LOGGER = LoggerFactory.getLogger(CheckParameter.class);

    private CheckParameter()
    {
    }

    /**
     * Numeric codes returned by typeOfIpAddr.
     */
    public static class IPTYPE
    {
        public static final int IPV4 = 1;
        public static final int IPV6 = 2;
    }

    /**
     * Allows letters, digits, brackets, @ / . _ - space , : ; + and the CJK range. A value that
     * fails any pattern is still accepted when it resolves as an IPv6 address.
     */
    private static final String CHECK_STR_PATTERN = "[A-Za-z0-9\\(\\)\\[\\]\\@\\/\\.\\_\\- ,:;+一-龥]+";
    private static final String CHECK_IP_PATTERN = "[0-9\\.]+";
    private static final String CHECK_POSITION_PATTERN = "[0-9\\/]+";
    private static final String CHECK_NUM_PATTERN = "[0-9]+";

    public static String checkStr(String paraValue) throws IOException {
        return check(paraValue, CHECK_STR_PATTERN);
    }

    /**
     * Verify the validity of the identifiers (device type, device version,
     * slot, channel, sub-card version) ( deviceType:cssserver; deviceVersion:
     * V100R002C02;deviceFunc: ROUTER;boardType: 'BOARD_ID_SRU;
     * portType:'OPTICAL_TYPE_TX;ethernetPortType: 'LOGICAL_PORT_LOOPBACK_CE');
     * 
     * @param paraValue
     *            string of identifiers
     * @return original string of identifiers
     * @throws IOException
     *             when the check of the string fails
     */
    public static String checkIdentifier(String paraValue) throws IOException {
        // There is no limit to the deviceFun parameter value
        String[] identArray = paraValue.split(";");

        // In a value with exactly five ';'-separated parts, the NE id (third) and color (fourth)
        // parts, which the servlets read, are checked; the user parts stay free text.
        if (5 == identArray.length)
        {
            check(identArray[2], CHECK_STR_PATTERN);
            check(identArray[3], CHECK_STR_PATTERN);
            return paraValue;
        }
        else {
            return check(paraValue, CHECK_STR_PATTERN);
        }

    }

    public static String checkIP(String paraValue) throws IOException {
        return check(paraValue, CHECK_IP_PATTERN);
    }

    public static String checkPosition(String paraValue) throws IOException {
        return check(paraValue, CHECK_POSITION_PATTERN);
    }

    public static String checkNum(String paraValue) throws IOException {
        return check(paraValue, CHECK_NUM_PATTERN);
    }

    private static String check(String paraValue, String pattern) throws IOException {
        // Null and empty input pass through unchanged, so callers must handle both.
        if (null == paraValue)
        {
            return null;
        }
        else if ("".equals(paraValue)) {
            return "";
        }
        else if (!paraValue.matches(pattern) && IPTYPE.IPV6 != typeOfIpAddr(paraValue)) {
            LOGGER.error("Check Parameter Error!");
            throw new IOException("check request parameter error. the parameter is illegal");
        }

        return paraValue;
    }

    /**
     * To determine the type of IP address (IPV4 or IPV6)
     */
    public static int typeOfIpAddr(String ip)
    {
        try
        {
            // getByName may do a DNS lookup when the text is not a literal address.
            InetAddress address = InetAddress.getByName(ip);
            if (address instanceof Inet4Address)
            {
                // If it is an IPv4 address
                return IPTYPE.IPV4;
            }
            else if (address instanceof Inet6Address)
            {
                // If it is a IPv6 address
                return IPTYPE.IPV6;
            }
            else
            {
                return IPTYPE.IPV4;
            }
        }
        catch (UnknownHostException e)
        {
            LOGGER.error("Unknown IP: {}!", ip);
            LOGGER.error("Exception=", e);
            // An unresolvable input is reported as IPv4 rather than as an error.
            return IPTYPE.IPV4;
        }
    }
    
    /**
     * Returns an empty string for null input, otherwise the input itself.
     */
    public static String checkNull(String str)
    {
    	if(null == str)
    	{
    		
    		return "";
    	}
    	else
    	{
    	
    		return str;
    	}
    }
}
