/*
 * Looks up the virtual port IDs stored for one slot of a device. It queries TEPort2TimeSlotGroup
 * records matching the given device and slot ID, and returns the vPortID of each match whose
 * vPortType is not 3.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping;

import com.huawei.trans.util.inf.GetSDHForV8Interface;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSDHForV8InterfaceImpl implements GetSDHForV8Interface {

    private static final Logger Logger = LoggerFactory.getLogger(GetSDHForV8InterfaceImpl.class);
    
    @Override
    public List<Integer> getSDHPort(int neID, int slotID) {
        Collection<TEPort2TimeSlotGroup> portIndexs = new ArrayList<>();
        TEPort2TimeSlotGroup portIndex = new TEPort2TimeSlotGroup();
        portIndex.setDevID(neID);
        portIndex.setSlotID(slotID);
        portIndexs.add(portIndex);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<TEPort2TimeSlotGroup> ports = dao.queryByFields(TEPort2TimeSlotGroup.class,
                new String[]{"devID","slotID"}, portIndexs, false);
            List<Integer> vport = new ArrayList<>();
            for (TEPort2TimeSlotGroup port2TimeSlotGroup : ports) {
                // Records with vPortType 3 are left out. The result keeps the order in which the
                // query returned the records.
                if (3 != port2TimeSlotGroup.getvPortType()) {
                    vport.add(port2TimeSlotGroup.getvPortID());
                }
            }
            return vport;
        } catch (VMFException e) {
            Logger.error("TEQueryVPortMappingOnV8 Query error", e);
        }
        // This is reached only when the query throws VMFException. The caller then gets null,
        // while a slot with no records gives an empty list.
        return null;
    }

}
