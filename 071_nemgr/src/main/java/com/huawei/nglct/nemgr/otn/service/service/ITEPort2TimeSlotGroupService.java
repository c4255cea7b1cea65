/*
 * Declares service calls for virtual-port time-slot group mappings: reading the mappings of one
 * port path or of a whole subcard slot, reading a port's level and mapping script, and adding a
 * TETransPort for a given port to the database.
 */
package com.huawei.nglct.nemgr.otn.service.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.List;

public interface ITEPort2TimeSlotGroupService {
    Result<List<TEPort2TimeSlotGroup>> getVPortMappingByPort(int devID, int slotId, int subCardId, int portId, int pathId);

    int getVPortLevelByPort(int devID, int slotId, int subCardId, int portId);

    String getVportmapScript(int devID, int slotId, int subCardId, int portId, int pathId);

    void addScriptVPortToDB(TETransPort teport, int devID, int slotId, int subCardId, int portId);

    Result<List<TEPort2TimeSlotGroup>> getVPortMappingBySlot(int devID, int slotId, int subCardId);

}
