/*
 * Holds one record of ten values alongside the device ID kept by BaseMO: a virtual interface name,
 * a bound type, three tunnel numbers, and board, subcard, port, path and timeslot numbers. It
 * merges that record through the DAO layer. Each setter stores its value and appends the property
 * name to modProperties, and save passes that list to the change record so the merge knows which
 * properties were modified. The devID constructor fills every field with zero or an empty string
 * without calling the setters, so only "devID" starts in the list. Equality, hashing and clone all
 * cover the same ten fields on top of the superclass's own handling.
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

public class ODUKVIFBandInfo extends BaseMO implements Cloneable
{
    private static final long serialVersionUID = 990039897200074755L;
    
    /**
     * Each field's VisitAttribute pairs its public name constant with the names of its setter and
     * getter, given as strings, which must stay in step with any rename of those methods.
     */
    @VisitAttribute(name = STR_vifName, setMethodName = "setVifName", getMethodName = "getVifName")
    String vifName;
    
    public static final String STR_vifName = "vifName";
    
    @VisitAttribute(name = STR_boundType, setMethodName = "setBoundType", getMethodName = "getBoundType")
    Integer boundType;
    
    public static final String STR_boundType = "boundType";

    @VisitAttribute(name = STR_tunnelFirstNode, setMethodName = "setTunnelFirstNode", getMethodName = "getTunnelFirstNode")
    Long tunnelFirstNode;
    
    public static final String STR_tunnelFirstNode = "tunnelFirstNode";
    
    @VisitAttribute(name = STR_tunnelEndNode, setMethodName = "setTunnelEndNode", getMethodName = "getTunnelEndNode")
    Long tunnelEndNode;
    
    public static final String STR_tunnelEndNode = "tunnelEndNode";
    
    @VisitAttribute(name = STR_tunnelIndex, setMethodName = "setTunnelIndex", getMethodName = "getTunnelIndex")
    Long tunnelIndex;
    
    public static final String STR_tunnelIndex = "tunnelIndex";
    
    @VisitAttribute(name = STR_boardid, setMethodName = "setBoardid", getMethodName = "getBoardid")
    Integer boardid;
    
    public static final String STR_boardid = "boardid";
    
    @VisitAttribute(name = STR_subcardid, setMethodName = "setSubcardid", getMethodName = "getSubcardid")
    Integer subcardid;
    
    public static final String STR_subcardid = "subcardid";
    
    @VisitAttribute(name = STR_portid, setMethodName = "setPortid", getMethodName = "getPortid")
    Integer portid;

    public static final String STR_portid = "portid";
    
    @VisitAttribute(name = STR_pathid, setMethodName = "setPathid", getMethodName = "getPathid")
    Integer pathid;

    public static final String STR_pathid = "pathid";
    
    @VisitAttribute(name = STR_timeslotNumber, setMethodName = "setTimeslotNumber", getMethodName = "getTimeslotNumber")
    Integer timeslotNumber;
    
    public static final String STR_timeslotNumber = "timeslotNumber";
    
    /**
     * Names of the properties changed since construction, in call order. It is public, never
     * cleared here and not deduplicated, so calling setPortid twice records "portid" twice. It is
     * left out of hashCode, equals and toString.
     */
    public List<String> modProperties = new ArrayList<>();
    
    /**
     * Leaves every field null and modProperties empty; unlike the devID constructor, it records
     * nothing.
     */
    public ODUKVIFBandInfo()
    {

    }
    
    /**
     * For example, new ODUKVIFBandInfo(5) followed by setPortid(3) leaves modProperties as
     * ["devID", "portid"], while the other nine fields hold 0, 0L or "" but are not listed.
     */
    public ODUKVIFBandInfo(Integer devID)
    {
        super();
        super.setDevID(devID);
        modProperties.add("devID");
        // These direct assignments bypass the setters, so the default values are not added to
        // modProperties.
        this.boardid = 0;
        this.boundType = 0;
        this.pathid = 0;
        this.portid = 0;
        this.subcardid = 0;
        this.timeslotNumber = 0;
        this.tunnelEndNode = 0L;
        this.tunnelFirstNode = 0L;
        this.tunnelIndex = 0L;
        this.vifName = "";

    }
    
    /**
     * vifName must not be null: trim is called on it before anything is stored, so a null throws
     * NullPointerException and no name is recorded. Leading and trailing whitespace is dropped, so
     * " a " is stored as "a".
     */
    public final void setVifName(String vifName)
    {
        this.vifName = vifName.trim();
        this.modProperties.add("vifName");
    }
    
    /**
     * Like the other setters apart from setVifName, it accepts null, stores the value as given and
     * still records the property name.
     */
    public final void setBoundType(Integer boundType)
    {
        this.boundType = boundType;
        this.modProperties.add("boundType");
    }

    public final void setTunnelFirstNode(Long tunnelFirstNode)
    {
        this.tunnelFirstNode = tunnelFirstNode;
        this.modProperties.add("tunnelFirstNode");
    }
    
    public final void setTunnelEndNode(Long tunnelEndNode)
    {
        this.tunnelEndNode = tunnelEndNode;
        this.modProperties.add("tunnelEndNode");
    }
    
    public final void setTunnelIndex(Long tunnelIndex)
    {
        this.tunnelIndex = tunnelIndex;
        this.modProperties.add("tunnelIndex");
    }
    
    public final void setBoardid(Integer boardid)
    {
        this.boardid = boardid;
        this.modProperties.add("boardid");
    }
    
    public final void setSubcardid(Integer subcardid)
    {
        this.subcardid = subcardid;
        this.modProperties.add("subcardid");
    }
    
    public final void setPortid(Integer portid)
    {
        this.portid = portid;
        this.modProperties.add("portid");
    }
    
    public final void setPathid(Integer pathid)
    {
        this.pathid = pathid;
        this.modProperties.add("pathid");
    }
    
    public final void setTimeslotNumber(Integer timeslotNumber)
    {
        this.timeslotNumber = timeslotNumber;
        this.modProperties.add("timeslotNumber");
    }
    
    @Override
    public int hashCode()
    {
        // Starts from the superclass hash and folds in each of the ten fields in a fixed order as
        // 31 times the running value plus the field's hash, using 0 for a null field. Because
        // equals compares the same ten fields, equal objects hash alike.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.boardid == null) ? 0 : this.boardid.hashCode());
        result = prime * result + ((this.boundType == null) ? 0 : this.boundType.hashCode());
        result = prime * result + ((this.pathid == null) ? 0 : this.pathid.hashCode());
        result = prime * result + ((this.portid == null) ? 0 : this.portid.hashCode());
        result = prime * result + ((this.subcardid == null) ? 0 : this.subcardid.hashCode());
        result = prime * result + ((this.timeslotNumber == null) ? 0 : this.timeslotNumber.hashCode());
        result = prime * result + ((this.tunnelEndNode == null) ? 0 : this.tunnelEndNode.hashCode());
        result = prime * result + ((this.tunnelFirstNode == null) ? 0 : this.tunnelFirstNode.hashCode());
        result = prime * result + ((this.tunnelIndex == null) ? 0 : this.tunnelIndex.hashCode());
        result = prime * result + ((this.vifName == null) ? 0 : this.vifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass check runs first, so two objects that differ only in inherited state are
        // unequal even when every field here matches.
        if (!super.equals(obj))
        {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals an ODUKVIFBandInfo
        // with identical fields.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        ODUKVIFBandInfo other = (ODUKVIFBandInfo) obj;
        // Each field is compared null-safely: two nulls match, a null against a value does not,
        // and otherwise Integer, Long or String equals decides, so 0 and null count as different.
        if (this.boardid == null)
        {
            if (other.boardid != null)
            {
                return false;
            }
        }
        else if (!this.boardid.equals(other.boardid))
        {
            return false;
        }
        if (this.boundType == null)
        {
            if (other.boundType != null)
            {
                return false;
            }
        }
        else if (!this.boundType.equals(other.boundType))
        {
            return false;
        }
        if (this.pathid == null)
        {
            if (other.pathid != null)
            {
                return false;
            }
        }
        else if (!this.pathid.equals(other.pathid))
        {
            return false;
        }
        if (this.portid == null)
        {
            if (other.portid != null)
            {
                return false;
            }
        }
        else if (!this.portid.equals(other.portid))
        {
            return false;
        }
        if (this.subcardid == null)
        {
            if (other.subcardid != null)
            {
                return false;
            }
        }
        else if (!this.subcardid.equals(other.subcardid))
        {
            return false;
        }
        if (this.timeslotNumber == null)
        {
            if (other.timeslotNumber != null)
            {
                return false;
            }
        }
        else if (!this.timeslotNumber.equals(other.timeslotNumber))
        {
            return false;
        }
        if (this.tunnelEndNode == null)
        {
            if (other.tunnelEndNode != null)
            {
                return false;
            }
        }
        else if (!this.tunnelEndNode.equals(other.tunnelEndNode))
        {
            return false;
        }
        if (this.tunnelFirstNode == null)
        {
            if (other.tunnelFirstNode != null)
            {
                return false;
            }
        }
        else if (!this.tunnelFirstNode.equals(other.tunnelFirstNode))
        {
            return false;
        }
        if (this.tunnelIndex == null)
        {
            if (other.tunnelIndex != null)
            {
                return false;
            }
        }
        else if (!this.tunnelIndex.equals(other.tunnelIndex))
        {
            return false;
        }
        if (this.vifName == null)
        {
            if (other.vifName != null)
            {
                return false;
            }
        }
        else if (!this.vifName.equals(other.vifName))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public String toString()
    {
        // devID comes from the inherited getter; modProperties is not printed.
        return "ODUKVIFBandInfo [devID=" + this.getDevID() + ", vifName=" + this.vifName + ", boundType=" + this.boundType + ", tunnelFirstNode=" + this.tunnelFirstNode + ", tunnelEndNode="
                + this.tunnelEndNode + ", tunnelIndex=" + this.tunnelIndex + ", boardid=" + this.boardid + ", subcardid="
                + this.subcardid + ", portid=" + this.portid + ", pathid=" + this.pathid + ", timeslotNumber="
                + this.timeslotNumber + "]";
    }
    
    /**
     * Opens a fresh Context on each call, records a modify entry carrying this object and its
     * modProperties, and then asks the DAO to merge. The result starts as success and only a
     * VMFException replaces its error code; other exceptions reach the caller. modProperties is
     * not cleared afterwards, so a later save sends the earlier names again.
     */
    public Result<?> save()
    {
        Result<?> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // The change record is built from modProperties.
        ctx.addChangeRecord(ODUKVIFBandInfo.class).addModify(this, this.modProperties);
        try
        {
            // The change record is registered on the same ctx the DAO was taken from, before merge
            // runs.
            dao.merge(ODUKVIFBandInfo.class, false);
            
        }
        catch (VMFException e)
        {
            // The exception itself is dropped; only its error code reaches the caller.
            result.setErrcode(e.getErrorCode());
        }
        return result;
    }
    
    /**
     * Starts from the shallow copy made by Object.clone, then reassigns each field through its
     * setter. Each setter call appends that property name to the copy's modProperties. A null
     * vifName is kept as copied and setVifName is not called for it.
     */
    public Object clone()
    {
        try
        {
            // Object.clone copies every field first, so the setters below re-store the same
            // values.
            ODUKVIFBandInfo odukBandInfo = (ODUKVIFBandInfo) super.clone();
            odukBandInfo.setBoardid(this.boardid);
            odukBandInfo.setBoundType(this.boundType);
            odukBandInfo.setDevID(this.getDevID());
            odukBandInfo.setPathid(this.pathid);
            odukBandInfo.setPortid(this.portid);
            odukBandInfo.setSubcardid(this.subcardid);
            odukBandInfo.setTimeslotNumber(this.timeslotNumber);
            odukBandInfo.setTunnelEndNode(this.tunnelEndNode);
            odukBandInfo.setTunnelFirstNode(this.tunnelFirstNode);
            odukBandInfo.setTunnelIndex(this.tunnelIndex);
            // This guard keeps a null vifName away from the trim call in setVifName.
            if (this.vifName != null)
            {
                odukBandInfo.setVifName(this.vifName);
            }
            return odukBandInfo;
        }
        catch (CloneNotSupportedException e)
        {
            // Cloning is declared supported through Cloneable; the checked exception is rethrown
            // as an unchecked InternalError so that clone needs no throws clause.
            throw new InternalError();
        }
    }
    
    /**
     * Builds a new list on each call, so callers may change it freely. It holds "devID" first and
     * then the ten field constants in declaration order, eleven names in all.
     */
    public static List<String> getAllDBPropertyName()
    {
        List<String> properties = new ArrayList<>();
        properties.add("devID");
        properties.add(STR_vifName);
        properties.add(STR_boundType);
        properties.add(STR_tunnelFirstNode);
        properties.add(STR_tunnelEndNode);
        properties.add(STR_tunnelIndex);
        properties.add(STR_boardid);
        properties.add(STR_subcardid);
        properties.add(STR_portid);
        properties.add(STR_pathid);
        properties.add(STR_timeslotNumber);
        return properties;
    }

    /**
     * The getters return the stored references; after the devID constructor they read 0, 0L or ""
     * rather than null.
     */
    public String getVifName()
    {
        return this.vifName;
    }

    public Integer getBoundType()
    {
        return this.boundType;
    }

    public Long getTunnelFirstNode()
    {
        return this.tunnelFirstNode;
    }

    public Long getTunnelEndNode()
    {
        return this.tunnelEndNode;
    }

    public Long getTunnelIndex()
    {
        return this.tunnelIndex;
    }

    public Integer getBoardid()
    {
        return this.boardid;
    }

    public Integer getSubcardid()
    {
        return this.subcardid;
    }

    public Integer getPortid()
    {
        return this.portid;
    }

    public Integer getPathid()
    {
        return this.pathid;
    }

    public Integer getTimeslotNumber()
    {
        return this.timeslotNumber;
    }

}
