/*
 * Builds and post-processes a query of the debug-capable Ethernet ports on an NE's boards, turning
 * raw port numbers into display names. getOperation emits one cloned shelf-port query for each
 * supported port of every board whose physical and logical types agree. After the base class fills
 * outputData, handleMessage writes a port name from convertETHPortName into each result or error
 * row. That name comes from a dynamic port-name lookup or an access-control name list. If neither
 * gives a name, the static tables here supply one, and convertETHPortID renumbers the port on
 * ordinary NEs.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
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
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TEQueryNeDebugPortBean extends TENEExplorerBean {
    
    /**
     * Default Ethernet port names by port ID
     */
    private static Map<Integer, String> ETH_PORTNAME = new HashMap<Integer, String>();
    
    /**
     * Debugging port names by port ID for U1CTU boards (GE1, GE2, FE and NM)
     */
    private static Map<Integer, String> ETH_PORTNAME_U1CTU = new HashMap<Integer, String>();
    /**
     * Either this NE type or a board of type BDTYPE_TNF3SCC keeps port IDs unconverted in
     * convertETHPortName.
     */
    private static final int OSN_902 = 169;
    private static final int BDTYPE_TNF3SCC = 3364;
    static {
        // Keys 4 to 6 repeat the names of 1 to 3 because convertETHPortID lowers IDs from 4 upward
        // by three. The tables are read with the unconverted ID, so on an ordinary NE port 7 shows
        // as 4(NMETH1).
        ETH_PORTNAME.put(1, "ETH1"); 
        ETH_PORTNAME.put(2, "ETH2");
        ETH_PORTNAME.put(3, "ETH3"); 
        ETH_PORTNAME.put(4, "ETH1");
        ETH_PORTNAME.put(5, "ETH2"); 
        ETH_PORTNAME.put(6, "ETH3"); 
        ETH_PORTNAME.put(7, "NMETH1");
        ETH_PORTNAME.put(8, "NMETH2");
        // Used instead of ETH_PORTNAME only for board types with the ETH_PORTNAME_U1CTU CP
        // attribute, again keyed by the unconverted port ID.
        ETH_PORTNAME_U1CTU.put(6, "GE1");
        ETH_PORTNAME_U1CTU.put(7, "GE2");
        ETH_PORTNAME_U1CTU.put(8, "FE");
        ETH_PORTNAME_U1CTU.put(9, "NM");
    }
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        // Returns null when the NE has no physical boards, but an empty list when boards exist and
        // none pass the type check or none report supported ports.
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardList = ne.getPhyBoardList();
        if (boardList == null || boardList.isEmpty()) {
            return null;
        }
        // Sorted in place, so the operations follow the boards' natural order.
        Collections.sort(boardList);
        ArrayList<Operation> operList = new ArrayList<Operation>();
        // One template operation is reused: its input is rewritten for each slot and port, and a
        // clone is added after each write so every list entry carries its own slotid/portid pair.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SHELFPORT");
        
        Input input = operation.getInput();
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard phyBoard = boardList.get(i);
            TEBoard logicBoard = ne.getBoard(phyBoard.getSlotID());
            // Skips slots with no configured logical board or whose configured type differs from
            // the installed one.
            if (logicBoard != null && 
                phyBoard.getBoardType() == logicBoard.getBoardType()) {
                String[] ports = TEPortSupportDebugMgr.getInstance().getBoardSupportPorts(neid,
                                                                                          phyBoard.getSlotID(),
                                                                                          phyBoard.getBoardType());
                input.setPartValue("slotid", String.valueOf(phyBoard.getSlotID()));
                for (int j = 0; j < ports.length; j++) {
                    input.setPartValue("portid", ports[j]);
                    operList.add(TENEExplorerBean.cloneOperation(operation));
                }
            }
        }
        return operList;
    }
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc) {
        // The base call fills outputData from the replies; the loop below only adds or overwrites
        // name parameters.
        super.handleMessage(neid, operationList, subfunc);
        BussinessParams bussiness = outputData.getBussinessParams();
        int slotid = 0;
        int portid = 0;
        String portName = "";
        String boardName = "";
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = bussiness.getRowParams(i);
            // Rows with errors keep their identifiers in each error entry, so each entry is named
            // separately and gets fullportname as slot-board-port. For example, slot 3, board X
            // and port 2(ETH2) give 3-X-2(ETH2).
            if (row.getRowErrorsCount() > 0) {
                int count = row.getRowErrorsCount();
                for (int j = 0; j < count; j++) {
                    slotid = Integer.parseInt(row.getRowErrors(j).getParam("slotid")
                            .getValue());
                    portid = Integer.parseInt(row.getRowErrors(j).getParam("portid")
                            .getValue());
                    portName = convertETHPortName(neid, slotid, portid);
                    boardName = row.getRowErrors(j).getParam("boardName").getValue();
                    row.getRowErrors(j).getParam("portName").setValue(portName);
                    row.getRowErrors(j).getParam("fullportname")
                        .setValue(slotid + "-" + boardName + "-" + portName);
                }
            } else {
                slotid = Integer.parseInt(row.getParam("slotid").getValue());
                portid = Integer.parseInt(row.getParam("portid").getValue());
                row.addParam(new Param("portName", convertETHPortName(neid, slotid, portid)));                      
            }
        }
    }
    
    /**
     * Convert Ethernet port number to port name
     * @param neid      NE ID
     * @param slotid    Board Slot
     * @param portid    Port number
     * @return Port name
     */
    private String convertETHPortName(int neid, int slotid, int portid) {
        // A non-empty access-control list overrides the dynamic name; if the result is still null
        // or empty, the converted number is shown with a table name in parentheses.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        boolean isSpecialNEType  = false;
        isSpecialNEType = TENEListMgr.getInstance().getNE(neid).getNEType() == OSN_902 
                           || boardType == BDTYPE_TNF3SCC;
        // Convert ETHPORTID to actual ETHPORTID, if needed
        int realPortID = convertETHPortID(isSpecialNEType, portid);
        String portName = String.valueOf(realPortID);
        String portNameTmp = TEPortModelConfigurationDataMgr.getInstance().getDyncPortName(neid, slotid,
                                                                                           boardType, realPortID);
        List<String> portNamelist = TESpecialAttrMgr.getInstance().
            getCPAttrListValueByType(boardType,"TE_FUNC_COMMU_DCCACCESSCTRL",
                                     "DCCACCESSCTRL_ATTR_PORTNAME");
        // The access-control lookup replaces the dynamic name even when it finds nothing, and it
        // matches on the raw portid, not realPortID.
        if (!portNamelist.isEmpty()) {
             portNameTmp = getAccessCtrlPortName(portid, portNamelist);
        }
        // On an ordinary NE with no dynamic or access-control name, portid 5 becomes realPortID 2
        // and ETH_PORTNAME gives ETH2, so the result is 2(ETH2).
        if ((portNameTmp == null) || portNameTmp.isEmpty()) {                    
            // Mark as 'ETH1' etc..
            if (TESpecialAttrMgr.getInstance().
                isCPSupportByType(boardType, "TE_FUNC_COMMU_COMMUPARA", "ETH_PORTNAME_U1CTU")) {          
                portNameTmp = ETH_PORTNAME_U1CTU.get(portid);
            } else {
                portNameTmp = ETH_PORTNAME.get(portid);
            } 
                
            portName += "(" + portNameTmp + ")";
        } else {
            portName = portNameTmp;
        }
        return portName;
    }
    /**
     * Configure the port name for access control
     * @param portid  Port number
     * @param portNamelist TE_FUNC_COMMU_DCCACCESSCTRL portname
     * @return Port name
     */
    private String getAccessCtrlPortName(int portid, List<String> portNamelist) {
        // Entries take the form number-name, so 3-NM returns NM for portid 3, and the first match
        // wins. A parse or index failure is logged and, like no match, yields null.
        try {
            int len = portNamelist.size();
            for (int i = 0; i < len; i++) {
                String temp = portNamelist.get(i);
                String[] tempArray = temp.split("-");
                int port = Integer.parseInt(tempArray[0]);
                if (port == portid) {
                    return tempArray[1];
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Config Access Ctrl Port Name error.");
        }
        return null;
    }
    
    private int convertETHPortID(boolean isSpecialNEType,int portid) {
        // On ordinary NEs any ID of 4 or more is lowered by three, so 4 becomes 1 and 8 becomes 5.
        // Special NEs and IDs below 4 pass through unchanged.
        if (portid >= 4 && !isSpecialNEType) {
            portid -=3;
        }
        return portid;
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // A new list is built on each call, holding the error codes the base class is told to
        // filter for this query.
        ArrayList<Integer> errCodeList = new ArrayList<Integer>();       
        //0x9742
        errCodeList.add(38722);
        //0xB62D
        errCodeList.add(46637);
        //0x970D
        errCodeList.add(38669);
        //0x9767
        errCodeList.add(38759);
        return errCodeList;
    }
}
