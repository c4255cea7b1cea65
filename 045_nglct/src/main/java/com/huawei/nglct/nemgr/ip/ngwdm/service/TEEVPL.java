/*
 * Holds one Ethernet EPL/EVPL link as public fields that start at invalid markers, 65535 for wide
 * values and 255 for byte-sized ones. setPropValue fills the fields one named attribute at a time
 * from protocol parts. toRowParams turns the object back into a name/value row, using some names
 * that differ from the input names. equals and hashCode identify a link by its direction, uplink
 * ID and, for bidirectional links, downlink ID; equals also compares the active flag.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * Ethernet EPL/EVPL
 */

public class TEEVPL
{
    /**
     * EPL
     */
    public static final int LINK_TYPE_EPL = 0;
    
    /**
     * EVPL
     */
    public static final int LINK_TYPE_EVPL = 1;
    
    /**
     * Single direction link
     */
    public static final int DIRECTION_UNI = 0;
    
    /**
     * two-way link
     */
    public static final int DIRECTION_BI = 1;

    /**
     * Constant - invalid integer value
     */
    public static final int INT_INVALID = 65535;

    /**
     * Constant - invalid word byte
     */
    static final int BYTE_INVALID = 255;
    
    /**
     * Uplink serial number
     */
    public int upLinkID = INT_INVALID;
    
    /**
     * down serial number 
     */
    public int downLinkID = INT_INVALID;
    
    /**
     * link connection type, EPL/EVPL
     */
    public int linkType = BYTE_INVALID;
    
    /**
     * Link direction, one-way/two-way 
     */
    public int direction = INT_INVALID;
    
    /**
     * Source side port
     */
    public int srcPort = INT_INVALID;
    
    /**
     * Client end VLAN
     */
    public int srcVlan = INT_INVALID;
    
    /**
     * Service VLAN to carry source CVlan 
     */
    public int srcSVlan = INT_INVALID;
    
    /**
     * Receiver port
     */
    public int snkPort = INT_INVALID;
    
    /**
     * Client side VLAN 
     */
    public int snkVlan = INT_INVALID;
    
    /**
     * Service VLAN to carry Sink CVlan 
     */
    public int snkSVlan = INT_INVALID;
    
    /**
     * Source CVLAN priority   
     */
    public int cVlanPri = BYTE_INVALID;
    
    /**
     * SVLAN priority  
     */
    public int sVlanPri = BYTE_INVALID;
    
    /**
     * OAM detection Enable  
     */
    public int oamEnable = BYTE_INVALID;
    
    /**
     * EVPL coupled or not 
     */
    public boolean coupledFlag = false;
    
    /**
     * sncp service flag.
     */
    private int sncpServiceFlag = 0;
    
    /**
     * Value of sncpServiceFlag meaning the link carries no SNCP service; it is also the field's
     * default.
     */
    public final static int NOSNCP = 0;
    
    /**
     * Value of sncpServiceFlag meaning the link carries an SNCP service.
     */
    public final static int HASSNCPSERVICE = 1;
    
    /**
     * isActive.
     */
    public int isActive = 1;

    /**
     * LPT OAM Enable
     */
    public int lptOamEnable = TEEVPL.BYTE_INVALID;

    /**
     * send period
     */
    public int sendperiod = TEEVPL.INT_INVALID;

    /**
     * The starting state of LPT
     */
    public int lptenable = TEEVPL.BYTE_INVALID;

    /**
     * lpt delay time
     */
    public int delaytime = TEEVPL.INT_INVALID;

    /**
     * nickname of the link
     */
    public String linkname = "";
    
    /**
     * Construction
     */
    public TEEVPL()
    {
        // Do nothing
    }
    
    
    /**
     * Shallow copy the specified EVPL object
     * 
     * @param other
     *          Specified EVPL
     */
    public TEEVPL(TEEVPL other)
    {
        // coupledFlag and sncpServiceFlag are not assigned here, so the copy keeps their defaults
        // of false and 0.
        upLinkID = other.upLinkID;
        downLinkID = other.downLinkID;
        linkType = other.linkType;
        linkname = other.linkname;
        direction = other.direction;
        srcPort = other.srcPort;
        srcVlan = other.srcVlan;
        srcSVlan = other.srcSVlan;
        snkPort = other.snkPort;
        snkVlan = other.snkVlan;
        snkSVlan = other.snkSVlan;
        cVlanPri = other.cVlanPri;
        sVlanPri = other.sVlanPri;
        oamEnable = other.oamEnable;
        isActive = other.isActive;
        lptenable = other.lptenable;
        lptOamEnable = other.lptOamEnable;
        sendperiod = other.sendperiod;
        delaytime = other.delaytime;
    }
    
