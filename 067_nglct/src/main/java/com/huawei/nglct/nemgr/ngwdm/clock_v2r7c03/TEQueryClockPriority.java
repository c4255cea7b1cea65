/*
 * Queries clock sources in priority order and builds one output row per source.
 * performBussinessProcess sends the first query built from the input. handleFirstQueryBack reads
 * clocknum and clockdata from its replies and cuts clockdata into 8-character IDs kept in
 * clockidstr. For each ID whose last six characters are f00001 or f00002, it queues two extra
 * queries in operList2nd. Those queries' outclockmode and s1byte answers go into a map keyed by
 * lower-case ID, which constructOutputData merges into the rows along with slot, name, subrack and
 * far-end data. clocknum, clockidstr and operList2nd are instance state filled during a call and
 * read afterwards by getClockSourcePri and getClockidstr.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function: 查询时钟源参数 <br>
 * spi:
 * 第一次查询时钟源列表，对于槽位编号为f00001/f00002的时钟源，再次查询其扩展信息
 *    NSCMD_CFG_GET_EXTIN_MODE  - 查询额外单板时钟源输入模式
 *    NSCMD_CFG_GET_EXTIN_S1ASLOT  - 查询外时钟S1字节指定槽位
 * 
 */
public class TEQueryClockPriority extends TENEClockWriteLogBean
{
    /**
     * 获取操作对象列表<br>
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) 
    {
        // Any exception during conversion is logged and yields null, which performBussinessProcess
        // treats the same as an empty list.
        try
        {
            return TEDataConverter.convertToOperation(subFunc, inputData, neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * 时钟源个数<br>
     */
    int    clocknum    = 0;
    
    /**
     * clockidstr: 时钟优先级数组，包含每个时钟源的ClockID
     */
    String []    clockidstr  = null;
    
    /**
     * 第二次查询使用的查询命令<br>
     */
    ArrayList operList2nd = null;
    
    /**
     * Stores neid, subFunc and inputData in inherited fields that the log writer and
     * constructOutputData read. Returns null on any exception; otherwise returns outputData, which
     * after an early failure carries only an error message.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Datainterface performBussinessProcess(
        int neid, 
        SubFunc subFunc, 
        Datainterface inputData, 
        Datainterface memeryData, 
        String user, 
        String ipAddress) 
    {
        try
        {
            
            // 将参数保存成员变量，为打印日志提供服务
            this.neid           = neid;
            this.subfunc        = subFunc;
            this.inputData      = inputData;
            
            // 1. create output data object
            outputData = new Datainterface();
            
            // 2. get operation lists
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            
            // With no operation to send, a message built from code 0 is returned and nothing goes
            // to the device.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
                return outputData;
            }
            
            // 3. 发送第一条SPI命令
            int result = sendMessage(neid);
            
            // A new second-stage list is created only after the first send succeeds;
            // handleFirstQueryBack fills it while parsing.
            if (result == 0)
            {
                operList2nd = new ArrayList();
                result = this.handleFirstQueryBack(neid, operationList, subFunc);
            }
            
            // A failed send, or the first nonzero fault code among the replies, ends the call here
            // with only an error message and no rows.
            if (result != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }
            
            // 发送第二条SPI命令
            HashMap<String, String[]> returnData2nd = new HashMap<String, String[]>();
            // Second queries go out only when at least one clock ID matched. Otherwise
            // returnData2nd stays empty and every row gets the default s1byte and outclockmode.
            if (null != operList2nd && operList2nd.size() > 0)
            {
                // A nonzero send result passes through handle2ndQueryBack unchanged and leaves the
                // map empty.
                result = sendMessage(neid, operList2nd);
                result = handle2ndQueryBack(operList2nd, returnData2nd, result);
            }
            
            // 处理第一次查询的共有的返回信息
            outputData = constructOutputData(neid, returnData2nd, result);
            
            // 写操作日志
            if (isNeedOperationlog())
            {
                // Logs with the subfunc field set at the start, which holds the same SubFunc as
                // the parameter.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // 当命令执行过程中有异常时候，返回null。
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        
        // 4. return output data object
        return outputData;
    }
    
    /**
     * 解析第一次查询返回的时钟源 <br>
     */
    @SuppressWarnings("rawtypes")
    private int handleFirstQueryBack(int neid, ArrayList operationList, SubFunc subfunc) 
    {
        // Walks every output of every operation. The first output whose first fault code is
        // nonzero ends the scan and its code is returned, so parts from earlier outputs may
        // already have updated clocknum, clockidstr and operList2nd.
        int result = 0;
        Operation operation = null;
        int len = operationList.size();
        for (int index = 0; index < len; index++) 
        {
            operation = (Operation) operationList.get(index);
            Output[] outputs = operation.getOutput();
            Output output = null;
            int listlen = operation.getOutputCount();
            for (int i = 0; i < listlen; i++)
            {
                output = outputs[i];
                // A non-numeric code makes parseInt throw, which performBussinessProcess catches
                // and turns into a null result.
                result = Integer.parseInt(output.getFault(0).getCode());
                if (result != 0)
                {
                    return result;
                }
                Part[] partArr = output.getPart();
                int len2 = partArr.length;
                for (int k = 0; k < len2; k++) 
                {
                    Part part = partArr[k];
                    String name = part.getName();
                    String value = part.getValue();
                    // Parts are handed over in reply order, so a clocknum part must come before
                    // clockdata for the split to use the right count.
                    getClockidArr(name, value, operList2nd);
                }
            }
        }
        return result;
    }

