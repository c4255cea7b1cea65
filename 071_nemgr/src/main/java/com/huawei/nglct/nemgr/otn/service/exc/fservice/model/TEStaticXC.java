/*
 * Holds one static cross-connection on a device: a source and a sink, each given as slot, port and
 * path on one subrack, plus level, mode, active state and service type. Every setter records its
 * property name in the inherited modPropList. save() passes that list to a DAO change record, so
 * only properties that went through setters are merged. Constructors and clone() assign fields
 * directly and record nothing. equals() and equalTTP() compare the device and the endpoint fields;
 * they differ in whether XCMode counts, and neither looks at activeState or svcType.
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

/** Exc&#x5BF9;&#x8C61;.
 */
public class TEStaticXC  extends BaseMO implements Cloneable {

    private static final long serialVersionUID = -4889329760111518595L;

    /**
     * Each field carries a VisitAttribute that pairs its name with its getter and setter. The
     * matching STR_ constant spells the same name, and that name is what the setters record and
     * what getAllDBPropertyName returns.
     */
    @VisitAttribute(name = "subrackID", getMethodName = "getSubrackID", setMethodName = "setSubrackID")
    Integer subrackID;

    /** STR_subrackID.
     */

    public static final String STR_subrackID = "subrackID";

    /**
     * Source slot of the connection. It stays null after the no-argument constructor.
     */
    @VisitAttribute(name = "srcSlotID", getMethodName = "getSrcSlotID", setMethodName = "setSrcSlotID")
    Integer srcSlotID;

    /** STR_srcSlotID.
     */

    public static final String STR_srcSlotID = "srcSlotID";

    @VisitAttribute(name = "srcPortID", getMethodName = "getSrcPortID", setMethodName = "setSrcPortID")
    Integer srcPortID;

    /** STR_srcPortID.
     */

    public static final String STR_srcPortID = "srcPortID";

    @VisitAttribute(name = "srcPathID", getMethodName = "getSrcPathID", setMethodName = "setSrcPathID")
    Integer srcPathID;

    /** STR_srcPathID.
     */

    public static final String STR_srcPathID = "srcPathID";

    /**
     * Sink slot. Together with snkPortID and snkPathID it mirrors the three source fields.
     */
    @VisitAttribute(name = "snkSlotID", getMethodName = "getSnkSlotID", setMethodName = "setSnkSlotID")
    Integer snkSlotID;

    /** STR_snkSlotID.
     */

    public static final String STR_snkSlotID = "snkSlotID";

    @VisitAttribute(name = "snkPortID", getMethodName = "getSnkPortID", setMethodName = "setSnkPortID")
    Integer snkPortID;

    /** STR_snkPortID.
     */

    public static final String STR_snkPortID = "snkPortID";

    @VisitAttribute(name = "snkPathID", getMethodName = "getSnkPathID", setMethodName = "setSnkPathID")
    Integer snkPathID;

    /** STR_snkPathID.
     */

    public static final String STR_snkPathID = "snkPathID";

    /**
     * Cross-connection level. The nine-argument constructor also copies it into svcType.
     */
    @VisitAttribute(name = "XCLevel", getMethodName = "getXCLevel", setMethodName = "setXCLevel")
    Integer XCLevel;

    /** STR_XCLevel.
     */

    public static final String STR_XCLevel = "XCLevel";

    @VisitAttribute(name = "XCMode", getMethodName = "getXCMode", setMethodName = "setXCMode")
    Integer XCMode;

    /** STR_XCMode.
     */

    public static final String STR_XCMode = "XCMode";

    @VisitAttribute(name = "activeState", getMethodName = "getActiveState", setMethodName = "setActiveState")
    Integer activeState;

    /** STR_activeState.
     */

    public static final String STR_activeState = "activeState";

    @VisitAttribute(name = "svcType", getMethodName = "getSvcType", setMethodName = "setSvcType")
    Integer svcType;

    /** STR_svcType.
     */

