/*
 * Runs the frequency scan result query and turns the raw numbers in the reply into display
 * strings. getOperation filters the parent's operations with the command lists from
 * TEFreScanOperBean. handleMessage converts the reply with TEDataConverter. Only when the first
 * output of the first operation reports fault code 0 and rows exist does it rewrite txfreq and
 * rxpower in each row.
 */
package com.huawei.nglct.nemgr.rtn.frescan;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class TEQueryFreScanResult extends TENEExplorerBean {
	private static final DecimalFormatSymbols US_Symbols = new DecimalFormatSymbols(Locale.US);
	/**
	 * US symbols keep a dot as the decimal separator whatever the default locale is, and the
	 * pattern always shows three decimals.
	 */
	private static final DecimalFormat format = new DecimalFormat("0.000", US_Symbols);
	@Override
	public  ArrayList getOperation(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData){
		ArrayList<Operation> operList = super.getOperation(neid,subFunc, inputData, memeryData);
		TEIFODUCommonBean.filterODUOperationList(neid,operList,TEFreScanOperBean.ODUCmdList,TEFreScanOperBean.MODUCmdList);
		return operList;
	}
	
	@Override
	public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc,ArrayList filterErrorCodeList){
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		// Only the first operation's first output decides; on a fault the converted data is kept
		// as it is.
		Operation operation = (Operation)operationList.get(0);
		Output output=operation.getOutput(0);
		int faulcode = Integer.parseInt(output.getFault(0).getCode());
		if(faulcode==0){
			if (outputData.getBussinessParams().getRowParamsCount() > 0) {
				handleData(outputData);
			}
		}
	}
	
	
	public void handleData(Datainterface outputData){
		RowParams [] rowdatas = outputData.getBussinessParams().getRowParams();
		RowParams rowparams = null;
		int len = rowdatas.length ;
		for(int i=0;i<len;i++){
			rowparams = rowdatas[i];
			Param para = rowparams.getParam("txfreq");
			if(para!=null && !"".equals(para.getValue())){
				// The raw value is divided by 1000, so "7435250" becomes "7435.250"; non-numeric
				// text throws NumberFormatException, while empty or missing values stay unchanged.
				long temp = Long.parseLong(para.getValue());
				double tmptrfreq = (double)temp/(double)1000;
				String txfre = String.valueOf(format.format(tmptrfreq));
				rowparams.getParam("txfreq").setValue(txfre);
			}
			
			para = rowdatas[i].getParam("rxpower");
			if(para!=null && !"".equals(para.getValue())){
				// rxpower is in tenths after the 16-bit conversion: "123" becomes "12.3", and
				// "65486" becomes -50, shown as "-5.0".
				int temp = getIntValueFromUInt(para.getValue());
				DecimalFormat formatPower = new DecimalFormat("0.0", US_Symbols);
				double tmprxpower = (double)temp/(double)10;
				String rxpower = String.valueOf(formatPower.format(tmprxpower));
				rowparams.getParam("rxpower").setValue(rxpower);
			}
		}
	}
	// reads the low 16 bits of the unsigned value as a signed short
	private int getIntValueFromUInt(String unitValue) {
		// BigInteger also parses text beyond int range, and intValue keeps only the low 32 bits,
		// so unsigned values from 32768 to 65535 come out negative.
		int temp = new BigInteger(unitValue).intValue();
		int value = (short) temp;
		return value;
	}
	
}
