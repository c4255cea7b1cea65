/*
 * Holds one cross-connection record of a network element: the source and sink slot, port and path,
 * the level and mode, protection-group settings and some switching flags, plus six working fields
 * that carry no VisitAttribute annotation. Each annotated setter stores its value and appends the
 * field's name to the inherited modPropList, and save() registers this object with that list in a
 * new DAO context before merging. The constructors assign fields directly, so their values are not
 * added to that list by these lines. There are three comparisons over different field sets:
 * equals/hashCode, the narrower equalTTP and the wider equalsForNbi. srcHash and sinkHash hash one
 * end of the connection on its own.
 */
package com.huawei.nglct.nemgr.otn.service.exc.fservice.model;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 交叉连接关系类
 */
public class TEWDMEXC extends BaseMO implements Cloneable{
    /**
     * 常量
     */
	private static final long serialVersionUID = -6300346292616064942L;
	/**
	 * The six fields down to hitlessDelay have no VisitAttribute annotation and are absent from
	 * getAllDBPropertyName. Their plain setters never touch modPropList, and equals, hashCode,
	 * equalTTP and equalsForNbi all ignore them.
	 */
	private int sortMark; // 排序标志
	private int reversXCID; // 反向交叉
	private int direction; // 业务方向
	private String trailName; // 业务trailname
	private String trailID; // 业务trailid
	private Integer hitlessDelay; // 无损配置延迟时间
	/**
	 * Each annotation names the field and its getter and setter. The same name string appears in
	 * the STR_ constant, in the text the setter adds to modPropList and, for most fields, in
	 * getAllDBPropertyName, so keep all of them in step when renaming.
	 */
	@VisitAttribute(name = "XCID", getMethodName = "getXCID", setMethodName = "setXCID")
	Integer XCID; // 交叉连接ID
	/**
	 * Each STR_ constant repeats its field's annotation name as a public string. The setters below
	 * use string literals with the same text rather than these constants.
	 */
	public static final String STR_XCID = "XCID";
	@VisitAttribute(name = "subrackID", getMethodName = "getSubrackID", setMethodName = "setSubrackID")
	Integer subrackID; 
	public static final String STR_subrackID = "subrackID";
	@VisitAttribute(name = "srcSlotID", getMethodName = "getSrcSlotID", setMethodName = "setSrcSlotID")
	Integer srcSlotID; // 源端槽位id
	public static final String STR_srcSlotID = "srcSlotID";
	@VisitAttribute(name = "srcPortID", getMethodName = "getSrcPortID", setMethodName = "setSrcPortID")
	Integer srcPortID; // 源端端口id
	public static final String STR_srcPortID = "srcPortID";
	@VisitAttribute(name = "srcPathID", getMethodName = "getSrcPathID", setMethodName = "setSrcPathID")
	Integer srcPathID; // 源path id
	public static final String STR_srcPathID = "srcPathID";
	@VisitAttribute(name = "snkSlotID", getMethodName = "getSnkSlotID", setMethodName = "setSnkSlotID")
	Integer snkSlotID; // 宿端槽位id
	public static final String STR_snkSlotID = "snkSlotID";
	@VisitAttribute(name = "snkPortID", getMethodName = "getSnkPortID", setMethodName = "setSnkPortID")
	Integer snkPortID; // 宿端端口id
	public static final String STR_snkPortID = "snkPortID";
	@VisitAttribute(name = "snkPathID", getMethodName = "getSnkPathID", setMethodName = "setSnkPathID")
	Integer snkPathID; // 宿端path id
	public static final String STR_snkPathID = "snkPathID";
	@VisitAttribute(name = "XCLevel", getMethodName = "getXCLevel", setMethodName = "setXCLevel")
	Integer XCLevel; // 槽位级或者子架级 
	public static final String STR_XCLevel = "XCLevel";
	@VisitAttribute(name = "XCType", getMethodName = "getXCType", setMethodName = "setXCType")
	Integer XCType; // 单向或者双向
	public static final String STR_XCType = "XCType";
	@VisitAttribute(name = "XCMode", getMethodName = "getXCMode", setMethodName = "setXCMode")
	Integer XCMode; // 交叉连接方式
	public static final String STR_XCMode = "XCMode";
	@VisitAttribute(name = "activeState", getMethodName = "getActiveState", setMethodName = "setActiveState")
	Integer activeState; // 主备状态
	public static final String STR_activeState = "activeState";
	@VisitAttribute(name = "svcType", getMethodName = "getSvcType", setMethodName = "setSvcType")
	Integer svcType;
	public static final String STR_svcType = "svcType";
	@VisitAttribute(name = "timeSlots", getMethodName = "getTimeSlots", setMethodName = "setTimeSlots")
	Integer timeSlots; // 芯片内time slot
	public static final String STR_timeSlots = "timeSlots";
	@VisitAttribute(name = "svcRate", getMethodName = "getSvcRate", setMethodName = "setSvcRate")
	String svcRate;
	public static final String STR_svcRate = "svcRate";
	@VisitAttribute(name = "PGDescription", getMethodName = "getPGDescription", setMethodName = "setPGDescription")
	String PGDescription;
	public static final String STR_PGDescription = "PGDescription";
	@VisitAttribute(name = "PGType", getMethodName = "getPGType", setMethodName = "setPGType")
	Integer PGType;
	public static final String STR_PGType = "PGType";
	@VisitAttribute(name = "PGID", getMethodName = "getPGID", setMethodName = "setPGID")
	Integer PGID;
	public static final String STR_PGID = "PGID";
	@VisitAttribute(name = "otnlevel", getMethodName = "getOtnlevel", setMethodName = "setOtnlevel")
	Integer otnlevel;
	public static final String STR_otnlevel = "otnlevel";
	@VisitAttribute(name = "retMode", getMethodName = "getRetMode", setMethodName = "setRetMode")
	Integer retMode; // 主备恢复模式
	public static final String STR_retMode = "retMode";	
	@VisitAttribute(name = "WTRTime", getMethodName = "getWTRTime", setMethodName = "setWTRTime")
	Integer WTRTime; // 主备恢复时间
	public static final String STR_WTRTime = "WTRTime";
	@VisitAttribute(name = "delayTime", getMethodName = "getDelayTime", setMethodName = "setDelayTime")
	Integer delayTime; // 主备延迟时间
	public static final String STR_delayTime = "delayTime";
	@VisitAttribute(name = "SDFlag", getMethodName = "getSDFlag", setMethodName = "setSDFlag")
	Integer SDFlag;
	public static final String STR_SDFlag = "SDFlag";
	@VisitAttribute(name = "isOsnExc", getMethodName = "getIsOsnExc", setMethodName = "setIsOsnExc")
	Integer isOsnExc; // 是否OSN的交叉
	public static final String STR_isOsnExc = "isOsnExc";
	@VisitAttribute(name = "isLock", getMethodName = "getIsLock", setMethodName = "setIsLock")
	Integer isLock; // 是否锁定
	public static final String STR_isLock = "isLock";
	@VisitAttribute(name = "isPlanning", getMethodName = "getIsPlanning", setMethodName = "setIsPlanning")
	Integer isPlanning; // 是否规划
	public static final String STR_isPlanning = "isPlanning";
	@VisitAttribute(name = "switchMode", getMethodName = "getSwitchMode", setMethodName = "setSwitchMode")
	Integer switchMode; // 是否含源宿
	public static final String STR_switchMode = "switchMode";
	@VisitAttribute(name = "hitless", getMethodName = "getHitless", setMethodName = "setHitless")
	Integer hitless; // 无损标记
	public static final String STR_hitless = "hitless";
	@VisitAttribute(name = "isPotal", getMethodName = "getIsPotal", setMethodName = "setIsPotal")
	Integer isPotal; // 全光类型
	public static final String STR_isPotal = "isPotal";
	/**
	 * The accessor names given here begin with a lower-case s after get and set. The methods below
	 * are spelled the same way, so the two must be renamed together.
	 */
	@VisitAttribute(name = "switchDetectTime", getMethodName = "getswitchDetectTime", setMethodName = "setswitchDetectTime")
	Integer switchDetectTime;//主备倒换检测时间
	public static final String STR_switchDetectTime = "switchDetectTime";

