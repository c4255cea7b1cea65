/*
 * List structure holding AsnPtnElanMACDisable entries; it is the entry list in both the delete
 * request and the get response.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnElanMACDisableList extends BaseFStructList<AsnPtnElanMACDisable>
{
	private static final long serialVersionUID = 7728802860884050118L;

	public AsnPtnElanMACDisableList(){}
    public AsnPtnElanMACDisableList(AsnPtnElanMACDisableList obj){ this.copy(obj); }
}
