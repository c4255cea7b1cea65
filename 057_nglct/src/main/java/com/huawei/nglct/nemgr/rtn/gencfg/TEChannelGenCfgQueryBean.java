/*
 * Turns the operation replies of a query into the inherited output data, then rewrites the
 * transmit power and antenna gain values in every row as signed 16-bit numbers divided by ten.
 * Placeholder values "/" and "-" are kept, and rows with no parameters are skipped.
 */
package com.huawei.nglct.nemgr.rtn.gencfg;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEChannelGenCfgQueryBean extends TEGenCfgQueryBean{

    @Override
    public void handleMessage(int neid,SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList){
      	 
        // The converted result is stored before the checks, so it stays set even when the method
        // returns early on missing or empty business parameters.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,subfunc,operationList,filterErrorCodeList);
        if(null == outputData || null == outputData.getBussinessParams())
        	return;
        
        //如果单板无接口属性数
        if(outputData.getBussinessParams().getRowParamsCount() == 0)
        	return;
        RowParams rowparams = null;
        String transmitpower = null;
        int temp;
        short value;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for(int i = 0;i< len; i++)
        {
        	rowparams = outputData.getBussinessParams().getRowParams(i);
	        //如果无接口数据
	        if(rowparams.getParamCount() == 0)
	        	continue;
	        //发射功率属性存在
	        if((null != rowparams.getParam("W32BRD_ATTR_TRANSMITPOWER")))
	        {
	        	transmitpower = rowparams.getParam("W32BRD_ATTR_TRANSMITPOWER").getValue();
	        	if(!(("/".equals(transmitpower)) || ("-".equals(transmitpower))))
	        	{
	        		// The number is cut to int and then to short, so raw unsigned values wrap to
	        		// negatives: "65526" becomes -10 and is stored as "-1.0", while "125" is
	        		// stored as "12.5". Any other non-numeric text makes BigInteger throw
	        		// NumberFormatException.
	        		temp = new BigInteger(transmitpower).intValue();
	        		value = (short)temp;
	        		
	        		rowparams.getParam("W32BRD_ATTR_TRANSMITPOWER").setValue(Float.toString(value/10.0f));
	        	}
	        	
	        }    
	        //天线增益属性存在
	        if((null != rowparams.getParam("W32PORT_ATTR_ANTENNA_GAIN")))
	        {
	        	transmitpower = rowparams.getParam("W32PORT_ATTR_ANTENNA_GAIN").getValue();
	        	if(!(("/".equals(transmitpower)) || ("-".equals(transmitpower))))
	        	{
	        		temp = new BigInteger(transmitpower).intValue();
	        		value = (short)temp;
	        		rowparams.getParam("W32PORT_ATTR_ANTENNA_GAIN").setValue(Float.toString(value/10.0f));
	        	}
	        }    
    
        }
    }
   
}
