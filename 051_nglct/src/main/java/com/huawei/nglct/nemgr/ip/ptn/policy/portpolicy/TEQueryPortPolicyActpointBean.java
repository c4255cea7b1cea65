/*
 * Turns the replies of a port-policy action-point query into display rows. Each NE output with
 * fault code "0" becomes one actPoint string built from its slot, sub-slot and port values, and
 * each other output, except code 42079, becomes an error row. Board and port names come from the
 * NE's board list and the configuration data manager. The overall message is code 0 when no
 * counted failure occurred, 2 when there were failures and no success, and 1 for a mix.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.portpolicy;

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

public class TEQueryPortPolicyActpointBean extends TENEExplorerBean {
    private static final int VIRTUAL_ETHER_PORT = 0x2800;//虚拟以太端口
    /**
     * Subtracted from the port id of outputs whose slot is 0xFF or above to get the displayed MP
     * number.
     */
    private static final int MLPPP_PORT = 0x1000;//MLPPP口

    @Override
    public void handleMessage(int ineid, ArrayList operationList,
            SubFunc subFunc) {
        outputData = new Datainterface(); 
        BussinessParams bussiness = new BussinessParams();        
        boolean allSucc = true;
        boolean allFail = true;
        
        // Only the first operation in the list is read, and each of its outputs yields at most one
        // row.
        Operation oper = (Operation) operationList.get(0);
        RowParams rParams;
        
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        //获取网元信息
        TENE neObj = TENEListMgr.getInstance().getNE(ineid);
        Vector logBoardList = neObj.getBoardList();            
        long slotIdLong;
        long subSlotIdlong;
        int portId;   
        
        for(int i = 0, size = oper.getOutputCount(); i < size; i++) {
            Output output = oper.getOutput(i);
            // Only the first fault of each output decides success or failure.
            String errorCode = output.getFault(0).getCode();
            rParams = new RowParams();
            if(errorCode.equals("0")) {
                allFail = false;
                slotIdLong = Long.parseLong(output.getPartValue("actpoint1"));
                subSlotIdlong = Long.parseLong(output.getPartValue("actpoint2"));
                portId = Integer.parseInt(output.getPartValue("actpoint3"));
                
                StringBuffer actPoint = new StringBuffer();
                // These presets are overwritten whenever the slot branch runs; in that branch a
                // sub-slot of 0xFF means the port sits directly on the board.
                int slotId = 0xFFFF;
                int subSlotId = 0xFF;
                //槽位号 
                if (slotIdLong < 0xFF) {
                    slotId = (int)slotIdLong;
                    subSlotId = (int)subSlotIdlong;
                    actPoint.append(slotId).append("-");

                    // The first board in the slot ends the loop. Without a sub-slot, slot 3 yields
                    // "3-<board type name>-<port name>"; with sub-slot 1 it yields "3-<board type
                    // name>-1-<sub-board name><port name>". If no board is in the slot, the string
                    // stays "3-".
                    for(int j = 0, len = logBoardList.size(); j < len; j++) {
                        TEBoard board = (TEBoard) logBoardList.get(j);
                        int boardType = board.getBoardType();
                        int boardSlot = board.getSlotID();
                        if(boardSlot != slotId) {
                            continue;
                        }

                        String boardName = cfgDataMgr.getBoardTypeName(
                                ineid, boardType);
                        
                        actPoint.append(boardName).append("-");

                        // If no sub-board carries the sub-slot id, the string keeps only the slot
                        // and board name.
                        if (subSlotId != 0xFF) {
                            List subBoardList = board.getSubBoardList();
                            for (int k = 0, subLen = subBoardList.size(); k < subLen; k++) {
                                TESubBoard subBoard = (TESubBoard) subBoardList.get(k);
                                if (subBoard.getSubSlotID() == subSlotId) {
                                    String subBoardName = subBoard.getSubBoardName();
                                    String portName = cfgDataMgr.getPortName(
                                            ineid, slotId, portId);
                                    actPoint.append(subSlotId).append( "-").append(subBoardName).append(portName);
                                    break;
                                }
                            }
                            break;
                        } else {
                            String portName = cfgDataMgr.getPortName(
                                    ineid, slotId, boardType, portId);
                            actPoint.append(portName);
                            break;
                        }
                    }
                    
                } else {
                    
                    //MP
                    actPoint.append(portId - MLPPP_PORT);
                    actPoint.append("(MP-").append(portId - MLPPP_PORT).append(")");
                    
                }
                
                rParams.addParam("actPoint",actPoint.toString());
                bussiness.addRowParams(rParams);
            } else if(Integer.parseInt(errorCode) != 42079) {
                allSucc = false;
                rParams = new RowParams();
                rParams.addRowErrors(constructErrorObj(errorCode));                        
                bussiness.addRowParams(rParams);
            }
        }


        // allSucc is tested first and is cleared only by a counted failure, so it wins even when
        // allFail is still true.
        if(allSucc) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else if(allFail){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
        
        outputData.setBussinessParams(bussiness);       
    }
    
    /**
     * Wraps the code and its dotted resource text into a RowErrors. The code must be numeric,
     * which holds here because the caller has already parsed it.
     */
    private RowErrors constructErrorObj(String errorCode) {
        RowErrors error = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(errorCode);
        String errResource = TEErrorResourceUtil.getErrCodeResWithDot(
                 Integer.parseInt(errorCode));
        errorMessage.setErrorinfo(errResource);
        error.setErrorMessage(errorMessage);
        return  error;
    }
}
