package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Electrical cable of a station, between a source NE and a destination NE; dstOneID is the only
 * optional field, tagged 0. All fields start null.
 */
@NiClass
public class AsnStnEleCable extends BaseFStruct
{
	public BigInteger eleCableID;

	public BigInteger stationID;

	public byte[] eleCableName;

	public byte[] eleCableMemo;

	public BigInteger srcOneID;

	public BigInteger srcNEID;

	public byte[] srcNEName;

	@Optional(value = 0, tagClass = 2)
	public BigInteger dstOneID;

	public BigInteger dstNEID;

	public byte[] dstNEName;

	/**
	 * Length and resistance travel as byte arrays, like the names, not as integers.
	 */
	public byte[] length;

	public byte[] resistance;

	public byte[] buildPerson;

	public AsnStnEleCable()
	{
	}

	/**
	 * Fills this instance from arg through copy, which decides whether arrays and BigIntegers end
	 * up shared.
	 */
	public AsnStnEleCable(AsnStnEleCable arg)
	{
		copy(arg);
	}
}
