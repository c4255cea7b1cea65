/*
 * Groups six integer coordinates, neID, shelfID, slotID, subCPID, portID and VC4NO, with equals
 * and hashCode defined over all six so instances can act as keys in hash collections. The
 * no-argument constructor zeroes every field except shelfID, which becomes 1, and initialize sets
 * all six at once. Because every field has a setter, changing one after the object is placed in a
 * HashSet or used as a HashMap key leaves that entry unreachable.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

public class TESDHXCLimitObj
{
    /**
     * These initializers are replaced by the constructor, which sets shelfID to 1 and every other
     * field to 0.
     */
    private int neID = -1;
    private int shelfID = 1;
    private int slotID = -1;
    private int subCPID = 1;
    private int portID = 0;
    private int VC4NO = 0;

    public TESDHXCLimitObj()
    {
        this.neID = 0;
        this.shelfID = 1;
        this.slotID = 0;
        this.subCPID = 0;
        this.portID = 0;
        this.VC4NO = 0;
    }

    /**
     * Parameter order differs from field order: shelfID and subCPID are passed last.
     */
    public void initialize(int neID, int slotID, int portID, int vc4no, int shelfID2, int subCPID2)
    {
        this.neID = neID;
        this.shelfID = shelfID2;
        this.slotID = slotID;
        this.subCPID = subCPID2;
        this.portID = portID;
        this.VC4NO = vc4no;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
		if(this == obj)
		{
		    return true;
		}
        if(!(obj instanceof TESDHXCLimitObj))
        {
            return false;
        }
        TESDHXCLimitObj otherObj = (TESDHXCLimitObj)obj;
        // Compares all six fields, so equal objects also get equal hashCode values.
        return this.neID == otherObj.neID && this.shelfID == otherObj.shelfID && this.slotID == otherObj.slotID && this.subCPID == otherObj.subCPID && this.portID == otherObj.portID && this.VC4NO == otherObj.VC4NO;
    }

    @Override
    public int hashCode()
    {
        // Standard 17/37 accumulation over the same six fields that equals compares, in a fixed
        // order. Int overflow simply wraps.
        int result = 17;
        result = 37 * result + neID;
        result = 37 * result + shelfID;
        result = 37 * result + slotID;
        result = 37 * result + subCPID;
        result = 37 * result + portID;
        result = 37 * result + VC4NO;
        return result;
    }

    public int getNeID()
    {
        return neID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public int getPortID()
    {
        return portID;
    }

    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    public int getShelfID()
    {
        return shelfID;
    }

    public void setShelfID(int shelfID)
    {
        this.shelfID = shelfID;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public int getSubCPID()
    {
        return subCPID;
    }

    public void setSubCPID(int subCPID)
    {
        this.subCPID = subCPID;
    }

    public int getVC4NO()
    {
        return this.VC4NO;
    }

    public void setVC4NO(int vc4no)
    {
        this.VC4NO = vc4no;
    }
}
