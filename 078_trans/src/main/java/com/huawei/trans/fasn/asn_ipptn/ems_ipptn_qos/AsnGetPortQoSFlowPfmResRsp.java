/*
 * Response to the port QoS flow performance query: a single result plus the list of per-port flow
 * objects.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qos;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPortQoSFlowPfmResRsp extends BaseFStruct {
public AsnSingleReturn result;
public AsnGetPortQoSFlowPfmObjList portList;
	public AsnGetPortQoSFlowPfmResRsp(){
		// Both fields are created here. The copy constructor runs this() before copy, so neither
		// field is null when copy is called.
		result = new AsnSingleReturn();
		portList = new AsnGetPortQoSFlowPfmObjList();
	}
	
	public AsnGetPortQoSFlowPfmResRsp(AsnGetPortQoSFlowPfmResRsp arg)
	{
		this();
		copy(arg);
	}
}
