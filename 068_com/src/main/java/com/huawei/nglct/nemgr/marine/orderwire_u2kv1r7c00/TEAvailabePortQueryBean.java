/*
 * Lists the orderwire ports of one NE for selection: for each board of type EOW, TN96NS3CP,
 * TN96NS4CP or TN97NS4CP it reads the logical ports, keeps only port 1 and adds one row per port.
 * Each row holds a display string and a raw "slot-port" id. performBussinessProcess stores the NE
 * id and a new output object in fields, and getAvaliableBoard then fills that output. The instance
 * therefore holds per-call state, and the method ends by setting the error message for code 0.
 */
package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Queries the Available Orderwire Port list which includes EOW/TN96NS3CP/TN96NS4CP/TN97NS4CP Port. 
 */
public class TEAvailabePortQueryBean implements TENEMgrInterface {
    // board types
    private static final int TN96NS3CPTYPE = 2347;
    private static final int TN96NS4CPTYPE = 3067;
    private static final int TN97NS4CPTYPE = 2880;
    private static final int TN96EOWCPTYPE = 2339;
    /**
     * Both SUP ids are 1, and the two NS4 types reuse NS3_SUP_PORTID, so every listed board keeps
     * port 1 only.
     */
    private static final int EOW_SUP_PORTID = 1;
    private static final int NS3_SUP_PORTID = 1;

    /**
     * Set by performBussinessProcess before getAvaliableBoard reads it; stays -1 until the first
     * call.
     */
    private int neid = -1;
    private Datainterface outputData = null;
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Entry point for loading the available orderwire port list.
     * @see TENEMgrInterface#performBussinessProcess(int, SubFunc, Datainterface, Datainterface, String, String)
     *
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {

        this.neid = neid;
        outputData = new Datainterface();
        getAvaliableBoard();
        return outputData;
    }

    /**
     * Queries the list of logical ports available for order wire.
     */
    private void getAvaliableBoard() {
        // A new BussinessParams is set on each call, so a board list with no matching boards still
        // returns an empty result rather than null.
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowparams = null;
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        int port = 0;
        String bdName = "";

        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        
        int m = boardList.size();
        for (int i = 0; i < m; i++) {
            board = (TEBoard) boardList.get(i);
            bdType = board.getBoardType();

            // Only the EOW, TN96NS3CP, TN96NS4CP and TN97NS4CP boards are processed
            if ((TN96EOWCPTYPE != bdType) && (TN96NS3CPTYPE != bdType) && (TN96NS4CPTYPE != bdType) && (TN97NS4CPTYPE != bdType)) {
                continue;
            }

            slotID = board.getSlotID();
            bdName = cfgDataMgr.getBoardTypeName(neid, bdType);
            // Only the SUP port of each board is listed, described as subrack-slot-boardname-port
            ArrayList portList = null;
            portList = TEQueryLogicPort.getLogicPortList(neid, slotID, bdType);
            // Sorting puts rows in ascending port order; the cast at the loop below expects the
            // list to hold Integer values.
            Collections.sort(portList);
            
            int n = portList.size();
            for (int j = 0; j < n; j++) {
                port = (Integer)portList.get(j);
                // Skips every port other than 1; for example, a board with ports [1, 2, 3] yields
                // a single row for port 1.
                if (((TN96EOWCPTYPE == bdType) && (EOW_SUP_PORTID != port)) 
                 || ((TN96NS3CPTYPE == bdType) && (NS3_SUP_PORTID != port))
                 || ((TN96NS4CPTYPE == bdType) && (NS3_SUP_PORTID != port))
                 || ((TN97NS4CPTYPE == bdType) && (NS3_SUP_PORTID != port)))
                {
                    continue;
                }
                
                String availableport = ""; // display format of the port

                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
                // The subrack prefix is added only when non-empty: subrack "A", displayed slot 5,
                // board name "X" and port 1 give "A-5-X-1", or "5-X-1" without a subrack.
                if (!("".equals(subrackName))) {
                    availableport += subrackName + "-";
                }
                availableport += TEBoardUtil.getSlotIDFromSlot(neid, slotID) + "-" + bdName + "-" + port;
                rowparams = new RowParams();
                rowparams.addParam("availableport", availableport);
                // The id uses the raw slot number, while the display string uses
                // getSlotIDFromSlot, so the two slot values can differ.
                rowparams.addParam("availableportid", slotID + "-" + port);
                this.outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * No operation log is written.
     */

    public boolean isNeedOperationlog() {
        return false;
    }
}
