package com.huawei.nglct.nemgr.ip.ptn.mpls.ldplsp;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.diagnose.TEIReportMgr;
import com.huawei.nglct.nemgr.ip.ptn.diagnose.TEReportDataCache;

/**
 * Returns the cached report data of a Ping test.
 */
public class TEGetPingReportData implements TENEMgrInterface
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
        // The result is the first part of the cache key, so it must match the value the start and
        // stop classes use for the same test.
        return "PING";
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        RowParams row = inputData.getBussinessParams().getRowParams(0);

        String dstIP = row.getParam("dPortIp").getValue();
        String dstMask = row.getParam("dPortMask").getValue();

        StringBuilder key = new StringBuilder();
        key.append(getTestType()).append(":");
        key.append(neid).append("-");
        key.append(dstIP).append("-");
        key.append(dstMask);
        
        TEIReportMgr repMgr = TEReportDataCache.getInstance().getCahce(key.toString());
        
        // There is no cache entry before the test was started or after it was stopped.
        if (repMgr == null)
        {
            return null;
        }
        return repMgr.getReportData();
    }

    public boolean isNeedOperationlog(){
        return false;
    }
}
