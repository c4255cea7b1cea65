/*
 * Computes the selectable service types for one port path of a board by overriding the parent's
 * getServiceType. The board type, read from the inherited slot-keyed board cache, picks the
 * source. When the key asks for service types, board types 2093 and 1315 go through
 * TEGetServiceTypeForLOE and other boards use the inherited file lookup. Otherwise, board type
 * 2272 uses a local board-mode check and other boards use the inherited cross-connect level list.
 * The parent's cacheBoardMap must already hold a board for the slot before this is called.
 */
package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeKey;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TENgwdmGetServiceType;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEServiceTypeKey;

import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

public class TEWdmGetServiceType extends TENgwdmGetServiceType {

    /**
     * Get path service type
     *
     * @param wdmSrvRangeKey service type object
     * @return Returns a set of the path service type
     */
    @Override
    public IntArrayList getServiceType(WDMSrvRangeKey wdmSrvRangeKey) {
        int neid = wdmSrvRangeKey.getNeID();
        int slotid = wdmSrvRangeKey.getSlotid();
        int portid = wdmSrvRangeKey.getPortid();
        int pathid = wdmSrvRangeKey.getPathid();
        int portMode = wdmSrvRangeKey.allPortMode();

        IntArrayList sevTypeRange = null;
        // The cast and the call fail with an exception if the slot has no cached board entry.
        int boardType = ((TEBoard) cacheBoardMap.get(slotid)).getBoardType();

        if (wdmSrvRangeKey.isServiceType()) {
            if (2093 != boardType && 1315 != boardType) {
                sevTypeRange = getSevTypeFromFile(neid, slotid, portid, pathid, portMode);
            } else {
                TEServiceTypeKey typeKey = new TEServiceTypeKey();
                typeKey.setNeid(neid);
                typeKey.setSlotid(slotid);
                typeKey.setPortid(portid);
                typeKey.setPathid(pathid);

                TEGetServiceTypeForLOE teGetServiceTypeForLOE = new TEGetServiceTypeForLOE(typeKey);
                List<Integer> sevList = teGetServiceTypeForLOE.getServiceType(boardType);
                sevTypeRange = new IntArrayList();
                // Null entries from the LOE result are dropped, so only concrete values reach the
                // primitive list.
                for (Integer sevtype : sevList) {
                    if (null != sevtype) {
                        sevTypeRange.add(sevtype);
                    }
                }
            }
        } else {
            if (2272 == boardType) {
                sevTypeRange = getLEM18SevType(neid, slotid, portid, pathid);
            } else {
                sevTypeRange = getXCLevelList(neid, slotid, portid, pathid);
            }
        }

        return sevTypeRange;
    }

    /**
     * Query the optional list of service types of LEM18
     *
     * @param neid network element id
     * @param slotid board id
     * @param portid port id
     * @param pathid path id
     * @return Get a list of optional service types
     */
    private IntArrayList getLEM18SevType(int neid, int slotid, int portid, int pathid) {
        IntArrayList srvRangeList = new IntArrayList();
        if (portid == PORT_AP1 || portid == PORT_AP2) {
            // A missing board mode counts as -1. Only a cached mode of 12 on PORT_AP1 or PORT_AP2
            // yields SEVTYPE_10GELAN; every other case returns an empty list, never null.
            Integer tempboardMode = (Integer) cacheBoardModeMap.get(slotid);
            int boardMode = -1;
            if (null != tempboardMode) {
                boardMode = (int) tempboardMode;
            }
            if (boardMode == 12) {
                srvRangeList.add(SEVTYPE_10GELAN);
            }
        }
        return srvRangeList;
    }
}
