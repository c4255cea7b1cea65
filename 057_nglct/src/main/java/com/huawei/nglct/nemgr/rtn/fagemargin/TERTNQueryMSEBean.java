/*
 * Builds the output of an MSE query from the device operations and rescales three raw readings on
 * each row: actual transmit power, actual receive power and MSE. A "port" int parameter is added
 * to the operation object when it has fewer than three parameters. TEGenCfgDataConvertor then
 * builds a new outputData from the operations. If that result is null or empty the method returns;
 * otherwise every non-empty row has its three values rewritten in place.
 */
package com.huawei.nglct.nemgr.rtn.fagemargin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.math.BigInteger;
import java.util.ArrayList;

public class TERTNQueryMSEBean extends TENEExplorerBean {

	

	private static final String ACTTXPOWER = "W32BRD_ATTR_ACTTRANSMITPOWER";
	
	private static final String ACTRXPOWER = "W32BRD_ATTR_ACTRECEIVEPOWER";
	
	private static final String MSE="mse";
	
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {

// The "port" parameter is added only while fewer than three are declared, which keeps a repeated
// call from adding it again.
if (subfunc.getOperObject().getParamCount() < 3) {
            Param vParam = new Param();
            vParam.setName("port");
            vParam.setType("int");
            subfunc.getOperObject().addParam(vParam);
        }
		
		// The converter's result replaces outputData outright. Nothing produced by the base
		// handler is kept.
		outputData = TEGenCfgDataConvertor.convertToDatainterface(
				neid,subfunc,operationList);
		
				
		if (null == outputData || null == outputData.getBussinessParams()
				|| outputData.getBussinessParams().getRowParamsCount() == 0) {
			TELogFactory.getNormalLogger().warn(
					"TERTNQueryMSEBean outputData is null!");
			return;
		}
		
		RowParams rowparams = null;
		int len = outputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < len; i++) {
			rowparams=outputData.getBussinessParams().getRowParams(i);
			// Rows with no parameters are skipped. In other rows, each of the three names is
			// rewritten only if present.
			if(rowparams.getParamCount() !=0){
			resetParamValue(rowparams,ACTTXPOWER);
			resetParamValue(rowparams,ACTRXPOWER);
			resetParamValue(rowparams,MSE);			
			}			
		}
	}
	
	
	// converts a raw signed 16-bit value in tenths to its decimal form
	private void resetParamValue(RowParams rowparams, String name) {
		if(null !=rowparams.getParam(name)){
			String value = rowparams.getParam(name).getValue();
			// "/" and "-" are left as they are. Any other value must be an integer string, or the
			// BigInteger constructor throws out of handleMessage.
			if(!"/".equals(value) &&!"-".equals(value)){
				// Only the low 16 bits are kept and read as signed. For example, "123" becomes
				// 12.3 and "65486" becomes short -50, then "-5.0".
				int temp=new BigInteger(value).intValue();
				short svalue = (short) temp;
				rowparams.getParam(name).setValue(Float.toString(	svalue/10.0f));
			}			
		}
	}

}
