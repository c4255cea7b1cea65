/*
 * Describes one port taking part in an LMSP protection group, keyed by its group ID and interface
 * name. It carries Integer codes for its role, switch state and near/far indication, plus the name
 * of the path it protects. The nested holder classes list the named codes for protectType,
 * switchState and lrIndi, and the string constants spell the matching field names. Identity for
 * equals and hashCode is the superclass state plus groupID and ifName; the other fields are
 * descriptive only.
 */
package com.huawei.vmf.adapter.fservice.ptnlmsp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * LmspPort
 * 
 */
public class LmspPort extends VmfMO
{
    /**
     * GROUP_ID
     */
    public static final String GROUP_ID = "groupID";
    
    /**
     * IF_NAME
     */
    public static final String IF_NAME = "ifName";
    
    /**
     * PROTECT_TYPE
     */
    public static final String PROTECT_TYPE = "protectType";
    
    /**
     * SWITCH_STATE
     */
    public static final String SWITCH_STATE = "switchState";
    
    /**
     * PROTECTED_PATH
     */
    public static final String PROTECTED_PATH = "protectedPath";
    
    /**
     * LR_INDI
     */
    public static final String LR_INDI = "lrIndi";
    
    /**
     * Serial
     */
	private static final long serialVersionUID = -6971242365491583331L;
	
	/**
     * 保护组ID
     */
    protected Integer groupID;

	/**
	 * 端口名称
	 */
	protected String ifName;
	
	/**
	 * 保护类型
	 */
	protected Integer protectType;
	
	/**
    * 切换状态
    */
    protected Integer switchState;
    
    /**
    * 是否本端的保护状态
    */
    protected Integer lrIndi;
    
    /**
     * 端口保护的工作路径名称
     */
    protected String protectedPath;
	
	/**
	 * The feature tag is fixed for the class and does not depend on any field of the port.
	 */
	public FeatureName getFeatureName()
	{
		return FeatureName.LMSP;
	}
	
	/* (non-Javadoc)
	 * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Fields mix in this order, with null adding 0. For example, a superclass hash of 1,
		// groupID 2 and a null ifName give (31 * 1 + 2) * 31 + 0 = 1023.
		result = prime * result + ((groupID == null) ? 0 : groupID.hashCode());
		result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
		return result;
	}
	
	/* (non-Javadoc)
	 * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// The class must match exactly, so subclasses never compare equal to a plain LmspPort.
		if (getClass() != obj.getClass())
			return false;
		LmspPort other = (LmspPort) obj;
		// Two ports are equal only when both group ID and interface name match, with null matching
		// only null. protectType, switchState, lrIndi and protectedPath are ignored, so a port
		// whose switch state changed still equals its earlier copy.
		if (groupID == null) {
			if (other.groupID != null)
				return false;
		} else if (!groupID.equals(other.groupID))
			return false;
		if (ifName == null) {
			if (other.ifName != null)
				return false;
		} else if (!ifName.equals(other.ifName))
			return false;
		// LmspGroup.addLmspPort appends to a list without checking this method, so ports that are
		// equal here can appear twice in a group's list.
		return true;
	}

	public Integer getGroupID() {
        return groupID;
    }

    public String getIfName() {
        return ifName;
    }
    
    public Integer getProtectType() {
        return protectType;
    }

    public Integer getSwitchState() {
        return switchState;
    }
   
    public Integer getLrIndi() {
        return lrIndi;
    }
    
    public String getProtectedPath() {
        return protectedPath;
    }

    /**
     * Setters store values unchanged, with no check against the nested holder codes. Changing
     * groupID or ifName changes the hash, so set them before the port is placed in a hash-based
     * collection.
     */
    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }
    
    public void setProtectType(Integer protectType) {
        this.protectType = protectType;
    }

    public void setSwitchState(Integer switchState) {
        this.switchState = switchState;
    }
    
    public void setLrIndi(Integer lrIndi) {
        this.lrIndi = lrIndi;
    }
    
    public void setProtectedPath(String protectedPath) {
        this.protectedPath = protectedPath;
    }

	/**
     * PROTECT_TYPE_ENUM
     *
     */
    public static final class PROTECT_TYPE_ENUM
    {
        /**
         * 工作路径
         */
        public static final Integer WORK = 0;
        
        /**
         * 保护路径
         */
        public static final Integer PROTECT = 1;
    }
    
    /**
     * SWITCH_STATE_ENUM
     *
     */
    public static final class SWITCH_STATE_ENUM
    {
        /**
         * 无请求
         */
        public static final Integer LPS_NR = 0;
        
        /**
         * 空闲状态
         */
        public static final Integer LPS_DNR = 16;
        
        /**
         * 等待状态
         */
        public static final Integer LPS_WTR = 96;
        
        /**
         * exercise请求
         */
        public static final Integer LPS_EXER = 64;
        
        /**
         * 人工切换
         */
        public static final Integer LPS_MS = 128;
        
        /**
         * 信号劣化
         */
        public static final Integer LPS_SD = 176;
        
        /**
         * 信号失败
         */
        public static final Integer LPS_SF = 208;
        
        /**
         * 人工强制切换
         */
        public static final Integer LPS_FS = 224;
        
        /**
         * 锁定部分保护路径
         */
        public static final Integer LPS_LP = 240;
    }
    
    /**
     * LR_INDI_ENUM
     *
     */
    public static final class LR_INDI_ENUM
    {
        /**
         * 无效
         */
        public static final Integer NONE = 0;
        
        /**
         * 近端
         */
        public static final Integer NEAR = 1;
        
        /**
         * 远端
         */
        public static final Integer FAR = 2;
    }
    
}
