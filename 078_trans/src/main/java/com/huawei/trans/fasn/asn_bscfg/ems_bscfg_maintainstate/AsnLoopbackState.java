package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnLoopbackState extends BaseFStruct
{
	/**
	 * The object ID is an integer list, not a single number, and it starts empty.
	 */
	public AsnIntList objID = new AsnIntList();

	public BigInteger state;

	public BigInteger attrID;

	public AsnSingleReturn result = new AsnSingleReturn();
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnLoopbackState()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnLoopbackState(AsnLoopbackState p_copy)
	{
		// The copy takes the object ID list, state, attribute and result from the source.
		copy(p_copy);
	}

}
