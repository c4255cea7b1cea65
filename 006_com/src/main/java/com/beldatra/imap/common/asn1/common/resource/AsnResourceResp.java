/*
 * Response made of an overall return code and a list of per-resource results. The list starts as
 * an empty instance, so it is never null on a new response.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResourceResp extends BaseFStruct
{
	public BigInteger iReturnCode; /*资源重装的返回值*/
	public AsnResourceRespSeqOf lstResult = new AsnResourceRespSeqOf(); /*单条资源刷新的返回值*/
	
	public AsnResourceResp(){}
	
	public AsnResourceResp(AsnResourceResp arg)
	{
	   this.copy(arg);
	}
}
