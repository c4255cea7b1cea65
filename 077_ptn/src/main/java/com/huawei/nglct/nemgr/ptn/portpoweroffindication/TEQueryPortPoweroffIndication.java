/*
 * Builds one query row for each slot or sub-board of the boards in the NE's
 * "PORT_POWEROFFINDICATION" filter set and sends the generated commands. It returns one row per
 * reported port, with its enable status and name. performBussinessProcess drives the order: it
 * reads the access type, fills newinput through handleInputData, builds operations from newinput,
 * sends them, and calls handleMessage only on success. handleMessage collects ports into a map
 * keyed by slot, sub-board and port and gathers failed outputs into row errors, then handleOutData
 * sorts the ports and writes them. The accessType field is used by each step, so it must be set
 * before handleInputData runs.
 */
package com.huawei.nglct.nemgr.ptn.portpoweroffindication;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nemgr.ptn.dcnmgr.TEDCNPort;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The class is used to display all pos/eth ports which support POF(Power-off failure indication)
 * accordingly to the Access type chosen by user and get each port's POF status.
 */
public class TEQueryPortPoweroffIndication extends TENEExplorerBean {

    /** Datainterface - new input */
    private Datainterface newinput = null;

    /** Access type chosen by the user */
    private int accessType;

    /** Instance of TEPTNUtil */
    private TEPTNUtil ptnUtil = TEPTNUtil.instance();

    /** Filter board type */
    private static final String FILTERBOARD = "PORT_POWEROFFINDICATION";

