/*
 * Holds one record beside the device ID kept by BaseMO: a group ID, three protection type strings,
 * the slot numbers, names and states of a main, a backup and a work board, a switch status and two
 * extra string fields. It merges that record through the DAO layer. Fields can be filled one at a
 * time through the setters or copied in bulk from a TEBoard1p1Data. The setters only assign, and
 * save passes the inherited modPropList to the change record before merging. equals and hashCode
 * agree on the fields they share; workBoardName is compared but not hashed.
 */
package com.huawei.nglct.nemgr.otn.service.exc.fservice.model;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.necommon.board1p1protection.TEBoard1p1Data;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

public class TEBoardProtect extends BaseMO implements Cloneable
{

    private static final long serialVersionUID = 6339680175289295012L;
    
    /**
     * Each field's VisitAttribute pairs its str-prefixed name constant with its setter and getter
     * names, given as strings, which must stay in step with any rename of those methods.
     */
    @VisitAttribute(name = strgroupID, setMethodName = "setGroupID", getMethodName = "getGroupID")
    int groupID = 0;
    
    public static final String strgroupID = "groupID";
    
    @VisitAttribute(name = strprotectSubType, setMethodName = "setProtectSubType", getMethodName = "getProtectSubType")
    String protectSubType;
    
    public static final String strprotectSubType = "protectSubType";
    
    @VisitAttribute(name = strprotectType, setMethodName = "setProtectType", getMethodName = "getProtectType")
    String protectType;
    
    public static final String strprotectType = "protectType";
    
    @VisitAttribute(name = strhideProtectType, setMethodName = "setHideProtectType", getMethodName = "getHideProtectType")
    String hideProtectType;
    
    public static final String strhideProtectType = "hideProtectType";
    
    @VisitAttribute(name = strmainSlotNo, setMethodName = "setMainSlotNo", getMethodName = "getMainSlotNo")
    int mainSlotNo = 0;
    
    public static final String strmainSlotNo = "mainSlotNo";
    
    @VisitAttribute(name = strmainBoardName, setMethodName = "setMainBoardName", getMethodName = "getMainBoardName")
    String mainBoardName;
    
    public static final String strmainBoardName = "mainBoardName";
    
    /**
     * Both board states start at 0xff, while groupID and the slot numbers start at 0. An object
     * built by either short constructor keeps these values until they are set, and its string
     * fields start null.
     */
    @VisitAttribute(name = strmainBoardSate, setMethodName = "setMainBoardSate", getMethodName = "getMainBoardSate")
    int mainBoardSate = 0xff;
    
    public static final String strmainBoardSate = "mainBoardSate";
    
    @VisitAttribute(name = strbackupSlotNo, setMethodName = "setBackupSlotNo", getMethodName = "getBackupSlotNo")
    int backupSlotNo = 0;
    
    public static final String strbackupSlotNo = "backupSlotNo";
    
    @VisitAttribute(name = strbackupBoardSate, setMethodName = "setBackupBoardSate", getMethodName = "getBackupBoardSate")
    int backupBoardSate = 0xff;
    
    public static final String strbackupBoardSate = "backupBoardSate";
    
    @VisitAttribute(name = strbackupBoardName, setMethodName = "setBackupBoardName", getMethodName = "getBackupBoardName")
    String backupBoardName;
    
    public static final String strbackupBoardName = "backupBoardName";
    
    @VisitAttribute(name = strworkSlotNo, setMethodName = "setWorkSlotNo", getMethodName = "getWorkSlotNo")
    int workSlotNo = 0;
    
    public static final String strworkSlotNo = "workSlotNo";
    
    @VisitAttribute(name = strworkBoardName, setMethodName = "setWorkBoardName", getMethodName = "getWorkBoardName")
    String workBoardName;
    
    public static final String strworkBoardName = "workBoardName";
    
    @VisitAttribute(name = strswitchStatus, setMethodName = "setSwitchStatus", getMethodName = "getSwitchStatus")
    String switchStatus;
    
    public static final String strswitchStatus = "switchStatus";
    
    @VisitAttribute(name = strextendpara1, setMethodName = "setExtendpara1", getMethodName = "getExtendpara1")
    String extendpara1;
    
    public static final String strextendpara1 = "extendpara1";
    
    @VisitAttribute(name = strextendpara2, setMethodName = "setExtendpara2", getMethodName = "getExtendpara2")
    String extendpara2;
    
    public static final String strextendpara2 = "extendpara2";
    
    /**
     * Sets only the device ID; the int fields keep their initial values and every string field
     * stays null.
     */
    public TEBoardProtect(Integer devID)
    {
        super.setDevID(devID);
    }

    /**
     * Leaves the device ID unset and every field at its initial value.
     */
    public TEBoardProtect()
    {

    }

