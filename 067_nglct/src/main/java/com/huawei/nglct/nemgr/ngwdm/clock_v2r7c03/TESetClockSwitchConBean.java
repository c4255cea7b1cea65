/*
 * Sets the conditions under which the clock switches, by rewriting the form input before the
 * inherited business process runs. Each input row may carry up to eleven optional switch flags.
 * Every flag present becomes its own output row, holding the row's slot, subboard and port
 * parameters, a fixed alarm code for that flag, and the flag's value as isswitch. The base class
 * processes this rebuilt input, which is kept in a field, and getDetailStr formats one rebuilt row
 * for the log.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

//设置时钟倒换条件

public class TESetClockSwitchConBean extends TENEClockWriteLogBean
{
	/**
	 * Replaced by a new object on each performBussinessProcess call and handed to the base class,
	 * so it holds only the rows from the latest call.
	 */
	private Datainterface newinput = null;
	
	@Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        newinput = new Datainterface();
        newinput.setBussinessParams(new BussinessParams());
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        // Example: one row with b2excswitch "1" and otu2degswitch "0" yields two rows, alarmid
        // "35" with isswitch "1" and then alarmid "12327" with isswitch "0"; a row with no flags
        // yields none.
        int len = rowParamsArr.length;
        
        Param slotid = null;
        Param subslotid = null;
        Param portid = null;
        RowParams rowpara = null;
        for (int i = 0; i < len; i++)
        {
        	// These three are read for each input row and added to every row produced from it; if
        	// a key is absent, its Param is null.
        	slotid = rowParamsArr[i].getParam("slotno");
        	subslotid = rowParamsArr[i].getParam("subboardno");
        	portid = rowParamsArr[i].getParam("port");
        	
        	// Whether the key is present decides the row, not its value, so a flag sent with any
        	// value, including "0", still produces a row.
        	if(null != rowParamsArr[i].getParam("b2excswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","35");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("b2excswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        	
        	// The remaining blocks repeat the same pattern with their own key and alarm code;
        	// their fixed order sets the order of the rows produced from one input row.
        	if(null != rowParamsArr[i].getParam("msaisswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","33");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("msaisswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        	
        	if(null != rowParamsArr[i].getParam("pmaisswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","12354");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("pmaisswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        	
        	if(null != rowParamsArr[i].getParam("pmdgeswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","12350");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("pmdgeswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        	
        	if(null != rowParamsArr[i].getParam("odu3pmaisswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","12361");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("odu3pmaisswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        	
        	if(null != rowParamsArr[i].getParam("odu3pmdgeswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","12357");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("odu3pmdgeswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        	
        	if(null != rowParamsArr[i].getParam("otu1degswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","12315");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("otu1degswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        	
        	if(null != rowParamsArr[i].getParam("otu2degswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","12327");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("otu2degswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        	
        	if(null != rowParamsArr[i].getParam("otu3degswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","12333");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("otu3degswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        	
        	if(null != rowParamsArr[i].getParam("otu4degswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","13206");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("otu4degswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        	
        	if(null != rowParamsArr[i].getParam("otucndegswitch"))
        	{
        		rowpara = new RowParams();
        		rowpara.addParam(slotid);
        		rowpara.addParam(subslotid);
        		rowpara.addParam(portid);
        		
        		rowpara.addParam("alarmid","13675");
        		rowpara.addParam("isswitch", rowParamsArr[i].getParam("otucndegswitch").getValue());
        		
        		newinput.getBussinessParams().addRowParams(rowpara); 
        	}
        }
        
        // If no input row carries any flag, the base class receives an input with no rows.
        return super.performBussinessProcess(neid, subFunc, newinput, memeryData, user, ipAddress);
    }
	
	@Override
	public String getDetailStr(RowParams rowparams)
    {
		StringBuilder sb = new StringBuilder();
		// slotno must be numeric; a non-numeric value throws NumberFormatException, which is not
		// caught here.
		int slotId = Integer.parseInt(rowparams.getParam("slotno").getValue());
		
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		// The board name and the subrack come from the configuration of the NE held in the
		// inherited neid field.
		String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotId));
		String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
		// The subrack and its dash are left out when the subrack name is empty, giving
		// "slot-board-port" instead of "subrack-slot-board-port".
		if(!subrackName.equals(""))
		{
			sb.append(subrackName).append("-");
		}
		sb.append(TEBoardUtil.getSlotIDFromSlot(neid, slotId));
		sb.append("-");
		sb.append(boardName);
		sb.append("-");
		sb.append(rowparams.getParam("port").getValue());
		sb.append(": ");
		sb.append(resourceUtil.getString("clockswitchcondition"));
		sb.append(": ");
		// alarmid and isswitch exist only in the rows built by performBussinessProcess, so this
		// method expects those rewritten rows; both values pick resource keys, such as
		// "alarmid_35" and "isswitch_1".
		sb.append(resourceUtil.getString("alarmid_"+rowparams.getParam("alarmid").getValue()));
		sb.append(":");
		sb.append(resourceUtil.getString("isswitch_"+rowparams.getParam("isswitch").getValue()));
		
		return sb.toString();
    }
	
	
}
