/*
 * Current value of one attribute on one path of a port, with an optional return code. Both
 * constructors create value, but not ret. The ret field is marked optional with tag 0x10 in class
 * 0.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass()
public class AsnPathViewCurValue  extends BaseFStruct {

	public int portID;

	public int pathID;

	public int attrID;

	public AsnGenValue value;

	@Optional(value = 0x10,tagClass = 0)
	public AsnSingleReturn ret;

	/**
	 *  Default constructor
	 */
	public AsnPathViewCurValue()
	{
		super();
		value = new AsnGenValue();
	}

	/**
	 * Copy constructor
	 * @param source_struct Structure to copy from
	 */
	public AsnPathViewCurValue(AsnPathViewCurValue source_struct)
	{
		super();
		value = new AsnGenValue();
		copy (source_struct);
	}

}
