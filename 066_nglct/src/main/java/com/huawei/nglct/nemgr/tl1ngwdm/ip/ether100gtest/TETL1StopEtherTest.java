/*
 * Fills only the AID part of the stop-test command from the row's aid. For board type 2313 in the
 * first input row, it switches the command to DISC-TST-40GETH.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ether100gtest;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TETL1StopEtherTest extends TETL1NEExplorerBean {
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // Returns false when the row has no aid. Any other part is left as it is, and true is
        // returned without the inherited conversion.
        if(part.getName().equalsIgnoreCase("AID"))
        {
            Param temp = rowparams.getParam("aid");
            if(temp == null)
            {
                return false;
            }
            else
            {
                part.setValue(temp.getValue());
            }
        }
        return true;
    }
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        Param boardTypeParam = inputData.getBussinessParams()
        .getRowParams(0).getParam("boardType");
        int boardType =0;
        if(boardTypeParam!=null)
        	boardType = Integer.parseInt(boardTypeParam.getValue());
        if(boardType == 2313) 
        {
            tl1Operation.setMod2("40GETH");
            tl1Operation.setName("DISC-TST-40GETH");
        }
        
    }
}
