/*
 * Records threshold-crossing events from network elements as start/end log entries and forwards
 * each non-ASON event to the northbound interface. handleEvent first offers every event to
 * handleASONEvent, which takes ASON object types completely and writes them to a separate service
 * log. For any other type, constructThrCrsObj turns the location string into slot, port and path,
 * then resolves the board type, absolute port, NM path and FB type. A start event inserts a new
 * record. An end event closes the matching open record, or inserts a standalone end record when no
 * open one exists. Each surviving event is then sent as a single-record list through a message
 * session.
 */
package com.huawei.trans.ptn.vmtperformance.thrcrs.eventhandler;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmThrRecord;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmThrRecordList;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.common.TEPfmPathGetterMgr;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.FBUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.PerfomInterResourceMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.service.IPathGetter;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.trans.ptn.vmtperformance.task.AsonPfmProcess;
import com.huawei.trans.ptn.vmtperformance.thrcrs.TEPfmMoSvr;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TEServiceThrCrsLog;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TEThrCrsLog;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state; every field is a static constant.
 */
public class TEThrCrsOfsdhHandler implements IEventHandler {
    private static final int TIME_INDEX = 1;
    private static final int VALUE_INDEX = 2;
    private static final int OBJTYPE_INDEX = 3;
    private static final int LOCATIONSTR_INDEX = 5;
    private static final int EVENTID_INDEX = 6;
    private static final int EVENTNAME_INDEX = 7;
    private static final int PERIOD_INDEX = 8;
    private static final int THRCRSSTATUS_INDEX = 9;
    /**
     * Statuses 1 and 3 arrive in the event's status parameter. Status 2 is written into a stored
     * record once an end event has been paired with it, so a closed record no longer matches later
     * lookups for status 1.
     */
    private static final byte STATUS_START = 1;
    private static final byte STATUS_END = 3;
    private static final byte NM_STATUS_END = 2;

    // 插槽模式
    private static final Pattern SLOT_PT = Pattern.compile("(board|BOARD)=0{0,1}x{0,1}X{0,1}\\w+");
    // 端口模式
    private static final Pattern PORT_PT = Pattern.compile("(port|PORT)=0{0,1}x{0,1}X{0,1}\\w+");
    // 路径模式
    private static final Pattern PATH_PT = Pattern.compile("(path|PATH)=0{0,1}x{0,1}X{0,1}\\w+");

    private static final Logger LOGGER = LoggerFactory.getLogger(TEThrCrsOfsdhHandler.class);
    /**
     * The event's period parameter is in seconds. 86400 maps to the stored period code 2, and any
     * other value maps to code 1.
     */
    private static final int PERIOD_24H_TIME = 86400;
    private static final int PERIOD_24H = 2;
    private static final int PERIOD_15M = 1;

    /**
     * Converts calendar milliseconds to seconds. The integer division drops the remainder, so 5999
     * ms becomes 5.
     */
    private static final int SCEND_UNIT = 1000;

    /**
     * handleEvent only tests the result of handleASONEvent against NA. Any other value means the
     * event was consumed.
     */
    private static final int ASON_THR_CR_OK = 1;
    private static final int ASON_THR_CR_FAIL = 2;
    private static final int ASON_THR_CR_NA = 3;

    /**
     * 不可靠事件ID
     */
    private static final int No_Reliable_Event = 2101250;