	/**
	 * Gives XCMode 3, hitless and hitlessDelay -1, isPotal 0, and sortMark and direction 1. Every
	 * other annotated field stays null, so equals treats those fields as null-to-null matches and
	 * toString prints null for them.
	 */
	public TEWDMEXC() {
        sortMark = 1;
        direction = 1;
        XCMode = 3;
        hitless = -1;
        hitlessDelay = -1;
        isPotal = 0;
    }

    /**
     * Fills nearly every annotated field with a neutral value, so comparisons and toString see no
     * nulls in them. otnlevel, switchMode, hitless and hitlessDelay start at -1 and the rest at 0
     * or "0". XCID, subrackID, PGDescription and the six endpoint fields are still left null.
     */
    public TEWDMEXC(Integer devID) {
        sortMark = 1;
        direction = 1;
    	// The fields are assigned directly rather than through their setters, so none of these
    	// assignments adds a name to modPropList.
    	this.setDevID(devID);
		XCLevel = 0;
		XCType = 0;
		XCMode = 3;
		activeState = 0;
		svcType = 0;
		timeSlots = 0;
		svcRate = "0";
		PGType = 0;
		PGID = 0;
        otnlevel = -1;
		retMode = 0;
		WTRTime = 0;
		delayTime = 0;
		SDFlag = 0;
		isOsnExc = 0;
		isLock = 0;
		isPlanning = 0;
		switchMode = -1;
		hitless = -1;
        hitlessDelay = -1;
        isPotal = 0;
		switchDetectTime = 0;
    }
    
