/*
 * Holds one record of 35 boxed integer and string settings: an ID, a name and a type, then board
 * type, NE, slot, port and path values for four groups of fields (work, pct, ctrl and aps), then
 * delay times, restore, wtr, sd, switch and flag settings. The devID constructor gives every one
 * of those fields a non-null starting value, while the no-argument constructor leaves them all
 * null. hashCode, equals and clone each go through the same 35 annotated fields, so a new field
 * has to be added to all three. The spec field is outside that set. compareTo orders records by
 * indexPGID alone.
 */
package com.huawei.nglct.nemgr.otn.core.fservice.model;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.errorcode.Result;

/**
 * Cloneable and Comparable are both implemented by hand below: clone copies each field explicitly,
 * and compareTo looks only at indexPGID.
 */
public class TEWDMPortProtectionGroup extends BaseMO implements Cloneable, Comparable<TEWDMPortProtectionGroup>{

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize, as
     * standard Java serialization requires.
     */
    private static final long serialVersionUID = 4395601469911681703L;

    /**
     * Not annotated with VisitAttribute, and left out of hashCode, equals and the explicit copies
     * in clone, so two records that differ only in spec compare equal. Neither constructor assigns
     * it, so it stays null until setSpec is called.
     */
    private TEAttrsSpec spec;

    /**
     * Each annotation's name repeats the field name, and its method names match the accessors
     * defined below. The STR_ constant after each field holds the same string, so a rename has to
     * change the field, the annotation, the constant and both accessors together.
     */
    @VisitAttribute(name = "indexPGID", getMethodName = "getIndexPGID", setMethodName = "setIndexPGID")
    Integer indexPGID;
    /**保护组ID */
    public final static String STR_INDEX_PGID = "indexPGID";

    /**
     * Like the other annotated fields it has no access modifier, so code in this package,
     * including equals and clone below, reads and writes it directly without going through the
     * setters.
     */
    @VisitAttribute(name = "pgName", getMethodName = "getPgName", setMethodName = "setPgName")
    String pgName;
    /**保护组名字 */
    public final static String STR_INDEX_PGNAME = "pgName";

    /**
     * Starts at -1 in the devID constructor, the same value used for every ID and board-type
     * field.
     */
    @VisitAttribute(name = "pgType", getMethodName = "getPgType", setMethodName = "setPgType")
    Integer pgType;
    /**保护组类型 */
    public final static String STR_PGTYPE = "pgType";


    /**工作板  -----------------------------------------------  */

    @VisitAttribute(name = "workUnitBDType", getMethodName = "getWorkUnitBDType", setMethodName = "setWorkUnitBDType")
    Integer workUnitBDType;
    /**工作板类型 */
    public final static String STR_WORK_BDTYPE = "workUnitBDType";

    /**
     * The work, pct, ctrl and aps groups all use the same five-field layout of BDType, NEID,
     * SlotID, PortID and PathID, and each of their fields starts at -1.
     */
    @VisitAttribute(name = "workUnitNEID", getMethodName = "getWorkUnitNEID", setMethodName = "setWorkUnitNEID")
    Integer workUnitNEID;
    /**工作板网元id */
    public final static String STR_WORK_NEID = "workUnitNEID";

    @VisitAttribute(name = "workUnitSlotID", getMethodName = "getWorkUnitSlotID", setMethodName = "setWorkUnitSlotID")
    Integer workUnitSlotID;
    /**工作板槽道 */
    public final static String STR_WORK_SLOT = "workUnitSlotID";

    @VisitAttribute(name = "workUnitPortID", getMethodName = "getWorkUnitPortID", setMethodName = "setWorkUnitPortID")
    Integer workUnitPortID;
    /**工作板端口id */
    public final static String STR_WORK_PORT = "workUnitPortID";

    @VisitAttribute(name = "workUnitPathID", getMethodName = "getWorkUnitPathID", setMethodName = "setWorkUnitPathID")
    Integer workUnitPathID;
    /**工作板路径id */
    public final static String STR_WORK_PATH = "workUnitPathID";


    /** 被保护板 --------------------------------------------  */
    @VisitAttribute(name = "pctUnitBDType", getMethodName = "getPctUnitBDType", setMethodName = "setPctUnitBDType")
    Integer pctUnitBDType;
    /**被保护板板类型 */
    public final static String STR_PCT_BDTYPE = "pctUnitBDType";

    /**
     * Mirrors the work group field for field. equals compares each pct field only with the
     * matching pct field of the other record, never with the work values.
     */
    @VisitAttribute(name = "pctUnitNEID", getMethodName = "getPctUnitNEID", setMethodName = "setPctUnitNEID")
    Integer pctUnitNEID;
    /**被保护板网元id */
    public final static String STR_PCT_NEID = "pctUnitNEID";

