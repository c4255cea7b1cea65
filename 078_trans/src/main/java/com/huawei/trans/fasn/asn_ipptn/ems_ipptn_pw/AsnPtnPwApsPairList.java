/*
 * A list of AsnPtnPwApsPair entries, held by AsnPtnPwApsBind as apsPairList and by AsnPtnPwApsPg
 * as apsPairInfoList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPwApsPairList extends BaseFStructList<AsnPtnPwApsPair>
{
	/**
	 * A fixed serialization ID, kept for Java serialization compatibility.
	 */
	private static final long serialVersionUID = -8023893031767173374L;
	public AsnPtnPwApsPairList() {}
    public AsnPtnPwApsPairList(AsnPtnPwApsPairList arg)
    {
        copy(arg);
    }
}