    @Override
    public void handleEvent(EventData event) {
        // ASON-typed events are consumed entirely here, even when handleASONEvent hits an
        // exception. They never get a TEThrCrsLog entry or an NBI notification.
        if (handleASONEvent(event) != ASON_THR_CR_NA) {
            LOGGER.info("Done to handle the ASON threshold crossing event.");
            return;
        }

        try {
            TEThrCrsLog thrCrs;

            LOGGER.info("receive a threshold crossing event, start handling.");
            // Returns null when the board type, port lookup or FB type cannot be resolved, and
            // such events are dropped without notification. A non-numeric value or location field
            // throws instead and ends in the catch below.
            thrCrs = constructThrCrsObj(event);

            if (null == thrCrs) {
                LOGGER.error("PFM | TEThrCrsOfsdhHandler::handleEvent | drop event. {}", event.toString());
                return;
            }

            if (STATUS_START == thrCrs.getEnded()) {
                // 开始
                thrCrs.setStartTime((int)(event.getParamCalendar(TIME_INDEX).getTimeInMillis() / SCEND_UNIT));
                // 如果时间为0或者负数,则该门限越限记录参数异常;不予保存
                if (thrCrs.getStartTime() <= 0) {
                    // This early return also skips the NBI notification at the end of the method.
                    return;
                }

                // Must run after the record is built, because it appends to the monitor-object
                // text that constructThrCrsObj placed in desPos.
                formatDesPos(event, thrCrs);

                Result<?> result = TEPfmMoSvr.getInstance().addThrCrsListToDB(thrCrs);
                if (result.isFailed()) {
                    LOGGER.error("save to db failed! record is {}", thrCrs.toString());
                }
            } else if (STATUS_END == thrCrs.getEnded()) {
                // 结束
                List<String> params = new ArrayList<String>();
                params.add("neID");
                params.add("period");
                params.add("eventID");
                params.add("ended");
                // 以开始状态查询数据库中对应的记录
                thrCrs.setEnded(STATUS_START);

                Result<List<TEThrCrsLog>> result = TEPfmMoSvr.getInstance().getThrCrsLogsByFields(thrCrs, params);
                thrCrs.setEnded(STATUS_END);

                // If several open records match, only the first is closed and the rest stay open.
                if (result.isSucess() && !result.getResultObj().isEmpty()) {
                    if (result.getResultObj().size() > 1) {
                        LOGGER.info("record num exceed 1");
                    }

                    TEThrCrsLog tempThrCrs = result.getResultObj().get(0);
                    // Written as 2 rather than 3, which takes the record out of future status-1
                    // lookups.
                    tempThrCrs.setEnded(NM_STATUS_END);
                    // 结束;修改数据库中的值
                    tempThrCrs.setEndTime((int)(event.getParamCalendar(TIME_INDEX).getTimeInMillis() / SCEND_UNIT));
                    // Replaces the "not end" placeholder that formatDesPos wrote at start time
                    // with this event's time, after each T is turned into a space.
                    tempThrCrs.setDesPos(tempThrCrs.getDesPos().replace(
                        PerfomInterResourceMgr.getInstance().getRes("PERFORM_DUMP_LOG_NOT_END"),
                        event.getParamString(TIME_INDEX).replaceAll("T", " ")));
                    // 如果时间为0或者负数,则该门限越限记录参数异常;不予保存
                    if (tempThrCrs.getEndTime() <= 0) {
                        return;
                    }
                    params.clear();
                    params.add("ended");
                    params.add("endTime");
                    params.add("desPos");
                    // 修改数据库;
                    Result<?> operResult = TEPfmMoSvr.getInstance().modifyThrCrsMo(tempThrCrs, params);
                    if (operResult.isFailed()) {
                        LOGGER.error("update db failed! record is {}", thrCrs.toString());
                    }
                } else {
                    // 未查到start记录
                    LOGGER.info("no start event in db!");
                    // An unmatched end is stored as a standalone record with status 3 and only an
                    // end time. Its description still carries the "not end" placeholder, because
                    // formatDesPos always writes it.
                    thrCrs.setEndTime((int)(event.getParamCalendar(TIME_INDEX).getTimeInMillis() / SCEND_UNIT));
                    // 如果时间为0或者负数,则该门限越限记录参数异常;不予保存
                    if (thrCrs.getEndTime() <= 0) {
                        return;
                    }
                    thrCrs.setEnded(STATUS_END);

                    formatDesPos(event, thrCrs);
                    // 存入数据库
                    Result<?> operResult = TEPfmMoSvr.getInstance().addThrCrsListToDB(thrCrs);
                    if (operResult.isFailed()) {
                        LOGGER.error("save to db failed! record is {}", thrCrs.toString());
                    }
                }
            }

            LOGGER.info("finish handling threshold crossing event.");
            // Reached for every non-null record with a valid time, including statuses other than 1
            // and 3. Those store nothing but are still notified.
            QAsnExPfmThrRecordList pfmThrRecordList = new QAsnExPfmThrRecordList();
            QAsnExPfmThrRecord pfmThrRecord = eventToQasnPfmThr(event, thrCrs);
            pfmThrRecordList.add(pfmThrRecord);
            LOGGER.debug("Notify NBI data :{}", pfmThrRecord);
            /**
             * 以不可靠事件方式上报
             */
            IMessageSession sessionMultiWave = new MdpSessionImpl();
            // The record is sent as a one-element list under the fixed event ID No_Reliable_Event.
            sessionMultiWave.sendNoReliableEvent(No_Reliable_Event,
                pfmThrRecordList);
        } catch (Exception ex) {
            LOGGER.error("TEThrCrsOfsdhHandler error", ex);
        }
    }

