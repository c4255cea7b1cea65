/*
 * Holds one LMSP protection group as a mutable bean: inherited common data from LmspComInfo, a
 * collection of LmspPort members, and a set of Integer settings, each paired with a nested holder
 * class of named Integer codes. Ports reach the group in two ways: setLmspPort replaces the whole
 * collection, and addLmspPort appends to it, creating the list on first non-empty use. Equality
 * and hashing extend the superclass versions with groupID only, so the settings and the port
 * collection never affect whether two groups match.
 */
package com.huawei.vmf.adapter.fservice.ptnlmsp.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * LmspGroup
 * 
 */
public class LmspGroup extends com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspComInfo
{
	
	/**
	 * Each string constant here spells a field name of this class; for example, PROTECT_TYPE is
	 * "protectType" and LMSP_PORT is "lmspPort". Renaming a field without its constant leaves the
	 * constant naming a field that no longer exists.
	 */
	public final static String PROTECT_TYPE = "protectType";
	
	public final static String SWITCH_MODE = "switchMode";
	
	public final static String WTR_MODE = "wtrMode";
	
	public final static String WTR_TIME = "wtrTime";
	
    public final static String SD_ENABLE_FLAG = "sdEnableFlag";
	
	public final static String PROTOCOL_TYPE = "protocolType";
	
	public final static String PROTOCOL_STATE = "protocolState";
    
	public final static String SFSD_PRI_FLAG = "sfsdPriFlag";
	
	public final static String SWITCH_MODE_FLAG = "switchModeFlag";
	
	public final static String ACTIVE_FLAG = "activeFlag";
	
	public final static String START_FLAG = "startFlag";
	
	public final static String LMSP_PORT = "lmspPort";
	
    /**
     * Serial
     */
	private static final long serialVersionUID = 3923107578490983253L;
	
	/**
     * Serial
     */
    protected Integer serialNo;
    
    /**
     * 物理端口
     */
    private Collection<LmspPort> lmspPort;
    
    /**
     * 保护类型
     */
    protected Integer protectType;
    
    /**
     * 单双端切换模式
     */
    protected Integer switchMode;
    
    /**
     * 自恢复模式
     */
    protected Integer wtrMode;
    
    /**
     * WTR时间
     */
    protected Integer wtrTime;
    
    /**
     * SD开关
     */
    protected Integer sdEnableFlag;
    
    /**
     * 协议类型
     */
    protected Integer protocolType;
    
    /**
     * 协议状态
     */
    protected Integer protocolState;
    
    /**
     * SF/SD优先级
     */
    protected Integer sfsdPriFlag;
    
    /**
     * 切换模式
     */
    protected Integer switchModeFlag;
    
    /**
     * ACTIVE
     */
    protected Integer activeFlag;
    
    /**
     * START
     */
    protected Integer startFlag;
    
    /**
     * Appends ports to this group rather than replacing them. Duplicates are kept, since the
     * target is either a new ArrayList or whatever collection setLmspPort stored.
     */
    public void addLmspPort(Collection<LmspPort> lmspPort)
    {
    	// Spring's isEmpty is true for null as well as for an empty collection, so both cases
    	// return early and leave the field untouched, possibly still null.
    	if(CollectionUtils.isEmpty(lmspPort))
    	{
    		return;
    	}
    	// The list is created lazily, only when there is something to add, so a group that never
    	// received ports keeps a null collection, not an empty one.
    	if(null == this.lmspPort)
    	{
    		this.lmspPort = new ArrayList<LmspPort>();
    	}
    	// Adds into the same collection object that getLmspPort hands out, so callers already
    	// holding it see the new ports.
    	this.lmspPort.addAll(lmspPort);
    }
    
    /* (non-Javadoc)
	 * @see com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspComInfo#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// The class must match exactly, so a subclass instance never equals a plain LmspGroup,
		// even with the same groupID.
		if (getClass() != obj.getClass())
			return false;
		LmspGroup other = (LmspGroup) obj;
		// groupID is inherited rather than declared here, and it is the only thing compared on top
		// of the superclass check. Objects.equals treats two null IDs as equal, and the protection
		// settings and ports are ignored.
		return Objects.equals(groupID, other.groupID);
	}

	/* (non-Javadoc)
	 * @see com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspComInfo#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// A null groupID contributes 0. For example, a superclass hash of 7 and groupID 5 give 31
		// * 7 + 5 = 222, which stays consistent with equals because both rely on groupID alone.
		result = prime * result + ((groupID == null) ? 0 : groupID.hashCode());
		return result;
	}

	public Integer getSerialNo() {
        return serialNo;
    }

    /**
     * Returns the stored collection itself, not a copy. It is null until setLmspPort or a
     * non-empty addLmspPort call supplies one.
     */
    public Collection<LmspPort> getLmspPort() {
        return lmspPort;
    }

    public Integer getProtectType() {
        return protectType;
    }
    
    public Integer getSwitchMode() {
        return switchMode;
    }

    public Integer getWtrMode() {
        return wtrMode;
    }
    
    public Integer getWtrTime() {
        return wtrTime;
    }
    
    public Integer getSdEnableFlag() {
        return sdEnableFlag;
    }
    
    public Integer getProtocolType() {
        return protocolType;
    }

    public Integer getProtocolState() {
        return protocolState;
    }

    public Integer getSfsdPriFlag() {
        return sfsdPriFlag;
    }

