/*
 * Holds one EVPL or EPL link entry as public integer fields that start at sentinel values.
 * setPropValue fills the fields one named property at a time, and toRowParams writes them back out
 * as name/value rows. equals, hashCode and toString use only direction, upLinkID and, depending on
 * direction, downLinkID; ports, VLANs and priorities never take part. setPropValue never writes
 * direction or downLinkID, so callers set those two fields directly.
 */
package com.huawei.nglct.nemgr.necommon.ethmodule;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * EVPL/EPL 链路条目
 */
public class TEEVPLSuperBean {

    /**
     * These one-way codes, 3 and 2, are separate from DIRECTION_UNI and DIRECTION_BI. equals,
     * hashCode and toString test direction only against DIRECTION_UNI or DIRECTION_BI.
     */
    public static final int DIRECTION_REVERSE = 0b11;  // 单向 -- 逆向
    public static final int DIRECTION_POSITIVE = 0b10; // 单向 -- 正向
    /**
     * EPL is 0, and isEVPL treats every other linkType value as EVPL, including the unset
     * BYTE_INVALID.
     */
    public static final int LINK_TYPE_EPL = 0;
    public static final int LINK_TYPE_EVPL = 1;
    public static final int DIRECTION_UNI = 0;
    public static final int DIRECTION_BI = 1;

    /**
     * 0xFFFF (65535) marks an integer field that has not been set, and toRowParams writes it out
     * as "65535".
     */
    public static final int INT_INVALID = 0xFFFF;

    /**
     * 0xFF (255) marks an unset byte-sized field such as linkType or either VLAN priority.
     */
    public static final int BYTE_INVALID = 0xFF;

    /**
     * setPropValue fills this field from the property named "linkID", but toRowParams writes it
     * out under the key "upLinkID".
     */
    public int upLinkID = INT_INVALID;

    public int downLinkID = INT_INVALID;

    public int linkType = BYTE_INVALID;

    /**
     * 双向链路才有downLinkID
     */
    public int direction = INT_INVALID;

    public int srcPort = INT_INVALID;

    public int srcVlan = INT_INVALID;

    public int srcSVlan = INT_INVALID;

    public int snkPort = INT_INVALID;

    public int snkVlan = INT_INVALID;

    public int snkSVlan = INT_INVALID;

    public int cVlanPri = BYTE_INVALID;

    public int sVlanPri = BYTE_INVALID;

    public boolean coupledFlag = false;

    public TEEVPLSuperBean() {}

    /**
     * Copies the twelve link fields one by one from the given entry.
     */
    public TEEVPLSuperBean(TEEVPLSuperBean clone) {
        upLinkID = clone.upLinkID;
        downLinkID = clone.downLinkID;
        linkType = clone.linkType;
        direction = clone.direction;
        srcPort = clone.srcPort;
        srcVlan = clone.srcVlan;
        srcSVlan = clone.srcSVlan;
        snkPort = clone.snkPort;
        snkVlan = clone.snkVlan;
        snkSVlan = clone.snkSVlan;
        cVlanPri = clone.cVlanPri;
        sVlanPri = clone.sVlanPri;
    }

    public boolean isEVPL() {
        return LINK_TYPE_EPL != linkType;
    }

    /**
     * Passes the part's name, value and type strings on to the string overload.
     */
    public boolean setPropValue(Part part) {
        return setPropValue(part.getName(), part.getValue(), part.getType());
    }

