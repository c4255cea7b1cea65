/*
 * Models one LLDP neighbor: chassis ID and subtype, discovery and expiry times, system name,
 * description and capability strings, an index, a device ID and management addresses, with string
 * constants as attribute keys. setChassisId passes a hyphenated twelve-hex-digit chassis ID
 * through convertChassisId to get colon-separated byte pairs, and stores any other value as given.
 * The discovery time is cloned on the way in and out, so callers never share the stored Date.
 * Equality adds only nbIndex to the inherited comparison, and hashCode mixes in the same field.
 */
package com.huawei.vmf.adapter.fservice.lldp.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Pattern;

import org.springframework.util.CollectionUtils;

/**
 * lldp邻居模型
 */
public class LldpNeighbor extends AbstractLldpMo
{
    /**
     * ChassisIdSubtype枚举
     */
    public static final class CHASSIS_ID_SUBTYPE_ENUM
    {
        /**
         * Integer codes 0 to 7 for chassisIdSubtype; the setter does not check that a stored value
         * is one of them.
         */
        public static final Integer OTHER = Integer.valueOf(0);
        
        public static final Integer CHASSIS_COMPONENT = Integer.valueOf(1);
        
        public static final Integer INTERFACE_ALIAS = Integer.valueOf(2);
        
        public static final Integer PORT_COMPONENT = Integer.valueOf(3);
        
        public static final Integer MAC_ADDRESS = Integer.valueOf(4);
        
        public static final Integer NETWORK_ADDRESS = Integer.valueOf(5);
        
        public static final Integer INTERFACE_NAME = Integer.valueOf(6);
        
        public static final Integer LOCAL = Integer.valueOf(7);
        
    }
    
    public static final String CHASSIS_ID = "chassisId";
    
    public static final String CHASSIS_ID_SUBTYPE = "chassisIdSubtype";
    
    public static final String DISCOVERED_TIME = "discoveredTime";
    
    public static final String EXPIRED_TIME = "expiredTime";
    
    public static final String IREM_DEV_ID = "iremDevID";
    
    /**
     * Spelled with three s to match the managementAddresss field and its accessors.
     */
    public static final String MANAGEMENT_ADDRESSS = "managementAddresss";
    
    public static final String NB_INDEX = "nbIndex";
    
    public static final String SYSTEM_CAPABILITIES_ENABLED = "systemCapabilitiesEnabled";
    
    public static final String SYSTEM_CAPABILITIES_SUPPORTED = "systemCapabilitiesSupported";
    
    public static final String SYSTEM_DESCRIPTION = "systemDescription";
    
    public static final String SYSTEM_NAME = "systemName";
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1411282618418400722L;
    
    /**
     * Characters per byte pair in convertChassisId; a colon follows each character at an odd
     * index.
     */
    private static final int SEG = 2;
    
    /**
     * Leaves every field null.
     */
    public LldpNeighbor()
    {
        
    }
    
    /**
     * Turns "xxxx-xxxx-xxxx" into colon-separated byte pairs "xx:xx:xx:xx:xx:xx".
     */
    private static String convertChassisId(String iChassisId)
    {
        // Hyphens are removed first, so a matched input such as 0a1b-2c3d-4e5f becomes the twelve
        // digits 0a1b2c3d4e5f.
        char[] iChassisIdArray = iChassisId.replaceAll("-", "").toCharArray();
        StringBuilder chassidIdStr = new StringBuilder();
        for (int i = 0; i < iChassisIdArray.length; i++)
        {
            chassidIdStr.append(iChassisIdArray[i]);
            // Index 0 gets no colon, index 1 does, and so on, which builds 0a:1b:2c:3d:4e:5f: from
            // twelve digits.
            if (i % SEG != 0)
            {
                chassidIdStr.append(':');
            }
        }
        // Drops the colon added after the final digit; the only caller passes the twelve-digit
        // form matched in setChassisId, which always ends in such a colon.
        return chassidIdStr.substring(0, chassidIdStr.length() - 1);
    }
    
    public void addManagementAddresss(Collection<ManagementAddress> managementAddresses)
    {
        // Null or empty input is ignored; otherwise the list is created on first use and the
        // addresses are appended, duplicates kept.
        if (CollectionUtils.isEmpty(managementAddresses))
        {
            return;
        }
        if (null == managementAddresss)
        {
            managementAddresss = new ArrayList<ManagementAddress>();
        }
        managementAddresss.addAll(managementAddresses);
    }
    
    /**
     * 重写对象的基本方法
     */
    @Override
    public boolean equals(Object obj)
    {
        // Only the neighbor index is compared here, and the inherited equals must return true
        // first.
        if (!super.equals(obj))
        {
            return false;
        }
        LldpNeighbor other = (LldpNeighbor) obj;
        return Objects.equals(nbIndex, other.nbIndex);
    }
    
