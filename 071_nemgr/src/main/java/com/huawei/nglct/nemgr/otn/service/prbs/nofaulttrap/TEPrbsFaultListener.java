/*
 * Handles the equipment's PRBS test-result trap events and relays each one to the client as an
 * AsnReportBitTestResult message. handleEvent drops every event whose ID is not PRBS_TRAP_ID.
 * handlePrbsTrap reads the trap parameters and builds the port-name key from them. It then updates
 * the matching entry in the TEPRBSCache singleton and fills the report from that cached entry.
 * Port domain, optical service type, supported directions and start time come from other managers
 * through the private helpers. The one shared state is the cache, which a "stop" status clears
 * through TEPRBSUtility.unregisterListener.
 */
package com.huawei.nglct.nemgr.otn.service.prbs.nofaulttrap;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSCache;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSData;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSStartBean;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSUtility;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnReportBitTestResult;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 主要用于上报PRBS测试结果
 */
public class TEPrbsFaultListener implements IEventHandler {
    private static final int PRBS_TRAP_ID = 166596624;

    private static final int TECMDCODE_REPORTBITTESTRESULT = 2105503;

    private static final Logger LOGGER = LoggerFactory.getLogger(TEPrbsFaultListener.class);

    /**
     * The index constants are the positions handlePrbsTrap reads from EventData. Index 0 is never
     * read here; the NE ID comes from getNeID instead.
     */
    private static final int SLOT_INDEX = 1;

    private static final int PORT_INDEX = 2;

    private static final int PATH_INDEX = 3;

    private static final int TEST_TIME_INDEX = 4;

    private static final int TEST_STATUS_INDEX = 5;

    private static final int LOSS_NUM_INDEX = 6;

    private static final int ERR_NUM_INDEX = 7;

    private static final Logger logger = LoggerFactory.getLogger(TEPrbsFaultListener.class);

    @Override
    public void handleEvent(EventData event) {
        // Every incoming event is logged, including those the ID check below then ignores.
        logger.info("TEPrbsFaultListener->recieve trap event, eventID:" + event.getAEID() + " event Time:"
                + event.getAETime());
        if (event.getAEID() != PRBS_TRAP_ID) {
            return;
        }
        handlePrbsTrap(event);
    }

