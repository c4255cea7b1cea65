/*
 * Queries current alarms, history alarms or events over the message proxy and turns each reply
 * item into an NEAlarmData, then reduces lag port-switch alarms to the newest record per NE and
 * lag. getAlarmData fills a request from a status list, a map of group ID to alarm IDs and
 * optional NE IDs, and sends it with the command that matches the alarm type. It then maps the
 * reply items, formatting fault time through calcOccurTime. handleLagPortSwitchData reads that
 * list, takes the lag ID from the alarm source and slot and port from hex tokens in the append
 * text, and buckets records by "neId-lagId"; getNEandLagIdMap keeps the latest record per bucket.
 * The remaining helpers convert between the device date structure, seconds and text.
 */
package com.huawei.weblct.ptn.healthcheckitems.common;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.network.intf.plat.ASNUCList;
import com.huawei.network.intf.plat.AsnAlmKeyList;
import com.huawei.network.intf.plat.AsnAlmKeyStrc;
import com.huawei.network.intf.plat.AsnDistinguishedResource;
import com.huawei.network.intf.plat.AsnOtherToSvrQryAlmEventReq;
import com.huawei.network.intf.plat.AsnSvrToOtherQryResp;
import com.huawei.network.intf.plat.AsnSvrToOtherQryRespResultStrc;
import com.huawei.network.intf.plat.AsniFMSDateTimeStrc;
import com.huawei.nglct.core.communication.TEMsgProxy;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;

/**
 * 告警工具类
 * 
 */
public class AlarmUtil
{
    // 分隔符
    private static final String conString = "-";
    // 告警组ID
    public static final int PTN_ALM_GROUP_ID = 268374017;
    // 事件组ID
    public static final int PTN_EVT_GROUP_ID = 268374019;

    // 告警模块
    public static final int ALARM_MODULE = 1;
 
    // 告警进程ID
    public static final int ALARM_PROCESS_ID = 56;
    // 告警句柄ID
    public static final int ALARM_PROCESS_HANDLE_ID = 0;
    // 返回成功状态
    public static final int SUCCESS = 0;

    // 用户ID
    public static final int USERID = 0;
    // 当前告警
    public static final int EVENT_TYPE_ALM = 1;
    // 历史告警
    public static final int EVENT_TYPE_ALM_HIS = 2;
    // 事件
    public static final int EVENT_TYPE_EVENT = 3;

    // 查询当前告警请求命令字
    public static final int FAULT_CMD_QRY_ALM_EVENT_CUR = 0x86e;
    // 查询事件请求命令字
    public static final int FAULT_CMD_QRY_ALM_EVENT = 0x86d;
    // 查询历史告警请求命令字
    public static final int FAULT_CMD_QRY_ALM_EVENT_HIS = 0x86f;
    
    // 告警未清除
    public static final int ALM_NOTCLEAR = 1;
    // 告警已清除
    public static final int ALM_CLEAR = 2;

    // 应用名称
    public static final String AppName = "HEALTHCHECK_APP";

    /**
     * Shares the normal logger from TEHealthCheckCommon rather than the health_check logger.
     */
    private static Logger log = TEHealthCheckCommon.getLogger();

    /**
     * 填充时间参数，此处仅填充告警通用时间范围
     * @param req 查询告警报文
     */
    public static void fillDataTime(AsnOtherToSvrQryAlmEventReq req)
    {
        // The window from the end of 1970 to the end of 2037 is fixed, so the query is not
        // narrowed by occurrence time; only the filters set in getAlarmData limit it.
        AsniFMSDateTimeStrc starttime = new AsniFMSDateTimeStrc();
        starttime.sYear = BigInteger.valueOf(1970);
        starttime.cMonth = BigInteger.valueOf(12);
        starttime.cDay = BigInteger.valueOf(30);
        starttime.cHour = BigInteger.valueOf(23);
        starttime.cMinute = BigInteger.valueOf(59);
        starttime.cSecond = BigInteger.valueOf(59);
        
        AsniFMSDateTimeStrc endtime = new AsniFMSDateTimeStrc();
        endtime.sYear = BigInteger.valueOf(2037);
        endtime.cMonth = BigInteger.valueOf(12);
        endtime.cDay = BigInteger.valueOf(30);
        endtime.cHour = BigInteger.valueOf(23);
        endtime.cMinute = BigInteger.valueOf(59);
        endtime.cSecond = BigInteger.valueOf(59);
        req.occurBeginTm = starttime;
        req.occurEndTm = endtime;
    }

