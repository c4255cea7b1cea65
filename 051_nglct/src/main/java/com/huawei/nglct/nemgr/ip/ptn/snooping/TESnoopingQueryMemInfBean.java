/*
 * Post-processes a snooping member query for one network element before it is shown.
 * performBussinessProcess sorts and returns a successful cached result, or else runs the inherited
 * query, whose replies come back through handleMessage. handleMessage turns the replies into rows
 * and sends one extra ELAN-info query that gives each row a serviceID. It then drops rows with no
 * MAC or a negative index, rewrites 12-character MACs with dashes and decodes a creation time from
 * the start of each row's portData.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class TESnoopingQueryMemInfBean extends TENEExplorerBean
{
    /**
     * Time-zone converter for the element being handled. handleMessage sets it before the row
     * loop, so every row's createTime in that call goes through the same converter.
     */
    private TimeZoneDateBean TimeProccessor = null;
    
    //时间开始的年
    private static final int YEAR_OFFSET = 1990;
    //时间的长度 年月日时分秒厘秒
    private static final int TIMELENGTH = 14;
    

    /**
     * memoryData is reused only when it exists and its error code is the string "0". Those cached
     * rows are reordered by the page parameters of inputData and returned without any device
     * traffic. Every other case, including a failed cached result, runs the inherited query.
     */
    @Override
    public Datainterface performBussinessProcess(int neID,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memoryData,
            String user,
            String ipAddress)
    {
        if (memoryData != null
                && String.valueOf(0).equals(memoryData.getErrorMessage()
                        .getErrorcode()))
        {
            TESplitPageBean.sortData(memoryData, subFunc, inputData.getPageParams());
            return memoryData;
        }
        
        return super.performBussinessProcess(neID,
                subFunc,
                inputData,
                memoryData,
                user,
                ipAddress);
    }
    
    /**
     * 处理返回消息
     */
    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList);
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        int errorCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());
        // Error code 2 ends processing right after conversion, so the converted data and the
        // operation list stay as they are. Every other code goes on to the ELAN query.
        if (2 == errorCode)
        {
            return;
        }
        
        // The same list is the send buffer for sendMessage, so it has to be emptied before the
        // ELAN query is added. The reply is then read back from position 0.
        operationList.clear();
        
        
        
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();
        Param param = null;
        RowParams tmpRow = null;
        StringBuffer buf = new StringBuffer();
        String macAdd = null;
        
        // The iterator runs over the output's own row list, so each iter.remove below deletes that
        // row from the returned data.
        Iterator iter = rowList.iterator();
        
        // 进行消息的发送
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_ELANINFO");
        Input input = oper.getInput();
        input.setPartValue("indexID", "0");
        operationList.add(oper);
        int result = sendMessage(neid);
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }
        Operation tmpOper = (Operation) operationList.get(0);
        
        Output[] output = tmpOper.getOutput();
        // 消息获取错误码
        Fault[] faultArr = output[0].getFault();
        
        int len2 = faultArr.length;
        for (int j = 0; j < len2; j++)
        {
            Fault fault = faultArr[j];
            int code = Integer.parseInt(fault.getCode());
            if (code != 0)
            {
                // 查询失败
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }
        }
        
        while (iter.hasNext())
        {
        
            tmpRow = (RowParams) iter.next();
            
            param = tmpRow.getParam("macAdd");
            
            if(null == param)
            {
                iter.remove();
                continue;
            }
            macAdd = param.getValue();
            
            if ("".equals(macAdd))
            {
                iter.remove();
                continue;
            }
            String indexID = tmpRow.getParam("indexID").getValue();
            
            // Linear search: the first output whose indexID matches the row supplies its
            // serviceID. A row with no match gets no serviceID.
            int len = output.length;
            for (int i = 0; i < len; i++)
            {
                if (indexID.equals(output[i].getPartValue("indexID")))
                {
                    tmpRow.addParam("serviceID",
                            output[i].getPartValue("serviceID"));
                    break;
                }
            }
            
            
            BigInteger indexIDLong = new BigInteger(indexID);
            
            // 通过index区分初始索引区和操作存储区的数据
            if (0 > indexIDLong.longValue())
            {
                iter.remove();
                continue;
            }
            
            // 对MAC地址格式进行调整
            if (macAdd.length() == 12)
            {
                int macL = macAdd.length();
                for (int j = 0; j < macL; j += 2)
                {
                    buf.append(macAdd.charAt(j))
                            .append(macAdd.charAt(j + 1))
                            .append("-");
                }
                buf.deleteCharAt(buf.length() - 1);
                param.setValue(buf.toString().trim());
            }
            
            // buf is shared across rows, so it is emptied here and again after each time string is
            // built.
            buf.delete(0, buf.length());
            // 获取portData
            String portData = tmpRow.getParam("portData").getValue();
            
            // 无法获取时间
            if (TIMELENGTH > portData.length())
            {
                // A row whose portData has fewer than 14 characters gets no createTime param.
                continue;
            }
            
            // 新建时间全F时，查询不到 
            if (isAllF(portData.substring(0, TIMELENGTH)))
            {
                 tmpRow.addParam("createTime", "-");
                 continue;
            }
            
            
            // Each field is one hex byte. For portData starting 1E0C1F173B3B63: year
            // 0x1E+1990=2020, month 12, day 31, then 23:59:59 and 99 centiseconds. The string
            // built below is 2020-12-31 23:59:59:99, with no zero padding.
            int year = Integer.parseInt(portData.substring(0, 2), 16)
                    + YEAR_OFFSET;
            
            int month = Integer.parseInt(portData.substring(2, 4), 16);
            
            int day = Integer.parseInt(portData.substring(4, 6), 16);
            
            int hour = Integer.parseInt(portData.substring(6, 8), 16);
            
            int minute = Integer.parseInt(portData.substring(8, 10), 16);
            
            int second = Integer.parseInt(portData.substring(10, 12), 16);
            
            int centiSec = Integer.parseInt(portData.substring(12, TIMELENGTH),
                    16);
            
            buf.append(year)
            .append('-')
            .append(month)
            .append('-')
            .append(day)
            .append(" ");
            
            buf.append(hour)
            .append(':')
            .append(minute)
            .append(':')
            .append(second)
            .append(':')
            .append(centiSec);
            
            // The string is parsed into a Calendar and then formatted by the element's time-zone
            // helper before it is stored as createTime.
            Calendar time = TEDateUtils.strToCalendar(buf.toString());
            tmpRow.addParam("createTime",
                    TimeProccessor.calendarToTime(time));
            
            buf.delete(0, buf.length());
            
            
            
        }
    }
    
    /**
     * Case-insensitive test that every character is F; an empty string gives true. It is applied
     * to the first 14 characters of portData to detect an unset creation time.
     */
    public static boolean isAllF(String fStr){
        String temp = null;
        String str = fStr.toUpperCase();
        for(int i=0;i<str.length();i++){
            temp = ""+ str.substring(i,i+1);
            if(!temp.equals("F")){
                return false;
            }
        }
        return true;
    }
    
}
