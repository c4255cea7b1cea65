/*
 * Holds one FlexE port relation record as a VmfMO: a flat set of nullable fields, each except
 * nonDestructiveMode paired with a public String key constant, with getters and setters that store
 * values without checks. equals and hashCode use only superclass state plus position and
 * flexephyIfName. The TS, group, phynumber, link-state and client fields are payload that never
 * affects equality or hashing. The nested classes hold integer codes for link state, sub-TS
 * enabling and bandwidth adjust mode, and getFeatureName ties every instance to FeatureName.DEVM.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * FlexEPortRelation
 */
public class FlexEPortRelation extends VmfMO
{
    /**
     * Each key string below is spelled exactly like the field it names, so a field rename has to
     * be matched by its key to keep the two lined up.
     */
    public static final String POSITION = "position";
    
    public static final String FLEXE_PHY_IF_NAME = "flexephyIfName";
    
    public static final String SUB_TS_ENABLE = "subTsEnable";
    
    public static final String FREE_TS_INFO = "freeTSINFO";
    
    public static final String TS_INFO = "tsInfo";
    
    public static final String BIG_TS_INFO_LIST = "bigTSInfoList";
    
    public static final String BIG_TS_TO_SET = "bigTSToSet";
    
    public static final String SUB_TS_INFO_SCOPE = "subTSInfoScope";
    
    public static final String SUB_TS_TO_SET = "subTSToSet";
    
    public static final String LINK_STATE = "linkState";
    
    public static final String PHY_NUMBER_TO_SET = "phynumberToSet";
    
    public static final String PHY_NUMBER_TO_RECV = "phynumberToRecv";
    
    public static final String GROUP_ID_TO_SET = "groupIDToSet";
    
    public static final String GROUP_ID_TO_RECV = "groupIDToRecv";
    
    public static final String CLIENT_ID = "clientID";
    
    private static final long serialVersionUID = 3938742372382951146L;
    
    private String position;
    
    /**
     * Defaults to "--" rather than null, so two instances that never set it still compare equal on
     * this field and hash the same string; only an explicit setFlexephyIfName(null) reaches the
     * null branches in equals and hashCode.
     */
    private String flexephyIfName = "--";
    
    private Integer subTsEnable;
    
    private String freeTSINFO;
    
    private String tsInfo;
    
    private String bigTSInfoList;
    
    private Integer bigTSToSet;
    
    private String subTSInfoScope;
    
    private String subTSToSet;
    
    private Integer linkState;
    
    private String phynumberToSet;
    
    private String phynumberToRecv;
    
    private Integer groupIDToSet;
    
    private Integer groupIDToRecv;
    
    /**
     * Unlike every other field, this one has no key constant above.
     */
    private Integer nonDestructiveMode;
    
    private Integer clientID;
    
    /**
     * Returns the same feature for every instance, whatever the field values are.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.DEVM;
    }
    
    /**
     * equals
     * 
     * @param obj
     *            对象
     * @return 是否相同
     */
    @Override
    @SuppressWarnings("checkstyle:needbraces")
    public boolean equals(Object obj)
    {
        // super.equals must accept obj before obj.getClass() is reached, and the exact getClass
        // check then rejects subclasses, so a subclass instance never equals a plain
        // FlexEPortRelation even with identical fields.
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        FlexEPortRelation other = (FlexEPortRelation) obj;
        // Null-safe comparison, repeated for flexephyIfName below: two nulls count as equal, one
        // null against a value counts as different.
        if (this.position == null)
        {
            if (other.position != null)
                return false;
        }
        else if (!this.position.equals(other.position))
            return false;
        if (this.flexephyIfName == null)
        {
            if (other.flexephyIfName != null)
                return false;
        }
        else if (!this.flexephyIfName.equals(other.flexephyIfName))
            return false;
        return true;
    }
    
    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Mixes in exactly the two fields that equals compares, so equal objects hash alike; e.g.
        // super.hashCode() 1, position null and flexephyIfName "--" ("--".hashCode() is 45*31+45 =
        // 1440) give 31*(31*1+0)+1440 = 2401.
        int result = super.hashCode();
        result = prime * result + ((this.position == null) ? 0 : this.position.hashCode());
        result = prime * result + ((this.flexephyIfName == null) ? 0 : this.flexephyIfName.hashCode());
        
