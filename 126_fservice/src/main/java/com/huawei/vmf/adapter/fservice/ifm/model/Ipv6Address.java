/*
 * Holds one IPv6 address on an interface, with its prefix length, address-type code and algorithm
 * code, on top of the device, virtual-router and interface fields of AbstractIpAddress. setIpAddr
 * rewrites the address through the inherited getComposeFullIPV6 helper and then upper-cases it, so
 * stored addresses share one textual form. getAddrTypeName turns a type code into a readable label
 * for display, and the nested holder classes list the numeric codes the fields accept.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Ipv6Address extends AbstractIpAddress {

    public static final String ADDR_TYPE6 = "addrType6";
    public static final String ADDR_PREFIXLEN = "addrPrefixLen";
    public static final String ALGORITHM_TYPE = "algorithmType";

    private static final Logger logger = LoggerFactory.getLogger(Ipv6Address.class);

    private static final long serialVersionUID = -6393799888250849069L;
    
    private static final int NDPREFIX_TYPE = 2;
    private static final int EUI64_TYPE = 3;
    private static final int ANYCAST_TYPE = 4;
    private static final int SINGLE_COLN_ALL_LEN = 39;

    private Integer addrPrefixLen;
    private Integer addrType6;
    private Integer algorithmType;

    /**
     * Prints the base-class location fields, the address, prefix length and type code, but not
     * algorithmType.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Ipv6Address [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", ifName=");
        builder.append(getIfName());
        builder.append(", ipAddr=");
        builder.append(getIpAddr());
        builder.append(", addrPrefixLen=");
        builder.append(addrPrefixLen);
        builder.append(", addrType6=");
        builder.append(addrType6);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Maps codes 0 to 4 to the same meanings as ADDR_TYPE6_ENUM, for example 3 gives "eui64";
     * negative or larger codes fall to the default and return "unknown".
     */
    public static String getAddrTypeName(int type) {
        String addrTypeName = "unknown";
        switch (type) {
        case 0:
            addrTypeName = "global";
            break;
        case 1:
            addrTypeName = "linklocal";
            break;
        case NDPREFIX_TYPE:
            addrTypeName = "ndprefix";
            break;
        case EUI64_TYPE:
            addrTypeName = "eui64";
            break;
        case ANYCAST_TYPE:
            addrTypeName = "anycast";
            break;

        default:
            break;
        }
        return addrTypeName;
    }
    
    /**
     * Locale.ENGLISH keeps upper-casing of the hex letters independent of the JVM default locale,
     * so "fe80::a" always becomes "FE80::A" after expansion.
     */
    @Override
    public void setIpAddr(String sipAddr) {
        ipAddr = getComposeFullIPV6(sipAddr).toUpperCase(Locale.ENGLISH);
    }

    public Integer getAddrPrefixLen() {
        return addrPrefixLen;
    }

    public Integer getAddrType6() {
        return addrType6;
    }

    public Integer getAlgorithmType() {
        return algorithmType;
    }

    public void setAddrPrefixLen(Integer addrPrefixLen) {
        this.addrPrefixLen = addrPrefixLen;
    }

    public void setAddrType6(Integer addrType6) {
        this.addrType6 = addrType6;
    }

    public void setAlgorithmType(Integer algorithmType) {
        this.algorithmType = algorithmType;
    }

    /**
     * Codes for addrType6, matching the cases of getAddrTypeName.
     */
    public static final class ADDR_TYPE6_ENUM {
        public static final Integer GLOBAL = 0;
        public static final Integer LINK_LOCAL = 1;
        public static final Integer ND_PREFIX = 2;
        public static final Integer EUI64 = 3;
        public static final Integer ANYCAST = 4;
    }

    /**
     * Codes for algorithmType; EUI64 here is 2, while the EUI64 address type in ADDR_TYPE6_ENUM is
     * 3, so the two must not be mixed.
     */
    public static final class ALGORITHM_TYPE_ENUM {
        public static final Integer NONE = 0;
        public static final Integer CGA = 1;
        public static final Integer EUI64 = 2;
    }
}