    public Date getDiscoveredTime()
    {
        // Returns a clone, so changes to the returned Date do not alter this neighbor.
        if (this.discoveredTime != null)
        {
            return (Date) this.discoveredTime.clone();
        }
        return null;
    }
    
    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes nbIndex, the same field equals compares, on top of the inherited hash; with a
        // null index the result is 31 times the parent hash.
        result = prime * result + ((nbIndex == null) ? 0 : nbIndex.hashCode());
        return result;
    }
    
    /**
     * chassisId
     */
    private String chassisId;
    
    /**
     * chassisIdSubtype
     */
    private Integer chassisIdSubtype;
    
    /**
     * discoveredTime
     */
    private Date discoveredTime;
    
    /**
     * expiredTime
     */
    private Integer expiredTime;
    
    /**
     * iremDevID
     */
    private Integer iremDevID;
    
    /**
     * managementAddresss
     */
    private Collection<ManagementAddress> managementAddresss;
    
    /**
     * nbIndex
     */
    private Long nbIndex;
    
    /**
     * systemCapabilitiesEnabled
     */
    private String systemCapabilitiesEnabled;
    
    /**
     * systemCapabilitiesSupported
     */
    private String systemCapabilitiesSupported;
    
    /**
     * systemDescription
     */
    private String systemDescription;
    
    /**
     * systemName
     */
    private String systemName;
    
    /**
     * @return String
     */
    public String getChassisId()
    {
        return chassisId;
    }
    
    /**
     * @return Integer
     */
    public Integer getChassisIdSubtype()
    {
        return chassisIdSubtype;
    }
    
    /**
     * @return Integer
     */
    public Integer getExpiredTime()
    {
        return expiredTime;
    }
    
    /**
     * @return Integer
     */
    public Integer getIremDevID()
    {
        return iremDevID;
    }
    
    /**
     * @return Collection<ManagementAddress>
     */
    public Collection<ManagementAddress> getManagementAddresss()
    {
        return managementAddresss;
    }
    
    /**
     * @return Long
     */
    public Long getNbIndex()
    {
        return nbIndex;
    }
    
    /**
     * @return String
     */
    public String getSystemCapabilitiesEnabled()
    {
        return systemCapabilitiesEnabled;
    }
    
    /**
     * @return String
     */
    public String getSystemCapabilitiesSupported()
    {
        return systemCapabilitiesSupported;
    }
    
    /**
     * @return String
     */
    public String getSystemDescription()
    {
        return systemDescription;
    }
    
    /**
     * @return String
     */
    public String getSystemName()
    {
        return systemName;
    }
    
    /**
     * @param chassisId
     */
    public void setChassisId(String chassisId)
    {
        // The pattern is three groups of exactly four hex digits joined by single hyphens, and
        // matches() requires the whole string to fit, so other lengths or extra spaces skip
        // conversion.
        final String betweenSeg = "\\-";
        
        String temp = "(\\d|[a-fA-F]){4}";
        String betweenElemPatternStr =
            temp + betweenSeg + temp + betweenSeg + temp;
        Pattern pattern = Pattern.compile(betweenElemPatternStr);
        // Null is checked before matching and stored as null; 0a1b-2c3d-4e5f is stored as
        // 0a:1b:2c:3d:4e:5f, while a colon form or a plain name is stored unchanged.
        if (chassisId != null && pattern.matcher(chassisId).matches())
        {
            this.chassisId = convertChassisId(chassisId);
        }
        else
        {
            this.chassisId = chassisId;
        }
    }
    
    /**
     * @param chassisIdSubType
     *            Integer
     */
    public void setChassisIdSubtype(Integer chassisIdSubType)
    {
        this.chassisIdSubtype = chassisIdSubType;
    }
    
    /**
     * @param discoveredTime
     *            Date
     */
    public void setDiscoveredTime(Date discoveredTime)
    {
        // Stores a clone, so later changes to the caller's Date do not reach this neighbor; null
        // clears the field.
        if (discoveredTime != null)
        {
            this.discoveredTime = (Date) discoveredTime.clone();
        }
        else
        {
            this.discoveredTime = null;
        }
    }
    
    /**
     * @param expiredTime
     *            Integer
     */
    public void setExpiredTime(Integer expiredTime)
    {
        this.expiredTime = expiredTime;
    }
    
    /**
     * @param iremDevID
     *            Integer
     */
    public void setIremDevID(Integer iremDevID)
    {
        this.iremDevID = iremDevID;
    }
    
    /**
     * @param managementAddresss
     *            Collection<ManagementAddress>
     */
    public void setManagementAddresss(Collection<ManagementAddress> managementAddresss)
    {
        // Keeps the given collection itself, so addManagementAddresss later appends into it.
        this.managementAddresss = managementAddresss;
    }
    
    /**
     * @param nbIndex
     *            Long
     */
    public void setNbIndex(Long nbIndex)
    {
        this.nbIndex = nbIndex;
    }
    
    /**
     * @param systemCapabilitiesEnabled
     *            String
     */
    public void setSystemCapabilitiesEnabled(String systemCapabilitiesEnabled)
    {
        this.systemCapabilitiesEnabled = systemCapabilitiesEnabled;
    }
    
    /**
     * @param systemCapabilitiesSupported
     *            String
     */
    public void setSystemCapabilitiesSupported(String systemCapabilitiesSupported)
    {
        this.systemCapabilitiesSupported = systemCapabilitiesSupported;
    }
    
    /**
     * @param systemDescription
     *            String
     */
    public void setSystemDescription(String systemDescription)
    {
        this.systemDescription = systemDescription;
    }
    
    /**
     * @param systemName
     *            String
     */
    public void setSystemName(String systemName)
    {
        this.systemName = systemName;
    }
    
}