    public static final String STR_svcType = "svcType";
    /** Constructor.
     */
    public TEStaticXC() {
        // With this constructor the slot, port, path and level fields stay null, while subrackID,
        // XCMode, activeState and svcType get defaults.
        super();
        // These are direct field writes, not setter calls, so the defaults are not added to
        // modPropList and save() will not merge them.
        subrackID = 0;
        XCMode = 1;
        activeState = 1;
        svcType = 0;
    }

    /** Constructor.
     * @param devID
     *            devID
     */
    public TEStaticXC(Integer devID) {
        // This constructor does not call super() explicitly. Every field is set to a non-null
        // value, which lets equalTTP dereference them.
        this.setDevID(devID);
        this.subrackID = 0;
        this.srcSlotID = 0;
        this.srcPortID = 0;
        this.srcPathID = 0;
        this.snkSlotID = 0;
        this.snkPortID = 0;
        this.snkPathID = 0;
        this.XCLevel = 0;
        this.XCMode = 1;
        this.activeState = 1;
        this.svcType = 0;
    }

    /** New Constructor.
     * @param neID
     *            neID
     * @param subrackID
     *            subrackID
     * @param srcSlotID
     *            source slot
     * @param srcPort
     *            source port
     * @param srcPath
     *            source path
     * @param sinkSlotID
     *            sink slot
     * @param sinkPort
     *            sink port
     * @param sinkPath
     *            sink path
     * @param xcLevel
     *            XC level, also used as service type
     */
    public TEStaticXC(int neID, int subrackID, int srcSlotID, int srcPort, int srcPath, int sinkSlotID,
            int sinkPort, int sinkPath, int xcLevel) {
        this.setDevID(neID);
        this.subrackID = subrackID;
        this.srcSlotID = srcSlotID;
        this.srcPortID = srcPort;
        this.srcPathID = srcPath;
        this.snkSlotID = sinkSlotID;
        this.snkPortID = sinkPort;
        this.snkPathID = sinkPath;
        this.XCLevel = xcLevel;
        this.XCMode = 1;
        this.activeState = 1;
        // svcType mirrors the level: for example, xcLevel 5 gives XCLevel 5 and svcType 5.
        this.svcType = xcLevel;
    }

    /** SETTER.
     * @param subrackID
     *            subrackID
     */
    public void setSubrackID(Integer subrackID) {
        this.subrackID = subrackID;
        // Recording the name is what makes save() include this column in the merge. A value
        // assigned without the setter is not persisted by save().
        super.modPropList.add(STR_subrackID);
    }

    /** SETTER.
     * @param sourceSlot
     *            source slot
     */
    public void setSrcSlotID(Integer sourceSlot) {
        this.srcSlotID = sourceSlot;
        super.modPropList.add(STR_srcSlotID);
    }

    /** SETTER.
     * @param sourcePort
     *            source port
     */
    public void setSrcPortID(Integer sourcePort) {
        this.srcPortID = sourcePort;
        super.modPropList.add(STR_srcPortID);
    }

    /** SETTER.
     * @param sourcePath
     *            source path
     */
    public void setSrcPathID(Integer sourcePath) {
        this.srcPathID = sourcePath;
        super.modPropList.add(STR_srcPathID);
    }

    /** SETTER.
     * @param sinkSlot
     *            sink slot
     */
    public void setSnkSlotID(Integer sinkSlot) {
        this.snkSlotID = sinkSlot;
        super.modPropList.add(STR_snkSlotID);
    }

    /** SETTER.
     * @param sinkPort
     *            sink port
     */
    public void setSnkPortID(Integer sinkPort) {
        this.snkPortID = sinkPort;
        super.modPropList.add(STR_snkPortID);
    }

    /** SETTER.
     * @param sinkPath
     *            sink path
     */
    public void setSnkPathID(Integer sinkPath) {
        this.snkPathID = sinkPath;
        super.modPropList.add(STR_snkPathID);
    }

    /** SETTER.
     * @param xcLevel
     *            XC level
     */
    public void setXCLevel(Integer xcLevel) {
        this.XCLevel = xcLevel;
        super.modPropList.add(STR_XCLevel);
    }

