/*
 * Queries clock attributes and clears one expected row error. handleMessage converts the reply
 * using the codes from getFilterErrorCodeList and syncs the NE name from the first row. It then
 * strips row errors with code 43219 from every row and resets the overall error code to 0 when no
 * row error is left.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;

/**
 * 客户化：查询时钟属性
 */
public class TEQuerySyncAttriBean extends TENEExplorerBean
{
    /**
     * 非时钟工作模式错误码
     */
    private static int ISNOT_OC = 43219;
    
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
		int errorCode = Integer.parseInt(outputData.getErrorMessage()
			.getErrorcode());
		// Only overall codes 0 and 1 are post-processed; other codes are left as the converter set
		// them.
		if ((0 == errorCode || 1 == errorCode) ) {
		    if 
		    (outputData.getBussinessParams().getRowParamsCount() > 0) {
			RowParams rowdata = outputData.getBussinessParams()
				.getRowParams(0);
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			Param neNameParam = rowdata.getParam("neName");
			if (null != neNameParam) {
			    ne.setNEName(neNameParam.getValue().trim());
			    neNameParam.setValue(ne.getNEName());
			}
		    }

		    //将非时钟模式的行错误码过滤掉
		    boolean hasErrorCode = false;
		    for (RowParams row : outputData.getBussinessParams()
			    .getRowParams())
		    {
				RowErrors[] rowErrors = row.getRowErrors();

				// The array is walked backward and each matching error is removed by object.
				for (int i = rowErrors.length - 1; i >= 0; i--)
				{
				    RowErrors rowError = rowErrors[i];
				    if (ISNOT_OC == Integer.parseInt(rowError.getErrorMessage().getErrorcode()))
				    {
					row.removeRowErrors(rowError);
				    }
				}

				if (0 != row.getRowErrorsCount())
				{
				    hasErrorCode = true;
				}
		    }

		    // An overall code of 1 becomes 0 when the only row errors were the non-clock-mode
		    // ones.
		    if (!hasErrorCode)
		    {
			outputData.getErrorMessage().setErrorcode(Integer.toString(0));
		    }
		}
    }
    
    /**
     * These three codes are passed to TEDataConverter for filtering; 43219 is the same value as
     * ISNOT_OC.
     */
    public ArrayList getFilterErrorCodeList(){
        ArrayList list = new ArrayList();
        list.add(new Integer(43219));
        list.add(new Integer(43215));
        list.add(new Integer(37898));
        return list;
    }
}
