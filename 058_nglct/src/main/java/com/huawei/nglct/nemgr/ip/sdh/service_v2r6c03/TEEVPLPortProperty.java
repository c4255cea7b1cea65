/*
 * Holds one port's EVPL settings (its number, type, enable state and tag), filled from protocol
 * parts and written back as a row of named parameters. The port number alone decides equals,
 * hashCode and ordering. A set or a sorted collection of these therefore keeps one entry per port,
 * whatever the other settings are.
 */
package com.huawei.nglct.nemgr.ip.sdh.service_v2r6c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Part;

class TEEVPLPortProperty implements Comparable {
    static final int INT_INVALID = 65535;
    static final int BYTE_INVALID = 255;

    int port = INT_INVALID;
    int portType = BYTE_INVALID;
    int portEnable = BYTE_INVALID;
    int portTag = BYTE_INVALID;

    public TEEVPLPortProperty() {
    }

    public TEEVPLPortProperty(TEEVPLPortProperty other) {
        port = other.port;
        portType = other.portType;
        portEnable = other.portEnable;
        portTag = other.portTag;
    }

    boolean setPropValue(Part part) {
        return setPropValue(part.getName(), part.getValue(), part.getType());
    }

    /**
     * Follows the same acceptance rules as TEEVPL.setPropValue, but logs each rejection as an
     * error, except a slotID name, which is refused silently. It returns true only after a field
     * has been assigned.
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
                TELogFactory.getNormalLogger().error("setPropValue() invalid type=" + name + "," + type);
                return false;
            }
        } catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().error("setPropValue() parsing: " + name + "," + strValue, e);
            return false;
        }

        if ("port".equalsIgnoreCase(name)) {
            port = intValue;

        } else if ("portType".equalsIgnoreCase(name)) {
            portType = intValue;

        } else if ("portEnable".equalsIgnoreCase(name)) {
            portEnable = intValue;

        } else if ("portTag".equalsIgnoreCase(name)) {
            portTag = intValue;

        } else {
            TELogFactory.getNormalLogger().error("setPropValue() invalid name=" + name);
            return false;
        }

        return true;
    }

    /**
     * The names match those setPropValue accepts, so a row can be read back with the same names.
     * Unset fields appear as 65535 or 255.
     */
    RowParams toRowParams() {
        RowParams rowParams = new RowParams();
        Param param = null;

        param = new Param("port", String.valueOf(port));
        rowParams.addParam(param);

        param = new Param("portType", String.valueOf(portType));
        rowParams.addParam(param);

        param = new Param("portEnable", String.valueOf(portEnable));
        rowParams.addParam(param);

        param = new Param("portTag", String.valueOf(portTag));
        rowParams.addParam(param);

        return rowParams;
    }

    public String toString() {
        return "" + port;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TEEVPLPortProperty)) {
            return false;
        }

        TEEVPLPortProperty other = (TEEVPLPortProperty) obj;
        return port == other.port;
    }

    /**
     * The hash is the port number, which matches equals comparing only the port.
     */
    public int hashCode() {
        return port;
    }

    /**
     * Sorts in ascending port order: port 3 against port 5 gives -2. Any object that is not a port
     * property makes this one sort after it, because the method returns 1.
     */
    public int compareTo(Object obj) {
        if (!(obj instanceof TEEVPLPortProperty)) return 1;

        TEEVPLPortProperty other = (TEEVPLPortProperty) obj;
        return port - other.port;
    }
}