    /**
     * 处理PRBS的TRAP信息
     *
     * @param event
     *            事件信息
     */
    private void handlePrbsTrap(EventData event) {
        int neID = event.getNeID();
        long slotId = event.getParamLong(SLOT_INDEX);
        int portId = event.getParamInt(PORT_INDEX);
        int pathId = event.getParamInt(PATH_INDEX);
        int testTime = event.getParamInt(TEST_TIME_INDEX);
        String testStatus = event.getParamString(TEST_STATUS_INDEX);
        long prbslosNum = event.getParamInt(LOSS_NUM_INDEX);
        long errNum = event.getParamLong(ERR_NUM_INDEX);

        // The same neID/slot/port/path key is used both to unregister on stop and to look up the
        // cached test data. Both steps therefore depend on the trap's values matching those used
        // when the test was registered.
        String hashValue = TEPRBSUtility.getPortName(neID, (int) slotId, portId, pathId);

        // The comparison is exact and case-sensitive against "stop". Any other status, including
        // other spellings, goes on to the cache update.
        if (testStatus.equals(TEST_STATUS_ENUM.TEST_STATUS_STOP)) {
            // 告警上报，表明测试停止或者测试结束，则删除数据缓存
            TEPRBSUtility.unregisterListener(neID, hashValue);
            return;
        }
        TEPRBSCache testcache = TEPRBSCache.getInstance();
        // 获取上次测试的缓存数据
        TEPRBSData testdata = testcache.getCahce(hashValue);
        // A trap for a port with no cached test, for example one already stopped and unregistered,
        // is ignored.
        if (testdata == null) {
            return;
        }

        // 仅处理测试状态为1的数据
        if (testdata.getTeststate() != 1) {
            return;
        }
        // Negative error counts are clamped, so -5 is stored as 0, while positive counts pass
        // through unchanged.
        if (errNum <= 0) {
            errNum = 0;
        }
        // The cache entry is refreshed before the report is built. Every later testdata getter
        // (old error count, progress, total errors) therefore returns the values after this trap.
        testdata.refreshdata(testTime, errNum, prbslosNum);
        AsnReportBitTestResult reportResult = new AsnReportBitTestResult();
        // 设置neID
        reportResult.neID = BigInteger.valueOf(testdata.getNeid());
        // 槽位号
        reportResult.slotID = BigInteger.valueOf(testdata.getSlotid());
        // 端口号
        int domain = getDomainType(testdata.getNeid(), testdata.getSlotid(), testdata.getPortid());
        // The port ID in the trap is domain-relative. It is converted with the domain looked up
        // for the port, which falls back to 0 when the port lookup fails.
        int absolutePortID = TEDomainMgr.getAbsolutPort(domain, testdata.getPortid());
        reportResult.portID = BigInteger.valueOf(absolutePortID);
        // OTN_ATTR_FBTYPE 光层业务类型
        TEOTNPathObj pathObj = new TEOTNPathObj();
        // The lookup key uses subrack 0, subslot 255 and path 1 to query every path on the
        // slot/port.
        pathObj.setDevID(neID);
        pathObj.setSubrackID(0);
        pathObj.setSubSlotID(255);
        pathObj.setSlotID(reportResult.slotID.intValue());
        pathObj.setPortID(testdata.getPortid());
        pathObj.setPathID(1);
        Result<List<TEOTNPathObj>> res = TEOTNPathCacheMgr.getInstance().getAllPathByPort(pathObj, true);

        if (res.isSucess() && res.getResultObj() != null && !res.getResultObj().isEmpty()) {
            // Only the first path on the port is used. An empty list falls back to fbType 0.
            pathObj = res.getResultObj().get(0);
            reportResult.fbType = BigInteger.valueOf(pathObj.getFbType().intValue());
        } else {
            reportResult.fbType = BigInteger.ZERO;
        }
        // 高阶通道号和低阶通道号
        reportResult.ttpHigh = BigInteger.valueOf(testdata.getPath());
        reportResult.ttpLow = BigInteger.ZERO;
        // 交叉连接id，填0
        reportResult.xCID = BigInteger.ZERO;
        // 累计误块
        reportResult.errNum = BigInteger.valueOf(testdata.getOldErrNum());
        // 测试进度
        reportResult.progress = BigInteger.valueOf(testdata.getProgress());
        // 测试方向
        StringBuffer sb = fillSupportDirection(neID, slotId);
        String prbsDirection = fillPrbsDirection(String.valueOf(testdata.getDirection()), sb);
        long prbsDirection_long = Long.parseLong(prbsDirection);
        reportResult.direction = BigInteger.valueOf(prbsDirection_long);
        // 设置测试时间
        reportResult.duration = BigInteger.valueOf(testdata.getTesttime());
        // 设置测试时间单位
        reportResult.timeUnit = BigInteger.valueOf(testdata.getTimeUnit());
        // A throwaway TEPRBSData is used only to pass the global start time through its setter and
        // getter before parsing. The cached entry's own start time is not touched.
        TEPRBSData tmpData = new TEPRBSData(testdata.getNeid());
        tmpData.setStartTime(TEPRBSStartBean.getStartTimeForVRPGlobal());
        reportResult.startTime = parseTime(tmpData.getStartTime());
        reportResult.totalErrNum = BigInteger.valueOf(testdata.getTotalErrNum());
        // A send failure is logged and swallowed. The cache has already been refreshed, so the
        // next trap reports from the updated data.
        try {
            LOGGER.info("Send AsnReportBitTestResult data to client " + reportResult.toString());
            new MdpSessionImpl().sendMessageToClient(TECMDCODE_REPORTBITTESTRESULT, reportResult);
        } catch (VMFException e) {
            String errInfo = "Send AsnReportBitTestResult data to client,but it is failed.";
            LOGGER.error(errInfo, e);
        }
    }

    /**
     * Returns DEFAULT_DIRECTION as text unless the cached direction is a key in dirDes and the
     * supported-direction text differs from DEFAULT_DIRECTION. In that case the value mapped in
     * dirDes is returned. Either result must parse as a long in handlePrbsTrap.
     */
    private String fillPrbsDirection(String direction, StringBuffer sb) {
        String prbsDirection = String.valueOf(TEPRBSUtility.DEFAULT_DIRECTION);
        if (null != direction && TEPRBSUtility.dirDes.containsKey(direction)) {
            if (!sb.toString().equals(TEPRBSUtility.DEFAULT_DIRECTION)) {
                prbsDirection = TEPRBSUtility.dirDes.get(direction);
            }
        }
        return prbsDirection;
    }

