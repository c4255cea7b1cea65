/*
 * Turns query replies into the inherited output data, then rewrites power and ATPC values in each
 * row as signed 16-bit numbers divided by ten. Up to five attributes are handled: configured and
 * actual transmit power, actual receive power, the ATPC upper and lower thresholds, and the ATPC
 * target. Rows without parameters are skipped, and "/" or "-" placeholders are left as they are.
 */
package com.huawei.nglct.nemgr.rtn.gencfg;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEPMPGenCfgQueryBean extends TEGenCfgQueryBean{

    @Override
    public void handleMessage(int neid,SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList){
      	 
        // outputData is assigned first, so callers see the converted data even when the method
        // returns early.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,subfunc,operationList,filterErrorCodeList);
        if(null == outputData || null == outputData.getBussinessParams())
        	return;
        
        //如果单板无接口属性数
        if(outputData.getBussinessParams().getRowParamsCount() == 0)
        	return;
        RowParams rowparams = null;
        String transmitpower = null;
        String txthresholdhigh = null;
        int temp;
        short value;
        // Each attribute is handled only when the row has it; the blocks are independent, so a row
        // may carry any subset of them.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for(int i = 0;i< len; i++)
        {
        	rowparams = outputData.getBussinessParams().getRowParams(i);
	        //如果无接口数据
	        if(rowparams.getParamCount() == 0)
	        	continue;
	        //配置发射功率属性存在
	        if((null != rowparams.getParam("W32BRD_ATTR_CONFIGTRANSMITPOWER")))
	        {
	        	transmitpower = rowparams.getParam("W32BRD_ATTR_CONFIGTRANSMITPOWER").getValue();
	        	if(!(("/".equals(transmitpower)) || ("-".equals(transmitpower))))
	        	{
	        		// Values wrap through int and then short: "65516" becomes -20 and is stored as
	        		// "-2.0", and "300" becomes "30.0". Non-numeric text other than the two
	        		// placeholders makes BigInteger throw NumberFormatException, which stops the
	        		// remaining rows.
	        		temp = new BigInteger(transmitpower).intValue();
	        		value = (short)temp;
	        		rowparams.getParam("W32BRD_ATTR_CONFIGTRANSMITPOWER").setValue(Float.toString(value/10.0f));
	        	}
	        	
	        }    
	         //实际发射功率
	        if((null != rowparams.getParam("W32BRD_ATTR_ACTTRANSMITPOWER")))
	        {
	        	// Actual transmit power is converted separately from the configured value, so both
	        	// can appear in one row.
	        	transmitpower = rowparams.getParam("W32BRD_ATTR_ACTTRANSMITPOWER").getValue();
	        	if(!(("/".equals(transmitpower)) || ("-".equals(transmitpower))))
	        	{
	        		temp = new BigInteger(transmitpower).intValue();
	        		value = (short)temp;
	        		rowparams.getParam("W32BRD_ATTR_ACTTRANSMITPOWER").setValue(Float.toString(value/10.0f));
	        	}
	        	
	        }  
	        //实际接收功率
	        if((null != rowparams.getParam("W32BRD_ATTR_ACTRECEIVEPOWER")))
	        {
	        	// txthresholdhigh is reused as scratch for the receive power and for all three
	        	// ATPC values.
	        	txthresholdhigh = rowparams.getParam("W32BRD_ATTR_ACTRECEIVEPOWER").getValue();
	        	if(!(("/".equals(txthresholdhigh)) || ("-".equals(txthresholdhigh))))
	        	{
	        		temp = new BigInteger(txthresholdhigh).intValue();
	        		value = (short)temp;
	        		rowparams.getParam("W32BRD_ATTR_ACTRECEIVEPOWER").setValue(Float.toString(value/10.0f));
	        	}
	        	
	        }  
	        //ATPC上门限
	        if((null != rowparams.getParam("W32PORT_ATTR_ATPC_UPTHRESHOLD")))
	        {
	        	// ATPC thresholds get the same signed scaling by ten, so "65486" becomes -50 and
	        	// is stored as "-5.0".
	        	txthresholdhigh = rowparams.getParam("W32PORT_ATTR_ATPC_UPTHRESHOLD").getValue();
	        	if(!(("/".equals(txthresholdhigh)) || ("-".equals(txthresholdhigh))))
	        	{
	        		temp = new BigInteger(txthresholdhigh).intValue();
	        		value = (short)temp;
	        		rowparams.getParam("W32PORT_ATTR_ATPC_UPTHRESHOLD").setValue(Float.toString(value/10.0f));
	        	}
	        	
	        }     
	        //ATPC下门限
	        if((null != rowparams.getParam("W32PORT_ATTR_ATPC_LOWERTHRESHOLD")))
	        {
	        	txthresholdhigh = rowparams.getParam("W32PORT_ATTR_ATPC_LOWERTHRESHOLD").getValue();
	        	if(!(("/".equals(txthresholdhigh)) || ("-".equals(txthresholdhigh))))
	        	{
	        		temp = new BigInteger(txthresholdhigh).intValue();
	        		value = (short)temp;
	        		rowparams.getParam("W32PORT_ATTR_ATPC_LOWERTHRESHOLD").setValue(Float.toString(value/10.0f));
	        	}
	        	
	        }  
	        //ATPC目标值
	        if((null != rowparams.getParam("W32PORT_ATTR_ATPCTARGET")))
	        {
	        	// The target is scaled like the rest: "-" in the reply stays "-", while "0"
	        	// becomes "0.0".
	        	txthresholdhigh = rowparams.getParam("W32PORT_ATTR_ATPCTARGET").getValue();
	        	if(!(("/".equals(txthresholdhigh)) || ("-".equals(txthresholdhigh))))
	        	{
	        		temp = new BigInteger(txthresholdhigh).intValue();
	        		value = (short)temp;
	        		rowparams.getParam("W32PORT_ATTR_ATPCTARGET").setValue(Float.toString(value/10.0f));
	        	}
	        	
	        }     
        }
    }
   
}