    public Integer getSwitchModeFlag() {
        return switchModeFlag;
    }

    public Integer getActiveFlag() {
        return activeFlag;
    }
    
    public Integer getStartFlag() {
        return startFlag;
    }
    
    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Stores the caller's collection by reference and discards any ports added before. Later
     * addLmspPort calls write into this collection, so it must accept additions.
     */
    public void setLmspPort(Collection<LmspPort> lmspPort) {
        this.lmspPort = lmspPort;
    }

    /**
     * Like every setter here, it stores the value as given, with no check against the codes in
     * PROTECT_TYPE_ENUM or any other holder class; null and unlisted codes are accepted.
     */
    public void setProtectType(Integer protectType) {
        this.protectType = protectType;
    }

    public void setSwitchMode(Integer switchMode) {
        this.switchMode = switchMode;
    }

    public void setWtrMode(Integer wtrMode) {
        this.wtrMode = wtrMode;
    }
    
    public void setWtrTime(Integer wtrTime) {
        this.wtrTime = wtrTime;
    }
    
    public void setSdEnableFlag(Integer sdEnableFlag) {
        this.sdEnableFlag = sdEnableFlag;
    }

    public void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    public void setProtocolState(Integer protocolState) {
        this.protocolState = protocolState;
    }

    public void setSfsdPriFlag(Integer sfsdPriFlag) {
        this.sfsdPriFlag = sfsdPriFlag;
    }

    public void setSwitchModeFlag(Integer switchModeFlag) {
        this.switchModeFlag = switchModeFlag;
    }

    public void setActiveFlag(Integer activeFlag) {
        this.activeFlag = activeFlag;
    }
    
    public void setStartFlag(Integer startFlag) {
        this.startFlag = startFlag;
    }
	/**
     * PROTECT_TYPE_ENUM
     *
     */
    public static final class PROTECT_TYPE_ENUM
    {
    	/**
         * ONE_PLUS_ONE
         */
        public static final Integer ONE_PLUS_ONE = 2;
        
        /**
         * ONE2N
         */
        public static final Integer ONE2N = 3;
    }
    
    /**
     * SWITCH_MODE_ENUM
     *
     */
    public static final class SWITCH_MODE_ENUM
    {
        /**
         * SINGLE_ENDED
         */
        public static final Integer SINGLE_ENDED = 0;
        
        /**
         * DUAL_ENDED
         */
        public static final Integer DUAL_ENDED = 1;
    }
    
    /**
     * WTR_MODE_ENUM
     *
     */
    public static final class WTR_MODE_ENUM
    {
        /**
    	 * REVERTIVE
    	 */
    	public static final Integer REVERTIVE = 1;
    	
    	/**
    	 * NON_REVERTIVE
    	 */
    	public static final Integer NON_REVERTIVE = 0;
    }
    
    /**
     * SD_ENABLE_FLAG_ENUM
     *
     */
    public static final class SD_ENABLE_FLAG_ENUM
    {
        /**
         * ENABLED
         */
        public static final Integer ENABLED = 1;
        
        /**
         * DISABLED
         */
        public static final Integer DISABLED = 0;
    }
    
    /**
     * PROTOCOL_TYPE_ENUM
     *
     */
    public static final class PROTOCOL_TYPE_ENUM
    {
        /**
         * NEW_PROTOCOL
         */
        public static final Integer NEW_PROTOCOL = 1;
        
        /**
         * RESTRUCTURE_PROTOCOL
         */
        public static final Integer RESTRUCTURE_PROTOCOL = 2;
        
        /**
         * OPTIMIZED_SWITCHING_PROTOCOL
         */
        public static final Integer OPTIMIZED_SWITCHING_PROTOCOL = 3;
    }
    
    /**
     * PROTOCOL_STATE_ENUM
     *
     */
    public static final class PROTOCOL_STATE_ENUM
    {
        /**
         * STOP
         */
        public static final Integer STOP = 0;
        
        /**
         * IDLE
         */
        public static final Integer IDLE = 1;
        
        /**
         * S
         */
        public static final Integer S = 4;
        
        /**
         * STARTING
         */
        public static final Integer STARTING = 255;
    }
    
    /**
     * SFSD_PRI_FLAG_ENUM
     *
     */
    public static final class SFSD_PRI_FLAG_ENUM
    {
        /**
         * HIGH
         */
        public static final Integer HIGH = 0;
        
        /**
         * LOW
         */
        public static final Integer LOW = 1;
    }
    
    /**
     * SWITCH_MODE_FLAG_ENUM
     *
     */
    public static final class SWITCH_MODE_FLAG_ENUM
    {
        /**
         * INDICATED
         */
        public static final Integer INDICATED = 1;
        
        /**
         * NOT_INDICATED
         */
        public static final Integer NOT_INDICATED = 0;
    }
    
    /**
     * ACTIVE_FLAG_ENUM
     *
     */
    public static final class ACTIVE_FLAG_ENUM
    {
        /**
         * ACTIVE
         */
        public static final Integer ACTIVE = 1;
        
        /**
         * INACTIVE
         */
        public static final Integer INACTIVE = 0;
    }
    
    /**
     * START_FLAG_ENUM
     *
     */
    public static final class START_FLAG_ENUM
    {
        /**
         * START
         */
        public static final Integer START = 1;
        
        /**
         * STOP
         */
        public static final Integer STOP = 0;
    }
}
