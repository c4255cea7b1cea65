package com.huawei.nglct.nemgr.ngwdm.e2e.ptpclock;

import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

/**
 * NEClock configuration detailed information query function <br>
 * Get NE clock configuration detailed information
 */
public final class TEPTPGetClockDevice
{
    private TEPTPGetClockDevice()
    {
        
    }
    
    /**
     * This function is used to get clock device. A getType of 0 also re-queries the clock ports and
     * outer clock sources from the NE.
     * 
     * @param neID ,necessary
     * @param getType ,necessary
     * @param rspDeviceList ,returning param
     * @return TEErrInfoReturn
     */
    public static TEErrInfoReturn getClockDevice(final int neID,
                                                 final int getType,
                                                 final List<TEE2EClockDevice> rspDeviceList)
    {
        // Only getType 0 maps to the all-NE flag (value 1), which is the one value the callee
        // treats as a request to drop the stored device and re-query ports and outer sources; any
        // other getType reads only state.
        int isAllNEFlag = TEPTPGetClockDeviceFromNE.IS_ALL_NE_FALSE;
        if (0 == getType)
        {
            isAllNEFlag = TEPTPGetClockDeviceFromNE.IS_ALL_NE_TRUE;
        }
        else
        {
            isAllNEFlag = TEPTPGetClockDeviceFromNE.IS_ALL_NE_FALSE;
        }
        // Results are appended to rspDeviceList, so the caller must pass a non-null, mutable list.
        return TEPTPGetClockDeviceFromNE.getClockDevice(neID, rspDeviceList, isAllNEFlag);
    }
}
