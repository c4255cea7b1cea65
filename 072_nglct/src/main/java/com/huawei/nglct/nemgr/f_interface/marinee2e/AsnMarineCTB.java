package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <pre>
 * CTB info
 * 
 * </pre>
 * 
 */
@NiClass
public class AsnMarineCTB extends BaseFStruct {

	/**
	 * name
	 */
	public byte[] name;

	/**
	 * memo
	 */
	public byte[] memo;

	/**
	 * stnID
	 */
	public BigInteger stnID;

	/**
	 * posX
	 */
	public BigInteger posX;

	/**
	 * posY
	 */
	public BigInteger posY;

	/**
	 * The constructor.
	 */
	public AsnMarineCTB() {
		// name and memo are byte arrays; every field starts null.
		super();
	}

	/**
	 * The copy constructor.
	 */
	public AsnMarineCTB(AsnMarineCTB arg) {
		// All five fields are taken from arg through copy.
		copy(arg);
	}

}