    /**
     * Builds a record from a protection group number plus source and sink coordinates, with
     * subrackID 0 and isPotal 0. sortMark and direction are not set here, so they keep the int
     * default 0 instead of the 1 that the first two constructors give. XCMode, XCLevel, hitless
     * and hitlessDelay stay null.
     */
    public TEWDMEXC(int neID, int pgno, int bakSrcSlotId, int bakSrcPort, int bakSrcPath, int bakSrcSlotId2,
            int sinkPort, int sinkPath) {
        super();
        setDevID(neID);
        PGID = pgno;
        srcSlotID = bakSrcSlotId;
        srcPortID = bakSrcPort;
        srcPathID = bakSrcPath;
        // The sixth argument, bakSrcSlotId2, fills the sink slot and not a source field, because
        // arguments bind by position.
        snkSlotID = bakSrcSlotId2;
        snkPortID = sinkPort;
        snkPathID = sinkPath;
        subrackID = 0;
        this.isPotal = 0;
    }
    
    
    /**
     * Same as the constructor above without the protection group number, so PGID stays null.
     * sortMark and direction stay 0, and XCLevel stays null.
     */
    public TEWDMEXC(int neID, int srcSlotID, int srcPort, int srcPath, int sinkSlotID, int sinkPort, int sinkPath) {
        super();
        this.setDevID(neID);
        this.srcSlotID = srcSlotID;
        this.srcPortID = srcPort;
        this.srcPathID = srcPath;
        this.snkSlotID = sinkSlotID;
        this.snkPortID = sinkPort;
        this.snkPathID = sinkPath;
        this.subrackID = 0;
        this.isPotal = 0;
    }
    
    /**
     * <setXCID>
     */
    public void setXCID(Integer xCID) {
        // Every annotated setter follows this pattern: store the value, then append the field name
        // to the inherited modPropList. save() passes that list on as the modified properties, and
        // direct field writes, as in the constructors and clone, skip this step.
        this.XCID = xCID;
        super.modPropList.add("XCID");
    }
    
	/**
	 * <setSubrackID>
	 */
	public void setSubrackID(Integer subrackID) {
	    this.subrackID = subrackID;
	    super.modPropList.add("subrackID");
	}
	/**
	 * <setSrcSlotID>
	 */
	public void setSrcSlotID(Integer srcSlotID) {
	    this.srcSlotID = srcSlotID;
	    super.modPropList.add("srcSlotID");
	}
	/**
	 * <setSrcPortID>
	 */
	public void setSrcPortID(Integer srcPortID) {
	    this.srcPortID = srcPortID;
	    super.modPropList.add("srcPortID");
	}
	/**
	 * <setSrcPathID>
	 */
	public void setSrcPathID(Integer srcPathID) {
	    this.srcPathID = srcPathID;
	    super.modPropList.add("srcPathID");
	}
	/**
	 * <setSnkSlotID>
	 */
	public void setSnkSlotID(Integer snkSlotID) {
	    this.snkSlotID = snkSlotID;
	    super.modPropList.add("snkSlotID");
	}
	/**
	 * <setSnkPortID>
	 */
	public void setSnkPortID(Integer snkPortID) {
	    this.snkPortID = snkPortID;
	    super.modPropList.add("snkPortID");
	}
	/**
	 * <setSnkPathID>
	 */
	public void setSnkPathID(Integer snkPathID) {
	    this.snkPathID = snkPathID;
	    super.modPropList.add("snkPathID");
	}
	/**
	 * <setXCLevel>
	 */
	public void setXCLevel(Integer XCLevel) {
	    this.XCLevel = XCLevel;
	    super.modPropList.add("XCLevel");
	}
	/**
	 * <setXCType>
	 */
	public void setXCType(Integer XCType) {
	    this.XCType = XCType;
	    super.modPropList.add("XCType");
	}
	/**
	 * <setXCMode>
	 */
	public void setXCMode(Integer XCMode) {
	    this.XCMode = XCMode;
	    super.modPropList.add("XCMode");
	}
	/**
	 * <setActiveState>
	 */
	public void setActiveState(Integer activeState) {
	    this.activeState = activeState;
	    super.modPropList.add("activeState");
	}
	/**
	 * <setSvcType>
	 */
	public void setSvcType(Integer svcType) {
	    this.svcType = svcType;
	    super.modPropList.add("svcType");
	}
	/**
	 * <setTimeSlots>
	 */
	public void setTimeSlots(Integer timeSlots) {
	    this.timeSlots = timeSlots;
	    super.modPropList.add("timeSlots");
	}
	/**
	 * <setSvcRate>
	 */
	public void setSvcRate(String svcRate) {
	    this.svcRate = svcRate;
	    super.modPropList.add("svcRate");
	}
	/**
	 * <setPGDescription>
	 */
	public void setPGDescription(String PGDescription) {
	    this.PGDescription = PGDescription;
	    super.modPropList.add("PGDescription");
	}
	/**
	 * <setPGType>
	 */
	public void setPGType(Integer PGType) {
	    this.PGType = PGType;
	    super.modPropList.add("PGType");
	}
	/**
	 * <setPGID>
	 */
	public void setPGID(Integer PGID) {
	    this.PGID = PGID;
	    super.modPropList.add("PGID");
	}
    /**
     * <setOtnlevel>
     */
    public void setOtnlevel(Integer Otnlevel) {
        this.otnlevel = Otnlevel;
        super.modPropList.add("otnlevel");
    }

