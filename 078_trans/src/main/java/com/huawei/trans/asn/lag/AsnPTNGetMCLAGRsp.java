/*
 * Response carrying a result, a wtrTime value and the returned AsnPTNMCLAGInfo list.
 */
package com.huawei.trans.asn.lag;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNGetMCLAGRsp extends BaseFStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * Unlike result and mcLagList, wtrTime has no initializer and stays null when not set.
	 */
	public BigInteger wtrTime;
	public AsnPTNMCLAGInfoList mcLagList = new AsnPTNMCLAGInfoList();
	
	public AsnPTNGetMCLAGRsp()
	{
    }
	
    public AsnPTNGetMCLAGRsp(AsnPTNGetMCLAGRsp pAsnPTNGetMCLAGRsp)
	{
			copy(pAsnPTNGetMCLAGRsp);
	}
}
