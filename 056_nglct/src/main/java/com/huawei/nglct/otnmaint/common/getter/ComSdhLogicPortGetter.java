/*
 * Builds TETransPort objects for logical ports from virtual-port mapping records, which it fetches
 * per slot or per port through the TEVPortMappingDBMgr singleton. getAllLogicPort converts only
 * records whose vPortType is 1 or 2. getLogicPort picks records by vPortID, and getVporttypeByPort
 * reports the type of the first record found for a port. Both converting paths go through
 * convertPort, which copies the record's location fields and sets the port type to 263. A failed
 * lookup gives an empty list, a default-constructed port, or the value 3.
 */
package com.huawei.nglct.otnmaint.common.getter;

import com.huawei.core.alarm.overqx.parser.hwitut.portgetter.IPortGetter;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SDH逻辑端口获取
 */
public class ComSdhLogicPortGetter implements IPortGetter {
    private final Logger logger = LoggerFactory.getLogger(ComSdhLogicPortGetter.class);

    /**
     * ${@inheritDoc}
     */
    @Override
    public boolean isSupportMode(final String mode) {
        // Every mode string is reported as supported, including null, since the argument is never
        // read.
        return true;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public List<TETransPort> getAllLogicPort(final int neID, final int subrackID, final int slotID) {
        logger.info("PFM |SdhLogicPortGetter:getAllLogicPort | Input Para: neID = " + neID
                + "subrackID = " + subrackID + "slotID = " + slotID);

        // Starts empty, so a failed lookup or a slot with no qualifying records returns an empty
        // list rather than null.
        List<TETransPort> result = new ArrayList<TETransPort>();
        Result<List<TEPort2TimeSlotGroup>> resultObj = TEVPortMappingDBMgr.getInstance().getVPortMappingBySlot(neID, subrackID, slotID);

        if (resultObj.isSucess()) {
            for (TEPort2TimeSlotGroup logicPort : resultObj.getResultObj()) {
                // Only records with vPortType 1 or 2 are converted; records of any other type are
                // skipped without logging.
                if (logicPort.getvPortType() != 1 && logicPort.getvPortType() != 2) {
                    continue;
                }
                TETransPort port = convertPort(logicPort);
                result.add(port);
            }
        }
        logger.info("PFM |SdhLogicPortGetter:getAllLogicPort | end.");
        return result;
    }

    /**
     * ${@inheritDoc}
     */
    public int getVporttypeByPort(int neID, int subrackID, final int slotID, final int subslotID, final int portID) {
        // 3 is returned when the lookup fails or when it succeeds but finds no record for the
        // port.
        int result = 3;
        Result<List<TEPort2TimeSlotGroup>> rstObj = TEVPortMappingDBMgr.getInstance().getVPortMappingByPort(neID, subrackID, slotID,
                subslotID, portID);
        if (rstObj.isSucess() && rstObj.getResultObj().size() > 0) {
            // When several records exist for the port, only the type of the first one in the
            // result list is used.
            return rstObj.getResultObj().get(0).getvPortType();
        }
        return result;
    }

    /**
     * ${@inheritDoc}
     */
    public TETransPort getLogicPort(final int neID, final int subrackID, final int slotID, final int portID) {
        // This blank port is returned unchanged when the lookup fails or when no record's vPortID
        // equals portID.
        TETransPort tranPort = new TETransPort();
        Result<List<TEPort2TimeSlotGroup>> resultObj = TEVPortMappingDBMgr.getInstance().getVPortMappingBySlot(neID, subrackID, slotID);

        if (resultObj.isSucess()) {
            for (TEPort2TimeSlotGroup logicPort : resultObj.getResultObj()) {
                // The loop does not stop at a match, so if several records share the same vPortID,
                // the last one in the list is returned.
                if (logicPort.getvPortID() == portID) {
                    tranPort = convertPort(logicPort);
                }
            }
        }
        return tranPort;
    }

    /**
     * Copies device, chassis, slot, subslot and vPortID into a new port. getDevID is unboxed with
     * intValue, so a null device ID throws NullPointerException.
     */
    private TETransPort convertPort(final TEPort2TimeSlotGroup logicPort) {
        TETransPort transPort = new TETransPort(logicPort.getDevID().intValue(), logicPort.getChassisID(), logicPort.getSlotID(),
                logicPort.getSubSlotID(), logicPort.getvPortID());
        transPort.setPortType(263);
        return transPort;
    }
}
