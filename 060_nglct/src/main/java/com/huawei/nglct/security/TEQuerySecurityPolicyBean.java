/*
 * Reports the current password-length, login-lock and password-validity settings from the
 * TESecurityPolicyBean singleton as one Datainterface row.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * <p>
 * 查询当前安全策略
 * </p>
 */
public class TEQuerySecurityPolicyBean implements TENEListInterface
{
	/**
	 * 根据子功能号码进行对应的处理,返回当前安全策略参数。
	 *
	 * @param subFunc
	 *            子功能号码
	 * @param inputData
	 *            中间数据层传递的结构化定义好的数据类型
	 * @return 返回相应结构化数据的对象
	 */
	public Datainterface subFuncProcessed(SubFunc subFunc,
		Datainterface inputData, String ipAddress) 
	{
		// The sub-function, input data and caller address are ignored; every call returns the same
		// five policy values as decimal strings.
		Datainterface outputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		RowParams row = new RowParams();
		TESecurityPolicyBean policy = TESecurityPolicyBean.getInstance();
		row.addParam("pwdminlength", String.valueOf(policy.getPwdMinLength()));
		row.addParam("pwdmaxlength", String.valueOf(policy.getPwdMaxLength()));
		row.addParam("loginfail", String.valueOf(policy.getLoginFail()));
		row.addParam("locktime", String.valueOf(policy.getLockTime()));
		row.addParam("pwvalidate", String.valueOf(policy.getPwvalidate()));
		bussiness.addRowParams(row);
		outputData.setBussinessParams(bussiness);
		// The message for code 0 is always attached, since nothing here detects a failure.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		return outputData;
	}
}
