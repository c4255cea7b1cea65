/*
 * Turns the reply to a query of where a port policy is applied into display rows. Only the first
 * operation's outputs are read. Each successful output's slot, sub-slot and port numbers are
 * matched against the element's board list to build a text label. Failed outputs, except code
 * 0xa45f, become error rows. Whether any row succeeded or failed then picks the overall message.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_v2r8c01.portpolicy;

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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 端口策略应用到的活动点查询
 * 
 */

public class TEQueryPortPolicyActpointBean extends TENEExplorerBean
{
    
    /**
     * 
     * {@inheritDoc}
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Replaces any previous outputData. allSucc turns false on a counted failure and all_Fail
        // turns false on any success.
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        boolean allSucc = true;
        boolean all_Fail = true;
        Operation oper = (Operation)operationList.get(0);
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector logBoardList = neObj.getBoardList();
        for (int i = 0, size = oper.getOutputCount(); i < size; i++)
        {
            Output output = oper.getOutput(i);
            String errorCode = output.getFault(0).getCode();
            RowParams rowParams = new RowParams();
            if (errorCode.equals("0"))
            {
                all_Fail = false;
                // actpoint1, actpoint2 and actpoint3 are read as slot, sub-slot and port and must
                // be numeric.
                int slotId = Integer.parseInt(output.getPartValue("actpoint1"));
                int subSlotId = Integer.parseInt(output.getPartValue("actpoint2"));
                int portId = Integer.parseInt(output.getPartValue("actpoint3"));
                StringBuffer actPointStr = new StringBuffer();
                actPointStr.append(slotId).append("-");
                // Only the first board in the matching slot is used. If no board matches, the
                // label stays as just the slot and a dash, for example "3-".
                for (int j = 0, len = logBoardList.size(); j < len; j++)
                {
                    TEBoard board = (TEBoard)logBoardList.get(j);
                    int boardSlot = board.getSlotID();
                    int boardType = board.getBoardType();
                    if (boardSlot == slotId)
                    {
                        String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);
                        actPointStr.append(boardName).append("-");
                        // A sub-slot of 0xFF builds a label such as "3-BoardName-PortName". Any
                        // other sub-slot builds a label such as "3-BoardName-1-SubNamePortName",
                        // with no dash between the sub-board name and the port name.
                        if (subSlotId != 0xFF)
                        {
                            java.util.List subBoardList = board.getSubBoardList();
                            for (int k = 0, subLen = subBoardList.size(); k < subLen; k++)
                            {
                                TESubBoard subBoard = (TESubBoard)subBoardList.get(k);
                                int subSlotIdAttr = subBoard.getSubSlotID();
                                if (subSlotIdAttr == subSlotId)
                                {
                                    String subBoardName = subBoard.getSubBoardName();
                                    // Sub-board ports are looked up with this overload, which
                                    // takes no board type, while board-level ports use the one
                                    // with boardType below.
                                    String portName = cfgDataMgr.getPortName(neid, slotId, portId);
                                    actPointStr.append(subSlotId).append("-").append(subBoardName).append(portName);
                                    break;
                                }
                            }
                        }
                        else
                        {
                            String portName = cfgDataMgr.getPortName(neid, slotId, boardType, portId);
                            actPointStr.append(portName);
                        }
                        break;
                    }
                }
                rowParams.addParam("actPoint", actPointStr.toString());
                bussiness.addRowParams(rowParams);
            }
            else
            {
                // Code 0xa45f is skipped without adding a row and without clearing allSucc.
                if (Integer.parseInt(errorCode) != 0xa45f)
                {
                    allSucc = false;
                    rowParams = new RowParams();
                    rowParams.addRowErrors(constructErrorObj(errorCode));
                    bussiness.addRowParams(rowParams);
                }
            }
        }
        // Message 0 covers no outputs or only skipped codes, message 2 covers failures with no
        // success, and message 1 covers a mix of both.
        if (allSucc)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else
        {
            if (all_Fail)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
        outputData.setBussinessParams(bussiness);
    }
    
    private RowErrors constructErrorObj(String errorCode)
    {
        // errorCode must be numeric for the message lookup; the code and its text are wrapped
        // together as one row error.
        RowErrors error = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        error.setErrorMessage(errorMessage);
        return error;
    }
}
