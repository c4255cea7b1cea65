/*
 * Stops a Ping test and, once the NE confirms the stop, empties and drops that test's report store
 * in TEReportDataCache. Subclasses change only getTestType. The superclass handling runs
 * afterwards in every case.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.ldplsp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.diagnose.TEIReportMgr;
import com.huawei.nglct.nemgr.ip.ptn.diagnose.TEReportDataCache;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <p>
 * Stops a Ping test and drops its report cache.
 * </p>
 */
public class TEStopPingTest extends TECommonWriteLogBean
{
    /**
     * <p>
     * Get test type: PING
     * </p>
     * 
     * @return test type
     */
    protected String getTestType()
    {
        return "PING";
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation startOper = (Operation)(operationList.get(0));
        Output output = startOper.getOutput()[0];
        // Only a fault code equal to 0 on the first output counts as a confirmed stop; otherwise
        // the store is kept.
        if(output.getFault(0).getCode().equals(0))
        {
            // The key is built the same way as on start (type:neid-ip-mask), here from the reply's
            // IP and mask and the inherited neid field.
            String dstIP = output.getPartValue("dPortIp");
            String dstMask = output.getPartValue("dPortMask");

            StringBuilder key = new StringBuilder();
            key.append(getTestType()).append(":");
            key.append(this.neid).append("-");
            key.append(dstIP).append("-");
            key.append(dstMask);
            TEIReportMgr repMgr = TEReportDataCache.getInstance().getCahce(key.toString());
            if (null != repMgr)
            {
                repMgr.clearData();
                TEReportDataCache.getInstance().removeCache(key.toString());
            }
        }

        super.handleMessage(neid, operationList, subfunc);
    }
}
