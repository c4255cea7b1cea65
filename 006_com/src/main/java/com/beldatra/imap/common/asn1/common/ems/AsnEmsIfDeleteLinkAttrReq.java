/*
 * Request to delete attributes of one link: the caller's user ID, the link entity ID as bytes, and
 * a list of numeric attribute IDs. The ID list starts empty and the scalars start null.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfDeleteLinkAttrReq
//***********************************************************************


@NiClass
public class AsnEmsIfDeleteLinkAttrReq extends BaseFStruct {
	public BigInteger iUserID;				//模块间信息传递过程所需的字段
	public byte[] strLinkID;				//链路实体ID
	public AsnEmsIfDeleteLinkAttrReqSeqOf lstAttrID = new AsnEmsIfDeleteLinkAttrReqSeqOf();		//链路属性ID列表
	public AsnEmsIfDeleteLinkAttrReq() { }
	public AsnEmsIfDeleteLinkAttrReq(AsnEmsIfDeleteLinkAttrReq other) {
		this.copy(other);							
	}
}
