/*
 * Queries port status and port LED state for each slot holding a supported board, using one pair
 * of operations per slot, and returns the results as rows in a Datainterface. initPrimaryResource
 * sets the per-call fields and builds the operation list before validation runs.
 * communicateWithService then sends the batch only when it is not empty and turns each output into
 * a row with subrack, board and NE names added. handleOutputData merges each LED row into the
 * status row with the same slot and port. Faults in the filter list are ignored, other faults give
 * error rows, and a failed batch gives one error row.
 */
package com.huawei.nglct.nemgr.ngwdm.loaddistribution;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * <br>
 * <b> Function:</b>
 * TEQueryPortLoadDistribute
 * <br>
 */
public class TEQueryPortLoadDistribute extends TENEExplorerBean
{
    /**
     * Null when the neid is unknown; initCrossBoardList and validation both check for this before
     * any use.
     */
    private TENE currentNE;

    private Logger currentLogger = TELogFactory.getNormalLogger();

    /**
     * Created with the instance and only appended to, by initCrossBoardList; initOperationList
     * reads it to queue two operations per slot.
     */
    private List<Integer> crossBoardSlotList = new ArrayList<Integer>();

    private static final String QUERY_CROSSCONNECTION_PORT_STATUS_COMMAND = "NSCMD_CFG_GET_XCSBOARD_PORTSTATE";

    private static final String QUERY_CROSSCONNECTION_PORT_LEDSTATE_COMMAND = "NSCMD_CFG_GET_XCSBOARD_PORT_LEDSTATE";

