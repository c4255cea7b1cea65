/*
 * Overrides its parent's row handling for SDH: ODU slots come from a fixed formula. handle1J1Data
 * records each working and protection IF slot and port in usedIFPorts. For rows that have a
 * protection slot, it writes workoduid and protectoduid computed by getODUSlotIDByIF. The
 * overriding handleIFODU adds no rows.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryIFODUGroup_SDH extends TEQueryIFODUGroup {
    /**
     * Maps slot ID to the list of port numbers already used by queried rows; only addUsedIFPort
     * fills it.
     */
    private Map usedIFPorts = new HashMap();

    protected void handle1J1Data(Datainterface outputData) {
        RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();

        int len = rowdatas.length;
        for (int i=0; i<len; i++) {
            int workifid = 0;
            int workPortId = 0;
            int protectifid = 0;
            int  protectPortId = 0;
            Param para = rowdatas[i].getParam("workingSlotId");
            if (para != null && ! "".equals(para.getValue())) {
                workifid = Integer.parseInt(para.getValue());
                // Unlike the parent, there is no default port here; the port param must be present
                // and numeric.
                workPortId = Integer.parseInt(rowdatas[i].getParam("workingPortId").getValue());
                addUsedIFPort(workifid, workPortId);
            }
            para = rowdatas[i].getParam("protectionSlotId");
            if (para != null && !"".equals(para.getValue())) {
                protectifid = Integer.parseInt(para.getValue());
                protectPortId = Integer.parseInt(rowdatas[i].getParam("protectionPortId")
                        .getValue());
                addUsedIFPort(protectifid, protectPortId);
                // If the working slot was absent, workifid and workPortId stay 0, which gives
                // (0-1)*2+110+(0-1) = 107.
                int workODUSlotId = getODUSlotIDByIF(workifid, workPortId);
                rowdatas[i].addParam("workoduid", workODUSlotId + "");
                int protectODUSlotId = getODUSlotIDByIF(protectifid, protectPortId);
                rowdatas[i].addParam("protectoduid", protectODUSlotId+"");
            }
        }
    }

    protected void handleIFODU() {
        int slotId = 0;
        List ifPortList = new ArrayList();
        ifPortList.clear();
        if (this.usedIFPorts.containsKey(slotId)) {
            ifPortList.removeAll(((List)this.usedIFPorts.get(Integer.valueOf(slotId))));
        }
    }

    private void addUsedIFPort(int slotId, int portId)
    {
        List portList = null;
        // Creates the slot's list on first use. Duplicates are kept, so a port used twice is
        // listed twice.
        if (this.usedIFPorts.containsKey(slotId)) {
            portList = (List)this.usedIFPorts.get(slotId);
        } else {
            portList = new ArrayList();
            this.usedIFPorts.put(slotId, portList);
        }

        portList.add(Integer.valueOf(portId));
    }

    // ODU slots start at 110, two per IF slot, one per IF port
    private int getODUSlotIDByIF(int ifSlotId, int ifPortId) {
        // Example: IF slot 3, port 2 gives (3-1)*2 + 110 + (2-1) = 115.
        return (ifSlotId - 1) * 2 + 110 + (ifPortId - 1);
    }
}