	/**
	 * <setretMode>
	 */
	public void setRetMode(Integer retMode) {
	    this.retMode = retMode;
	    super.modPropList.add("retMode");
	}
	/**
	 * <setWTRTime>
	 */
	public void setWTRTime(Integer WTRTime) {
	    this.WTRTime = WTRTime;
	    super.modPropList.add("WTRTime");
	}
	/**
	 * <setDelayTime>
	 */
	public void setDelayTime(Integer delayTime) {
	    this.delayTime = delayTime;
	    super.modPropList.add("delayTime");
	}
	/**
	 * <setSDFlag>
	 */
	public void setSDFlag(Integer SDFlag) {
	    this.SDFlag = SDFlag;
	    super.modPropList.add("SDFlag");
	}
	/**
	 * <setIsOsnExc>
	 */
	public void setIsOsnExc(Integer isOsnExc) {
	    this.isOsnExc = isOsnExc;
	    super.modPropList.add("isOsnExc");
	}
	/**
	 * <setIsLock>
	 */
	public void setIsLock(Integer isLock) {
	    this.isLock = isLock;
	    super.modPropList.add("isLock");
	}
	/**
	 * <setIsPlanning>
	 */
	public void setIsPlanning(Integer isPlanning) {
	    this.isPlanning = isPlanning;
	    super.modPropList.add("isPlanning");
	}
	
    /**
     * <setswitchMode>
     */
    public void setSwitchMode(Integer switchMode) {
        this.switchMode = switchMode;
        super.modPropList.add("switchMode");
    }
	
    /**
     * <sethitless>
     */
    public void setHitless(Integer hitless) {
        this.hitless = hitless;
        super.modPropList.add("hitless");
    }

	/**
     * getter
     */
    public Integer getIsPotal() {
        // Maps a null isPotal to 0, so callers of this getter see 0 even after setIsPotal(null).
        // The field itself, clone and toString still hold or show the null.
        return null == isPotal ? 0 : isPotal;
    }

    /**
     * <setIsPotal>
     */
    public void setIsPotal(Integer isPotal) {
        this.isPotal = isPotal;
        super.modPropList.add("isPotal");
    }
    
	/**
     * <getswitchDetectTime>
     * 
     * @return
     */
    public  Integer getswitchDetectTime() {
		// Returns the raw value, which is null unless it was set by the devID constructor (0), by
		// the setter or by clone.
		return this.switchDetectTime;
	}

	/**
     * <setswitchDetectTime>
     * 
     * @param switchDetectTime
     */
    public void setswitchDetectTime( Integer switchDetectTime) {
		this.switchDetectTime = switchDetectTime;
		  super.modPropList.add("switchDetectTime");
	}


    /**
     * Mixes in the fields that equals() compares. Each null field adds 0 before the running value
     * is multiplied by 31.
     */
    public int hashCode() {
        final int prime = 31;
        // The seed is whatever BaseMO.hashCode returns. This method adds no term for devID itself,
        // although equals compares it.
        int result = super.hashCode();
        // Integer.hashCode is the int value itself, so with seed h and PGType 2 this step gives
        // 31*h+2. int overflow wraps silently, and the same 13 fields that equals compares are
        // folded in, in a different order.
        result = prime * result + ((PGType == null)?0:PGType.hashCode());
        result = prime * result + ((XCLevel == null)?0:XCLevel.hashCode());
        result = prime * result + ((XCMode == null)?0:XCMode.hashCode());
        result = prime * result + ((isOsnExc == null)?0:isOsnExc.hashCode());
        result = prime * result + ((otnlevel == null)?0:otnlevel.hashCode());
        result = prime * result + ((snkPathID == null)?0:snkPathID.hashCode());
        result = prime * result + ((snkPortID == null)?0:snkPortID.hashCode());
        result = prime * result + ((snkSlotID == null)?0:snkSlotID.hashCode());
        result = prime * result + ((srcPathID == null)?0:srcPathID.hashCode());
        result = prime * result + ((srcPortID == null)?0:srcPortID.hashCode());
        result = prime * result + ((srcSlotID == null)?0:srcSlotID.hashCode());
        result = prime * result + ((subrackID == null)?0:subrackID.hashCode());
        result = prime * result + ((switchDetectTime == null)? 0 : switchDetectTime.hashCode());
        return result;
    }

