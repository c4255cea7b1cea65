package com.huawei.trans.inv_qlayer.common;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.asntimelocalizationinfo.AsnDSTInfo;
import com.huawei.network.qasn.asntimelocalizationinfo.AsnDayLightDate;
import com.huawei.network.qasn.asntimelocalizationinfo.AsnTimeLocalizationInfo;
import com.huawei.network.qasn.m_q_common.QAsnBulkReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnOneReturn;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNETimeResult;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSycAttribList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.OperResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.tm.model.AutoSyncProperty;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.fservice.tm.model.PtnTimeSyncNe;
import com.huawei.vmf.adapter.fservice.tm.model.TimeLocalizationInfo;
import com.huawei.vmf.adapter.fservice.tm.model.TimeZoneInfo;
import com.huawei.vmf.common.tool.DateTimeUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 时钟操作类
 */
public class TMQAsnHelper {

    /**
     * Shared by every static method here for failure and diagnostic logging.
     */
    protected static final Logger logger = LoggerFactory.getLogger(TMQAsnHelper.class);

    /**
     * 1分钟对应的毫秒数
     */
    public static final int MINUTE_TO_MILLSECONDE = 60 * 1000;

    /**
     * 默认时间配置为00
     */
    private static final BigInteger DEFAULT_TIME_VALUE = new BigInteger("00");

    /**
     * unknown字符串
     */
    private static final String UNKNOWN_DEV_NAME = "UNKNOWN";

    /**
     * 时间中指定小时的索引
     */
    private static final int HOUR_INDEX = 0;

    /**
     * 时间中指定分钟的索引
     */
    private static final int MINUTE_INDEX = 1;

    /**
     * 时间中指定秒的索引
     */
    private static final int SECOND_INDEX = 2;

    /**
     * T
     */
    private static final String COMMON_T = "T";

    /**
     * 最大值65535
     */
    private static final int INT_MAX_NUM = 65535;

    /**
     * 无效值255
     */
    private static final int UNVALID_INT = 255;

    /**
     * int数字19
     */
    private static final int INT_NINETING = 19;

    /**
     * int数字4
     */
    private static final int INT_NUM_FOUR = 4;

    /**
     * int数字2
     */
    private static final int INT_NUM_TWO = 2;

    /**
     * int数字1
     */
    private static final int INT_NUM_ONE = 1;

    /**
     * int数字0
     */
    private static final int INT_NUM_ZERO = 0;

    /**
     * int数字-1
     */
    private static final int INT_MINUS_ONE = -1;

    /**
     * DstInfo转换为QAsnDSTInfo
     *
     * @param dst DstInfo
     * @return QAsnDSTInfo
     */
    public static AsnDSTInfo convertToQAsnDSTInfo(DstInfo dst) {
        // Fills the start and end AsnDayLightDate parts of the new AsnDSTInfo. Both parts take the
        // same dayLightType from the model.
        AsnDSTInfo asn = new AsnDSTInfo();
        // The offset text becomes a millisecond value. Integer division by 60 000 turns it into
        // whole minutes, dropping any seconds: 3 600 000 ms gives 60.
        long offset = UTCDateFormater.getUTCTimeOffset(dst.getOffset());
        offset = offset / TMQAsnHelper.MINUTE_TO_MILLSECONDE;
        asn.offset = BigInteger.valueOf(offset);
        String endTime = dst.getEndTime();

        // Any null model field becomes 0 through getDefaultQAsnValue.
        asn.endDayLightDate.day = getDefaultQAsnValue(dst.getEndDay(), 0);
        asn.endDayLightDate.dayLightType = getDefaultQAsnValue(dst.getType(),0);
        asn.endDayLightDate.dayOfWeek = getDefaultQAsnValue(dst.getEndWeekDay(), 0);
        // Hour, minute and second are parsed from the end-time text. Null or empty text leaves all
        // three at zero.
        TMQAsnHelper.encodeTime(asn.endDayLightDate, endTime);
        // Adds 1 to turn the model's 0-based month into the 1-based ASN month, so model 2 is sent
        // as 3. setDSTInfo subtracts the 1 again. A null month still encodes as 0, not 1.
        asn.endDayLightDate.month = getDefaultQAsnValue(dst.getEndMonth(), 1);
        asn.endDayLightDate.weekOfMonth = getDefaultQAsnValue(dst.getEndWeekNum(), 0);
        String startTime = dst.getStartTime();

        asn.startDayLightDate.day = getDefaultQAsnValue(dst.getStartDay(),0);
        asn.startDayLightDate.dayLightType = getDefaultQAsnValue(dst.getType(),0);
        asn.startDayLightDate.dayOfWeek = getDefaultQAsnValue(dst.getStartWeekDay(), 0);
        TMQAsnHelper.encodeTime(asn.startDayLightDate, startTime);
        asn.startDayLightDate.month = getDefaultQAsnValue(dst.getStartMonth(), 1);
        asn.startDayLightDate.weekOfMonth = getDefaultQAsnValue(dst.getStartWeekNum(), 0);
        return asn;
    }

