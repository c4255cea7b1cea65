package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * This structure defines the query result of physical interface resources.
 *
 */
@NiClass
public class AsnEmlRouterNeIfPhyExtInfo extends BaseFStruct {

	/** Device ID */
	public BigInteger iDevID;
	/** Resource ID */
	public BigInteger iResID;
	/** Interface name*/
	public byte[] strName;
	/** Indicates whether the interface works 
	in loopback mode or not. */
	public BigInteger iLoopBackType;
	/** Interface serial number*/
	public BigInteger iIndex;
	/** Physical interface extended info type ID */
	public BigInteger iAbstractTypeID;
	/** Checksum of physical resource extension instance */
	public BigInteger iPhyExtInfoCRC;
	/** Holdup time */
	@Optional(0)
	public BigInteger poHoldup;

	/**
	 * Every field starts as null; the holdup time is marked as optional element 0 and may stay
	 * unset.
	 */
	public AsnEmlRouterNeIfPhyExtInfo(){
		
	}
	
	/**
	 * Fills this instance from the other one through the inherited copy, which also covers the
	 * optional holdup time.
	 */
	public AsnEmlRouterNeIfPhyExtInfo(AsnEmlRouterNeIfPhyExtInfo other){
		this.copy(other);
	}

}
