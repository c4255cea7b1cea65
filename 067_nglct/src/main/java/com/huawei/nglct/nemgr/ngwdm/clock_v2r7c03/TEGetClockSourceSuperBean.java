/*
 * Queries an NE's clock priority tables and output clock sources, then builds the list of board
 * ports that may still be offered as clock sources for the table chosen by the page's clock2mFlag
 * value. performBussinessProcess reads the flag, sends the converted operations plus a
 * synchronisation-class query, and passes the replies to handleOutput. handleOutput parses the
 * replies into the three per-table maps and outClockSourceMap, derives filter sets from the two
 * tables not being edited, and prunes the board-port list through a fixed chain of filters.
 * addSource then appends output or internal sources before the list is turned into page data. All
 * of this intermediate state lives in instance fields, so parsing must finish before
 * getFilterSlot, filter and filterFor2M run.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.clockptp.PTPClockUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * V2R7C03时钟_优先级设置相关BusinessBean
 * 获取主备时钟源
 */
public class TEGetClockSourceSuperBean extends TENEClockWriteLogBean
{
    /*
     * 该数组用于返回前台页面展示数据。
     * 该数组中的数据是从设备上获取到的原始时钟优先级表中分解出的槽位及端口
     */
    public HashMap<String,ArrayList<String>> priorityTableMap = new HashMap<String,ArrayList<String>>();
    
    /*
     * 分解出来第一表
     */
    public HashMap<String, ArrayList<String>> priority2M1TableMap = new HashMap<String, ArrayList<String>>();
    
    /*
     * 分解出来第二表
     */
    public HashMap<String, ArrayList<String>> priority2M2TableMap = new HashMap<String, ArrayList<String>>();
    
    // 该数组用于接收输出时钟源信息
    public HashMap<String,String> outClockSourceMap = new HashMap<String,String>(2);

    // 该数组用于接收2M端口的时钟源信息
    public HashMap<String,String> portLinkSourceMap = new HashMap<String,String>(2);
    
    //其他时钟表中占用多个端口的slotid，按slotid过滤
    public ArrayList<String> filterSlot1_1 = new ArrayList<String>();
    
    //其他时钟表中只占用一个端口的slotid及其端口号，按slotid和端口号过滤
    public HashMap<String,String> filterSlot1_2 = new HashMap<String,String>();  
    
    //页面出传递过来的表名
    public String clock2mFlag = "0";
    
    //2M接口所在子架类型
    public String subrackType_68 = "51";
    
    //2M接口所在子架
    public boolean is68Subrack = false;
    
    // 端口Id：2M接口第一时钟源
    public static String PORTID_CLK1 = "1";
    // 端口Id：2M接口第二时钟源
    public static String PORTID_CLK2 = "3";
    // 2M接口第一时钟源索引
    public static String FIRST_CLOCK_INDEX = "1";
    // 2M接口第二时钟源索引
    public static String SECOND_CLOCK_INDEX = "2";
    // 2M接口第一时钟源ID
    public static String FIRST_CLOCK_ID = "00F00001";
    // 2M接口第二时钟源ID
    public static String SECOND_CLOCK_ID = "00F00002";
    // 2M接口端口的去使能状态值
    public static String DISABLED = "0";

