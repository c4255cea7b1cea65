/*
 * Rewrites the EffectiveDate and ExpirationDate of each returned SSL certificate row from UTC into
 * the NE's local time, after the inherited message handling.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.pce;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;

import java.util.ArrayList;

public class TEPCEQuerySSLCertBean extends TECommonWriteLogBean {
	
	@Override
	public void  handleMessage(int neid, ArrayList operationList, SubFunc subfunc){
		// processData reads the inherited neid and outputData, so it runs only after
		// super.handleMessage.
		super.handleMessage(neid, operationList, subfunc);
		processData();
	}
	
	private void processData(){
		RowParams rowparams = null;
		
		// One time-zone converter is fetched per call and shared by all rows.
		TimeZoneDateBean covertime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        String effectiveDate = null;
		String expirationDate = null;		

		int rowlen = outputData.getBussinessParams().getRowParamsCount();

		for(int i = 0; i < rowlen; i++){
			rowparams = outputData.getBussinessParams().getRowParams(i);
			// Null or empty rows are left unchanged; any other row is expected to carry both date
			// parameters.
			if(null == rowparams || 0 == rowparams.getParamCount()){
				continue;
			}
			effectiveDate = covertime.UTCToTime(rowparams.getParam("EffectiveDate").getValue());
			rowparams.getParam("EffectiveDate").setValue(effectiveDate);
			expirationDate = covertime.UTCToTime(rowparams.getParam("ExpirationDate").getValue());
			rowparams.getParam("ExpirationDate").setValue(expirationDate);
		}
	}
	
}
