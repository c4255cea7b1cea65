package com.huawei.nglct.nemgr.otn.core.fservice.model;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.errorcode.Result;

/**
 * Otn保护组信息。
 */
public class TEOdukProtectionGroup extends BaseMO implements Cloneable, Comparable<TEOdukProtectionGroup> {

    private static final long serialVersionUID = -2515357887798033496L;

    /**
     * Carried alongside the group but left out of hashCode, equals, toString and compareTo, so two
     * groups that differ only in spec compare equal.
     */
    private TEAttrsSpec spec;
    
    /**
     * idx (UInt16) [32,1]
     * 保护组编号
     */
    @VisitAttribute(name = "indexPGID", getMethodName = "getIndexPGID", setMethodName = "setIndexPGID")
    Integer indexPGID;
    public static final String STR_INDEX_PGID = "indexPGID";
    
    /**
     * (UInt16) [,]
     * 保护组类型:0标识1+1保护组，2-21预留，22标识1:N保护组(需要调用1:N保护组配置接口进行配置，区别于预留给FT单板手动配置IMAP的类型)
     */
    @VisitAttribute(name = "pgType", getMethodName = "getPgType", setMethodName = "setPgType")
    Integer pgType;
    public static final String STR_PGTYPE = "pgType";
    
    /**
     * (UInt16) [32]
     * 本端工作单元的槽位号,对于1+1保护组为(0~32)，0xFD：background；0xFE：auto；0xFF：invalid(动态槽位)
     */
    @VisitAttribute(name = "workUnitSlotID", getMethodName = "getWorkUnitSlotID", setMethodName = "setWorkUnitSlotID")
    Integer workUnitSlotID;
    public static final String STR_WORK_SLOT = "workUnitSlotID";
    
    /**
     * (UInt16) [32]
     * 本端工作单元的子卡号(1~32)
     */
    @VisitAttribute(name = "workUnitSubCard", getMethodName = "getWorkUnitSubCard", setMethodName = "setWorkUnitSubCard")
    Integer workUnitSubCard;
    public static final String STR_WORK_SUB_CARD = "workUnitSubCard";
    
    /**
     * (UInt16) [32]
     * 本端保护组中工作单元的端口号，对于1＋1保护组，为（1~255)
     */
    @VisitAttribute(name = "workUnitPortID", getMethodName = "getWorkUnitPortID", setMethodName = "setWorkUnitPortID")
    Integer workUnitPortID;
    public static final String STR_WORK_PORT = "workUnitPortID";
    
    /**
     * (UInt16) [,1]
     * 本端保护组中工作单元的通道号，对于1+1保护组只能是1
     */
    @VisitAttribute(name = "workUnitPathID", getMethodName = "getWorkUnitPathID", setMethodName = "setWorkUnitPathID")
    Integer workUnitPathID;
    public static final String STR_WORK_PATH = "workUnitPathID";
    
    /**
     * (UInt16) [32]
     * 本端保护单元的槽位号,对于1+1保护组为(1~32），0xFD：background；0xFE：auto；0xFF：invalid(动态槽位)
     */
    @VisitAttribute(name = "pctUnitSlotID", getMethodName = "getPctUnitSlotID", setMethodName = "setPctUnitSlotID")
    Integer pctUnitSlotID;
    public static final String STR_PCT_SLOT = "pctUnitSlotID";

    /**
     * (UInt16) [32]
     * 本端保护单元的子卡号(1~32)
     */
    @VisitAttribute(name = "pctUnitSubCard", getMethodName = "getPctUnitSubCard", setMethodName = "setPctUnitSubCard")
    Integer pctUnitSubCard;
    public static final String STR_PCT_SUB_CARD = "pctUnitSubCard";
    
    /**
     * (UInt16) [32]
     * 本端保护组中保护单元的端口号，对于1＋1保护组，为（1~255)
     */
    @VisitAttribute(name = "pctUnitPortID", getMethodName = "getPctUnitPortID", setMethodName = "setPctUnitPortID")
    Integer pctUnitPortID;
    public static final String STR_PCT_PORT = "pctUnitPortID";
    
    /**
     * (UInt16) [,1]
     * 本端保护组中保护单元的通道号，对于1+1保护组只能是1
     */
    @VisitAttribute(name = "pctUnitPathID", getMethodName = "getPctUnitPathID", setMethodName = "setPctUnitPathID")
    Integer pctUnitPathID;
    public static final String STR_PCT_PATH = "pctUnitPathID";
    