    /**
     * 查询设备告警
     * 
     * @param neidArray 查询子网下的告警时，传null
     * @param almKeyMap 告警过滤条件
     * @param alarmType 告警类型
     * @param lstAlmStatus 告警状态列表
     * @return  ArrayList<NEAlarmData>
     */
    public static ArrayList<NEAlarmData> getAlarmData(final Integer[] neidArray, Map<Integer, ArrayList<Integer>> almKeyMap,
            final int alarmType, final ArrayList<Integer> lstAlmStatus)
    {

        // alarmType chooses both ucTypeFlag here and the command in the header below. It must be
        // EVENT_TYPE_ALM, EVENT_TYPE_ALM_HIS or EVENT_TYPE_EVENT, or nothing is sent.
        AsnOtherToSvrQryAlmEventReq oReqAsn1 = new AsnOtherToSvrQryAlmEventReq();
        oReqAsn1.ucTypeFlag = BigInteger.valueOf(alarmType);
        oReqAsn1.strPara = "".getBytes();
        oReqAsn1.lstStatus = new ASNUCList();
        // Each status in lstAlmStatus is copied in order; an empty list adds no status values.
        for (int i = 0; i < lstAlmStatus.size(); i++)
        {
            oReqAsn1.lstStatus.add(BigInteger.valueOf(lstAlmStatus.get(i).intValue()));
        }
        

        oReqAsn1.lstFaultID = new AsnAlmKeyList();

        // Each group ID key expands into one alarm key per alarm ID in its list, with the group ID
        // stored as cDevType. For example, {PTN_ALM_GROUP_ID: [101, 102]} yields two keys sharing
        // that group.
        Iterator<Integer> it = almKeyMap.keySet().iterator();
        while (it.hasNext())
        {
            int groupId = it.next();
            ArrayList<Integer> almIdLst = almKeyMap.get(groupId);
            for (Integer alarmId : almIdLst)
            {
                AsnAlmKeyStrc alarmKeyStrc = new AsnAlmKeyStrc();
                alarmKeyStrc.sAlmID = BigInteger.valueOf(alarmId.intValue());
                alarmKeyStrc.cDevType = BigInteger.valueOf(groupId);
                oReqAsn1.lstFaultID.add(alarmKeyStrc);

            }
        }

        // A null neidArray adds no NE filter, which per the method doc queries the subnet.
        // Otherwise each ID becomes a DN such as "NE=5".
        if (null != neidArray)
        {
            for (int id : neidArray)
            {
                String neFDNstr = "NE=" + id;
                AsnDistinguishedResource rs = new AsnDistinguishedResource();
                rs.resDN = neFDNstr.getBytes();
                oReqAsn1.lstTopoOID.add(rs);
            }
        }

        // 填充时间范围
        fillDataTime(oReqAsn1);

        AsnSvrToOtherQryResp oRspAsn1 = new AsnSvrToOtherQryResp();
        MSGHead head = null;
        if (alarmType == EVENT_TYPE_ALM)
        {
            head = MSGHeadBuilder.createMSGHead(FAULT_CMD_QRY_ALM_EVENT_CUR);
        }

        if (alarmType == EVENT_TYPE_EVENT)
        {
            head = MSGHeadBuilder.createMSGHead(FAULT_CMD_QRY_ALM_EVENT);
        }

        if (alarmType == EVENT_TYPE_ALM_HIS)
        {
            head = MSGHeadBuilder.createMSGHead(FAULT_CMD_QRY_ALM_EVENT_HIS);
        }

        // With no matching command the request is never sent and an empty list is returned. That
        // is the same result as a failed query or a query with no matches.
        if (null == head)
        {
            log.error("head is null!");
            return new ArrayList<NEAlarmData>();
        }
        // The header is addressed to the process, handle and module fixed by the class constants.
        head.receiverProcID = ALARM_PROCESS_ID;
        head.receiverProcHandle = ALARM_PROCESS_HANDLE_ID;
        head.receiverModule = ALARM_MODULE;

        // 发送消息
        int errorCode = TEMsgProxy.getProxyService().sendMessage(head, oReqAsn1, oRspAsn1);
        // Both the transport result and the error code inside the reply must be 0; otherwise the
        // reply items are ignored.
        if ((0 != errorCode) || (oRspAsn1.ulErrorCode.intValue() != 0))
        {
            log.error("Query alarm is failed!");
            return new ArrayList<NEAlarmData>();
        }

        // 解析返回数据
        int len = oRspAsn1.lstItem.size();

        if (0 == len)
        {
            log.info("Query alarm, there is no alarm in query ne...");
        }

        // The list is sized to the item count, and each item maps to exactly one NEAlarmData in
        // reply order.
        ArrayList<NEAlarmData> alarmInfoList = new ArrayList<NEAlarmData>(len);
        for (int i = 0; i < len; i++)
        {
            AsnSvrToOtherQryRespResultStrc item = (AsnSvrToOtherQryRespResultStrc) oRspAsn1.lstItem.get(i);

            NEAlarmData alarmData = new NEAlarmData();
            // Byte fields become strings with the platform default charset.
            alarmData.setAlarmName(new String(item.strName));
            alarmData.setAlarmSource(new String(item.strPara));
            alarmData.setNeId(item.ulDevID.intValue());

            // Fault time is rendered by calcOccurTime in MM/dd/yyyy HH:mm:ss form, the same form
            // that handleLagPortSwitchData parses back.
            alarmData.setOccurTime(calcOccurTime(item.faultTime));
            alarmData.setAppendInfo(new String(item.strDetail));
            alarmData.setFdnName(new String(item.strFdn));
            
            // A missing clearTime marks the alarm as still raised (ALM_NOTCLEAR); any present
            // value marks it ALM_CLEAR.
            if (null == item.clearTime)
            {
                alarmData.setAlmStatus(ALM_NOTCLEAR);
            }
            else
            {
                alarmData.setAlmStatus(ALM_CLEAR);
            }
            
            alarmInfoList.add(alarmData);
        }

        return alarmInfoList;
    }

