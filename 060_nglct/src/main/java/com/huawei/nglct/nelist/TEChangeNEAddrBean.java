/*
 * Changes the gateway address of each NE named in the input rows and reports the outcome. Each row
 * supplies neID, neGWType and neGWAddress; the NE is fetched from TENEListMgr and modifyNEGWAddr
 * is applied to it. Each failure adds an error row holding the neID. Two instance flags then
 * decide the overall code: 0 when no row failed, -2 when none succeeded, -1 when the results are
 * mixed.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * ClassName: TEChangeNEAddrBean<br>
 * Description: 网元修改网关网址为某个给定的值<br>
 */
public class TEChangeNEAddrBean implements TENEListInterface
{
	/**
	 * Both flags start true and are only ever cleared, never set back in subFuncProcessed. With
	 * zero input rows both stay true and the result is ALL_SUCCESS (0).
	 */
	private boolean allSuccess = true;
	private boolean allFailed = true;
	private static final int ALL_SUCCESS = 0;
	private static final int ALL_FAILED =  -2;
	private static final int PORTION_SUCCESS = -1;

	/**
	 * 作用：用以修改网元网管地址
	 */
	@Override
    public Datainterface subFuncProcessed( SubFunc subFunc,
            Datainterface inputData, final String ipAddress )
	{
		final Datainterface rtnDatainterface = new Datainterface();
		final BussinessParams rtnBParams = new BussinessParams();
		int neID = 0;
		int neGWType = 0;
		String neGWAddress = null;
		final RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
		int rowLen = rowParams.length;
		for(int i = 0; i< rowLen; i++)
		{
			// The three variables are declared outside the row loop. A row lacking one of these
			// names therefore reuses the value from the previous row, or 0/null on the first row.
			// A non-numeric neID or neGWType makes Integer.parseInt throw.
			Param[] params = rowParams[i].getParam();
			int Pllength = params.length;
			for(int j= 0; j< Pllength; j++)
			{
				Param tempParams = params[j];
				if (tempParams.getName().equals("neID")) {
					neID = Integer.parseInt(tempParams.getValue());
				} else if (tempParams.getName().equals("neGWType")) {
					neGWType = Integer.parseInt(tempParams.getValue());
				} else if (tempParams.getName().equals("neGWAddress")) {
					neGWAddress = tempParams.getValue();
				}
			}
			TENEListMgrIF neListMgr = TENEListMgr.getInstance();
			TENE ne = neListMgr.getNE(neID);
			// An unknown NE ends the whole call with null. Rows already processed stay modified,
			// but their results are not returned.
			if(ne == null){
				return null;
			}
			final boolean rtnFlag = ne.modifyNEGWAddr(neGWType,neGWAddress,"");
			// A true return counts as success. False adds an error row carrying only the neID plus
			// a fixed code and text.
			if (rtnFlag == true) {
				this.allFailed = false;
			} else {
				this.allSuccess = false;
				RowParams rowParam;
				rowParam = new RowParams();
				RowErrors rowErr = new RowErrors();
				Param errParam = new Param();
				errParam.setName("neID");
				errParam.setValue(String.valueOf(neID));
				rowErr.addParam(errParam);
				final ErrorMessage errMsg = new ErrorMessage();
				errMsg.setErrorcode("1234");
				errMsg.setErrorinfo("修改网关网元地址失败");
				rowErr.setErrorMessage(errMsg);
				rowParam.addRowErrors(rowErr);
				rtnBParams.addRowParams(rowParam);
			}
		}
		// Example: three rows returning true, false, true leave both allSuccess and allFailed
		// false, so the overall code is -1.
		ErrorMessage bigErr = new ErrorMessage();
		if (this.allSuccess == true) {
			bigErr.setErrorcode(String.valueOf(ALL_SUCCESS));
			bigErr.setErrorinfo("操作成功");
		} else if (this.allFailed == true) {
			bigErr.setErrorcode(String.valueOf(ALL_FAILED));
			bigErr.setErrorinfo("操作失败");
		} else {
			bigErr.setErrorcode(String.valueOf(PORTION_SUCCESS));
			bigErr.setErrorinfo("操作部分成功");
		}
		rtnDatainterface.setBussinessParams(rtnBParams);
		rtnDatainterface.setErrorMessage(bigErr);
		return rtnDatainterface;
	}
}
