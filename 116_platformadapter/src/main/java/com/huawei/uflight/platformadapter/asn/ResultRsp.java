/*
 * Response structure with a login user ID, a numeric result and an optional parameter list, which
 * stays null unless assigned or copied in.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class ResultRsp extends BaseFStruct
{
	public BigInteger loginUserID;
	public BigInteger result;
    
	@Optional(value = 0, tagClass = 2)
    public ResultRspSeqOf paraList = null;

    public ResultRsp()
    {

    }
    
    public ResultRsp(ResultRsp that)
    {
        this.copy(that);
    }
}
