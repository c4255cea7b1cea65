/*
 * Queries IGMPv3 member information from an NE and reshapes the reply into rows for display.
 * getOperation records the queryall choice and handleMessage reads it later, so both must run on
 * the same instance in that order. handleMessage converts the reply and sends a second ELAN or
 * E-Tree service query to attach a serviceID to each row. It then drops rows with a negative
 * index. When not querying all, it expands each row's packed hex groupData into one row per group,
 * holding the group IP, source IP and creation time.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping_u2kv2r15c50;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * IGMP V3 成员信息查询<br>
 */
public class TEQueryIGMPV3MemInfBean extends TENEExplorerBean
{
    
    /**
     * Number of hex characters in one packed creation time: seven one-byte fields at two
     * characters each.
     */
    private static final int TIMELENGTH = 14;
    
    /**
     * The one-byte year field counts years from this base.
     */
    private static final int YEAR_OFFSET = 1990;
    
    /**
     * Written by getOperation and read by handleMessage; it is true when the queryall param equals
     * 0.
     */
    private boolean isQueryAll = true;
    
    private Definitions definitions = null;
    
    /**
     * Assigned per NE at the start of handleMessage and used by getCreateTime, so times are
     * formatted only after it is set.
     */
    private TimeZoneDateBean TimeProccessor = null;
    
