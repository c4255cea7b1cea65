/*
 * Reformats the reply of a scan result query that reports both main and slave receive power.
 * handleMessage converts the reply with TEDataConverter. It then pairs each output of the first
 * operation whose fault code is 0 with the next converted row and calls handleData on that row.
 * handleData rewrites txfreq, mainrxpower and slaverxpower in place, and values that are absent or
 * empty stay as converted.
 */
package com.huawei.nglct.nemgr.rtn.frescan;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class TEQueryLHFreScanResult extends TENEExplorerBean {
	private static final DecimalFormatSymbols US_Symbols = new DecimalFormatSymbols(Locale.US);
	/**
	 * A dot is used as the decimal separator in every locale, and three decimals are always
	 * printed.
	 */
	private static final DecimalFormat format = new DecimalFormat("0.000", US_Symbols);
	@Override
	public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc,ArrayList filterErrorCodeList){
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		RowParams [] rowdatas = outputData.getBussinessParams().getRowParams();
		RowParams rowparams = null;
		int row = 0;
		Operation operation = (Operation)operationList.get(0);
		// Only successful outputs get a row, in output order, so rows are counted separately;
		// outputs without a row are skipped.
		for(int i=0;i<operation.getOutputCount();i++){
			Output output = operation.getOutput(i);
			int faulcode = Integer.parseInt(output.getFault(0).getCode());
			if(faulcode==0){
				// This guard stops once the rows run out, so any further successful outputs are
				// ignored instead of indexing past the array.
				if (row < rowdatas.length) {
					rowparams = rowdatas[row++];
					handleData(rowparams);
				}
			}
		}
	}
	
	public void handleData(RowParams rowparams){
		Param para = rowparams.getParam("txfreq");
		if(para!=null && !"".equals(para.getValue())){
			// The raw frequency is divided by 1000, so "7435250" becomes "7435.250"; non-numeric
			// text throws NumberFormatException.
			long temp = Long.parseLong(para.getValue());
			double tmptrfreq = (double)temp/(double)1000;
			String txfre = String.valueOf(format.format(tmptrfreq));
			rowparams.getParam("txfreq").setValue(txfre);
		}
		para = rowparams.getParam("mainrxpower");
		if(para!=null && !"".equals(para.getValue())){
			// Power is in tenths after the 16-bit signed conversion, so "65526" becomes -10 and is
			// shown as "-1.0".
			int temp = getIntValueFromUInt(para.getValue());
			DecimalFormat formatPower = new DecimalFormat("0.0", US_Symbols);
			double tmprxpower = (double)temp/(double)10;
			String rxpower = String.valueOf(formatPower.format(tmprxpower));
			rowparams.getParam("mainrxpower").setValue(rxpower);
		}
		
		// The slave value is converted on its own, so one power can be rewritten while the other
		// is missing and stays as it was.
		para = rowparams.getParam("slaverxpower");
		if(para!=null && !"".equals(para.getValue())){
			int temp = getIntValueFromUInt(para.getValue());
			DecimalFormat formatPower = new DecimalFormat("0.0", US_Symbols);
			double tmprxpower = (double)temp/(double)10;
			String rxpower = String.valueOf(formatPower.format(tmprxpower));
			rowparams.getParam("slaverxpower").setValue(rxpower);
		}
	}
	
	// reads the low 16 bits of the unsigned value as a signed short
	private int getIntValueFromUInt(String unitValue) {
		// BigInteger parses text beyond int range, and after the casts "65535" gives -1 and
		// "32767" gives 32767.
		int temp = new BigInteger(unitValue).intValue();
		int value = (short) temp;
		return value;
	}
	
}