    /**
     * Returns true only when the name is known and the value parses as an int, and no field
     * changes when it returns false. Name and type match ignoring case.
     */
    public boolean setPropValue(String name, String value, String type) {
        int valueInt = INT_INVALID;
        // slotID 不由本类保存
        if ("slotID".equalsIgnoreCase(name)) {
            return false;
        }
        try {
            // INT and BYTE both parse as a full int, so a BYTE value of "300" is stored as 300. A
            // null type also ends up in the error branch.
            if ("INT".equalsIgnoreCase(type) || "BYTE".equalsIgnoreCase(type)) {
                valueInt = Integer.parseInt(value);
            }
            else {
                TELogFactory.getNormalLogger()
                        .error("setPropValue() invalid type=" + name + "," + type);
                return false;
            }
        }
        catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().error("setPropValue() parsing: " + name + "," + value, e);
            return false;
        }
        // The value is parsed before the name is matched. So an unknown name with a bad value is
        // logged as a parse error, not as an invalid name.
        if ("linkID".equalsIgnoreCase(name)) {
            upLinkID = valueInt;
        }
        else if ("snkPort".equalsIgnoreCase(name)) {
            snkPort = valueInt;
        }
        else if ("snkVlan".equalsIgnoreCase(name)) {
            snkVlan = valueInt;
        }
        else if ("snkSVlan".equalsIgnoreCase(name)) {
            snkSVlan = valueInt;
        }
        else if ("cVlanPri".equalsIgnoreCase(name)) {
            cVlanPri = valueInt;
        }
        else if ("sVlanPri".equalsIgnoreCase(name)) {
            sVlanPri = valueInt;
        }
        else if ("linkType".equalsIgnoreCase(name)) {
            linkType = valueInt;
        }
        else if ("srcPort".equalsIgnoreCase(name)) {
            srcPort = valueInt;
        }
        else if ("srcVlan".equalsIgnoreCase(name)) {
            srcVlan = valueInt;
        }
        else if ("srcSVlan".equalsIgnoreCase(name)) {
            srcSVlan = valueInt;
        }
        else {
            TELogFactory.getNormalLogger().error("setPropValue() invalid name=" + name);
            return false;
        }

        return true;
    }

    /**
     * Emits twelve params in a fixed order, each holding the decimal string of its field, so unset
     * fields come out as "65535" or "255".
     */
    public RowParams toRowParams() {
        Param param = null;
        RowParams rowParams = new RowParams();
        param = new Param("upLinkID", String.valueOf(upLinkID));
        rowParams.addParam(param);
        param = new Param("downLinkID", String.valueOf(downLinkID));
        rowParams.addParam(param);
        param = new Param("linkType", String.valueOf(linkType));
        rowParams.addParam(param);
        param = new Param("direction", String.valueOf(direction));
        rowParams.addParam(param);

        param = new Param("snkPort", String.valueOf(snkPort));
        rowParams.addParam(param);
        param = new Param("snkVlan", String.valueOf(snkVlan));
        rowParams.addParam(param);
        param = new Param("snkSVlan", String.valueOf(snkSVlan));
        rowParams.addParam(param);
        param = new Param("srcPort", String.valueOf(srcPort));
        rowParams.addParam(param);
        param = new Param("srcVlan", String.valueOf(srcVlan));
        rowParams.addParam(param);
        param = new Param("srcSVlan", String.valueOf(srcSVlan));
        rowParams.addParam(param);

        param = new Param("cVlanPri", String.valueOf(cVlanPri));
        rowParams.addParam(param);
        param = new Param("sVlanPri", String.valueOf(sVlanPri));
        rowParams.addParam(param);

        return rowParams;
    }

    @Override
    public String toString() {
        // For direction 1, upLinkID 5 and downLinkID 6 this gives "1-5,6"; for direction 0 it
        // gives "0-5".
        return direction + "-" + upLinkID + (DIRECTION_BI == direction ? "," + downLinkID : "");
    }

    @Override
    public int hashCode() {
        // For example, direction 0 and upLinkID 5 give 17*37+0 = 629, then 629*37+5 = 23278.
        int result = 17;
        result = 37 * result + direction;
        result = 37 * result + upLinkID;
        if (DIRECTION_BI == direction) {
            result = 37 * result + downLinkID;
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TEEVPLSuperBean)) {
            return false;
        }
        TEEVPLSuperBean tmp = (TEEVPLSuperBean) obj;
        if (direction != tmp.direction) {
            return false;
        }
        if (upLinkID != tmp.upLinkID) {
            return false;
        }
        // For direction 2, 3 or the unset 65535, equals still compares downLinkID while hashCode
        // leaves it out. Equal objects still get the same hash, because downLinkID only makes
        // equality stricter.
        if (DIRECTION_UNI == direction) {
            return true;
        }
        return (downLinkID == tmp.downLinkID);
    }
}
