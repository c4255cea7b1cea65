/*
 * Starts a Ping test on an NE after giving it a new, empty report store in TEReportDataCache.
 * Subclasses change only getTestType, so each test type keeps its own cache entries.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.ldplsp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.nemgr.ip.ptn.diagnose.TECommonReportMgr;
import com.huawei.nglct.nemgr.ip.ptn.diagnose.TEIReportMgr;
import com.huawei.nglct.nemgr.ip.ptn.diagnose.TEReportDataCache;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * <p>
 * Starts a Ping test and registers a fresh report cache for it.
 * </p>
 */
public class TEStartPingTest extends TECommonWriteLogBean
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
    public int sendMessage(int neid)
    {
        Operation startOper = (Operation)(operationList.get(0));
        String dPortIp = startOper.getInput().getPartValue("dPortIp");
        String dPortMask = startOper.getInput().getPartValue("dPortMask");

        StringBuilder key = new StringBuilder();
        key.append(getTestType()).append(":");
        key.append(neid).append("-");
        key.append(dPortIp).append("-");
        key.append(dPortMask);

        TEIReportMgr tempRepMgr = new TECommonReportMgr();

        TEIReportMgr repMgr = TEReportDataCache.getInstance().getCahce(key.toString());
        // A store left by an earlier run of the same test is emptied and dropped, so a restart
        // begins with no old report data.
        if (null != repMgr)
        {
            repMgr.clearData();
            TEReportDataCache.getInstance().removeCache(key.toString());
        }
        TEReportDataCache.getInstance().addCache(key.toString(), tempRepMgr);

        return super.sendMessage(neid);
    }
}