    /**
     * AsniFMSDateTimeStrc对象转化成时间
     * @param time AsniFMSDateTimeStrc对象
     * @return 发生时间字符串
     */

    public static String calcOccurTime(AsniFMSDateTimeStrc time)
    {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // The fields are read as a GMT time, but the formatter uses the JVM default zone, so the
        // text shows that instant in local time. The month is 1-based in the structure and 0-based
        // in Calendar, hence the minus one.
        Calendar ins = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        ins.set(time.sYear.intValue(), time.cMonth.intValue() - 1, time.cDay.intValue(), 
                time.cHour.intValue(), time.cMinute.intValue(), time.cSecond.intValue());
        Date date = ins.getTime();
        return sdf.format(date);
    }

    /**
     * 时间转换
     * 
     * @param time 秒数
     * @return 表示的String类型时间
     */
    public static String paseOccurTime(long time)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // The input is seconds and Date wants milliseconds. For example, 90 gives 01/01/1970
        // 00:01:30 when the default zone is GMT.
        Date dt = new Date(time * 1000);
        return sdf.format(dt);
    }

    /**
     * 
     * 计算从1970累计到该时间的毫秒数
     * @param time
     * @return
     */
    public static long getTime(AsniFMSDateTimeStrc time)
    {
        // Unlike calcOccurTime, this Calendar uses the JVM default zone, so the same fields give a
        // different instant unless that zone is GMT.
        Calendar ins = Calendar.getInstance();
        ins.set(time.sYear.intValue(), time.cMonth.intValue() - 1, time.cDay.intValue(), 
                time.cHour.intValue(), time.cMinute.intValue(), time.cSecond.intValue());
        return ins.getTimeInMillis();
    }

    /**
     * 处理聚合组端口切换告警
     * 
     * @param neAlmInfos
     * @return Map<String, TESwitchData>
     */
    public static Map<String, TESwitchData> handleLagPortSwitchData(ArrayList<NEAlarmData> neAlmInfos)
    {
        // 存放网元和聚合组配置信息,用于保存收集到的状态切换,<neId-lagid,TESwitchData>
        Map<String, ArrayList<TESwitchData>> neSwitchDataListMap = new HashMap<String, ArrayList<TESwitchData>>();

        // 针对时间转换
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        for (int i = 0; i < neAlmInfos.size(); i++)
        {
            NEAlarmData alarmInfo = neAlmInfos.get(i);
            int neid = alarmInfo.getNeId();
            // 从告警源获取聚合ID
            String extendInfo = alarmInfo.getAlarmSource();

            // 以:为分割字符
            String extendInfoTemp[] = extendInfo.split(":");
            // Only the segment after the first colon is used. Its first character is dropped, and
            // if it holds a ')' its last character is dropped too, so a source "A:x7)" yields lag
            // ID 7.
            String lagtemp = "";
            if (extendInfoTemp.length > 1)
            {
                lagtemp = extendInfoTemp[1].substring(1);
                // 去掉末尾的")"
                lagtemp = lagtemp.contains(")") ? lagtemp.substring(0, lagtemp.length() - 1) : lagtemp;
            }
            else
            {
                // 无聚合ID则跳过此条告警
                continue;
            }
            int lagId = Integer.parseInt(lagtemp);

            String appendInfo = alarmInfo.getAppendInfo();
            // 检查该告警内容是否有0X字符，没有则认为不是期望内容
            if ((null == appendInfo) || (!appendInfo.toLowerCase().contains("0x")))
            {
                // Alarms whose append text lacks a 0x token, checked case-insensitively, are
                // skipped before any hex parsing.
                continue;
            }

            // 根据空格，对appendInfo进行分割
            String[] appendInfoList = appendInfo.split(" ");
            int slotId = 0;
            int portId = 0;

            // Append text with a single token produces no switch record.
            if (appendInfoList.length > 1)
            {
                int index = 0;
                // Hex tokens are gathered in order of appearance into six slots; the second one is
                // the slot and the fifth one the port.
                String appendInfoList1[] = new String[6];
                for (String appendInfo2 : appendInfoList)
                {
                    // 收集含0x的字段，Slot与Port位于Index 1和4处
                    if (appendInfo2.toLowerCase().contains("0x"))
                    {
                        appendInfoList1[index] = appendInfo2;
                        index++;
                    }
                }

                // 去掉0x后按16进制解析为10进制
                slotId = Integer.parseInt(appendInfoList1[1].substring(2), 16);
                // Each token's first two characters are dropped and the rest is read as hex. For
                // tokens 0x01 0x0A 0x00 0x00 0x03, the slot is 10 and the port is 3.
                portId = Integer.parseInt(appendInfoList1[4].substring(2), 16);

                // Records are grouped by a key joining NE ID and lag ID with "-", for example
                // "3-7".
                String neIdAndLagId = neid + conString + lagId;
                int occurTime = 0;

                // Parsing with the same pattern and default zone used for formatting recovers the
                // epoch seconds of the fault time. If the text cannot be parsed, the record is
                // kept with occurTime 0, so any parsed record in the same group outranks it.
                try
                {
                    // 时间转换
                    occurTime = (int) (sdf.parse(alarmInfo.getOccurTime()).getTime() / 1000);
                }
                catch (ParseException e1)
                {
                    // 捕获异常,输出错误日志
                    log.error("occurTime transform error!", e1);
                }

                // 根据告警内容，构造告警信息
                TESwitchData switchData = new TESwitchData();
                switchData.setOccurTime(occurTime);
                switchData.setNeId(neid);
                switchData.setSlotId(slotId);
                switchData.setPortId(portId);
                // Status carries ALM_NOTCLEAR or ALM_CLEAR from getAlarmData, telling whether the
                // switch alarm is still raised.
                switchData.setStatus(alarmInfo.getAlmStatus());

                // 将此告警放到列表中去
                ArrayList<TESwitchData> SwitchDataList = neSwitchDataListMap.get(neIdAndLagId);
                // A group list is created only when its first record is added, so every list
                // handed to getNEandLagIdMap is non-empty.
                if (null == SwitchDataList)
                {
                    SwitchDataList = new ArrayList<TESwitchData>();
                    neSwitchDataListMap.put(neIdAndLagId, SwitchDataList);
                }
                SwitchDataList.add(switchData);
            }

        }
        // 根据NE和lagid，获取最新的告警信息
        return getNEandLagIdMap(neSwitchDataListMap);
    }

    /**
     * 根据NE和lagid，获取最新的告警信息
     * @param neSwitchDataListMap 状态切换信息
     * @return Map<String, TESwitchData>
     */
    private static Map<String, TESwitchData> getNEandLagIdMap(Map<String, ArrayList<TESwitchData>> neSwitchDataListMap)
    {

        Map<String, TESwitchData> neIDAndLagIdSwitchDataMap = new HashMap<String, TESwitchData>();

        Iterator<Map.Entry<String, ArrayList<TESwitchData>>> it = neSwitchDataListMap.entrySet().iterator();

        while (it.hasNext())
        {
            Map.Entry<String, ArrayList<TESwitchData>> entry = it.next();
            // 获取聚合信息
            String neIdAndLagId = entry.getKey();
            // 获取聚合信息列表的所有信息
            ArrayList<TESwitchData> switchDataList = entry.getValue();
            // Index 0 exists because lists are only ever created together with a record.
            int maxOccurTime = switchDataList.get(0).getOccurTime();
            int dataCount = 0;
            int size = switchDataList.size();
            for (int i = 1; i <= (size - 1); i++)
            {
                // 时间点
                int occurTime = switchDataList.get(i).getOccurTime();

                // The strict comparison keeps the earliest record among equal times; for times
                // [100, 250, 250], index 1 is chosen.
                if (maxOccurTime < occurTime)
                {
                    dataCount = i;
                    maxOccurTime = occurTime;
                }
            }
            // 取最后的端口切换状态
            TESwitchData switchData = switchDataList.get(dataCount);
            neIDAndLagIdSwitchDataMap.put(neIdAndLagId, switchData);
        }
        return neIDAndLagIdSwitchDataMap;
    }

}
