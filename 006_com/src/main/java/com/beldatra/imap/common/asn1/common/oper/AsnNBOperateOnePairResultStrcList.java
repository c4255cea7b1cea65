/*
 * List of AsnNBOperateOnePairResultStrc entries, each pairing a serial number with its result.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNBOperateOnePairResultStrcList extends BaseFStructList<AsnNBOperateOnePairResultStrc>
{

	private static final long serialVersionUID = 4479309579071137887L;

	public AsnNBOperateOnePairResultStrcList(){}
	public AsnNBOperateOnePairResultStrcList(AsnNBOperateOnePairResultStrcList t){
		this.copy(t);
	}
}
