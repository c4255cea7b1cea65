/*
 * Fills the input of an RTRV-DLAG query and formats each response part into display values.
 * convertPartValue sets the AID part to an empty string once a "slotid" parameter is present.
 * convertParamValue turns board parameters into "shelf-slot name-board name" and port parameters
 * into "PORT" or "VCTRUNK" plus the port number, chosen by the AID prefix. It uses "/" when the
 * slave, working or share-mode part has no value. Names it does not handle go to the superclass.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dlinkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * format the output of rtrv-DLAG.
 */
public class TEQueryDLAGBean extends TETL1NEExplorerBean
{
    /**
     * 
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part, com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        
        Param slotIDParam = null;
        if (part.getName().equalsIgnoreCase("AID")) 
        {
            slotIDParam = rowparams.getParam("slotid");
            // Only whether slotid is present is checked; its value does not affect the query.
            if (slotIDParam == null) 
            {
                return false;
            }           

            part.setValue("");	//select all
        } 
        else
        {
            return super.convertPartValue(part, rowparams);
        }       
        
        return flag;
    }
    
    /**
     * format the result of RTRV-DLAG operation such as AID.
     * 
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertParamValue(com.huawei.nglct.common.datainterface.Param, java.util.HashMap)
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
    	String prefix = null;
    	String nePortStr = null;
    	String portName = null;
    	
    	if (oldParam.getName().equalsIgnoreCase("mainBoard"))
    	{
    		Part AID = (Part)partmap.get("AID");
    		// The board is looked up by NM slot. When the configuration data has no board there,
    		// the name ends in "-UNKNOWN" instead of failing.
    		int boardID = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
    		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, boardID);
			String boardName = TETL1CommonUtil.getShelfSlotName(neid, boardID);
			if (board != null)
			{
				boardName += "-" + board.getBoardName();
			} else {
		    	boardName += "-" + "UNKNOWN";
			}
    		oldParam.setValue(boardName);
    		return oldParam;
    	}
    	else if (oldParam.getName().equalsIgnoreCase("mainPort"))
    	{
    		Part AID = (Part)partmap.get("AID");
    		String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
    		prefix = str[0];
    		nePortStr = str[3];
    		
    		// Only the "FAC" prefix gives "PORT". Any other prefix gives "VCTRUNK". For example, a
    		// FAC AID whose index 3 is "3" is shown as "PORT3".
    		portName = prefix.equals("FAC") ? "PORT" + nePortStr : "VCTRUNK" + nePortStr;
    		
    		oldParam.setValue(portName);
    		return oldParam;
    	}
		//there is no protect board/port it is "/"
		else if (oldParam.getName().equalsIgnoreCase("slaveBoard"))
		{
    		Part temp = (Part)partmap.get("SLVPORT");
    		// A null SLVPORT value is shown as "/" and no board lookup is attempted.
    		if (temp.getValue() == null)
    		{
        		oldParam.setValue("/");
        		return oldParam;
    		}
    		
    		int boardID = TETL1CommonUtil.getNMSlotStr(temp.getValue(), neid);
    		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, boardID);
			String boardName = TETL1CommonUtil.getShelfSlotName(neid, boardID);
			if (board != null)
			{
				boardName += "-" + board.getBoardName();
			} else {
		    	boardName += "-" + "UNKNOWN";
			}
    		
    		oldParam.setValue(boardName);
    		return oldParam;
		}
		//there is no protect board/port it is "/"
		else if (oldParam.getName().equalsIgnoreCase("slavePort"))
		{
    		Part temp = (Part)partmap.get("SLVPORT");
    		if (temp.getValue() == null)
    		{
        		oldParam.setValue("/");
    			return oldParam;
    		}
    		
    		String[] str = TETL1CommonUtil.parseAID(temp.getValue(), neid);
    		prefix = str[0];
    		nePortStr = str[3];
    		
    		portName = prefix.equals("FAC") ? "PORT" + nePortStr : "VCTRUNK" + nePortStr;
    		
    		oldParam.setValue(portName);
    		return oldParam;
		}
		else if(oldParam.getName().equalsIgnoreCase("workingBoard"))
		{
    		Part temp = (Part)partmap.get("WORKPORT");
    		if (temp.getValue() == null)
    		{
        		oldParam.setValue("/");
    			return oldParam;
    		}
    		
    		int boardID = TETL1CommonUtil.getNMSlotStr(temp.getValue(), neid);
    		// Any board id that is a multiple of 100, such as 200, is shown as "UNKNOWN" without a
    		// board lookup.
    		if( (boardID % 100) == 0)
    		{
        		//no concrete working board
        		oldParam.setValue("UNKNOWN");
        		return oldParam;    			
    		}
    		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, boardID);
			String boardName = TETL1CommonUtil.getShelfSlotName(neid, boardID);
			if (board != null)
			{
				boardName += "-" + board.getBoardName();
			} else {
		    	boardName += "-" + "UNKNOWN";
			}
    		oldParam.setValue(boardName);
    		return oldParam;
		}
		else if (oldParam.getName().equalsIgnoreCase("workingPort"))
		{
    		Part temp = (Part)partmap.get("WORKPORT");
    		if (temp.getValue() == null)
    		{
        		oldParam.setValue("/");
    			return oldParam;
    		}

    		String[] str = TETL1CommonUtil.parseAID(temp.getValue(), neid);
    		int nePortId = -1;
    		prefix = str[0];
    		nePortStr = str[3];
    		// Integer.parseInt throws NumberFormatException if index 3 of the parsed AID is not a
    		// decimal number.
    		nePortId = Integer.parseInt(nePortStr);
    		
    		// Only ports 1 through 16 get a name. For example, port 17 or port 0 is shown as "/".
    		if(nePortId > 0 && nePortId < 17)
    		{
	    		portName = prefix.equals("FAC") ? "PORT" + nePortStr : "VCTRUNK" + nePortStr;    			
    		} else {
    			//port number out of range 1..16
    			portName = "/";
    		}
    		
    		oldParam.setValue(portName);
    		return oldParam;
		}
		else if (oldParam.getName().equalsIgnoreCase("partakeType"))
		{
    		Part temp = (Part)partmap.get("SHAREMODE");
    		if (temp.getValue() == null)
    		{
        		oldParam.setValue("/");
    			return oldParam;
    		}

    		// The share-mode value is copied as it came from the NE, with no mapping.
    		oldParam.setValue(temp.getValue());
    		return oldParam;
		}
		else
		{
			// Any other parameter name is formatted by the superclass.
			return super.convertParamValue(oldParam, partmap);
		}
    }
}
