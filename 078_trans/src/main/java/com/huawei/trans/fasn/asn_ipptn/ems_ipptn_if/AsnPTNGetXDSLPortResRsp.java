/*
 * Response that pairs an AsnSingleReturn result with an AsnPTNCommonPortList. Both are created at
 * construction, so neither field is null on a new instance.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNGetXDSLPortResRsp extends BaseFStruct {
	
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnPTNCommonPortList portList = new AsnPTNCommonPortList();
	
	public AsnPTNGetXDSLPortResRsp() {}
	public AsnPTNGetXDSLPortResRsp(AsnPTNGetXDSLPortResRsp o) {copy(o);}

}