    /**
     * Returns moValue plus addValue. A null moValue yields zero and ignores addValue.
     */
    private static BigInteger getDefaultQAsnValue(Integer moValue, int addValue) {
        if (null != moValue) {
            return BigInteger.valueOf(moValue + addValue);
        }
        return BigInteger.ZERO;
    }

    /**
     * QAsnDSTInfo转换为DSTInfo
     *
     * @param asn QAsnDSTInfo
     * @return DSTInfo
     * @throws VMFException VMFException
     */
    public static DstInfo convertToDSTInfo(AsnDSTInfo asn) throws VMFException {
        // Fills a fresh DstInfo through setDSTInfo. Any VMFException from its daylight-type checks
        // reaches the caller.
        DstInfo info = new DstInfo();
        TMQAsnHelper.setDSTInfo(asn, info);
        return info;
    }

    /**
     * 将AasnTime转换为ASN对象
     *
     * @param  zone TimeZoneInfo
     * @param  dst  DstInfo
     * @return ASN对象
     * @throws AsnTransformException 时间转换异常
     */
    public static AsnTimeLocalizationInfo convertToTimeLocalizationInfo(TimeZoneInfo zone, DstInfo dst)
            throws AsnTransformException {
        // supportFlag is always 1 here, and the device ID is copied from the zone.
        AsnTimeLocalizationInfo asn = new AsnTimeLocalizationInfo();
        asn.supportFlag = BigInteger.ONE;
        asn.neID = BigInteger.valueOf(zone.getDevID().intValue());
        // The millisecond offset is loaded as an instant into a UTC calendar. Formatting it as
        // HH:mm therefore prints the offset itself: 19 800 000 ms prints "05:30". This only holds
        // for offsets under 24 hours.
        long offset = UTCDateFormater.getUTCTimeOffset(zone.getTzOffset());
        Calendar calendar = UTCDateFormater.getUTCCalendar();
        calendar.setTimeInMillis(offset);
        // The sign comes only from tzOption. ADD gives "UTC(+hh:mm)"; null or any other option
        // gives "UTC(-hh:mm)".
        if (null != zone.getTzOption() && TimeZoneInfo.TZ_OPTION_ENUM.ADD.equals(zone.getTzOption())) {
            StringBuffer buf = new StringBuffer("UTC(+");
            buf.append(UTCDateFormater.formatCalendar(calendar, "HH:mm"));
            buf.append(")");
            asn.timeZone = buf.toString().getBytes();
        } else {
            StringBuffer buf = new StringBuffer("UTC(-");
            buf.append(UTCDateFormater.formatCalendar(calendar, "HH:mm"));
            buf.append(')');
            asn.timeZone = buf.toString().getBytes();
        }
        // String.getBytes uses the platform default charset. A null zone name makes this line
        // throw.
        asn.timeZoneRegion = zone.getName().getBytes();
        // Same minutes conversion as in convertToQAsnDSTInfo: 19 800 000 ms becomes 330.
        offset = offset / TMQAsnHelper.MINUTE_TO_MILLSECONDE;
        asn.timeZoneOffset = BigInteger.valueOf(offset);
        // A null dst leaves dstFlag and dstInfo as the AsnTimeLocalizationInfo constructor set
        // them. Otherwise dstFlag is 1 only for a non-empty DST name, and the DST block is encoded
        // whatever the flag.
        if (dst != null) {
            if (null != dst.getDstName() && !dst.getDstName().equals("")) {
                asn.dstFlag = BigInteger.valueOf(1);
            } else {
                asn.dstFlag = BigInteger.valueOf(0);
            }
            asn.dstInfo = TMQAsnHelper.convertToQAsnDSTInfo(dst);
        }
        return asn;
    }

