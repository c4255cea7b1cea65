/*
 * Builds the TL1 stop-ping command for an Ethernet test. The name STP-PING-X is taken from the
 * row's mod2 value X, and the AID part is filled from the row's AID param.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethertest;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TEStopEtherTest extends TETL1NEExplorerBean
{
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        String mod2 = rowparams.getParam("mod2").getValue();
        tl1Operation.setMod2(mod2);
        tl1Operation.setName("STP-PING-" + mod2);
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // If the row has no AID param, false is returned. Other parts go to the superclass
        // conversion.
        if (part.getName().equalsIgnoreCase("AID")) {
            Param aidIdParam = rowparams.getParam("AID");
            if(aidIdParam == null){
                return false;
            }
            part.setValue(aidIdParam.getValue());
            return true;
        } 
        else
            return super.convertPartValue(part, rowparams);
    }

}
