/*
 * Holds one EPL or EVPL link record, filled field by field from protocol parts, and turns it back
 * into a row of named parameters. Each numeric field starts at an invalid marker, so a field that
 * was never set can be told apart from a real value. Identity for equals and hashCode is the
 * direction and the up link ID, plus the down link ID when the direction is not unidirectional.
 * This lets records be matched by link in hashed collections.
 */
package com.huawei.nglct.nemgr.ip.sdh.service_v2r6c03;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Part;

class TEEVPL {
	static final int LINK_TYPE_EPL = 0;
	static final int LINK_TYPE_EVPL = 1;
	static final int DIRECTION_UNI = 0;
	static final int DIRECTION_BI = 1;
	/**
	 * Markers for unset values: 65535 for wide fields and 255 for byte-sized fields. toRowParams
	 * emits them unchanged.
	 */
	static final int INT_INVALID = 65535;
	static final int BYTE_INVALID = 255;
	
	int upLinkID = INT_INVALID;
	int downLinkID = INT_INVALID;
	int linkType = BYTE_INVALID;
	int showLinkType = BYTE_INVALID;
	int direction = INT_INVALID;
	int srcPort = INT_INVALID;
	int srcVlan = INT_INVALID;
	int srcSVlan = INT_INVALID;
	int snkPort = INT_INVALID;
	int snkVlan = INT_INVALID;
	int snkSVlan = INT_INVALID;
	int cVlanPri = BYTE_INVALID;
	int sVlanPri = BYTE_INVALID;
	int oamEnable = BYTE_INVALID;
	
	boolean coupledFlag = false;
	
	public TEEVPL() {
	}
	
	/**
	 * Copies the link IDs, types, direction, ports, VLANs, priorities and OAM flag of the other
	 * record field by field.
	 */
	public TEEVPL(TEEVPL other) {
		upLinkID = other.upLinkID;
		downLinkID = other.downLinkID;
		linkType = other.linkType;
		showLinkType = other.showLinkType;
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
	}
	
	/**
	 * Any type but 0 counts as EVPL, including the unset marker 255.
	 */
	boolean isEVPL() {
		return LINK_TYPE_EPL != linkType;
	}

    boolean setPropValue(Part part) {
        return setPropValue(part.getName(), part.getValue(), part.getType());
    }

    /**
     * Returns true only when the name matches a known field and the value parses as an int.
     * slotID, types other than INT or BYTE (case-insensitive), unparsable values and unknown names
     * all return false and leave the object unchanged. The name linkID fills upLinkID. direction
     * and downLinkID have no name here, so they keep their value unless package code assigns them
     * directly.
     */
    boolean setPropValue(String name, String strValue, String type) {
        int intValue = INT_INVALID;

        if ("slotID".equalsIgnoreCase(name)) {
            return false;
        }

        try {
            if ("INT".equalsIgnoreCase(type) || "BYTE".equalsIgnoreCase(type)) {
                intValue = Integer.parseInt(strValue);
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }

        if ("linkID".equalsIgnoreCase(name)) {
            upLinkID = intValue;

        } else if ("linkType".equalsIgnoreCase(name)) {
            linkType = intValue;

        } else if ("showLinkType".equalsIgnoreCase(name)) {
            showLinkType = intValue;
            
        } else if ("srcPort".equalsIgnoreCase(name)) {
            srcPort = intValue;

        } else if ("srcVlan".equalsIgnoreCase(name)) {
            srcVlan = intValue;

        } else if ("srcSVlan".equalsIgnoreCase(name)) {
            srcSVlan = intValue;

        } else if ("snkPort".equalsIgnoreCase(name)) {
            snkPort = intValue;

        } else if ("snkVlan".equalsIgnoreCase(name)) {
            snkVlan = intValue;

        } else if ("snkSVlan".equalsIgnoreCase(name)) {
            snkSVlan = intValue;

        } else if ("cVlanPri".equalsIgnoreCase(name)) {
            cVlanPri = intValue;
            
        } else if ("sVlanPri".equalsIgnoreCase(name)) {
            sVlanPri = intValue;

        } else if ("oamEN".equalsIgnoreCase(name)) {
            oamEnable = intValue;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Emits all fourteen fields in a fixed order, with unset ones as 65535 or 255. The up link is
     * written as upLinkID, while setPropValue reads it under the name linkID.
     */
    RowParams toRowParams() {
        RowParams rowParams = new RowParams();
        Param param = null;

        param = new Param("upLinkID", String.valueOf(upLinkID));
        rowParams.addParam(param);

        param = new Param("downLinkID", String.valueOf(downLinkID));
        rowParams.addParam(param);

        param = new Param("linkType", String.valueOf(linkType));
        rowParams.addParam(param);

        param = new Param("showLinkType", String.valueOf(showLinkType));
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

        return rowParams;
    }
    
    /**
     * Direction 1 with up link 5 and down link 6 gives "1-5,6". Direction 0 with up link 5 gives
     * "0-5", with no down link.
     */
    public String toString() {
		return direction + "-" + upLinkID + ((DIRECTION_BI == direction) ? ("," + downLinkID) : "");
	}
    
    /**
     * Compares downLinkID only when direction is not DIRECTION_UNI. Any other direction value,
     * including the unset 65535, therefore also compares it.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof TEEVPL)) {
            return false;
        }

        TEEVPL other = (TEEVPL) obj;
        if (direction != other.direction) {
        	return false;
        }
        if (upLinkID != other.upLinkID) {
        	return false;
        }
        if (DIRECTION_UNI == direction) {
        	return true;
        }
        return downLinkID == other.downLinkID;
    }

    /**
     * Mixes in downLinkID only for DIRECTION_BI. Leaving it out for other directions only widens a
     * hash bucket, so records that are equal still get equal hashes. Example: direction 0 and up
     * link 5 give (17*37+0)*37+5 = 23278.
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + direction;
        result = 37 * result + upLinkID;
        if (DIRECTION_BI == direction) {
        	result = 37 * result + downLinkID;
        }
        return result;
    }
}
