/*
 * Holds one port's settings as integers, filled field by field from protocol parts through
 * setPropValue and written back out as a row of named string params by toRowParams. Identity rests
 * on port alone: equals, hashCode and compareTo read only that field, so sorted or hashed
 * collections treat two entries with the same port as one, whatever their other values.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class TEEVPLPortProperty implements Comparable
{
    /**
     * Default for port until setPropValue assigns it, and what toRowParams emits for a port that
     * was never set.
     */
    static final int INT_INVALID = 65535;

    /**
     * Default for portType, portEnable and portTag until each is assigned.
     */
    static final int BYTE_INVALID = 255;

    public int port = INT_INVALID;

    public int portType = BYTE_INVALID;

    public int portEnable = BYTE_INVALID;

    public int portTag = BYTE_INVALID;

    public TEEVPLPortProperty()
    {
        
    }
    
    /**
     * Copies all four fields, so the copy compares equal to the source and has the same hash.
     */
    public TEEVPLPortProperty(TEEVPLPortProperty property)
    {
        this.port = property.port;
        this.portType = property.portType;
        this.portEnable = property.portEnable;
        this.portTag = property.portTag;
    }

    public boolean setPropValue(Part part)
    {
        return setPropValue(part.getName(), part.getValue(), part.getType());
    }

    /**
     * A slotID part is refused quietly, with no log line, and leaves the object unchanged. Only
     * INT and BYTE types are parsed, and both go through Integer.parseInt. Example: ("portTag",
     * "7", "BYTE") sets portTag to 7 and returns true, while ("port", "x", "INT") logs the parse
     * error and returns false.
     */
    boolean setPropValue(String name, String val, String type)
    {
        if ("slotID".equalsIgnoreCase(name))
        {
            return false;
        }

        int value = INT_INVALID;
        try
        {
            if (("INT".equalsIgnoreCase(type)) || ("BYTE".equalsIgnoreCase(type)))
            {
                value = Integer.parseInt(val);
            }
            else
            {
                TELogFactory.getNormalLogger().error("setPropValue() invalid type=" + name + "," + type);
                return false;
            }
        }
        catch (NumberFormatException nfe)
        {
            TELogFactory.getNormalLogger().error("setPropValue() parsing: " + name + "," + val, nfe);
            return false;
        }

        // Names match case-insensitively. The value is parsed before the name is checked, so an
        // unknown name carrying a bad number is logged as a parse error.
        if ("port".equalsIgnoreCase(name))
        {
            this.port = value;
        }
        else if ("portType".equalsIgnoreCase(name))
        {
            this.portType = value;
        }
        else if ("portEnable".equalsIgnoreCase(name))
        {
            this.portEnable = value;
        }
        else if ("portTag".equalsIgnoreCase(name))
        {
            this.portTag = value;
        }
        else
        {
            TELogFactory.getNormalLogger().error("setPropValue() invalid name=" + name);
            return false;
        }
        return true;
    }

    /**
     * Always emits four params in the order port, portType, portEnable, portTag, and unset fields
     * carry their defaults.
     */
    public RowParams toRowParams()
    {
        RowParams ret = new RowParams();
        Param param = null;

        param = new Param("port", String.valueOf(this.port));
        ret.addParam(param);

        param = new Param("portType", String.valueOf(this.portType));
        ret.addParam(param);

        param = new Param("portEnable", String.valueOf(this.portEnable));
        ret.addParam(param);

        param = new Param("portTag", String.valueOf(this.portTag));
        ret.addParam(param);

        return ret;
    }

    public String toString()
    {
        return "" + this.port;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof TEEVPLPortProperty))
        {
            return false;
        }
        TEEVPLPortProperty other = (TEEVPLPortProperty) obj;
        return this.port == other.port;
    }

    public int hashCode()
    {
        return this.port;
    }

    public int compareTo(Object obj)
    {
        if (!(obj instanceof TEEVPLPortProperty))
        {
            return 1;
        }
        TEEVPLPortProperty other = (TEEVPLPortProperty) obj;
        // Sorts ascending by port, so 3 against 5 gives -2. Any object of another type sorts this
        // one after it.
        return this.port - other.port;
    }
}
