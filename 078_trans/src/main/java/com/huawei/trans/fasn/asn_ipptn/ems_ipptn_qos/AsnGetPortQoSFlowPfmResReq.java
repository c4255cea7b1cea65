/*
 * Request that names the user and the NE for a port QoS flow performance query. Both fields are
 * BigInteger with no default, so they stay null until set.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnGetPortQoSFlowPfmResReq extends BaseFStruct {
	public BigInteger userID;
	public BigInteger neID;
	public AsnGetPortQoSFlowPfmResReq()
	{
		
	}
	
	public AsnGetPortQoSFlowPfmResReq(AsnGetPortQoSFlowPfmResReq arg)
	{
		copy(arg);
	}
}
