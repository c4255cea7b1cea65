/*
 * Extends AbstractIpAddress with an IPv4 addrType, a netAddr and a subnetMask; device ID, VR ID,
 * interface name and IP address come from the superclass getters. Neither equals nor hashCode is
 * overridden, so identity is whatever AbstractIpAddress defines. ComparatorToIpv4Addr sorts by
 * addrType first, then by the address and mask text, and ADDR_TYPE_ENUM lists the type codes.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class Ipv4Address extends AbstractIpAddress
{
    /**
     * Same values as ADDR_TYPE_ENUM.MAIN and UNNUMBER, but as int compile-time constants, so they
     * can serve as switch case labels where the Integer versions cannot.
     */
    public static final int MAIN = 1;
    
    public static final int UNNUMBER = 5;
    
    public static final String ADDR_TYPE = "addrType";
    
    public static final String IP_ADDR = "ipAddr";
    
    public static final String SUBNET_MASK = "subnetMask";
    
    private static final long serialVersionUID = -3576492556472065539L;
    
    private Integer addrType;
    
    private String netAddr;
    
    private String subnetMask;
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // netAddr is not printed.
        builder.append("Ipv4Address [").append("getDevID()=").append(this.getDevID()).append(", getVrID()=").append(this.getVrID()).append(", getIfName()=").append(this.getIfName())
            .append(", ipAddr=").append(this.getIpAddr()).append(", subnetMask=").append(this.subnetMask).append(", addrType=").append(this.addrType).append("]");
        return builder.toString();
    }
    
    /**
     * @return the addrType
     */
    public Integer getAddrType()
    {
        return addrType;
    }
    
    /**
     * @return the netAddr
     */
    public String getNetAddr()
    {
        return netAddr;
    }
    
    /**
     * @return the subnetMask
     */
    public String getSubnetMask()
    {
        return subnetMask;
    }
    
    /**
     * @param addrType
     *            the addrType to set
     */
    public void setAddrType(Integer addrType)
    {
        this.addrType = addrType;
    }
    
    /**
     * @param netAddr
     *            the netAddr to set
     */
    public void setNetAddr(String netAddr)
    {
        this.netAddr = netAddr;
    }
    
    /**
     * @param subnetMask
     *            the subnetMask to set
     */
    public void setSubnetMask(String subnetMask)
    {
        this.subnetMask = subnetMask;
    }
    
    public static final class ADDR_TYPE_ENUM
    {
        /**
         * MAIN
         */
        public static final Integer MAIN = 1;
        
        /**
         * SUB
         */
        public static final Integer SUB = 2;
        
        /**
         * LEND
         */
        public static final Integer LEND = 3;
        
        /**
         * NEG
         */
        public static final Integer NEG = 4;
        
        /**
         * UNNUMBER
         */
        public static final Integer UNNUMBER = 5;
        
        /**
         * The only negative code, so ComparatorToIpv4Addr places this type ahead of every other
         * type.
         */
        public static final Integer NEG_REMOTE = -1;
        
        /**
         * nap类型
         */
        public static final Integer NAP = 6;
    }
    
    public static class ComparatorToIpv4Addr implements Comparator<Ipv4Address>, Serializable
    {
        private static final long serialVersionUID = 7667933200102923388L;
        
        @Override
        public int compare(Ipv4Address o1, Ipv4Address o2)
        {
            // Sorts by addrType ascending, e.g. MAIN (1) before SUB (2). Both types are unboxed
            // here, so each compared address needs a non-null addrType.
            if (o1.getAddrType() > o2.getAddrType())
            {
                return 1;
            }
            else if (Objects.equals(o1.getAddrType(), o2.getAddrType()))
            {
                // For the same type, 0 is returned only when address and mask also match; any
                // other pair is ordered by address, then by mask, with null first.
                if (Objects.equals(o1.getIpAddr(), o2.getIpAddr()) && Objects.equals(o1.getSubnetMask(), o2.getSubnetMask()))
                {
                    return 0;
                }
                else
                {
                    Comparator<String> order = Comparator.nullsFirst(Comparator.<String> naturalOrder());
                    int result = order.compare(o1.getIpAddr(), o2.getIpAddr());
                    return result != 0 ? result : order.compare(o1.getSubnetMask(), o2.getSubnetMask());
                }
            }
            else
            {
                return -1;
            }
        }
    }
}
