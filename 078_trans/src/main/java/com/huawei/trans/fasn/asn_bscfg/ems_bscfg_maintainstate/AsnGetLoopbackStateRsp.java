package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetLoopbackStateRsp extends BaseFStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();

	public BigInteger serialNo;

	/**
	 * The value is kept as a number, not a boolean, as it stands in the message.
	 */
	public BigInteger bLastPack;

	/**
	 * The state list and the remaining NE ID list start empty, so they are never null on a new
	 * object.
	 */
	public AsnLoopbackStateList loopbackStateList = new AsnLoopbackStateList();

	public AsnNEIDList remainNEIDList = new AsnNEIDList();
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnGetLoopbackStateRsp()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnGetLoopbackStateRsp(AsnGetLoopbackStateRsp p_copy)
	{
		// The copy takes result, serial number, both lists and the last pack value from the
		// source.
		copy(p_copy);
	}

}
