/*
 * A list of AsnSetMaParaInfo entries, used as maParaInfoList by both AsnSetMaParaReq and
 * AsnSetMaParaRsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetMaParaInfoList extends BaseFStructList<AsnSetMaParaInfo>
{
	/**
	 * A fixed serialization ID; changing it stops Java deserialization of lists written earlier.
	 */
	private static final long serialVersionUID = -8050187072601749273L;
	public AsnSetMaParaInfoList() {}
    public AsnSetMaParaInfoList(AsnSetMaParaInfoList arg)
    {
        copy(arg);
    }
}
