/*
 * Builds alarm report structures for a device and sends them to MDP through a message session. A
 * lazily created singleton owns that one session, so every caller of getInstance shares it.
 * sendAlarms turns each fault ID into a report with buildFaultRptStrc and sends the whole list as
 * one asynchronous message under FAULT_CMD_SEND_NM_ALM. buildFaultRptStrc can also be called on
 * its own to get a single report. FAULTFLAGENUM lists the values the faultFlag argument takes.
 */
package com.huawei.trans.common.util;

import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptList;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptStrc;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 故障处理相关的工具类
 * 
 */

public class TEFaultUtils
{
    private static final Logger logger = LoggerFactory.getLogger(TEFaultUtils.class);
    
    /**
     * 不通
     */
    public static final int NE_COMMU_BREAK = 1;
    
    /**
     * 没登录
     */
    public static final int NE_NOT_LOGIN = 2;
    
    /**
     * GNE连接失败
     */
    public static final int GNE_CONNECT_FAIL = 4;
    
    /**
     * 告警组ID 固定值10w
     */
    private static final int GROUP_ID = 100000;
    
    /**
     * 顶层告警处理器的模块ID
     */
    public static final int EML_ALARM_FAULT_PROC_ID = 56;
    
    /**
     * 进程管理上送告警的命令decode进程句柄顶层固定是2
     */
    public static final int EML_ALARM_FAULT_PROC_HANDLE = 2;
    
    /**
     * 告警管理单元顶层固定是2
     */
    public static final int EML_ALARM_FAULT_MGR_ID = 2;
    
    /**
     * 公共控制类告警消息枚举值 
     */
    public static final int FAULT_CMD_SEND_NM_ALM = 2249;

    /**
     * 单实例对象
     */
    private static TEFaultUtils instance = null;
    /**
     * session接口 用来和MDP交互告警
     */
    private IMessageSession session;

    /**
     * 故障工具类的构造函数
     */
    private TEFaultUtils()
    {
        super();
        // Created once in the private constructor, and only getInstance calls the constructor, so
        // all alarm traffic from this class goes through this one session.
        session = new MdpSessionImpl();
    }

    /**
     * 获取单实例对象的方法
     * @return 获取TEFaultUtils对象
     */
    public static synchronized TEFaultUtils getInstance()
    {
        // The method is synchronized, so concurrent first calls still create only one instance and
        // one session.
        if (null == instance)
        {
            instance = new TEFaultUtils();
        }

        return instance;
    }

    /**
     * 批量发送告警的方法
     * @param devSysInfo 设备的信息
     * @param faultIds 告警ID的数组
     * @param faultFlag 告警标记，取值见FAULTFLAGENUM
     */
    public void sendAlarms(DevSysInfo devSysInfo, List<Integer> faultIds, int faultFlag)
    {
        // An empty faultIds list still produces one message carrying an empty list. A null element
        // fails with NullPointerException when it is unboxed to int.
        AsnOtherToSvrFaultRptList alarms = new AsnOtherToSvrFaultRptList();
        for (Integer faultId : faultIds)
        {
            alarms.add(buildFaultRptStrc(devSysInfo, faultId, faultFlag));
        }
        // All reports built above go out together in a single asynchronous send, in the order of
        // faultIds.
        session.sendAyncMessage('8', (byte) 2, FAULT_CMD_SEND_NM_ALM, alarms);
    }