    /**
     * 转换AsnTimeLocalizationInfo为TimeZoneInfo
     *
     * @param  asn AsnTimeLocalizationInfo
     * @return TimeZoneInfo对象
     */
    public static TimeZoneInfo convertToTimeZoneInfo(AsnTimeLocalizationInfo asn) {
        // Fills a fresh TimeZoneInfo through setTimeZoneInfo.
        TimeZoneInfo tzInfo = new TimeZoneInfo();
        TMQAsnHelper.setTimeZoneInfo(asn, tzInfo);
        return tzInfo;
    }

    /**
     * 添加错误返回
     *
     * @param errorInfo         errorInfo
     * @param asnNETimeResult asnNETimeResult
     */
    private static void addQAsnOneReturn(ErrorInfo errorInfo, QAsnNETimeResult asnNETimeResult) {
        // Creates the list on first use. Each call appends one failed entry, so a device can
        // collect several, for example one for a missing current time and one for missing DST
        // data.
        if (null == asnNETimeResult.partErrorCode) {
            asnNETimeResult.partErrorCode = new QAsnBulkReturn();
        }

        QAsnOneReturn asnOneReturn = new QAsnOneReturn();
        // The entry is keyed by the result's device ID. It carries the error code and the message
        // bytes from errorInfo.
        asnOneReturn.id = asnNETimeResult.neID;
        asnOneReturn.ret.isSuccess = false;
        asnOneReturn.ret.retCode = errorInfo.getErrorCode();
        asnOneReturn.ret.reason = AsnUtil.getBytes(errorInfo.getErrorMessage());

        asnNETimeResult.partErrorCode.add(asnOneReturn);
    }

    /**
     * 查询设备已经配置了ptn 时钟同步
     *
     * @param  queryResult device接口mo集合
     * @return Set<PtnTimeSyncNe>
     */
    private static Set<PtnTimeSyncNe> queryPtnTimeSyncNes(OperResult<TimeLocalizationInfo> queryResult) {
        // Returns, from the DAO, the PTN-sync records for the devices that are keys of the query
        // result. If the result is empty, no query is made.
        Map<TimeLocalizationInfo, ErrorInfo> operResults = queryResult.getOperResults();
        if (operResults.isEmpty()) {
            return Collections.emptySet();
        }

        // Each condition object carries only a device ID, so the key lookup matches on that field.
        List<PtnTimeSyncNe> conditionPtnTimeSyncNes = new ArrayList<>(operResults.size());
        for (Map.Entry<TimeLocalizationInfo, ErrorInfo> operResultEntry : operResults.entrySet()) {
            PtnTimeSyncNe ptnTimeSyncNe = new PtnTimeSyncNe();
            ptnTimeSyncNe.setDevID(operResultEntry.getKey().getDevID());
            conditionPtnTimeSyncNes.add(ptnTimeSyncNe);
        }

        Set<PtnTimeSyncNe> result = new HashSet<>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<PtnTimeSyncNe> tmpResult = dao.queryByKey(PtnTimeSyncNe.class, conditionPtnTimeSyncNes, false);
            if (!CollectionUtils.isEmpty(tmpResult)) {
                result.addAll(tmpResult);
            }
        } catch (VMFException e) {
            logger.error("query getPtnSyncNeLst is fail:, conditionPtnTimeSyncNes=" + conditionPtnTimeSyncNes + e);
        }

