/*
 * List structure holding AsnEthPtnVNNI elements, with only an empty constructor and a copy
 * constructor that uses the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnVNNIList extends BaseFStructList<AsnEthPtnVNNI>
{
	private static final long serialVersionUID = 7104524988032264378L;

	public AsnEthPtnVNNIList(){}
    public AsnEthPtnVNNIList(AsnEthPtnVNNIList obj){ this.copy(obj); }
}
