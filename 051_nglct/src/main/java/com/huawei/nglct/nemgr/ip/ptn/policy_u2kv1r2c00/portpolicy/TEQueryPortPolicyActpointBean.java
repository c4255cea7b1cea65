/*
 * Turns the outputs of a port policy action-point query into table rows and an overall result
 * code. handleMessage reads every output of the first operation. Each successful output becomes a
 * row holding a readable actPoint label, built from the NE's board list, plus the four raw index
 * values. Each failure other than 42079 becomes an error row through constructErrorObj. The
 * allSuccess and allFail flags choose the summary code 0, 1 or 2 at the end.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r2c00.portpolicy;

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

public class TEQueryPortPolicyActpointBean extends TENEExplorerBean
{    
    /**
     * outputData is rebuilt from scratch on each call, replacing whatever the bean held before.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        String errorCode;
        
        // Any counted failure clears allSuccess, and any success clears allFail. Outputs with code
        // 42079 change neither flag, so when every output has that code, or there are no outputs,
        // both flags stay true and code 0 is chosen because allSuccess is tested first.
        boolean allSuccess = true;
        boolean allFail = true;        
        this.outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        Operation oper = (Operation) operationList.get(0);
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TENE neObj = (TENE) TENEListMgr.getInstance().getNE(neid);
        Vector LogicBoardList = neObj.getBoardList();
        int size = oper.getOutputCount();
        for (int i = 0; i < size; i++)
        {            
            Output output = oper.getOutput(i);
            errorCode = output.getFault(0).getCode();            
            RowParams pParams = new RowParams();
            if (errorCode.equals("0"))
            {
                allFail = false;                
                // The actpoint1 to actpoint3 parts must parse as integers, or parseInt throws.
                int slotId = Integer.parseInt(output.getPartValue("actpoint1"));
                int subSlotId = Integer.parseInt(output.getPartValue("actpoint2"));
                int portId = Integer.parseInt(output.getPartValue("actpoint3"));                
                StringBuffer actPoint = new StringBuffer();
                // Example: slot 2, subslot 255, port P on a board named A gives "2-A-P". Subslot 1
                // with subboard B gives "2-A-1-BP", with the port name directly after the subboard
                // name. When no board is in slot 2, the label stays "2-".
                actPoint.append(slotId).append("-");
                for (int j = 0, len = LogicBoardList.size(); j < len; j++)
                {
                    TEBoard board = (TEBoard) LogicBoardList.get(j);
                    int boardType = board.getBoardType();                    
                    int boardSlot = board.getSlotID();
                    if (boardSlot != slotId)
                    {
                        continue;
                    }
                    else
                    {    
                        String boardName = cfgDataMgr.getBoardTypeName(neid,
                                boardType);
                        actPoint.append(boardName).append("-");                        
                        // A subSlotId of 255 takes the board-only branch. Any other value searches
                        // for that subboard, and when none matches, the label ends after the board
                        // name and its dash.
                        if (subSlotId != 255)
                        {
                            List subBoardList = board.getSubBoardList();
                            for (int k = 0, slen = subBoardList.size(); k < slen; k++)
                            {
                                TESubBoard subBoard = (TESubBoard) subBoardList.get(k);
                                if (subBoard.getSubSlotID() == subSlotId)
                                {
                                    String subBoardName = subBoard.getSubBoardName();
                                    // The port name is looked up with the parent board's type,
                                    // even on the subboard path.
                                    String portName = cfgDataMgr.getPortNameForPTN(neid,
                                            slotId, boardType, portId);
                                    actPoint.append(subSlotId).append("-").append(subBoardName).append(portName);
                                    
                                    break;
                                }
                            }
                            break;
                        }
                        else
                        {
                            String portName = cfgDataMgr.getPortNameForPTN(neid,
                                    slotId, boardType, portId);
                            actPoint.append(portName);
                            break;
                        }
                    }
                }                
                pParams.addParam("actPoint", actPoint.toString());
                pParams.addParam("index1",
                        output.getPartValue("actpoint1"));
                pParams.addParam("index2",
                        output.getPartValue("actpoint2"));
                pParams.addParam("index3",
                        output.getPartValue("actpoint3"));
                pParams.addParam("index4",
                        output.getPartValue("actpoint4"));                
                bussiness.addRowParams(pParams);
            }
            else
            {
                // Error 42079 adds no row and does not count as a failure.
                if (Integer.parseInt(errorCode) != 42079)
                {
                    allSuccess = false;
                    pParams = new RowParams();
                    pParams.addRowErrors(constructErrorObj(errorCode));
                    bussiness.addRowParams(pParams);
                }
            }         
        }
        // The summary code is 0 when there is no counted failure, 2 when no output succeeded, and
        // 1 for a mix of the two.
        if (allSuccess)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (allFail)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
        this.outputData.setBussinessParams(bussiness);
    }
    
    /**
     * @param errorCode error resource code
     * @return RowErrors
     */
    private RowErrors constructErrorObj(String errorCode)
    {
        RowErrors error = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(errorCode);
        // The row keeps the code as text, while the message is looked up by its integer value; a
        // non-numeric code throws NumberFormatException.
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        error.setErrorMessage(errorMessage);
        return error;
    }
}
