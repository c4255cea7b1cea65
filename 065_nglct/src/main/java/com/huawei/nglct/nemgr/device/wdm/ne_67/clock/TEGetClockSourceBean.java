/*
 * Queries the clock sources that can be chosen on one clock board slot and narrows them down.
 * performBussinessProcess reads the slot, board type and 2M flag from the input rows, has
 * getOperation build the query commands, sends them, then hands the replies to handleOutput.
 * handleOutput sorts the replies into the priority tables and the 2M output map held in fields. It
 * then loads the slot's candidate sources and runs the filters that the board type and 2M flag
 * select. The fields are filled by the earlier steps and read by the later ones, so the steps must
 * run in this order.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEGetClockSourceBean extends TENEClockWriteLogBean
{
    /**
     * Priority entries keyed by the reply's clockslotno, each value holding the 8-character clock
     * IDs cut from clockdata. This table takes replies whose clock2mindex is absent or is neither
     * 1 nor 2; the next two take index 1 and index 2.
     */
    private HashMap<String, ArrayList<String>> priorityTableMap = new HashMap<String, ArrayList<String>>();
    
    private HashMap<String, ArrayList<String>> priority2M1TableMap = new HashMap<String, ArrayList<String>>();
    
    private  HashMap<String, ArrayList<String>> priority2M2TableMap = new HashMap<String, ArrayList<String>>();
    
    /**
     * Maps each clock2mindex from a successful NSCMD_CFG_GET_2MPLL_CLASS_EX reply to its
     * clockdata; a repeated index keeps the last value read.
     */
    private HashMap<String, String> outClockSourceMap = new HashMap<String, String>(2);
    
    /**
     * Slot keys that hold more than one entry in the two priority tables chosen by getFilterSlot;
     * filter removes every source whose ID starts with one of them.
     */
    private ArrayList<String> filterSlot1_1 = new ArrayList<String>();
    
    private HashMap<String, String> filterSlot1_2 = new HashMap<String, String>();
    
    /**
     * The requested 2M index, read from the first input row; "0" means none, and any other value
     * changes which tables getFilterSlot uses and makes filterFor2M run.
     */
    private String clock2mFlag = "0";
    
    private boolean is68Subrack = false;
    
    private String slotID = "";

    /**
     * Stays -1 when no row carries a boardType parameter; the values 3005, 2272 and 2446 change
     * which commands are sent and which filters run.
     */
    private int boardType = -1;
    
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
                    Datainterface memeryData, String user, String ipAddress)
    {
        RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
        RowParams params = null;
        // Each non-null row overwrites slotID, so the last such row wins.
        for (int i = 0, len = rowRarams.length; i < len; i++)
        {
            params = rowRarams[i];
            if (params != null)
            {
                slotID = params.getParam("clockslotno").getValue();
            }
        }
        
        boardType = getParamsBoardType(rowRarams);
        this.neid = neID;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // Only row 0 is read for clock2mFlag, and it must be set before handleOutput, which
        // compares it against the replies.
        clock2mFlag = inputData.getBussinessParams().getRowParams(0).getParam("clock2mFlag").getValue();
        this.outputData = new Datainterface();
        
        //1.组装底板相关以及板卡同步源命令
        
        operationList = getOperation(neID, subFunc, inputData, memeryData);
        // A non-zero result skips all reply handling and becomes the error message of the returned
        // output.
        int result = sendMessage(neID);
        ArrayList<TEClockSource> clockSourceList = new ArrayList<TEClockSource>(0);
        if (result == 0)
        {
            //2.返回结果转换及处理
            handleOutput(neID, operationList, clockSourceList);
            // 2.1 单键转化错误码处理
            Datainterface tempOutput =  TEDataConverter.convertToDatainterface(neID, subfunc, operationList,  getFilterErrorCodeList());
            RowParams errRow = null;
            // On a non-zero code the last converted row is kept, so it can be appended to the
            // final output and the error still reaches the caller.
            int errCode = Integer.parseInt(tempOutput.getErrorMessage().getErrorcode());
            if(errCode != 0){
                errRow = tempOutput.getBussinessParams().getRowParams(tempOutput.getBussinessParams().getRowParamsCount()-1);
            }
            // An empty list, for example when the requested 2M index was not found, returns the
            // plain converted result instead of the built source output.
            if (null != clockSourceList && !clockSourceList.isEmpty())
            {
                // With a 2M index requested only the fixed source built from "00000008" is added;
                // otherwise each clockdata value from the 2M replies is added unless an equal
                // source is already listed.
                if (!clock2mFlag.equals("0"))
                {
                    TEClockSource innersource = ClockUtil.hexclockID2TEClockSourceFor1800(neID, "00000008", slotID); 
                    clockSourceList.add(innersource);
                }
                else
                {
                    Iterator<Map.Entry<String, String>> iter = outClockSourceMap.entrySet().iterator();
                    while (iter.hasNext())
                    {
                        String element = iter.next().getValue();
                        TEClockSource outersource = ClockUtil.hexclockID2TEClockSourceFor1800(neID, element, slotID);
                        if(!clockSourceList.contains(outersource)){
                            clockSourceList.add(outersource);
                        }
                    }
                }
                //4.处理输出结果集
                outputData = TEUsableBoardPortResource.constructQueryClockSourceOutput(neID, clockSourceList, user, ipAddress);
                if(is68Subrack){
                    RowParams row = new RowParams();
                    row.addParam("is68Subrack", "yes");
                    outputData.getBussinessParams().addRowParams(row);
                }
                if(errCode != 0){
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, errCode));
                    outputData.getBussinessParams().addRowParams(errRow);
                }
               
                return outputData;
            }else{
                if(is68Subrack){
                    RowParams row = new RowParams();
                    row.addParam("is68Subrack", "yes");
                    tempOutput.getBussinessParams().addRowParams(row);
                }
                return tempOutput;
            }
            
        }else{
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        return outputData;
    }

    /**
     * Scans every row and keeps the last boardType value found, defaulting to -1; Integer.parseInt
     * throws if that value is not a number.
     */
    private int getParamsBoardType(RowParams[] rowRarams) {
        String boardtype = "-1";
        RowParams params = null;
        for (int i = 0, len = rowRarams.length; i < len; i++)
        {
            params = rowRarams[i];
            if (params != null && params.getParam("boardType")!=null)
            {
                boardtype = params.getParam("boardType").getValue();
            }
        }
        return Integer.parseInt(boardtype);
    }
    
    /**
     * Returns the commands to send, or null if parsing the definitions or any step throws. Boards
     * other than 3005, 2272 and 2446 start from the commands converted from the input; every board
     * then gets a clone of NSCMD_CFG_GET_SYN_CLASS_EX for the slot, added last.
     */
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation operation = null;
            Input input = null;
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            if(boardType != 3005 && boardType != 2272 && boardType != 2446){// 2446 支持通过NSCMD_CFG_GET_PORTCLKSYNCENABLE过滤
                operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            }
            operation = definitions.getOperation("NSCMD_CFG_GET_SYN_CLASS_EX");
            input = operation.getInput();
            input.setPartValue("clockslotno", slotID);
            operationList.add(TENEExplorerBean.cloneOperation(operation));
            return operationList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * Walks the replies from last to first: NSCMD_CFG_GET_2MPLL_CLASS_EX replies fill
     * outClockSourceMap and every other reply is parsed as a priority table. It then loads the
     * slot's candidate sources into clockSourceList and removes those the filters reject.
     */
    public void handleOutput(int neid, ArrayList<Operation> operationList, ArrayList<TEClockSource> clockSourceList)
    {
        Operation oper = null;
        String operName = null;
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            oper = operationList.get(i);
            operName = oper.getName();
            if (operName.equalsIgnoreCase("NSCMD_CFG_GET_2MPLL_CLASS_EX"))
            {
                getOutClockSourceMap(oper);
            }
            else
            {
                getAllPriorityTable(oper);
            }
        }
        
        
        // If a 2M index was requested but no 2M reply carries it, nothing is loaded and
        // clockSourceList stays empty.
        if (!clock2mFlag.equals("0") && !outClockSourceMap.containsKey(clock2mFlag))
        {
            this.outputData.setBussinessParams(new BussinessParams());
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));
            return;
        }
        
        clockSourceList.addAll(ClockUtil.getClockSourceResListFor1800(this.neid, ClockUtil.clockSourceCfgFile, -1, slotID));
        
        // Boards 3005, 2272 and 2446 keep only ports with clock sync enabled; boards other than
        // 3005 and 2272, including 2446 and -1, go through the slot and port-range filters, so
        // board 2446 runs both.
        if (boardType == 3005 || boardType == 2272 || boardType == 2446)
        {
            filterPortsByClockSyn(clockSourceList);
        }
        
        if (boardType != 2272 && boardType != 3005)
        {
            // getFilterSlot must run before filter, since filter reads the slot keys it collects.
            getFilterSlot();
            filter(clockSourceList);
            filterPort(clockSourceList);
        }
        if (!clock2mFlag.equals("0"))
        {
            filterFor2M(clockSourceList);
        }
    }
    /**
     * Keeps only sources whose port ID is 1 to 8, so a source on port 9 is removed. The list is
     * walked backwards so removing index i does not shift entries not yet checked.
     */
    private void filterPort(ArrayList<TEClockSource> clockSourceList)
    {
        TEClockSource clkSrc;
        for(int i = clockSourceList.size()-1;i>=0;i--){
            
            clkSrc = clockSourceList.get(i);
            ArrayList<Integer> logicPortList = new ArrayList<Integer>();
            int pp = 8;
            for(int s =1 ; s<pp+1;s++){
                logicPortList.add(s);
            }
            int j;
            for (j = 0; j < logicPortList.size(); j++)
            {
                Integer portid = logicPortList.get(j);
                if (portid == clkSrc.getPortID())
                {
                    break;
                }
            }
            if (j >= logicPortList.size())
            {
                // 若不在则删除
                clockSourceList.remove(i);
            }
        }
    }
    
    /**
     * Only outputs whose first fault code is "0" are stored.
     */
    private void getOutClockSourceMap(Operation operation)
    {
        Output[] outputs = operation.getOutput();
        Output output = null;
        String clock2mindex = null;
        String clockid = null;
        int listlen = operation.getOutputCount();
        for (int i = 0; i < listlen; ++i)
        {
            output = outputs[i];
            if (output.getFault(0).getCode().equals("0"))
            {
                clock2mindex = output.getPartValue("clock2mindex");
                clockid = output.getPartValue("clockdata");
                outClockSourceMap.put(clock2mindex, clockid);
            }
        }
    }
    
    /**
     * Parses each successful reply into one of three tables. clockdata holds clocknum IDs of 8
     * characters each, read in order, so clocknum 2 takes characters 0-7 then 8-15, and all go
     * into the list under the reply's clockslotno. A clockdata shorter than 8 times clocknum makes
     * substring throw.
     */
    private void getAllPriorityTable(Operation operation)
    {
        Output[] outputs = operation.getOutput();
        Output output = null;
        HashMap<String, ArrayList<String>> map = null;
        int listlen = operation.getOutputCount();
        for (int i = 0; i < listlen; ++i)
        {
            output = outputs[i];
            if (output.getFault(0).getCode().equals("0"))
            {
                int clock2mindex = 0;
                // A reply without clock2mindex counts as index 0 and lands in priorityTableMap.
                if (null != output.getPart("clock2mindex"))
                {
                    clock2mindex = Integer.parseInt(output.getPartValue("clock2mindex"));
                }
                switch (clock2mindex)
                {
                    case 1:
                        map = priority2M1TableMap;
                        break;
                    case 2:
                        map = priority2M2TableMap;
                        break;
                    default:
                        map = priorityTableMap;
                        break;
                }
                int clocknum = Integer.parseInt(output.getPartValue("clocknum"));
                String clockdata = output.getPartValue("clockdata");
                String clockslotno = output.getPartValue("clockslotno");
                String clockidHexStr = null;
                String slotidHexStr = null;
                String portidHexStr = null;
                int clockidlength = 8;
                int from = 0;
                for (int j = 0; j < clocknum; ++j)
                {
                    clockidHexStr = clockdata.substring(from, from + clockidlength);
                    from += clockidlength;
                    slotidHexStr = clockslotno;
                    portidHexStr = clockidHexStr;
                    if (map.containsKey(slotidHexStr))
                    {
                        map.get(slotidHexStr).add(portidHexStr);
                    }
                    else
                    {
                        ArrayList<String> arrList = new ArrayList<String>();
                        arrList.add(portidHexStr);
                        map.put(slotidHexStr, arrList);
                    }
                }
            }
        }
    }
    
    /**
     * Picks the two tables that do not belong to the requested index: flag 1 uses the main and
     * second 2M tables, flag 2 the main and first 2M tables, and 0 or any other number the two 2M
     * tables. parseInt throws if clock2mFlag is not numeric.
     */
    private void getFilterSlot()
    {
        int clock2mindex = Integer.parseInt(clock2mFlag);
        HashMap<String, ArrayList<String>> map_A = null;
        HashMap<String, ArrayList<String>> map_B = null;
        switch (clock2mindex)
        {
            case 1:
                map_A = priorityTableMap;
                map_B = priority2M2TableMap;
                break;
            case 2:
                map_A = priorityTableMap;
                map_B = priority2M1TableMap;
                break;
            default:
                map_A = priority2M1TableMap;
                map_B = priority2M2TableMap;
                break;
        }
        _getFilterSlot(map_A);
        _getFilterSlot(map_B);
    }
    
    /**
     * Slots with more than one entry go to filterSlot1_1 and slots with one go to filterSlot1_2;
     * no list is empty here because getAllPriorityTable creates each with one element. A slot
     * found in both tables is added twice, which contains in filter ignores.
     */
    private void _getFilterSlot(HashMap<String, ArrayList<String>> map)
    {
        Iterator<Map.Entry<String, ArrayList<String>>> iterator = map.entrySet().iterator();
        Map.Entry<String, ArrayList<String>> entry = null;
        while (iterator.hasNext())
        {
            entry = iterator.next();
            if (entry.getValue().size() > 1)
            {
                this.filterSlot1_1.add(entry.getKey());
            }
            else
            {
                this.filterSlot1_2.put(entry.getKey(), entry.getValue().get(0));
            }
        }
    }
    
    private void filter(ArrayList<TEClockSource> clockSourceList)
    {
        TEClockSource clocksource = null;
        String clockidHexStr = null;
        String slotidHexStr = null;
        for (int i = clockSourceList.size() - 1; i >= 0; i--)
        {
            clocksource = clockSourceList.get(i);
            clockidHexStr = clocksource.getSourceIDHexStr();
            // The first 4 characters of the source ID are matched against the slot keys taken from
            // the priority tables.
            slotidHexStr = clockidHexStr.substring(0, 4);
            if (this.filterSlot1_1.contains(slotidHexStr))
            {
                clockSourceList.remove(i);
            }
        }
    }
    
    /**
     * Removes sources whose ID sorts after "00000004" and no later than "00000008" as strings, so
     * for 8-digit IDs "00000005" through "00000008" go and "00000004" stays.
     */
    private void filterFor2M(ArrayList<TEClockSource> clockSourceList)
    {
        TEClockSource clocksource = null;
        for (int i = clockSourceList.size() - 1; i >= 0; i--)
        {
            clocksource = clockSourceList.get(i);
            if (("00000004".compareTo(clocksource.getSourceIDHexStr()) < 0)
                && ("00000008".compareTo(clocksource.getSourceIDHexStr()) >= 0))
            {
                clockSourceList.remove(i);
            }
        }
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // Builds a new list on each call; the code is passed to
        // TEDataConverter.convertToDatainterface as one to filter.
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(38823);
        return list;
    }
    
    /**
     * Asks the board for each port's clock sync enable state and removes sources on ports not
     * enabled. If the command cannot be built or sending fails, the list is left unchanged.
     */
    private void filterPortsByClockSyn(ArrayList<TEClockSource> clockSourceList)
    {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        List<String> availablePortList = new ArrayList<String>();
        Operation oper = null;
        try
        {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            oper = definitions.getOperation("NSCMD_CFG_GET_PORTCLKSYNCENABLE");
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("get Operation Fail!", e);
        }
        if (oper == null)
        {
            return;
        }
        oper.getInput().getPart("slotid").setValue(slotID);
        // Port "0" is sent; each successful output then carries its own port value, read below.
        oper.getInput().getPart("port").setValue("0");
        operationList.add(oper);
        int result = sendMessage(neid, operationList);
        if (result != 0)
        {
            return;
        }
        oper = operationList.get(0);
        int size = oper.getOutputCount();
        for (int i = 0; i < size; i++)
        {
            Output ouputTemp = oper.getOutput(i);
            if (!ouputTemp.getFault(0).getCode().equals("0"))
            {
                continue;
            }
            String partEnable = ouputTemp.getPartValue("W32PORT_ATTR_SYNCLOCKENABLE");
            // Any value other than "0" marks the port as usable.
            if (!"0".equals(partEnable))
            {
                String port = ouputTemp.getPartValue("port");
                availablePortList.add(port);
            }
        }
        Iterator<TEClockSource> iterator = clockSourceList.iterator();
        while (iterator.hasNext())
        {
            TEClockSource clocksource = iterator.next();
            // Sources of type 2, and ports 1 and 2 of an F1ELQM board, are kept whatever the sync
            // state.
            if (clocksource.getClockSourceType() == 2 ||
                (("F1ELQM".equals(clocksource.getBoardName()) && (1 == clocksource.getPortID() || 2 == clocksource.getPortID()))))
            {
                continue;
            }
            int port = clocksource.getPortID();
            boolean ifDelete = true; 
            int size1 = availablePortList.size();
            for (int i = 0; i < size1; i++)
            {
                String portTemp = availablePortList.get(i);
                // Port values are parsed on every comparison, so a non-numeric port value throws
                // NumberFormatException.
                if (port == Integer.parseInt(portTemp))
                {
                    ifDelete = false;
                }
            }
            if (ifDelete)
            {
                // Removal goes through the iterator so the walk over clockSourceList stays valid.
                iterator.remove();
            }
        }
    }
}