    /**
     * (Int16) [,]
     * 保护组消息交互时的电交叉级别：1为L1类型，2为L2类型,LxR类在在消息交互时只用于binding匹配（也就是PIU单元内的GOUHeliosR类型），电路名段子串填写R不填写L2,L1GOU61等类型下以L1级别处理，LxS类在消息交互时只用于binding匹配（也就是PIU单元内的GOUHeliosS类型填写S）
     */
    @VisitAttribute(name = "xcLevel", getMethodName = "getXcLevel", setMethodName = "setXcLevel")
    Integer xcLevel;
    public static final String STR_XC_LEVEL = "xcLevel";
    
    /**
     * (UInt16) [,]
     * 业务的OTN级别
     */
    @VisitAttribute(name = "otnLevel", getMethodName = "getOtnLevel", setMethodName = "setOtnLevel")
    Integer otnLevel;
    public static final String STR_OTN_LEVEL = "otnLevel";
    
    /**
     * (UInt32) [,0]
     * 工作状态切到保护状态的延迟时间。不适用，设置为0
     */
    @VisitAttribute(name = "workUnitDelayTime", getMethodName = "getWorkUnitDelayTime", setMethodName = "setWorkUnitDelayTime")
    Integer workUnitDelayTime;
    public static final String STR_DELAYTIME_WORK = "workUnitDelayTime";
    
    /**
     * (UInt32) [,0]
     * 保护状态切到工作状态的延迟时间。不适用，设置为0
     */
    @VisitAttribute(name = "pctUnitDelayTime", getMethodName = "getPctUnitDelayTime", setMethodName = "setPctUnitDelayTime")
    Integer pctUnitDelayTime;
    public static final String STR_DELAYTIME_PCT = "pctUnitDelayTime";
    
    /**
     * (UInt16) [,0]
     * 1:N保护才用此字段，0测表示自动返回，即neverRevertive，1标识手动Manual【不支持】
     */
    @VisitAttribute(name = "restoreMode", getMethodName = "getRestoreMode", setMethodName = "setRestoreMode")
    Integer restoreMode;
    public static final String STR_RETMODE = "restoreMode";
    
    /**
     * (UInt32) [,0]
     * wait to restore time 
     */
    @VisitAttribute(name = "wtrTime", getMethodName = "getWtrTime", setMethodName = "setWtrTime")
    Integer wtrTime;
    public static final String STR_WTRTIME = "wtrTime";
    
    /**
     * (UInt16) [,0]
     * 暂时不处理，默认为0，预留，对于1+1、1:N保护广播时有效
     * 0标识无效，1标识有效
     */
    @VisitAttribute(name = "sdFlag", getMethodName = "getSdFlag", setMethodName = "setSdFlag")
    Integer sdFlag;
    public static final String STR_SDFLAG = "sdFlag";
    
    /**
     * (UInt32) [,0]
     * 确认时间
     */
    @VisitAttribute(name = "confirmTime", getMethodName = "getConfirmTime", setMethodName = "setConfirmTime")
    Integer confirmTime;
    public static final String STR_CONFIRM_TIME = "confirmTime";
    
    /**
     * (String) [12]
     * sf条件，采用告警event ID方格式方式保存告警ID，中间采用’-’分割，最多4个条数形式如下：event ID1-event ID2-event ID3-event ID4
     */
    @VisitAttribute(name = "sfCond", getMethodName = "getSfCond", setMethodName = "setSfCond")
    String sfCond;
    public static final String STR_SF_COND = "sfCond";
    
    /**
     * (String) [12]
     * sd条件，采用告警event ID方格式方式保存告警ID，中间采用’-’分割，最多4个条数形式如下：event ID1-event ID2-event ID3-event ID4
     */
    @VisitAttribute(name = "sdCond", getMethodName = "getSdCond", setMethodName = "setSdCond")
    String sdCond;
    public static final String STR_SD_COND = "sdCond";
    
    /**
     * Instantiates a new t E oduk protection group.
     */
    public TEOdukProtectionGroup() {

    }

