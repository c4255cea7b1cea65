/*
 * Adds an IPA on the NE in two rounds. First the leading operation in the inherited operationList
 * is sent alone. Only if it succeeds are the remaining operations and the ROP parameter operations
 * built from the input row sent in a second command. After each outcome, operationList is rebuilt
 * to hold just the operations whose results should be reported. The methods rely on the inherited
 * fields inputData, operationList, subfunc and neid being set before sendMessage is called.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Add ipa.
 */
public class TEIPAAddBean extends TEIPAAddSuperBean
{
    
    /**
     *  Time-out
     */
    private static final int TIME_OUT = 10;
    
    /**
     * Answers false unconditionally; how the flag is used is left to the superclass.
     */
    @Override
    protected boolean clearCRPCAndROPBoard(){
        return false;
    }
    
    /**
     *  Dispatch the message to NE
     * 
     * @param neid
     *            ne id
     * @return ret value
     */
    @Override
    public int sendMessage(final int neid)
    {
        int retCode = 0;
        // The ipa id is read from the first input row only; it is used solely to tag a failed ROP
        // parameter operation further down.
        String ipaID = Datainterface.getParam(
            inputData.getBussinessParams().getRowParams(0).getParam(), "ipaID").getValue();
        
        ArrayList firstOperationList = new ArrayList();
        ArrayList secendOperationList = new ArrayList();
        
        // add ipa
        firstOperationList.add(operationList.get(0));
        OperationResult result = TENECommMgr.getInstance().sendCommand(
            neid,
            firstOperationList,
            TIME_OUT);
        if (null != result)
        {
            retCode = result.retCode;
            // The add counts as successful only when both the command return code and the fault
            // code of the operation's first output are 0; if either fails, control drops to the
            // else branch that keeps only the add.
            String errorCoe = ((Operation) firstOperationList.get(0)).getOutput(0)
                .getFault(0)
                .getCode();
            if ((0 == result.retCode && errorCoe.equals("0")) )
            {
                subfunc.setTransSupport(false);
                // set raman parameter
                int size = operationList.size();
                // Starts at index 1 because operation 0 was already sent in the first round.
                for (int i = 1; i < size; i++)
                {
                    secendOperationList.add(operationList.get(i));
                }
                // ROP parameter operations are appended after the remaining operations, so they go
                // last in the same command.
                secendOperationList.addAll(getOperationRopPara());
                // nothing more to send
                if (0 == secendOperationList.size())
                {
                    operationList.clear();
                    operationList.addAll(firstOperationList);
                }
                else
                {
                    // The second command's return code replaces the first one; when it is nonzero,
                    // operationList is left untouched and the caller gets that code.
                    retCode = TENECommMgr.getInstance().sendCommand(
                        neid,
                        secendOperationList,
                        TIME_OUT).retCode;
                    if (0 == retCode)
                    {
                        operationList.clear();
                        // Only the first NSCMD_APR_SET_ROPPARA operation found decides the
                        // outcome, so when both an auxRaman and a pump operation were sent, the
                        // pump one is not inspected here.
                        Operation verityOperation = null;
                        int m = secendOperationList.size();
                        Operation operationTemp;
                        for (int j = 0; j < m; j++){
                            operationTemp = (Operation)secendOperationList.get(j);
                            if (((Operation)operationTemp).getName().equalsIgnoreCase("NSCMD_APR_SET_ROPPARA")){
                                verityOperation = operationTemp;
                                break;
                            }
                        }
                        
                        // a failed ROP parameter setting is reported alone, tagged with the ipa id
                        if (verityOperation != null && (0 != verityOperation.getOutputCount())){
                            if (!verityOperation.getOutput(0).getFault(0).getCode().equals("0")){
                                Part part = new Part();
                                part.setName("ipaID");
                                part.setValue(ipaID);
                                verityOperation.getInput().addPart(part);
                                operationList.add(verityOperation);
                            }else{
                                // The ROP setting succeeded: operations of both rounds are kept
                                // for reporting, add first.
                                operationList.addAll(firstOperationList);
                                operationList.addAll(secendOperationList);
                            }
                        }else{
                            // No ROP operation was sent, or it got no output: treated like
                            // success, so both rounds are kept.
                            operationList.addAll(firstOperationList);
                            operationList.addAll(secendOperationList);
                        }
                    }
                }
                
            }
            else
            {
                // The add failed, so only that operation is kept and its fault is what gets
                // reported.
                operationList.clear();
                operationList.addAll(firstOperationList);
            }
        }
        else{
            TELogFactory.getNormalLogger().error("SendCommand return null!");
            // A null reply is turned into this fixed error code, which the method returns.
            retCode = 0x4101F003;
        }
        return retCode;
    }
    
    /**
     * @return ArrayList
     */
    private ArrayList getOperationRopPara()
    {
        // Builds zero, one or two ROP parameter operations from the first input row: boardType 1
        // for a non-empty auxRamanSlotid and boardType 0 for a non-empty pumpSlotid. For example,
        // auxRamanSlotid 3 and pumpSlotid 5 give two operations with slotid 3 and 5; both missing
        // or empty give an empty list.
        ArrayList list = new ArrayList();
        Operation oper = null;
        
        Param ipaParam = inputData.getBussinessParams()
            .getRowParams(0)
            .getParam("ipaID");
        Param auxRamanParam = inputData.getBussinessParams()
            .getRowParams(0)
            .getParam("auxRamanSlotid");
        Param pumpParam = inputData.getBussinessParams()
            .getRowParams(0)
            .getParam("pumpSlotid");
        // One operation is created from the inherited neid and reused; if the factory returns
        // null, the list stays empty.
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_SET_ROPPARA");
        
        // set auxRaman board parameter
        if (oper != null
            && auxRamanParam != null
            && !auxRamanParam.getValue().equals(""))
        {
            oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
            oper.getInput().getPart("boardType").setValue("1");
            oper.getInput().getPart("slotid").setValue(auxRamanParam.getValue());
            list.add(oper);
        }
        
        if (oper != null
            && pumpParam != null
            && !pumpParam.getValue().equals(""))
        {
            // keep the auxRaman operation unchanged
            if (!list.isEmpty())
            {
                // The clone is taken only when the auxRaman operation is already in the list, so
                // writing the pump values cannot overwrite it; otherwise the original object is
                // filled in directly.
                oper = (Operation) oper.clone();
            }
            oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
            oper.getInput().getPart("boardType").setValue("0");
            oper.getInput().getPart("slotid").setValue(pumpParam.getValue());
            list.add(oper);
        }
        
        return list;
    }
}
