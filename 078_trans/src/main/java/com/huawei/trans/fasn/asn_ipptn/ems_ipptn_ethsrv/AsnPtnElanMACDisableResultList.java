/*
 * List structure holding AsnPtnElanMACDisableResult items, used as the per-entry result list in
 * AsnPtnDelElanMACDisableRsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnElanMACDisableResultList extends BaseFStructList<AsnPtnElanMACDisableResult>
{
	private static final long serialVersionUID = -2581622517802107434L;

	public AsnPtnElanMACDisableResultList(){}
    public AsnPtnElanMACDisableResultList(AsnPtnElanMACDisableResultList obj){ this.copy(obj); }
}