    /**
     * 生成描述字段
     */
    private void formatDesPos(EventData event, TEThrCrsLog thrCrs) {
        // Builds a tab-separated description in this order: the existing desPos text, the period
        // label, the event time, the "not end" placeholder, the indicator description (empty when
        // the ID is unknown) and the value. handleEvent later relies on the placeholder text to
        // fill in the end time.
        String desPos = thrCrs.getDesPos();

        desPos += '\t';
        // Any period other than PerformanceConst.PERIOD_STR_15M gets the 24h label.
        if (thrCrs.getPeriod() == PerformanceConst.PERIOD_STR_15M) {
            desPos += PerfomInterResourceMgr.getInstance().getRes("PERFORM_DUMP_LOG_FORMAT_STRING_15M");
        } else {
            desPos += PerfomInterResourceMgr.getInstance().getRes("PERFORM_DUMP_LOG_FORMAT_STRING_24H");
        }
        desPos += '\t';
        // 将时间中的T替换为空格，格式为：yyyy-mm-dd hh:mm:ss
        desPos += event.getParamString(TIME_INDEX).replaceAll("T", " ");
        desPos += '\t';
        desPos += PerfomInterResourceMgr.getInstance().getRes("PERFORM_DUMP_LOG_NOT_END");
        desPos += '\t';
        IndicatorData indicatorData = IndicatorParser.getSdhEventByID(thrCrs.getEventID());
        desPos += (null == indicatorData ? "" : indicatorData.getIndicatorDesc());
        desPos += '\t';
        desPos += thrCrs.getValue();
        thrCrs.setDesPos(desPos);
    }

    private QAsnExPfmThrRecord eventToQasnPfmThr(EventData event, TEThrCrsLog thrCrs) {
        QAsnExPfmThrRecord pfmThrRecord = new QAsnExPfmThrRecord();
        // Uses the mapped old indicator ID stored in the record, not the raw ID from the event.
        pfmThrRecord.evtID = thrCrs.getEventID();
        QAsnExPfmMonObj qasnExPfmMonObj = constructQAsnExPfmMonObj(thrCrs);
        pfmThrRecord.moObjList.add(qasnExPfmMonObj);
        pfmThrRecord.isEnd = thrCrs.getEnded();
        pfmThrRecord.period = thrCrs.getPeriod();
        // Sends the UTF-8 bytes of the raw value string, not the parsed float, so the event's own
        // number formatting is kept.
        pfmThrRecord.value = event.getParamString(VALUE_INDEX).getBytes(StandardCharsets.UTF_8);
        // 按UTC将时间拆分为年月日时分秒分别存放
        Calendar cal = event.getParamCalendar(TIME_INDEX);
        // The fields below are read in UTC, whatever zone the event calendar came with.
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 如果是结束事件则赋值结束时间,开始时间填充0
        if (STATUS_END == thrCrs.getEnded()) {
            pfmThrRecord.endTime.sYear = cal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding 1 gives months 1 to 12.
            pfmThrRecord.endTime.cMonth = cal.get(Calendar.MONTH) + 1;
            pfmThrRecord.endTime.cDay = cal.get(Calendar.DAY_OF_MONTH);
            pfmThrRecord.endTime.cHour = cal.get(Calendar.HOUR_OF_DAY);
            pfmThrRecord.endTime.cMinute = cal.get(Calendar.MINUTE);
            pfmThrRecord.endTime.cSecond = cal.get(Calendar.SECOND);
            pfmThrRecord.startTime.sYear = 0;
            pfmThrRecord.startTime.cMonth = 0;
            pfmThrRecord.startTime.cDay = 0;
            pfmThrRecord.startTime.cHour = 0;
            pfmThrRecord.startTime.cMinute = 0;
            pfmThrRecord.startTime.cSecond = 0;
        } else if (STATUS_START == thrCrs.getEnded()) {
            // 如果是开始事件则赋值开始时间,结束时间填充0
            pfmThrRecord.startTime.sYear = cal.get(Calendar.YEAR);
            pfmThrRecord.startTime.cMonth = cal.get(Calendar.MONTH) + 1;
            pfmThrRecord.startTime.cDay = cal.get(Calendar.DAY_OF_MONTH);
            pfmThrRecord.startTime.cHour = cal.get(Calendar.HOUR_OF_DAY);
            pfmThrRecord.startTime.cMinute = cal.get(Calendar.MINUTE);
            pfmThrRecord.startTime.cSecond = cal.get(Calendar.SECOND);
            pfmThrRecord.endTime.sYear = 0;
            pfmThrRecord.endTime.cMonth = 0;
            pfmThrRecord.endTime.cDay = 0;
            pfmThrRecord.endTime.cHour = 0;
            pfmThrRecord.endTime.cMinute = 0;
            pfmThrRecord.endTime.cSecond = 0;
        }
        return pfmThrRecord;
    }

