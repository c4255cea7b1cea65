/*
 * Response holding a result and an AsnEthPtnElanMacAddrPara. Both fields are built at
 * construction, in the copy constructor as well, before copy(arg) runs.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnElanGetElanMacAddrParaRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnEthPtnElanMacAddrPara elanMacAddrPara = new AsnEthPtnElanMacAddrPara();
	
	public AsnEthPtnElanGetElanMacAddrParaRsp() {
		super();
	}
	
	public AsnEthPtnElanGetElanMacAddrParaRsp(AsnEthPtnElanGetElanMacAddrParaRsp arg){
		copy(arg);
	}
}