    @VisitAttribute(name = "pctUnitSlotID", getMethodName = "getPctUnitSlotID", setMethodName = "setPctUnitSlotID")
    Integer pctUnitSlotID;
    /**被保护板槽道 */
    public final static String STR_PCT_SLOT = "pctUnitSlotID";

    @VisitAttribute(name = "pctUnitPortID", getMethodName = "getPctUnitPortID", setMethodName = "setPctUnitPortID")
    Integer pctUnitPortID;
    /**被保护板端口id */
    public final static String STR_PCT_PORT = "pctUnitPortID";

    @VisitAttribute(name = "pctUnitPathID", getMethodName = "getPctUnitPathID", setMethodName = "setPctUnitPathID")
    Integer pctUnitPathID;
    /**被保护板路径id */
    public final static String STR_PCT_PATH = "pctUnitPathID";

    /** 控制板 -----------------------------------  */
    @VisitAttribute(name = "ctrlUnitBDType", getMethodName = "getCtrlUnitBDType", setMethodName = "setCtrlUnitBDType")
    Integer ctrlUnitBDType;
    /**控制板板类型 */
    public final static String STR_CTRL_BDTYPE = "ctrlUnitBDType";

    /**
     * hashCode and equals list the ctrl fields in alphabetical order rather than declaration
     * order. The order has no effect on equals, but reordering the hashCode terms would change the
     * hash values it produces.
     */
    @VisitAttribute(name = "ctrlUnitNEID", getMethodName = "getCtrlUnitNEID", setMethodName = "setCtrlUnitNEID")
    Integer ctrlUnitNEID;
    /**控制板网元id */
    public final static String STR_CTRL_NEID = "ctrlUnitNEID";

    @VisitAttribute(name = "ctrlUnitSlotID", getMethodName = "getCtrlUnitSlotID", setMethodName = "setCtrlUnitSlotID")
    Integer ctrlUnitSlotID;
    /**控制板槽道 */
    public final static String STR_CTRL_SLOT = "ctrlUnitSlotID";

    @VisitAttribute(name = "ctrlUnitPortID", getMethodName = "getCtrlUnitPortID", setMethodName = "setCtrlUnitPortID")
    Integer ctrlUnitPortID;
    /**控制板端口id */
    public final static String STR_CTRL_PORT = "ctrlUnitPortID";

    @VisitAttribute(name = "ctrlUnitPathID", getMethodName = "getCtrlUnitPathID", setMethodName = "setCtrlUnitPathID")
    Integer ctrlUnitPathID;
    /**控制板路径id */
    public final static String STR_CTRL_PATH = "ctrlUnitPathID";

    /**APS板 -------------------------------------------------------------------------------------------------- */
    @VisitAttribute(name = "apsUnitBDType", getMethodName = "getApsUnitBDType", setMethodName = "setApsUnitBDType")
    Integer apsUnitBDType;
    /**APS板板类型 */
    public final static String STR_APS_BDTYPE = "apsUnitBDType";

    /**
     * The aps fields come first in hashCode and equals only because of that alphabetical order.
     */
    @VisitAttribute(name = "apsUnitNEID", getMethodName = "getApsUnitNEID", setMethodName = "setApsUnitNEID")
    Integer apsUnitNEID;
    /**APS板网元id */
    public final static String STR_APS_NEID = "apsUnitNEID";

    @VisitAttribute(name = "apsUnitSlotID", getMethodName = "getApsUnitSlotID", setMethodName = "setApsUnitSlotID")
    Integer apsUnitSlotID;
    /**APS板槽道 */
    public final static String STR_APS_SLOT = "apsUnitSlotID";

    @VisitAttribute(name = "apsUnitPortID", getMethodName = "getApsUnitPortID", setMethodName = "setApsUnitPortID")
    Integer apsUnitPortID;
    /**APS板端口id */
    public final static String STR_APS_PORT = "apsUnitPortID";

    @VisitAttribute(name = "apsUnitPathID", getMethodName = "getApsUnitPathID", setMethodName = "setApsUnitPathID")
    Integer apsUnitPathID;
    /**APS板路径id */
    public final static String STR_APS_PATH = "apsUnitPathID";

    /**
     * The three delay-time fields start at 0 in the devID constructor, not at -1 like the
     * identifier fields.
     */
    @VisitAttribute(name = "workUnitDelayTime", getMethodName = "getWorkUnitDelayTime", setMethodName = "setWorkUnitDelayTime")
    Integer workUnitDelayTime;
    /**工作板延迟倒换时间 */
    public final static String STR_DELAYTIME_WORK = "workUnitDelayTime";

