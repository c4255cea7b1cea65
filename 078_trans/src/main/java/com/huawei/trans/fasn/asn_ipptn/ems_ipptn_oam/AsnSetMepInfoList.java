/*
 * A list of AsnSetMepInfo entries, held as mepInfoList in AsnSetMepInfoReq and AsnSetMepInfoRsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetMepInfoList extends BaseFStructList<AsnSetMepInfo>
{
	/**
	 * A fixed serialization ID, kept for Java serialization compatibility.
	 */
	private static final long serialVersionUID = -2750811374894411264L;
	public AsnSetMepInfoList() {}
    public AsnSetMepInfoList(AsnSetMepInfoList arg)
    {
        copy(arg);
    }
}
