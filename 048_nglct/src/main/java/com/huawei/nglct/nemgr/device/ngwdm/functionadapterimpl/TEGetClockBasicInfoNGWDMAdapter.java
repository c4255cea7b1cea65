/*
 * Answers clock questions for one NE. The frequency mode comes from TEE2EGetClockFreqencyMode, and
 * the clock source query is chosen by that mode code, either physical or PTP.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.nglct.nemgr.neadapter.functionadapter.clock.NeClockFreqencyModeObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.clock.NeClockSouceObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.clock.TENEClockSourceInfoAdapterIF;
import com.huawei.nglct.nemgr.ngwdm.e2e.clock.TEE2EGetClockFreqencyMode;
import com.huawei.nglct.nemgr.ngwdm.e2e.clock.TEE2EGetNEPTPClockAttribute;
import com.huawei.nglct.nemgr.ngwdm.e2e.clock.TEE2EGetNEPhyClockAttribute;

public class TEGetClockBasicInfoNGWDMAdapter implements TENEClockSourceInfoAdapterIF{

    /**
     * Mode codes compared against freqencyMode in getNeClockSouce: 1 selects the physical clock
     * query and 2 selects the PTP query.
     */
    private static final int PHYSICAL_CLOCK = 1;
    private static final int PTP_CLOCK = 2;

    @Override
    public NeClockFreqencyModeObj getNeClockFreqencyMode(int neID)
    {
        return TEE2EGetClockFreqencyMode.getNeClockFreqencyMode(neID);
    }

    @Override
    public NeClockSouceObj getNeClockSouce(int neID , int freqencyMode)
    {
        if(PHYSICAL_CLOCK == freqencyMode)
        {
            return TEE2EGetNEPhyClockAttribute.queryPhysicClockAttribute(neID);
        }
        else if(PTP_CLOCK == freqencyMode) 
        {
            return TEE2EGetNEPTPClockAttribute.queryPTPClockAttribute(neID);
        }
        // Any other mode code, such as 0 or 3, falls through to null, so callers must check the
        // result before using it.
        return null;
    }

    @Override
    public String getInterfaceName()
    {
        return TENEClockSourceInfoAdapterIF.class.getName();
    }

}
