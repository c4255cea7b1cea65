/*
 * Lists the ports of an NE that can be picked for PLA. getPhysicsPorts walks a cloned copy of the
 * NE's board list and skips boards flagged as not supporting the SDB main and slave role. For each
 * remaining board it picks ports by board type and port type and adds them to availablePorts,
 * keeping only the first port for each slot and port pair. performBussinessProcess then sorts that
 * list by slot and port and returns one row per port with slot id, board name, port id, port name
 * and port type.
 */
package com.huawei.nglct.nemgr.rtn.pla;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Bean for getting the ports available for PLA.
 */
public class TEGetAvailablePortResBean extends TENEExplorerBean {

    /**
     * Default slot of a PortObj built without one.
     */
    protected static final int INVALID_SLOT = 0xffff;

    /**
     * Holds at most one PortObj per slot and port pair, since getPhysicsPorts checks contains
     * before adding.
     */
    protected List<PortObj> availablePorts = new ArrayList<PortObj>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // Output starts empty with the code-0 error message, so an NE with no matching ports
        // yields zero rows and no error.
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        getPhysicsPorts();

        // sort all the ports by slot and portid firstly
        Collections.sort(availablePorts);

        PortObj portObj = null;
        RowParams rowParams = null;
        int m = availablePorts.size();
        for (int i = 0; i < m; ++i) {
            portObj = availablePorts.get(i);
            rowParams = new RowParams();
            rowParams.addParam("slotid", String.valueOf(portObj.slotId));
            rowParams.addParam("boardname", String.valueOf(portObj.boardName));
            rowParams.addParam("portid", String.valueOf(portObj.portId));
            rowParams.addParam("portname", String.valueOf(portObj.portName));
            rowParams.addParam("portType", String.valueOf(portObj.portType));
            this.outputData.getBussinessParams().addRowParams(rowParams);
        }
        return outputData;
    }

    /**
     * Reads neid, so it must run after performBussinessProcess has set it. Each board's candidates
     * go into a fresh portList before being merged into availablePorts.
     */
    protected void getPhysicsPorts() {
        
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        List portList = null;
        TEPort port = null;
        TEBoard board = null;
        int slotId = -1;
        int boardType = -1;
        int portId = -1;

        Vector boardVec = cfgMgr.getNE(neid).getClonedBoardList();
        int m = boardVec.size();
        
        for (int i = 0; i < m; ++i) {
            
            portList = new ArrayList();
            board = (TEBoard) boardVec.get(i);
            slotId = board.getSlotID();
            // A board with this CP attribute contributes no ports at all.
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, "TE_FUNC_PLA",
                    "ATTR_NOT_SUPPORT_SDB_MAIN_AND_SLAVE")) {
                continue;
            }
            boardType = board.getBoardType();
            // Logical ports are fetched once per board, then filtered by port type in whichever
            // branch matches the board type.
            List<TEPort> logicPortList =
                    TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid, slotId,
                            board.getBoardType());
            // IF boards and boards supporting EPLA on IF ports
            if (boardType == 2266 || boardType == 2267
                    || boardType == 2475 || 2468 == boardType
                    || boardType == 3062 || boardType == 2079
                    || boardType == 3382 || boardType == 4101
                    || boardType == 4103
                    || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_RTN_CREAT_EPLA",
                            "TE_ATTR_RTN_IFBOARD_SUPPORT_EPLA")) {
                for (TEPort teport : logicPortList) {
                    if (teport.getPortType() == 1802) {
                        portList.add(teport);
                    }
                }
                // These ports come after the matching logical ones, so when both hold the same
                // slot and port, the logical port's entry wins in the duplicate check below.
                portList.addAll(cfgMgr.getPortList(neid, slotId, 1802));
            }

            else if (boardType == 3344 || boardType == 3415
                    || boardType == 3416 || boardType == 4146
                    || boardType == 3442 || boardType == 3549
                    || boardType == 3372 || boardType == 4125
                    || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_PLA",
                            "ATTR_PORTTYPE_SUPPORTS_IF_ETH")) {
                // both port types 1802 and 1799
                for (TEPort teport : logicPortList) {
                    if (teport.getPortType() != 1802 && teport.getPortType() != 1799) {
                        continue;
                    }
                    portList.add(teport);
                }
            } else {
                // normal
                for (TEPort teport : logicPortList) {
                    if (teport.getPortType() != 1799) {
                        continue;
                    }
                    portList.add(teport);
                }
            }

            int n = portList.size();
            for (int j = 0; j < n; ++j) {
                port = (TEPort) portList.get(j);
                portId = port.getPortNo();
                // Equality uses slot and port only, so the first port seen for a pair is kept and
                // any later one with the same pair is skipped.
                if (!availablePorts.contains(new PortObj(slotId, portId))) {
                    availablePorts.add(new PortObj(slotId, boardType, board.getBoardName(), portId, cfgMgr
                            .getPortNameForPTN(neid, slotId, boardType, portId), port.getPortType()));
                }
            }
        }
    }

    /**
     * A port entry, identified and ordered by slot id and port id.
     */
    protected static class PortObj implements Comparable<PortObj> {

        public int slotId = INVALID_SLOT;

        public int boardType = -1;

        public String boardName = "UNKNOWN";

        public int portId = -1;

        public String portName = "";

        public int portType = -1;

        public PortObj() {
        }

        /**
         * Builds a lookup key for contains; board and port details keep their defaults.
         */
        public PortObj(int slotId, int portId) {
            this.slotId = slotId;
            this.portId = portId;
        }

        public PortObj(int slotId, int boardType, String boardName, int portId, String portName, int portType) {
            this.slotId = slotId;
            this.boardType = boardType;
            this.boardName = boardName;
            this.portId = portId;
            this.portName = portName;
            this.portType = portType;
        }

        /**
         * Hash and equals both use only slot and port, consistent with compareTo.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + this.slotId;
            result = prime * result + this.portId;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            PortObj other = (PortObj) obj;
            if (this.slotId != other.slotId) {
                return false;
            }
            if (this.portId != other.portId) {
                return false;
            }
            return true;
        }

        /**
         * Orders by slot, then port: (3,2) comes before (3,5), which comes before (4,1). The
         * subtraction gives the right sign only while ids stay far from the int limits.
         */
        @Override
        public int compareTo(PortObj o) {
            if (this.slotId == o.slotId) {
                return (this.portId - o.portId);
            } else {
                return (this.slotId - o.slotId);
            }
        }
    }

}
