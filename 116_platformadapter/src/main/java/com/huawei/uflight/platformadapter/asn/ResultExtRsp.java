/*
 * Response structure with a login user ID, a numeric result and an optional parameter list; the
 * copy constructor fills it from another instance.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class ResultExtRsp extends BaseFStruct
{
	public BigInteger loginUserID;
	public BigInteger result;
	@Optional(value = 0, tagClass = 2)
	public ResultExtRspSeqOf paraList;
	
	public ResultExtRsp()
	{
	
	}
	
	public ResultExtRsp(ResultExtRsp that)
	{
		this.copy(that);
	}
}
