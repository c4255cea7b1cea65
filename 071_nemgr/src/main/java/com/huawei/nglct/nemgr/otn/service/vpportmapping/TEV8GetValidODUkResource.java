/*
 * Supplies V8 versions of the vport-list and port-to-path lookups used to find valid ODUk
 * resources. Both vport methods read a map of virtual port lists keyed by small integers and pick
 * lists from it by domain. One method queries the map for a board type, the other for a slot.
 * getPortPathMapping narrows the parent's port-to-path map to the paths found on the current slot.
 * The device and slot come from the inherited neid and slotID.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.ngwdm.vportmapping.TEGetValidODUkResource;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEV8VirtualPortRangeGetter;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: TEGetValidODUkResource.
 * Get the vport list and path list
 */
public class TEV8GetValidODUkResource extends TEGetValidODUkResource {

    protected List<Integer> getVPortList(int bdType, int domain) {
        // get the vport
        List<Integer> vpportList = new ArrayList<Integer>();
        // Domain 4 takes the list under key 3 as returned, without sorting. Domains other than 4
        // and 1, a failed query, or a null map all give an empty list.
        if (domain == 4) {
            Result<Map<Integer, List<Integer>>> vPortMap = TEV8VirtualPortRangeGetter.getInstance().queryPortRange(
                    neid, bdType);
            if (vPortMap.isSucess() && vPortMap.getResultObj() != null) {
                List<Integer> portList = vPortMap.getResultObj().get(3);
                if (portList != null) {
                    vpportList.addAll(portList);
                }
            }
        }

        // pick stm16 and stm64
        if (domain == 1) {
            Result<Map<Integer, List<Integer>>> vPortMap = TEV8VirtualPortRangeGetter.getInstance().queryPortRange(
                    neid, bdType);
            if (vPortMap.isSucess() && vPortMap.getResultObj() != null) {
                // Keys 1 and 2 are merged through a set so that a port listed under both appears
                // only once, and the result is then sorted. Example: key 1 gives [5, 3] and key 2
                // gives [3, 9], so the result is [3, 5, 9].
                Set<Integer> filter = new HashSet<Integer>();
                List<Integer> portListSTM16 = vPortMap.getResultObj().get(1);
                if (portListSTM16 != null && !portListSTM16.isEmpty()) {
                    filter.addAll(portListSTM16);
                }
                List<Integer> portListSTM64 = vPortMap.getResultObj().get(2);
                if (portListSTM64 != null && !portListSTM64.isEmpty()) {
                    filter.addAll(portListSTM64);
                }
                if (!filter.isEmpty()) {
                    vpportList.addAll(filter);
                    Collections.sort(vpportList);
                }
            }
        }
        return vpportList;
    }

    /**
     * Makes the same selection as getVPortList, but the map comes from the given device and slot
     * rather than the board type. The neid parameter hides the inherited field.
     */
    protected List<Integer> getVPortListBySlot(int neid, int slot, int domain) {
        // get the vport
        List<Integer> vpportList = new ArrayList<Integer>();
        if (domain == 4) {
            Result<Map<Integer, List<Integer>>> vPortMap = TEV8VirtualPortRangeGetter.getInstance()
                    .queryPortRangeBySlot(neid, slot);
            if (vPortMap.isSucess() && vPortMap.getResultObj() != null) {
                List<Integer> portList = vPortMap.getResultObj().get(3);
                if (portList != null) {
                    vpportList.addAll(portList);
                }
            }
        }

        // pick stm16 and stm64
        if (domain == 1) {
            Result<Map<Integer, List<Integer>>> vPortMap = TEV8VirtualPortRangeGetter.getInstance()
                    .queryPortRangeBySlot(neid, slot);
            if (vPortMap.isSucess() && vPortMap.getResultObj() != null) {
                Set<Integer> filter = new HashSet<Integer>();
                List<Integer> portListSTM16 = vPortMap.getResultObj().get(1);
                if (portListSTM16 != null && !portListSTM16.isEmpty()) {
                    filter.addAll(portListSTM16);
                }
                List<Integer> portListSTM64 = vPortMap.getResultObj().get(2);
                if (portListSTM64 != null && !portListSTM64.isEmpty()) {
                    filter.addAll(portListSTM64);
                }
                if (!filter.isEmpty()) {
                    vpportList.addAll(filter);
                    Collections.sort(vpportList);
                }
            }
        }
        return vpportList;
    }

    /**
     * The name is derived from the physical port number alone.
     */
    protected String getVPPortName(int phyPort) {
        return TEVirtualPortUtil.getVirtualPortName(phyPort);
    }

    @Override
    protected Map<Integer, List<Integer>> getPortPathMapping(int bdType, int domain) {
        // The parent's map is changed in place and then returned.
        Map<Integer, List<Integer>> pathsMap = super.getPortPathMapping(bdType, domain);

        // 过滤和槽位下无关的路径
        if (domain == 4 || domain == 1) {
            int subrackID = TEBoardUtil.getSubrackIDFromSlot(neid, slotID);
            Result<List<TEOTNPathObj>> result = null;
            int pathID = 0;
            List<Integer> pathIDs = null;
            for (Map.Entry<Integer, List<Integer>> entry : pathsMap.entrySet()) {
                // For each port key, this fetches the paths on that port in the current subrack
                // and slot. 0x0FF is passed unchanged as the fourth argument.
                result = TEOTNPathIF.getPathObjByPort(neid,subrackID, slotID, 0x0FF, entry.getKey());
                // A failed lookup leaves that port's list as the parent built it. A successful one
                // replaces the list with only the IDs found in both, in the lookup's order.
                // Example: the parent has [1, 2, 3] and the lookup returns paths 2 and 5, giving
                // [2]; a lookup with no paths gives an empty list.
                if (result.isSucess()) {
                    pathIDs = new ArrayList<Integer>();
                    for (TEOTNPathObj pathObj : result.getResultObj()) {
                        pathID = pathObj.getPathID();
                        if (entry.getValue().contains(pathID)) {
                            pathIDs.add(pathID);
                        }
                    }
                    entry.setValue(pathIDs);
                }
            }
        }
        return pathsMap;
    }
}