    private QAsnExPfmMonObj constructQAsnExPfmMonObj(TEThrCrsLog thrCrs) {
        QAsnExPfmMonObj obj = new QAsnExPfmMonObj();
        obj.neID = thrCrs.getNeID();
        obj.oneID = 0;
        // The slot value packs the shelf above the low 8 bits. For example, 0x0105 gives shelf 1
        // and slot 5.
        obj.shelfID = thrCrs.getSlotID() >> 8;
        obj.slotID = thrCrs.getSlotID() & (int)0x0FF;
        // The top 8 bits of the port become the sub-slot, while portID carries the whole port
        // value unchanged.
        obj.subSlotID = thrCrs.getPort() >> 24;
        obj.portID = thrCrs.getPort();
        obj.fbType = thrCrs.getMoType();
        // 取路径的低7位
        obj.location1 = thrCrs.getPath() & 0x7F;
        // The path list is built from the unmasked path value.
        obj.oPathIDList = QAsnInvCommonUtil.getQAsnPathList(thrCrs.getPath());
        return obj;
    }

    private TEThrCrsLog constructThrCrsObj(EventData event) {
        TEThrCrsLog obj = new TEThrCrsLog();
        obj.setNeID(event.getNeID());

        /**
         * 获取location字符串
         */
        String tempStr = event.getParamString(LOCATIONSTR_INDEX);
        // 解析locationstring获取插槽,端口,路径id
        int tempVlaue = getLocationParamValue(SLOT_PT, tempStr);
        // A missing slot (-1) or a zero slot leaves the slot unset and skips the board type
        // lookup.
        if (tempVlaue > 0) {
            obj.setSlotID(tempVlaue);
            obj.setBdType((short)TEConfigurationDataMgr.getInstance().getBoardType(obj.getNeID(), obj.getSlotID()));
            // A board type of zero or below drops the whole event.
            if (obj.getBdType() <= 0) {
                return null;
            }
        }

        int tempPort = getLocationParamValue(PORT_PT, tempStr);
        if (tempVlaue > 0) {
            // The parsed port number is looked up on the board in this slot. A failed query drops
            // the event.
            int subrackID = BoardUtil.getSubRackID(obj.getSlotID());
            TETransPort portIdx = new TETransPort(obj.getNeID(), subrackID, obj.getSlotID(), 255, tempPort);
            Result<TETransPort> portResult = TEServiceCenter.getTEMOService().getPortNoCheckSubCard(portIdx);
            if (!portResult.isSucess()) {
                LOGGER.error("Query PortType from db failed | record is :{}", event.toString());
                return null;
            }
            int portType = portResult.getResultObj().getPortType();
            int portID = portResult.getResultObj().getPortid();
            // port入库时转成绝对端口id
            obj.setPort(TEQueryPortForDataMgr.getAbsPortID(obj.getNeID(), portType, portID));
        }

        String objTypeName = event.getParamString(OBJTYPE_INDEX);

        tempVlaue = getLocationParamValue(PATH_PT, tempStr);
        if (tempVlaue > 0) {
            // Only the first non-null getter converts the NE path to an NM path. If the list holds
            // none, the path keeps its default.
            List<IPathGetter> getters = TEPfmPathGetterMgr.getInstance().getFbListGeter(objTypeName);
            for (IPathGetter getter : getters) {
                if (getter == null) {
                    continue;
                }

                obj.setPath(getter.neToNmPath(objTypeName, obj.getBdType(), tempVlaue));
                break;
            }
        }

        // The converted old indicator ID is what the end-event lookup and the indicator
        // description use.
        obj.setEventID(IndicatorParser.getIndicatorOldID(event.getParamInt(EVENTID_INDEX)));
        // Example: 86400 gives code 2, and 900 gives code 1.
        obj.setPeriod((byte)(event.getParamInt(PERIOD_INDEX) == PERIOD_24H_TIME ? PERIOD_24H : PERIOD_15M));

        obj.setEnded((byte)event.getParamInt(THRCRSSTATUS_INDEX));
        // Float.valueOf throws on a non-numeric value. The exception reaches the catch in
        // handleEvent and the event is dropped.
        obj.setValue(Float.valueOf(event.getParamString(VALUE_INDEX)));

        // 获取FB
        TEPfmMonObjID monObj = new TEPfmMonObjID();
        monObj.m_ulNEID = obj.getNeID();
        monObj.m_usSlotID = obj.getSlotID();
        // The FB lookup uses the relative port, derived back from the absolute port stored above.
        monObj.m_usPortID = TEDomainMgr.getPortRelativeID(obj.getPort());
        monObj.m_usPathID = obj.getPath();
        String indicator = event.getParamString(EVENTNAME_INDEX);
        PerformData data = new PerformData(event.getNeID(), objTypeName, tempStr, indicator);
        // The FB type is resolved from the NE, object type, location string and indicator name. A
        // result of -1 means it could not be resolved.
        monObj.m_usFBType = FBUtil.getFB(data);

        if (monObj.m_usFBType == -1) {
            LOGGER.error("PFM | constructThrCrsObj | getFB failed, drop Event instype = {} insName = {}", objTypeName,
                tempStr);
            obj = null;
        }

        // Runs even when obj was nulled. It adjusts the monitor object's path before its toString
        // becomes the description.
        monObj.decPathID();

        if (null != obj) {
            obj.setMoType((short)monObj.m_usFBType);
            obj.setTtpID((short)0);
            // This text becomes the first segment of desPos, which formatDesPos then extends.
            obj.setDesPos(monObj.toString());
        }
        return obj;
    }

