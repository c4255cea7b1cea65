/*
 * Queries the clock pass settings of an NE and shapes the reply. performBussinessProcess builds
 * the operation list. For one NE type in certain host version ranges, or for NEs flagged by a
 * special attribute, changeQueryParams replaces that list with one copy per board that supports
 * port pass. After a successful send, handleMessageSpecial merges the successful per-board outputs
 * into one operation, but only in the version-range case. handleMessage then converts the result
 * and adds shelf, board and port names to each row. All the helpers read and replace the shared
 * operationList field, so they must run after getOperation and in this order.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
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
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Vector;

public class TEGetClockPassBean extends TENEExplorerBean
{
    private static final int NE_TYPE_OSN1800 = 67;

    private static final String COMMAND_SIGNAL_PORTPASS = "W32PORT_ATTR_PORTPASS";

    private static final String OPERATION_SUCCESS = "0";

    private static final String DEFAULT_SLOT = "0";

    /**
     * Shared lookup used by addSlotPortParam to resolve board objects, board types and port names.
     */
    private TEConfigurationDataMgr dataMgr =
        TEConfigurationDataMgr.getInstance();

    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        try
        {
            // These fields are stored before any helper runs because changeQueryParams,
            // addSlotPortParam and the logging step read neid, subfunc and inputData from the bean
            // rather than from parameters.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            int neType = neObj.getNEType();
            int currentVersion =
                TEConvertUtil.convertVerStrToInt(neObj.getHostVersion());
            decryptParamForInputData(inputData);
            modifyInputParams(); // 依据业务需求修改入参，子类一般不予处理
            outputData = new Datainterface();

            operationList = getOperation(neid, subFunc, inputData, memeryData);

            // OSN 1800特定版本需逐板查询
            boolean requiredSpecialPara =
                NE_TYPE_OSN1800 == neType
                && (currentVersion < TEConvertUtil.neVersion(5, 67, 3, 90) || currentVersion >= TEConvertUtil.neVersion(
                    5, 153, 7, 10));

            // Per-board querying applies in two cases: the NE type constant with a host version
            // below the lower neVersion bound or at or above the upper one, or any NE type that
            // the special-attribute table flags. Only the first case later merges the outputs.
            boolean isSupportNE =
                TESpecialAttrMgr.getInstance().isNESupportByType(neType,
                    "TE_FUNC_CFG_WDM_UNIT",
                    "ATTR_WDM_PORTPASS_NOTSUPPORT_ZEROPARAM");

            if (requiredSpecialPara || isSupportNE)
            {
                // The size check is needed because changeQueryParams reads operationList.get(0).
                if (operationList.size() > 0)
                {
                    changeQueryParams(neObj);
                }
            }

            // An empty list returns the error message for code 0 before any message is sent.
            if (null == operationList || operationList.size() == 0)
            {

                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // Only a zero result leads to output processing. Any other value becomes the error
            // message and skips all reply shaping.
            int result = sendMessage(neid);

            if (result == 0)
            {
                if (requiredSpecialPara)
                {
                    if (operationList.size() > 0)
                    {
                        handleMessageSpecial();
                    }

                }

                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            encryptParamForOutputData();
            modifyOutputParams(); // 依据业务需求修改出参，子类一般不予处理
            // isLogFlag is only ever set to false here, when the row-0 isLogFlag param is "0".
            // Nothing in this method sets it back to true, so a bean that turned it off stays off
            // on later calls.
            Param isLogFlagParam =
                inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (isLogFlagParam != null)
            {

                if (isLogFlagParam.getValue().equals("0"))
                {
                    isLogFlag = false;
                }
            }
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress,
                    outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception, including a number parse failure inside addSlotPortParam, is logged
            // and null is returned, so setNeIdParams is skipped.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        setNeIdParams();
        return outputData;
    }

    /**
     * Creates one clone of the first operation for each board supporting W32PORT_ATTR_PORTPASS,
     * with slotid1 and slotid2 both set to that board's slot. For example, boards in slots 2, 5
     * and 7 where only 5 and 7 support it give two operations, for slots "5" and "7". Any
     * operations after the first are dropped.
     */
    public void changeQueryParams(TENE neObj)
    {
        Vector<TEBoard> boardList = neObj.getBoardList();
        ArrayList<Operation> tempOperationList = new ArrayList<Operation>();

        Operation currentOperation = (Operation)operationList.get(0);
        TEBoard board;
        String slotID;
        int len = boardList.size();

        for (int i = 0; i < len; i++)
        {
            board = boardList.get(i);
            if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, board.getSlotID(),
                    COMMAND_SIGNAL_PORTPASS))
            {
                slotID = String.valueOf(board.getSlotID());
                // The template is changed before each clone, so each clone keeps its own slot
                // while the template ends up holding the last one.
                currentOperation.getInput().setPartValue("slotid1", slotID);
                currentOperation.getInput().setPartValue("slotid2", slotID);
                tempOperationList.add((Operation)currentOperation.clone());
            }
        }

        // If no board supports the attribute, the original operation list is kept unchanged.
        if (tempOperationList.size() > 0)
        {
            operationList = tempOperationList;
        }

    }

    /**
     * Copies the outputs whose first fault code is "0", from every operation, into one cleared
     * clone of the first operation. It then resets that clone's slots to "0" and makes it the only
     * entry. For example, three board queries with one failure give a single operation holding the
     * two successful outputs. If no output succeeded, the per-board list stays as it is.
     */
    public void handleMessageSpecial()
    {
        Operation tempOperation = (Operation)operationList.get(0);
        tempOperation = (Operation)tempOperation.clone();
        tempOperation.clearOutput();
        Operation currentOperation;

        for (int index = 0; index < operationList.size(); index++)
        {
            currentOperation = (Operation)(operationList.get(index));

            for (int count = 0; count < currentOperation.getOutputCount(); count++)
            {
                // Only the first fault of each output decides whether it is kept.
                if ((currentOperation.getOutput(count).getFault(0).getCode()).equals(OPERATION_SUCCESS))
                {
                    tempOperation.addOutput(currentOperation.getOutput(count));
                }
            }
        }

        if (tempOperation.getOutputCount() > 0)
        {
            tempOperation.getInput().setPartValue("slotid1", DEFAULT_SLOT);
            tempOperation.getInput().setPartValue("slotid2", DEFAULT_SLOT);
            // The existing list object is cleared and refilled in place rather than replaced.
            operationList.clear();
            operationList.add(tempOperation);
        }
    }

    /**
     * The operationList parameter shadows the field; performBussinessProcess passes the field. The
     * two listed error codes are handed to convertToDatainterface as a filter. Every resulting row
     * then gets name params for both ends, postfix "1" and "2".
     */
    public void handleMessage(int neid,
                              ArrayList<Operation> operationList,
                              SubFunc subfunc)
    {
        ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
        filterErrorCodeList.add(Integer.valueOf(38662));
        filterErrorCodeList.add(Integer.valueOf(39169));
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList, filterErrorCodeList);
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams[] rowparams = bussiness.getRowParams();
        int size = rowparams.length;
        for (int i = 0; i < size; i++)
        {
            addSlotPortParam("1", rowparams[i]);
            addSlotPortParam("2", rowparams[i]);
        }
    }

    /**
     * For postfix "1" it reads slotid1 and port1 and adds shelfname1, boardname1 and portname1.
     * Rows that carry errors are left untouched. Both values are parsed as integers.
     */
    private void addSlotPortParam(String postfix, RowParams rowparams)
    {
        Param slotparam = null;
        Param portparam = null;
        int slotid = 0;
        int boardType = 0;
        String shelfName = "";
        if (rowparams.getRowErrorsCount() == 0)
        {
            slotparam = rowparams.getParam("slotid" + postfix);
            portparam = rowparams.getParam("port" + postfix);
            slotid = Integer.parseInt(slotparam.getValue());
            shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid); // 子框名称
            rowparams.addParam(new Param("shelfname" + postfix, shelfName));
            // boardname is added only when the board is known, but the board type and port name
            // are looked up in every case.
            if (dataMgr.getBoard(neid, slotid) != null)
            {
                rowparams.addParam(new Param("boardname" + postfix,
                    dataMgr.getBoard(neid, slotid).getBoardName()));
            }
            boardType = dataMgr.getBoardType(neid, slotid);

            rowparams.addParam(new Param("portname" + postfix,
                dataMgr.getPortName(neid, slotid, boardType,
                Integer.parseInt(portparam.getValue()))));
        }
    }
}
