/*
 * Builds a get-next request for a set-id, with a discard child when discard is true. The request
 * is accepted only if the base capability check passes and the device capability has bit 0x1000.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

public class GetNextArg extends OperationArg {
    private boolean discard;
    private int setID;

    public GetNextArg(boolean discard, int setID) throws NetconfException {
        this.discard = discard;
        this.setID = setID;
    }

    @Override
    public boolean capable(int deviceCapability) {
        if (!super.capable(deviceCapability)) {
            return false;
        }

        // For example, capability 0x1100 ANDs to 0x1000, giving true; 0x0100 ANDs to 0, giving
        // false.
        int mask = 0x1000;
        return (mask & deviceCapability) != 0;

    }

    @Override
    public String toCommand() throws NetconfException {
        // setID is written as a decimal attribute value, and the namespace is fixed.
        StringBuilder buf = new StringBuilder("<get-next xmlns=\"");
        buf.append("http://www.vendor.example/netconf/capability/base/1.0");
        buf.append("\" set-id=\"");
        buf.append(setID);
        buf.append("\">");

        // Without discard the element is written with only its set-id attribute and no child.
        if (discard) {
            buf.append("<discard/>");
        }

        buf.append("</get-next>");
        return buf.toString();
    }

    public boolean isDiscard() {
        return discard;
    }

    public int getSetID() {
        return setID;
    }

    public void setDiscard(boolean discard) {
        this.discard = discard;
    }

    public void setSetID(int setID) {
        this.setID = setID;
    }
}
