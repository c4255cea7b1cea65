/*
 * Builds line-test state refresh notifications and pushes them to clients through
 * TEASN1CommMgr.sendEventClient. Each of the three public senders calls buildNtfData and sends
 * only when it returns non-null; they differ only in the number passed with the message.
 * buildNtfData copies the incoming state and rewrites test type, state and mode according to the
 * NE's line kind or version. It then converts the start time to server time, fills an
 * AsnMarineLineState and wraps it in the notification. The class holds no mutable state and
 * exposes only static methods.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineLineState;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnRefreshLineStateNtfToC;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.otdr.linedata.TESLMLineState;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;

public final class TESLMLineTestStateNoticeMgr {
    /**
     * Test type that buildNtfData reports in place of 5 for R3C10 NEs.
     */
    public static final int TEST_TYPE_AUTO = 7;
    private static final Logger log = TELogFactory.getNormalLogger();

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private TESLMLineTestStateNoticeMgr() {}

    /**
     * 功    能：上报线路测试状态变化通知到客户端
     *
     * @param neID    NEID
     * @param lineID  线路ID
     * @param sta     线路状态数据
     * @param dt      业务时间信息
     */
    public static void sendLineTestStateProgressChangeNtfToC(int neID, int lineID, TESLMLineState sta, AsnDateTimeType dt) {
        // A null message means sta was null, and then nothing is sent.
        AsnRefreshLineStateNtfToC sendReFreshLineStateMsg = buildNtfData(neID, lineID, sta, dt);
        if (null != sendReFreshLineStateMsg) {
            TEASN1CommMgr.sendEventClient(sendReFreshLineStateMsg, 2179422);
        }
    }

    /**
     * 功    能：上报取消线路测试通知到客户端
     *
     * @param neID    NEID
     * @param lineID  线路ID
     * @param sta     线路状态数据
     * @param dt      业务时间信息
     */
    public static void sendLineTestAbortChangeNtfToC(int neID, int lineID, TESLMLineState sta, AsnDateTimeType dt) {
        AsnRefreshLineStateNtfToC sendReFreshLineStateMsg = buildNtfData(neID, lineID, sta, dt);
        if (null != sendReFreshLineStateMsg) {
            TEASN1CommMgr.sendEventClient(sendReFreshLineStateMsg, 2179420);
        }
    }

    /**
     * 功    能：上报线路停止测试通知到客户端
     *
     * @param neID    NEID
     * @param lineID  线路ID
     * @param sta     线路状态数据
     * @param dt      业务时间信息
     */
    public static void sendLineTestStopNtfToC(int neID, int lineID, TESLMLineState sta, AsnDateTimeType dt) {
        AsnRefreshLineStateNtfToC sendReFreshLineStateMsg = buildNtfData(neID, lineID, sta, dt);
        if (null != sendReFreshLineStateMsg) {
            TEASN1CommMgr.sendEventClient(sendReFreshLineStateMsg, 2179419);
        }
    }

    /**
     * 构造线路状态刷新通知，状态为空时返回null
     */
    private static AsnRefreshLineStateNtfToC buildNtfData(int neID, int lineID, TESLMLineState sta, AsnDateTimeType dt) {
        log.info("Line Monitor send sendLineTestStateProgressChangeNtfToC to Client.");

        // A null state produces no notification; every caller tests for null and skips the send.
        if (null == sta) {
            log.info("Failed! state is null.");
            return null;
        }

        // The type, state and mode conversions below are applied to this new object, so they do
        // not touch sta.
        TESLMLineState state = new TESLMLineState();
        state.refresh(sta);
        // 获取测试类型
        state.setTestMode(sta.getTestMode());
        state.setTestType(sta.getTestType());

        // When the network manager runs a cycle test on the line, the type is forced to 3, a test
        // state of 1 becomes 3, and the mode is read from the database instead of taken from sta.
        if (TEMarineLinePubFun.cycleTestingOnNM(neID, lineID)) {
            // 510的循环测试，UI和北向显示都为v1r3循环测试
            state.setTestType(3);

            // 510的定时测试也为循环测试，UI和北向应该显示为定时测试
            // 内部线路monitor将510的线路的测试状态由定时转换为周期，网管应该转换回来
            if (state.getTestState() == 1) {
                state.setTestState(3);
            }
            // 测试模式从数据库查询
            state.setTestMode(getTestModeFromdb(neID, lineID));
        } else if (TEMarineLinePubFun.isR3C10Version(neID)) {
            // For R3C10 NEs, type 5 becomes TEST_TYPE_AUTO and types 3 and 4 shift up by one, e.g.
            // 3 -> 4, 4 -> 5, 5 -> 7. The 7 is not shifted again because the range check covers
            // only 3..4, and other values pass through unchanged.
            int testType = sta.getTestType();

            testType = (testType == 5) ? TEST_TYPE_AUTO : testType;
            state.setTestType((testType >= 3) && (testType <= 4) ? (testType + 1) : testType);
        }

        AsnMarineLineState lineState = new AsnMarineLineState();
        AsnRefreshLineStateNtfToC sendReFreshLineStateMsg = new AsnRefreshLineStateNtfToC();

        // 状态数据上报时转换为服务器时区时间
        dt = TESLMTestUtil.convertCalendarToServerTime(neID, dt.year, dt.month, dt.day, dt.hour, dt.minute, dt.second);

        encapAsnMarineLineState(neID, lineID, state, lineState, dt);
        encapAsnRefreshLineStateNtfToC(lineState, sendReFreshLineStateMsg);

        // 线路状态上报log
        log.info(TEAsn1Util.getAsn1String(lineState));

        return sendReFreshLineStateMsg;
    }

    /**
     * Reads the line's stored test mode. It returns 3 when the lookup yields null or an empty
     * list, and otherwise the mode of the first element, which must be a TESLMLinePO or the cast
     * fails.
     */
    private static int getTestModeFromdb(int neID, int lineID) {
        List<Object> linePOs = TESLMLineUtil.getTESLMLineFromdb(neID, lineID);
        // 默认为周期测试
        int testMode = 3;
        if (linePOs != null) {
            if (!linePOs.isEmpty()) {
                TESLMLinePO linePO = (TESLMLinePO) linePOs.get(0);
                testMode = linePO.getTestMode();
            }
        }
        return testMode;
    }

    private static void encapAsnRefreshLineStateNtfToC(AsnMarineLineState lineState,
        AsnRefreshLineStateNtfToC sendReFreshLineStateMsg) {
        // The notification repeats neID and lineID from the filled lineState, so
        // encapAsnMarineLineState must run first.
        sendReFreshLineStateMsg.neID = lineState.neID;
        sendReFreshLineStateMsg.lineID = lineState.lineID;
        sendReFreshLineStateMsg.lineState = lineState;
    }

    private static void encapAsnMarineLineState(int neID, int lineID, TESLMLineState state, AsnMarineLineState lineState,
        AsnDateTimeType dt) {
        // Every numeric field becomes a BigInteger for the ASN.1 structure. The start time is the
        // server-time dt, not a time held in state.
        lineState.neID = BigInteger.valueOf(neID);
        lineState.lineID = BigInteger.valueOf(lineID);
        lineState.testMode = BigInteger.valueOf(state.getTestMode());
        lineState.testType = BigInteger.valueOf(state.getTestType());

        lineState.testState = BigInteger.valueOf(state.getTestState());
        lineState.startTime = dt;
        // timeToEnd is sent as the string's bytes in the platform default charset.
        lineState.timeToEnd = state.getTimeToEnd().getBytes();
        lineState.testProgress = BigInteger.valueOf(state.getTestProgress());
        lineState.midResultState = BigInteger.valueOf(state.getMidResultState());
        lineState.abortErrorCode = BigInteger.valueOf(state.getAbortErrorCode());
    }
}
