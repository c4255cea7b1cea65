/*
 * Expands each VC4 timeslot status row into an IN row and an OUT row for display. handleMessage
 * lets the parent build outputData, fills board and port names from configuration data, and clones
 * each row. setValueForState then turns InTimeslotState on the original row, and OutTimeslotState
 * on the clone, into Occupation, reserved and mspSwitching codes. Cloned rows are appended after
 * all existing rows, and the error-code filter list is supplied through getFilterErrorCodeList.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

/**
 * 功非：通过传进来的网元ID，获取时隙状态信息，根据返回的时隙状态信息进行转换
 * 转化不同时隙状态代码为枚举类型，需要显示出来
 */
public class TEQueryVC4StatusBean extends TENEExplorerBean
{
    private static final int RESULT_NULL_1 = 0x9E09;
    private static final int RESULT_NULL_2 = 0x9EC0;

    /**
     * setValueForState writes these as decimal strings. Most equal the bit they are chosen for,
     * while 263, 216 and 513 are the values used when no bit in their group is set.
     */
    private static final int TIMESLOTSTATUS_1 = 1;
    private static final int TIMESLOTSTATUS_2 = 2;
    private static final int TIMESLOTSTATUS_256 = 256;
    private static final int TIMESLOTSTATUS_4 = 4;
    private static final int TIMESLOTSTATUS_263 = 263;
    private static final int TIMESLOTSTATUS_1024 = 1024;
    private static final int TIMESLOTSTATUS_32   = 32;
    private static final int RESERVESTATUS_8 = 8;
    private static final int RESERVESTATUS_16 = 16;
    private static final int RESERVESTATUS_64 = 64;
    private static final int RESERVESTATUS_128  = 128;
    private static final int RESERVESTATUS_216  = 216;
    private static final int MSPSWITCHSTATUS_512  = 512;
    private static final int MSPSWITCHSTATUS_513  = 513;

   @Override
   public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc
   , ArrayList filterErrorCodeList)

    {
		// 调用父类去过滤错误码
        // 在返回表格之前 拼装好前台显示所需的数据
      
        RowParams rowparams = null;
        super.handleMessage(neid, operationList, subfunc,
         filterErrorCodeList);
        int intimeslotvalue= 0;
        int outtimeslotvalue= 0;
        int Slotid = 0;
        int Port = 0;
        int boardtype = 0;
        String Boardname = "";
    	String Portname = "";
    	// The row count is taken before the loop, so OUT rows appended inside it are not visited
    	// again.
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
	     // get slotid, port
	    	Slotid = Integer.parseInt(rowparams.getParam("slotId").getValue());
	    	Port = Integer.parseInt(rowparams.getParam("portId").getValue());
	    	//1.根据板类型代码，在配置数据中获取板类型名称
	    	boardtype = 
	    		TEConfigurationDataMgr.getInstance().getBoardType(neid, Slotid);
	    	Boardname = 
	    		TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
	    	//2.根据板类型代码和端口ID，在配置数据中获取端口名称
	    	Portname = 
	    		TEConfigurationDataMgr.getInstance().getPortName(neid, Slotid, boardtype, Port);
	    	rowparams.getParam("boardName").setValue(Boardname);
	    	rowparams.getParam("portName").setValue(Portname);
	    	//保证除了IN和OUT以外的属性不变
	    	RowParams vRowParams = (RowParams)rowparams.clone();
	    	// 设置IN的状态属性
	    	intimeslotvalue = Integer.parseInt(rowparams.getParam("InTimeslotState").getValue());
	    	// Example: timeSlot "3" becomes "VC4:3-IN" here and "VC4:3-OUT" on the clone.
	    	rowparams.getParam("timeSlot").setValue("VC4:" + rowparams.getParam("timeSlot").getValue() + "-IN");
	    	setValueForState(rowparams, intimeslotvalue);
	    	// 设置OUT的状态属性
	    	outtimeslotvalue = Integer.parseInt(vRowParams.getParam("OutTimeslotState").getValue());
	    	vRowParams.getParam("timeSlot").setValue("VC4:" + vRowParams.getParam("timeSlot").getValue() + "-OUT");
	    	setValueForState(vRowParams, outtimeslotvalue);
	    	// Appended at the end, so the output lists all IN rows in their original order,
	    	// followed by all OUT rows.
	    	outputData.getBussinessParams().addRowParams(vRowParams);    	
	     }

		
    }

	private void setValueForState(RowParams rowparams, int timeSlotValue)
    {
        // Three independent bit groups are decoded. In each group the first set bit, in the order
        // checked, wins, so 0x0100 takes priority over 0x0020 and 0x0400.
        if ((timeSlotValue & 0x0001) != 0)
        {
            rowparams.getParam("Occupation").setValue(String
             .valueOf(TIMESLOTSTATUS_1));
        }
        else if ((timeSlotValue & 0x0002) != 0)
        {
            rowparams.getParam("Occupation").setValue(String
             .valueOf(TIMESLOTSTATUS_2));
        }
        else if ((timeSlotValue & 0x0004) != 0)
        {
            rowparams.getParam("Occupation").setValue(String
             .valueOf(TIMESLOTSTATUS_4));
        }
        else if ((timeSlotValue & 0x0100) != 0)
        {
            rowparams.getParam("Occupation").setValue(String
             .valueOf(TIMESLOTSTATUS_256));
        }
        else if ((timeSlotValue & 0x0020) != 0)
        {
            rowparams.getParam("Occupation").setValue(String
             .valueOf(TIMESLOTSTATUS_32));
        }
        else if ((timeSlotValue & 0x0400) != 0)
        {
            rowparams.getParam("Occupation").setValue(String
             .valueOf(TIMESLOTSTATUS_1024));
        }
        else
        {
            rowparams.getParam("Occupation").setValue(String
             .valueOf(TIMESLOTSTATUS_263));
        }
        // Example: value 0x0203 sets Occupation "1" because 0x0001 is checked before 0x0002. It
        // sets reserved "216" because no reserve bit is set, and mspSwitching "512".
        if ((timeSlotValue & 0x0008) != 0)
        {
            rowparams.getParam("reserved").setValue(String
             .valueOf(RESERVESTATUS_8));
        }
        else if ((timeSlotValue & 0x0010) != 0)
        {
            rowparams.getParam("reserved").setValue(String
             .valueOf(RESERVESTATUS_16));
        }
        else if ((timeSlotValue & 0x0040) != 0)
        {
            rowparams.getParam("reserved").setValue(String
             .valueOf(RESERVESTATUS_64));
        }
        else if ((timeSlotValue & 0x0080) != 0)
        {
            rowparams.getParam("reserved").setValue(String
             .valueOf(RESERVESTATUS_128));
        }
        else
        {
            rowparams.getParam("reserved").setValue(String
             .valueOf(RESERVESTATUS_216));
        }
        
        // Only bit 0x0200 is tested here; a value of 0 yields "263", "216" and "513" across the
        // three groups.
        if ((timeSlotValue & 0x0200) != 0)
        {
            rowparams.getParam("mspSwitching").setValue(String
             .valueOf(MSPSWITCHSTATUS_512));
        }
        else
        {
            rowparams.getParam("mspSwitching").setValue(String
             .valueOf(MSPSWITCHSTATUS_513));
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, holding the two RESULT_NULL codes.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(RESULT_NULL_1));
        errorCodeList.add(Integer.valueOf(RESULT_NULL_2));
        return errorCodeList;

    }

}
