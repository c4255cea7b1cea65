/*
 * Reads the 2M external clock properties of one clock slot. performBussinessProcess takes the slot
 * and board type from the input, builds a batch of query commands per clock ID, sends them and
 * converts the replies. For board 2446 the IDs come from the slot's shelf; for other boards an
 * outer clock source query is sent first and a fixed ID is used. constructOutputData then adds a
 * lapseflag to every error-free row, derived from the NSCMD_CFG_GET_EXT_LAPSE_TERM replies.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEQuery2MProperty extends TENEClockWriteLogBean
{
    /** slotID **/
    private String slotID="";
    
    /** boardType **/
    private int boardtype=0;
    
    /**
     * Starts true and is cleared only when the board type is not 2446;
     * getQuery2MPropertyOperationList reads it to choose the clock IDs and the extra commands.
     */
    private boolean F1ELQM_FLAG = true;
    
    /**
     * Added to the inherited filter codes that are passed to convertToDatainterface.
     */
    private static final int CLKSRC_NOT_EXIT = 0x9930;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
             RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
             RowParams params = null;
             // Every non-null row overwrites slotID and boardtype, so the last one wins; a missing
             // or non-numeric boardType throws and the catch below returns null.
             for (int i = 0, len = rowRarams.length; i < len; i++)
             {
                 params = rowRarams[i];
                 if (params != null)
                 {
                     slotID = params.getParam("clockslotno").getValue();
                     boardtype = Integer.parseInt(params.getParam("boardType").getValue());
                  }
             }
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            
            ArrayList<String> outerClockSourceList = null;
            int result;
            // For boards other than 2446 the outer sources are queried first; an empty command
            // list ends the call with the error message for code 0.
            if(2446 != boardtype)
            {
                F1ELQM_FLAG = false;
                //Step 1  组装QryOuterClockSource命令
                operationList = ClockUtil.getOutClockSourceOperation(neid, slotID);
                if(null == operationList || operationList.size() == 0)
                {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    return outputData;
                }
                
                //Step 2 发送获取外参时钟源命令
                result = sendMessage(neid);
                //Step 3 处理返回结果，过滤出外参时钟源
                if(result == 0)
                {
                    // The list is read only when sending succeeded; on failure it stays null and
                    // the property query still runs.
                    outerClockSourceList = ClockUtil.getOuterClockSourceList(neid,operationList);
                }
                operationList.clear();
            }
           
            //Step 4 组装查询命令
            operationList = getQuery2MPropertyOperationList(outerClockSourceList,slotID); 
            // An empty list, for example when parsing the definitions failed, ends the call with
            // the code 0 error message.
            if(null == operationList || operationList.size() == 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            //step 5 发送命令查询
            result = sendMessage(neid);
            // A send failure returns only the error, skipping constructOutputData and logging.
            if(result != 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }          
            constructOutputData();
            // 记录操作日志
            if (isNeedOperationlog())
            {
                // Logging runs after the output is built, so it receives the final outputData.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);            
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null; 
        }
        
        return outputData;
    }
    
    /**
     * Builds the commands for each clock ID. Board 2446 queries two IDs, the slot's shelf prefix
     * followed by F00001 and F00002, each with six commands: the three shared ones,
     * NSCMD_CFG_GET_EXT_LAPSE_TERM twice and NSCMD_CFG_GET_EXTSYN_FORCECLOSE_EX. Other boards
     * query the single ID 00000005 with four, the last being NSCMD_CFG_GET_2MPLL_SYNLOS_ACTION_EX.
     * On an exception the commands built so far are returned.
     */
    private ArrayList<Operation> getQuery2MPropertyOperationList(ArrayList<String> outerClockSourceList, String slotID)
    {   
        List<String> clockSourceList = new ArrayList<String>();
        String sourceIDStr = "";
        if(F1ELQM_FLAG)
        {
            // slotID must parse as an integer here; the shelf prefix comes from
            // ClockUtil.getShelfIDHexStr.
            String shelfID = ClockUtil.getShelfIDHexStr(Integer.parseInt(slotID));
            sourceIDStr = shelfID + "F00001";
            clockSourceList.add(sourceIDStr);
            sourceIDStr = shelfID + "F00002";
            clockSourceList.add(sourceIDStr);
        }
        else
        {
            sourceIDStr = "00000005"; 
            clockSourceList.add(sourceIDStr);
        }
        
        ArrayList<Operation> operList = new ArrayList<Operation>();
        try
        {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation operation = null;
            Input input = null;
            int len = clockSourceList.size();
            for(int i = 0; i < len; i++)
            {
                String clockid = clockSourceList.get(i);
                // NSCMD_CFG_GET_EXTOUT_MODE
                operation = definitions.getOperation("NSCMD_CFG_GET_EXTOUT_MODE");
                input = operation.getInput();
                input.setPartValue("clockslotno",slotID);
                input.setPartValue("clockid", clockid); 
                // Each command is set on the shared definition and passed through cloneOperation
                // before it joins the list.
                operList.add(cloneOperation(operation)); 
                
                // NSCMD_CFG_GET_EXTIN_S1INPSLOT
                operation = definitions.getOperation("NSCMD_CFG_GET_EXTIN_S1INPSLOT");
                input = operation.getInput();
                input.setPartValue("clockslotno",slotID);
                input.setPartValue("clockid", clockid); 
                operList.add(cloneOperation(operation));
                
                // NSCMD_CFG_GET_EXTOUT_TH_EX
                operation = definitions.getOperation("NSCMD_CFG_GET_EXTOUT_TH_EX");
                input = operation.getInput();
                input.setPartValue("clockslotno",slotID);
                input.setPartValue("clockid", clockid); 
                operList.add(cloneOperation(operation));
                if(F1ELQM_FLAG){
                    // NSCMD_CFG_GET_EXT_LAPSE_TERM由于入参lapseid原因需要查询两次
                    operation = definitions.getOperation("NSCMD_CFG_GET_EXT_LAPSE_TERM");
                    input = operation.getInput();
                    input.setPartValue("clockslotno",slotID);
                    input.setPartValue("clockid", clockid); 
                    input.setPartValue("lapseid", "1"); 
                    operList.add(cloneOperation(operation));
                    
                    // Only lapseid differs between the two entries; constructOutputData merges
                    // their replies per clock ID.
                    input.setPartValue("clockid", clockid); 
                    input.setPartValue("lapseid", "2"); 
                    operList.add(cloneOperation(operation));
                    
                    // NSCMD_CFG_GET_EXTSYN_FORCECLOSE_EX
                    operation = definitions.getOperation("NSCMD_CFG_GET_EXTSYN_FORCECLOSE_EX");
                    input = operation.getInput();
                    input.setPartValue("clockslotno",slotID);
                    input.setPartValue("clockid", clockid); 
                    operList.add(cloneOperation(operation));
                }
                else{
                    operation = definitions.getOperation("NSCMD_CFG_GET_2MPLL_SYNLOS_ACTION_EX");
                    input = operation.getInput();
                    input.setPartValue("clockslotno",slotID);
                    input.setPartValue("clockid", clockid); 
                    operList.add(cloneOperation(operation));
                }
                
                
            }

            return operList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // Returning the partial list lets the caller treat an empty one as the code 0 error.
            return operList;
        }
    }
    /**
     * 处理返回结果 
     */
    private void constructOutputData()
    {
        // First maps each lower-cased clock ID to the lapse IDs whose reply has flag "1": one
        // flagged lapse gives its own ID, and two give "3". For example lapse 2 alone gives "2",
        // while lapse 1 and 2 together give "3".
        String clockid = null;
        String lapseid = null;
        Operation operation = null;
        ArrayList<Operation> operList = new ArrayList<Operation>();
        HashMap<String,String> map = new HashMap<String,String>();
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            operation = (Operation) operationList.get(i);
            if(operation.getName().equalsIgnoreCase(
                "NSCMD_CFG_GET_EXT_LAPSE_TERM"))
            {             
                operList.add(operation);
                Output[] outputs = operation.getOutput();
                Output output = null;
                int len = outputs.length;
                for(int index= 0; index<len;index++)
                {
                    output = outputs[index];
                    // Only replies whose first fault code parses to 0 are read; a non-numeric code
                    // throws.
                    int retCode = Integer.parseInt(output.getFault()[0].getCode());
                    if (retCode == 0)
                    {
                        clockid = output.getPartValue("clockid").toLowerCase();
                        lapseid = output.getPartValue("lapseid");
                        if(output.getPartValue("flag").equals("1")){
                            if(map.containsKey(clockid))
                            {
                                map.put(clockid, "3");
                            }
                            else
                            {
                                map.put(clockid, lapseid);
                            }
                        }                       
                    }
                } 
            }
        }
        // All commands, not only the lapse ones, are converted into rows using the codes from
        // getFilterErrorCodeList.
        outputData = TEDataConverter.convertToDatainterface(
                neid, subfunc, operationList, getFilterErrorCodeList());

        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        for(int i = rows.length-1; i>=0;i--)
        {
            row = rows[i];
            // Rows carrying errors get no lapseflag.
            if (row.getRowErrorsCount() > 0)
            {
                continue;
            }
            
            // Rows whose clock ID has no flagged lapse get "0"; lower-casing makes the lookup
            // match the keys stored above.
            lapseid = "0";
            clockid = row.getParam("clockid").getValue().toLowerCase();
            if(map.containsKey(clockid))
            {
                lapseid = map.get(clockid);
            }
            row.addParam("lapseflag", lapseid);
        }
    }
    
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // Extends the inherited list rather than replacing it, so the parent's filter codes still
        // apply.
        ArrayList<Integer> list = super.getFilterErrorCodeList();
        list.add(CLKSRC_NOT_EXIT);
        return list;
    }
}
