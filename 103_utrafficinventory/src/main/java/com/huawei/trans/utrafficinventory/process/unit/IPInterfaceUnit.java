/*
 * Builds the record for an IP-bearing interface. The resource ID comes from the interface FDN
 * parser, while the IP address, mask and tpType come straight from the caller. Optional numeric
 * fields are written as empty strings when missing, and only a null interface makes the factory
 * return null.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

public class IPInterfaceUnit extends InventoryUnit {
    public static IPInterfaceUnit create(Interface interf, String tpType, String ipAddr, String subnetMask) {
        if (interf == null) {
            return null;
        }
        return new IPInterfaceUnit(interf, tpType, ipAddr, subnetMask);
    }

    private IPInterfaceUnit(Interface interf, String tpType, String ipAddr, String subnetMask) {
        super(interf.getDevID());

        final String subifFDN = getResId(interf);
        putRecordAppendEmsFlag("res_id", subifFDN);
        // putRecord drops null values, so a null address, mask, tpType or description leaves that
        // field out rather than empty.
        putRecord("ipAddress", ipAddr);
        putRecord("subnetMask", subnetMask);
        if (null != interf.getDevID()) {
            // Writes devID again under the same key, with only the EMS flag and NE number and
            // without the ONE part the base constructor may add; with no device ID it becomes
            // empty.
            putRecordAppendEmsFlag("devID", "NE=" + interf.getDevID().toString());
        } else {
            putRecord("devID", "");
        }
        if (null != interf.getIfOperSpeed()) {
            putRecord("ifSpeed", interf.getIfOperSpeed().toString());
        } else {
            putRecord("ifSpeed", "");
        }
        putRecord("remark", "");

        putRecord("tpType", tpType);
        putRecord("description", interf.getIfDescr());
        putRecord("showName", getShowName(interf));
        if (null != interf.getIfIndex()) {
            putRecord("ifIndex", interf.getIfIndex().toString());
        } else {
            putRecord("ifIndex", "");
        }
    }

    protected final String getResId(final Interface interf) {
        final StringBuilder strRes = new StringBuilder();
        final Interface ifm = new Interface();
        ifm.setDevID(interf.getDevID());
        ifm.setIfName(interf.getIfName());
        final InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // The FDN is computed by the parser from the caller's interface as given.
        strRes.append(fdnParser.getFdn(interf));
        return strRes.toString();
    }

    protected final String getShowName(Interface interf) {
        return interf.getIfName();
    }
}
