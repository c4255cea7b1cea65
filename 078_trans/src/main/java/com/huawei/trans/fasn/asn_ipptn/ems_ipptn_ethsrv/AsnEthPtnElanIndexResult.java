/*
 * One entry of AsnEthPtnElanIndexResultList, pairing an ELAN index with the AsnSingleReturn for
 * it, so the delete response can report outcomes per index.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnElanIndexResult extends BaseFStruct {
	public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
	public AsnSingleReturn result = new AsnSingleReturn();
	
	public AsnEthPtnElanIndexResult() {
		super();
	}
	
	public AsnEthPtnElanIndexResult(AsnEthPtnElanIndexResult arg){
		copy(arg);
	}
}
