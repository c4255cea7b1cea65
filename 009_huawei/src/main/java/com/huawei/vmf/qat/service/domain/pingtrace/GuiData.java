/*
 * Groups the GUI-side configuration of a ping/trace window: a list of test parameters plus one
 * result, one result-detail and one result-data object.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.ArrayList;
import java.util.List;

/**
 * GUI上相关的定制数据.
 */
public class GuiData
{
	
	/**
	 * The list starts empty, so callers can iterate it without a null check unless setTestParms is
	 * given null.
	 */
	private List<TestParm> testParms = new ArrayList<TestParm>();
	
	private Result result; //单元素 测量结果配置

	private ResultDetail resultDetail;
	
	private ResData resData;
	
	public List<TestParm> getTestParms()
	{
		return testParms;
	}

	public Result getResult()
	{
		return result;
	}
	
	public ResultDetail getResultDetail() {
		return resultDetail;
	}

	public ResData getResData() {
		return resData;
	}

	public void setTestParms(List<TestParm> testParms)
	{
		this.testParms = testParms;
	}

	public void setResult(Result result)
	{
		this.result = result;
	}

	public void setResultDetail(ResultDetail resultDetail) {
		this.resultDetail = resultDetail;
	}

	public void setResData(ResData resData) {
		this.resData = resData;
	}
	
}
