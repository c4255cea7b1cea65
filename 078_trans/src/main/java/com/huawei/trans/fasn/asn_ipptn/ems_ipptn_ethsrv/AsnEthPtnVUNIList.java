/*
 * List structure holding AsnEthPtnVUNI elements, with only an empty constructor and a copy
 * constructor that uses the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnVUNIList extends BaseFStructList<AsnEthPtnVUNI>
{
	private static final long serialVersionUID = -1772821296581932693L;

	public AsnEthPtnVUNIList(){}
    public AsnEthPtnVUNIList(AsnEthPtnVUNIList obj){ this.copy(obj); }
}