    boolean isEVPL()
    {
        // Any linkType other than 0 counts as EVPL, including the default 255, so a freshly built
        // object reports true.
        return (0 != linkType);
    }
    
    /**
     * Attribute value assignment 
     * 
     * @param part
     *            Attribute 
     *
     */
    public boolean setPropValue(Part part)
    {
        // Passes the part's name, value and type to the string-based overload, which returns false
        // for any attribute it does not apply.
        return setPropValue(part.getName(), part.getValue(), part.getType());
    }

    /**
     *  Attribute value assignment 
     * 
     * @param propName
     *          attribute name 
     * @param value
     *            attribute value 
     *  @param type
     *          Attribute type 
     *            
     *
     */
    boolean setPropValue(String propName, String value, String type)
    {
        // Stays 65535 for string-typed parts, so a numeric field such as srcPort given with type
        // "string" becomes INT_INVALID.
        int intValue = INT_INVALID;
        // slotID is rejected before its type is checked, so it never changes this object.
        if ("slotID".equalsIgnoreCase(propName))
        {
            // this field is not processed
            return false;
        }
        try
        {
            // INT and BYTE values are parsed, string values continue unparsed, and any other type
            // returns false. For example, ("srcVlan", "100", "INT") sets srcVlan to 100, while
            // ("srcVlan", "abc", "INT") returns false and leaves it unchanged.
            if ("INT".equalsIgnoreCase(type) || "BYTE".equalsIgnoreCase(type))
            {
                intValue = Integer.parseInt(value);
            }
            else if (!"string".equalsIgnoreCase(type) )
            {
                return false;
            }
        }
        catch (NumberFormatException nfe)
        {
            return false;
        }
        
        // The incoming linkID fills upLinkID; downLinkID and direction have no attribute name here
        // and keep whatever they held.
        if ("linkID".equalsIgnoreCase(propName))
        {
            upLinkID = intValue;
        }
        else if ("linkType".equalsIgnoreCase(propName))
        {
            linkType = intValue;
        }
        else if ("linkname".equalsIgnoreCase(propName))
        {
            // Only linkname uses the raw text, trimmed of surrounding whitespace; the other
            // branches store intValue.
            linkname = value.trim();
        }
        else if ("srcPort".equalsIgnoreCase(propName))
        {
            srcPort = intValue;
        }
        else if ("srcVlan".equalsIgnoreCase(propName))
        {
            srcVlan = intValue;
        }
        else if ("srcSVlan".equalsIgnoreCase(propName))
        {
            srcSVlan = intValue;
        }
        else if ("snkPort".equalsIgnoreCase(propName))
        {
            snkPort = intValue;
        }
        else if ("snkVlan".equalsIgnoreCase(propName))
        {
            snkVlan = intValue;
        }
        else if ("snkSVlan".equalsIgnoreCase(propName))
        {
            snkSVlan = intValue;
        }
        else if ("cVlanPri".equalsIgnoreCase(propName))
        {
            cVlanPri = intValue;
        }
        else if ("sVlanPri".equalsIgnoreCase(propName))
        {
            sVlanPri = intValue;
        }
        else if ("oamEN".equalsIgnoreCase(propName))
        {
            // "oamEN" and "oamenable" differ even when compared case-insensitively. The first sets
            // oamEnable and the second sets lptOamEnable.
            oamEnable = intValue;
        }
        else if ("isactive".equalsIgnoreCase(propName))
        {
            isActive = intValue;
        }
        else if ("oamenable".equalsIgnoreCase(propName))
        {
            lptOamEnable = intValue;
        }
        else if ("sendperiod".equalsIgnoreCase(propName))
        {
            sendperiod = intValue;
        }
        else if ("lptenable".equalsIgnoreCase(propName))
        {
            lptenable = intValue;
        }
        else if ("delaytime".equalsIgnoreCase(propName))
        {
            delaytime = intValue;
        }
        else
        {
            // Unknown names return false without changing any field.
            return false;
        }
        
        return true;
    }
    
