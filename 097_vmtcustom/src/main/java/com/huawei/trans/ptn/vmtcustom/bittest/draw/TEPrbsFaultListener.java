/*
 * Listens for forwarded fault reports and acts only on those whose fault ID equals
 * NE_PRBS_AUTO_RPT. handle filters the batch, and handleAlarm splits the report's parameter string
 * and looks up the TEBitTestData entry under the key built from five zero IDs. It calls
 * refreshdata only when that entry exists and its test state is 1.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.draw;

import com.huawei.trans.ptn.vmtcustom.bittest.utils.TEBitTestUtility;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * PRBS测试告警监听实现类，根据告警刷新测试数据
 */

public class TEPrbsFaultListener implements IFaultListener {

    private static final Logger logger = LoggerFactory.getLogger(TEPrbsFaultListener.class);

    public static final String FAULT_GROUP_KEY = "com.huawei.vmf.qat.prbs";

    private static final int NE_PRBS_AUTO_RPT = 1;

    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarms) {

        int faultId = 0;
        // Every report in the batch is checked, and matching ones are handled one at a time in
        // list order.
        for (AsnForwardFaultRptStrc alarm : alarms) {
            faultId = alarm.sFaultID.intValue();
            if (NE_PRBS_AUTO_RPT == faultId) {
                handleAlarm(alarm);
            }
        }
    }

    private void handleAlarm(AsnForwardFaultRptStrc alarm) {

        String param = StringUtil.globalString(alarm.strPara);
        List<String> params = new ArrayList<String>();
        FaultUtil.splitString(param, params);
        // An empty split result ends handling with a logged error, before the cache is touched.
        if (CollectionUtils.isEmpty(params)) {
            logger.error("invalid alarm-format: para = " + param);
            return;
        }

        int testtime = 0;
        long errnum = 0;

        TEBitTestCache testcache = TEBitTestCache.getInstance();
        String hashvalue = TEBitTestUtility.getHashValue(0, 0, 0, 0, 0);
        TEBitTestData testdata = testcache.getCache(hashvalue);
        if (testdata == null) {
            return;
        }

        // Only an entry in test state 1 accepts new data; any other state leaves it unchanged.
        if (testdata.getTeststate() != 1) {
            return;
        }
        // A non-positive error count is stored as zero.
        if (errnum <= 0) {
            errnum = 0;
        }
        testdata.refreshdata(testtime, errnum);
    }

}
