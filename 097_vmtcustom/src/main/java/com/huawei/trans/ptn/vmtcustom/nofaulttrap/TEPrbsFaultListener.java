/*
 * Receives forwarded fault reports and uses PRBS auto-report events to refresh running bit-test
 * results. handle dispatches each report by its fault ID to the VC4 or VC12 handler and logs any
 * other ID. Each handler reads positional parameters and builds the cache key with
 * TEBitTestUtility.getHashValue. It updates the matching TEBitTestData in TEBitTestCache only when
 * that entry exists and its test state is 1.
 */
package com.huawei.trans.ptn.vmtcustom.nofaulttrap;

import com.huawei.trans.ptn.vmtcustom.bittest.draw.TEBitTestCache;
import com.huawei.trans.ptn.vmtcustom.bittest.draw.TEBitTestData;
import com.huawei.trans.ptn.vmtcustom.bittest.utils.TEBitTestUtility;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEPrbsFaultListener implements IFaultListener {

    private static final Logger logger = LoggerFactory.getLogger(TEPrbsFaultListener.class);

    /**
     * Fault IDs compared against each report's sFaultID in handle.
     */
    private static final int NE_VC4_PRBS_AUTO_RPT = 155783287;

    private static final int NE_VC12_PRBS_AUTO_RPT = 155783285;

    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarms) {
        for (AsnForwardFaultRptStrc alarm : alarms) {
            int eventID = AsnUtil.intValue(alarm.sFaultID);
            if (NE_VC4_PRBS_AUTO_RPT == eventID) {
                handleVC4Alarm(alarm);
            } else if (NE_VC12_PRBS_AUTO_RPT == eventID) {
                handleVC12Alarm(alarm);
            } else {
                // A report with another ID is logged and skipped, and the remaining reports in the
                // list are still processed.
                logger.error("NOT VC4 or VC12 Trap");
            }
        }
    }

    private void handleVC4Alarm(AsnForwardFaultRptStrc alarm) {
        String fdn = StringUtil.globalString(alarm.strFdn);
        int devID = FaultUtil.getDevIdByFdn(fdn);
        List<String> paramList = FaultUtil.getParaList(alarm);
        if (CollectionUtils.isEmpty(paramList)) {
            logger.error("invalid alarm-format: para = " + paramList);
            return;
        }
        // VC4 reports carry slot, port and VC4 at positions 0, 2 and 3, test time at 6 and error
        // count at 7; position 1 is not read.
        int slotid = Integer.parseInt(paramList.get(0)); // 槽位
        int portid = Integer.parseInt(paramList.get(2)); // 端口号
        int vc4id = Integer.parseInt(paramList.get(3)); // vc4
        // The VC12 index is fixed at 0 when building the cache key for a VC4 report.
        int vc12id = 0; // vc12
        int testtime = Integer.parseInt(paramList.get(6)); // 测试时长
        long errnum = Long.parseLong(paramList.get(7)); // 误码数
        TEBitTestCache testcache = TEBitTestCache.getInstance();
        String hashvalue = TEBitTestUtility.getHashValue(devID, slotid, portid, vc4id, vc12id);
        TEBitTestData testdata = testcache.getCache(hashvalue);
        // A report for a test that is not cached, or whose state is not 1, is dropped without
        // logging.
        if (testdata == null) {
            return;
        }
        if (testdata.getTeststate() != 1) {
            return;
        }
        // Negative error counts are stored as 0, so refreshdata never receives a value below zero.
        if (errnum <= 0) {
            errnum = 0l;
        }
        testdata.refreshdata(testtime, errnum);

    }

    private void handleVC12Alarm(AsnForwardFaultRptStrc alarm) {
        String fdn = StringUtil.globalString(alarm.strFdn);
        int devID = FaultUtil.getDevIdByFdn(fdn);
        List<String> paramList = FaultUtil.getParaList(alarm);
        if (CollectionUtils.isEmpty(paramList)) {
            logger.error("invalid alarm-format: para = " + paramList);
            return;
        }
        // VC12 reports add the VC12 index at position 4, which places test time at 5 and error
        // count at 6, one position earlier than in VC4 reports.
        int slotid = Integer.parseInt(paramList.get(0)); // 槽位
        int portid = Integer.parseInt(paramList.get(2)); // 端口号
        int vc4id = Integer.parseInt(paramList.get(3)); // vc4
        int vc12id = Integer.parseInt(paramList.get(4)); // vc12
        int testtime = Integer.parseInt(paramList.get(5)); // 测试时长
        long errnum = Long.parseLong(paramList.get(6)); // 误码数
        TEBitTestCache testcache = TEBitTestCache.getInstance();
        String hashvalue = TEBitTestUtility.getHashValue(devID, slotid, portid, vc4id, vc12id);
        TEBitTestData testdata = testcache.getCache(hashvalue);
        if (testdata == null) {
            return;
        }
        if (testdata.getTeststate() != 1) {
            return;
        }
        if (errnum <= 0) {
            errnum = 0l;
        }
        // refreshdata receives the test time and the clamped count in the same form as for VC4
        // reports.
        testdata.refreshdata(testtime, errnum);

    }

}
