/*
 * Checks that a fault location result is complete and forwards its mail content, keyed by the
 * alarm NE ID, through TEMarineE2EUtil. It returns 0 after sending, or the fixed error code when
 * nothing can be sent.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.reporter;

import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EUtil;
import com.huawei.nglct.nemgr.marine.quicklocating.locator.FaultLocationObj;

public class FaultReporter implements QFReporterInf
{
    protected FaultLocationObj locationObj = null;
    
    /**
     * constructor
     * @param locationObj FaultLocationObj
     */
    public FaultReporter(FaultLocationObj locationObj)
    {
        this.locationObj = locationObj;
    }
    /**
     * send fault report
     */
    @Override
    public int sendFaultReport()
    {
        int retCode = 0;
        // A null object, a null fault point or an NE ID of -1 each skip sending.
        if(null == locationObj 
                || null == locationObj.getFaultPoint()
                || -1 == locationObj.getFaultAlarmNeID())
        {
            retCode = 1090605056;
            
            return retCode;
        }
        
        
        TEMarineE2EUtil.sendQFMessageToC_Mgr(locationObj.getFaultAlarmNeID(),locationObj.getMailContent());
        
        return retCode;
    }

}
