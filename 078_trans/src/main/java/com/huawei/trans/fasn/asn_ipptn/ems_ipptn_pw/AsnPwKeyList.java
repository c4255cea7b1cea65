/*
 * A list of AsnPwKey values, carried by AsnGetPwReq as pwMplsKeyList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPwKeyList extends BaseFStructList<AsnPwKey>
{
	/**
	 * A fixed serialization ID, kept for Java serialization compatibility.
	 */
	private static final long serialVersionUID = 3782872192232939580L;
	public AsnPwKeyList() {}
    public AsnPwKeyList(AsnPwKeyList arg)
    {
        copy(arg);
    }
}
