/*
 * Takes alarm-report notices from a network element and reads the parts of each output into the
 * handler's fields. For each output it sends an acknowledgement command on a new thread. It then
 * updates the element's alarm list: status 3 removes the alarm with the same serial number, and
 * status 1 builds a new TEAlarm and appends it. The fields are scratch state shared by all parts
 * of one output and by all calls, so a value missing from a notice keeps whatever an earlier
 * output or notice left. handleNotice and the accessors are synchronized, so one instance handles
 * one notice at a time.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.model.AlmFBKeyType;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.alarm.TEParseAlarmParam;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

/**
 * 功能描述：监听告警事件
 */
public class TEAlarmNoticeHandler implements NoticeHandler
{
    /**
     * 发送告警确认命令的超时时间
     */
    public static final int TIMEOUT = 10;
    /**
     * 无端口标志
     */
    private static final int NO_PORT_FLAG = 255;
    /**
     * 告警序列号
     */
    private int evtSerialNum = -1;

    /**
     * 网元类型 int
     */
    private int eqType = 1;

    /**
     * 告警ID int
     */
    private int alarmID = -1;

    /**
     * 告警名称 string
     */
    private String alarmName = "";

    /**
     * 告警类型 int
     */
    private int alarmType = -1;

    /**
     * 告警级别 int
     */
    private int alarmLevel = -1;

    /**
     * 机框号 int
     */
    private int shelf = -1;

    /**
     * 槽位号 int
     */
    private int slotID = -1;

    /**
     * 安装板卡的槽位所设定的板卡类型号 int
     */
    private int bdType = -1;

    /**
     *
     * 板卡名 string
     */
    private String bdName = "";

    /**
     * 端口号 int
     */
    private int port = -1;

    /**
     * 端口名称 String
     */
    private String portName = "unknow port";

    /**
     * 通道号 int
     */
    private int path = -1;

    /**
     * 功能模块类型 int
     */
    private int fucBlock = 30;

    /**
     * 功能模块名称 String
     */
    private String fbName = "";

    /**
     * 起始时间 Calendar
     */
    private Calendar startTime = null;

    /**
     * 结束时间 Calendar
     */
    protected Calendar endTime = null;

    /**
     * 告警详细 String
     */
    private String almDetail = "";

    /**
     * 告警r原因 String
     */
    private String almReasion = "";

    /**
     * 告警事件参数 String
     */
    private String almEventParamStr = "";

    /**
     * 告警状态 int
     */
    private int eventStatus = -1;

    /**
     * 网元id int
     */
    private int neid = -1;

    /**
     * 告警数据
     */
    private TEAlarmData almData = null;

    /**
     * 告警key
     */
    private TEAlarmKey alarmKey = null;

    /**
     * Locks the same monitor as handleNotice, so a read never lands in the middle of a notice
     * being handled.
     */
    public synchronized int getEvtSerialNum()
    {
        return this.evtSerialNum;
    }

    public synchronized void setEvtSerialNum(int eSN)
    {
        this.evtSerialNum = eSN;
    }

    public synchronized int getNeid()
    {
        return this.neid;
    }

    public synchronized void setNeid(int neid)
    {
        this.neid = neid;
    }

