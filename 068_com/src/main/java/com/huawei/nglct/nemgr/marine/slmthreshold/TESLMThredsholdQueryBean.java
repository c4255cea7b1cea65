/*
 * Queries threshold rows through the TENEExplorerBean base, then rewrites the inSerThrMax and
 * inSerThrMin values of every row as signed 32-bit decimal text. handleMessage runs the base
 * handling first, which fills outputData. The values are rewritten only when output exists and its
 * error code parses to 0. getFilterErrorCodeList supplies ID_NOT_EXIST as the only filtered code.
 * getDetailStr labels a row with localized text plus its lineID.
 */
package com.huawei.nglct.nemgr.marine.slmthreshold;

import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;

/**
 * @brief SLM业务阈值查询
 * 
 */
public class TESLMThredsholdQueryBean extends TENEExplorerBean {
	private static final String INSER_THR_MAX = "inSerThrMax";
	private static final String INSER_THR_MIN = "inSerThrMin";
	private static final int ID_NOT_EXIST = 0xA71D;

	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
		// The base handling may leave no output or no business params, and then there is nothing
		// to rewrite.
		if (null == this.outputData || null == this.outputData.getBussinessParams()) {
			return;
		}
		
		if (0 != getErrorCode()) {
			return;
		}
		
		RowParams[] rowParams = this.outputData.getBussinessParams().getRowParams();
		int len = rowParams.length;
		for (int i = 0; i < len; i++) {
			Param maxParam = rowParams[i].getParam(INSER_THR_MAX);
			String maxStr = maxParam.getValue();
			// BigInteger accepts text beyond int range, and intValue keeps only the low 32 bits,
			// so "4294967295" becomes "-1" and "2147483648" becomes "-2147483648". Non-numeric
			// text throws NumberFormatException.
			BigInteger bigInt = new BigInteger(maxStr);
			int maxValue = bigInt.intValue();
			maxParam.setValue("" + maxValue);

			Param minParam = rowParams[i].getParam(INSER_THR_MIN);
			String minStr = minParam.getValue();
			bigInt = new BigInteger(minStr);
			int minValue = bigInt.intValue();
			minParam.setValue("" + minValue);
		}
	}

	@Override
	public String getDetailStr(RowParams rowparams) {
		StringBuffer filePath = new StringBuffer();
		// The path is marine, then RESOURCE_PROFILE_PATH, then
		// slmthreshold/slmthreshold_<language>.ini, resolved per element by TEGetFilePath. No
		// separator is added between RESOURCE_PROFILE_PATH and "slmthreshold".
		filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmthreshold")
				.append(File.separator).append("slmthreshold_").append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath);

		StringBuffer detailStr = new StringBuffer();
		detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue());
		return detailStr.toString();
	}
	
	/**
	 * Returns the parsed error code. It returns 2 when the error message, or its code text, is
	 * missing or empty, and a non-numeric code throws NumberFormatException.
	 */
	private int getErrorCode() {
		ErrorMessage errorMsg = this.outputData.getErrorMessage();
		int errorcode = 0;
		if (null != errorMsg) {
			String errorCodeStr = errorMsg.getErrorcode();
			if (null == errorCodeStr || "".equals(errorCodeStr)) {
				return 0x2;
			}
			errorcode = Integer.parseInt(errorCodeStr);
		} else {
			return 0x2;
		}
		return errorcode;
	}
	
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList<Integer> codeList = new ArrayList<Integer>();
		codeList.add(Integer.valueOf(ID_NOT_EXIST));
		return codeList;
	}
}
