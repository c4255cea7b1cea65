/*
 * Queries one network element for per-subrack state and per-slot maintenance data and returns them
 * as rows in a Datainterface. performBussinessProcess fills the per-call fields (neid, currentNE,
 * outputData, operationList), validates them, sends all prepared operations in one batch, and
 * turns each successful output into a row with subrack and board details added. handleOutputData
 * then folds each maintenance row into the state row of the same slot. Faults not in the filter
 * list become error rows and set a general error message, and a failed batch gives one error row
 * for the whole call.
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
import com.huawei.nglct.nelist.TESubrack;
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
 * TEQueryBoardLoadDistribute
 * <br>
 */
public class TEQueryBoardLoadDistribute extends TENEExplorerBean
{
    private Logger currentLogger = TELogFactory.getNormalLogger();

    /**
     * Looked up again on every call; a null value here is what stops processing at validation.
     */
    private TENE currentNE = null;

    private static final String QUERY_BOARD_XCS_STATE_COMMAND = "NSCMD_CFG_GET_XCSBOARD_STATE";

    private static final String QUERY_BOARD_XCS_MAINT_COMMAND = "NSCMD_CFG_GET_XCS_MAINT";

    /**
     * The M24 codes are compared with the NE type and the M12 codes with a subrack's parsed
     * logical type; getTotalSubrackIdList uses them in pairs to choose which subracks to skip.
     */
    private int neType_9800M24 = 0xAC;

    private int neType_9800M12 = 0xFFD5;

    private int neType_9600M24 = 0xAD;

