/*
 * Builds the IF/ODU group table for one NE from a query reply. handleMessage turns the reply into
 * a Datainterface. getBoardList then fills two maps from slot ID to IF ports: one for every
 * logical board, and one for physical boards whose type matches the logical type. handle1J1Data
 * adds board names, types, port names and related ODU slots to each returned row, and removes the
 * ports and slots it uses from boardPortMap. handleIFODU then adds a row for each remaining IF
 * port whose related ODU slot is still unused. So getBoardList must run before both, and
 * handle1J1Data before handleIFODU.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TEQueryIFODUGroup extends TENEExplorerBean {
    /**
     * Maps each logical board's slot ID to its IF ports. Queried rows remove their ports and whole
     * slots from it, so what is left after handle1J1Data decides which extra rows handleIFODU
     * adds.
     */
    private Map<Integer, List<TEPort>> boardPortMap = new HashMap<>();
    /**
     * Holds only physical boards whose type equals the logical board type in the same slot. It is
     * only tested for membership, to set the workifphy, protectifphy, workoduphy and protectoduphy
     * flags.
     */
    private Map<Integer, List<TEPort>> phyboardPortMap = new HashMap<>();
    private TEConfigurationDataMgr mgr = null;

    public TEQueryIFODUGroup() {
        mgr = TEConfigurationDataMgr.getInstance();
    }

    /**
     * Only the first fault code of the first output of the first operation is checked. A non-zero
     * code replaces the converted data with an empty Datainterface, but handleIFODU still runs, so
     * rows for free IF ports can be produced even when the query failed.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        this.outputData = TEDataConverter.convertToDatainterface(
                neid, subfunc, operationList, filterErrorCodeList);
        // Must come before handle1J1Data and handleIFODU, which read the maps it fills and shrink
        // boardPortMap.
        getBoardList();

        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Integer.parseInt throws NumberFormatException if the fault code is not numeric.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());

        if (0 == faultCode) {
            if (this.outputData.getBussinessParams().getRowParamsCount() > 0) {
                handle1J1Data(this.outputData);
            }
        } else {
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());
        }
        handleIFODU();
    }

    private void getBoardList() {
        TENE ne = TENEListMgr.getInstance().getNE(this.neid);
        Vector bdList = ne.getClonedBoardList();
        Vector phybdList = ne.getClonedPhyBoardList();
        
        int len = bdList.size();
        // Every logical board gets an entry even when getIFportList returns null or an empty list;
        // handleIFODU skips such entries with its own null/empty check.
        for (int i=0; i<len; i++) {
            TEBoard board = (TEBoard)bdList.get(i);
            this.boardPortMap.put(board.getSlotID(), getIFportList(board.getSlotID()));
        }

        int len1 = phybdList.size();
        for (int i=0; i<len1; i++) {
            TEBoard board = (TEBoard)phybdList.get(i);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            int logicBoardType = mgr.getBoardType(this.neid, slotId);
            // A physical board whose type differs from the type the configuration manager reports
            // for its slot is left out, so that slot never gets a phy flag.
            if (boardType != logicBoardType) {
                continue;
            }
            this.phyboardPortMap.put(slotId, getIFportList(slotId));
        }
    }

    /**
     * The working and protection sides of each row are handled separately. A side is skipped when
     * its slot param is missing or empty, and a missing or empty port param makes the port default
     * to 1. ODU slots are looked up and removed from boardPortMap only in the protection branch,
     * so a row with a working slot but no protection slot gets no ODU columns.
     */
    protected void handle1J1Data(Datainterface outputData) {
        RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
        int neType = TEConfigurationDataMgr.getInstance().getNE(this.neid).getNEType();
        int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
        String workODUSlot;
        String protectODUSlot;
        int len = rowdatas.length;
        for (int i=0; i<len; i++) {
            int workifid = 0;
            int workifPortid = 1;
            int workiftype = 0;

            int protectifid = 0;
            int protectifportID = 1;
            int protectiftype = 0;
            Param para = rowdatas[i].getParam("workingSlotId");
            Param portPara = rowdatas[i].getParam("workingPortId");
            if (para != null && ! "".equals(para.getValue())) {
                workifid = Integer.parseInt(para.getValue());
                if (portPara != null && ! "".equals(portPara.getValue())) {
                    workifPortid = Integer.parseInt(portPara.getValue());
                }
                
                workiftype = this.mgr.getBoardType(this.neid, workifid);
                rowdatas[i].addParam("workingbdname",
                        this.mgr.getBoardTypeName(this.neid, workiftype));
                rowdatas[i].addParam("workingbdtype", String.valueOf(workiftype));

                if (this.phyboardPortMap.containsKey(new Integer(workifid))) {
                    rowdatas[i].addParam("workifphy", "1");
                }

                // Takes the port out of its slot's list so it is not offered again. If no port
                // matches, null comes back and the port name becomes empty.
                TEPort workPort = removePortFromBoardList(this.boardPortMap,
                        workifid, workifPortid);

                rowdatas[i].addParam("workportid", workifPortid + "");
                rowdatas[i].addParam("workportname", getPortName(workPort));
                // The whole working IF slot is then dropped from boardPortMap, so handleIFODU adds
                // no row for any other port on that board either.
                this.boardPortMap.remove(new Integer(workifid));
            }
            para = rowdatas[i].getParam("protectionSlotId");
            portPara = rowdatas[i].getParam("protectionPortId");
            if (para != null && ! "".equals(para.getValue())) {
                protectifid = Integer.parseInt(para.getValue());

                if (portPara != null && ! "".equals(portPara.getValue())) {
                    protectifportID = Integer.parseInt(portPara.getValue());
                }
                protectiftype = this.mgr.getBoardType(this.neid, protectifid);

                rowdatas[i].addParam("protectbdname",
                        this.mgr.getBoardTypeName(this.neid, protectiftype));
                rowdatas[i].addParam("protectbdtype", String.valueOf(protectiftype));

                if (this.phyboardPortMap.containsKey(new Integer(protectifid))) {
                    rowdatas[i].addParam("protectifphy", "1");
                }

                TEPort protectPort = removePortFromBoardList(this.boardPortMap,
                        protectifid, protectifportID);
                rowdatas[i].addParam("protectportid", protectifportID + "");
                rowdatas[i].addParam("protectportname", getPortName(protectPort));

                // Reuses workifid and workifPortid from the working branch; if that branch was
                // skipped they are still 0 and 1.
                workODUSlot = TEConfigUtil.getRelateODUSlot(devType,
                        String.valueOf(workifid), String.valueOf(workifPortid));
                rowdatas[i].addParam("workoduid", workODUSlot);

                protectODUSlot = TEConfigUtil.getRelateODUSlot(devType,
                        String.valueOf(protectifid), String.valueOf(protectifportID));
                rowdatas[i].addParam("protectoduid", protectODUSlot);

                // Removing both ODU slots stops handleIFODU from pairing another IF port with an
                // ODU already in a group. new Integer throws NumberFormatException if
                // getRelateODUSlot returns a non-numeric string.
                this.boardPortMap.remove(new Integer(protectODUSlot));
                this.boardPortMap.remove(new Integer(workODUSlot));
                
                rowdatas[i].addParam("workodubdname", TEConfigurationDataMgr.getInstance().
                        getBoardName(this.neid, new Integer(workODUSlot).intValue()));

                rowdatas[i].addParam("protectodubdname", TEConfigurationDataMgr.getInstance().
                        getBoardName(this.neid, new Integer(protectODUSlot).intValue()));

                if (this.phyboardPortMap.containsKey(new Integer(workODUSlot))) {
                    rowdatas[i].addParam("workoduphy", "1");
                }

                if (this.phyboardPortMap.containsKey(new Integer(protectODUSlot))) {
                    rowdatas[i].addParam("protectoduphy", "1");
                }
            }
        }
    }

    /**
     * Walks what is left of boardPortMap. For each IF board and each of its remaining ports, it
     * asks getRelateODUSlot for the related ODU slot. A working-only row is added only if that ODU
     * slot is still a key in boardPortMap. Nothing is removed here, so two IF ports that map to
     * the same free ODU slot each get a row.
     */
    protected void handleIFODU() {
        int neType = TEConfigurationDataMgr.getInstance().getNE(this.neid).getNEType();
	int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);

        Iterator<Map.Entry<Integer, List<TEPort>>> ib = this.boardPortMap.entrySet().iterator();
        while ( ib.hasNext()) {
            Map.Entry<Integer, List<TEPort>> ifBoardEntry = ib.next();

            int boardid = ifBoardEntry.getKey().intValue();
            int boardtype = this.mgr.getBoardType(this.neid, boardid);
            // Boards that are not IF boards stay in the map only to mark their slots as free ODU
            // slots; they produce no rows themselves.
            if (! this.mgr.isIFboard(boardtype)) {
                continue;
            }
            
            List<TEPort> portList = ifBoardEntry.getValue();
            if (portList == null || portList.isEmpty()) {
                continue;
            }

            for (TEPort ifPort : portList) {
                int oduboardid = new Integer(TEConfigUtil.getRelateODUSlot(devType,
                        String.valueOf(boardid), String.valueOf(ifPort.getPortNo()))).intValue();

                // An ODU slot missing from the map is either used by a queried row or has no
                // logical board, so no row is made for it.
                if (! this.boardPortMap.containsKey(oduboardid)) {
                    continue;
                }
                
                RowParams rowparm = new RowParams();
                rowparm.addParam("workingSlotId", boardid + "");
                if (this.phyboardPortMap.containsKey(boardid)) {
                    rowparm.addParam("workifphy", "1");
                }

                rowparm.addParam("workingbdname", getBoardName(boardid));
                rowparm.addParam("workingbdtype", String.valueOf(boardtype));
                // The rumode column is always written empty for these added rows.
                rowparm.addParam("workingbdrumode", "");
                rowparm.addParam("workoduid", oduboardid +"");
                
                rowparm.addParam("workodubdname", TEConfigurationDataMgr.getInstance()
                        .getBoardName(this.neid, oduboardid));
                rowparm.addParam("workportid", ifPort.getPortNo() + "");
                rowparm.addParam("workportname", getPortName(ifPort));
                if (this.phyboardPortMap.containsKey(oduboardid)) {
                    rowparm.addParam("workoduphy", "1");
                }
                // Added rows are appended after the queried rows, so they follow them in the
                // output.
                this.outputData.getBussinessParams().addRowParams(rowparm);
            }
        }
    }

    /**
     * Returns an empty string when no board is configured in the slot; otherwise returns the name
     * of that board's type.
     */
    private String getBoardName(int slotid) {
        TEBoard board = TEConfigurationDataMgr.getInstance()
                .getBoard(this.neid, slotid);
        if (board == null) {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance()
                .getBoardTypeName(this.neid, boardtype);
        return boardname;
    }

    public ArrayList getFilterErrorCodeList() {
        // Builds a new two-element list on every call.
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(new Integer(38662));
        list.add(new Integer(41674));
        return list;
    }

    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * The result can still be null or empty when neither port type has ports on the slot, and
     * callers must allow for that.
     */
    private List<TEPort> getIFportList(int slotID) {
        List<TEPort> portList = this.mgr.getPortList(this.neid, slotID, 2817);
        if (portList == null || portList.isEmpty()) {
            // fall back to the other IF port type
            portList = this.mgr.getPortList(this.neid, slotID, 1802);
        }
        return portList;
    }
    
    /**
     * Removes and returns the first port in the slot's list whose number equals portID, using the
     * iterator's remove so the list can change while it is walked. This changes the list held in
     * the map. Returns null when the slot is absent, its list is null or no port matches.
     */
    private TEPort removePortFromBoardList(Map<Integer, List<TEPort>> boardPortmap,
            int slotID, int portID) {
        if (boardPortmap.containsKey(slotID)) {
            List<TEPort> portList = boardPortmap.get(slotID);
            if (portList != null) {
                for (Iterator<TEPort> itr = portList.iterator(); itr.hasNext();) {
                    TEPort port = itr.next();
                    if (port.getPortNo() == portID) {
                        itr.remove();
                        return port;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A null port, as returned when removePortFromBoardList finds no match, gives an empty name.
     * Otherwise the name is looked up from the port's own slot, board type, number and type.
     */
    private String getPortName(TEPort proPort) {
        if (proPort == null) {
            return "";
        }
        TEPortModelConfigurationDataMgr portCfgInst = TEPortModelConfigurationDataMgr
                .getInstance();
        return portCfgInst.getPortNameByPortType(
                this.neid, proPort.getSlotID(), proPort.getBoardType(),
                proPort.getPortNo(), proPort.getPortType());
    }

}
