/*
 * Turns bit-error test report rows into cached per-port test state and chart data; each row
 * arrives as a protocol Output object with named string parts. Each of the three
 * handle*ReportRowData methods parses the row and decodes its hex "bitdata" field through
 * getErrData. It then derives the saved and elapsed test times, and either updates the
 * TECESBitTestData entry held in TECESBitTestCache for the NE, slot and port or creates and
 * registers a new one. Each one ends by passing the decoded error count to handleImageData, which
 * updates a separate TEBitTestCache entry keyed by port name. The remaining static helpers decode
 * hex fields, convert times and classify boards or values.
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestCache;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestData;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestUtility;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;

/**
 * 误码仪结果数据的处理及画图
 */
public class TEBitDataMgr {

    /**
     * Handles a general report row. The parts slotid, portid, pasttime, starttime, currenttime,
     * progress, datatypenum, bitdata and reportcycle must be present and parsable, otherwise
     * parsing throws before the cache is touched. The four extended counters stay "0" unless the
     * NE supports the new PRBS attribute and the decoded array has exactly six entries.
     */
    public static void handleReportRowData(final int neid,
            final Output output, final String portMode) {
        final int tmpSlotid = Integer.parseInt(output
                .getPartValue("slotid"));
        final int tmpPortid = Integer
                .parseInt(output.getPartValue("portid"));
        final int tmpPasttime = Integer.parseInt(output
                .getPartValue("pasttime"));
        final Calendar starttime = TEDateUtils
                .byteStrToCalendar(output.getPartValue("starttime"));
        final long tmpStarttime = starttime.getTime()
                .getTime();
        final Calendar currenttime = TEDateUtils
                .byteStrToCalendar(output.getPartValue("currenttime"));
        final long tmpCurrenttime = currenttime.getTime()
                .getTime();
        final int tmpProgress = Integer.parseInt(output
                .getPartValue("progress"));
        final int tmpDatatypenum = Integer.parseInt(output
                .getPartValue("datatypenum"));
        final String tmpBitdata = output.getPartValue("bitdata");
        // This array is replaced by the result of getNewErrData. getErrData always fills slot 0,
        // so the later Long.valueOf on the error count never sees null.
        String[] errData = new String[tmpDatatypenum];
        String tmpErrBitNum = "0";
        String tmpErrBitRate = "0";

        String bgErrBit = "0";
        String errBitSecond = "0";
        String severityErrBitSecond = "0";
        String unUsableSecond = "0";
        errData = getNewErrData(neid, tmpDatatypenum,
                tmpBitdata, portMode);
        tmpErrBitNum = errData[0];
        tmpErrBitRate = errData[1];
        // Slots 2 to 5 are read only when the array has exactly six entries, so a shorter decoded
        // array is never indexed past its end here.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_PRBS",
                "TE_ATTR_RTN_SUPPORT_PRBS_NEW_ATTR")
                && errData.length == 6) {
            errBitSecond = errData[2];
            severityErrBitSecond = errData[3];
            unUsableSecond = errData[4];
            bgErrBit = errData[5];
        }
        final int tmpReportcycle = Integer.parseInt(output
                .getPartValue("reportcycle"));
        int tmpActualTestTime = 0;
        int tmpFormatSaveTime = 0;

        // For report cycles 2 and 3 the stored pasttime is multiplied by 60, so 5 becomes 300; any
        // other cycle stores it unchanged.
        if (2 == tmpReportcycle || 3 == tmpReportcycle) {
            tmpFormatSaveTime = tmpPasttime * 60;
        }
        else {
            tmpFormatSaveTime = tmpPasttime;
        }
        // Despite its name, this value is the elapsed time in seconds, because the millisecond
        // difference is divided by 1000; for example, 90500 ms elapsed gives 90.
        final long milliseconds = (currenttime.getTimeInMillis() - starttime
                .getTimeInMillis()) / 1000;
        tmpActualTestTime = convertTestTime(tmpReportcycle, milliseconds);
        // For cycle 1 the computed elapsed time is discarded and the reported pasttime is used, so
        // convertTestTime only matters for the other cycles.
        if (1 == tmpReportcycle) {
            tmpActualTestTime = tmpPasttime;
        }

        // Entries are looked up by NE, slot and port. An existing entry is updated in place;
        // otherwise a new one is built and registered below.
        TECESBitTestData bitCache = null;
        bitCache = TECESBitTestCache.getInstance().getBitTestCache(neid, tmpSlotid,
                tmpPortid);
        if (bitCache != null) {
            bitCache.setPasttime(tmpFormatSaveTime);
            bitCache.setTestTime(tmpActualTestTime);
            bitCache.setStartTime(tmpStarttime);
            bitCache.setCurrentTime(tmpCurrenttime);
            bitCache.setProgress(tmpProgress);
            bitCache.setErrBitNum(tmpErrBitNum);
            bitCache.setErrBitRate(tmpErrBitRate);
            bitCache.setBgErrBit(bgErrBit);
            bitCache.setErrBitSecond(errBitSecond);
            bitCache.setSeverityErrBitSecond(severityErrBitSecond);
            bitCache.setUnUsableSecond(unUsableSecond);
            // Progress of 100 or more marks the test finished with state 0. Below that, an
            // existing entry keeps whatever state it already had.
            if (tmpProgress >= 100) {
                bitCache.setTestState(0);
            }
            // 端口模式为"0"时记录业务级别和时隙
            if ("0".equals(portMode)) {
                // servicelevel and timeslot are required parts only when portMode is "0"; for
                // other modes they are neither read nor stored.
                final int tmpServicelevel = Integer.parseInt(output
                        .getPartValue("servicelevel"));
                final int tmpTimeslot = Integer.parseInt(output
                        .getPartValue("timeslot"));

                bitCache.setServicelevel(tmpServicelevel);
                bitCache.setTimeslot(tmpTimeslot);

            }
        }
        else {
            // Direction and frame setting fall back to -1, and port type to 0, when the part is
            // missing or empty; these optional parts only affect a newly created entry.
            int tmpDirection = -1;
            if (isValidPart(output, "direction")) {
                tmpDirection = Integer.parseInt(output
                        .getPartValue("direction"));
            }

            int tmpFrameset = -1;
            if (isValidPart(output, "frameset")) {
                tmpFrameset = Integer.parseInt(output
                        .getPartValue("frameset"));
            }

            int tmpPorttype = 0;
            if (isValidPart(output, "porttype")) {
                tmpPorttype = Integer.parseInt(output
                        .getPartValue("porttype"));
            }

            // A new entry starts in state 1, meaning running, unless its first report already
            // shows completion.
            int tmpTestState = 1;

            bitCache = new TECESBitTestData(neid, tmpPortid, tmpDirection,
                    tmpFrameset, tmpReportcycle, tmpActualTestTime, tmpStarttime,
                    tmpCurrenttime, portMode, false, tmpPorttype);

            bitCache.setPasttime(tmpFormatSaveTime);
            bitCache.setProgress(tmpProgress);
            bitCache.setErrBitNum(tmpErrBitNum);
            bitCache.setErrBitRate(tmpErrBitRate);
            bitCache.setBgErrBit(bgErrBit);
            bitCache.setErrBitSecond(errBitSecond);
            bitCache.setSeverityErrBitSecond(severityErrBitSecond);
            bitCache.setUnUsableSecond(unUsableSecond);
            if (tmpProgress >= 100) {
                tmpTestState = 0;
            }
            bitCache.setTestState(tmpTestState);
            // 端口模式为"0"时记录业务级别和时隙
            if ("0".equals(portMode)) {
                final int tmpServicelevel = Integer.parseInt(output
                        .getPartValue("servicelevel"));
                final int tmpTimeslot = Integer.parseInt(output
                        .getPartValue("timeslot"));

                bitCache.setServicelevel(tmpServicelevel);
                bitCache.setTimeslot(tmpTimeslot);

            }
            // The entry is registered only after every field is set, so that later reports for the
            // same NE, slot and port take the update branch above.
            TECESBitTestCache.getInstance().addBitTestCache(neid, tmpSlotid,
                    tmpPortid, bitCache);

        }
        // The decoded error count also feeds the chart data. A non-numeric string in slot 0 would
        // throw NumberFormatException here.
        handleImageData(neid, output, Long.valueOf(tmpErrBitNum));

    }

    /**
     * Feeds a report into the TEBitTestCache entry for the port, keyed by the name
     * TEBitTestUtility.getPortName builds from NE, slot, port and optional path id. It returns
     * without changes when no entry exists, or when the report carries a port type that differs
     * from the entry's. The start time and the NE-to-NMS offset are updated for any matching
     * entry, but the chart data is refreshed only while the entry's test state is 1.
     */
    public static void handleImageData(final int neid,
            final Output output, final long errnum) {

        final int slotid = Integer.parseInt(output.getPartValue("slotid"));
        final int portid = Integer
                .parseInt(output.getPartValue("portid"));
        final int testtime = Integer.parseInt(output
                .getPartValue("pasttime"));
        final Calendar starttime = TEDateUtils
                .byteStrToCalendar(output.getPartValue("starttime"));
        final long tmpStarttime = starttime.getTime().getTime();

        // pathid and porttype are optional, with -1 meaning absent. porttype is checked for
        // blankness after trimming, but it is parsed untrimmed, so it must be plain digits.
        int pathid = -1;
        final Part p = output.getPart("pathid");
        if (p != null && p.getValue() != null) {
            pathid = Integer.parseInt(p.getValue());
        }
        int porttype = -1;
        final String porttypeStr = output.getPartValue("porttype");
        if (porttypeStr != null && !porttypeStr.trim().isEmpty()) {
            porttype = Integer.parseInt(porttypeStr);
        }
        // 是否有正在执行的任务
        final String hashvalue = TEBitTestUtility.getPortName(neid,
                slotid, portid, pathid);
        final TEBitTestData testdata = TEBitTestCache
                .getInstance().getCahce(hashvalue);
        // 任务不存在则返回
        if (testdata == null) {
            return;
        }

        // An absent port type (-1) skips this check, so a report without porttype matches an entry
        // of any port type.
        if (porttype != -1 && porttype != testdata.getPorttype()) {
            return;
        }

        testdata.setStartTime(tmpStarttime);
        // The offset is the NE start time minus the current NMS UTC time from TENETimeUtility. It
        // is set before the state check, so stopped tests still get their times updated.
        testdata.setNeToNmsTime(tmpStarttime
                - TENETimeUtility.getNmsUTCTime());

        if (testdata.getTeststate() != 1) {
            return;
        }

        // Negative counts are clamped to zero before refreshing; for example, -3 becomes 0.
        long tmpErrnum = errnum;
        if (tmpErrnum <= 0) {
            tmpErrnum = 0;
        }
        testdata.refreshdata(testtime, tmpErrnum);

    }

    /**
     * 判断字段是否存在且值非空
     *
     * @param partid partid
     * @param out out
     * @return true or false
     */
    public static boolean isValidPart(final Output out, final String partid) {
        // No trimming is done, so a value made only of spaces counts as present here.
        boolean flag = false;
        if (null != out.getPart(partid) && null != out.getPart(partid).getValue()) {
            if (!out.getPart(partid).getValue().isEmpty()) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Converts elapsed seconds into a count for the report cycle. Cycle 2 rounds up to whole
     * blocks of 600 seconds, cycle 3 rounds up to whole blocks of 3600 seconds, and any other
     * cycle returns the seconds unchanged. For example, 1250 seconds in cycle 2 gives 2 full
     * blocks with remainder 50, so 3; 7200 seconds in cycle 3 gives exactly 2. The result passes
     * through its decimal string, so a value beyond the int range throws NumberFormatException
     * rather than wrapping.
     */
    public static int convertTestTime(final int tmpReportcycle,
            final long tmpActualTestTime) {
        long testTime = 0;
        if (2 == tmpReportcycle) {
            final long remain = tmpActualTestTime % (10 * 60);
            final long full = tmpActualTestTime / (10 * 60);
            if (0 != remain) {
                testTime = full + 1;
            }
            else {
                testTime = full;
            }

        }
        else {
            if (3 == tmpReportcycle) {
                final long remain = tmpActualTestTime % (60 * 60);
                final long full = tmpActualTestTime / (60 * 60);
                if (0 != remain) {
                    testTime = full + 1;
                }
                else {
                    testTime = full;
                }
            }
            else {
                testTime = tmpActualTestTime;
            }
        }
        return Integer.parseInt(testTime + "");
    }

    /**
     * 误码结果数据处理
     *
     * @param arr
     *            单项数据
     * @return 数据类型
     */
    public static int convertDataType(final String arr) {
        // The first two characters of a data entry are its type in hex; for example, "0100000005"
        // has type 1.
        final String dataType = arr.substring(0, 2);
        return Integer.parseInt(dataType, 16);

    }

    /**
     * 误码结果数据处理
     *
     * @param arr
     *            arr
     * @return 数据值
     */
    public static long convertDataValue(final String arr) {
        // Characters 2 to 9 are the value as 8 hex digits, so the largest possible value,
        // 4294967295, still fits a long; "0100000005" gives 5. The entry must have at least 10
        // characters.
        final String dataType = arr.substring(2, 10);
        return Long.parseLong(dataType, 16);
    }

    /**
     * 误码结果数据处理
     *
     * @param dataTypeNum
     *            dataTypeNum
     * @param bitData
     *            bitData
     * @param neid
     *            neid
     * @return 数据
     */
    public static String[] getErrData(final int neid, final int dataTypeNum,
            final String bitData) {
        // bitData is read as dataTypeNum consecutive 10-character entries, so it must hold at
        // least 10 * dataTypeNum characters. Type 1 always goes to slot 0, and type 2 goes to slot
        // 1 as a rate string. Any other type is stored by its position, so a third entry of type 5
        // lands in slot 2. A slot that no entry fills stays null.
        final String[] errData = new String[dataTypeNum];
        int tmpDataType = -1;
        for (int j = 1; j <= dataTypeNum; j++) {
            // Entry j covers characters 10*(j-1) through 10*j - 1; for j = 2 that is characters 10
            // to 19.
            final String eachTypeData = bitData.substring(10 * (j - 1), 10 * j);
            tmpDataType = convertDataType(eachTypeData);
            if (1 == tmpDataType) {
                errData[0] = String.valueOf(convertDataValue(eachTypeData));
            }
            else {
                if (2 == tmpDataType) {
                    errData[1] = convertErrNum(neid, convertDataValue(eachTypeData));
                }
                else {
                    errData[j - 1] = String.valueOf(convertDataValue(eachTypeData));
                }
            }
        }
        // Without a type-1 entry, the count defaults to "0" and the rate to "0E-10". With six
        // entries, slots 2 to 5 are also set to "0", replacing any values decoded above.
        if (null == errData[0]) {
            errData[0] = "0";
            errData[1] = convertErrNum(neid, 0);
            if (6 == dataTypeNum) {
                errData[2] = "0";
                errData[3] = "0";
                errData[4] = "0";
                errData[5] = "0";
            }
        }
        return errData;
    }

    /**
     * 获取误码数据
     *
     * @param dataTypeNum
     *            dataTypeNum
     * @param bitData
     *            bitData
     * @param neid
     *            neid
     * @return 误码数据
     */
    public static String[] getNewErrData(final int neid, final int dataTypeNum,
            final String bitData, final String portMode) {
        // portMode is not used; decoding is identical to getErrData.
        return getErrData(neid, dataTypeNum, bitData);

    }

    /**
     * 误码率数据处理
     *
     * @param errNum errNum
     * @param neid neid
     * @return 误码率数据
     */
    public static String convertErrNum(final int neid, final long errNum) {
        // The count becomes the mantissa of a power of ten, so 7 yields "7E-10"; neid is not used.
        return errNum + "E-10";
    }

    /**
     * 是否是CES单板
     *
     * @param neid
     *            neid
     * @param slotid
     *            slotid
     * @return 是否是CES单板
     */
    public static boolean isCESBoard(final int neid, final int slotid) {
        // The board type comes from TEConfigurationDataMgr for this NE and slot; only the two
        // listed type codes return true.
        final TEConfigurationDataMgr mgr = TEConfigurationDataMgr
                .getInstance();
        final int boardType = mgr.getBoardType(neid, slotid);
        if (2274 == boardType || 2273 == boardType) {
            return true;
        }

        return false;

    }

    /**
     * Treats the all-ones value of the field width as invalid. That is 16777215, the largest
     * 24-bit value, for NE type 92, and 4294967295, the largest 32-bit value, for any other NE.
     * The NE is looked up by id in TENEListMgr.
     */
    public static boolean isInvalid(final int neid, final long bitdata) {
        final TENE neObj = TENEListMgr
                .getInstance().getNE(neid);
        if (92 == neObj.getNEType()) {
            if (16777215L == bitdata) {
                return true;
            }
        }
        else {
            if (4294967295L == bitdata) {
                return true;
            }
        }

        return false;
    }

    /**
     * 误码结果数据处理
     *
     * @param dataTypeNum
     *            dataTypeNum
     * @param bitData
     *            bitData
     * @param neid
     *            neid
     * @return 数据
     */
    public static String[] getE1PRBSErrData(final int neid, final int dataTypeNum,
            final String bitData) {
        // E1 decoding goes through getIFPRBSErrData to getErrData unchanged, so both PRBS variants
        // share one entry format.
        return getIFPRBSErrData(neid, dataTypeNum, bitData);

    }

    /**
     * 误码结果数据处理
     *
     * @param dataTypeNum
     *            dataTypeNum
     * @param bitData
     *            bitData
     * @param neid
     *            neid
     * @return 数据
     */
    public static String[] getIFPRBSErrData(final int neid, final int dataTypeNum,
            final String bitData) {
        return getErrData(neid, dataTypeNum, bitData);
    }

    /**
     * 处理PRBS的E1通道误码数据
     *
     * @param neid
     *            neid
     * @param output
     *            output
     */
    public static void handleE1ReportRowData(final int neid,
            final Output output, final String portMode) {
        // Handles an E1 channel PRBS report. It follows the same parse, time and cache steps as
        // handleReportRowData, but stores the decoded values in the E1_ fields of
        // TECESBitTestData. Slots 0 to 5 are read without a length check, so datatypenum must be
        // at least 6 and bitdata must supply that many entries. No service level or time slot is
        // recorded, and new entries are built with the flag true and no port type.
        final int tmpSlotid = Integer.parseInt(output
                .getPartValue("slotid"));
        final int tmpPortid = Integer
                .parseInt(output.getPartValue("portid"));
        final int tmpPasttime = Integer.parseInt(output
                .getPartValue("pasttime"));
        final Calendar starttime = TEDateUtils
                .byteStrToCalendar(output.getPartValue("starttime"));
        final long tmpStarttime = starttime.getTime()
                .getTime();
        final Calendar currenttime = TEDateUtils
                .byteStrToCalendar(output.getPartValue("currenttime"));
        final long tmpCurrenttime = currenttime.getTime()
                .getTime();
        final int tmpProgress = Integer.parseInt(output
                .getPartValue("progress"));
        final int tmpDatatypenum = Integer.parseInt(output
                .getPartValue("datatypenum"));
        final String tmpBitdata = output.getPartValue("bitdata");
        String[] data = new String[tmpDatatypenum];
        data = getE1PRBSErrData(neid, tmpDatatypenum,
                tmpBitdata);
        final int tmpReportcycle = Integer.parseInt(output
                .getPartValue("reportcycle"));
        int tmpActualTestTime = 0;
        int tmpFormatSaveTime = 0;

        if (2 == tmpReportcycle || 3 == tmpReportcycle) {
            tmpFormatSaveTime = tmpPasttime * 60;
        }
        else {
            tmpFormatSaveTime = tmpPasttime;
        }

        final long milliseconds = (currenttime.getTimeInMillis() - starttime
                .getTimeInMillis()) / 1000;
        tmpActualTestTime = convertTestTime(tmpReportcycle, milliseconds);
        if (1 == tmpReportcycle) {
            tmpActualTestTime = tmpPasttime;
        }

        TECESBitTestData bitCache = null;
        bitCache = TECESBitTestCache.getInstance().getBitTestCache(neid, tmpSlotid,
                tmpPortid);
        // On update only the times, progress, E1 counters and completion state change; direction
        // and frame setting keep the values recorded when the entry was created.
        if (bitCache != null) {
            bitCache.setPasttime(tmpFormatSaveTime);
            bitCache.setTestTime(tmpActualTestTime);
            bitCache.setStartTime(tmpStarttime);
            bitCache.setCurrentTime(tmpCurrenttime);
            bitCache.setProgress(tmpProgress);
            bitCache.setE1_errBitNum(data[0]);
            bitCache.setE1_errBitRate(data[1]);
            bitCache.setE1_errBitSecond(data[2]);
            bitCache.setE1_severityErrBitSecond(data[3]);
            bitCache.setE1_unUsableSecond(data[4]);
            bitCache.setE1_bgErrBit(data[5]);
            if (tmpProgress >= 100) {
                bitCache.setTestState(0);
            }
        }
        else {
            int tmpDirection = -1;
            if (isValidPart(output, "direction")) {
                tmpDirection = Integer.parseInt(output
                        .getPartValue("direction"));
            }

            int tmpFrameset = -1;
            if (isValidPart(output, "frameset")) {
                tmpFrameset = Integer.parseInt(output
                        .getPartValue("frameset"));
            }

            int tmpTestState = 1;

            bitCache = new TECESBitTestData(neid, tmpPortid, tmpDirection,
                    tmpFrameset, tmpReportcycle, tmpActualTestTime, tmpStarttime,
                    tmpCurrenttime, portMode, true);

            bitCache.setPasttime(tmpFormatSaveTime);
            bitCache.setProgress(tmpProgress);
            bitCache.setE1_errBitNum(data[0]);
            bitCache.setE1_errBitRate(data[1]);
            bitCache.setE1_errBitSecond(data[2]);
            bitCache.setE1_severityErrBitSecond(data[3]);
            bitCache.setE1_unUsableSecond(data[4]);
            bitCache.setE1_bgErrBit(data[5]);
            if (tmpProgress >= 100) {
                tmpTestState = 0;
            }
            bitCache.setTestState(tmpTestState);

            TECESBitTestCache.getInstance().addBitTestCache(neid, tmpSlotid,
                    tmpPortid, bitCache);

        }

        // The E1 error count in slot 0 also drives the chart data through handleImageData.
        handleImageData(neid, output, Long.valueOf(data[0]));
    }

    /**
     * 处理PRBS通道误码数据
     *
     * @param neid
     *            neid
     * @param output
     *            output
     */
    public static void handleNewPrbsReportRowData(final int neid,
            final Output output, final String portMode) {
        // Handles a PRBS report in which porttype and direction are mandatory parts. Both are
        // parsed up front and, unlike in handleReportRowData, they overwrite an existing entry on
        // every report. The decoded values go to the non-E1 counters, and slots 0 to 5 are read
        // unconditionally, so datatypenum must be at least 6.
        final int tmpSlotid = Integer.parseInt(output
                .getPartValue("slotid"));
        final int tmpPortid = Integer
                .parseInt(output.getPartValue("portid"));
        final int tmpPasttime = Integer.parseInt(output
                .getPartValue("pasttime"));
        // A missing or non-numeric porttype or direction throws here, before any cache entry is
        // touched.
        final int porttype = Integer.parseInt(output
                .getPartValue("porttype"));
        final int direction = Integer.parseInt(output
                .getPartValue("direction"));
        final Calendar starttime = TEDateUtils
                .byteStrToCalendar(output.getPartValue("starttime"));
        final long tmpStarttime = starttime.getTime()
                .getTime();
        final Calendar currenttime = TEDateUtils
                .byteStrToCalendar(output.getPartValue("currenttime"));
        final long tmpCurrenttime = currenttime.getTime()
                .getTime();
        final int tmpProgress = Integer.parseInt(output
                .getPartValue("progress"));
        final int tmpDatatypenum = Integer.parseInt(output
                .getPartValue("datatypenum"));
        final String tmpBitdata = output.getPartValue("bitdata");
        String[] data = new String[tmpDatatypenum];
        data = getE1PRBSErrData(neid, tmpDatatypenum,
                tmpBitdata);
        final int tmpReportcycle = Integer.parseInt(output
                .getPartValue("reportcycle"));
        int tmpActualTestTime = 0;
        int tmpFormatSaveTime = 0;

        if (2 == tmpReportcycle || 3 == tmpReportcycle) {
            tmpFormatSaveTime = tmpPasttime * 60;
        }
        else {
            tmpFormatSaveTime = tmpPasttime;
        }

        final long milliseconds = (currenttime.getTimeInMillis() - starttime
                .getTimeInMillis()) / 1000;
        tmpActualTestTime = convertTestTime(tmpReportcycle, milliseconds);
        if (1 == tmpReportcycle) {
            tmpActualTestTime = tmpPasttime;
        }

        TECESBitTestData bitCache = null;
        bitCache = TECESBitTestCache.getInstance().getBitTestCache(neid, tmpSlotid,
                tmpPortid);
        if (null != bitCache) {
            bitCache.setPorttype(porttype);
            bitCache.setDirection(direction);
            bitCache.setPasttime(tmpFormatSaveTime);
            bitCache.setTestTime(tmpActualTestTime);
            bitCache.setStartTime(tmpStarttime);
            bitCache.setCurrentTime(tmpCurrenttime);
            bitCache.setProgress(tmpProgress);
            bitCache.setErrBitNum(data[0]);
            bitCache.setErrBitRate(data[1]);

            bitCache.setErrBitSecond(data[2]);
            bitCache.setSeverityErrBitSecond(data[3]);
            bitCache.setUnUsableSecond(data[4]);
            bitCache.setBgErrBit(data[5]);
            if (tmpProgress >= 100) {
                bitCache.setTestState(0);
            }
        }
        else {
            // direction was already parsed successfully above, so this re-read of the same part
            // yields the same value.
            int tmpDirection = -1;
            if (isValidPart(output, "direction")) {
                tmpDirection = Integer.parseInt(output
                        .getPartValue("direction"));
            }

            int tmpFrameset = -1;
            if (isValidPart(output, "frameset")) {
                tmpFrameset = Integer.parseInt(output
                        .getPartValue("frameset"));
            }

            int tmpTestState = 1;

            bitCache = new TECESBitTestData(neid, tmpPortid, tmpDirection,
                    tmpFrameset, tmpReportcycle, tmpActualTestTime, tmpStarttime,
                    tmpCurrenttime, portMode, false, porttype);

            bitCache.setPasttime(tmpFormatSaveTime);
            bitCache.setProgress(tmpProgress);
            bitCache.setErrBitNum(data[0]);
            bitCache.setErrBitRate(data[1]);

            bitCache.setErrBitSecond(data[2]);
            bitCache.setSeverityErrBitSecond(data[3]);
            bitCache.setUnUsableSecond(data[4]);
            bitCache.setBgErrBit(data[5]);
            if (tmpProgress >= 100) {
                tmpTestState = 0;
            }
            bitCache.setTestState(tmpTestState);

            TECESBitTestCache.getInstance().addBitTestCache(neid, tmpSlotid,
                    tmpPortid, bitCache);

        }

        // As in the other handlers, slot 0 supplies the error count for the chart data.
        handleImageData(neid, output, Long.valueOf(data[0]));
    }

}
