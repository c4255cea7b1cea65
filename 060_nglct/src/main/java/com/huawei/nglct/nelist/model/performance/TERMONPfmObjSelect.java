/*
 * Describes one selectable monitoring object on a board type: port, path and portIdTE, an object
 * type, a port offset and an inclusive range of NE versions it applies to. Instances are plain
 * mutable value objects. isContainVer decides whether one applies to a given NE version, and
 * equals and hashCode compare all nine fields so that lists can drop duplicates. clone gives an
 * independent copy because every field is a primitive.
 */
package com.huawei.nglct.nelist.model.performance;

public class TERMONPfmObjSelect implements Cloneable
{
    /**
     * Fields left unset by the chosen constructor keep -1, except offsetPortId, which keeps 0;
     * these defaults take part in equals and hashCode like any other value.
     */
    private int brdType = -1;
    
    /**
     * A bound of zero or below on either end makes isContainVer treat the object as valid for
     * every version.
     */
    private long nEVerBegin = -1;

    private long nEVerEnd = -1;

    private int type = -1;

    private int portId = -1;

    private int pathId = -1;

    private int portIdTE = -1;

    private int objType = -1;
    
    /**
     * 端口号与可视化号之间的固定偏移量
     */
    private int offsetPortId = 0;

    
    
    public TERMONPfmObjSelect()
    {
        
    }
    
    public TERMONPfmObjSelect(int brdType, long nEVerBegin, long nEVerEnd, int type, int objType)
    {
        this.brdType=brdType;
        this.nEVerBegin=nEVerBegin;
        this.nEVerEnd=nEVerEnd;
        this.type=type;
        this.objType=objType;
    }
    
    /**
     * Takes the version bounds last and never sets type or portIdTE, which stay -1 unless set
     * afterwards.
     */
    public TERMONPfmObjSelect(int brdType, int portid, int pathid,int offsetPortId,int objType, long neversionStart , long neverEnd)
    {
        this.brdType = brdType;
        this.portId = portid;
        this.pathId = pathid;
        this.offsetPortId = offsetPortId;
        this.objType = objType;
        this.nEVerBegin = neversionStart;
        this.nEVerEnd = neverEnd;
    }
    
    public TERMONPfmObjSelect(int brdType, long nEVerBegin, long nEVerEnd, int type, int portId, int pathId,
            int portIdTE, int objType)
    {
        this.brdType = brdType;
        this.nEVerBegin = nEVerBegin;
        this.nEVerEnd = nEVerEnd;
        this.type = type;
        this.portId = portId;
        this.pathId = pathId;
        this.portIdTE = portIdTE;
        this.objType = objType;
    }

    public int getBrdType()
    {
        return brdType;
    }

    public void setBrdType(int brdType)
    {
        this.brdType = brdType;
    }

    public long getNEVerBegin()
    {
        return nEVerBegin;
    }

    public void setNEVerBegin(long verBegin)
    {
        this.nEVerBegin = verBegin;
    }

    public long getNEVerEnd()
    {
        return nEVerEnd;
    }

    public void setNEVerEnd(long verEnd)
    {
        this.nEVerEnd = verEnd;
    }

    public int getPathId()
    {
        return pathId;
    }

    public void setPathId(int pathId)
    {
        this.pathId = pathId;
    }

    public int getPortId()
    {
        return portId;
    }

    public void setPortId(int portId)
    {
        this.portId = portId;
    }

    public int getPortIdTE()
    {
        return portIdTE;
    }

    public void setPortIdTE(int portIdTE)
    {
        this.portIdTE = portIdTE;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }
    
    
    public int getObjType()
    {
        return objType;
    }

    public void setObjType(int objType)
    {
        this.objType = objType;
    }
    
    

    public int getOffsetPortId()
    {
        return offsetPortId;
    }

    public void setOffsetPortId(int offsetPortId)
    {
        this.offsetPortId = offsetPortId;
    }

    /**
     * Both bounds must be positive for the range to apply, and the test is inclusive at both ends.
     * For begin 100 and end 200, versions 150 and 200 give true and 250 gives false; with begin -1
     * any version gives true.
     */
    public boolean isContainVer(long neversion)
    {
        if(nEVerBegin>0 && nEVerEnd>0)
        {
            if (neversion >= nEVerBegin && neversion<= nEVerEnd)
            {
                return true;
            }
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Shallow copy via Object.clone; since all fields are primitives, the copy shares no state
     * with the original. The InternalError branch is not reached because the class implements
     * Cloneable.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError();
        }
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + brdType;
        // Folds each 64-bit version into an int by XOR-ing its high 32 bits with its low 32 bits,
        // as Long.hashCode does.
        result = prime * result + (int) (nEVerBegin ^ (nEVerBegin >>> 32));
        result = prime * result + (int) (nEVerEnd ^ (nEVerEnd >>> 32));
        result = prime * result + objType;
        result = prime * result + offsetPortId;
        result = prime * result + pathId;
        result = prime * result + portId;
        result = prime * result + portIdTE;
        result = prime * result + type;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // TERMONPfmObjSelect even with identical fields.
        if (getClass() != obj.getClass())
            return false;
        TERMONPfmObjSelect other = (TERMONPfmObjSelect) obj;
        if (brdType != other.brdType)
            return false;
        if (nEVerBegin != other.nEVerBegin)
            return false;
        if (nEVerEnd != other.nEVerEnd)
            return false;
        if (objType != other.objType)
            return false;
        if (offsetPortId != other.offsetPortId)
            return false;
        if (pathId != other.pathId)
            return false;
        if (portId != other.portId)
            return false;
        if (portIdTE != other.portIdTE)
            return false;
        if (type != other.type)
            return false;
        return true;
    }

}
