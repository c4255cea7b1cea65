/*
 * A list of AsnTestInfo entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTestInfoList extends BaseFStructList<AsnTestInfo>
{
	/**
	 * A fixed serialization ID; changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = 4626072362121383589L;
	public AsnTestInfoList() {}
    public AsnTestInfoList(AsnTestInfoList arg)
    {
        copy(arg);
    }
}