	/**
	 * Instantiates a new t E oduk protection group.
	 *
	 * @param devID the dev ID
	 */
	public TEOdukProtectionGroup(int devID) {
		super.setDevID(devID);

		// -1 marks identifiers not yet read from or assigned by the device. The no-argument
		// constructor skips all of this and leaves every field null.
		this.indexPGID = -1;
		this.pgType = -1;
		this.xcLevel = -1;
		this.otnLevel = -1;
		this.workUnitSlotID = -1;
		this.workUnitSubCard = -1;
		this.workUnitPortID = -1;
		// Path IDs start at 1 rather than -1, because for a 1+1 group the path can only be 1; the
		// protection path below follows the same rule.
		this.workUnitPathID = 1;
		this.pctUnitSlotID = -1;
		this.pctUnitSubCard = -1;
		this.pctUnitPortID = -1;
		this.pctUnitPathID = 1;

		// Delay times are fixed at 0 as not applicable, matching the field notes; restore mode 0
		// and WTR 0 are the defaults for a new group.
		this.workUnitDelayTime = 0;
		this.pctUnitDelayTime = 0;
		this.restoreMode = 0;
		this.wtrTime = 0;

		this.sdFlag = 0;
		// SD/SF conditions start as empty strings rather than null, so the string fields hash and
		// compare as non-null values from the start.
		this.sdCond = "";
		this.sfCond = "";
		this.confirmTime = 0;
	}

	/**
	 * Gets the spec.
	 *
	 * @return the spec
	 */
	public TEAttrsSpec getSpec() {
		return spec;
	}

	/**
	 * Gets the index PGID.
	 *
	 * @return the index PGID
	 */
	public Integer getIndexPGID() {
		return indexPGID;
	}

	/**
	 * Gets the pg type.
	 *
	 * @return the pg type
	 */
	public Integer getPgType() {
		return pgType;
	}

    /**
     * Gets the work unit slot ID.
     *
     * @return the work unit slot ID
     */
    public Integer getWorkUnitSlotID() {
		return workUnitSlotID;
	}

	/**
	 * Gets the work unit sub card.
	 *
	 * @return the work unit sub card
	 */
	public Integer getWorkUnitSubCard() {
		return workUnitSubCard;
	}

	/**
	 * Gets the work unit port ID.
	 *
	 * @return the work unit port ID
	 */
	public Integer getWorkUnitPortID() {
		return workUnitPortID;
	}

	/**
	 * Gets the work unit path ID.
	 *
	 * @return the work unit path ID
	 */
	public Integer getWorkUnitPathID() {
		return workUnitPathID;
	}

	/**
	 * Gets the pct unit slot ID.
	 *
	 * @return the pct unit slot ID
	 */
	public Integer getPctUnitSlotID() {
		return pctUnitSlotID;
	}

	/**
	 * Gets the pct unit sub card.
	 *
	 * @return the pct unit sub card
	 */
	public Integer getPctUnitSubCard() {
		return pctUnitSubCard;
	}

	/**
	 * Gets the pct unit port ID.
	 *
	 * @return the pct unit port ID
	 */
	public Integer getPctUnitPortID() {
		return pctUnitPortID;
	}

	/**
	 * Gets the pct unit path ID.
	 *
	 * @return the pct unit path ID
	 */
	public Integer getPctUnitPathID() {
		return pctUnitPathID;
	}

	/**
	 * Gets the xc level.
	 *
	 * @return the xc level
	 */
	public Integer getXcLevel() {
		return xcLevel;
	}

	/**
     * Gets the OTN level.
     *
     * @return the OTN level
     */
    public Integer getOtnLevel() {
		return otnLevel;
	}

	/**
	 * Gets the work unit delay time.
	 *
	 * @return the work unit delay time
	 */
	public Integer getWorkUnitDelayTime() {
		return workUnitDelayTime;
	}

	/**
	 * Gets the pct unit delay time.
	 *
	 * @return the pct unit delay time
	 */
	public Integer getPctUnitDelayTime() {
		return pctUnitDelayTime;
	}

	/**
	 * Gets the restore mode.
	 *
	 * @return the restore mode
	 */
	public Integer getRestoreMode() {
		return restoreMode;
	}

	/**
	 * Gets the wtr time.
	 *
	 * @return the wtr time
	 */
	public Integer getWtrTime() {
		return wtrTime;
	}
	
	/**
	 * Gets the sd flag.
	 *
	 * @return the sd flag
	 */
	public Integer getSdFlag() {
		return sdFlag;
	}

