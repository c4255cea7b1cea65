/*
 * Builds a laser record from a port on a board, reusing the shared PortUnit fields; unlike the
 * Ethernet port unit, the factory also returns null when optical info is missing.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

public class LaserUnit extends PortUnit {
    public static LaserUnit create(Port port, Board card, OpticalInfo optical, String ifDescr) {
        if (port == null) {
            return null;
        }
        if (card == null) {
            return null;
        }
        if (optical == null) {
            return null;
        }

        return new LaserUnit(port, card, optical, ifDescr);
    }

    private LaserUnit(Port port, Board card, OpticalInfo optical, String ifDescr) {
        super(port, card, optical, ifDescr);
    }

    @Override
    protected String getResId() {
        // The laser resource ID is the port FDN with a fixed FB suffix appended.
        return (getPortFdn() + ",FB=912|1||");
    }
}
