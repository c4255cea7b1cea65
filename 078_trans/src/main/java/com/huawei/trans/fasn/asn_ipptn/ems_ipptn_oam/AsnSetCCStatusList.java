/*
 * A list type for AsnSetCCStatus entries, used as ccStatusList in both AsnSetCCStatusReq and
 * AsnSetCCStatusRsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetCCStatusList extends BaseFStructList<AsnSetCCStatus>
{
	/**
	 * A fixed serialization ID; changing it stops Java deserialization of lists written earlier.
	 */
	private static final long serialVersionUID = 7533206919286587140L;
	public AsnSetCCStatusList() {}
    public AsnSetCCStatusList(AsnSetCCStatusList arg)
    {
        copy(arg);
    }
}
