/*
 * Extends the CSPF pre-calculation parameters with one hop of a calculated path: its index, IP
 * address, address type and hop type. Equality and hashing cover the superclass part, every
 * inherited path parameter and hopIndex. The address, address type and hop type fields take no
 * part in them. toString, by contrast, prints only the four hop fields after devID and vrID, so
 * the inherited parameters do not appear in its output.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import java.util.Objects;

/**
 * A base class to define MPLS CSPF pre-calculation hop mo.
 * 
 */
public class BaseCspfPrechop extends BaseCspfPreCal
{
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 4089993615898928558L;
    
    /**
     * Field names
     */
    public static final String HOP_ADDR_TYPE = "hopAddrType";
    public static final String HOP_INDEX = "hopIndex";
    public static final String HOP_IP_ADDRESS = "hopIpAddress";
    public static final String HOP_TYPE = "hopType";
    
    /**
     * Field list
     */
    private Integer hopAddrType;
    /**
     * Protected, unlike the other three hop fields, so subclasses can read it directly; it is also
     * the only hop field used in equals and hashCode.
     */
    protected Long hopIndex;
    private String hopIpAddress;
    private Integer hopType;
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Reads the inherited protected fields directly. The folding order differs from the order
        // in equals, which does not matter, because equal objects feed identical values in this
        // fixed order. Example: with every field null, each step multiplies by 31 and adds 0,
        // giving super.hashCode() times 31 to the power 18, wrapped in int arithmetic.
        result = prime * result + ((destination == null)?0 :destination.hashCode());
        result = prime * result + ((explicitPathName == null)?0 :explicitPathName.hashCode());
        result = prime * result + ((ct0Bandwidth == null)?0 :ct0Bandwidth.hashCode());
        result = prime * result + ((priority == null)?0 :priority.hashCode());
        result = prime * result + ((hopLimit == null)?0 :hopLimit.hashCode());
        result = prime * result + ((includeAny == null)?0 :includeAny.hashCode());
        result = prime * result + ((excludeAny == null)?0 :excludeAny.hashCode());
        result = prime * result
            + ((srlgStrictExcludeExpPathName == null)?0 :srlgStrictExcludeExpPathName.hashCode());
        result = prime * result + ((tiebreaking == null)?0 :tiebreaking.hashCode());
        result = prime * result + ((pathMetricType == null)?0 :pathMetricType.hashCode());
        result = prime * result + ((hopIndex == null)?0 :hopIndex.hashCode());
        result = prime * result + ((isHsbPathCalc == null)?0 :isHsbPathCalc.hashCode());
        result = prime * result + ((hsbExplicitPathName == null)?0 :hsbExplicitPathName.hashCode());
        result = prime * result + ((isHsbOverlap == null)?0 :isHsbOverlap.hashCode());
        result = prime * result + ((hsbHopLimit == null)?0 :hsbHopLimit.hashCode());
        result = prime * result + ((hsbIncludeAny == null)?0 :hsbIncludeAny.hashCode());
        result = prime * result + ((hsbExcludeAny == null)?0 :hsbExcludeAny.hashCode());
        result = prime * result
            + ((hsbSrlgPathCalcMode == null)?0 :hsbSrlgPathCalcMode.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // The exact class check means a BaseCspfPrechop never equals an instance of a subclass,
        // even when every compared field matches.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        BaseCspfPrechop other = (BaseCspfPrechop)obj;
        // Objects.equals counts two nulls as a match for a field, and the && chain stops at the
        // first mismatch. For example, two hops at the same hopIndex with identical path
        // parameters but different hopIpAddress values compare equal.
        return Objects.equals(destination, other.destination)
            && Objects.equals(explicitPathName, other.explicitPathName)
            && Objects.equals(ct0Bandwidth, other.ct0Bandwidth)
            && Objects.equals(priority, other.priority) && Objects.equals(hopLimit, other.hopLimit)
            && Objects.equals(excludeAny, other.excludeAny)
            && Objects.equals(srlgStrictExcludeExpPathName, other.srlgStrictExcludeExpPathName)
            && Objects.equals(tiebreaking, other.tiebreaking)
            && Objects.equals(pathMetricType, other.pathMetricType) && Objects.equals(hopIndex, other.hopIndex)
            && Objects.equals(isHsbPathCalc, other.isHsbPathCalc)
            && Objects.equals(hsbExplicitPathName, other.hsbExplicitPathName)
            && Objects.equals(isHsbOverlap, other.isHsbOverlap) && Objects.equals(includeAny, other.includeAny)
            && Objects.equals(hsbHopLimit, other.hsbHopLimit)
            && Objects.equals(hsbIncludeAny, other.hsbIncludeAny)
            && Objects.equals(hsbExcludeAny, other.hsbExcludeAny)
            && Objects.equals(hsbSrlgPathCalcMode, other.hsbSrlgPathCalcMode);
    }
    
    @Override
    public String toString()
    {
        // Replaces the superclass listing entirely, and BaseCspfPreCal's toString is not called. A
        // value that should appear here has to be appended explicitly. For example, with hopIndex
        // 3 and the other hop fields unset, the output ends with ", hopAddrType=null, hopIndex=3,
        // hopIpAddress=null, hopType=null]".
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(super.getDevID());
        builder.append(", vrID=");
        builder.append(super.getVrID());
        builder.append(", hopAddrType=");
        builder.append(this.hopAddrType);
        builder.append(", hopIndex=");
        builder.append(this.hopIndex);
        builder.append(", hopIpAddress=");
        builder.append(this.hopIpAddress);
        builder.append(", hopType=");
        builder.append(this.hopType);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Getter method for hopAddrType
     */
    public Integer getHopAddrType()
    {
        // hopAddrType and hopType are boxed codes with no values defined in this class; they
        // return null until set.
        return this.hopAddrType;
    }
    
    /**
     * Getter method for hopIndex
     */
    public Long getHopIndex()
    {
        return this.hopIndex;
    }
    
    /**
     * Getter method for hopIpAddress
     */
    public String getHopIpAddress()
    {
        return this.hopIpAddress;
    }
    
    /**
     * Getter method for hopType
     */
    public Integer getHopType()
    {
        return this.hopType;
    }
    
    /**
     * Setter method for hopAddrType
     */
    public void setHopAddrType(Integer hopAddrType)
    {
        this.hopAddrType = hopAddrType;
    }
    
    /**
     * Setter method for hopIndex
     */
    public void setHopIndex(Long hopIndex)
    {
        // Changing hopIndex changes the results of equals and hashCode, so an object already used
        // as a hash-based set member or map key is found under its old hash only.
        this.hopIndex = hopIndex;
    }
    
    /**
     * Setter method for hopIpAddress
     */
    public void setHopIpAddress(String hopIpAddress)
    {
        this.hopIpAddress = hopIpAddress;
    }
    
    /**
     * Setter method for hopType
     */
    public void setHopType(Integer hopType)
    {
        this.hopType = hopType;
    }

}
