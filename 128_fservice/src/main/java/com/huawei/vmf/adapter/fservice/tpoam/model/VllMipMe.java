/*
 * Describes one MIP maintenance entity of a VLL instance and adds VLL-specific fields to the state
 * inherited from Me. The fields hold the instance name, index, direction, status board text, state
 * and MIP id. Direction and state are numeric codes defined by the nested constant classes. The
 * MEG name and device id used for identity come from inherited getters, not from fields declared
 * here. Equality needs super.equals to agree and then compares getMegName, while the hash also
 * mixes in getDevID.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * MplsTpOamVllMipMeEntry信息mo
 * 
 */
public class VllMipMe extends Me
{
    private static final long serialVersionUID = 9219108676622806945L;
    
    /** VLL实例的名字 **/
    public static final String VLL_MIP_INSTANCE_NAME = "vllMipInstanceName";
    
    /** Mip索引 **/
    public static final String VLL_MIP_ME_INDEX = "vllMipMeIndex";
    
    /** MIP MEG方向 **/
    public static final String VLL_MIP_ME_DIRECTION = "vllMipMeDirection";
    
    /** Mip对应的伪线UpMe状态表盘当前状态 **/
    public static final String VLL_MIP_STATUS_BOARD = "vllMipStatusBoard";
    
    /** Mip对应的伪线UpMe当前状态 **/
    public static final String VLL_MIP_ME_STATE = "vllMipMeState";
    
    /** MEP对应MIP编号 **/
    public static final String VLL_MIP_MIP_ID = "vllMipMipId";
    
    /** VLL实例的名字 **/
    private String vllMipInstanceName;
    
    /** Mip索引 **/
    private Long vllMipMeIndex;
    
    /** MIP MEG方向 **/
    private Integer vllMipMeDirection;
    
    /** Mip对应的伪线UpMe状态表盘当前状态 **/
    private String vllMipStatusBoard;
    
    /** Mip对应的伪线UpMe当前状态 **/
    private Integer vllMipMeState;
    
    /** MEP对应MIP编号 **/
    private Long vllMipMipId;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Folds in the device id and then the MEG name, with each null adding 0. For example, an
        // inherited hash of 1, a device id hash of 2 and a name hash of 3 give (31*1+2)*31+3 =
        // 1026.
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((getMegName() == null) ? 0 : getMegName().hashCode());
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
        // Exact class comparison keeps subclass instances from ever matching a VllMipMe.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VllMipMe other = (VllMipMe)obj;
        // Only the MEG name is compared at this step; vllMipMeIndex, vllMipMipId and the other VLL
        // fields never affect the result.
        return Objects.equals(this.getMegName(), other.getMegName());
    }
    
    public String getVllMipInstanceName()
    {
        return vllMipInstanceName;
    }
    
    public Long getVllMipMeIndex()
    {
        // Boxed Long that stays null until set; unboxing null throws NullPointerException.
        return vllMipMeIndex;
    }
    
    public Integer getVllMipMeDirection()
    {
        // Holds a VLL_MIP_ME_DIRECTION_ENUM code from 0 to 3.
        return vllMipMeDirection;
    }
    
    public String getVllMipStatusBoard()
    {
        return vllMipStatusBoard;
    }
    
    public Integer getVllMipMeState()
    {
        // Holds a VLL_MIP_ME_STATE_ENUM code from 0 to 2.
        return vllMipMeState;
    }
    
    public Long getVllMipMipId()
    {
        return vllMipMipId;
    }
    
    public void setVllMipInstanceName(String vllMipInstanceName)
    {
        this.vllMipInstanceName = vllMipInstanceName;
    }
    
    public void setVllMipMeIndex(Long vllMipMeIndex)
    {
        this.vllMipMeIndex = vllMipMeIndex;
    }
    
    public void setVllMipMeDirection(Integer vllMipMeDirection)
    {
        this.vllMipMeDirection = vllMipMeDirection;
    }
    
    public void setVllMipStatusBoard(String vllMipStatusBoard)
    {
        this.vllMipStatusBoard = vllMipStatusBoard;
    }
    
    public void setVllMipMeState(Integer vllMipMeState)
    {
        this.vllMipMeState = vllMipMeState;
    }
    
    public void setVllMipMipId(Long vllMipMipId)
    {
        this.vllMipMipId = vllMipMipId;
    }
    
    /**
     * 枚举vllMipMeState
     * 
     */
    public static final class VLL_MIP_ME_STATE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /** 初始化状态 **/
        public static final Integer INIT = 0;
        
        /** MIP Me Down **/
        public static final Integer DOWN = 1;
        
        /** MIP Me Up **/
        public static final Integer UP = 2;
        
    }
    
    /**
     * 枚举vllMipMeDirection
     * 
     */
    public static final class VLL_MIP_ME_DIRECTION_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /** 入接口 **/
        public static final Integer INGRESS = 0;
        
        /** 出接口 **/
        public static final Integer EGRESS = 1;
        
        /** 双向 **/
        public static final Integer DUAL = 2;
        
        /** 单向 **/
        public static final Integer NONE = 3;
        
    }
    
    /**
     * 枚举vllMipVcType
     * 
     */
    public static final class VLL_MIP_VC_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /** ETHERNET **/
        public static final Integer ETHERNET = 5;
        
        /** VLAN **/
        public static final Integer VLAN = 4;
        
        /** CEP **/
        public static final Integer CEP = 16;
        
        /** SAToP E1 **/
        public static final Integer SATOP_E1 = 17;
        
        /** CESoPSN Basic **/
        public static final Integer CESOPSN_BASIC = 21;
        
    }
}