    private int neType_9600M12 = 0xFFD6;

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
        // Initialisation runs before validation; the operation list is built only when the NE
        // exists, so validatePrimaryResources can report a null NE.
        initParimaryResource(neid, inputData, subFunc);
        // Validation writes its message into outputData, so initDataInterface must already have
        // run; on false the caller gets outputData holding only that message.
        if (validatePrimaryResources(subFunc))
        {
            interactionWithDeice();
            // The merge has to follow the device exchange because it only rearranges rows that the
            // exchange added.
            handleOutputData();
        }
        // The log is written whether or not validation passed.
        super.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        return outputData;
    }

    private void initParimaryResource(int neid, Datainterface inputData, SubFunc subFunc)
    {
        // init NE parameters
        initNEParameter(neid, subFunc);
        // init dataInterface
        initDataInterface(inputData);
        // init operation list
        if (null != currentNE)
        {
            initOperationList();
        }
    }

    private boolean validatePrimaryResources(SubFunc subFunc)
    {
        if (null == currentNE)
        {
            currentLogger.info("Get ne object fail!");
            // Returning false skips initOperationList's result entirely, so no command is sent for
            // an unknown NE.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return false;
        }
        if (null == subFunc)
        {
            currentLogger.info("subFunc is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return false;
        }
        return true;
    }

    /**
     * init dataInterface
     * @param inputData
     *            Datainterface
     */
    private void initDataInterface(Datainterface inputData)
    {
        // A new Datainterface on every call keeps rows and messages from an earlier call out of
        // this result.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        this.inputData = inputData;
    }

    private void initNEParameter(int neid, SubFunc subFunc)
    {
        this.neid = neid;
        currentNE = TENEListMgr.getInstance().getNE(neid);
        subfunc = subFunc;
    }

    /**
     * Collects the slot ID of each physical board whose type is in the support list, in
     * getPhyBoardList order; an empty result means no maintenance operations are queued.
     */
    private List<Integer> initCrossBoardSlotList()
    {
        List<Integer> crossBoardSlotList = new ArrayList<Integer>();
        ArrayList<Integer> supportBoardList = initSupportBoards();
        Vector totalBoardList = currentNE.getPhyBoardList();
        for (Object currentBoardInstance : totalBoardList)
        {
            TEBoard currentBoard = (TEBoard) currentBoardInstance;
            if (supportBoardList.contains(currentBoard.getBoardType()))
            {
                crossBoardSlotList.add(currentBoard.getSlotID());
            }
        }
        return crossBoardSlotList;
    }

    /**
     * Built fresh on each call; only boards with one of these five types get a maintenance query.
     */
    private ArrayList<Integer> initSupportBoards()
    {
        ArrayList<Integer> SupportBoardList = new ArrayList<Integer>();
        SupportBoardList.add(3614);
        SupportBoardList.add(3841);
        SupportBoardList.add(3713);
        SupportBoardList.add(3937);
        SupportBoardList.add(4627);
        return SupportBoardList;
    }

    /**
     * Returns the IDs of the subracks to query for state, one entry per subrack kept, in
     * getSubrackList order.
     */
    private List<String> getTotalSubrackIdList()
    {
        Vector subrackVector = currentNE.getSubrackList();
        List<String> subrackIdList = new ArrayList<String>(subrackVector.size());
        for (Object currentSubrackObj : subrackVector)
        {
            TESubrack currentSubrack = (TESubrack) (TESubrack) currentSubrackObj;
            // skip logical M12 subracks on M24 NEs
            if ((currentNE.getNEType() == neType_9800M24 &&
                currentSubrack.getLogicSubrackType() != null &&
                Integer.parseInt(currentSubrack.getLogicSubrackType()) == neType_9800M12) ||
                (currentNE.getNEType() == neType_9600M24 &&
                    currentSubrack.getLogicSubrackType() != null &&
                    Integer.parseInt(currentSubrack.getLogicSubrackType()) == neType_9600M12))
            {
                continue;
            }
            subrackIdList.add(currentSubrack.getSubrackID());
        }
        return subrackIdList;
    }

    /**
     * Queues one state operation per kept subrack first, then one maintenance operation per
     * supported slot. Results are read back in this same list order.
     */
    private void initOperationList()
    {
        operationList = new ArrayList<Operation>();
        List<String> subrackIdList = getTotalSubrackIdList();
        List<Integer> boardSlotList = initCrossBoardSlotList();
        Operation queryBoardStateOperation = TECreateObjectFactory.getOperation(neid, QUERY_BOARD_XCS_STATE_COMMAND);
        Operation queryBoardMaintOperation = TECreateObjectFactory.getOperation(neid, QUERY_BOARD_XCS_MAINT_COMMAND);

        for (String currentSubrackId : subrackIdList)
        {
            // Each entry is its own clone of the template with its own subrackid, so the template
            // itself is never sent.
            Operation boardStateOperation = (Operation) queryBoardStateOperation.clone();
            boardStateOperation.getInput().getPart("subrackid").setValue(currentSubrackId);
            operationList.add(boardStateOperation);
        }

        for (int currentSlotId : boardSlotList)
        {
            Operation boardMaintOperation = (Operation) queryBoardMaintOperation.clone();
            // The maintenance query takes a slot rather than a subrack, so it is keyed by the
            // board's slot ID as a string.
            boardMaintOperation.getInput().getPart("slotid").setValue(String.valueOf(currentSlotId));
            operationList.add(boardMaintOperation);
        }

    }

    /**
     * Sends the whole list in one sendCommand call with a 60 argument. When retCode is 0, each
     * operation's first fault code decides whether its outputs are turned into rows or reported as
     * an error.
     */
    private void interactionWithDeice()
    {
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, 60);
        if (result.retCode == 0)
        {
            for (Object currentOperationObj : operationList)
            {
                Operation currentOperation = (Operation) currentOperationObj;
                // Only the first fault of the first output is checked, and a non-numeric code
                // throws NumberFormatException.
                int errorCode = Integer.parseInt(currentOperation.getOutput(0).getFault(0).getCode());
                if (errorCode == 0)
                {
                    Output[] outputArray = currentOperation.getOutput();
                    for (Output currentOutput : outputArray)
                    {
                        RowParams currentRowParam = new RowParams();
                        Part[] partArray = currentOutput.getPart();
                        for (Part currentPart : partArray)
                        {
                            // Every part of the output is copied into the row first, so the device
                            // fields such as slotid and boardxcsmaint stay available to
                            // handleOutputData.
                            currentRowParam.addParam(new Param(currentPart.getName(), currentPart.getValue()));
                        }
                        // The slot is read from the output, not the input, so state results, which
                        // are queried per subrack, are still tied to individual boards.
                        Part slotPart = currentOutput.getPart("slotid");
                        TEBoard currentBoard = currentNE.getBoard(Integer.parseInt(slotPart.getValue()));
                        // An output whose slot has no board object is dropped completely, device
                        // parts included.
                        if (currentBoard != null)
                        {
                            int currentSubrackId =
                                TEBoardUtil.getSubrackIDFromSlot(Integer.parseInt(slotPart.getValue()));
                            currentRowParam.addParam(new Param("subrackname",
                                TEBoardUtil.getSubrackNameFromSubrackID(neid, currentSubrackId)));
                            currentRowParam.addParam(new Param("nename", currentNE.getNEName()));
                            currentRowParam.addParam(new Param("subrackid", String.valueOf(currentSubrackId)));
                            currentRowParam.addParam(new Param("boardname", currentBoard.getBoardName()));
                            // relativeslotid is the slot number converted by bigSlotToSmall from
                            // the same absolute slot value.
                            currentRowParam.addParam(new Param("relativeslotid",
                                String.valueOf(TEBoardUtil.bigSlotToSmall(Integer.parseInt(slotPart.getValue())))));
                            outputData.getBussinessParams().addRowParams(currentRowParam);
                        }
                    }
                }
                else
                {
                    // Filtered codes are ignored silently. Each other failing operation adds its
                    // own error row, and the general message is set again to the same value.
                    if (!getFilterCodeList().contains(errorCode))
                    {
                        outputData.getBussinessParams().addRowParams(handleErrorData(errorCode));
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                    }
                }
            }
        }
        else
        {
            // A failed batch gives one error row carrying retCode and no per-operation rows.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
            outputData.getBussinessParams().addRowParams(handleErrorData(result.retCode));
        }
    }

    /**
     * The row it builds has no plain params, only a RowErrors entry with the code, its resource
     * text, neid and the NE name. Because its param count is zero, handleOutputData skips it.
     */
    private RowParams handleErrorData(int errorCode)
    {
        RowParams rowParams = new RowParams();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errorCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        rowError.setErrorMessage(errorMessage);
        Param neidParam = new Param("neid", String.valueOf(neid));
        rowError.addParam(neidParam);
        Param nenameParam = new Param("nename", currentNE.getNEName());
        rowError.addParam(nenameParam);
        rowParams.addRowErrors(rowError);
        return rowParams;
    }

    /**
     * Fault codes that are not reported as errors; the list is rebuilt on every call.
     */
    private List<Integer> getFilterCodeList()
    {
        List<Integer> filterCodeList = new ArrayList<Integer>();
        filterCodeList.add(0xa89e);
        filterCodeList.add(0x940a);
        filterCodeList.add(0x9708);
        filterCodeList.add(0x9900);
        filterCodeList.add(0x970a);
        return filterCodeList;
    }

    // merges each maintenance row into the state row of the same slot
    private void handleOutputData()
    {
        // Both loops run from the last row down. A state row (no boardxcsmaint) absorbs the
        // boardxcsmaint param of a maintenance row with the same slotid, and that maintenance row
        // is then removed. Example: with rows [state slot 5, maint slot 5], firstIndex 1 is the
        // maintenance row and does not match, then firstIndex 0 with secondIndex 1 merges them,
        // leaving one row.
        for (int firstIndex = outputData.getBussinessParams().getRowParamsCount() - 1; firstIndex >= 0; firstIndex--)
        {
            for (int secondIndex = outputData.getBussinessParams().getRowParamsCount() - 1; secondIndex >= 0; secondIndex--)
            {
                RowParams firstRowParam = outputData.getBussinessParams().getRowParams(firstIndex);
                RowParams secondRowParam = outputData.getBussinessParams().getRowParams(secondIndex);

                // Error rows from handleErrorData have no params, and this check keeps them out of
                // the slotid comparison.
                if (firstRowParam.getParamCount() > 0 && secondRowParam.getParamCount() > 0)
                {
                    if (firstRowParam.getParam("boardxcsmaint") == null &&
                        secondRowParam.getParam("boardxcsmaint") != null)
                    {
                        String firstSlotId = firstRowParam.getParam("slotid").getValue();
                        String secondSlotId = secondRowParam.getParam("slotid").getValue();
                        // Slot IDs are compared as the raw strings copied from device output.
                        if (firstSlotId.equals(secondSlotId))
                        {
                            firstRowParam.addParam(secondRowParam.getParam("boardxcsmaint"));
                            outputData.getBussinessParams().removeRowParams(secondIndex);
                        }
                    }
                }
            }
        }
    }

}