    @VisitAttribute(name = "pctUnitDelayTime", getMethodName = "getPctUnitDelayTime", setMethodName = "setPctUnitDelayTime")
    Integer pctUnitDelayTime;
    /**被保护板延迟倒换时间 */
    public final static String STR_DELAYTIME_PCT = "pctUnitDelayTime";

    @VisitAttribute(name = "ctrlUnitDelayTime", getMethodName = "getCtrlUnitDelayTime", setMethodName = "setCtrlUnitDelayTime")
    Integer ctrlUnitDelayTime;
    /**控制板延迟倒换时间 */
    public final static String STR_DELAYTIME_CTRL = "ctrlUnitDelayTime";

    /**
     * restoreMode and wtrTime also start at 0, so a fresh record built with the devID constructor
     * has both of them set to zero.
     */
    @VisitAttribute(name = "restoreMode", getMethodName = "getRestoreMode", setMethodName = "setRestoreMode")
    Integer restoreMode;
    /**保护组恢复模式 */
    public final static String STR_RETMODE = "restoreMode";

    @VisitAttribute(name = "wtrTime", getMethodName = "getWtrTime", setMethodName = "setWtrTime")
    Integer wtrTime;
    /**等待恢复时间 */
    public final static String STR_WTRTIME = "wtrTime";

    /**
     * Starts at -1, like isosnflag and isMdsPlanning.
     */
    @VisitAttribute(name = "sdFlag", getMethodName = "getSdFlag", setMethodName = "setSdFlag")
    Integer sdFlag;
    /**保护组SD使能标志 */
    public final static String STR_SDFLAG = "sdFlag";

    /**
     * Takes part in hashCode, equals and clone like every other annotated field, and defaults to
     * -1.
     */
    @VisitAttribute(name = "isosnflag", getMethodName = "getIsosnflag", setMethodName = "setIsosnflag")
    Integer isosnflag;
    public final static String STR_ISOSNFLAG = "isosnflag";

    @VisitAttribute(name = "isMdsPlanning", getMethodName = "getIsMdsPlanning", setMethodName = "setIsMdsPlanning")
    Integer isMdsPlanning;
    /**是否为MDS规划下发 */
    public final static String STR_ISMDS = "isMdsPlanning";

    /**
     * Starts as an empty string rather than null, so that getPgDescription on a devID-built record
     * returns "".
     */
    @VisitAttribute(name = "pgDescription", getMethodName = "getPgDescription", setMethodName = "setPgDescription")
    String pgDescription;
    /**保护组描述 */
    public final static String STR_PGDESCRIPTION = "pgDescription";

    /**
     * switchMode, switchDetectTime and switchAttr all start at -1 in the devID constructor.
     */
    @VisitAttribute(name = "switchMode", getMethodName = "getSwitchMode", setMethodName = "setSwitchMode")
    Integer switchMode;
    /**倒换模式 */
    public final static String STR_SWITCHMODE = "switchMode";

    /**倒换检测时间 */
    @VisitAttribute(name = "switchDetectTime", getMethodName = "getSwitchDetectTime", setMethodName = "setSwitchDetectTime")
    Integer switchDetectTime;
    /**倒换检测时间 */
    public final static String STR_SWITCHDETECTTIME = "switchDetectTime";

    /**保护属性 */
    @VisitAttribute(name = "switchAttr", getMethodName = "getSwitchAttr", setMethodName = "setSwitchAttr")
    Integer switchAttr;
    /**保护属性 */
    public final static String STR_SWITCHATTR = "switchAttr";

