/*
 * Starts an Ethernet ping test by filling a STA-PING command from the input row: mod2 and the
 * command name come from the row's mod2 param, and the AID part comes from its AID param.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethertest;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

/** 
 * 下发以太网ping测试命令
 */
public class TESetEtherTest extends TETL1NEExplorerBean
{

    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        // The row must carry mod2; for example, GETH names the command STA-PING-GETH.
        String mod2 = rowparams.getParam("mod2").getValue();
        tl1Operation.setMod2(mod2);
        tl1Operation.setName("STA-PING-"+mod2);
    }
    
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // A row without an AID param returns false for the AID part. Every other part is filled by
        // the inherited logic.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            Param aidIdParam = rowparams.getParam("AID");

            if (null == aidIdParam)
            {
                return false;
            }

            part.setValue(aidIdParam.getValue());
            return true;
        }

        return super.convertPartValue(part, rowparams);
    }
}
