/*
 * Supplies logical SDH ports for performance queries from the virtual-port mapping store. Mappings
 * are read per slot or per port, and convertPort turns each chosen mapping into a port object with
 * port type 263. getAllLogicPort lists only mappings of virtual type 1 or 2, while getLogicPort
 * and getVporttypeByPort each look up a single entry.
 */
package com.huawei.nglct.otnmaint.performace.port;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.ptn.vmtperformance.service.IPortGetter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SdhLogicPortGetter implements IPortGetter {

    private final Logger logger = LoggerFactory.getLogger(SdhLogicPortGetter.class);

    @Override
    public List<TETransPort> getAllLogicPort(int neID, int subrackID, int slotID) {
        logger.info("PFM |SdhLogicPortGetter:getAllLogicPort | Input Para: neID = " + neID + "subrackID = " + subrackID
                + "slotID = " + slotID);
        List<TETransPort> result = new ArrayList<TETransPort>();
        Result<List<TEPort2TimeSlotGroup>> resultObj = TEVPortMappingDBMgr.getInstance().getVPortMappingBySlot(neID,
                subrackID, slotID);
        TETransPort port = null;
        // A failed mapping query returns an empty list rather than an error.
        if (resultObj.isSucess()) {
            for (TEPort2TimeSlotGroup logicPort : resultObj.getResultObj()) {
                if (logicPort.getvPortType() != 1 && logicPort.getvPortType() != 2) {
                    continue;
                }
                port = convertPort(logicPort);
                result.add(port);
            }
        }
        logger.info("PFM |SdhLogicPortGetter:getAllLogicPort | end.");
        return result;
    }

    public int getVporttypeByPort(int neID, int subrackID, int slotID, int subslotID, int portID) {
        // Returns 3 when the query fails or finds no mapping; otherwise it returns the type of the
        // first mapping found.
        int result = 3;
        Result<List<TEPort2TimeSlotGroup>> rstObj = TEVPortMappingDBMgr.getInstance().getVPortMappingByPort(neID,
                subrackID, slotID, subslotID, portID);
        if ((rstObj.isSucess()) && (rstObj.getResultObj().size() > 0)) {
            return rstObj.getResultObj().get(0).getvPortType();
        }
        return result;
    }

    public TETransPort getLogicPort(int neID, int subrackID, int slotID, int portID) {
        TETransPort tranPort = new TETransPort();
        Result<List<TEPort2TimeSlotGroup>> resultObj = TEVPortMappingDBMgr.getInstance().getVPortMappingBySlot(neID,
                subrackID, slotID);
        if (resultObj.isSucess()) {
            // Every mapping in the slot is scanned. If several share the port ID, the last one
            // wins; if none match, a default-constructed port is returned.
            for (TEPort2TimeSlotGroup logicPort : resultObj.getResultObj()) {
                if (logicPort.getvPortID() == portID) {
                    tranPort = convertPort(logicPort);
                }
            }
        }
        return tranPort;
    }

    private TETransPort convertPort(TEPort2TimeSlotGroup logicPort) {
        // The chassis ID becomes the subrack, and the virtual port ID becomes the port number.
        TETransPort transPort = new TETransPort(logicPort.getDevID(), logicPort.getChassisID(), logicPort.getSlotID(),
                logicPort.getSubSlotID(), logicPort.getvPortID());

        transPort.setPortType(263);

        return transPort;
    }

    @Override
    public boolean isSupportMode(String mode) {
        // Every mode is accepted.
        return true;
    }
}