    /**
     * 从location字符串里获取插槽/端口/路径id
     *
     * @param pt 匹配模式
     * @param str location字符串
     * @return 解析出的值，未匹配时为-1
     */
    private int getLocationParamValue(Pattern pt, String str) {
        // Returns -1 when the pattern does not match or nothing follows "=".
        int value = -1;
        String[] arr = null;
        Matcher match = pt.matcher(str);
        // Only the first match counts. For "board=0x1A,port=3", SLOT_PT yields "board=0x1A", which
        // splits to "0x1A" and parses as hex to 26, while PORT_PT yields 3.
        if (match.find()) {
            arr = match.group().split("=");
        }
        if (arr != null && arr.length > 1) {
            // The value is lowercased before the check, so both prefix cases are caught. Both
            // forms are then stripped before parsing in base 16.
            if (arr[1].toLowerCase(Locale.ENGLISH).contains("0x") || arr[1].toLowerCase(Locale.ENGLISH).contains("0X")) {
                // 16到10进制转换
                arr[1] = arr[1].replace("0x", "");
                arr[1] = arr[1].replace("0X", "");
                value = Integer.valueOf(arr[1], 16);
            } else {
                // Parsed as decimal. A non-numeric value such as "board=ab" throws
                // NumberFormatException to the caller.
                value = Integer.parseInt(arr[1]);
            }
        }
        return value;
    }


