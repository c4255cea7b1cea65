/*
 * Fills the parts of the start-test command from the row's test settings, and switches the command
 * to its 40GETH form for board type 2313. convertPartValue copies one row parameter into each
 * known part, and changeMod2 picks the command variant from the boardType of the first input row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ether100gtest;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TETL1StartEtherTest extends TETL1NEExplorerBean {
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param temp;
        // Part names match ignoring case. A known part whose row parameter is missing makes the
        // method return false; for example, a PKTLEN part with no testFramePackLen does this.
        if(part.getName().equalsIgnoreCase("AID"))
        {
            temp = rowparams.getParam("aid");
            if(temp == null)
            {
                return false;
            }
            else
            {
                part.setValue(temp.getValue());
            }
        }
        else if(part.getName().equalsIgnoreCase("TSTMOD"))
        {
            temp = rowparams.getParam("sendDirection");
            if(temp == null)
            {
                return false;
            }
            else
            {
                part.setValue(temp.getValue());
            }
        }
        else if(part.getName().equalsIgnoreCase("SENDMOD"))
        {
            temp = rowparams.getParam("sendFlag");
            if(temp == null)
            {
                return false;
            }
            else
            {
                part.setValue(temp.getValue());
            }
        }
        else if(part.getName().equalsIgnoreCase("PKTTYPE"))
        {
            temp = rowparams.getParam("testFrameFormat");
            if(temp == null)
            {
                return false;
            }
            else
            {
                part.setValue(temp.getValue());
            }
        }
        else if(part.getName().equalsIgnoreCase("PKTNUM"))
        {
            temp = rowparams.getParam("testFrameNum");
            if(temp == null)
            {
                return false;
            }
            else
            {
                part.setValue(temp.getValue());
            }
        }
        else if(part.getName().equalsIgnoreCase("PKTLEN"))
        {
            temp = rowparams.getParam("testFramePackLen");
            if(temp == null)
            {
                return false;
            }
            else
            {
                part.setValue(temp.getValue());
            }
        }
        // Filled parts and unlisted parts both return true. Unlisted parts keep their value and
        // never reach the inherited conversion.
        return true;
    }
    
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        // boardType defaults to 0 when absent, so only an explicit 2313 selects CONN-TST-40GETH.
        Param boardTypeParam = inputData.getBussinessParams()
        .getRowParams(0).getParam("boardType");
        int boardType =0;
        if(boardTypeParam!=null)
        	boardType = Integer.parseInt(boardTypeParam.getValue());
        if(boardType == 2313) 
        {
            tl1Operation.setMod2("40GETH");
            tl1Operation.setName("CONN-TST-40GETH");
        }
        
    }
}
