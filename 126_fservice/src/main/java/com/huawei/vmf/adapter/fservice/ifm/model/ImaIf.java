/*
 * Models an IMA interface as a VmfMO: ifName plus minActive, frameLen, imaDiffDelay and
 * imaClockMode, and a collection of ImaMember rows. Members arrive either wholesale through
 * setImaMembers or incrementally through addImaMembers, which creates a list on first use. equals
 * and hashCode rest on superclass state and ifName alone, so the settings and members never affect
 * them. FRAME_LEN_ENUM and IMA_CLOCK_MODE_ENUM hold integer codes, and getFeatureName returns
 * IFMIMA, the same feature ImaMember reports.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class ImaIf extends VmfMO
{
    public static final String IF_NAME = "ifName";
    
    public static final String MIN_ACTIVE = "minActive";
    
    public static final String FRAME_LEN = "frameLen";
    
    public static final String IMA_DIFF_DELAY = "imaDiffDelay";
    
    public static final String IMA_CLOCK_MODE = "imaClockMode";
    
    public static final String IMA_MEMBERS = "imaMembers";
    
    private static final long serialVersionUID = -6787492756768504403L;
    
    /**
     * 接口对象名称
     */
    private String ifName;
    
    /**
     * 最小激活链路数
     */
    private Integer minActive;
    
    /**
     * 帧长度
     */
    private Integer frameLen;
    
    /**
     * IMA差分时延
     */
    private Integer imaDiffDelay;
    
    /**
     * IMA时钟模式
     */
    private Integer imaClockMode;
    
    /**
     * imaMember 表
     */
    private Collection<ImaMember> imaMembers;
    
    /**
     * Null or empty input returns at once, so the field stays null if nothing was ever added. When
     * the field is null a new ArrayList is made first, keeping order and duplicates. When it came
     * from setImaMembers, the new elements go into that caller's collection, and that collection's
     * own rules apply: a Set drops duplicates and an unmodifiable collection throws.
     */
    public void addImaMembers(Collection<ImaMember> imaMembers)
    {
        if (CollectionUtils.isEmpty(imaMembers))
        {
            return;
        }
        if (null == this.imaMembers)
        {
            this.imaMembers = new ArrayList<ImaMember>();
        }
        this.imaMembers.addAll(imaMembers);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.IFMIMA;
    }
    
    /**
     * @return the ifName
     */
    public String getIfName()
    {
        return ifName;
    }
    
    /**
     * @return the minActive
     */
    public Integer getMinActive()
    {
        return minActive;
    }
    
    /**
     * @return the frameLen
     */
    public Integer getFrameLen()
    {
        return frameLen;
    }
    
    /**
     * @return the imaDiffDelay
     */
    public Integer getImaDiffDelay()
    {
        return imaDiffDelay;
    }
    
    /**
     * @return the imaClockMode
     */
    public Integer getImaClockMode()
    {
        return imaClockMode;
    }
    
    /**
     * @return the imaMembers
     */
    public Collection<ImaMember> getImaMembers()
    {
        // Returns the held collection itself, not a copy, or null when neither setImaMembers nor
        // addImaMembers has supplied members.
        return imaMembers;
    }
    
    /**
     * @param ifName
     *            the ifName to set
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    /**
     * @param minActive
     *            the minActive to set
     */
    public void setMinActive(Integer minActive)
    {
        this.minActive = minActive;
    }
    
    /**
     * @param frameLen
     *            the frameLen to set
     */
    public void setFrameLen(Integer frameLen)
    {
        this.frameLen = frameLen;
    }
    
    /**
     * @param imaDiffDelay
     *            the imaDiffDelay to set
     */
    public void setImaDiffDelay(Integer imaDiffDelay)
    {
        this.imaDiffDelay = imaDiffDelay;
    }
    
    /**
     * @param imaClockMode
     *            the imaClockMode to set
     */
    public void setImaClockMode(Integer imaClockMode)
    {
        this.imaClockMode = imaClockMode;
    }
    
    /**
     * @param imaMembers
     *            the imaMembers to set
     */
    public void setImaMembers(Collection<ImaMember> imaMembers)
    {
        // Stores the reference as given; later addImaMembers calls write into this same
        // collection, and the caller's changes show through getImaMembers.
        this.imaMembers = imaMembers;
    }
    
    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only ifName is mixed in, matching equals; imaMembers stays out, so adding members never
        // changes the hash of an instance held in a hash table.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }
    
    @SuppressWarnings("checkstyle:needbraces")
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ImaIf other = (ImaIf) obj;
        
        // nullSafeEquals counts two null ifNames as equal; the ternary just passes its boolean
        // through.
        return ObjectUtils.nullSafeEquals(ifName, other.ifName) ? true : false;
    }
    
    /**
     * Codes 1 to 4 follow the numbers in the constant names (32, 64, 128, 256); no 0 code is
     * defined.
     */
    public static final class FRAME_LEN_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * FRAME_LENGTH32
         */
        public static final Integer FRAME_LENGTH32 = 1;
        
        /**
         * FRAME_LENGTH64
         */
        public static final Integer FRAME_LENGTH64 = 2;
        
        /**
         * FRAME_LENGTH128
         */
        public static final Integer FRAME_LENGTH128 = 3;
        
        /**
         * FRAME_LENGTH256
         */
        public static final Integer FRAME_LENGTH256 = 4;
    }
    
    /**
     * CTC is 0 and ITC is 1.
     */
    public static final class IMA_CLOCK_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * CTC
         */
        public static final Integer CTC = 0;
        
        /**
         * ITC
         */
        public static final Integer ITC = 1;
    }
}
