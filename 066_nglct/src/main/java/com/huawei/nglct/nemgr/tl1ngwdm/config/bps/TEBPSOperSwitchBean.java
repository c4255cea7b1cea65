/*
 * Builds and converts TL1 operations for switch requests whose rows carry a numeric switchtype:
 * FORCEWORK (0), FORCEPROTECT (1) or CLEARSWITCH (16). convertToTL1Operation pairs every input row
 * with every mapped TL1 command, drops the command that does not fit the switch type, and fills
 * the rest from the row. convertPartValue chooses the slot for the AID part by switch type and
 * sets SC to FRCD.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.bps;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TEBPSOperSwitchBean extends TETL1NEExplorerBean
{
    private final static String FRCDTYPE = "FRCD";
    /**
     * These are the switchtype values given special handling. Any other value keeps both commands
     * and sends AID to the inherited conversion.
     */
    private final static int FORCEWORK = 0;
	private final static int FORCEPROTECT = 1;
	private final static int CLEARSWITCH = 16;

	public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList)
    {

        BussinessParams businessparams = inputData.getBussinessParams();

        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        String tl1Mod2;

        ArrayList tl1List = tl1OperNameList;
        // Without an explicit name list, the command names come from the sub-function's Qx
        // mappings, one per mapping, through getTL1CmdMod2.
        if (null == tl1OperNameList)
        {
            tl1List = new ArrayList();
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++)
            {
                tl1Mod2 = TETL1CommonUtil.getTL1CmdMod2(subfunc.getQxMapping(i).getContent());
                tl1List.add(tl1Mod2);

            }// end for
        }// end if

        boolean fillComplete = false;

        int rowlen = businessparams.getRowParamsCount();

        // Rows form the outer loop, so the result is ordered row by row, with each row's commands
        // in list order.
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            int size = tl1List.size();
            for (int i = 0; i < size; i++)
            {
                tl1Operation = tl1Definitions.getTL1Operation((String) tl1List.get(i));
                
                // switchtype must parse as an integer for every row. For example, 16 drops
                // OPR-PROTNSW-EQPT and keeps RLS-PROTNSW-EQPT, while 0 or 1 do the reverse.
                int switchtype = Integer.parseInt(rowparams.getParam("switchtype").getValue());
                if ((CLEARSWITCH == switchtype) && (tl1Operation.getName().equals("OPR-PROTNSW-EQPT")))
                {
                    tl1Operation = null;
                }
                else if(((FORCEWORK == switchtype) || (FORCEPROTECT == switchtype)) && (tl1Operation.getName().equals("RLS-PROTNSW-EQPT")))
                {
                    tl1Operation = null;
                }

                if (null != tl1Operation)
                {
                    // The inherited curTL1Operation is set only for commands that are kept, just
                    // before their blocks are filled.
                    curTL1Operation = tl1Operation;
                }
                else
                {
                    continue;
                }
                
                inputMsg = tl1Operation.getInMsg();
                // A command with no input message needs no filling and is added as is.
                if (null == inputMsg)
                {
                    tl1OperList.add(tl1Operation);
                }
                else
                {
                    // Earlier fault info is cleared first. The message block is filled only if the
                    // stag block filled completely.
                    tl1Operation.clearCmdFaultInfo();
                    fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock());
                    if (fillComplete)
                    {
                        fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                    }

                    // The command is also added when filling was incomplete, as long as the
                    // inherited msgBlockFlag is set.
                    if (msgBlockFlag || fillComplete)
                    {
                    	
                        tl1OperList.add(tl1Operation);
                    }

                }
            }
        }
        return tl1OperList;
    }

	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		
		// switchtype is parsed for every part, so each row needs it even when the part is not AID.
		int switchtype = Integer.parseInt(rowparams.getParam("switchtype").getValue());
		
		if (part.getName().equalsIgnoreCase("AID"))
		{
			// FORCEWORK and CLEARSWITCH use the slot in pslot, and FORCEPROTECT uses the slot in
			// wslot. For example, switchtype 1 with wslot "3" gives "SLOT-" plus the
			// shelf-and-slot string of NM slot 3. Any other switchtype falls through to the
			// inherited conversion.
			if (switchtype == FORCEWORK)
			{
				String pslot = rowparams.getParam("pslot").getValue();
				String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(pslot));
				part.setValue("SLOT-" + slelfandslot);
				return true;
			}
			else if (switchtype == FORCEPROTECT)
			{
				String pslot = rowparams.getParam("wslot").getValue();
				String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(pslot));
				part.setValue("SLOT-" + slelfandslot);
				return true;
			}
			else if (switchtype == CLEARSWITCH)
			{
				String pslot = rowparams.getParam("pslot").getValue();
				String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(pslot));
				part.setValue("SLOT-" + slelfandslot);
				return true;
			}
		}
		else if (part.getName().equalsIgnoreCase("SC"))
		{
			// SC is always set to FRCD, whatever the switch type.
			part.setValue(FRCDTYPE);
			return true;
			
		}

		boolean flag = super.convertPartValue(part, rowparams);
		return flag;
	}

}