	/**
	 * Gets the confirm time.
	 *
	 * @return the confirm time
	 */
	public Integer getConfirmTime() {
		return confirmTime;
	}

	/**
	 * Gets the sf cond.
	 *
	 * @return the sf cond
	 */
	public String getSfCond() {
		return sfCond;
	}

	/**
	 * Gets the sd cond.
	 *
	 * @return the sd cond
	 */
	public String getSdCond() {
		return sdCond;
	}

	/**
	 * Sets the spec.
	 *
	 * @param spec the spec
	 */
	public void setSpec(TEAttrsSpec spec) {
		this.spec = spec;
	}

	/**
	 * Sets the index PGID.
	 *
	 * @param indexPGID the index PGID
	 */
	public void setIndexPGID(Integer indexPGID) {
		this.indexPGID = indexPGID;
	}

	/**
	 * Sets the pg type.
	 *
	 * @param pgType the pg type
	 */
	public void setPgType(Integer pgType) {
		this.pgType = pgType;
	}

    /**
     * Sets the work unit slot ID.
     *
     * @param workUnitSlotID the work unit slot ID
     */
    public void setWorkUnitSlotID(Integer workUnitSlotID) {
		this.workUnitSlotID = workUnitSlotID;
	}

	/**
	 * Sets the work unit sub card.
	 *
	 * @param workUnitSubCard the work unit sub card
	 */
	public void setWorkUnitSubCard(Integer workUnitSubCard) {
		this.workUnitSubCard = workUnitSubCard;
	}

	/**
	 * Sets the work unit port ID.
	 *
	 * @param workUnitPortID the work unit port ID
	 */
	public void setWorkUnitPortID(Integer workUnitPortID) {
		this.workUnitPortID = workUnitPortID;
	}

	/**
	 * Sets the work unit path ID.
	 *
	 * @param workUnitPathID the work unit path ID
	 */
	public void setWorkUnitPathID(Integer workUnitPathID) {
		this.workUnitPathID = workUnitPathID;
	}

	/**
	 * Sets the pct unit slot ID.
	 *
	 * @param pctUnitSlotID the pct unit slot ID
	 */
	public void setPctUnitSlotID(Integer pctUnitSlotID) {
		this.pctUnitSlotID = pctUnitSlotID;
	}

	/**
	 * Sets the pct unit sub card.
	 *
	 * @param pctUnitSubCard the pct unit sub card
	 */
	public void setPctUnitSubCard(Integer pctUnitSubCard) {
		this.pctUnitSubCard = pctUnitSubCard;
	}

	/**
	 * Sets the pct unit port ID.
	 *
	 * @param pctUnitPortID the pct unit port ID
	 */
	public void setPctUnitPortID(Integer pctUnitPortID) {
		this.pctUnitPortID = pctUnitPortID;
	}

	/**
	 * Sets the pct unit path ID.
	 *
	 * @param pctUnitPathID the pct unit path ID
	 */
	public void setPctUnitPathID(Integer pctUnitPathID) {
		this.pctUnitPathID = pctUnitPathID;
	}

	/**
	 * Sets the xc level.
	 *
	 * @param xcLevel the xc level
	 */
	public void setXcLevel(Integer xcLevel) {
		this.xcLevel = xcLevel;
	}

	/**
     * Sets the OTN level.
     *
     * @param otnLevel the OTN level
     */
    public void setOtnLevel(Integer otnLevel) {
		this.otnLevel = otnLevel;
	}

	/**
	 * Sets the work unit delay time.
	 *
	 * @param workUnitDelayTime the work unit delay time
	 */
	public void setWorkUnitDelayTime(Integer workUnitDelayTime) {
		this.workUnitDelayTime = workUnitDelayTime;
	}

	/**
	 * Sets the pct unit delay time.
	 *
	 * @param pctUnitDelayTime the pct unit delay time
	 */
	public void setPctUnitDelayTime(Integer pctUnitDelayTime) {
		this.pctUnitDelayTime = pctUnitDelayTime;
	}

	/**
	 * Sets the restore mode.
	 *
	 * @param restoreMode the restore mode
	 */
	public void setRestoreMode(Integer restoreMode) {
		this.restoreMode = restoreMode;
	}

