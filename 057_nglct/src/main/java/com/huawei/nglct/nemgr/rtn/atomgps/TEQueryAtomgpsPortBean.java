/*
 * Finds the atomic clock ports on one NE. A port query is built for each listed board, using the
 * board's slot with fixed sub-slot and port values. All queries are sent in a single command, and
 * the replies are filtered by logic port type. Each matching port becomes a row with its slot,
 * sub-slot and port, plus the board and port names from the configuration data manager. The batch
 * result code decides whether replies are read and which error message goes out with the rows.
 */
package com.huawei.nglct.nemgr.rtn.atomgps;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Atomic clock port query act.
 */
public class TEQueryAtomgpsPortBean extends TENEExplorerBean {
    /**
     * Atom clock port type.
     */
    private static final String ATOMGPS_TYPE = "32";

    /**
     * Queries every board on the NE in one batch and returns a row only for ports whose logic port
     * type equals ATOMGPS_TYPE; the error message is that of the batch result code.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Copies the call arguments into the inherited fields, so base bean methods see this
        // request.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        ArrayList<Operation> operationList = new ArrayList<>();
        // Get objects.
        TEConfigurationDataMgr configurationdatamgr = TEConfigurationDataMgr.getInstance();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // The board list is a raw Vector, so each element is cast to TEBoard inside the loop.
        Vector logBoardList = neObj.getBoardList();
        // Output parameters object
        this.outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams row = null;
        Output output = null;
        Operation oper = null;
        int boardType = 0;
        int slotid = 0;
        for (int i = 0, len = logBoardList.size(); i < len; i++) {
            TEBoard board = (TEBoard) logBoardList.get(i);
            boardType = board.getBoardType();
            slotid = board.getSlotID();
            // isSuppAtomGPSBoard returns true for every board type, so each board in the list gets
            // a query.
            if (this.isSuppAtomGPSBoard(neid, boardType)) {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SUBBD_GET_PORT");
                Input input = oper.getInput();
                Part part = input.getPart("slotid");
                part.setValue(String.valueOf(slotid));
                // Sub-slot 255 and port 0 are fixed request values. The real slot, sub-slot and
                // port of each found port are read back from the reply, not from these inputs.
                input.setPartValue("subslotid", "255");
                input.setPartValue("port", "0");
                operationList.add(oper);
            }
        }
        // All board queries go out in one command with the inherited TIME_OUT, and only its return
        // code is kept. An empty board list still sends an empty operation list.
        int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
        // On a nonzero result no reply is read, so the output has no rows and carries only the
        // error message for that code.
        if (result == 0) {
            Part portType = null;
            for (int i = 0, m = operationList.size(); i < m; i++) {
                // Traversal of the operation array.
                Operation oOperation = operationList.get(i);
                for (int j = 0, len1 = oOperation.getOutput().length; j < len1; j++) {
                    // Traversal of output.
                    output = oOperation.getOutput()[j];
                    // Only outputs whose first fault code is "0" are read. Failed outputs are
                    // skipped without stopping the rest.
                    if (String.valueOf(0).equals(output.getFault()[0].getCode())) {
                        portType = output.getPart("ATTR_ETHOVERPTN_LOGIC_PORTTYPE");
                        if (null != portType && ATOMGPS_TYPE.equals(portType.getValue())) {
                            row = new RowParams();
                            row.addParam("slotid", output.getPartValue("slotid"));
                            row.addParam("subslotid", output.getPartValue("subslotid"));
                            row.addParam("port", output.getPartValue("port"));
                            // The slot and port are parsed to int because the name lookups take
                            // numbers. For example, slotid "3" and port "1" give the board name of
                            // slot 3 and the PTN port name of port 1 on it.
                            slotid = Integer.parseInt(output.getPartValue("slotid"));
                            int port = Integer.parseInt(output.getPartValue("port"));
                            row.addParam("boardname", configurationdatamgr.getBoardName(neid, slotid));
                            row.addParam("portname", configurationdatamgr.getPortNameForPTN(neid, slotid, port));
                            bussiness.addRowParams(row);
                        }
                    }
                }
            }
        }
        this.outputData.setBussinessParams(bussiness);
        // The message comes from the same result code, so a successful batch still gets the
        // message for code 0 even when no port matched.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return this.outputData;
    }

    /**
     * Whether the board supports the atomic clock port; every board does.
     * 
     * @param neid Ne id.
     * @param boardType Board type.
     * @return always true.
     */
    public boolean isSuppAtomGPSBoard(int neid, int boardType) {
        boolean ret = true;
        return ret;
    }
}