    /**
     * @param obj
     * @return
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // TEWDMEXC, even with identical fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TEWDMEXC other = (TEWDMEXC)obj;
        // getDevID() is dereferenced on this object without a null check, so devID must be set on
        // the receiver before equals is called.
        if (!getDevID().equals(other.getDevID())) {
             return false;
        }
        // Each block below compares one field with nulls allowed: null matches only null, and
        // otherwise Integer.equals compares the values. XCID, XCType, PGID, activeState and the
        // timing fields take no part, so two records that differ only in XCID are equal.
        if (subrackID == null) {
            if (other.subrackID != null) {
                return false;
            }
        }else if (!subrackID.equals(other.subrackID)) {
            return false;
        }
        if (srcSlotID == null) {
            if (other.srcSlotID != null) {
                return false;
            }
        } else if (!srcSlotID.equals(other.srcSlotID)) {
            return false;
        }
        if (srcPortID == null) {
            if (other.srcPortID != null) {
                return false;
            }
        } else if (!srcPortID.equals(other.srcPortID)) {
            return false;
        }
        if (srcPathID == null) {
            if (other.srcPathID != null) {
                return false;
            }
        } else if (!srcPathID.equals(other.srcPathID)) {
            return false;
        }
        if (snkSlotID == null) {
            if (other.snkSlotID != null) {
                return false;
            }
        } else if (!snkSlotID.equals(other.snkSlotID)) {
            return false;
        }
        if (snkPortID == null) {
            if (other.snkPortID != null) {
                return false;
            }
        } else if (!snkPortID.equals(other.snkPortID)) {
            return false;
        }
        if (snkPathID == null) {
            if (other.snkPathID != null) {
                return false;
            }
        } else if (!snkPathID.equals(other.snkPathID)) {
            return false;
        }
        if (XCLevel == null) {
            if (other.XCLevel != null) {
                return false;
            }
        } else if (!XCLevel.equals(other.XCLevel)) {
            return false;
        }
        if (XCMode == null) {
            if (other.XCMode != null) {
                return false;
            }
        } else if (!XCMode.equals(other.XCMode)) {
            return false;
        }
        if (PGType == null) {
            if (other.PGType != null) {
                return false;
            }
        } else if (!PGType.equals(other.PGType)) {
            return false;
        }
        if (otnlevel == null) {
            if (other.otnlevel != null) {
                return false;
            }
        } else if (!otnlevel.equals(other.otnlevel)) {
            return false;
        }
        if (isOsnExc == null) {
            if (other.isOsnExc != null) {
                return false;
            }
        } else if (!isOsnExc.equals(other.isOsnExc)) {
            return false;
        }
        if (switchDetectTime == null) {
			if (other.switchDetectTime != null) {
				return false;
			}
		} else if (!switchDetectTime.equals(other.switchDetectTime)) {
			return false;
		}
        // Reached only when devID and all 13 fields match.
        return true;
    }

    /**
     * Compares the device, subrack, the six endpoint fields and XCLevel. It ignores XCMode,
     * PGType, otnlevel, isOsnExc and switchDetectTime, which equals also checks, and it has no
     * class check, so it accepts subclasses.
     */
    public boolean equalTTP(TEWDMEXC TTP1) {
        if (this == TTP1) {
            return true;
        }
        if (TTP1 == null) {
            return false;
        }
        // The fields of this object are dereferenced directly, so devID, subrackID, the endpoints
        // and XCLevel must be non-null on the receiver. A null field on TTP1 makes Integer.equals
        // return false.
        if (getDevID().equals(TTP1.getDevID()) && this.subrackID.equals(TTP1.getSubrackID())
                && this.srcSlotID.equals(TTP1.getSrcSlotID()) && this.srcPortID.equals(TTP1.getSrcPortID())
                && this.srcPathID.equals(TTP1.getSrcPathID())
            && this.snkSlotID.equals(TTP1.getSnkSlotID()) && this.snkPortID.equals(TTP1.getSnkPortID())
                && this.snkPathID.equals(TTP1.getSnkPathID()) && this.XCLevel.equals(TTP1.getXCLevel())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 基于宿端属性计算的哈希值
     * @return
     */
    public int sinkHash() {
        // Mixes XCLevel, isOsnExc and the sink path, port and slot into super.hashCode(), leaving
        // out subrackID and every source field. Two records with the same seed and the same sink
        // end get the same value whatever their sources are.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((XCLevel == null)?0:XCLevel.hashCode());
        result = prime * result + ((isOsnExc == null)?0:isOsnExc.hashCode());
        result = prime * result + ((snkPathID == null)?0:snkPathID.hashCode());
        result = prime * result + ((snkPortID == null)?0:snkPortID.hashCode());
        result = prime * result + ((snkSlotID == null)?0:snkSlotID.hashCode());
        return result;
    }

    /**
     * 基于源端属性计算的哈希值
     * @return
     */
    public int srcHash() {
        // Mirror of sinkHash over the source path, port and slot, using the same seed and the same
        // term order. A record whose source coordinates equal its sink coordinates therefore gets
        // equal srcHash and sinkHash values.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((XCLevel == null)?0:XCLevel.hashCode());
        result = prime * result + ((isOsnExc == null)?0:isOsnExc.hashCode());
        result = prime * result + ((srcPathID == null)?0:srcPathID.hashCode());
        result = prime * result + ((srcPortID == null)?0:srcPortID.hashCode());
        result = prime * result + ((srcSlotID == null)?0:srcSlotID.hashCode());
        return result;
    }

    /**
     * Prints devID and every annotated field except switchDetectTime, with snkPathID before
     * snkPortID. isPotal is read directly, so a null shows as null rather than the 0 from
     * getIsPotal. hitlessDelay, sortMark, direction, reversXCID and the trail fields are not
     * printed.
     */
    public String toString() {
        return "TEWDMEXC [devID=" + this.getDevID() + ", XCID=" + this.XCID + ", subrackID=" + this.subrackID
                + ", srcSlotID=" + this.srcSlotID + ", srcPortID=" + this.srcPortID + ", srcPathID=" + this.srcPathID
                + ", snkSlotID=" + this.snkSlotID + ", snkPathID=" + this.snkPathID + ", snkPortID=" + this.snkPortID
                + ", XCLevel=" + this.XCLevel + ", XCType=" + this.XCType + ", XCMode=" + this.XCMode
                + ", activeState=" + this.activeState + ", svcType=" + this.svcType + ", timeSlots=" + this.timeSlots
                + ", svcRate=" + this.svcRate + ", PGDescription=" + this.PGDescription + ", PGType=" + this.PGType
                + ", PGID=" + this.PGID + ", otnlevel=" + this.otnlevel + ", retMode=" + this.retMode
                + ", WTRTime=" + this.WTRTime + ", delayTime=" + this.delayTime + ", SDFlag=" + this.SDFlag
                + ", isOsnExc=" + this.isOsnExc + ", isLock=" + this.isLock + ", isPlanning=" + this.isPlanning
                + ", switchMode=" + this.switchMode + ", hitless=" + this.hitless + ", isPotal=" + this.isPotal
                + "]";
    }

    /**
     * 保存到DB
     */
    public Result<Object> save() {
        // Starts as success and changes only when merge throws VMFException, by taking that
        // exception's error code. Any other runtime exception propagates to the caller.
        Result<Object> result = Result.SUCESS();
        // A new Context is created on every call, and the DAO is obtained for that context.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // Registers this object as a modification together with modPropList, which holds the names
        // the setters added. Values that were only assigned directly are not named there.
        ctx.addChangeRecord(TEWDMEXC.class).addModify(this, super.modPropList);
        try {
            // The object itself is not passed here; it reaches merge only through the change
            // record added to ctx above, so that registration has to come first.
            dao.merge(TEWDMEXC.class, false);
        } catch (VMFException e) {
            result.setErrcode(e.getErrorCode());
        }
        return result;
    }

    @Override
    public Object clone() {
        TEWDMEXC copy = null;
        try {
            // super.clone() creates the copy, and the lines below then set devID, each annotated
            // field and hitlessDelay from this object. Integer and String are immutable, so
            // sharing the references is enough. sortMark, direction, reversXCID and the trail
            // fields are not assigned here and keep whatever super.clone() gave them.
            copy = (TEWDMEXC) super.clone();
            // devID is copied through setDevID rather than by a field write.
            copy.setDevID(this.getDevID());
            copy.XCID = this.XCID;
            copy.subrackID = this.subrackID;
            copy.srcSlotID = this.srcSlotID;
            copy.srcPortID = this.srcPortID;
            copy.srcPathID = this.srcPathID;
            copy.snkSlotID = this.snkSlotID;
            copy.snkPortID = this.snkPortID;
            copy.snkPathID = this.snkPathID;
            copy.XCLevel = this.XCLevel;
            copy.XCType = this.XCType;
            copy.XCMode = this.XCMode;
            copy.activeState = this.activeState;
            copy.svcType = this.svcType;
            copy.timeSlots = this.timeSlots;
            copy.svcRate = this.svcRate;
            copy.PGDescription = this.PGDescription;
            copy.PGType = this.PGType;
            copy.PGID = this.PGID;
            copy.otnlevel = this.otnlevel;
            copy.retMode = this.retMode;
            copy.WTRTime = this.WTRTime;
            copy.delayTime = this.delayTime;
            copy.SDFlag = this.SDFlag;
            copy.isOsnExc = this.isOsnExc;
            copy.isLock = this.isLock;
            copy.isPlanning = this.isPlanning;
            copy.switchMode = this.switchMode;
            copy.hitless = this.hitless;
            copy.hitlessDelay = this.hitlessDelay;
            copy.isPotal = this.isPotal;
            copy.switchDetectTime=this.switchDetectTime;
        } catch (CloneNotSupportedException e) {
            // Turns the checked CloneNotSupportedException into an InternalError, so clone()
            // declares no checked exception to its callers.
            throw new InternalError();
        }
        return copy;
    }

    /**
     * Builds a new mutable list on each call, holding 29 names in field order with the same
     * strings as the annotations. isLock is annotated but not listed, and devID and the six
     * unannotated fields are absent.
     */
    public static List<String> getAllDBPropertyName() {
        List<String> res = new ArrayList<String>();
        res.add("XCID");
        res.add("subrackID");
        res.add("srcSlotID");
        res.add("srcPortID");
        res.add("srcPathID");
        res.add("snkSlotID");
        res.add("snkPortID");
        res.add("snkPathID");
        res.add("XCLevel");
        res.add("XCType");
        res.add("XCMode");
        res.add("activeState");
        res.add("svcType");
        res.add("timeSlots");
        res.add("svcRate");
        res.add("PGDescription");
        res.add("PGType");
        res.add("PGID");
        res.add("otnlevel");
        res.add("retMode");
        res.add("WTRTime");
        res.add("delayTime");
        res.add("SDFlag");
        res.add("isOsnExc");
        res.add("isPlanning");
        res.add("switchMode");
        res.add("hitless");
        res.add("isPotal");
        res.add("switchDetectTime");
        return res;
    }

    /**
     * 用于北向确定唯一交叉
     * @param obj
     * @return
     */
    public boolean equalsForNbi(Object obj) {

        // Uses the same identity, null, class and devID rules as equals, but compares 21 fields.
        // It adds PGID, SDFlag, WTRTime, XCType, delayTime, retMode, svcRate, svcType, switchMode
        // and timeSlots, and drops subrackID and isOsnExc. hashCode covers none of the added
        // fields, so this method serves direct pairwise checks.
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }
        TEWDMEXC other = (TEWDMEXC) obj;
        // devID is dereferenced on the receiver without a null check, as in equals.
        if (!getDevID().equals(other.getDevID())) {
            return false;
        }

        if (PGID == null) {
            if (other.PGID != null) {
                return false;
            }
        } else if (!PGID.equals(other.PGID)) {
            return false;
        }

        if (PGType == null) {
            if (other.PGType != null) {
                return false;
            }
        } else if (!PGType.equals(other.PGType)) {
            return false;
        }

        if (SDFlag == null) {
            if (other.SDFlag != null) {
                return false;
            }
        } else if (!SDFlag.equals(other.SDFlag)) {
            return false;
        }

        if (WTRTime == null) {
            if (other.WTRTime != null) {
                return false;
            }
        } else if (!WTRTime.equals(other.WTRTime)) {
            return false;
        }

        if (XCLevel == null) {
            if (other.XCLevel != null) {
                return false;
            }
        } else if (!XCLevel.equals(other.XCLevel)) {
            return false;
        }

        if (XCMode == null) {
            if (other.XCMode != null) {
                return false;
            }
        } else if (!XCMode.equals(other.XCMode)) {
            return false;
        }

        if (XCType == null) {
            if (other.XCType != null) {
                return false;
            }
        } else if (!XCType.equals(other.XCType)) {
            return false;
        }

        if (delayTime == null) {
            if (other.delayTime != null) {
                return false;
            }
        } else if (!delayTime.equals(other.delayTime)) {
            return false;
        }

        if (otnlevel == null) {
            if (other.otnlevel != null) {
                return false;
            }
        } else if (!otnlevel.equals(other.otnlevel)) {
            return false;
        }

        if (retMode == null) {
            if (other.retMode != null) {
                return false;
            }
        } else if (!retMode.equals(other.retMode)) {
            return false;
        }

        if (snkPathID == null) {
            if (other.snkPathID != null) {
                return false;
            }
        } else if (!snkPathID.equals(other.snkPathID)) {
            return false;
        }

        if (snkPortID == null) {
            if (other.snkPortID != null) {
                return false;
            }
        } else if (!snkPortID.equals(other.snkPortID)) {
            return false;
        }

        if (snkSlotID == null) {
            if (other.snkSlotID != null) {
                return false;
            }
        } else if (!snkSlotID.equals(other.snkSlotID)) {
            return false;
        }

        if (srcPathID == null) {
            if (other.srcPathID != null) {
                return false;
            }
        } else if (!srcPathID.equals(other.srcPathID)) {
            return false;
        }

        if (srcPortID == null) {
            if (other.srcPortID != null) {
                return false;
            }
        } else if (!srcPortID.equals(other.srcPortID)) {
            return false;
        }

        if (srcSlotID == null) {
            if (other.srcSlotID != null) {
                return false;
            }
        } else if (!srcSlotID.equals(other.srcSlotID)) {
            return false;
        }

        // svcRate is the only field compared without regard to case, since both sides are
        // lower-cased first: "10G" and "10g" match. A non-null rate against a null one fails
        // through the explicit other.svcRate check before toLowerCase runs.
        if (svcRate == null) {
            if (other.svcRate != null) {
                return false;
            }
        } else if (other.svcRate == null || !svcRate.toLowerCase().equals(other.svcRate.toLowerCase())) {
            return false;
        }

        if (svcType == null) {
            if (other.svcType != null) {
                return false;
            }
        } else if (!svcType.equals(other.svcType)) {
            return false;
        }

        if (switchMode == null) {
            if (other.switchMode != null) {
                return false;
            }
        } else if (!switchMode.equals(other.switchMode)) {
            return false;
        }

        if (timeSlots == null) {
            if (other.timeSlots != null) {
                return false;
            }
        } else if (!timeSlots.equals(other.timeSlots)) {
            return false;
        }
        
        if(switchDetectTime==null) {
			if(other.switchDetectTime!=null) {
				return false;
			}
		}else if(!switchDetectTime.equals(other.switchDetectTime)) {
			return false;
		}


        // Reached only when devID and all 21 fields match. activeState, PGDescription, isLock,
        // isPlanning, hitless, isPotal and XCID play no part.
        return true;
    }

	/**
	 * sortMark is 1 after the first two constructors and 0 after the two coordinate constructors.
	 */
	public int getSortMark() {
		return sortMark;
	}

	public void setSortMark(int sortMark) {
		this.sortMark = sortMark;
	}

	public int getReversXCID() {
		return reversXCID;
	}

	/**
	 * A plain int, so it reads 0 until set. Unlike the annotated setters, it records nothing in
	 * modPropList.
	 */
	public void setReversXCID(int reversXCID) {
		this.reversXCID = reversXCID;
	}

	/**
	 * direction is 1 after the first two constructors and 0 after the coordinate constructors.
	 */
	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String getTrailName() {
		return trailName;
	}

	/**
	 * trailName and trailID are neither compared, hashed, printed nor explicitly copied by clone.
	 */
	public void setTrailName(String trailName) {
		this.trailName = trailName;
	}

	public String getTrailID() {
		return trailID;
	}

	public void setTrailID(String trailID) {
		this.trailID = trailID;
	}

	public Integer getHitlessDelay() {
		return hitlessDelay;
	}

	/**
	 * Unlike the annotated setters, this records nothing in modPropList, although clone does copy
	 * hitlessDelay.
	 */
	public void setHitlessDelay(Integer hitlessDelay) {
		this.hitlessDelay = hitlessDelay;
	}

	/**
	 * Null until setXCID or clone sets it, because no constructor assigns XCID.
	 */
	public Integer getXCID() {
		return XCID;
	}

	public Integer getSubrackID() {
		return subrackID;
	}

	public Integer getSrcSlotID() {
		return srcSlotID;
	}

	public Integer getSrcPortID() {
		return srcPortID;
	}

	public Integer getSrcPathID() {
		return srcPathID;
	}

	public Integer getSnkSlotID() {
		return snkSlotID;
	}

	public Integer getSnkPortID() {
		return snkPortID;
	}

	public Integer getSnkPathID() {
		return snkPathID;
	}

	public Integer getXCLevel() {
		return XCLevel;
	}

	public Integer getXCType() {
		return XCType;
	}

	public Integer getXCMode() {
		return XCMode;
	}

	public Integer getActiveState() {
		return activeState;
	}

	public Integer getSvcType() {
		return svcType;
	}

	public Integer getTimeSlots() {
		return timeSlots;
	}

	public String getSvcRate() {
		return svcRate;
	}

	public String getPGDescription() {
		return PGDescription;
	}

	public Integer getPGType() {
		return PGType;
	}

	public Integer getPGID() {
		return PGID;
	}

	/**
	 * otnlevel is -1 after the devID constructor and null after the others unless it is set.
	 */
	public Integer getOtnlevel() {
		return otnlevel;
	}

	public Integer getRetMode() {
		return retMode;
	}

	public Integer getWTRTime() {
		return WTRTime;
	}

	public Integer getDelayTime() {
		return delayTime;
	}

	public Integer getSDFlag() {
		return SDFlag;
	}

	public Integer getIsOsnExc() {
		return isOsnExc;
	}

	public Integer getIsLock() {
		return isLock;
	}

	public Integer getIsPlanning() {
		return isPlanning;
	}

	/**
	 * switchMode is -1 after the devID constructor and null after the others unless it is set.
	 */
	public Integer getSwitchMode() {
		return switchMode;
	}

	/**
	 * Returns the raw field: -1 after the first two constructors and null after the coordinate
	 * constructors, with no null mapping like getIsPotal's.
	 */
	public Integer getHitless() {
		return hitless;
	}

}