    /**
     * Builds a comma-separated list of the slot's supported directions, converted to global form.
     * Entries not present in dirDes are skipped. For example, two known entries give "g1,g2" once
     * the trailing comma is removed. An empty, null or all-unknown attribute list yields "255".
     */
    private StringBuffer fillSupportDirection(int neID, long slotID) {
        StringBuffer sb = new StringBuffer();
        int slotID_int = (int) slotID;
        List<String> dirlist = TESpecialAttrMgr.getInstance().getCPAttrListValue(neID, slotID_int,
                "TE_FUNC_CFG_NGWDM_PRBS",
                "OTN_ATTR_SUPPORT_DIRECTION");
        if (null != dirlist && dirlist.size() > 0) {
            for (int i = 0; i < dirlist.size(); i++) {
                if (null != TEPRBSUtility.dirDes.get(dirlist.get(i))) {
                    sb.append(TEPRBSUtility.convertToGlobalDirection(dirlist.get(i)));
                    sb.append(",");
                }
            }
        }
        if (sb.length() > 0) {
            sb = sb.deleteCharAt(sb.length() - 1);
        } else {
            sb.append(255);
        }
        return sb;
    }

    /**
     * Resolves the port's type through the MO service with subrack 0 and subslot 255, then maps
     * that type to a domain. Returns 0 when the lookup fails or yields no port.
     */
    private int getDomainType(int neID, int slotID, int portID) {
        TETransPort portIndex = new TETransPort(neID, 0, slotID, 255, portID);

        Result<TETransPort> portRet = TEOtnServiceCenter.getTEMOService().getPortByNO(portIndex);
        if (portRet.isSucess() && portRet.getResultObj() != null) {
            int domain = TEPortDescription.getInstance()
                    .getPortDomain(portRet.getResultObj().getPortType());
            return domain;
        }
        return 0;
    }

    /**
     * Accepts "M/D/YYYY hh:mm:ss" or "YYYY-MM-DD hh:mm:ss". The date and time must be separated by
     * a single space, and each must have exactly three parts. Any other shape is logged and
     * returns all-zero fields. A non-numeric part makes the BigInteger constructor throw
     * NumberFormatException.
     */
    private AsnDateTimeType parseTime(String starttime) {
        AsnDateTimeType startTimeTmp = new AsnDateTimeType();
        String[] totalTime = starttime.split(" ");
        if (totalTime.length == 2) {
            if (totalTime[0].contains("/")) {
                // 4/30/2015 23:45:50
                String[] monthDayYear = totalTime[0].split("\\/");
                String[] hourMinSec = totalTime[1].split(":");
                if (monthDayYear.length == 3 && hourMinSec.length == 3) {
                    startTimeTmp.month = new BigInteger(monthDayYear[0]);
                    startTimeTmp.day = new BigInteger(monthDayYear[1]);
                    startTimeTmp.year = new BigInteger(monthDayYear[2]);
                    // 23 00 01
                    startTimeTmp.hour = new BigInteger(hourMinSec[0]);
                    startTimeTmp.minute = new BigInteger(hourMinSec[1]);
                    startTimeTmp.second = new BigInteger(hourMinSec[2]);
                    return startTimeTmp;
                }
            } else if (totalTime[0].contains("-")) {
                // 2017-10-16 18:51:06
                String[] monthDayYear = totalTime[0].split("-");
                String[] hourMinSec = totalTime[1].split(":");
                if (monthDayYear.length == 3 && hourMinSec.length == 3) {
                    startTimeTmp.year = new BigInteger(monthDayYear[0]);
                    startTimeTmp.month = new BigInteger(monthDayYear[1]);
                    startTimeTmp.day = new BigInteger(monthDayYear[2]);
                    // 23 00 01
                    startTimeTmp.hour = new BigInteger(hourMinSec[0]);
                    startTimeTmp.minute = new BigInteger(hourMinSec[1]);
                    startTimeTmp.second = new BigInteger(hourMinSec[2]);
                    return startTimeTmp;
                }
            }
        }

        LOGGER.error("start PRBS parseTime is error, the starttime: " + starttime);
        startTimeTmp.year = BigInteger.ZERO;
        startTimeTmp.month = BigInteger.ZERO;
        startTimeTmp.day = BigInteger.ZERO;
        startTimeTmp.hour = BigInteger.ZERO;
        startTimeTmp.minute = BigInteger.ZERO;
        startTimeTmp.second = BigInteger.ZERO;
        return startTimeTmp;
    }

    private static final class TEST_STATUS_ENUM {
        private static final String TEST_STATUS_STOP = "stop";
    }
}
