/*
 * List structure holding AsnEthPtnVlanFwdEntry elements; AsnEthPtnVLANFwdTbl keeps one as its
 * vfList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnVlanFwdEntryList extends BaseFStructList<AsnEthPtnVlanFwdEntry>
{
	private static final long serialVersionUID = -3939652694266561396L;

	public AsnEthPtnVlanFwdEntryList(){}
    public AsnEthPtnVlanFwdEntryList(AsnEthPtnVlanFwdEntryList obj){ this.copy(obj); }
}
