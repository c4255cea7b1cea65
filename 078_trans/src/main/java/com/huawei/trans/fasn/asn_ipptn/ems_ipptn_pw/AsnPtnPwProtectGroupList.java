/*
 * A list of AsnPtnPwProtectGroup entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPwProtectGroupList extends BaseFStructList<AsnPtnPwProtectGroup>
{
	/**
	 * A fixed serialization ID; changing it breaks deserialization of lists already serialized.
	 */
	private static final long serialVersionUID = -111550627429430162L;
	public AsnPtnPwProtectGroupList() {}
    public AsnPtnPwProtectGroupList(AsnPtnPwProtectGroupList arg)
    {
        copy(arg);
    }
}