        return result;
    }

    /**
     * 编码负载的时间信息
     *
     * @param  queryResult 查询结果中的MO对象（负责整个QAsnNETimeResult对象的编码）
     * @return 时间信息对象列表
     */
    public static List<QAsnNETimeResult> encodeQAsnNETimeResult(OperResult<TimeLocalizationInfo> queryResult) {
        // Produces one result per map entry, in the map's iteration order. An empty map returns an
        // empty list without touching the DAO.
        Map<TimeLocalizationInfo, ErrorInfo> operResults = queryResult.getOperResults();
        if (operResults.isEmpty()) {
            return Collections.emptyList();
        }

        // A single keyed DAO query covers the whole batch, instead of one query per device.
        Set<PtnTimeSyncNe> ptnTimeSyncNes = queryPtnTimeSyncNes(queryResult);

        List<QAsnNETimeResult> asnNETimeResults = new ArrayList<>();

        for (Map.Entry<TimeLocalizationInfo, ErrorInfo> operResultEntry : operResults.entrySet()) {
            TimeLocalizationInfo mo = operResultEntry.getKey();
            ErrorInfo errorInfo = operResultEntry.getValue();
            // The result gets placeholder defaults and is added to the list before encoding, so a
            // device that fails still appears in the output.
            QAsnNETimeResult rsp = TMQAsnHelper.initQAsnNETimeResult(mo.getDevID());
            asnNETimeResults.add(rsp);
            // syncMode is set ahead of the error check, so failed devices still report it.
            encodeSyncMode(rsp, ptnTimeSyncNes);

            // 判断errorCode
            if (0 != errorInfo.getErrorCode()) {
                logger.info("errorCode is not success. errorInfo={}, TimeLocalizationInfo={}", errorInfo, mo);
                addQAsnOneReturn(errorInfo, rsp);
                continue;
            }

            // 编码当前设备时间
            encodeCurrentNETime(mo, rsp);

            // 编码夏令日
            encodeDaylight(mo, rsp);
        }
        // The current-time and daylight encoders each add their own error entry when their data is
        // missing or bad.
        return asnNETimeResults;
    }

    /**
     * Missing DST data adds an error entry and leaves poDayLight at 0. Otherwise poDayLight is 1
     * only when enable is TRUE, and 0 for null or any other value.
     */
    private static void encodeDaylight(TimeLocalizationInfo mo, QAsnNETimeResult oRsp) {
        DstInfo dstInfo = mo.getDstInfo();
        if (null == dstInfo) {
            logger.info("dstInfo is null. TimeLocalizationInfo={}", mo);
            addQAsnOneReturn(new ErrorInfo(1107498880), oRsp);
            return;
        }

        if (null != dstInfo.getEnable() && VmfMO.BOOLEAN_ENUM.TRUE.equals(dstInfo.getEnable())) {
            oRsp.poDayLight = BigInteger.valueOf(1);
        } else {
            oRsp.poDayLight = BigInteger.valueOf(0);
        }
    }

    /**
     * The device time text is parsed in UTC with the pattern yyyy-MM-dd'T'HH:mm:ss.
     */
    private static void encodeCurrentNETime(TimeLocalizationInfo mo, QAsnNETimeResult oRsp) {
        DateTimeInfo dtInfo = mo.getDateTimeInfo();
        if (null == dtInfo) {
            logger.info("dtInfo is null. TimeLocalizationInfo={}", mo);
            addQAsnOneReturn(new ErrorInfo(1107498880), oRsp);
            return;
        }
        String strTimeInfo = dtInfo.getCurTime();
        Calendar cal;
        // Any exception here, including one for null text, adds an error entry and leaves every
        // current-time field at -1.
        try {
            cal = DateTimeUtil.parse2Calendar(strTimeInfo, DateTimeUtil.UTC_TIMEZONE, "yyyy-MM-dd'T'HH:mm:ss",
                    false);
        } catch (Exception e) {
            logger.info("strTimeInfo is error. strTimeInfo={}, TimeLocalizationInfo={}", strTimeInfo, mo);
            addQAsnOneReturn(new ErrorInfo(1107498880), oRsp);
            return;
        }

        oRsp.currentNETime.sYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so January comes out as 0 and is stored as 1.
        oRsp.currentNETime.cMonth = cal.get(Calendar.MONTH) + 1;
        oRsp.currentNETime.cDay = cal.get(Calendar.DAY_OF_MONTH);
        oRsp.currentNETime.cHour = cal.get(Calendar.HOUR_OF_DAY);
        oRsp.currentNETime.cMinute = cal.get(Calendar.MINUTE);
        oRsp.currentNETime.cSecond = cal.get(Calendar.SECOND);
    }

    /**
     * Builds a probe object holding only the result's device ID. The HashSet lookup finds a stored
     * record only as far as PtnTimeSyncNe's equals and hashCode compare on that ID. A match gives
     * syncMode 1, anything else 2.
     */
    private static void encodeSyncMode(QAsnNETimeResult rsp, Set<PtnTimeSyncNe> ptnTimeSyncNes) {
        PtnTimeSyncNe data = new PtnTimeSyncNe();
        data.setDevID(rsp.neID);
        // 编码syncMode 1--PTN方式同步；2--其他方式同步
        rsp.syncMode = BigInteger.valueOf(ptnTimeSyncNes.contains(data) ? 1 : 2);
    }

    /**
     * 构造一个QAsnNETimeResult
     *
     * @param  devID deviceID
     * @return QAsnNETimeResult
     */
    public static QAsnNETimeResult initQAsnNETimeResult(Integer devID) {
        // Gives every field a defined placeholder before real values are known. recentSyncTime
        // uses 65535 and 255, the values of INT_MAX_NUM and UNVALID_INT. currentNETime uses -1.
        // partErrorCode starts as a fresh empty list, so addQAsnOneReturn never needs to create
        // one for these results.
        QAsnNETimeResult rsp = new QAsnNETimeResult();
        rsp.neID = devID;
        rsp.isSupportNTP = BigInteger.valueOf(0);
        rsp.ntpIdentity = BigInteger.valueOf(-1);
        rsp.serverState = BigInteger.valueOf(-1);
        rsp.clientState = BigInteger.valueOf(-1);
        rsp.isClientChange = BigInteger.valueOf(-1);
        rsp.syncServer = BigInteger.valueOf(-1);
        rsp.period = BigInteger.valueOf(-1);
        rsp.samples = BigInteger.valueOf(-1);
        rsp.timeZone = BigInteger.valueOf(0);
        rsp.recentSyncTime.sYear = 65535;
        rsp.recentSyncTime.cMonth = 255;
        rsp.recentSyncTime.cDay = 255;
        rsp.recentSyncTime.cHour = 255;
        rsp.recentSyncTime.cMinute = 255;
        rsp.recentSyncTime.cSecond = 255;
        rsp.currentNETime.sYear = -1;
        rsp.currentNETime.cMonth = -1;
        rsp.currentNETime.cDay = -1;
        rsp.currentNETime.cHour = -1;
        rsp.currentNETime.cMinute = -1;
        rsp.currentNETime.cSecond = -1;
        rsp.syncMode = BigInteger.valueOf(0);
        rsp.sycAttriblist = new QAsnSycAttribList();
        rsp.partErrorCode = new QAsnBulkReturn();
        rsp.poNtpMode = BigInteger.valueOf(0);
        rsp.poNtpState = BigInteger.valueOf(0);
        rsp.poDayLight = BigInteger.valueOf(0);
        rsp.poNtpSynchronizedServerAddr = "".getBytes();
        rsp.poNtpSynchronizedServerFlag = BigInteger.valueOf(0);
        rsp.poNtpSynchronizeState = BigInteger.valueOf(0);
        rsp.poExAttrList = new QAsnNVSList();
        return rsp;
    }

    /**
     * 将DateTimeInfo和DstInfo编码为QAsnNETimeResult
     *
     * @param  dtInfo    DateTimeInfo
     * @param  dstInfo   DstInfo
     * @return QAsnNETimeResult
     */
    public static QAsnNETimeResult convertToNETimeQAsn(DateTimeInfo dtInfo, DstInfo dstInfo) {
        // Sets the same NTP and time placeholders as initQAsnNETimeResult. The later fields, such
        // as syncMode and partErrorCode, are not set here.
        QAsnNETimeResult oRsp = new QAsnNETimeResult();

        oRsp.neID = dtInfo.getDevID();
        oRsp.isSupportNTP = BigInteger.valueOf(0);
        oRsp.ntpIdentity = BigInteger.valueOf(-1);
        oRsp.serverState = BigInteger.valueOf(-1);
        oRsp.clientState = BigInteger.valueOf(-1);
        oRsp.isClientChange = BigInteger.valueOf(-1);
        oRsp.syncServer = BigInteger.valueOf(-1);
        oRsp.period = BigInteger.valueOf(-1);
        oRsp.samples = BigInteger.valueOf(-1);
        oRsp.timeZone = BigInteger.valueOf(0);
        oRsp.recentSyncTime.sYear = 65535;
        oRsp.recentSyncTime.cMonth = 255;
        oRsp.recentSyncTime.cDay = 255;
        oRsp.recentSyncTime.cHour = 255;
        oRsp.recentSyncTime.cMinute = 255;
        oRsp.recentSyncTime.cSecond = 255;
        oRsp.currentNETime.sYear = -1;
        oRsp.currentNETime.cMonth = -1;
        oRsp.currentNETime.cDay = -1;
        oRsp.currentNETime.cHour = -1;
        oRsp.currentNETime.cMinute = -1;
        oRsp.currentNETime.cSecond = -1;
        // A null time text skips parsing and goes to the error branch further down.
        if (null != dtInfo.getCurTime()) {
            String strTimeInfo = dtInfo.getCurTime();
            // Only a 19-character text with 'T' after position 0 is read. The fields are taken
            // from fixed positions of yyyy-MM-ddTHH:mm:ss: year 0–4, month 5–7, day 8–10, hour
            // 11–13, minute 14–16, second 17–19. A non-digit in those spans throws
            // NumberFormatException to the caller.
            if (strTimeInfo.length() == 19 && strTimeInfo.indexOf(TMQAsnHelper.COMMON_T) > 0) {
                oRsp.currentNETime.sYear = Integer.parseInt(strTimeInfo.substring(0, 4));
                oRsp.currentNETime.cMonth = Integer.parseInt(strTimeInfo.substring(5, 7));
                oRsp.currentNETime.cDay = Integer.parseInt(strTimeInfo.substring(8, 10));
                oRsp.currentNETime.cHour = Integer.parseInt(strTimeInfo.substring(11, 13));
                oRsp.currentNETime.cMinute = Integer.parseInt(strTimeInfo.substring(14, 16));
                oRsp.currentNETime.cSecond = Integer.parseInt(strTimeInfo.substring(17, 19));
                // dstInfo is read only on this well-formed path, and it must be non-null here. The
                // month is already 1-based, so no +1 is needed.
                if (null != dstInfo.getEnable()
                        && (VmfMO.BOOLEAN_ENUM.TRUE.intValue() == dstInfo.getEnable().intValue())) {
                    oRsp.poDayLight = BigInteger.valueOf(1);
                } else {
                    oRsp.poDayLight = BigInteger.valueOf(0);
                }
            } else {
                // An error entry is added only when partErrorCode exists and is still empty, so
                // there is at most one. retCode becomes -1 only if the new entry had none.
                QAsnOneReturn result = new QAsnOneReturn();
                if ((null != oRsp.partErrorCode) && (oRsp.partErrorCode.isEmpty())) {
                    oRsp.partErrorCode.add(result);
                    result.ret.isSuccess = false;
                    if (null == result.ret.retCode) {
                        result.ret.retCode = -1;
                    }
                }
            }
        } else {
            // Same single-entry error handling, for a null time text.
            QAsnOneReturn result = new QAsnOneReturn();
            if ((null != oRsp.partErrorCode) && (oRsp.partErrorCode.isEmpty())) {
                oRsp.partErrorCode.add(result);
                result.ret.isSuccess = false;
                if (null == result.ret.retCode) {
                    result.ret.retCode = -1;
                }
            }
        }

        // Loads the whole PTN-sync table on each call, unlike the keyed batch query in
        // queryPtnTimeSyncNes.
        Set<PtnTimeSyncNe> nelst = getPtnSyncNeLst();
        PtnTimeSyncNe data = new PtnTimeSyncNe();
        data.setDevID(oRsp.neID);
        // 编码syncMode 1--PTN方式同步；2--其他方式同步
        oRsp.syncMode = BigInteger.valueOf(nelst.contains(data) ? 1 : 2);

        return oRsp;
    }

    /**
     * 返回ne已经配置ptn自动同步
     *
     * @return Set<PtnTimeSyncNe>
     */
    public static Set<PtnTimeSyncNe> getPtnSyncNeLst() {
        // Reads every PTN-sync record from the DAO into a HashSet.
        Set<PtnTimeSyncNe> lst = new HashSet<>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<PtnTimeSyncNe> result = dao.queryAll(PtnTimeSyncNe.class);
            if (!CollectionUtils.isEmpty(result)) {
                lst.addAll(result);
            }
        } catch (VMFException e) {
            logger.debug("query getPtnSyncNeLst is fail: " + e);
        }
        return lst;
    }

    /**
     * 获取自动同步周期中的时间
     *
     * @return java.util.Date
     */
    public static Date getNextAutoTime() {
        // With no stored auto-sync property, the result is null.
        AutoSyncProperty autoTime = getAutoSyncProperty();
        if (null == autoTime) {
            return null;
        }

        long firstTime = autoTime.getNextSyncTime();

        // Zone and DST offsets are read from the JVM default zone at the current moment, not at
        // the stored time.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());

        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);

        // Shifts the stored millisecond value by the local offset. In a zone 8 hours ahead with no
        // DST, 28 800 000 ms are added.
        firstTime = firstTime + (zoneOffset + dstOffset);

        cal.setTimeInMillis(firstTime);
        return cal.getTime();
    }

    /**
     * 获取AutoSyncProperty
     *
     * @return AutoSyncProperty
     */
    public static AutoSyncProperty getAutoSyncProperty() {
        // Returns null when there is no DAO, no stored rows, or any exception. Exceptions are
        // logged.
        Collection<AutoSyncProperty> resIfms = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (null == dao) {
            return null;
        }
        try {
            resIfms = dao.queryAll(AutoSyncProperty.class);
            if (CollectionUtils.isEmpty(resIfms)) {
                return null;
            }
            // Only the first element is used. With several rows, which one comes first depends on
            // the collection's iteration order.
            return resIfms.iterator().next();
        } catch (VMFException e) {
            logger.error("getAutoSyncProperty is fail. ", e);
            return null;
        } catch (Exception e) {
            logger.error("getAutoSyncProperty is fail. ", e);
            return null;
        }

    }

    /**
     * 获取夏令日时间
     *
     * @param  asn  AsnDayLightDate 对象
     * @param  zone 夏令时信息
     * @return Calandar对象
     */
    public static Calendar getDayLightDate(AsnDayLightDate asn, DstInfo zone) {
        // Overwrites month, day, hour, minute and second of the calendar from
        // UTCDateFormater.getUTCCalendar(). Year and milliseconds keep that calendar's values. The
        // zone argument is not read.
        Calendar calendar = UTCDateFormater.getUTCCalendar();
        calendar.set(Calendar.MONTH, asn.month.intValue());
        calendar.set(Calendar.DAY_OF_MONTH, asn.day.intValue());
        calendar.set(Calendar.HOUR_OF_DAY, asn.hour.intValue());
        calendar.set(Calendar.MINUTE, asn.minute.intValue());
        calendar.set(Calendar.SECOND, asn.second.intValue());
        return calendar;
    }

    /**
     * 转换AsnDSTInfo为DstInfo
     *
     * @param  asn     AsnDSTInfo
     * @param  dstInfo DstInfo对象
     * @throws VMFException VMFException
     */
    public static void setDSTInfo(AsnDSTInfo asn, DstInfo dstInfo) throws VMFException {
        // Converts minutes to milliseconds in int arithmetic: 60 gives 3 600 000.
        int offset = asn.offset.intValue();
        offset = offset * TMQAsnHelper.MINUTE_TO_MILLSECONDE;
        // The name depends on the enable value already on dstInfo, which must be non-null. 0 gives
        // an empty name, anything else "defaultName".
        if (INT_NUM_ZERO == dstInfo.getEnable().intValue()) {
            dstInfo.setDstName("");
        } else {
            dstInfo.setDstName("defaultName");
        }
        Calendar calendar = UTCDateFormater.getUTCTimeOffset(offset);
        dstInfo.setOffset(UTCDateFormater.getUTCTime(calendar));

        // The type checks run after the name and offset are written, so a throw leaves dstInfo
        // partly filled. Type 2 is rejected, and so are start and end types that differ.
        if (INT_NUM_TWO == asn.startDayLightDate.dayLightType.intValue()) {
            throw new VMFException(1107497889);
        }
        if (asn.startDayLightDate.dayLightType.intValue() != asn.endDayLightDate.dayLightType.intValue()) {
            throw new VMFException(1107497890);
        }
        dstInfo.setType(asn.startDayLightDate.dayLightType.intValue());
        // Start and end times are formatted from calendars built by getDayLightDate. Day, week
        // data and month are copied directly.
        calendar = getDayLightDate(asn.startDayLightDate, dstInfo);
        int startDate = asn.startDayLightDate.day.intValue();
        String startTime = UTCDateFormater.getUTCTime(calendar);
        dstInfo.setStartTime(startTime);
        dstInfo.setStartDay(startDate);
        // Subtracts 1 to undo the +1 from convertToQAsnDSTInfo: ASN month 3 becomes model month 2.
        dstInfo.setStartMonth(asn.startDayLightDate.month.intValue() - 1);
        dstInfo.setStartWeekDay(asn.startDayLightDate.dayOfWeek.intValue());
        dstInfo.setStartWeekNum(asn.startDayLightDate.weekOfMonth.intValue());
        calendar = getDayLightDate(asn.endDayLightDate, dstInfo);
        int endDate = asn.endDayLightDate.day.intValue();
        String endTime = UTCDateFormater.getUTCTime(calendar);
        dstInfo.setEndDay(endDate);
        dstInfo.setEndTime(endTime);
        dstInfo.setEndMonth(asn.endDayLightDate.month.intValue() - 1);
        dstInfo.setEndWeekDay(asn.endDayLightDate.dayOfWeek.intValue());
        dstInfo.setEndWeekNum(asn.endDayLightDate.weekOfMonth.intValue());
    }

    /**
     * 转换AsnTimeLocalizationInfo为TimeZoneInfo
     *
     * @param asn    AsnTimeLocalizationInfo
     * @param tzInfo TimeZoneInfo对象
     */
    public static void setTimeZoneInfo(AsnTimeLocalizationInfo asn, TimeZoneInfo tzInfo) {
        // The region bytes are decoded with the default charset, matching getBytes in
        // convertToTimeLocalizationInfo.
        tzInfo.setDevID(asn.neID.intValue());
        String zoneName = new String(asn.timeZoneRegion);
        tzInfo.setName(zoneName);
        // A positive offset gives option 1. Zero or negative gives -1 and the magnitude is kept:
        // -330 minutes becomes -19 800 000 ms, then option -1 with 19 800 000.
        int offset = asn.timeZoneOffset.intValue();
        offset = offset * TMQAsnHelper.MINUTE_TO_MILLSECONDE;
        if (offset > INT_NUM_ZERO) {
            tzInfo.setTzOption(1);
        } else {
            tzInfo.setTzOption(INT_MINUS_ONE);
            offset = offset * INT_MINUS_ONE;
        }
        Calendar calendar = UTCDateFormater.getUTCTimeOffset(offset);
        // ":00" is appended to the text from UTCDateFormater.getUTCTime.
        tzInfo.setTzOffset(UTCDateFormater.getUTCTime(calendar) + ":00");
    }

    /**
     * 将qasn中表示时间的字符串转换为 对象
     *
     * @param asn  AsnDayLightDate对象
     * @param time 时间
     */
    protected static void encodeTime(AsnDayLightDate asn, String time) {
        // Null or empty text sets hour, minute and second to zero.
        if (StringUtils.isEmpty(time)) {
            asn.hour = TMQAsnHelper.DEFAULT_TIME_VALUE;
            asn.minute = TMQAsnHelper.DEFAULT_TIME_VALUE;
            asn.second = TMQAsnHelper.DEFAULT_TIME_VALUE;
            return;
        }

        // Splits on ':'. Missing parts default to zero and parts after the third are ignored, so
        // "2:30" gives hour 2, minute 30, second 0. A non-numeric part throws
        // NumberFormatException from BigInteger.
        String[] times = time.split(":");
        int length = times.length;

        asn.hour = new BigInteger(times[TMQAsnHelper.HOUR_INDEX]);
        asn.minute = TMQAsnHelper.MINUTE_INDEX < length ? new BigInteger(times[TMQAsnHelper.MINUTE_INDEX])
                : TMQAsnHelper.DEFAULT_TIME_VALUE;
        asn.second = TMQAsnHelper.SECOND_INDEX < length ? new BigInteger(times[TMQAsnHelper.SECOND_INDEX])
                : TMQAsnHelper.DEFAULT_TIME_VALUE;
    }

    /**
     * 根据deviceID创建QAsnNETimeResult对象
     *
     * @param  devID deviceID
     * @return QAsnNETimeResult
     */
    public static QAsnNETimeResult getCurrentTime(Integer devID) {
        // Fills currentNETime from this JVM's clock in its default zone, not from the device. All
        // other fields keep the initQAsnNETimeResult placeholders.
        QAsnNETimeResult asn = initQAsnNETimeResult(devID);
        Calendar cal = Calendar.getInstance();
        asn.currentNETime.sYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to get the calendar month.
        asn.currentNETime.cMonth = cal.get(Calendar.MONTH) + 1;
        asn.currentNETime.cDay = cal.get(Calendar.DAY_OF_MONTH);
        asn.currentNETime.cHour = cal.get(Calendar.HOUR_OF_DAY);
        asn.currentNETime.cMinute = cal.get(Calendar.MINUTE);
        asn.currentNETime.cSecond = cal.get(Calendar.SECOND);
        return asn;
    }
}