    /*
     * (non-Javadoc)
     * behavior的执行入口方法，用来完成接口的业务
     * Title:performBussinessProcess
     * Description:
     * Arguments:@param neID 网元ID
     * Arguments:@param subFunc 子功能ID
     * Arguments:@param in 页面传入的客户数据容器，该容器包含接口执行必须的数据
     * Arguments:@param memData 行为类执行的临时数据容器
     * Arguments:@param user 本地用户名
     * Arguments:@param clientIpAddress GUI上用户的客户端IP地址
     * @return 页面输出的客户数据容器，该容器包含接口执行需要返回到页面的数据
     */
    @Override
    public Datainterface performBussinessProcess(final int neID, final SubFunc subFunc,
        final Datainterface in, final Datainterface memData, final String user,
        final String clientIpAddress)
    {
        // The arguments are stored in inherited fields because handleOutput, getSubrack, addSource
        // and getPortLinkOperation read neid from the field rather than from a parameter.
        neid = neID;
        subfunc = subFunc;
        inputData = in;
        // Only the first input row is read. "0" selects the main priority table, and "1" or "2"
        // select the first or second 2M table, which decides what handleOutput filters and what
        // addSource adds.
        clock2mFlag = inputData.getBussinessParams().getRowParams(0)
            .getParam("clock2mFlag").getValue();
        outputData = new Datainterface();
        
        // 获取操作命令
        operationList = getOperation(neid, subFunc, in, memData);
        
        // 发送命令
        int result = sendMessage(neid);
        
        // 出错直接返回
        ArrayList clockSourceList = new ArrayList(0);
        if (result == 0)
        {
            // Fills clockSourceList with the filtered board ports. It may also set is68Subrack,
            // which the extra rows added below depend on.
            handleOutput(neid, operationList,clockSourceList);
            Datainterface tempOutput = TEDataConverter.convertToDatainterface(
            neid, subfunc, operationList, getFilterErrorCodeList());
            
            // 封装错误码到前台
            RowParams errRow = null;
            // The converted output's error code is kept so that a partial failure can be reported
            // together with the source list.
            int errCode = Integer.parseInt(tempOutput.getErrorMessage().getErrorcode());
            if (errCode != 0)
            {
                // When the code is non-zero, the last row of tempOutput is taken as the error row
                // and later appended to the returned data.
                errRow = tempOutput.getBussinessParams().getRowParams(tempOutput.getBussinessParams().getRowParamsCount() -1);
            }
            
            // addSource runs after every filter, so the sources it appends are never filtered out.
            // With clock2mFlag other than "0" it adds one entry, which makes the list non-empty.
            addSource(clockSourceList);
            if ((null != clockSourceList) && (clockSourceList.size() != 0))
            {
                // A non-empty list builds a fresh outputData holding the source list, the optional
                // is68Subrack row and, on a non-zero code, the error message and error row.
                outputData = TEUsableBoardPortResource.constructQueryClockSourceOutput(neID,
                    clockSourceList, user, clientIpAddress);
                if (is68Subrack)
                {
                    RowParams row = new RowParams();
                    // This extra row tells the page that the selected 2M source sits in a subrack
                    // whose logical type equals subrackType_68.
                    row.addParam("is68Subrack", "yes");
                    outputData.getBussinessParams().addRowParams(row);
                }
                if (errCode != 0)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,errCode));
                    outputData.getBussinessParams().addRowParams(errRow);
                }
                return outputData;
            }
            else
            {
                // With no sources, the converter output is returned as is, still carrying the
                // is68Subrack row when that flag is set.
                if (is68Subrack)
                {
                    RowParams row = new RowParams();
                    row.addParam("is68Subrack", "yes");
                    tempOutput.getBussinessParams().addRowParams(row);
                }
                return tempOutput;
            }
        }
        else
        {
            // Only the error message is set here; no business rows are returned.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return outputData;
        }
    }

    /*
     * (non-Javadoc)
     * 获取需要下发的Operation列表
     * Title:getOperation
     * Description:
     * @return
     */
    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData)
    {
        try
        {
            // 初始化Operation列表
            ArrayList operationList = TEDataConverter.convertToOperation(subFunc,
                inputData, neid);
            Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_SYN_CLASS_EX");
            Input input = operation.getInput();
            // clockslotno is set on the template before cloning, so the appended copy carries that
            // value.
            input.setPartValue("clockslotno", "65535");
            operationList.add(operation.clone());
            return operationList;
        }
        catch (Exception e)
        {
            // Any failure is logged and null is returned, and performBussinessProcess stores that
            // null as its operation list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * 处理输出参数，把输出参数转为可读格式
     * @param neid
     * @param operationList
     * @param clockSourceList
     */
    @SuppressWarnings("unchecked")
    public void handleOutput(int neid, ArrayList operationList,ArrayList clockSourceList)
    {
        //首先查找是否存在时钟表
        Operation oper = null;
        String operName = null;
        // Walks the replies from last to first. A reply named NSCMD_CFG_GET_PLLSYN_SYNID fills
        // outClockSourceMap, and every other reply, including the appended query, is parsed as a
        // priority table.
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            oper = (Operation)operationList.get(i);
            operName = oper.getName();
            if (operName.equalsIgnoreCase("NSCMD_CFG_GET_PLLSYN_SYNID"))
            {
                getOutClockSourceMap(oper);
            }
            else
            {
                getAllPriorityTable(oper);
            }
        }
        
        // For a 2M table the selected index must be among the output sources. Otherwise the
        // business rows are emptied, an error message for code 0 is set, and no ports are
        // collected.
        if (! clock2mFlag.equals("0"))
        {
            if (!outClockSourceMap.containsKey(clock2mFlag))
            {
                outputData.setBussinessParams(new BussinessParams());
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));
                return;
            }
            
            //判断2M接口所在子架
            String srcId = outClockSourceMap.get(clock2mFlag);
            // The first two hex characters of the source ID give the subrack number. For example,
            // an ID starting "0A" gives 10, which getSubrack compares with the decimal subrack ID
            // string.
            int subrackId = Integer.valueOf(srcId.substring(0, 2), 16);
            TESubrack subrack = getSubrack(subrackId);
            if (null != subrack)
            {
                String subrackType = subrack.getLogicSubrackType();
                // A missing subrack, or any other logical type, leaves is68Subrack false.
                if (subrackType.equals(subrackType_68))
                {
                    is68Subrack = true;
                }
            }
        }

        //查寻到wdm的时钟单板list
        clockSourceList.addAll(TEUsableBoardPortResource.getClockSourceResList(this.neid));
        //过滤不支持时钟优先级设置的单板端口
        ClockUtil.fillterNotSupportBoard(neid, clockSourceList,"OTN_ATTR_BOARD_NOTSUPPORT_CLOCKPRIORITY");
        
        // 处理slot
        getFilterSlot();
        
        //过滤
        filter(clockSourceList);
        
        //根据网元属性过滤掉不支持的槽位
        filterAtSpecilSlot(clockSourceList);
        
        //根据指定单板过滤,过滤掉特定复用模式的PL4D单板
        filterAtSpecilBoard(clockSourceList);
        
        // filterFor2M needs the selected index in outClockSourceMap, which the early return above
        // guarantees. Together with getFilterSlot, filter, filterAtSpecilSlot and
        // filterAtSpecilBoard it runs before the port-link replacement below, so all of them see
        // the parsed output sources.
        if (! clock2mFlag.equals("0"))
        {
            filterFor2M(clockSourceList);
        }
        
        // Only the first 2M table drops slots flagged as not supporting a first 2M clock.
        if (clock2mFlag.equals("1")) 
        {
            filterNotSupportBoardIn2M(clockSourceList);
        }
        
        // 获取支持查询两路2M接口
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_WDM_UNIT",
            "ATTR_OTN_SUPPORT_PTPPORTCOCANT"))
        {
            // The port-link query runs only when the NE has ATTR_OTN_SUPPORT_PTPPORTCOCANT, and an
            // empty operation list skips sending.
            ArrayList portLinkOperationList = getPortLinkOperation();
            if (portLinkOperationList.size() > 0)
            {
                // A failed send leaves portLinkSourceMap unchanged before the size comparison
                // below.
                int result = sendMessage(neid, portLinkOperationList);
                if (result == 0)
                {
                    handlePortLink(portLinkOperationList);
                }
                
                // 如果portLinkSourceMap比outClockSourceMap大，则替换
                if (outClockSourceMap.size() < portLinkSourceMap.size())
                {
                    // After the swap, outClockSourceMap and portLinkSourceMap are the same map
                    // object, and addSource, which runs later, reads the port-link entries. For
                    // example, one parsed output source against two recorded ports (sizes 1 and 2)
                    // switches to the port-link map.
                    outClockSourceMap.clear();
                    outClockSourceMap = portLinkSourceMap;
                }
            }
        }
    }

    /**
     * 过滤指定的一些板或者端口
     * @param clockSourceList
     */
    private void filterAtSpecilBoard(ArrayList clockSourceList)
    {
        TEClockSource clocksource =null;
        // These two lists cache the verdict for each PL4D slot, so a slot is queried once after a
        // successful reply. A slot whose query failed is in neither list and is queried again for
        // its next port.
        List<Integer> deleteSlotList = new ArrayList<Integer>();
        List<Integer> notdeleteSlotList = new ArrayList<Integer>();
        ArrayList operationList1 = new ArrayList();
        // Iterates backwards so that removing the current index leaves the indices still to be
        // visited unchanged; the other filters follow the same pattern.
        for(int i = clockSourceList.size() -1; i >= 0; i--)
        {
            clocksource = (TEClockSource)clockSourceList.get(i);
            int neid = clocksource.getNeID();
            int slotid = clocksource.getSlotID();
            // 过滤掉复用模式为2且payload为0或2的PL4D单板
            try
            {
                if(clocksource.getBoardName().equals("PL4D"))
                {
                    if(deleteSlotList.contains(slotid)){
                        clockSourceList.remove(i);
                    }else if(notdeleteSlotList.contains(slotid)){
                        continue;
                    }else{
                        // Asks for the board's multiplex mode with the slot number as clockslotno,
                        // reusing operationList1 as a one-element list.
                        Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_MUXCFGMODE_WBID");
                        if (operation != null)
                        {
                            Input input = operation.getInput();
                            input.setPartValue("clockslotno", String.valueOf(slotid));
                            operationList1.clear();
                            operationList1.add(operation.clone());
                            int result = sendMessage(neid,operationList1);
                            if(result == 0)
                            {
                                Output[] outputs = ((Operation)operationList1.get(0)).getOutput();
                                Output output = null;
                                String mode = null;
                                String payload = null;
                                int listlen = ((Operation)operationList1.get(0)).getOutputCount();
                                for (int j = 0; j < listlen; j++)
                                {
                                    output = outputs[j];
                                    // Only outputs whose first fault code is "0" are read.
                                    if (output.getFault(0).getCode() != null && output.getFault(0).getCode().equals("0"))
                                    {
                                        mode = output.getPartValue("mode");
                                        payload = output.getPartValue("payload");
                                        // Mode "2" with payload "0" or "2" removes the port and
                                        // marks the slot so its other ports are removed without a
                                        // query. For example, mode "2" with payload "1" marks the
                                        // slot as kept.
                                        if(mode != null && payload != null && mode.equals("2")&&(payload.equals("2")||payload.equals("0")))
                                        {
                                            clockSourceList.remove(i);
                                            deleteSlotList.add(Integer.valueOf(slotid));
                                        }else
                                        {
                                            notdeleteSlotList.add(Integer.valueOf(slotid));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    
                }
            }catch (Exception e)
            {
                // An exception for one entry is logged, and the loop continues with the next
                // index.
                TELogFactory.getNormalLogger().error("filterAtSpecilBoard fail!", e);
            }
        }
        deleteSlotList.clear();
        notdeleteSlotList.clear();
    }

    /**
     * 过滤指定框中不支持2M时钟模式设置为第一时钟的板卡端口
     * @param clockSourceList
     */
    private void filterNotSupportBoardIn2M(ArrayList clockSourceList)
    {
        TEClockSource clocksource =null;
        for(int i = clockSourceList.size() -1; i >= 0; i--)
        {
            clocksource = (TEClockSource)clockSourceList.get(i);
            int neid = clocksource.getNeID();
            int slotid = clocksource.getSlotID();
            // 是否在范围,是则过滤
            boolean notSupportSlots =  TESpecialAttrMgr.getInstance().isCPNotSupport(neid, slotid, 
                "TE_FUNC_CFG_STG_SYNSRCPRV", "TE_ATTR_CLOCKPRI_NOTSUPPORT_FIRST2M");
            // isCPNotSupport is asked for each entry with that entry's NE and slot, and a true
            // answer removes the entry.
            if (notSupportSlots)
            {
                clockSourceList.remove(i);
            }
        }
    }

    /**
     * 过滤网元属性中指定为不支持的槽位
     * @param clockSourceList
     */
    private void filterAtSpecilSlot(ArrayList clockSourceList)
    {
        TEClockSource clocksource =null;
        for(int i = clockSourceList.size() -1; i >= 0; i--)
        {
            clocksource = (TEClockSource)clockSourceList.get(i);
            int neid = clocksource.getNeID();
            int slotid = clocksource.getSlotID();
            // 是否在范围,是则过滤
            List<String> notSupportSlots =  TESpecialAttrMgr.getInstance().getNEAttrListValue(neid, 
                "TE_FUNC_CFG_STG_SYNSRCPRV", "TE_ATTR_CLOCKPRI_NOTSUPPORT_SLOTS");
            // Slots are compared as decimal strings against the NE's
            // TE_ATTR_CLOCKPRI_NOTSUPPORT_SLOTS list, which is fetched again for every entry. For
            // example, slot 12 is removed when the list holds "12".
            if (notSupportSlots.contains(String.valueOf(slotid)))
            {
                clockSourceList.remove(i);
            }
        }          
    }
    
    /**
     * 得到输出时钟源信息
     * @param operation
     */
    @SuppressWarnings("unchecked")
    private void getOutClockSourceMap(Operation operation)
    {
        Output[] outputs = operation.getOutput();
        Output output = null;
        String clock2mindex = null;
        String clockid = null;
        int listlen = operation.getOutputCount();
        for (int i = 0; i < listlen; i++)
        {
            output = outputs[i];
            if (output.getFault(0).getCode().equals("0"))
            {
                // 获取子节点参数
                clock2mindex = output.getPartValue("clock2mindex");
                clockid = output.getPartValue("clockid");
                // The key is the clock2mindex string and the value is the hex clockid. A repeated
                // index overwrites the earlier clockid, and outputs with a non-zero fault code are
                // skipped.
                outClockSourceMap.put(clock2mindex, clockid);
            }
        }
    }
 
    /**
     * 从命令返回中得到时钟优先级表
     * @param operation
     */
    @SuppressWarnings("unchecked")
    private void getAllPriorityTable(Operation operation)
    {
        Output[] outputs = operation.getOutput();
        Output output = null;
        HashMap<String,ArrayList<String>> map = null;
        int listlen = operation.getOutputCount();
        for (int i = 0; i < listlen; i++)
        {
            output = outputs[i];
            if (output.getFault(0).getCode().equals("0"))
            {
                // 获取子节点参数
                int clock2mindex = 0;
                // A reply without clock2mindex counts as index 0, the main table. Any index other
                // than 1 or 2 also goes to the main table.
                if (null !=  output.getPart("clock2mindex"))
                {
                    clock2mindex = Integer.parseInt(output.getPartValue("clock2mindex"));
                }
                
                // 获取表名Map
                switch (clock2mindex)
                {
                    case 1 :
                        map = priority2M1TableMap;
                        break;
                    case 2 :
                        map = priority2M2TableMap;
                        break;
                    default :
                        map = priorityTableMap;
                        break;
                }
                // clockdata is read as clocknum consecutive 8-character clock IDs, so it must hold
                // at least clocknum*8 characters or substring throws.
                int clocknum = Integer.parseInt(output.getPartValue("clocknum"));
                String clockdata = output.getPartValue("clockdata");
                String clockidHexStr = null;
                String slotidHexStr = null;
                String portidHexStr = null;
                int clockidlength = 8;
                int from = 0;
                for (int j = 0; j < clocknum; j++)
                {
                    clockidHexStr = clockdata.substring(from,
                        from + clockidlength);
                    from += clockidlength;
                    // 得到slotid 以及 portid
                    slotidHexStr = clockidHexStr.substring(0, 4);
                    portidHexStr = clockidHexStr.substring(6, 8);
                    // Ports accumulate per slot and duplicates are kept, so a slot listed twice
                    // counts as having more than one port in _getFilterSlot.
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
     * 根据当前表索引，从另外两张表中收集需要过滤的slot：
     * slot item若大于1，记录相应的slotid；否则，记录slotid及其唯一的item
     */
    private void getFilterSlot()
    {
        // clock2mFlag must be numeric here, or parseInt throws.
        int clock2mindex = Integer.parseInt(clock2mFlag);
        HashMap<String,ArrayList<String>> map_A = null;
        HashMap<String,ArrayList<String>> map_B = null;
        
        // 根据索引进行比较
        // 当前表索引为0，A表为第一表，B表为第二表
        // 当前表索引为1，A表为原始表，B表为第二表
        // 当前表索引为2，A表为原始表，B表为第一表
        switch (clock2mindex)
        {
            case 1 :
                map_A = priorityTableMap;
                map_B = priority2M2TableMap;
                break;
            case 2 :
                map_A = priorityTableMap;
                map_B = priority2M1TableMap;
                break;
            default :
                map_A = priority2M1TableMap;
                map_B = priority2M2TableMap;
                break;
        }
        
        // Both other tables feed the same filter sets. For a slot with a single port in each, the
        // entry from map_B overwrites the one from map_A in filterSlot1_2.
        _getFilterSlot(map_A);
        _getFilterSlot(map_B);
    }
    
    /**
     * 获取Slot进行过滤
     * @param map
     */
    private void _getFilterSlot(HashMap<String,ArrayList<String>>  map)
    {
        Iterator<Map.Entry<String, ArrayList<String>>> iterator = map.entrySet()
            .iterator();
        Map.Entry<String, ArrayList<String>> entry = null;
        while (iterator.hasNext())
        {
            entry = iterator.next();
            // getAllPriorityTable creates each list with one port, so the else branch has exactly
            // one port to read.
            if (entry.getValue().size() > 1)
            {
                // A slot can land in both filter sets when the two tables differ, and filter
                // checks filterSlot1_1 first, so removal wins.
                filterSlot1_1.add(entry.getKey());
            }
            else
            {
                filterSlot1_2.put(entry.getKey(), entry.getValue().get(0));
            }
        }
    }
    
    /**
     * 过滤上报上来的单板端口信息
     * @param clockSourceList
     */
    private void filter(ArrayList clockSourceList)
    {
        TEClockSource clocksource =null;
        String clockidHexStr = null;
        String slotidHexStr = null;
        String portidHexStr = null;
        for (int i = clockSourceList.size() - 1; i >= 0; i--)
        {
            clocksource = (TEClockSource)clockSourceList.get(i);
            clockidHexStr = clocksource.getSourceIDHexStr();
            // The source ID is split the same way as in getAllPriorityTable so that slot and port
            // keys match.
            slotidHexStr = clockidHexStr.substring(0, 4);
            portidHexStr = clockidHexStr.substring(6, 8); 
            // A slot used with several ports in another table is removed outright. A slot used
            // with one port keeps only that same port, compared ignoring case: with "000A"→"03"
            // recorded, "000A0003" stays and "000A0001" is removed.
            if (filterSlot1_1.contains(slotidHexStr))
            {
                clockSourceList.remove(i);
                continue;
            }
            else if (filterSlot1_2.containsKey(slotidHexStr))
            {
                //当Item为1的slot中记录的端口与当前端口不一致时过滤
                if (! (filterSlot1_2.get(slotidHexStr)).equalsIgnoreCase(portidHexStr))
                {
                    clockSourceList.remove(i);
                    continue;
                }
            }
        } 
    }
    
    /**
     * 进行2M时钟源过滤
     * @param clockSourceList
     */
    private void filterFor2M(ArrayList clockSourceList)
    {
        String outClocksourceId = outClockSourceMap.get(clock2mFlag);
        // The shelf is the first two hex characters of the selected output source ID, and every
        // source with a different prefix is dropped.
        String outClockShelfId = outClocksourceId.substring(0, 2);
        
        TEClockSource clocksource =null;
        String clockidHexStr = null;
        String shelfIdHexStr = null;
        for (int i = clockSourceList.size() - 1; i >= 0; i--)
        {
            clocksource = (TEClockSource)clockSourceList.get(i);
            clockidHexStr = clocksource.getSourceIDHexStr();
            shelfIdHexStr = clockidHexStr.substring(0, 2); 
            
            if (! (outClockShelfId.equalsIgnoreCase(shelfIdHexStr)))
            {
                clockSourceList.remove(i);
            }
        } 
    }

    /*
     * (non-Javadoc)
     * 设置需要过滤的错误码列表
     * Title:getFilterErrorCodeList
     * Description:
     * @return
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        // performBussinessProcess hands these two codes to TEDataConverter.convertToDatainterface.
        list.add(Integer.valueOf(38823));
        list.add(Integer.valueOf(44741));
        return list;
    }
    
    /**
     * 根据子架物理ID获取对象
     * @param subrackId
     * @return
     */
    @SuppressWarnings("unchecked")
    private TESubrack getSubrack(int subrackId)
    {
        TESubrack subrack = null;
        // Looks up the NE by the neid field and scans its subracks from the end, matching by
        // string equality with the decimal number; returns null when none matches.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector subRackList = ne.getSubrackList();
        for (int i = subRackList.size() - 1; i >= 0; i--)
        {
            subrack = (TESubrack)subRackList.get(i);
            if (subrack.getSubrackID().equals("" + subrackId))
            {
                return subrack;
            }
        }
        
        return null;
    }
    
    /**
     * Appends sources after filtering. For a 2M table it adds one internal clock source built from
     * a fixed ID. Otherwise it adds one source per value of outClockSourceMap in HashMap order,
     * and after handleOutput that map may be the port-link map.
     */
    @SuppressWarnings("unchecked")
    public void addSource(ArrayList clockSourceList)
    {
        // 判断2M时钟表，定义为外同步时钟源，添加到软件中
        if (! clock2mFlag.equals("0"))
        {
            // 把内时钟加入到软件列表中
            TEClockSource innersource = ClockUtil.hexclockID2TEClockSource(neid, "00F10001");
            clockSourceList.add(innersource);
        }
        else
        {
            // 遍历输出时钟源
            Iterator<Map.Entry<String, String>> iter = outClockSourceMap.
              entrySet().iterator();
            while(iter.hasNext())
            {
              // 取出十六进制字符串时钟源ID，转换后添加到时钟源中
              String element = iter.next().getValue();
              TEClockSource outersource = ClockUtil.hexclockID2TEClockSource(neid, element);
              clockSourceList.add(outersource);
            }
        }  
        
    }
    
    /**
     * 获取查询2M接口端口使能状态的Operation列表
     * @return
     */
    public ArrayList getPortLinkOperation()
    {
        ArrayList<String> portList = new ArrayList<String>();
        portList.add(PORTID_CLK1);
        portList.add(PORTID_CLK2);
        // Queries ports PORTID_CLK1 and PORTID_CLK2. A null result becomes an empty list, so the
        // caller's size check skips sending.
        ArrayList operationList = PTPClockUtil.getQueryOutTimePortLinkOperation(neid,portList);
        if (operationList == null)
        {
            return new ArrayList();
        }
        return operationList;
    }
    
    /**
     * 处理port enable状态，并填充portLinkSourceMap
     * @param operationList
     */
    public void handlePortLink(ArrayList operationList)
    {

        int size = 0;
        while (size < operationList.size())
        {
            Operation operation = (Operation)operationList.get(size);
            //查询主机错误码
            int errCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            //查询主机成功
            if (errCode == 0)
            {
                int count = 0;
                while (count < operation.getOutputCount())
                {
                    String clockInterfaceType =operation.getOutput(count).getPart("port").getValue();
                    String clockInterfaceStatus =operation.getOutput(count).getPart("enablestatus").getValue();
                    // A port whose enablestatus equals DISABLED records its fixed index and ID;
                    // for example, port "3" with status "0" adds "2"→SECOND_CLOCK_ID. The
                    // containsKey checks keep the first entry when a port repeats, so the map
                    // holds at most two entries.
                    if (clockInterfaceType.equals(PORTID_CLK1) 
                                    && clockInterfaceStatus.equals(DISABLED)
                                    && ! portLinkSourceMap.containsKey(FIRST_CLOCK_INDEX))
                    {
                        //获取第一个时钟信息
                        portLinkSourceMap.put(FIRST_CLOCK_INDEX, FIRST_CLOCK_ID);
                    }
                    if (clockInterfaceType.equals(PORTID_CLK2) 
                                    && clockInterfaceStatus.equals(DISABLED)
                                    && ! portLinkSourceMap.containsKey(SECOND_CLOCK_INDEX))
                    {
                        //获取第二个时钟信息
                        portLinkSourceMap.put(SECOND_CLOCK_INDEX, SECOND_CLOCK_ID);
                    }
                    count++;
                }
               
            }
            size++;
        }
    }
}
