/*
 * Queries an NE for its OSC clock source priority and turns the reply into rows for the client.
 * performBussinessProcess stores the NE and sub-function in inherited fields and builds the
 * operation list. It reads the subrack ID from row 0 and sends the operations with the TIME_OUT
 * value. On success it passes the reply to handleData. handleData emits one row for each reported
 * clock slot (firstslotid, secondslotid, thirdslotid), skips invalid slots and resolves board
 * names for normal ones. The result is then logged through the inherited writeLog when logging is
 * needed.
 */
package com.huawei.nglct.nemgr.ngwdm.oscclock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Description: Get OSC Clock Priority.<br>
 *
 */
public class TEQueryOscClockPriority extends TEOscClockServiceExplorer {
    /**
     * Whether it is all successful.
     */
    private boolean allSuccess = true;

    /**
     * Whether it is all failed.
     */
    private boolean allFail = true;

    /**
     * List is begined at 0.
     */
    private static final int START_INDEX = 0;

    /**
     * The current clock source is internal clock source.
     */
    private static final String INTERAL_CLOCK_SOURCE = "0";

    /**
     * Subrack ID.
     */
    private int subrackid = -1;

    // OVERRIDE METHOD - START

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress) {
        // neid and subfunc are inherited fields that handleData and the log later read, so they
        // are set before anything else.
        neid = neID;
        Datainterface currentDataInterface = new Datainterface();

        try {
            subfunc = subFunc;
            operationList = getOperation(neID, subFunc, inputData, MemoryData);
            // subrackid stays -1 when row 0 has no subrackid parameter; the value is kept in a
            // field and also passed to handleData.
            if (inputData.getBussinessParams().getRowParams(START_INDEX).getParam("subrackid") != null) {
                subrackid = Integer.parseInt(inputData.getBussinessParams().getRowParams(START_INDEX)
                        .getParam("subrackid").getValue());
            }

            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT);

            // A non-zero return code from sending becomes the response error directly, and
            // handleData is skipped.
            if (result.retCode != 0) {
                currentDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
            } else {
                currentDataInterface = handleData(operationList, neID, subrackid);
            }

            // The log sees the final response, including any error set above.
            if (isNeedOperationlog()) {
                writeLog(neID, subFunc, inputData, user, ipAddress, currentDataInterface);
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric subrackid or a failed lookup, gives the fixed
            // error code 1090646019; writeLog is not reached on this path.
            currentDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }

        return currentDataInterface;
    }

    @Override
    public String getCommandKey() {
        // Resource key whose text heads this command's log entries.
        return "TECMDCODE_GET_OSC_CLOCK_PRIORITY";
    }

    // OVERRIDE METHOD - END

    // UNIQUE METHOD - START

    /**
     * Handle data for sending to client.
     *
     * @param operationList list of operations
     * @param neID neid
     * @param subrackid subrackid
     *
     * @return result of QX-FM operation
     */
    private Datainterface handleData(ArrayList<Operation> operationList, int neID, int subrackid) {
        Datainterface currentDatainterface = new Datainterface();

        BussinessParams businessParam = new BussinessParams();
        String nename;

        // Only the first operation's outputs are read.
        Operation operation = operationList.get(START_INDEX);
        Output[] totalOutputs = operation.getOutput();
        // The NE name is looked up once; getNE must return an NE here, because its name goes into
        // every normal slot row.
        nename = TENEListMgr.getInstance().getNE(neid).getNEName();

        int outputLength = totalOutputs.length;

        for (int index = 0; index < outputLength; index++) {
            Output output = totalOutputs[index];
            // Each output's first fault code is its status; the first non-zero code stops
            // processing and is returned as the error with no rows.
            int returnCode = Integer.parseInt(output.getFault()[0].getCode());

            if (returnCode != 0) {
                currentDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, returnCode));
                return currentDatainterface;
            }

            allFail = false;

            Part[] partArrList = output.getPart();
            int partArrLength = partArrList.length;

            for (int nextIndex = 0; nextIndex < partArrLength; nextIndex++) {
                Part part = partArrList[nextIndex];
                String name = part.getName();
                String value = part.getValue();

                // Only the three slot-ID parts that have a value produce rows; other part names
                // are ignored.
                if (OscClockUtil.isSpecifiedName(name) && value != null) {
                    RowParams currentRowParams = new RowParams();

                    Param clockNameParam = new Param();
                    clockNameParam.setName("boardname");

                    String boardName = "";

                    int slotid = Integer.parseInt(value);

                    // Slot 0 is the internal clock, 255 is invalid, and any other value is a board
                    // slot. Example: "255" is skipped; "0" gives a row holding only boardname "0";
                    // "3" gives nename, subrackname, the NM slot ID built from the subrack and
                    // slot 3, and the board's name.
                    OSCSlotType currentSlotType = OscClockUtil.getClockSourceType(slotid);
                    Param returnedClockParam = new Param();

                    if (currentSlotType == OSCSlotType.INVALID_CLOCK_SOURCE) {
                        continue;
                    } else if (currentSlotType == OSCSlotType.INTERNAL_CLOCK_SOURCE) {
                        boardName = INTERAL_CLOCK_SOURCE;
                    } else if (currentSlotType == OSCSlotType.NORMAL_CLOCK_SOURCE) {
                        boardName = OscClockUtil.getBoardNameBySlot(neid, subrackid, slotid);

                        Param nenameParam = new Param();
                        nenameParam.setName("nename");
                        nenameParam.setValue(nename);

                        Param subrackNameParam = new Param();
                        subrackNameParam.setName("subrackname");
                        subrackNameParam.setValue(TEBoardUtil.getSubrackNameFromSubrackID(neid, subrackid));

                        Param slotParam = new Param();
                        slotParam.setName("slotid");
                        slotParam.setValue(String.valueOf(
                                TEBoardUtil.neToSlotIDNM(subrackid, slotid)));

                        // Normal slots get their NE, subrack and slot params before boardname, so
                        // the client receives them in that order.
                        currentRowParams.addParam(nenameParam);
                        currentRowParams.addParam(subrackNameParam);
                        currentRowParams.addParam(slotParam);
                    }

                    clockNameParam.setValue(boardName);

                    if (returnedClockParam.getName() != null && returnedClockParam.getValue() != null) {
                        currentRowParams.addParam(returnedClockParam);
                    }

                    // boardname is always the last param in a row.
                    currentRowParams.addParam(clockNameParam);
                    businessParam.addRowParams(currentRowParams);
                }
            }
        }

        // Rows are attached even when there are none, for example when every slot reads 255.
        currentDatainterface.setBussinessParams(businessParam);

        if (allSuccess) {
            currentDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        } else if (allFail) {
            currentDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
        } else {
            currentDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
        }

        return currentDatainterface;
    }

    // UNIQUE METHOD - END
}
