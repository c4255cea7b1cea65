/*
 * Formats SDH cross-connect query results for display. getOperation records the cascade count and
 * granularity from the input rows into instance fields, and handleMessage later reads those fields
 * while rewriting each output row. The two calls must therefore happen in that order on the same
 * bean. For each row, numeric port ids are replaced by readable slot-board-port names through
 * handlePortname. New source and sink timeslot params are then built by the static name helpers
 * from the AU4 and lower-path numbers.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

public class TEQuerySdhXCInfo  extends TENEExplorerBean
{
	/**
	 * Shared between getOperation and handleMessage; these stay empty until getOperation runs, and
	 * parseInt on an empty value throws.
	 */
	private String CASCADENUM = "";
	private String GRANNULARITY = "";
	/**
	 * Granularity codes matched by getTimeSlotName to choose the VC12 or VC3 label.
	 */
	private static final int LEVEL_VC12	= 1;
	private static final int LEVEL_VC3	= 2;
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
	  Datainterface inputData, Datainterface memeryData)
    {
        RowParams[] rowParamArray = inputData.getBussinessParams()
         .getRowParams();
        // Each row overwrites both fields, so with several input rows the last row's values apply
        // to every output row.
        for (int i = 0; i < rowParamArray.length; i++)
        {
            RowParams params = rowParamArray[i];
            Param param = params.getParam("cascadeNum");
            String paramValue = param.getValue();
            this.CASCADENUM = paramValue;
            param = params.getParam("granularity");
            paramValue = param.getValue();
            this.GRANNULARITY = paramValue;
        }
        ArrayList list = super.getOperation(neid, subFunc, inputData,
         memeryData);
        return list;
    }
	@Override
	public void handleMessage(int neid, ArrayList operationList
			, SubFunc subfunc)
	{		
		RowParams rowparams = null;
		super.handleMessage(neid, operationList, subfunc);
		int srcSlotid	= 0;
		int sinkSlotid 	= 0;
		int srcPortid	= 0;
		int sinkPortid	= 0;
		int srcAU4		= 0;
		int sinkAU4		= 0;
		int srcLowPath 	= 0;
		int sinkLowPath	= 0;
		String tmpSrcLowPath 	= "";
		String tmpSinkLowPath	= "";
		// Parsed once and applied to every row of the response.
		int cascadeNum  = Integer.parseInt(CASCADENUM);
		int granularity	= Integer.parseInt(GRANNULARITY);
		TENE neObj 		= TENEListMgr.getInstance().getNE(neid);
		int rowlen =  outputData.getBussinessParams().getRowParamsCount();
		for(int i = 0 ; i < rowlen ; i++)
	    {
	    	rowparams = outputData.getBussinessParams().getRowParams(i);
	    	if( null == rowparams )
	    	{
	    		continue;
	    	}
	    	if(0 == rowparams.getParamCount())
	        {
	        	continue;
	        }
	    	// The numeric ids must be read before srcPort and sinkPort are overwritten with names,
	    	// since handlePortname needs the numbers.
	    	srcSlotid  = Integer.parseInt(rowparams.getParam("srcSlotid").getValue());
	    	sinkSlotid = Integer.parseInt(rowparams.getParam("sinkSlotid").getValue());
	    	srcPortid  = Integer.parseInt(rowparams.getParam("srcPort").getValue());
	    	sinkPortid = Integer.parseInt(rowparams.getParam("sinkPort").getValue());
	    	
	    	rowparams.getParam("srcPort").setValue(handlePortname(neObj.getNodeID(), srcSlotid, srcPortid));
	    	rowparams.getParam("sinkPort").setValue(handlePortname(neObj.getNodeID(), sinkSlotid, sinkPortid));
	    	srcAU4     = Integer.parseInt(rowparams.getParam("srcAU4").getValue());
	    	sinkAU4    = Integer.parseInt(rowparams.getParam("sinkAU4").getValue());
	    	    
	    	// An empty lower-path value falls back to the row's existing timeslot field, which is
	    	// read before the new timeslot params are built. For example, srcLowPath "" with
	    	// srcTimeslot "5" gives 5.
	    	tmpSrcLowPath  = rowparams.getParam("srcLowPath").getValue();
	    	if("".equals(tmpSrcLowPath))
	    	{
	    		srcLowPath = Integer.parseInt(rowparams.getParam("srcTimeslot").getValue());
	    	}
	    	else
	    	{
	    		srcLowPath = Integer.parseInt(tmpSrcLowPath);
	    	}
	    	
	    	tmpSinkLowPath = rowparams.getParam("sinkLowPath").getValue();
	    	if("".equals(tmpSinkLowPath))
	    	{
	    		sinkLowPath = Integer.parseInt(rowparams.getParam("sinkTimeslot").getValue());
	    	}
	    	else
	    	{
	    		sinkLowPath = Integer.parseInt(tmpSinkLowPath);
	    	}
	   
    		Param srcparam = new Param("srcTimeslot", "");
    		Param sinkparam = new Param("sinkTimeslot", "");
	    	// AU4 0 shows "/". A positive cascade count gives a VC4 range and ignores the lower
	    	// path. Otherwise the result is a single VC4 name or a VC4 plus lower-path name.
	    	if(srcAU4 == 0 )
	    	{
	    		srcparam.setValue("/");
	    	}
	    	else if(cascadeNum > 0)
	    	{
	    		srcparam.setValue(getCascadeTimeSlotName(srcAU4, cascadeNum));
	    	}
	    	else
	    	{
	    		srcparam.setValue(getTimeSlotName(srcAU4, srcLowPath, granularity));
	    	}
	    	rowparams.addParam(srcparam);
	    	
	    	// The sink makes the same choice, using the sink AU4 and lower path with the shared
	    	// cascade count.
	    	if(sinkAU4 == 0)
	    	{
	    		sinkparam.setValue("/");
	    	}
	    	else if(cascadeNum > 0)
	    	{
	    		sinkparam.setValue(getCascadeTimeSlotName(sinkAU4, cascadeNum));
	    	}
	    	else
	    	{
	    		sinkparam.setValue(getTimeSlotName(sinkAU4, sinkLowPath, granularity));
	    	}
	    	rowparams.addParam(sinkparam);
	   }
	}
	
	/*
	 * Function: 获得级联时隙信息
	 * @return: String  时隙名称
	 */
	public static String getCascadeTimeSlotName(int hlvSlot, int cascadeNum)
	{
		// Example: hlvSlot 3 with cascadeNum 4 gives "VC4:3-6", covering four slots; a cascadeNum
		// of 0 or less gives just "VC4:3".
		StringBuffer buf = new StringBuffer();
		if(cascadeNum > 0)
		{
			buf.append("VC4:");
			buf.append(hlvSlot);
			buf.append('-').append(hlvSlot + cascadeNum - 1);
		}
		else
		{
			buf.append("VC4:");
			buf.append(hlvSlot);
		}
		return buf.toString();
	}
	
	/*
	 * Function: 获得普通时隙信息
	 * @return: String  时隙名称
	 */
	public static String getTimeSlotName(int hlvSlot, int llvSlot, int type)
	{
		// Example: (2, 5, LEVEL_VC12) gives "VC4:2-VC12:5", (2, 5, LEVEL_VC3) gives "VC4:2-VC3:5",
		// and llvSlot 0 gives "VC4:2". A zero hlvSlot leaves out the VC4 part.
		StringBuffer buf = new StringBuffer();
		if (hlvSlot > 0)
		{
			buf.append("VC4:");
			buf.append(hlvSlot);
		}
		if (llvSlot > 0)
		{
			switch (type)
			{
			case LEVEL_VC12:
				buf.append('-').append("VC12:");
				break;
			case LEVEL_VC3:
				buf.append('-').append("VC3:");
					break;
			default:
				break;
			}
			buf.append(llvSlot);
		}
		return buf.toString();
	}
	
	public static String handlePortname(String nodeid, int nmslotid, int portid)
	{
    	String boardName = "";
    	String portName = "";
    	int boardType = 0;
    	TENE neObj = null;
    	// Looked up by node ID string, not by NE id; an unknown node returns "/".
    	neObj = (TENE)TENEListMgr.getInstance().getNE(nodeid);
    	if(null == neObj)
    	{
    		return "/";
    	}
    	// Converts the NM slot to a slot ID; a result of 0 returns "UNKNOWN" without any board
    	// lookups.
    	int slotid = TEBoardUtil.getSlotIDFromSlot(neObj.getNEID(), nmslotid);
    	
    	if(slotid == 0)
    	{
    		return "UNKNOWN";
    	}
    	else
    	{
    		String subrackname = TEBoardUtil.getSubrackNameFromSlot(neObj.getNEID(),
        			nmslotid);
    		
    		if(!"".equals(subrackname))
    		{
    			subrackname = subrackname + "-";
    		}
        	//1.根据板类型代码，在配置数据中获取板类型名称
    		boardType = TEConfigurationDataMgr.getInstance().getBoardType(
        			neObj.getNEID(), nmslotid);
    		boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
        			neObj.getNEID(), boardType);
    		// Defaults to "UNKNOWN" and is looked up only for a nonzero portid. The board type and
    		// port lookups use the unconverted nmslotid, not slotid.
    		portName = "UNKNOWN";
    		//2.根据板类型代码和端口ID，在配置数据中获取端口名称
    		if(portid != 0)
    		{
    			portName = TEConfigurationDataMgr.getInstance().getPortName(neObj.getNEID(), 
    					nmslotid, boardType, portid);
    		}
    		// Example: subrack "A", slot 7, board "B1" and port "P2" give "A-7-B1-P2"; an empty
    		// subrack name gives "7-B1-P2".
    		return subrackname + slotid + "-" + boardName + "-" + portName;
    	}
	}
}
