/*
 * Describes one port in a port QoS flow performance query. It carries the slot, port and policy
 * IDs and a list of classifier IDs.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnGetPortQoSFlowPfmObj extends BaseFStruct {
	/**
	 * The three BigInteger IDs have no default and stay null until they are assigned.
	 */
	public BigInteger slotID;
	public BigInteger portID;
	public BigInteger policyID;
	public AsnPortQoSClassifierList classifierIDs;
	public AsnGetPortQoSFlowPfmObj(){
		// Creating the list here means a new object never has a null classifierIDs. Because the
		// copy constructor calls this() first, the list also exists before copy runs.
		classifierIDs = new AsnPortQoSClassifierList();
	}
	public AsnGetPortQoSFlowPfmObj(AsnGetPortQoSFlowPfmObj arg)
	{
		this();
		copy(arg);
	}
}