    public int handleASONEvent(EventData event) {
        String pfmTypeName = event.getParamString(OBJTYPE_INDEX);
        // Whether an event is ASON is decided only by its object type name.
        if (!AsonPfmProcess.isAsonPfmType(pfmTypeName)) {
            // 非ASON类型的门限越限事件，不在此处理
            return ASON_THR_CR_NA;
        }

        try {
            TEServiceThrCrsLog thrCrs;
            LOGGER.info("receive an ASON threshold crossing event, start handling.");
            thrCrs = constructASONThrCrsObj(event);
            // constructASONThrCrsObj never returns null. Unlike the non-ASON path, this path
            // checks no times for zero and sends no NBI notification.
            if (STATUS_START == thrCrs.getEnded()) {
                // 开始
                thrCrs.setStartTime((int)(event.getParamCalendar(TIME_INDEX).getTimeInMillis() / SCEND_UNIT));

                Result<?> result = TEPfmMoSvr.getInstance().addServiceThrCrsListToDB(thrCrs);
                if (result.isFailed()) {
                    LOGGER.error("ASON threhold crossing event save to db failed! record is {}", thrCrs.toString());
                }
            } else if (STATUS_END == thrCrs.getEnded()) {
                // 结束
                List<String> params = new ArrayList<String>();
                // Matching also uses StrorienPara, the raw location string, so a start and an end
                // pair up only when their location strings are identical.
                params.add("NEID");
                params.add("Period");
                params.add("EventID");
                params.add("Ended");
                params.add("StrorienPara");
                // 以开始状态查询数据库中对应的记录
                thrCrs.setEnded((byte)1);

                Result<List<TEServiceThrCrsLog>> result =
                    TEPfmMoSvr.getInstance().getServiceThrCrsLogsByFields(thrCrs, params);
                thrCrs.setEnded(STATUS_END);

                if (result.isSucess() && !result.getResultObj().isEmpty()) {
                    if (result.getResultObj().size() > 1) {
                        LOGGER.info("TEServiceThrCrsLog record num exceed 1");
                    }

                    TEServiceThrCrsLog tempThrCrs = result.getResultObj().get(0);
                    // 2 marks the stored record as closed, as in the non-ASON path.
                    tempThrCrs.setEnded((byte)2);
                    // 结束;修改数据库中的值
                    tempThrCrs.setEndTime((int)(event.getParamCalendar(TIME_INDEX).getTimeInMillis() / SCEND_UNIT));
                    params.clear();
                    params.add("Ended");
                    params.add("EndTime");
                    // 修改数据库;
                    Result<?> operResult = TEPfmMoSvr.getInstance().modifyServiceThrCrsMos(tempThrCrs, params);
                    if (operResult.isFailed()) {
                        LOGGER.error("update db failed! record is {}", thrCrs.toString());
                    }
                } else {
                    // 未查到start记录
                    LOGGER.info("no start ASON threhold crossing event in db!");
                    // An unmatched end is inserted as built: status 3, end time taken from the
                    // event, start time 0.
                    Result<?> operResult = TEPfmMoSvr.getInstance().addServiceThrCrsListToDB(thrCrs);
                    if (operResult.isFailed()) {
                        LOGGER.error("save the threhold crossing event to db failed! record is {}", thrCrs.toString());
                    }
                }
            }

            LOGGER.info("finish handling threshold crossing event.");
        } catch (Exception ex) {
            LOGGER.error("HandleASONEvent failed", ex);
        }

        // OK is returned even after an exception, so handleEvent never falls through to the
        // non-ASON path for an ASON type.
        return ASON_THR_CR_OK;
    }

    private TEServiceThrCrsLog constructASONThrCrsObj(EventData event) {
        TEServiceThrCrsLog obj = new TEServiceThrCrsLog();
        obj.setNEID(event.getNeID());

        /**
         * 获取location字符串
         */
        String tempStr = event.getParamString(LOCATIONSTR_INDEX);
        // 解析locationstring获取插槽,端口,路径id
        int tempVlaue = getLocationParamValue(SLOT_PT, tempStr);
        if (tempVlaue > 0) {
            obj.setSlotID(tempVlaue);
        }
        // Every ASON record gets path 0.
        obj.setPathID(0);

        int tempPort = getLocationParamValue(PORT_PT, tempStr);
        if (tempVlaue > 0) {
            // The absolute port comes from TEDomainMgr.getAbsolutPort, called with the fixed first
            // argument 3 and the parsed port.
            obj.setPortID(TEDomainMgr.getAbsolutPort(3, tempPort));
        }

        String objTypeName = event.getParamString(OBJTYPE_INDEX);
        // typeID stores the numeric value that AsonPfmProcess assigns to the ASON type name.
        obj.setTypeID(AsonPfmProcess.getAsonPfmTypeValue(objTypeName));

        obj.setEventID(IndicatorParser.getIndicatorOldID(event.getParamInt(EVENTID_INDEX)));
        obj.setPeriod((byte)(event.getParamInt(PERIOD_INDEX) == PERIOD_24H_TIME ? PERIOD_24H : PERIOD_15M));

        obj.setEnded((byte)event.getParamInt(THRCRSSTATUS_INDEX));
        // The end time is filled in for every status, including start. A stored start record
        // therefore carries both its start time and this value.
        obj.setEndTime((int)(event.getParamCalendar(TIME_INDEX).getTimeInMillis() / SCEND_UNIT));
        obj.setStartTime(0L);
        obj.setValue(Float.valueOf(event.getParamString(VALUE_INDEX)));
        // The location string is stored in two fields, and StrorienPara is the one used to match
        // an end event to its start.
        obj.setStrorienPara(tempStr);
        obj.setStrparsePara(tempStr);
        return obj;
    }
}