    /**
    * {@inheritDoc}
    */
   @Override
    public int hashCode(){
       // 31 is the usual odd-prime multiplier. int arithmetic wraps silently on overflow, which is
       // acceptable for a hash value.
       final int prime = 31;
       // Starting from BaseMO's hash folds the inherited state in. With all 35 fields null, each
       // step adds 0, so the result is super.hashCode() times 31 to the 35th power, modulo 2 to
       // the 32nd.
       int result = super.hashCode();
       // Integer.hashCode returns the wrapped int itself. So with a super hash of h and an
       // apsUnitBDType of -1, the result after this line is 31*h - 1.
       result = prime * result + (apsUnitBDType == null ? 0 : apsUnitBDType.hashCode());
       result = prime * result + (apsUnitNEID == null ? 0 : apsUnitNEID.hashCode());
       result = prime * result + (apsUnitPathID == null ? 0 : apsUnitPathID.hashCode());
       result = prime * result + (apsUnitPortID == null ? 0 : apsUnitPortID.hashCode());
       result = prime * result + (apsUnitSlotID == null ? 0 : apsUnitSlotID.hashCode());
       result = prime * result + (ctrlUnitBDType == null ? 0 : ctrlUnitBDType.hashCode());
       result = prime * result + (ctrlUnitDelayTime == null ? 0 : ctrlUnitDelayTime.hashCode());
       result = prime * result + (ctrlUnitNEID == null ? 0 : ctrlUnitNEID.hashCode());
       result = prime * result + (ctrlUnitPathID == null ? 0 : ctrlUnitPathID.hashCode());
       result = prime * result + (ctrlUnitPortID == null ? 0 : ctrlUnitPortID.hashCode());
       result = prime * result + (ctrlUnitSlotID == null ? 0 : ctrlUnitSlotID.hashCode());
       // indexPGID counts here only as one term among many. compareTo, in contrast, relies on it
       // alone.
       result = prime * result + (indexPGID == null ? 0 : indexPGID.hashCode());
       result = prime * result + (isMdsPlanning == null ? 0 : isMdsPlanning.hashCode());
       result = prime * result + (isosnflag == null ? 0 : isosnflag.hashCode());
       result = prime * result + (pctUnitBDType == null ? 0 : pctUnitBDType.hashCode());
       result = prime * result + (pctUnitDelayTime == null ? 0 : pctUnitDelayTime.hashCode());
       result = prime * result + (pctUnitNEID == null ? 0 : pctUnitNEID.hashCode());
       result = prime * result + (pctUnitPathID == null ? 0 : pctUnitPathID.hashCode());
       result = prime * result + (pctUnitPortID == null ? 0 : pctUnitPortID.hashCode());
       result = prime * result + (pctUnitSlotID == null ? 0 : pctUnitSlotID.hashCode());
       result = prime * result + (pgDescription == null ? 0 : pgDescription.hashCode());
       result = prime * result + (pgName == null ? 0 : pgName.hashCode());
       result = prime * result + (pgType == null ? 0 : pgType.hashCode());
       result = prime * result + (restoreMode == null ? 0 : restoreMode.hashCode());
       result = prime * result + (sdFlag == null ? 0 : sdFlag.hashCode());
       result = prime * result + (switchAttr == null ? 0 : switchAttr.hashCode());
       result = prime * result + (switchMode == null ? 0 : switchMode.hashCode());
       result = prime * result + (switchDetectTime == null ? 0 : switchDetectTime.hashCode());
       result = prime * result + (workUnitBDType == null ? 0 : workUnitBDType.hashCode());
       result = prime * result + (workUnitDelayTime == null ? 0 : workUnitDelayTime.hashCode());
       result = prime * result + (workUnitNEID == null ? 0 : workUnitNEID.hashCode());
       result = prime * result + (workUnitPathID == null ? 0 : workUnitPathID.hashCode());
       result = prime * result + (workUnitPortID == null ? 0 : workUnitPortID.hashCode());
       result = prime * result + (workUnitSlotID == null ? 0 : workUnitSlotID.hashCode());
       // The last of the 35 terms; spec is deliberately not among them, which matches equals.
       result = prime * result + (wtrTime == null ? 0 : wtrTime.hashCode());
       return result;
   }

   /**
    * Treats two nulls as equal and a null on only one side as unequal. When obj1 is non-null and
    * obj2 is null, the check goes to Integer.equals(null) or String.equals(null), and both return
    * false.
    */
   private boolean equalsByObj(Object obj1, Object obj2){
       // && binds tighter than ||, so the test reads (both null) or (obj1 non-null and equal to
       // obj2). It calls equals rather than ==, because two Integer objects holding 1000 are
       // usually separate instances outside the Integer cache, yet here they still count as equal.
       if (obj1 == null && obj2 == null || obj1 != null && obj1.equals(obj2)){
           return true;
       }
       return false;
   }