    /**
     * 处理第一次查询返回的时钟Id列表<br>
     */
    private void getClockidArr(String name, String value, ArrayList operList) {
        if (name.equalsIgnoreCase("clocknum") && value != null) {
            // This count sizes clockidstr and bounds the split below; non-numeric text makes
            // valueOf throw.
            clocknum = Integer.valueOf(value);
        } else if (name.equalsIgnoreCase("clockdata") && value != null) {
            // clockdata holds clocknum IDs packed as fixed 8-character chunks; with clocknum 2 and
            // a 16-character value the IDs are characters 0-7 and 8-15. If clocknum is still 0 the
            // array is empty and nothing is queued, and a value shorter than clocknum*8 makes
            // substring throw.
            clockidstr = new String[clocknum];
            int from = 0;
            for (int j = 0; j < clocknum; j++) {
                int clockidlength = 8;
                clockidstr[j] = value.substring(from, from + clockidlength);
                from += clockidlength;
                // Each ID is offered for a second query as soon as it is cut out, so operList2nd
                // follows priority order.
                get2ndOperation(clockidstr[j],operList);
            }
        }
    }

    /**
     * 填充第二次查询的Operation<br>
     */
    @SuppressWarnings("rawtypes")
    private void get2ndOperation(String clockIDStr, ArrayList operList)
    {
        // Skips the first two characters and compares the rest ignoring case; an 8-character ID
        // matches when its last six characters equal either pattern.
        String subStr = clockIDStr.substring(2,clockIDStr.length());
        if(subStr.equalsIgnoreCase("f00001") || subStr.equalsIgnoreCase("f00002"))
        {
            Operation oper = null;
            Input input = null;
            
            // 获取输出模式
            oper = TECreateObjectFactory.getOperation(neid, 
                "NSCMD_CFG_GET_EXTIN_MODE");
            // Both queries carry clockslotno 65535 and the same clock ID, and handleBack pairs
            // their answers through the clockid part of each reply.
            input = oper.getInput();
            input.setPartValue("clockslotno", "65535");
            input.setPartValue("clockid", clockIDStr);
            operList.add(oper.clone());
            
            // 获取外时钟S1字节指定槽位
            oper = TECreateObjectFactory.getOperation(neid, 
                "NSCMD_CFG_GET_EXTIN_S1ASLOT");
            input = oper.getInput();
            input.setPartValue("clockslotno", "65535");
            input.setPartValue("clockid", clockIDStr);
            operList.add(oper.clone());
        }
    }