    /** SETTER.
     * @param XCMode
     *            XC mode
     */
    public void setXCMode(Integer XCMode) {
        this.XCMode = XCMode;
        super.modPropList.add(STR_XCMode);
    }

    /** SETTER.
     * @param activeState
     *            active state
     */
    public void setActiveState(Integer activeState) {
        this.activeState = activeState;
        super.modPropList.add(STR_activeState);
    }

    /** SETTER.
     * @param svcType
     *            service type
     */
    public void setSvcType(Integer svcType) {
        this.svcType = svcType;
        super.modPropList.add(STR_svcType);
    }

    @Override
    public int hashCode() {
        // The hash starts from the BaseMO hash, then folds in each field as result*31 plus the
        // field's hash. A null field contributes 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((XCLevel == null) ? 0 : XCLevel.hashCode());
        result = prime * result + ((XCMode == null) ? 0 : XCMode.hashCode());
        result = prime * result + ((activeState == null) ? 0 : activeState.hashCode());
        result = prime * result + ((snkPathID == null) ? 0 : snkPathID.hashCode());
        result = prime * result + ((snkPortID == null) ? 0 : snkPortID.hashCode());
        result = prime * result + ((snkSlotID == null) ? 0 : snkSlotID.hashCode());
        result = prime * result + ((srcPathID == null) ? 0 : srcPathID.hashCode());
        result = prime * result + ((srcPortID == null) ? 0 : srcPortID.hashCode());
        result = prime * result + ((srcSlotID == null) ? 0 : srcSlotID.hashCode());
        result = prime * result + ((subrackID == null) ? 0 : subrackID.hashCode());
        result = prime * result + ((svcType == null) ? 0 : svcType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        super.equals(obj);
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so a subclass instance never equals a TEStaticXC.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEStaticXC other = (TEStaticXC) obj;
        // Device IDs are compared first, through the inherited getter.
        if (!this.getDevID().equals(other.getDevID())) {
            return false;
        }
        // Each field pair below counts as equal when both are null or when equals() holds. The
        // first field that differs returns false.
        if (subrackID == null) {
            if (other.subrackID != null) {
                return false;
            }
        } else if (!subrackID.equals(other.subrackID)) {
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
        if (this.XCLevel == null) {
            if (other.XCLevel != null) {
                return false;
            }
        } else if (!this.XCLevel.equals(other.XCLevel)) {
            return false;
        }
        // XCMode is the last field checked, so two objects that differ only in activeState or
        // svcType compare equal.
        if (this.XCMode == null) {
            if (other.XCMode != null) {
                return false;
            }
        } else if (!this.XCMode.equals(other.XCMode)) {
            return false;
        }
        return true;
    }

    /**
     * &#x5224;&#x65AD;&#x4E24;&#x4E2A;&#x5BF9;&#x8C61;&#x7684;TTP&#x662F;&#x5426;&#x76F8;&#x540C;.
     * @param other
     *            &#x5F85;&#x6BD4;&#x8F83;&#x7684;&#x5BF9;&#x8C61;
     * @return &#x5224;&#x65AD;&#x7ED3;&#x679C;
     */
    public boolean equalTTP(TEStaticXC other) {
        // Like equals(), but XCMode is ignored. Only device, subrack, both endpoints and level
        // decide the result.
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Fields of this object are dereferenced without null checks, so every compared field here
        // must be non-null. The two-argument-less constructor leaves several of them null.
        if(this.getDevID().equals(other.getDevID()) && subrackID.equals(other.getSubrackID())
                && srcSlotID.equals(other.getSrcSlotID()) && srcPortID.equals(other.getSrcPortID())
                && srcPathID.equals(other.getSrcPathID())
                && snkSlotID.equals(other.getSnkSlotID())
                && snkPortID.equals(other.getSnkPortID())
                && snkPathID.equals(other.getSnkPathID())
                && XCLevel.equals(other.getXCLevel())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Prints devID from BaseMO followed by every field of this class.
        return "TEStaticXC [devID=" + this.getDevID() + ", subrackID=" + subrackID + ", srcSlotID=" + srcSlotID
                + ", srcPortID=" + srcPortID + ", srcPathID=" + srcPathID + ", snkSlotID=" + snkSlotID
                + ", snkPathID=" + snkPathID + ", snkPortID=" + snkPortID + ", XCLevel=" + XCLevel + ", XCMode="
                + this.XCMode + ", activeState=" + this.activeState + ", svcType=" + this.svcType + "]";
    }

    /**
     * Save change.
     *
     * @return save&#x64CD;&#x4F5C;&#x7684;&#x7ED3;&#x679C;
     */
    public Result<?> save() {
        // The result starts as success. Only a VMFException from merge replaces its error code.
        Result<?> result= Result.SUCESS();
        // A fresh Context is made on every call. The DAO is obtained for that same context, so
        // merge applies the change record registered on it.
        final Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // The change record pairs this object with its modified-property list, so only columns
        // touched by setters are written.
        ctx.addChangeRecord(TEStaticXC.class).addModify(this, super.modPropList);
        try {
            dao.merge(TEStaticXC.class, false);
        } catch (VMFException e) {
            // The result keeps its success status object and carries the exception's error code.
            result.setErrcode(e.getErrorCode());
        }
        return result;
    }

    @Override
    public Object clone() {
        TEStaticXC exc = null;

        try {
            // The assignments below copy every field explicitly, whatever the superclass clone
            // already copied. The Integer values are immutable, so the copy can share them.
            exc = (TEStaticXC) super.clone();
            exc.setDevID(this.getDevID());
            exc.subrackID = this.subrackID;
            exc.srcSlotID = this.srcSlotID;
            exc.srcPortID = this.srcPortID;
            exc.srcPathID = this.srcPathID;
            exc.snkSlotID = this.snkSlotID;
            exc.snkPortID = this.snkPortID;
            exc.snkPathID = this.snkPathID;
            exc.XCLevel = this.XCLevel;
            exc.XCMode = this.XCMode;
            exc.activeState = this.activeState;
            exc.svcType = this.svcType;
        } catch (CloneNotSupportedException e) {
            // The class is Cloneable, so reaching this catch signals an internal inconsistency and
            // is reported as InternalError.
            throw new InternalError();
        }

        return exc;
    }
    /**
     * get all property name in Database.
     * @return result
     */
    public static List<String> getAllDBPropertyName() {
        // Each call builds a new list of the eleven column names in declaration order. devID is
        // not included.
        List<String> res = new ArrayList<String>();
        res.add(STR_subrackID);
        res.add(STR_srcSlotID);
        res.add(STR_srcPortID);
        res.add(STR_srcPathID);
        res.add(STR_snkSlotID);
        res.add(STR_snkPortID);
        res.add(STR_snkPathID);
        res.add(STR_XCLevel);
        res.add(STR_XCMode);
        res.add(STR_activeState);
        res.add(STR_svcType);
        return res;
    }

    /**
     * @return subrackID
     */
    public Integer getSubrackID() {
        return subrackID;
    }

    /**
     * @return the srcSlotID
     */
    public Integer getSrcSlotID() {
        return srcSlotID;
    }

    /**
     * @return the srcPortID
     */
    public Integer getSrcPortID() {
        return srcPortID;
    }

    /**
     * @return the srcPathID
     */
    public Integer getSrcPathID() {
        return srcPathID;
    }

    /**
     * @return snkSlotID
     */
    public Integer getSnkSlotID() {
        return snkSlotID;
    }

    /**
     * @return the snkPortID
     */
    public Integer getSnkPortID() {
        return snkPortID;
    }

    /**
     * @return snkPathID
     */
    public Integer getSnkPathID() {
        return snkPathID;
    }

    /**
     * @return the XCLevel
     */
    public Integer getXCLevel() {
        return XCLevel;
    }

    /**
     * @return XCMode
     */
    public Integer getXCMode() {
        return XCMode;
    }

    /**
     * @return activeState
     */
    public Integer getActiveState() {
        return activeState;
    }

    /**
     * @return svcType
     */
    public Integer getSvcType() {
        return svcType;
    }
}
