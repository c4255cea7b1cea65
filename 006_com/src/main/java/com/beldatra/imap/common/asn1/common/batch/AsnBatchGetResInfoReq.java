/*
 * Request structure with two lists, an AsnResDNList in lstResDN and an AsnBatchGetResInfoReqSeqOf
 * of BigInteger values in lstAttrID; both are allocated at construction.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.refresh.AsnResDNList;

@NiClass
public class AsnBatchGetResInfoReq extends BaseFStruct
{
	public AsnResDNList lstResDN = new AsnResDNList();

	public AsnBatchGetResInfoReqSeqOf lstAttrID = new AsnBatchGetResInfoReqSeqOf();

	public AsnBatchGetResInfoReq()
	{

	}

	public AsnBatchGetResInfoReq(AsnBatchGetResInfoReq o)
	{
		super();
		copy(o);
	}
}