    /**
     * Function: <br>
     * PerformBussinessProcess <br>
     * Description: <br>
     *
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return outputData
     */

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Every operation is prepared here, even for a null NE or null subFunc; validation only
        // decides whether the batch is sent.
        this.initPrimaryResource(neid, subFunc);
        // validate the initialization on primary resources
        if (this.validatePrimaryResources(subFunc))
        {
            this.communicateWithService();
            this.handleOutputData();
        }
        // The log is written whatever the validation result.
        super.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        return outputData;
    }

    private boolean validatePrimaryResources(SubFunc subFunc)
    {
        if (null == currentNE)
        {
            this.currentLogger.info("Get ne object fail!");
            // Returning false skips sending, so outputData carries only this message and no rows.
            this.outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(1090596385));
            return false;
        }

        if (null == subFunc)
        {
            this.currentLogger.info("subFunc is null!");
            this.outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(1090646019));
            return false;
        }
        return true;
    }

    private void initPrimaryResource(int neid, SubFunc subFunc)
    {
        // neid must be set before getNE and initOperationList, which both read this.neid.
        this.neid = neid;
        // init output Result
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());

        // init operation list
        this.operationList = new ArrayList<Operation>();

        // init curCUrrentNE, subFunc
        this.currentNE = TENEListMgr.getInstance().getNE(this.neid);
        // The board list must be filled before initOperationList, which loops over
        // crossBoardSlotList.
        this.subfunc = subFunc;

        // init All support BoardList
        this.initCrossBoardList();

        // init basic operation which info need not be changed
        this.initOperationList();
    }

    private void initCrossBoardList()
    {
        // Returning early for an unknown NE avoids calling getPhyBoardList on null, and no
        // operations are queued.
        if (null == this.currentNE)
        {
            return;
        }
        ArrayList<Integer> supportList = this.initSupportBds();
        Vector totalBoardList = this.currentNE.getPhyBoardList();

        for (Object currentBoardInstance : totalBoardList)
        {
            TEBoard currentBoard = (TEBoard) currentBoardInstance;
            // add board which support
            if (supportList.contains(currentBoard.getBoardType()))
            {
                this.crossBoardSlotList.add(currentBoard.getSlotID());
            }
        }
    }

    /**
     * Six supported board types are listed here, and only boards of these types get port queries.
     */
    private ArrayList<Integer> initSupportBds()
    {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(3614);
        list.add(3841);
        list.add(3713);
        list.add(3937);
        list.add(4627);
        list.add(3961);
        return list;
    }

    /**
     * For each slot, a status operation and an LED operation are added next to each other.
     * Example: slots 3 and 7 give [status 3, LED 3, status 7, LED 7].
     */
    private void initOperationList()
    {
        Operation queryPortStatusOperation =
            TECreateObjectFactory.getOperation(this.neid, QUERY_CROSSCONNECTION_PORT_STATUS_COMMAND);
        Operation queryPortMaintenanceOperation =
            TECreateObjectFactory.getOperation(this.neid, QUERY_CROSSCONNECTION_PORT_LEDSTATE_COMMAND);

        for (int currentSlotId : this.crossBoardSlotList)
        {
            // Separate clones from each template, so the two operations for a slot can carry their
            // own slotid input.
            Operation portStatusOperation = (Operation) queryPortStatusOperation.clone();
            Operation portMaintenanceOperation = (Operation) queryPortMaintenanceOperation.clone();

            portStatusOperation.getInput().getPart("slotid").setValue(String.valueOf(currentSlotId));
            portMaintenanceOperation.getInput().getPart("slotid").setValue(String.valueOf(currentSlotId));

            this.operationList.add(portStatusOperation);
            this.operationList.add(portMaintenanceOperation);
        }
    }

    private void communicateWithService()
    {
        // With no supported boards nothing is sent, and outputData stays empty with no error
        // message.
        if (!this.operationList.isEmpty())
        {
            // The name is read once and reused for every row of this batch.
            String neName = this.currentNE.getNEName();
            // send command to manager
            OperationResult result = TENECommMgr.getInstance().sendCommand(this.neid, this.operationList, 60);
            if (result.retCode == 0)
            {
                for (Object currentOperationObj : this.operationList)
                {
                    Operation currentOperation = (Operation) currentOperationObj;

                    // Only the first fault of the first output decides success, and a non-numeric
                    // code throws NumberFormatException.
                    int errorCode = Integer.parseInt(currentOperation.getOutput(0).getFault(0).getCode());

                    if (errorCode == 0)
                    {
                        Output[] outputArray = currentOperation.getOutput();
                        // The slot comes from the operation's input, so the board, subrack name
                        // and relative slot are worked out once per operation and shared by all of
                        // its outputs.
                        Part slotPart = currentOperation.getInput().getPart("slotid");
                        TEBoard currentBoard = this.currentNE.getBoard(Integer.parseInt(slotPart.getValue()));
                        int currentSubrackId =
                            TEBoardUtil.getSubrackIDFromSlot(Integer.parseInt(slotPart.getValue()));
                        String subrackName =
                            TEBoardUtil.getSubrackNameFromSubrackID(this.neid, currentSubrackId);
                        // A null board name is never written, because rows for a slot without a
                        // board are skipped below.
                        String boardName = null == currentBoard ? null : currentBoard.getBoardName();
                        String relativeslotid =
                            String.valueOf((TEBoardUtil.bigSlotToSmall(Integer.parseInt(slotPart.getValue()))));
                        for (Output currentOutput : outputArray)
                        {
                            RowParams currentRowParam = new RowParams();
                            Part[] partArray = currentOutput.getPart();
                            for (Part currentPart : partArray)
                            {
                                currentRowParam.addParam(new Param(currentPart.getName(), currentPart.getValue()));
                            }

                            // get currentBoard in the slot
                            if (null == currentBoard)
                            {
                                // The log line repeats once for each output of that slot, and the
                                // row already filled from its parts is dropped.
                                TELogFactory.getNormalLogger().info(
                                    "the slot---" + slotPart.getValue() +
                                        " get board fail!");
                                continue;
                            }

                            // add expandMap Value
                            currentRowParam.addParam(new Param("subrackname", subrackName));
                            currentRowParam.addParam(new Param("nename", neName));
                            currentRowParam.addParam(new Param("subrackid", String
                                .valueOf(currentSubrackId)));
                            currentRowParam.addParam(new Param("boardname", boardName));
                            // Example: one output carrying slotid and portid becomes a row with
                            // those parts plus subrackname, nename, subrackid, boardname and
                            // relativeslotid.
                            currentRowParam.addParam(new Param("relativeslotid", relativeslotid));

                            outputData.getBussinessParams().addRowParams(currentRowParam);

                        }
                    }
                    else
                    {
                        // Filtered codes add nothing. Each other failure adds an error row and
                        // sets the same general message again.
                        if (!getFilterCodeList().contains(errorCode))
                        {
                            outputData.getBussinessParams().addRowParams(handleErrorData(errorCode));
                            outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(this.neid, 2));
                        }
                    }

                }
            }
            else
            {
                // When the batch fails as a whole, retCode becomes both the message and the single
                // error row.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                this.outputData.getBussinessParams().addRowParams(handleErrorData(result.retCode));
            }
        }
    }

    /**
     * Fault codes that are not reported as errors; the list is built fresh on each call.
     */
    private List<Integer> getFilterCodeList()
    {
        List<Integer> filterCodeList = new ArrayList<Integer>();
        filterCodeList.add(0x940a);
        filterCodeList.add(0x9708);
        filterCodeList.add(0x0001);
        filterCodeList.add(0x970a);
        filterCodeList.add(0x9914);
        return filterCodeList;
    }

    private RowParams handleErrorData(int errorCode)
    {
        // Builds a row with no plain params and a single RowErrors entry holding the code, its
        // resource text, neid and the NE name, so handleOutputData passes over it.
        RowParams rowParams = new RowParams();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errorCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        rowError.setErrorMessage(errorMessage);
        Param neidParam = new Param("neid", String.valueOf(this.neid));
        rowError.addParam(neidParam);
        Param nenameParam = new Param("nename", this.currentNE.getNEName());
        rowError.addParam(nenameParam);
        rowParams.addRowErrors(rowError);
        return rowParams;
    }

    // merges each LED state row into the status row of the same slot and port
    private void handleOutputData()
    {
        // Both loops scan from the last row down. A row without portledstatus takes that param
        // from a row with the same slotid and portid, and the donor row is removed. Example: with
        // [status slot 3 port 1, LED slot 3 port 1], firstIndex 0 paired with secondIndex 1 merges
        // them into one row.
        for (int firstIndex = this.outputData.getBussinessParams().getRowParamsCount() - 1; firstIndex >= 0; firstIndex--)
        {
            for (int secondIndex = this.outputData.getBussinessParams().getRowParamsCount() - 1; secondIndex >= 0; secondIndex--)
            {
                RowParams firstRowParam = this.outputData.getBussinessParams().getRowParams(firstIndex);
                RowParams secondRowParam = this.outputData.getBussinessParams().getRowParams(secondIndex);

                // Error rows have zero params, and this check keeps them away from the slotid and
                // portid lookups.
                if (firstRowParam.getParamCount() > 0 && secondRowParam.getParamCount() > 0)
                {
                    if (firstRowParam.getParam("portledstatus") == null &&
                        secondRowParam.getParam("portledstatus") != null)
                    {
                        String firstSlotId = firstRowParam.getParam("slotid").getValue();
                        String secondSlotId = secondRowParam.getParam("slotid").getValue();
                        String firstPortId = firstRowParam.getParam("portid").getValue();
                        String secondPortId = secondRowParam.getParam("portid").getValue();
                        // Both slot and port must match, because each slot returns one row per
                        // port from each of its two queries.
                        if (firstSlotId.equals(secondSlotId) && firstPortId.equals(secondPortId))
                        {
                            firstRowParam.addParam(secondRowParam.getParam("portledstatus"));
                            this.outputData.getBussinessParams().removeRowParams(secondIndex);
                        }
                    }
                }
            }
        }
    }
}