    /**
     * 处理过程
     */
    public synchronized void handleNotice(int cmdkey, int neID, Operation operation)
    {
        // An unknown element ends handling here, before any acknowledgement is built or sent.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null)
        {
            return;
        }
        neid = neID;
        TENEImplInterface neImplInterface = ne.getNeImplInterface();
        // This list may be null; the acknowledgement is still sent for each output, but the list
        // is then left untouched.
        Vector<Object> alarmList = neImplInterface.getAlarmList();
        this.fucBlock = 30;
        setNeid(neID);
        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        String objType = "";
        int paraLen = 0;
        int appendLen = 0;
        Output[] outputArr = operation.getOutput();
        boolean isLongParam = false;
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            monObj = null;
            Part[] partArr = outputArr[i].getPart();

            // Five slots filled by eventParam1..5 or by the obligate part; the long-parameter
            // textPara path replaces the whole array with one of a different length.
            int[] almEventParam = new int[5];
            int partCount = partArr.length;
            for (int j = 0; j < partCount; j++)
            {
                // These resets run before every part, not once per output. Fields not reset here
                // (slotID, port, alarmLevel, startTime, endTime) keep their previous values when a
                // notice omits them.
                eqType = 1;
                shelf = neID;

                bdType = -1;
                bdName = "";
                portName = "unknow port";
                fucBlock = 30;
                Part part = partArr[j];
                String name = part.getName();
                String value = part.getValue();
                // Dispatch on part name. Integer.parseInt throws on a non-numeric or null value,
                // and nothing in this method catches it, so such a part aborts the whole notice.
                if (name.equals("evtSerialNum"))
                {
                    setEvtSerialNum(Integer.parseInt(value));
                }
                else if (name.equals("slotID"))
                {
                    slotID = Integer.parseInt(value);
                }// 槽位(8NODE =0)
                else if (name.equals("portID"))
                {
                    port = Integer.parseInt(value);
                }
                else if (name.equals("eventTag"))
                {
                    // eventTag and alarmID both feed alarmID, so whichever part comes later in the
                    // list wins.
                    alarmID = Integer.parseInt(value);
                }
                else if (name.equals("alarmID"))
                {
                    alarmID = Integer.parseInt(value);
                }
                else if (name.equals("eventLevel"))
                {
                    alarmLevel = Integer.parseInt(value);
                }
                else if (name.equals("eventStatus"))
                {
                    eventStatus = Integer.parseInt(value);
                }// 告警状态
                else if (name.equals("time"))
                {
                    // "time" and "startTime" both set the start time, so the later of the two
                    // wins.
                    startTime = TEDateUtils.byteStrToCalendar(value);
                }// 开始发生时间--添加对QX5协议中"time"字段
                else if (name.equals("startTime"))
                {
                    startTime = TEDateUtils.byteStrToCalendar(value);
                }// 开始发生时间
                else if (name.equals("endTime"))
                {
                    endTime = TEDateUtils.byteStrToCalendar(value);
                }// 清除时间
                else if (name.equals("eventParam1"))
                {
                    almEventParam[0] = Integer.parseInt(value);
                }
                else if (name.equals("eventParam2"))
                {
                    almEventParam[1] = Integer.parseInt(value);
                }
                else if (name.equals("eventParam3"))
                {
                    almEventParam[2] = Integer.parseInt(value);
                }
                else if (name.equals("eventParam4") && value != null)
                {
                    almEventParam[3] = Integer.parseInt(value);
                }
                else if (name.equals("eventParam5") && value != null)
                {
                    almEventParam[4] = Integer.parseInt(value);
                }
                else if (name.equals("obligate") && value != null)
                {
                    // The value's bytes, from the platform default charset, are read two at a time
                    // as unsigned shorts into the leading param slots. For example, 12 bytes give
                    // min(5, 6) = 5 params and 3 bytes give 1; earlier eventParamN values are
                    // overwritten.
                    byte[] bValue = value.getBytes();
                    byte[] tmp = new byte[2];
                    int n = Math.min(almEventParam.length, bValue.length / 2);
                    for (int m = 0; m < n; m++)
                    {
                        System.arraycopy(bValue, 2 * m, tmp, 0, 2);
                        almEventParam[m] = IOStreamConvertor.readPositiveShort(tmp, 0);
                    }
                }
                else if (name.equals("alarmID"))
                {
                    alarmID = Integer.parseInt(value);
                }
                else if (name.equals("paraLen") && value != null)
                {
                    // paraLen counts two-character units, because textPara is sliced at paraLen *
                    // 2.
                    paraLen = Integer.parseInt(value);
                }
                else if (name.equals("appendLen") && value != null)
                {
                    appendLen = Integer.parseInt(value);
                }
                else if (name.equals("objType") && value != null)    ///<对象类型
                {
                    objType = value;

                    // Lookup by numeric object type; the result may be null, and later steps check
                    // for that.
                    almObjTypeObj = new TEAlmObjTypeMgr(neID).getAlmObjTypeData(Integer.parseInt(value));
                }
                else if (name.equals("textPara") && value != null)
                {
                    // The extended report lays textPara out as paraLen * 2 characters of object
                    // parameter followed by appended parameters. paraLen, appendLen and objType
                    // are read from locals, so those parts must come before textPara to take
                    // effect.
                    if (operation.getName().equals("NSEVENT_ALM_AUTO_REPORT_EXT"))
                    {
                        isLongParam = true;
                        // Example: value of length 20 with paraLen 4 is valid (4 <= 10).
                        // Characters 8..20 give 12 bytes, that is 6 pairs, and with appendLen 3
                        // paramCount is min(3, 6) = 3. With appendLen 0 or an invalid paraLen, no
                        // params are read.
                        boolean paraLenValid = paraLen >= 0 && paraLen <= value.length() / 2;
                        byte[] appendByte = new byte[0];
                        if (paraLenValid && appendLen > 0)
                        {
                            String paraValue = value.substring(paraLen * 2, value.length());
                            appendByte = paraValue.getBytes();
                        }
                        int paramCount = Math.max(0, Math.min(appendLen, appendByte.length / 2));
                        // The new length runs from 0 to appendLen, not 5. The plain-report branch
                        // below reads indexes 0 to 2, but it runs only for
                        // NSEVENT_ALM_AUTO_REPORT, so this array never reaches it.
                        almEventParam = new int[paramCount];

                        for (int n = 0; n < paramCount; n++)
                        {
                            byte[] temp = new byte[2];
                            System.arraycopy(appendByte, 2 * n, temp, 0, 2);
                            almEventParam[n] = IOStreamConvertor.readPositiveShort(temp, 0);
                        }
                        // 获取信息，提取AlmSrc
                        if (almObjTypeObj != null && paraLenValid && value != null && !value.isEmpty())
                        {
                            // The leading paraLen * 2 characters are parsed against the object
                            // type into a monitor object that carries slot, port and path.
                            String paraValue = value.substring(0, paraLen * 2);
                            byte[] objByte = paraValue.getBytes();
                            TELogFactory.getNormalLogger().info("value: " + value + " paraValue:" + paraValue + " paraLen:" + paraLen);
                            monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                        }
                    }
                    else
                    {
                        // 处理告警事件参数
                        almEventParamStr = TEParseAlarmParam.getAlarmParamValue(alarmID, value);
                    }
                }
            }
            // A parsed object overrides slot, port and path taken from the individual parts; path
            // may come out as -1.
            if (monObj != null)
            {
                slotID = monObj.m_usSlotID;
                port = monObj.m_usPortID;
                path = monObj.m_usPathID; // 可能为-1
            }
            TELogFactory.getInterfaceLogger().info("receiving alarm notice! neid=" + neID + "evtSerialNum=" + this.getEvtSerialNum() + "eventStatus="
                + eventStatus);
            // 回复确认
            final int tmpevtSerialNum = this.evtSerialNum;
            final int tmpNEID = this.neid;
            // One thread per output. It acknowledges the serial number whether or not the alarm is
            // later added, skipped as a duplicate or ignored.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {

                    ArrayList<Operation> operationList = new ArrayList<Operation>();
                    try
                    {

                        // Builds NSCMD_ALM_ACK, fills its evtSerialNum part and queues a clone.
                        // Any failure is logged, the list stays empty and nothing is sent.
                        Operation oper = TECreateObjectFactory.getOperation(tmpNEID, "NSCMD_ALM_ACK");
                        Input input = oper.getInput();
                        Part[] inputParts = input.getPart();
                        int inputPartCount = inputParts.length;
                        for (int k = 0; k < inputPartCount; k++)
                        {
                            Part part = inputParts[k];
                            if (part.getName().equals("evtSerialNum"))
                            {
                                part.setValue(Integer.toString(tmpevtSerialNum));
                            }
                        }

                        operationList.add(TENEExplorerBean.cloneOperation(oper));
                    }
                    catch (Exception e1)
                    {
                        TELogFactory.getNormalLogger().error("TENE.handleNotice() fail!", e1);
                    }

                    if (!operationList.isEmpty())
                    {
                        TENECommMgr.getInstance().sendCommand(tmpNEID, operationList, TIMEOUT);
                    }
                }

            }).start();

            if (alarmList != null)
            {
                // 告警操作
                synchronized(alarmList)
                {
                    // A clear scans from the end and removes only the first alarm whose serial
                    // number matches; with no match, nothing changes.
                    if (eventStatus == 3)// 清除，删除
                    {
                        int j = alarmList.size()-1;
                        for (; j >= 0; j--)
                        {
                            TEAlarm alarm = (TEAlarm)alarmList.get(j);
                            if (alarm.getEvtSerialNum() == evtSerialNum)
                            {
                                neImplInterface.setAlarmChanged(true);
                                alarmList.remove(alarm);
                                break;
                            }
                        }
                    }
                    else if (eventStatus == 1)// 新增
                    {
                        // The plain report gets port and path from the three params, with 255
                        // mapped to 0. For example, params [255, 1, 2] give port 0 and path 1 *
                        // 256 + 2 = 258.
                        if (operation.getName().equals("NSEVENT_ALM_AUTO_REPORT"))
                        {
                            port = almEventParam[0] == NO_PORT_FLAG ? 0 : almEventParam[0];
                            //非长参的单板插拔告警上报平台会观察到path为-1，此时，平台将其自动刷新为端口0；
                            //非长参的单板全框，单板某个端口上可能会出现interPathID为-1的有效值；
                            //长参会观察到interPathID为0，可直接识别path；

                            path = (almEventParam[1] == NO_PORT_FLAG ? 0: almEventParam[1]) * 256 +
                                (almEventParam[2] == NO_PORT_FLAG ? 0: almEventParam[2]);
                        }
                        //获取功能模块种类
                        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neID, this.slotID);
                        if (board != null)
                        {
                            this.bdType = board.getBoardType();
                        }
                        // Long-parameter positive paths keep only the low 16 bits, so 0x10005
                        // becomes 5; -1 becomes 0 for the key only, while path itself is
                        // unchanged.
                        int pathTmp = path;
                        if (path > 0)
                        {
                            pathTmp = isLongParam ? path & 0xFFFF : path;
                        }
                        pathTmp = pathTmp==-1 ? 0 : pathTmp;
                        AlmFBKeyType key =
                            new AlmFBKeyType(alarmID, bdType, port, pathTmp);
                        // When the lookup yields 30, the port is positive and the path is not
                        // positive, the lookup is retried once with path 1.
                        this.fucBlock = TEAlarmAdapterCache.getInstatce().
                            getAlarmFbType(neID, slotID, key, almObjTypeObj);
                        if (this.fucBlock == 30 && port > 0 && path <= 0)
                        {
                            key = new AlmFBKeyType(alarmID, bdType, port, 1);
                            this.fucBlock = TEAlarmAdapterCache.getInstatce().
                                getAlarmFbType(neID, slotID, key, almObjTypeObj);
                        }
                        // Normalisation order matters. A slot of -1 clears port and path to -1.
                        // Function blocks 53, 30 and -1 zero port and path. Only otherwise does
                        // port 255 zero them and force the block to 30.
                        if(slotID == -1)
                        {
                            this.port = -1;
                            this.path = -1;
                            this.portName = "";
                        }
                        else if(this.fucBlock == 53 ||
                            this.fucBlock == 30 ||
                            this.fucBlock == -1)
                        {
                            this.port = 0;      //如果找不到该功能模块，端口置为0
                            this.path = 0;
                            this.portName = "";
                        }
                        else if (this.port == NO_PORT_FLAG)
                        {
                            this.port = 0;
                            this.path = 0;
                            this.portName = "";
                            this.fucBlock = 30;
                        }

                        // Alarm metadata is looked up with the board's eqType first and then with
                        // 10. With neither found, the name becomes "Unknown ID:<id>", the type
                        // becomes 3 and the detail and reason become single spaces.
                        alarmKey = new TEAlarmKey(this.eqType, this.alarmID);
                        almData = (TEAlarmData)neImplInterface.getAlmDataMap().get(alarmKey);
                        if (almData == null)
                        {
                            alarmKey = new TEAlarmKey(10, this.alarmID);
                            almData = (TEAlarmData)neImplInterface.getAlmDataMap().get(alarmKey);
                        }
                        if (null == almData)
                        {
                            this.alarmName = "Unknown ID:" + alarmID;
                            this.alarmType = 3;
                            almDetail = " ";
                            almReasion = " ";
                        }
                        else
                        {
                            alarmName = almData.getAeName();
                            alarmType = almData.getAeType();
                            this.almDetail = almData.getAeDetailName();
                            this.almReasion = almData.getAeReasion();
                        }
                        fbName = TEFuncBlockDescription.getInstance().getFBTypeName(fucBlock);
                        TEAlarm alarm =
                            new TEAlarm(this.getEvtSerialNum(), this.eqType, alarmID, alarmName, alarmType, alarmLevel, shelf, slotID, bdType, bdName, port, portName, path, fucBlock, fbName, eventStatus, startTime, almDetail, almReasion, almEventParam);
                        alarm.setIsLongParam(isLongParam);
                        if (monObj != null)
                        {
                            alarm.setAsonString(monObj.getAsonString());

                            // Object type "57" replaces the string just taken from the monitor
                            // object with the systemclock resource text.
                            if (objType.equals("57"))
                            {
                                String sysClkRes =
                                    TENEListUtils.getString("systemclock", TENEListUtils.ALARM_SOURCE_FILE);
                                alarm.setAsonString(sysClkRes);
                            }
                        }
                        if (almObjTypeObj != null)// 如果是WLAN的告警，则获取特殊对象（TEAlmObjTypeData）进行处理。
                        {
                            // Runs after the check above, so for object type 247 "WIFI" is the
                            // final value.
                            if (almObjTypeObj.getObjType() == 247)// 247是WLAN配置参数的ID
                            {
                                alarm.setAsonString("WIFI");
                            }
                        }
                        // A serial number of -1 means none was received; such alarms are never
                        // added.
                        if (alarm.getEvtSerialNum() != -1)
                        {
                            TEAlarm tmpAlm = null;
                            int size = alarmList.size();
                            for (int n = 0; n < size; n++)
                            {
                                tmpAlm = (TEAlarm)alarmList.get(n);
                                if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum())
                                {
                                    // A duplicate serial number returns from handleNotice
                                    // entirely, so any later outputs in the same operation are
                                    // neither acknowledged nor processed.
                                    return;
                                }
                            }

                            //解析告警参数
                            TEAlarm.parseAlarmParam(alarm, this.getNeid());

                            // Only NSEVENT_ALM_AUTO_REPORT_NEW attaches the rendered text. The
                            // field is never cleared, so it holds the last text rendered by any
                            // earlier notice.
                            if (operation.getName().equals("NSEVENT_ALM_AUTO_REPORT_NEW"))
                            {
                                alarm.setAlmEventParamStr(almEventParamStr);
                            }

                            // The change flag is set before the add, inside the same lock on the
                            // list.
                            neImplInterface.setAlarmChanged(true);
                            alarmList.add(alarm);
                        }
                    }
                }

            }
        }
    }
}