    /**
     * Copies thirteen values from boardData, which must not be null. extendpara1 and extendpara2
     * are not copied and stay null. The fields are assigned directly, so no setter runs.
     */
    public TEBoardProtect(Integer devID, TEBoard1p1Data boardData)
    {
        super.setDevID(devID);
        this.groupID = boardData.getGroupID();
        this.backupBoardName = boardData.getBackupBoardName();
        this.backupBoardSate = boardData.getBackupBoardSate();
        this.backupSlotNo = boardData.getBackupSlotNo();
        this.hideProtectType = boardData.getHideProtectType();
        this.mainBoardName = boardData.getMainBoardName();
        this.mainBoardSate = boardData.getMainBoardSate();
        this.mainSlotNo = boardData.getMainSlotNo();
        this.protectSubType = boardData.getProtectSubType();
        this.protectType = boardData.getProtectType();
        // switchStatus is the one value read with an argument: the devID passed in is handed to
        // getSwitchStatus.
        this.switchStatus = boardData.getSwitchStatus(devID);
        this.workBoardName = boardData.getWorkBoardName();
        this.workSlotNo = boardData.getWorkSlotNo();
    }
    
    @Override
    public int hashCode()
    {
        // Starts from the superclass hash and folds in fourteen fields as 31 times the running
        // value plus each part, adding ints as they are and null strings as 0. For example, with a
        // superclass hash of 1 and a groupID of 2, the first step gives 31 * 1 + 2 = 33.
        // workBoardName is left out, so equal objects still hash alike, but objects that differ
        // only there share a hash.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + this.groupID;
        result = prime * result + ((this.protectSubType == null) ? 0 : this.protectSubType.hashCode());
        result = prime * result + ((this.protectType == null) ? 0 : this.protectType.hashCode());
        result = prime * result + ((this.hideProtectType == null) ? 0 : this.hideProtectType.hashCode());
        result = prime * result + this.mainSlotNo;
        result = prime * result + ((this.mainBoardName == null) ? 0 : this.mainBoardName.hashCode());
        result = prime * result + this.mainBoardSate;
        result = prime * result + this.backupSlotNo;
        result = prime * result + this.backupBoardSate;
        result = prime * result + ((this.backupBoardName == null) ? 0 : this.backupBoardName.hashCode());
        result = prime * result + this.workSlotNo;
        result = prime * result + ((this.switchStatus == null) ? 0 : this.switchStatus.hashCode());
        result = prime * result + ((this.extendpara1 == null) ? 0 : this.extendpara1.hashCode());
        result = prime * result + ((this.extendpara2 == null) ? 0 : this.extendpara2.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass comparison comes first, so any inherited difference makes the objects
        // unequal before any field here is checked.
        if (!super.equals(obj))
        {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals this one.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        TEBoardProtect other = (TEBoardProtect) obj;
        // Int fields are compared by value. String fields below are compared null-safely: two
        // nulls match and a null against a value fails. The order differs from hashCode, but the
        // field sets match except that workBoardName is compared only here.
        if (this.groupID != other.groupID)
        {
            return false;
        }
        if (this.protectSubType == null)
        {
            if (other.protectSubType != null)
            {
                return false;
            }
        }
        else if (!this.protectSubType.equals(other.protectSubType))
        {
            return false;
        }
        if (this.backupBoardName == null)
        {
            if (other.backupBoardName != null)
            {
                return false;
            }
        }
        else if (!this.backupBoardName.equals(other.backupBoardName))
        {
            return false;
        }
        if (this.backupBoardSate != other.backupBoardSate)
        {
            return false;
        }
        if (this.backupSlotNo != other.backupSlotNo)
        {
            return false;
        }
        if (this.extendpara1 == null)
        {
            if (other.extendpara1 != null)
            {
                return false;
            }
        }
        else if (!this.extendpara1.equals(other.extendpara1))
        {
            return false;
        }
        if (this.extendpara2 == null)
        {
            if (other.extendpara2 != null)
            {
                return false;
            }
        }
        else if (!this.extendpara2.equals(other.extendpara2))
        {
            return false;
        }
        if (this.hideProtectType == null)
        {
            if (other.hideProtectType != null)
            {
                return false;
            }
        }
        else if (!this.hideProtectType.equals(other.hideProtectType))
        {
            return false;
        }
        if (this.mainBoardName == null)
        {
            if (other.mainBoardName != null)
            {
                return false;
            }
        }
        else if (!this.mainBoardName.equals(other.mainBoardName))
        {
            return false;
        }
        if (this.mainBoardSate != other.mainBoardSate)
        {
            return false;
        }
        if (this.mainSlotNo != other.mainSlotNo)
        {
            return false;
        }
        if (this.protectType == null)
        {
            if (other.protectType != null)
            {
                return false;
            }
        }
        else if (!this.protectType.equals(other.protectType))
        {
            return false;
        }
        if (this.switchStatus == null)
        {
            if (other.switchStatus != null)
            {
                return false;
            }
        }
        else if (!this.switchStatus.equals(other.switchStatus))
        {
            return false;
        }
        if (this.workBoardName == null)
        {
            if (other.workBoardName != null)
            {
                return false;
            }
        }
        else if (!this.workBoardName.equals(other.workBoardName))
        {
            return false;
        }
        if (this.workSlotNo != other.workSlotNo)
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        // Prints the inherited devID and all fifteen fields.
        return "TEBoardProtect [devID=" + this.getDevID() + "," + "groupID=" + this.groupID + ", protectSubType=" + this.protectSubType + ", protectType=" + this.protectType
                + ", hideProtectType=" + this.hideProtectType + ", mainSlotNo=" + this.mainSlotNo + ", mainBoardName="
                + this.mainBoardName + ", mainBoardSate=" + this.mainBoardSate + ", backupSlotNo=" + this.backupSlotNo
                + ", backupBoardSate=" + this.backupBoardSate + ", backupBoardName=" + this.backupBoardName + ", workSlotNo=" + this.workSlotNo
                + ", workBoardName=" + this.workBoardName + ", switchStatus=" + this.switchStatus + ", extendpara1="
                + this.extendpara1 + ", extendpara2=" + this.extendpara2 + "]";
    }
    
    /**
     * Opens a new Context per call, adds a modify entry for this object with the inherited
     * modPropList, and then merges through the DAO taken from that context. The setters in this
     * class never touch modPropList, so what it lists depends on the superclass. On a VMFException
     * only the error code is copied into the success result; other exceptions reach the caller.
     */
    public Result<?> save()
    {
        Result<?> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        ctx.addChangeRecord(TEBoardProtect.class).addModify(this, super.modPropList);
        try
        {
            // merge receives the class rather than this instance; the object reaches the DAO only
            // through the change record added to ctx.
            dao.merge(TEBoardProtect.class, false);
            
        }
        catch (VMFException e)
        {
            // The exception itself is dropped; callers see only its error code on the returned
            // result.
            result.setErrcode(e.getErrorCode());
        }
        return result;
    }

    /**
     * The getters return stored values directly; string getters return null for anything never set
     * or copied.
     */
    public int getGroupID()
    {
        return this.groupID;
    }

    public String getProtectSubType()
    {
        return this.protectSubType;
    }

    public String getProtectType()
    {
        return this.protectType;
    }

    public String getHideProtectType()
    {
        return this.hideProtectType;
    }

    public int getMainSlotNo()
    {
        return this.mainSlotNo;
    }

    public String getMainBoardName()
    {
        return this.mainBoardName;
    }

    public int getMainBoardSate()
    {
        return this.mainBoardSate;
    }

    public int getBackupSlotNo()
    {
        return this.backupSlotNo;
    }

    public int getBackupBoardSate()
    {
        return this.backupBoardSate;
    }

    public String getBackupBoardName()
    {
        return this.backupBoardName;
    }

    public int getWorkSlotNo()
    {
        return this.workSlotNo;
    }

    public String getWorkBoardName()
    {
        return this.workBoardName;
    }

    public String getSwitchStatus()
    {
        return this.switchStatus;
    }

    public String getExtendpara1()
    {
        return this.extendpara1;
    }

    public String getExtendpara2()
    {
        return this.extendpara2;
    }

    /**
     * The setters assign without validation or change tracking, so null strings and any int,
     * including negative slot numbers, are stored as given, and modPropList is not updated.
     */
    public void setGroupID(int groupID)
    {
        this.groupID = groupID;
    }

    public void setProtectSubType(String protectSubType)
    {
        this.protectSubType = protectSubType;
    }

    public void setProtectType(String protectType)
    {
        this.protectType = protectType;
    }

    public void setHideProtectType(String hideProtectType)
    {
        this.hideProtectType = hideProtectType;
    }

    public void setMainSlotNo(int mainSlotNo)
    {
        this.mainSlotNo = mainSlotNo;
    }

    public void setMainBoardName(String mainBoardName)
    {
        this.mainBoardName = mainBoardName;
    }

    /**
     * This replaces the 0xff initial value; setBackupBoardSate does the same for the backup board.
     */
    public void setMainBoardSate(int mainBoardSate)
    {
        this.mainBoardSate = mainBoardSate;
    }

    public void setBackupSlotNo(int backupSlotNo)
    {
        this.backupSlotNo = backupSlotNo;
    }

    public void setBackupBoardSate(int backupBoardSate)
    {
        this.backupBoardSate = backupBoardSate;
    }

    public void setBackupBoardName(String backupBoardName)
    {
        this.backupBoardName = backupBoardName;
    }

    public void setWorkSlotNo(int workSlotNo)
    {
        this.workSlotNo = workSlotNo;
    }

    public void setWorkBoardName(String workBoardName)
    {
        this.workBoardName = workBoardName;
    }

    public void setSwitchStatus(String switchStatus)
    {
        this.switchStatus = switchStatus;
    }

    /**
     * extendpara1 and extendpara2 are filled only through these setters; no constructor sets them.
     */
    public void setExtendpara1(String extendpara1)
    {
        this.extendpara1 = extendpara1;
    }

    public void setExtendpara2(String extendpara2)
    {
        this.extendpara2 = extendpara2;
    }

}