   /**
    * {@inheritDoc}
    */
    @Override
    public boolean equals(Object obj) {
        // When BaseMO.equals already reports a match, the method returns true without comparing
        // any of the fields below. Otherwise it goes on to the field-by-field test.
        if (this == obj || super.equals(obj)) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class. A null argument is rejected here, before the cast.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        // Cannot throw ClassCastException, because the runtime classes were just found to be
        // identical.
        TEWDMPortProtectionGroup other = (TEWDMPortProtectionGroup) obj;

        // All 35 comparisons run before they are combined, even after a mismatch. The result is
        // the same as a short-circuit chain because equalsByObj has no side effects.
        boolean apsUnitBDType_Equ = equalsByObj(apsUnitBDType, other.apsUnitBDType);
        boolean apsUnitNEID_Equ = equalsByObj(apsUnitNEID, other.apsUnitNEID);
        boolean apsUnitPathID_Equ = equalsByObj(apsUnitPathID, other.apsUnitPathID);
        boolean apsUnitPortID_Equ = equalsByObj(apsUnitPortID, other.apsUnitPortID);
        boolean apsUnitSlotID_Equ = equalsByObj(apsUnitSlotID, other.apsUnitSlotID);
        boolean ctrlUnitBDType_Equ = equalsByObj(ctrlUnitBDType, other.ctrlUnitBDType);
        boolean ctrlUnitDelayTime_Equ = equalsByObj(ctrlUnitDelayTime, other.ctrlUnitDelayTime);
        boolean ctrlUnitNEID_Equ = equalsByObj(ctrlUnitNEID, other.ctrlUnitNEID);
        boolean ctrlUnitPathID_Equ = equalsByObj(ctrlUnitPathID, other.ctrlUnitPathID);
        boolean ctrlUnitPortID_Equ = equalsByObj(ctrlUnitPortID, other.ctrlUnitPortID);
        boolean ctrlUnitSlotID_Equ = equalsByObj(ctrlUnitSlotID, other.ctrlUnitSlotID);
        boolean indexPGID_Equ = equalsByObj(indexPGID, other.indexPGID);
        boolean isMdsPlanning_Equ = equalsByObj(isMdsPlanning, other.isMdsPlanning);
        boolean isosnflag_Equ = equalsByObj(isosnflag, other.isosnflag);
        boolean pctUnitBDType_Equ = equalsByObj(pctUnitBDType, other.pctUnitBDType);
        boolean pctUnitDelayTime_Equ = equalsByObj(pctUnitDelayTime, other.pctUnitDelayTime);
        boolean pctUnitNEID_Equ = equalsByObj(pctUnitNEID, other.pctUnitNEID);
        boolean pctUnitPathID_Equ = equalsByObj(pctUnitPathID, other.pctUnitPathID);
        boolean pctUnitPortID_Equ = equalsByObj(pctUnitPortID, other.pctUnitPortID);
        boolean pctUnitSlotID_Equ = equalsByObj(pctUnitSlotID, other.pctUnitSlotID);
        boolean pgDescription_Equ = equalsByObj(pgDescription, other.pgDescription);
        boolean pgName_Equ = equalsByObj(pgName, other.pgName);
        boolean pgType_Equ = equalsByObj(pgType, other.pgType);
        boolean restoreMode_Equ = equalsByObj(restoreMode, other.restoreMode);
        boolean sdFlag_Equ = equalsByObj(sdFlag, other.sdFlag);
        boolean switchAttr_Equ = equalsByObj(switchAttr, other.switchAttr);
        boolean switchMode_Equ = equalsByObj(switchMode, other.switchMode);
        boolean switchDetectTime_Equ = equalsByObj(switchDetectTime, other.switchDetectTime);
        boolean workUnitBDType_Equ = equalsByObj(workUnitBDType, other.workUnitBDType);
        boolean workUnitDelayTime_Equ = equalsByObj(workUnitDelayTime, other.workUnitDelayTime);
        boolean workUnitNEID_Equ = equalsByObj(workUnitNEID, other.workUnitNEID);
        boolean workUnitPathID_Equ = equalsByObj(workUnitPathID, other.workUnitPathID);
        boolean workUnitPortID_Equ = equalsByObj(workUnitPortID, other.workUnitPortID);
        boolean workUnitSlotID_Equ = equalsByObj(workUnitSlotID, other.workUnitSlotID);
        boolean wtrTime_Equ = equalsByObj(wtrTime, other.wtrTime);


        // One differing field is enough to make the result false. For example, a wtrTime of 0
        // against a wtrTime of 5 gives false even if every other field matches.
        return apsUnitBDType_Equ
                && apsUnitNEID_Equ
                && apsUnitPathID_Equ
                && apsUnitPortID_Equ
                && apsUnitSlotID_Equ
                && ctrlUnitBDType_Equ
                && ctrlUnitDelayTime_Equ
                && ctrlUnitNEID_Equ
                && ctrlUnitPathID_Equ
                && ctrlUnitPortID_Equ
                && ctrlUnitSlotID_Equ
                && indexPGID_Equ
                && isMdsPlanning_Equ
                && isosnflag_Equ
                && pctUnitBDType_Equ
                && pctUnitDelayTime_Equ
                && pctUnitNEID_Equ
                && pctUnitPathID_Equ
                && pctUnitPortID_Equ
                && pctUnitSlotID_Equ
                && pgDescription_Equ
                && pgName_Equ
                && pgType_Equ
                && restoreMode_Equ
                && sdFlag_Equ
                && switchAttr_Equ
                && switchMode_Equ
                && switchDetectTime_Equ
                && workUnitBDType_Equ
                && workUnitDelayTime_Equ
                && workUnitNEID_Equ
                && workUnitPathID_Equ
                && workUnitPortID_Equ
                && workUnitSlotID_Equ
                && wtrTime_Equ;
    }

