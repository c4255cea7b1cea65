/*
 * List structure holding AsnPTNServicekey elements, with only an empty constructor and a copy
 * constructor that uses the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNServicekeyList extends BaseFStructList<AsnPTNServicekey>
{
	private static final long serialVersionUID = 6048064150300250595L;

	public AsnPTNServicekeyList(){}
    public AsnPTNServicekeyList(AsnPTNServicekeyList obj){ this.copy(obj); }
}
