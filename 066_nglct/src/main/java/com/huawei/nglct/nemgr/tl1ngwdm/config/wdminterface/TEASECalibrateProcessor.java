/*
 * Turns one row's DWDMTL1_ATTRPORT_ASECALIBRATE param into a flag, overwriting its original text:
 * a null or empty value becomes "0" and any other text becomes "1".
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEASECalibrateProcessor implements TEWdmInterfaceRowDataProcessorIF
{

	@Override
	public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
    	RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
    	Param param = rowParams.getParam("DWDMTL1_ATTRPORT_ASECALIBRATE");
    	// Rows without this param are left untouched.
    	if(null != param)
    	{
    		if((param.getValue() == null) || (param.getValue().isEmpty()))
    		{
    			param.setValue("0");
    		}
    		else
    		{
    			param.setValue("1");
    		}
    	}
    }
}