    /**
     * 记录是否查询全部后，获取下发的消息体。<br>
     * @param neid  NE的id。
     * @param subFunc  业务类型。
     * @param editedData  页面界面需要下发的数据。
     * @param dataInterface  已有数据。
     * @return ArrayList消息体。
     */
    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc, final Datainterface editedData, final Datainterface dataInterface)
    {
        // 编辑参数集对象
        BussinessParams businesspa = editedData.getBussinessParams();
        RowParams row = null;
        
        // 循环处理业务参数
        int i = 0;
        int len = businesspa.getRowParamsCount();
        for (i = 0; i < len; i++)
        {
            row = businesspa.getRowParams(i);
            String flag = row.getParam("queryall").getValue();
            // Only the last row's flag survives the loop, and a non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            isQueryAll = Integer.valueOf(flag).intValue() == 0;
        }
        
        return super.getOperation(neid, subFunc, editedData, dataInterface);
    }
    
    /**
     * qxml 消息体处理类<br>
     * @param neId  NE的id。
     * @param operationList  ArrayList消息体。
     * @param subfunc  Sub Func对象，定义NE业务信息。
     */
    @Override
    public void handleMessage(final int neId, final ArrayList operationList, final SubFunc subfunc)
    {
        Operation operation = null;
        outputData =
            TEDataConverter.convertToDatainterface(neId,
                subfunc,
                operationList);
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neId);
        // 解析失败，则直接返回
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        
        // 获取定义描述文件对象
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neId);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
        }
        // The list is reused for the service query, so earlier operations are removed and exactly
        // one operation is sent.
        operationList.clear();
        // NEs with the ELAN IGMPv3 attribute are asked for ELAN service info, and all others for
        // E-Tree info.
        if (TESpecialAttrMgr.getInstance().isNESupport(neId, "TE_FUNC_IGMPSNOOPING", "TE_ATTR_SUPPORT_IGMPV3_ELAN"))
        {
            operation =
                definitions.getOperation("NSCMD_SERVICE_GET_ELANINFO");
        }
        else
        {
            operation =
                definitions.getOperation("NSCMD_SERVICE_GET_ETREEINFO");
        }
        Input input = operation.getInput();
        input.setPartValue("indexID", "0");
        operationList.add(operation);
        
        // 发送Get消息
        int result = sendMessage(neId);
        // A non-zero send result replaces the output error and leaves the converted rows as they
        // were.
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }
        operation = (Operation)operationList.get(0);
        
        // 从配置信息结果数组中获取配置信息
        Output[] outputs = operation.getOutput();
        // Only the first output's faults are checked, and any non-zero fault code sets the error
        // for code 1 and stops before the rows are rebuilt.
        Output output = outputs[0];
        Fault[] fault = output.getFault();
        int faultNum = fault.length;
        for (int j = 0; j < faultNum; j++)
        {
            Fault faultElement = fault[j];
            if (Integer.parseInt(faultElement.getCode()) != 0)
            {
                ErrorMessage errorMsg =
                    TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(errorMsg);
                return;
            }
        }
        
        BussinessParams params = outputData.getBussinessParams();
        ArrayList rowList = params.getRowParamList();
        RowParams tmpRow = null;
        Iterator iter = rowList.iterator();
        ArrayList tmpRowParamList = new ArrayList();
        
        int groupNum = -1;
        String groupData = null;
        RowParams groupRow = null;
        while (iter.hasNext())
        {
            tmpRow = (RowParams)iter.next();
            // 对于ELAN ，只查询有创建的组播表项，NE没有创建忽略此索引位表项
            String indexID = tmpRow.getParam("indexID").getValue();
            int len = outputs.length;
            for (int i = 0; i < len; i++)
            {
                // The row's indexID is matched against every output of the service query, and the
                // first match supplies the serviceID; a row with no match gets no serviceID.
                if (outputs[i].getPartValue("indexID").equals(indexID))
                {
                    tmpRow.addParam("serviceID", outputs[i].getPartValue("serviceID"));
                    break;
                }
            }
            BigInteger indexIDLong = new BigInteger(indexID);
            // The index is parsed with BigInteger so any decimal length is accepted, and a row
            // whose longValue is negative is removed from the live row list.
            if (0 > indexIDLong.longValue())
            {
                iter.remove();
            }
            else
            {
                if (this.isQueryAll)
                {
                    // In query-all mode the row is kept whole; otherwise it is replaced by the
                    // per-group rows built below.
                    tmpRowParamList.add(tmpRow);
                }
                else
                {
                    groupNum =
                        Integer.parseInt(tmpRow.getParam("groupNum").getValue());
                    groupData =
                        tmpRow.getParam("groupData").getValue();
                    StringBuffer groupDataStrbuf = new StringBuffer(groupData);
                    int offset = 0;
                    // groupData packs each group as 30 hex characters: 8 for the group IP, 8 for
                    // the source IP and 14 for the creation time, so group j starts at offset
                    // 30*j. For example, 0A000001 parses to 167772161 before conversion to text.
                    for (int j = 0; j < groupNum; j++)
                    {
                        groupRow = new RowParams();
                        groupRow.addParam("index", String.valueOf(j + 1));
                        long ip =
                            Long.parseLong(groupDataStrbuf.substring(offset, offset + 8),
                                16);
                        groupRow.addParam("groupip",
                            IPAddressUtil.convertIPLongToStr(ip));
                        offset += 8;
                        ip =
                            Long.parseLong(groupDataStrbuf.substring(offset, offset + 8),
                                16);
                        groupRow.addParam("srcipadress",
                            IPAddressUtil.convertIPLongToStr(ip));
                        offset += 8;
                        // The length test covers the whole groupData string, not what remains, and
                        // when it is under 30 the group row is never added to the result.
                        if (30 <= groupDataStrbuf.toString().length())
                        {
                            groupRow.addParam("createtime", getCreateTime(groupDataStrbuf.substring(offset,
                                offset + TIMELENGTH)));
                            offset += TIMELENGTH;
                            tmpRowParamList.add(groupRow);
                        }
                        
                    }
                }
            }
        }
        // Output rows are replaced by the collected list, which holds whole rows in query-all mode
        // and expanded group rows otherwise.
        params.clearRowParams();
        int size = tmpRowParamList.size();
        for (int i = 0; i < size; i++)
        {
            params.addRowParams((RowParams)tmpRowParamList.get(i));
        }
        
    }

    /**
     * 将7字节十六进制时间串（自1990年起的年份、月、日、时、分、秒、百分秒）转换为本地时间字符串。
     */
    private String getCreateTime(String timeStr)
    {
        StringBuffer timeBuf = new StringBuffer();
        // Each field is two hex characters, so an hour of 17 hex becomes 23.
        int year = Integer.parseInt(timeStr.substring(0, 2), 16) + YEAR_OFFSET;
        int month = Integer.parseInt(timeStr.substring(2, 4), 16);
        int day = Integer.parseInt(timeStr.substring(4, 6), 16);
        int hour = Integer.parseInt(timeStr.substring(6, 8), 16);
        int minute = Integer.parseInt(timeStr.substring(8, 10), 16);
        int second = Integer.parseInt(timeStr.substring(10, 12), 16);
        int centiSec = Integer.parseInt(timeStr.substring(12, 14), 16);
        // Fields are joined without zero padding, so a month of 0x05 appears as 5, giving
        // year-month-day hour:minute:second:centisecond text for TEDateUtils to parse.
        timeBuf.append(year).append('-').append(month).append('-').append(day).append(" ");
        timeBuf.append(hour).append(':').append(minute).append(':').append(second).append(':').append(centiSec);
        Calendar time = TEDateUtils.strToCalendar(timeBuf.toString());
        // The parsed calendar is formatted by the NE time-zone processor that handleMessage
        // assigned.
        return TimeProccessor.calendarToTime(time);
    }
}