        return result;
    }
    
    /**
     * @return the position
     */
    public String getPosition()
    {
        return position;
    }
    
    /**
     * @return the flexephyIfName
     */
    public String getFlexephyIfName()
    {
        // Returns "--" until a setter replaces it, and null only after setFlexephyIfName(null).
        return flexephyIfName;
    }
    
    /**
     * @return the subTsEnable
     */
    public Integer getSubTsEnable()
    {
        return subTsEnable;
    }
    
    /**
     * @return the freeTSINFO
     */
    public String getFreeTSINFO()
    {
        return freeTSINFO;
    }
    
    /**
     * @return the tsInfo
     */
    public String getTsInfo()
    {
        return tsInfo;
    }
    
    /**
     * @return the bigTSInfoList
     */
    public String getBigTSInfoList()
    {
        return bigTSInfoList;
    }
    
    /**
     * @return the bigTSToSet
     */
    public Integer getBigTSToSet()
    {
        return bigTSToSet;
    }
    
    /**
     * @return the subTSInfoScope
     */
    public String getSubTSInfoScope()
    {
        return subTSInfoScope;
    }
    
    /**
     * @return the subTSToSet
     */
    public String getSubTSToSet()
    {
        return subTSToSet;
    }
    
    /**
     * @return the linkState
     */
    public Integer getLinkState()
    {
        return linkState;
    }
    
    /**
     * @return the phynumberToSet
     */
    public String getPhynumberToSet()
    {
        return phynumberToSet;
    }
    
    /**
     * @return the phynumberToRecv
     */
    public String getPhynumberToRecv()
    {
        return phynumberToRecv;
    }
    
    /**
     * @return the groupIDToSet
     */
    public Integer getGroupIDToSet()
    {
        return groupIDToSet;
    }
    
    /**
     * @return the groupIDToRecv
     */
    public Integer getGroupIDToRecv()
    {
        return groupIDToRecv;
    }
    
    /**
     * @return the nonDestructiveMode
     */
    public Integer getNonDestructiveMode()
    {
        return nonDestructiveMode;
    }
    
    /**
     * @return the clientID
     */
    public Integer getClientID()
    {
        return clientID;
    }
    
    /**
     * @param position
     *            the position to set
     */
    public void setPosition(String position)
    {
        // position and flexephyIfName feed equals and hashCode, so do not change either while the
        // instance is a key in a HashMap or sits in a HashSet.
        this.position = position;
    }
    
    /**
     * @param flexephyIfName
     *            the flexephyIfName to set
     */
    public void setFlexephyIfName(String flexephyIfName)
    {
        this.flexephyIfName = flexephyIfName;
    }
    
    /**
     * @param subTsEnable
     *            the subTsEnable to set
     */
    public void setSubTsEnable(Integer subTsEnable)
    {
        this.subTsEnable = subTsEnable;
    }
    
    /**
     * @param freeTSINFO
     *            the freeTSINFO to set
     */
    public void setFreeTSINFO(String freeTSINFO)
    {
        this.freeTSINFO = freeTSINFO;
    }
    
    /**
     * @param tsInfo
     *            the tsInfo to set
     */
    public void setTsInfo(String tsInfo)
    {
        this.tsInfo = tsInfo;
    }
    
    /**
     * @param bigTSInfoList
     *            the bigTSInfoList to set
     */
    public void setBigTSInfoList(String bigTSInfoList)
    {
        this.bigTSInfoList = bigTSInfoList;
    }
    
    /**
     * @param bigTSToSet
     *            the bigTSToSet to set
     */
    public void setBigTSToSet(Integer bigTSToSet)
    {
        this.bigTSToSet = bigTSToSet;
    }
    
    /**
     * @param subTSInfoScope
     *            the subTSInfoScope to set
     */
    public void setSubTSInfoScope(String subTSInfoScope)
    {
        this.subTSInfoScope = subTSInfoScope;
    }
    
    /**
     * @param subTSToSet
     *            the subTSToSet to set
     */
    public void setSubTSToSet(String subTSToSet)
    {
        this.subTSToSet = subTSToSet;
    }
    
    /**
     * @param linkState
     *            the linkState to set
     */
    public void setLinkState(Integer linkState)
    {
        this.linkState = linkState;
    }
    
    /**
     * @param phynumberToSet
     *            the phynumberToSet to set
     */
    public void setPhynumberToSet(String phynumberToSet)
    {
        this.phynumberToSet = phynumberToSet;
    }
    
    /**
     * @param phynumberToRecv
     *            the phynumberToRecv to set
     */
    public void setPhynumberToRecv(String phynumberToRecv)
    {
        this.phynumberToRecv = phynumberToRecv;
    }
    
    /**
     * @param groupIDToSet
     *            the groupIDToSet to set
     */
    public void setGroupIDToSet(Integer groupIDToSet)
    {
        this.groupIDToSet = groupIDToSet;
    }
    
    /**
     * @param groupIDToRecv
     *            the groupIDToRecv to set
     */
    public void setGroupIDToRecv(Integer groupIDToRecv)
    {
        this.groupIDToRecv = groupIDToRecv;
    }
    
    /**
     * @param nonDestructiveMode
     *            the nonDestructiveMode to set
     */
    public void setNonDestructiveMode(Integer nonDestructiveMode)
    {
        this.nonDestructiveMode = nonDestructiveMode;
    }
    
    /**
     * @param clientID
     *            the clientID to set
     */
    public void setClientID(Integer clientID)
    {
        this.clientID = clientID;
    }
    
    /**
     * Integer codes where Up is 0 and Down is 1; compare them with equals, not ==, against other
     * Integer values.
     */
    public static final class LINK_STATE_ENUM
    {
        /**
         * Up
         */
        public static final Integer Up = 0;
        
        /**
         * Down
         */
        public static final Integer Down = 1;
        
    }
    
    /**
     * 0 means ENABLED and 1 means DISABLED, the opposite of reading the number as a true/false
     * flag.
     */
    public static final class SUB_TS_ENABLE_ENUM
    {
        /**
         * ENABLED
         */
        public static final Integer ENABLED = 0;
        
        /**
         * DISABLED
         */
        public static final Integer DISABLED = 1;
    }
    
    /**
     * BandwidthAdjustMode
     */
    public static final class BandwidthAdjustMode
    {
        /**
         * EFFICIENT
         */
        public static final int EFFICIENT = 0;
        
        /**
         * NON_DESTRUCTIVE
         */
        public static final int NON_DESTRUCTIVE = 1;
    }
}