    /*
     * this method is used to handle bussiness information.
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     * com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int p_neid, SubFunc p_subFunc, Datainterface p_inputData,
            Datainterface p_memeryData, String p_user, String p_ipAddress) {
        this.neid = p_neid;
        this.subfunc = p_subFunc;
        this.inputData = p_inputData;
        // The access type comes only from the "accesstype" parameter of the first input row; it is
        // parsed to int and later written back as text into every request row and result row.
        accessType = Integer.valueOf(p_inputData.getBussinessParams().getRowParams(0).getParam("accesstype").getValue());
        newinput = new Datainterface();
        BussinessParams bissParams = new BussinessParams();
        newinput.setBussinessParams(bissParams);
        // A new outputData is made on each call, so results from an earlier call do not carry
        // over.
        outputData = new Datainterface();
        // handle input data
        handleInputData(accessType);
        operationList = getOperation(p_neid, p_subFunc, newinput, p_memeryData);
        // If no operations are built, nothing is sent, and the result is the NE-specific code-0
        // message with no business params set.
        if (operationList.size() <= 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(p_neid, 0));
            return outputData;
        }
        int result = sendMessage(p_neid);
        if (result == 0) {
            // handle output data
            handleMessage(p_neid, operationList, p_subFunc);
        } else {
            // On a send failure only the error message is set; handleMessage is skipped, so
            // outputData keeps no business params.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        if (isNeedOperationlog()) {
            writeLog(p_neid, p_subFunc, p_inputData, p_user, p_ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * this method is used to handle Datainterface.
     * 
     * @param p_accessType
     */
    private void handleInputData(int p_accessType) {

        // Only boards whose type is in this set get query rows.
        TIntHashSet filterBdList = ptnUtil.getFilterBoardsSet(neid, FILTERBOARD);

        Vector boardList = null;

        TENE ne = TENEListMgr.getInstance().getNE(neid);

        boardList = ne.getClonedBoardList();

        if (null == boardList) {
            return;
        }

        TEBoard board = null;
        TESubBoard subBoard = null;
        // Sent as the sub-board id for boards that have no sub-boards.
        int subboardid = 255;
        List subBoardList = null;
        RowParams rowParams = null;
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            board = (TEBoard) boardList.get(i);

            int boardType = board.getBoardType();

            // 过滤单板
            if (!filterBdList.contains(boardType)) {
                continue;
            }

            int slotid = board.getSlotID();

            subBoardList = board.getSubBoardList();

            // A board in slot 4 with sub-boards 1 and 2 gives rows (4,1) and (4,2), and without
            // sub-boards it gives the single row (4,255); each row asks for port 0 with the chosen
            // access type.
            if (subBoardList.size() > 0) {
                int n = subBoardList.size();
                for (int j = 0; j < n; j++) {
                    subBoard = (TESubBoard) subBoardList.get(j);

                    rowParams = new RowParams();
                    rowParams.addParam("slotid", (slotid + ""));
                    rowParams.addParam("subboardid", (subBoard.getSubSlotID() + ""));
                    rowParams.addParam("accesstype", accessType + "");
                    rowParams.addParam("portid", "0");
                    newinput.getBussinessParams().addRowParams(rowParams);
                }
            } else {
                rowParams = new RowParams();
                rowParams.addParam("slotid", (slotid + ""));
                rowParams.addParam("subboardid", (subboardid + ""));
                rowParams.addParam("accesstype", accessType + "");
                rowParams.addParam("portid", "0");
                newinput.getBussinessParams().addRowParams(rowParams);
            }
        }
    }

    /**
     * this method is used to handle message.
     * 
     * @param p_neid
     * @param p_operationList
     * @param p_subfunc
     */
    @Override
    public void handleMessage(int p_neid, ArrayList p_operationList, SubFunc p_subfunc) {

        // portMap holds one TEDCNPort per "slot-subboard-port" key, and errorData holds a
        // RowErrors for each failed output.
        Map portMap = new HashMap();
        List errorData = new ArrayList();
        // 构造空的输出参数
        outputData.setBussinessParams(new BussinessParams());
        // Starts as the NE-specific code-0 message; any failing output below replaces it with code
        // 1, and it stays 1 even if later outputs succeed.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(p_neid, 0));
        List filterErrLst = getFilterErrorCodeList();
        int m = p_operationList.size();
        for (int i = 0; i < m; i++) {
            Operation operation = (Operation) p_operationList.get(i);

            Output[] outputArr = operation.getOutput();

            int n = outputArr.length;
            for (int j = 0; j < n; j++) {

                Output output = outputArr[j];

                // Only the first fault of each output is read, and a nonzero code in the filter
                // list counts as success, so that output's port values are read as usual.
                int retCode = Integer.valueOf((output.getFault())[0].getCode());
                if ((retCode != 0) && (!filterErrLst.contains(retCode))) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(p_neid, 1));
                    errorData.add(constructRowErrors(p_neid, p_subfunc, output));

                } else {
                    String slotid = output.getPartValue("slotid");
                    String subboardid = output.getPartValue("subboardid");
                    String portid = output.getPartValue("portid");
                    // Key joins slot, sub-board and port with a separator so that each port has
                    // its own key.
                    String hashvalue = slotid + "-" + subboardid + "-" + portid;
                    String enablestatus = output.getPartValue("enablestatus");

                    TEDCNPort port = (TEDCNPort) (portMap.get(hashvalue));

                    // The first output for a key wins, and later outputs with the same slot,
                    // sub-board and port are dropped; an output without a slotid adds no port.
                    if ((null == port) && (null != slotid)) {
                        port = new TEDCNPort();
                        port.soltid = Integer.valueOf(slotid);
                        port.subboardid = Integer.valueOf(subboardid);
                        port.portid = Integer.valueOf(portid);
                        port.accesssta = Integer.valueOf(enablestatus);

                        portMap.put(hashvalue, port);
                    }
                }
            }
        }

        // Errors are added before the ports, so the error row, if there is one, comes first in the
        // result.
        addErrorData(errorData);

        // handle data.
        handleOutData(portMap);
    }

    /**
     * this method is used to handle error data.
     * 
     * @param errorData
     */
    private void addErrorData(List errorData) {
        if ((null == errorData) || (0 == errorData.size())) {
            return;
        }
        // All collected errors go into a single RowParams that has no parameters, rather than one
        // row per error.
        RowParams rowparams = new RowParams();

        RowErrors rErrors = null;

        int size = errorData.size();
        for (int i = 0; i < size; i++) {
            rErrors = (RowErrors) errorData.get(i);
            rowparams.addRowErrors(rErrors);

        }
        outputData.getBussinessParams().addRowParams(rowparams);
    }

    /**
     * this method is constructing error.
     * 
     * @param p_neid
     * @param p_subfunc
     * @param output
     * @return the row error built from the first fault of the output
     */
    public RowErrors constructRowErrors(int p_neid, SubFunc p_subfunc, Output output) {

        String errorCode = "";
        // Reads fault 0 only; an empty code gives empty error text instead of a resource lookup,
        // and a non-empty code must parse as an int.
        errorCode = output.getFault(0).getCode();

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();

        errorMessage.setErrorcode(errorCode);
        if (!errorCode.equals("")) {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        } else {
            errorMessage.setErrorinfo("");
        }
        rowError.setErrorMessage(errorMessage);

        return rowError;
    }

    /**
     * this method is used to handle Output Data
     * 
     * @param p_dcnPortMap
     */
    private void handleOutData(Map p_dcnPortMap) {

        // HashMap order is not kept; the sort below sets the order of the output rows.
        List<TEDCNPort> dcnList = new ArrayList<TEDCNPort>(p_dcnPortMap.values());
        Collections.sort(dcnList, new MyCompare());

        for (TEDCNPort port : dcnList) {
            RowParams rowParams = new RowParams();
            rowParams.addParam("portid", port.portid + "");
            rowParams.addParam("slotid", port.soltid + "");
            rowParams.addParam("subboardid", port.subboardid + "");
            rowParams.addParam("accesstype", accessType + "");
            rowParams.addParam("enablestatus", port.accesssta + "");
            // The port name is resolved by TEDCNPort for this NE id.
            rowParams.addParam("portname", port.getportname(neid));

            outputData.getBussinessParams().addRowParams(rowParams);
        }

    }

    /**
     * Defining the subclass to reorder the ports by slot, then by port.
     */
    class MyCompare implements Comparator<Object> {

        /**
         * Orders by slot, then by port number; the sub-board id is not compared, so ports with
         * equal slot and port on different sub-boards compare equal and keep their order from the
         * map-built list, because Collections.sort is stable. For (slot 3, port 5) against (slot
         * 3, port 2) it returns 1, so port 2 comes first.
         */
        @Override
        public int compare(Object p_first, Object p_second) {
            TEDCNPort port0 = (TEDCNPort) p_first;
            TEDCNPort port1 = (TEDCNPort) p_second;
            if (port0.soltid > port1.soltid) {
                return 1;
            }

            if (port0.soltid < port1.soltid) {
                return -1;
            }
            if (port0.portid > port1.portid) {
                return 1;
            }
            if (port0.portid < port1.portid) {
                return -1;
            }
            return 0;
        }
    }

}
