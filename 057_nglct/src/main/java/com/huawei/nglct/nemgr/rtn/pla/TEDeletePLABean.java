/*
 * Marks the NE's PLA ports for refresh, then leaves the whole delete request to the superclass.
 */
package com.huawei.nglct.nemgr.rtn.pla;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaFilter;

public class TEDeletePLABean extends TECommonWriteLogBean {
    
    
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        
        // The flag is set before the superclass runs, so it stays set even if that processing
        // throws.
        TERtnPlaFilter.getInstance().setPlaPortRefreshFlag(neid);
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
}