    /**
     * devID goes to BaseMO through setDevID. Every annotated field then receives a non-null value,
     * so the getters, compareTo and equals never meet null on a record built this way.
     */
    public TEWDMPortProtectionGroup(int devID) {
        super.setDevID(devID);
        // -1 is the starting value for the ID, type and unit fields, and it keeps compareTo from
        // receiving a null indexPGID.
        this.indexPGID = -1;
        // Both string fields start as "" rather than null.
        this.pgName = "";
        this.pgType = -1;
        this.workUnitBDType = -1;
        this.workUnitNEID = -1;
        this.workUnitSlotID = -1;
        this.workUnitPortID = -1;
        this.workUnitPathID = -1;
        this.pctUnitBDType = -1;
        this.pctUnitNEID = -1;
        this.pctUnitSlotID = -1;
        this.pctUnitPortID = -1;
        this.pctUnitPathID = -1;
        this.ctrlUnitBDType = -1;
        this.ctrlUnitNEID = -1;
        this.ctrlUnitSlotID = -1;
        this.ctrlUnitPortID = -1;
        this.ctrlUnitPathID = -1;
        this.apsUnitBDType = -1;
        this.apsUnitNEID = -1;
        this.apsUnitSlotID = -1;
        this.apsUnitPortID = -1;
        this.apsUnitPathID = -1;
        // The delay, restoreMode and wtrTime fields start at 0, not -1.
        this.workUnitDelayTime = 0;
        this.pctUnitDelayTime = 0;
        this.ctrlUnitDelayTime = 0;
        this.restoreMode = 0;
        this.wtrTime = 0;
        // The flag fields and the three switch fields go back to -1.
        this.sdFlag = -1;
        this.isosnflag = -1;
        this.isMdsPlanning = -1;
        this.pgDescription = "";
        this.switchMode = -1;
        this.switchAttr = -1;
        this.switchDetectTime = -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone() {
        TEWDMPortProtectionGroup oppg = null;
        try {
            // super.clone() runs first so that the copy has this runtime class and whatever
            // copying BaseMO performs; the cast relies on that. spec is not assigned below, so the
            // copy keeps whatever value super.clone() left in it.
            oppg = (TEWDMPortProtectionGroup) super.clone();
            // devID is copied again explicitly through the BaseMO setter.
            oppg.setDevID(this.getDevID());
            // Each field is copied by reference. Integer and String are immutable, so a later
            // setter call on either object replaces only that object's reference and leaves the
            // other unchanged.
            oppg.indexPGID = indexPGID;
            oppg.pgName = pgName;
            oppg.pgType = pgType;
            oppg.workUnitBDType = workUnitBDType;
            oppg.workUnitNEID = workUnitNEID;
            oppg.workUnitSlotID = workUnitSlotID;
            oppg.workUnitPortID = workUnitPortID;
            oppg.workUnitPathID = workUnitPathID;
            oppg.pctUnitBDType = pctUnitBDType;
            oppg.pctUnitNEID = pctUnitNEID;
            oppg.pctUnitSlotID = pctUnitSlotID;
            oppg.pctUnitPortID = pctUnitPortID;
            oppg.pctUnitPathID = pctUnitPathID;
            oppg.ctrlUnitBDType = ctrlUnitBDType;
            oppg.ctrlUnitNEID = ctrlUnitNEID;
            oppg.ctrlUnitSlotID = ctrlUnitSlotID;
            oppg.ctrlUnitPortID = ctrlUnitPortID;
            oppg.ctrlUnitPathID = ctrlUnitPathID;
            oppg.apsUnitBDType = apsUnitBDType;
            oppg.apsUnitNEID = apsUnitNEID;
            oppg.apsUnitSlotID = apsUnitSlotID;
            oppg.apsUnitPortID = apsUnitPortID;
            oppg.apsUnitPathID = apsUnitPathID;
            oppg.workUnitDelayTime = workUnitDelayTime;
            oppg.pctUnitDelayTime = pctUnitDelayTime;
            oppg.ctrlUnitDelayTime = ctrlUnitDelayTime;
            oppg.restoreMode = restoreMode;
            oppg.wtrTime = wtrTime;
            oppg.sdFlag = sdFlag;
            oppg.isosnflag = isosnflag;
            oppg.isMdsPlanning = isMdsPlanning;
            oppg.pgDescription = pgDescription;
            oppg.switchMode = switchMode;
            oppg.switchAttr = switchAttr;
            // The last of the 35 copied fields. A clone of an unchanged record is equal to it
            // under equals, because every field compared there is assigned here.
            oppg.switchDetectTime = switchDetectTime;
        } catch (CloneNotSupportedException e) {
            // Converts the checked exception into an error, so clone() needs no throws clause.
            // Whether this branch can ever run depends on super.clone().
            throw new InternalError();
        }
        return oppg;
    }

    public Result<?> save() {
        return null;
    }

    /**
     * Orders records ascending by indexPGID through Integer.compareTo, so IDs of 3 and 7 give a
     * negative result. Both records need a non-null indexPGID: the devID constructor guarantees
     * -1, while the no-argument constructor leaves it null. Two records that compare as 0 here can
     * still be unequal under equals.
     */
    @Override
    public int compareTo(TEWDMPortProtectionGroup tp) {
        return this.indexPGID.compareTo(tp.indexPGID);
    }
    /**
     * Leaves every field null, spec included, unlike the devID constructor. The getters then
     * return null, and indexPGID must be set before compareTo is used.
     */
    public TEWDMPortProtectionGroup() {
        super();
    }
    /**
     * Returns null unless setSpec has been called, because neither constructor assigns spec.
     */
    public TEAttrsSpec getSpec() {
        return spec;
    }
    /**
     * Getters return the stored reference unchanged, so a caller may see a -1 or 0 starting value
     * from the devID constructor, or null from the no-argument one.
     */
    public Integer getIndexPGID() {
        return indexPGID;
    }
    /**
     * Returns "" on a devID-built record that has not been renamed.
     */
    public String getPgName() {
        return pgName;
    }
    public Integer getPgType() {
        return pgType;
    }
    public Integer getWorkUnitBDType() {
        return workUnitBDType;
    }
    public Integer getWorkUnitNEID() {
        return workUnitNEID;
    }
    public Integer getWorkUnitSlotID() {
        return workUnitSlotID;
    }
    public Integer getWorkUnitPortID() {
        return workUnitPortID;
    }
    public Integer getWorkUnitPathID() {
        return workUnitPathID;
    }
    public Integer getPctUnitBDType() {
        return pctUnitBDType;
    }
    public Integer getPctUnitNEID() {
        return pctUnitNEID;
    }
    public Integer getPctUnitSlotID() {
        return pctUnitSlotID;
    }
    public Integer getPctUnitPortID() {
        return pctUnitPortID;
    }
    public Integer getPctUnitPathID() {
        return pctUnitPathID;
    }
    public Integer getCtrlUnitBDType() {
        return ctrlUnitBDType;
    }
    public Integer getCtrlUnitNEID() {
        return ctrlUnitNEID;
    }
    public Integer getCtrlUnitSlotID() {
        return ctrlUnitSlotID;
    }
    public Integer getCtrlUnitPortID() {
        return ctrlUnitPortID;
    }
    public Integer getCtrlUnitPathID() {
        return ctrlUnitPathID;
    }
    public Integer getApsUnitBDType() {
        return apsUnitBDType;
    }
    public Integer getApsUnitNEID() {
        return apsUnitNEID;
    }
    public Integer getApsUnitSlotID() {
        return apsUnitSlotID;
    }
    public Integer getApsUnitPortID() {
        return apsUnitPortID;
    }
    public Integer getApsUnitPathID() {
        return apsUnitPathID;
    }
    /**
     * Returns 0 rather than -1 on a fresh devID-built record, as do the other two delay getters.
     */
    public Integer getWorkUnitDelayTime() {
        return workUnitDelayTime;
    }
    public Integer getPctUnitDelayTime() {
        return pctUnitDelayTime;
    }
    public Integer getCtrlUnitDelayTime() {
        return ctrlUnitDelayTime;
    }
    public Integer getRestoreMode() {
        return restoreMode;
    }
    public Integer getWtrTime() {
        return wtrTime;
    }
    public Integer getSdFlag() {
        return sdFlag;
    }
    public Integer getIsosnflag() {
        return isosnflag;
    }
    public Integer getIsMdsPlanning() {
        return isMdsPlanning;
    }
    public String getPgDescription() {
        return pgDescription;
    }
    public Integer getSwitchMode() {
        return switchMode;
    }
    public Integer getSwitchDetectTime() {
        return switchDetectTime;
    }
    public Integer getSwitchAttr() {
        return switchAttr;
    }
    /**
     * Setting spec changes neither equals nor hashCode.
     */
    public void setSpec(TEAttrsSpec spec) {
        this.spec = spec;
    }
    /**
     * Changes both the compareTo ordering and hashCode, so it should not be called while the
     * record sits in a sorted or hash-based collection.
     */
    public void setIndexPGID(Integer indexPGID) {
        this.indexPGID = indexPGID;
    }
    /**
     * Setters accept null, and equals and hashCode treat null as an ordinary value. Any setter on
     * an annotated field changes hashCode, so the same care applies for records kept in hash-based
     * collections.
     */
    public void setPgName(String pgName) {
        this.pgName = pgName;
    }
    public void setPgType(Integer pgType) {
        this.pgType = pgType;
    }
    public void setWorkUnitBDType(Integer workUnitBDType) {
        this.workUnitBDType = workUnitBDType;
    }
    public void setWorkUnitNEID(Integer workUnitNEID) {
        this.workUnitNEID = workUnitNEID;
    }
    public void setWorkUnitSlotID(Integer workUnitSlotID) {
        this.workUnitSlotID = workUnitSlotID;
    }
    public void setWorkUnitPortID(Integer workUnitPortID) {
        this.workUnitPortID = workUnitPortID;
    }
    public void setWorkUnitPathID(Integer workUnitPathID) {
        this.workUnitPathID = workUnitPathID;
    }
    public void setPctUnitBDType(Integer pctUnitBDType) {
        this.pctUnitBDType = pctUnitBDType;
    }
    public void setPctUnitNEID(Integer pctUnitNEID) {
        this.pctUnitNEID = pctUnitNEID;
    }
    public void setPctUnitSlotID(Integer pctUnitSlotID) {
        this.pctUnitSlotID = pctUnitSlotID;
    }
    public void setPctUnitPortID(Integer pctUnitPortID) {
        this.pctUnitPortID = pctUnitPortID;
    }
    public void setPctUnitPathID(Integer pctUnitPathID) {
        this.pctUnitPathID = pctUnitPathID;
    }
    public void setCtrlUnitBDType(Integer ctrlUnitBDType) {
        this.ctrlUnitBDType = ctrlUnitBDType;
    }
    public void setCtrlUnitNEID(Integer ctrlUnitNEID) {
        this.ctrlUnitNEID = ctrlUnitNEID;
    }
    public void setCtrlUnitSlotID(Integer ctrlUnitSlotID) {
        this.ctrlUnitSlotID = ctrlUnitSlotID;
    }
    public void setCtrlUnitPortID(Integer ctrlUnitPortID) {
        this.ctrlUnitPortID = ctrlUnitPortID;
    }
    public void setCtrlUnitPathID(Integer ctrlUnitPathID) {
        this.ctrlUnitPathID = ctrlUnitPathID;
    }
    public void setApsUnitBDType(Integer apsUnitBDType) {
        this.apsUnitBDType = apsUnitBDType;
    }
    public void setApsUnitNEID(Integer apsUnitNEID) {
        this.apsUnitNEID = apsUnitNEID;
    }
    public void setApsUnitSlotID(Integer apsUnitSlotID) {
        this.apsUnitSlotID = apsUnitSlotID;
    }
    public void setApsUnitPortID(Integer apsUnitPortID) {
        this.apsUnitPortID = apsUnitPortID;
    }
    public void setApsUnitPathID(Integer apsUnitPathID) {
        this.apsUnitPathID = apsUnitPathID;
    }
    /**
     * Values are stored as given, with no range check. Negative or zero delays reach the other
     * getters as they are.
     */
    public void setWorkUnitDelayTime(Integer workUnitDelayTime) {
        this.workUnitDelayTime = workUnitDelayTime;
    }
    public void setPctUnitDelayTime(Integer pctUnitDelayTime) {
        this.pctUnitDelayTime = pctUnitDelayTime;
    }
    public void setCtrlUnitDelayTime(Integer ctrlUnitDelayTime) {
        this.ctrlUnitDelayTime = ctrlUnitDelayTime;
    }
    /**
     * Stored without validation; the devID constructor's starting value is 0.
     */
    public void setRestoreMode(Integer restoreMode) {
        this.restoreMode = restoreMode;
    }
    public void setWtrTime(Integer wtrTime) {
        this.wtrTime = wtrTime;
    }
    public void setSdFlag(Integer sdFlag) {
        this.sdFlag = sdFlag;
    }
    public void setIsosnflag(Integer isosnflag) {
        this.isosnflag = isosnflag;
    }
    public void setIsMdsPlanning(Integer isMdsPlanning) {
        this.isMdsPlanning = isMdsPlanning;
    }
    /**
     * Passing null here replaces the "" starting value. equals then matches only another null
     * description.
     */
    public void setPgDescription(String pgDescription) {
        this.pgDescription = pgDescription;
    }
    public void setSwitchMode(Integer switchMode) {
        this.switchMode = switchMode;
    }
    public void setSwitchDetectTime(Integer switchDetectTime) {
        this.switchDetectTime = switchDetectTime;
    }
    /**
     * Last of the annotated setters. A new field added to this record also needs a term in
     * hashCode, a comparison in equals, an assignment in clone, and a starting value in the devID
     * constructor.
     */
    public void setSwitchAttr(Integer switchAttr) {
        this.switchAttr = switchAttr;
    }

}