    /**
     * Parameter matching query result set structure
     * 
     * @return Parameter set 
     */
    public RowParams toRowParams()
    {
        // Output names do not all match the input names: the uplink ID is written as "upLinkID"
        // and not as "linkID", and the SNCP flag is written as "sncpFlag".
        RowParams rowParams = new RowParams();
        Param param = null;
        
        param = new Param("upLinkID", String.valueOf(upLinkID));
        rowParams.addParam(param);
        param = new Param("downLinkID", String.valueOf(downLinkID));
        rowParams.addParam(param);
        param = new Param("linkType", String.valueOf(linkType));
        rowParams.addParam(param);
        param = new Param("linkname", String.valueOf(linkname));
        rowParams.addParam(param);
        param = new Param("direction", String.valueOf(direction));
        rowParams.addParam(param);
        param = new Param("srcPort", String.valueOf(srcPort));
        rowParams.addParam(param);
        param = new Param("srcVlan", String.valueOf(srcVlan));
        rowParams.addParam(param);
        param = new Param("srcSVlan", String.valueOf(srcSVlan));
        rowParams.addParam(param);
        param = new Param("snkPort", String.valueOf(snkPort));
        rowParams.addParam(param);
        param = new Param("snkVlan", String.valueOf(snkVlan));
        rowParams.addParam(param);
        param = new Param("snkSVlan", String.valueOf(snkSVlan));
        rowParams.addParam(param);
        param = new Param("cVlanPri", String.valueOf(cVlanPri));
        rowParams.addParam(param);
        param = new Param("sVlanPri", String.valueOf(sVlanPri));
        rowParams.addParam(param);
        param = new Param("oamEN", String.valueOf(oamEnable));
        rowParams.addParam(param);
        param = new Param("sncpFlag", String.valueOf(sncpServiceFlag));
        rowParams.addParam(param);
        param = new Param("isactive", String.valueOf(isActive));
        rowParams.addParam(param);
        // The LPT sub-parameters are added only when lptenable is 1; otherwise the row carries
        // lptenable alone.
        if(lptenable == 1)
        {
            param = new Param("oamenable", String.valueOf(lptOamEnable));
            rowParams.addParam(param);
            if(sendperiod != TEEVPL.INT_INVALID)
            {
                // Integer division by 100 drops the remainder. For example, a sendperiod of 250 is
                // reported as "2".
                param = new Param("sendperiod", String.valueOf(sendperiod/100));
                rowParams.addParam(param);
            }
            if(delaytime != TEEVPL.INT_INVALID)
            {
                // Scaled in the same way as sendperiod, and skipped while still at INT_INVALID.
                param = new Param("delaytime", String.valueOf(delaytime/100));
                rowParams.addParam(param);
            }
        }
        // Always added, after any optional LPT fields.
        param = new Param("lptenable", String.valueOf(lptenable));
        rowParams.addParam(param);
        
        return rowParams;
    }
    
    @Override
    public String toString()
    {
        // Produces, for example, "1-5,6" for a bidirectional link with uplink 5 and downlink 6,
        // and "0-5" for a unidirectional link.
        return direction + "-" + upLinkID
            + (DIRECTION_BI == direction ? ("," + downLinkID) : "");
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof TEEVPL))
        {
            return false;
        }
        
        TEEVPL other = (TEEVPL) obj;
        
        // Links with the same IDs but different active flags are not equal, although hashCode
        // ignores this flag.
        if (isActive != other.isActive)
        {
            return false;
        }
        
        if (direction != other.direction)
        {
            return false;
        }
        
        if (upLinkID != other.upLinkID)
        {
            return false;
        }
        
        // For a unidirectional link the downlink ID is ignored. Any other direction value,
        // including the default 65535, compares the downlink IDs.
        if (DIRECTION_UNI == direction)
        {
            return true;
        }
        
        return (downLinkID == other.downLinkID);
    }

    @Override
    public int hashCode()
    {
        // Direction 1, uplink 5 and downlink 6 give 17*37+1=630, then 630*37+5=23315, then
        // 23315*37+6=862661.
        int result = 17;
        
        result = 37 * result + direction;
        
        result = 37 * result + upLinkID;
        
        // The downlink ID is mixed in only for DIRECTION_BI. This stays consistent with equals,
        // because leaving a field out cannot give equal objects different hashes.
        if (DIRECTION_BI == direction)
        {
            result = 37 * result + downLinkID;
        }
        
        return result;
    }


    public int getSncpServiceFlag()
    {
        // Read back by callers; inside this class it is used only when toRowParams writes
        // "sncpFlag".
        return sncpServiceFlag;
    }


    public void setSncpServiceFlag(int sncpServiceFlag)
    {
        // Stores the value unchecked; the class defines NOSNCP and HASSNCPSERVICE as its named
        // values.
        this.sncpServiceFlag = sncpServiceFlag;
    }
}