    /**
     * 构建告警结构体
     * @param devSysInfo 设备的信息
     * @param faultId ：告警ID
     * @param faultFlag 告警标记，取值见FAULTFLAGENUM
     * @return 返回告警的结构体信息
     */
    public AsnOtherToSvrFaultRptStrc buildFaultRptStrc(DevSysInfo devSysInfo, int faultId, int faultFlag)
    {
        // Apart from faultId and faultFlag, the numeric fields are fixed values, so reports from
        // this method differ only in fault ID, flag, device address, FDN and time. The fault ID is
        // also used as the reason ID.
        AsnOtherToSvrFaultRptStrc alarm = new AsnOtherToSvrFaultRptStrc();
        // 设备序列号
        alarm.lDevSerialNo = BigInteger.valueOf(1);
        // 告警组ID 固定值10w
        alarm.lAlarmGroupID = BigInteger.valueOf(GROUP_ID);
        // 告警标志
        alarm.cFaultFlag = BigInteger.valueOf(faultFlag);
        // 告警种类
        alarm.cFaultClass = BigInteger.valueOf(3);
        // 告警功能
        alarm.cFaultFunction = BigInteger.valueOf(8);
        // 告警级别
        alarm.cFaultLevel = BigInteger.valueOf(1);
        // 故障ID
        alarm.sFaultID = BigInteger.valueOf(faultId);
        // 故障原因ID
        alarm.sReasonID = BigInteger.valueOf(faultId);
        // 节点类型
        alarm.lNodeType = BigInteger.valueOf(255);
            
        // A null device IP leaves strDevIP unset rather than empty. A non-null one is encoded with
        // the platform default charset.
        if (devSysInfo.getDevIP() != null)
        {
             alarm.strDevIP = devSysInfo.getDevIP().getBytes();
        }
        try
        {
            // The FDN is the serialized form of the device ID as parsed by NEUniResIDParser. If
            // parsing fails, the report is still returned, with an empty FDN and a logged error.
            alarm.strFdn = new NEUniResIDParser(devSysInfo.getDevID()).serialize().getBytes();
        }
        catch (UIDParseException e)
        {
            alarm.strFdn = "".getBytes();
            logger.error("UIDParseException: " + e);
        }
        // 故障参数 先保留字段
        alarm.strPara = "".getBytes();
        // 故障详细信息 先保留字段
        alarm.strDetail = "".getBytes();
        // 故障发生时间
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // The fault time is the current time in UTC, read field by field from a Calendar.
        alarm.faultDateTm = new AsniFMSDateTimeStrc();
        alarm.faultDateTm.sYear = BigInteger.valueOf(Calendar.getInstance(timeZone).get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so one is added: March reads as 2 and is stored as 3.
        alarm.faultDateTm.cMonth = BigInteger.valueOf(Calendar.getInstance(timeZone).get(Calendar.MONTH) + 1);
        alarm.faultDateTm.cDay = BigInteger.valueOf(Calendar.getInstance(timeZone).get(Calendar.DAY_OF_MONTH));
        alarm.faultDateTm.cHour = BigInteger.valueOf(Calendar.getInstance(timeZone).get(Calendar.HOUR_OF_DAY));
        alarm.faultDateTm.cMinute = BigInteger.valueOf(Calendar.getInstance(timeZone).get(Calendar.MINUTE));
        alarm.faultDateTm.cSecond = BigInteger.valueOf(Calendar.getInstance(timeZone).get(Calendar.SECOND));

        return alarm;
    }
    
    /**
     * 故障标志
     * 
     */
    public static class FAULTFLAGENUM 
    {
        /**
         * 故障标志：EVENT_TYPE_ALM
         */
        public static final int EVENT_TYPE_ALM = 1;
        /**
         * 故障标志：EVENT_TYPE_RECOVER
         */
        public static final int EVENT_TYPE_RECOVER = 2;
        /**
         * 故障标志：EVENT_TYPE_EVENT
         */
        public static final int EVENT_TYPE_EVENT = 3;
        /**
         * 故障标志：EVENT_TYPE_CHECKRECOVER
         */
        public static final int EVENT_TYPE_CHECKRECOVER = 4;
        /**
         * 故障标志：EVENT_TYPE_ACK
         */
        public static final int EVENT_TYPE_ACK = 5;
        /**
         * 故障标志：EVENT_TYPE_ACK_RECOVER
         */
        public static final int EVENT_TYPE_ACK_RECOVER = 6;
        /**
         * 故障标志：EVENT_TYPE_CANCEL_ACK
         */
        public static final int EVENT_TYPE_CANCEL_ACK = 7;
        /**
         * 故障标志：EVENT_TYPE_MAX
         */
        public static final int EVENT_TYPE_MAX = 8;
        
    }
    
}
