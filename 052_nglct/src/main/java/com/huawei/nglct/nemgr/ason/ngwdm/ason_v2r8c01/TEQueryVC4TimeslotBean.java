/*
 * After the parent builds the rows, copies each VC4 timeslot row's raw slot number into a new
 * timeSlotId param and prefixes timeSlot with "VC4-" for display.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 功非：查询VC4时隙，保存原时隙号到timeSlotId，并将时隙显示为"VC4-"加时隙号
 */
public class TEQueryVC4TimeslotBean extends TENEExplorerBean
{  
    @Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc
    , ArrayList filterErrorCodeList)

    {
		// 调用父类去过滤错误码
        // 在返回表格之前 拼装好前台显示所需的数据
      
        RowParams rowparams = null;
        super.handleMessage(neid, operationList, subfunc,
         filterErrorCodeList);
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
	     // Must come before the rewrite, so timeSlotId keeps the bare number. For example, "5"
	     // stays in timeSlotId and timeSlot becomes "VC4-5". Null and empty rows are skipped.
	     rowparams.addParam("timeSlotId", rowparams.getParam("timeSlot").getValue());
	     rowparams.getParam("timeSlot").setValue("VC4-" 
	    		+ rowparams.getParam("timeSlot").getValue());
	     }
    }
}