    /**
     * 填充第一次执行SPI子命令返回的信息到BussinessParams<br>
     */
    @SuppressWarnings("rawtypes")
    private Datainterface constructOutputData(int neID, 
                                              HashMap<String, String[]> returnData2nd, 
                                              int result)
    {
        // Builds a fresh Datainterface; performBussinessProcess assigns the returned object to the
        // outputData field.
        Datainterface outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        String hexclockIDStr = null;
        TEClockSource clocksource = null;
        TEClockSource[] clocksourceArr = new TEClockSource[clocknum];
        // First pass converts every ID through convertPortMaping and into a TEClockSource, so
        // getOtherEnd receives all sources at once before any row is built. Its result is checked
        // at the end of this method.
        for (int index = 0; index < clocknum; index++)
        {
            hexclockIDStr = ClockUtil.convertPortMaping(neID, clockidstr[index], true);
            clocksource = ClockUtil.hexclockID2TEClockSource(neID, hexclockIDStr);
            clocksourceArr[index] = clocksource;
        }
        TEErrInfoReturn errInfoRet = TEGetOtherFiberEndAdapter.getOtherEnd(clocksourceArr); 
      
        // Builds one row per source in priority order; number is the 1-based position. clockidhex
        // and clockid use the unconverted ID from clockidstr, e.g. 00000010 gives clockid 16,
        // while slot, type, name and far end come from the converted source.
        for (int index = 0; index < clocknum; index++)
        {
            // 声明对象
            String s1byte = "5";
            String outclockmode = "2";
            hexclockIDStr = clockidstr[index];
            clocksource = clocksourceArr[index];
            RowParams rtnRowParams = new RowParams();
            
            // 填充槽位号:
            rtnRowParams.addParam("slotid", "" + clocksource.getSlotID());
            // 填充时钟源类型
            rtnRowParams.addParam("clockSourceType", "" + clocksource.getClockSourceType());
            // 填充对接单板:
            rtnRowParams.addParam("branchboard", "-");
            // 填充流水号:
            rtnRowParams.addParam("number", String.valueOf(index + 1));
            // 填充时钟源ID(16进制):
            rtnRowParams.addParam("clockidhex", hexclockIDStr.toLowerCase());
            // 填充时钟源ID(10进制):
            rtnRowParams.addParam("clockid", "" + Integer.parseInt(hexclockIDStr, 16));
            
            // 获取槽位所在子架的名称
            String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, clocksource.getSlotID());
            
            // 子架名称不为空且外时钟源编号为-1时，在时钟名称前加上子架名称
            if (!subrack.equals("") && clocksource.getOuterSourceNo().equals("-1"))
            {
                // 填充时钟源名称 格式:子架名称-时钟名称
                rtnRowParams.addParam("clockname",
                    subrack + "-" + ClockUtil.getClockName(clocksource, neID));
            }
            else
            {
                // 填充时钟源名称
                rtnRowParams.addParam("clockname", ClockUtil.getClockName(clocksource, neID));
            }
            
            // 填充所在子架
            rtnRowParams.addParam("subrackname", subrack);
            // 填充对端
            rtnRowParams.addParam("otherfiberend", clocksource.getOtherFiberEnd());
            // Second-query values apply only to type-2 sources whose lower-case ID is a map key.
            // Slot 0 holds outclockmode and slot 1 holds s1byte, and a slot left null because only
            // one of the two replies arrived falls back to the default below.
            if (clocksource.getClockSourceType() == 2 && null != returnData2nd && returnData2nd.size() > 0
                    && returnData2nd.containsKey(hexclockIDStr.toLowerCase()))
            {
                String[] arr = returnData2nd.get(hexclockIDStr.toLowerCase());
                outclockmode = arr[0];
                s1byte = arr[1];
            }
            s1byte = (null == s1byte) ? "5" : s1byte;
            rtnRowParams.addParam("s1byte", s1byte);
            outclockmode = (null == outclockmode) ? "2" : outclockmode;
            rtnRowParams.addParam("outclockmode", outclockmode);
            bussinessParams.addRowParams(rtnRowParams);
        }
        // Converts the second-stage operations to read their error state. When the conversion
        // returns non-null, its error code replaces the incoming result, and a nonzero code
        // appends its last row after the clock rows.
        Datainterface outputDataTemp = TEDataConverter.convertToDatainterface(neid, 
            subfunc, 
            operList2nd, 
            getFilterErrorCodeList());
        if (null != outputDataTemp)
        {
            result = Integer.valueOf(outputDataTemp.getErrorMessage().getErrorcode()).intValue();
            if (result != 0)
            {
                int index = outputDataTemp.getBussinessParams().getRowParamsCount() - 1;
                bussinessParams.addRowParams(outputDataTemp.getBussinessParams()
                    .getRowParams(index));
            }
        }
        outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result));
        
        ErrorMessage errMsg = outputData.getErrorMessage();
        // When the far-end lookup fails, an error code of "!0" becomes "1" and that lookup's row
        // errors are attached to the first row.
        if (0 != errInfoRet.getResult())
        {
            if ("!0".equals(errMsg.getErrorcode()))
            {
                errMsg.setErrorcode(String.valueOf(1));
            }
            // 对端查询的错误信息添加到第一行
            RowParams rowparams = outputData.getBussinessParams().getRowParams(0);
            List<RowErrors> rowErrorList = new ArrayList<RowErrors>();
            rowErrorList.addAll(TEGetOtherFiberEndAdapter.contructErrorMessage(neid, errInfoRet));
            for(RowErrors rowError : rowErrorList)
            {
                rowparams.addRowErrors(rowError);
            }
        }
        return outputData;
    }
    
    /**
     * 解析第二次执行SPI子命令返回的信息<br>
     */
    @SuppressWarnings("rawtypes")
    private int handle2ndQueryBack(ArrayList operList2nd, HashMap<String, String[]> returnMap, int retCode)
    {
        // A nonzero send code is returned as is and no reply is parsed.
        if (retCode != 0)
        {
            return retCode;
        }
        int len = operList2nd.size();
        for (int i = 0; i < len; i++)
        {
            Operation opr = (Operation) operList2nd.get(i);
            Output[] outputArr = opr.getOutput();
            // An operation named NSCMD_CFG_GET_EXTIN_S1ASLOT is read as s1byte into slot 1. Every
            // other operation is read as outclockmode into slot 0.
            String partName = "outclockmode";
            int index = 0;
            if (opr.getName().equalsIgnoreCase("NSCMD_CFG_GET_EXTIN_S1ASLOT"))
            {
                partName = "s1byte";
                index = 1;
            }
            int num = outputArr.length;
            for (int j = 0; j < num; j++) 
            {
                Output output = outputArr[j];
                // The first nonzero fault code stops parsing and is returned; entries stored
                // before it stay in the map and are still merged by constructOutputData.
                retCode = Integer.valueOf(output.getFault()[0].getCode()).intValue();
                if (retCode != 0)
                {
                    return retCode;
                }
                handleBack(returnMap, output, partName, index);
            }
        }
        // Returns 0 when every reply succeeded or when there was nothing to parse.
        return retCode;
    }

    /**
     * 处理第二次查询返回结果，将结果存入返回HashMap中<br>
     */
    private void handleBack(HashMap<String, String[]> returnMap, Output output, String partName, int index)
    {
        String clockIDStr = "";
        // Lower-casing the key matches the lower-case lookup in constructOutputData.
        clockIDStr = output.getPartValue("clockid").toLowerCase();
        String partValue = output.getPartValue(partName);
        // The first reply for an ID creates a two-slot array and the second fills the other slot;
        // a mode reply "1" then an S1 reply "3" for one ID gives {"1", "3"}.
        if (returnMap.containsKey(clockIDStr))
        {
            returnMap.get(clockIDStr)[index] = partValue;
        }
        else
        {
            // 数组第0位为输出模式，第1位为S1字节
            String[] strArray = new String[2];
            strArray[index] = partValue;
            returnMap.put(clockIDStr, strArray);
        }
    }

    /**
     * 获取时钟源的优先级 <br>
     */
    public int getClockSourcePri(String clockSource)
    {
        // Returns -1 until a first query has filled clockidstr.
        if (clockidstr == null)
        {
            return -1;
        }
        int len = clockidstr.length;
        // Priority is the 1-based position of the first case-insensitive match among the
        // unconverted IDs in reply order; the third ID returns 3 and an absent ID returns -1.
        for(int i= 0; i < len; i++)
        {
            if (clockidstr[i].equalsIgnoreCase(clockSource))
            {
                return i+1;
            }
        }
        return -1;
    }
    
    /**
     * clockidstr: 时钟优先级数组，包含每个时钟源的ClockID<br>
     */
    public String[] getClockidstr()
    {
        // Returns the array itself, so any change the caller makes is seen by getClockSourcePri.
        return clockidstr;
    }
}