	/**
	 * Sets the wtr time.
	 *
	 * @param wtrTime the wtr time
	 */
	public void setWtrTime(Integer wtrTime) {
		this.wtrTime = wtrTime;
	}

	/**
	 * Sets the sd flag.
	 *
	 * @param sdFlag the sd flag
	 */
	public void setSdFlag(Integer sdFlag) {
		this.sdFlag = sdFlag;
	}

	/**
	 * Sets the confirm time.
	 *
	 * @param confirmTime the confirm time
	 */
	public void setConfirmTime(Integer confirmTime) {
		this.confirmTime = confirmTime;
	}

	/**
	 * Sets the sf cond.
	 *
	 * @param sfCond the sf cond
	 */
	public void setSfCond(String sfCond) {
		this.sfCond = sfCond;
	}

	/**
	 * Sets the sd cond.
	 *
	 * @param sdCond the sd cond
	 */
	public void setSdCond(String sdCond) {
		this.sdCond = sdCond;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the BaseMO hash so that inherited state such as devID takes part. Every
		// field listed in equals must also be folded in here, or equal objects could hash
		// differently.
		int result = super.hashCode();
		result = prime * result + ((confirmTime == null) ? 0 : confirmTime.hashCode());
		result = prime * result + ((indexPGID == null) ? 0 : indexPGID.hashCode());
		result = prime * result + ((otnLevel == null) ? 0 : otnLevel.hashCode());
		result = prime * result + ((pctUnitDelayTime == null) ? 0 : pctUnitDelayTime.hashCode());
		result = prime * result + ((pctUnitPathID == null) ? 0 : pctUnitPathID.hashCode());
		result = prime * result + ((pctUnitPortID == null) ? 0 : pctUnitPortID.hashCode());
		result = prime * result + ((pctUnitSlotID == null) ? 0 : pctUnitSlotID.hashCode());
		result = prime * result + ((pctUnitSubCard == null) ? 0 : pctUnitSubCard.hashCode());
		result = prime * result + ((pgType == null) ? 0 : pgType.hashCode());
		result = prime * result + ((restoreMode == null) ? 0 : restoreMode.hashCode());
		result = prime * result + ((sdCond == null) ? 0 : sdCond.hashCode());
		result = prime * result + ((sdFlag == null) ? 0 : sdFlag.hashCode());
		result = prime * result + ((sfCond == null) ? 0 : sfCond.hashCode());
		result = prime * result + ((workUnitDelayTime == null) ? 0 : workUnitDelayTime.hashCode());
		result = prime * result + ((workUnitPathID == null) ? 0 : workUnitPathID.hashCode());
		result = prime * result + ((workUnitPortID == null) ? 0 : workUnitPortID.hashCode());
		result = prime * result + ((workUnitSlotID == null) ? 0 : workUnitSlotID.hashCode());
		result = prime * result + ((workUnitSubCard == null) ? 0 : workUnitSubCard.hashCode());
		result = prime * result + ((wtrTime == null) ? 0 : wtrTime.hashCode());
		result = prime * result + ((xcLevel == null) ? 0 : xcLevel.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The BaseMO comparison runs first, so two groups with identical fields on different
		// devices can still be unequal, provided BaseMO compares devID.
		if (!super.equals(obj))
			return false;
		// Exact class match rather than instanceof, so a subclass instance is never equal to a
		// plain TEOdukProtectionGroup even with the same field values.
		if (getClass() != obj.getClass())
			return false;
		TEOdukProtectionGroup other = (TEOdukProtectionGroup) obj;
		// Each field is compared null-safely: both null counts as equal, and null against a value
		// does not. Keep this list in step with hashCode.
		if (confirmTime == null) {
			if (other.confirmTime != null)
				return false;
		} else if (!confirmTime.equals(other.confirmTime))
			return false;
		if (indexPGID == null) {
			if (other.indexPGID != null)
				return false;
		} else if (!indexPGID.equals(other.indexPGID))
			return false;
		if (otnLevel == null) {
			if (other.otnLevel != null)
				return false;
		} else if (!otnLevel.equals(other.otnLevel))
			return false;
		if (pctUnitDelayTime == null) {
			if (other.pctUnitDelayTime != null)
				return false;
		} else if (!pctUnitDelayTime.equals(other.pctUnitDelayTime))
			return false;
		if (pctUnitPathID == null) {
			if (other.pctUnitPathID != null)
				return false;
		} else if (!pctUnitPathID.equals(other.pctUnitPathID))
			return false;
		if (pctUnitPortID == null) {
			if (other.pctUnitPortID != null)
				return false;
		} else if (!pctUnitPortID.equals(other.pctUnitPortID))
			return false;
		if (pctUnitSlotID == null) {
			if (other.pctUnitSlotID != null)
				return false;
		} else if (!pctUnitSlotID.equals(other.pctUnitSlotID))
			return false;
		if (pctUnitSubCard == null) {
			if (other.pctUnitSubCard != null)
				return false;
		} else if (!pctUnitSubCard.equals(other.pctUnitSubCard))
			return false;
		if (pgType == null) {
			if (other.pgType != null)
				return false;
		} else if (!pgType.equals(other.pgType))
			return false;
		if (restoreMode == null) {
			if (other.restoreMode != null)
				return false;
		} else if (!restoreMode.equals(other.restoreMode))
			return false;
		if (sdCond == null) {
			if (other.sdCond != null)
				return false;
		} else if (!sdCond.equals(other.sdCond))
			return false;
		if (sdFlag == null) {
			if (other.sdFlag != null)
				return false;
		} else if (!sdFlag.equals(other.sdFlag))
			return false;
		if (sfCond == null) {
			if (other.sfCond != null)
				return false;
		} else if (!sfCond.equals(other.sfCond))
			return false;
		if (workUnitDelayTime == null) {
			if (other.workUnitDelayTime != null)
				return false;
		} else if (!workUnitDelayTime.equals(other.workUnitDelayTime))
			return false;
		if (workUnitPathID == null) {
			if (other.workUnitPathID != null)
				return false;
		} else if (!workUnitPathID.equals(other.workUnitPathID))
			return false;
		if (workUnitPortID == null) {
			if (other.workUnitPortID != null)
				return false;
		} else if (!workUnitPortID.equals(other.workUnitPortID))
			return false;
		if (workUnitSlotID == null) {
			if (other.workUnitSlotID != null)
				return false;
		} else if (!workUnitSlotID.equals(other.workUnitSlotID))
			return false;
		if (workUnitSubCard == null) {
			if (other.workUnitSubCard != null)
				return false;
		} else if (!workUnitSubCard.equals(other.workUnitSubCard))
			return false;
		if (wtrTime == null) {
			if (other.wtrTime != null)
				return false;
		} else if (!wtrTime.equals(other.wtrTime))
			return false;
		if (xcLevel == null) {
			if (other.xcLevel != null)
				return false;
		} else if (!xcLevel.equals(other.xcLevel))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Lists fields alphabetically, the same order used by hashCode and equals; devID and spec
		// are not included.
		return "TEOdukProtectionGroup [confirmTime=" + confirmTime + ", indexPGID=" + indexPGID
				+ ", otnLevel=" + otnLevel + ", pctUnitDelayTime=" + pctUnitDelayTime
				+ ", pctUnitPathID=" + pctUnitPathID + ", pctUnitPortID=" + pctUnitPortID
				+ ", pctUnitSlotID=" + pctUnitSlotID + ", pctUnitSubCard=" + pctUnitSubCard
				+ ", pgType=" + pgType + ", restoreMode=" + restoreMode + ", sdCond=" + sdCond
				+ ", sdFlag=" + sdFlag + ", sfCond=" + sfCond + ", workUnitDelayTime="
				+ workUnitDelayTime + ", workUnitPathID=" + workUnitPathID + ", workUnitPortID="
				+ workUnitPortID + ", workUnitSlotID=" + workUnitSlotID + ", workUnitSubCard="
				+ workUnitSubCard + ", wtrTime=" + wtrTime + ", xcLevel=" + xcLevel + "]";
	}

	/**
	 * Always returns null. Callers must not treat the result as a Result without a null check.
	 */
	public Result<?> save() {
		return null;
	}

    @Override
    public int compareTo(TEOdukProtectionGroup tp) {
        // Orders groups only by protection group number, so sorting ignores devID and every other
        // field. This is not consistent with equals: two groups with the same index compare as 0
        // yet may be unequal. A null indexPGID on either side, as left by the no-argument
        // constructor, throws NullPointerException.
        return this.indexPGID.compareTo(tp.indexPGID);
    }
}
