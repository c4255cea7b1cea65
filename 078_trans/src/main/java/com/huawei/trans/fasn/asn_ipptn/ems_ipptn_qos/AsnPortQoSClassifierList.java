/*
 * List of BigInteger classifier IDs. It serves as the classifierIDs field of the port QoS flow
 * object, and each element is one classifier ID.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPortQoSClassifierList extends BaseFStructList<BigInteger> {
	private static final long serialVersionUID = 536990207730249497L;
	public AsnPortQoSClassifierList() {
		
	}
	
	public AsnPortQoSClassifierList(AsnPortQoSClassifierList arg)
	{
		copy(arg);
	}
}
