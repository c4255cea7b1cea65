package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class MapNodeStatus
        extends BaseFStruct
{
	/**
	 * Each status field here is optional and carries its own context tag, 0 through 9 in
	 * declaration order; a null field stays unset rather than defaulting to zero.
	 */
	@Optional(value = 0, tagClass = 2)
	public BigInteger gwType;

	/**
	 * A new optional field needs a fresh tag number, because reusing one would clash with an
	 * existing field.
	 */
	@Optional(value = 1, tagClass = 2)
	public BigInteger configState;

	@Optional(value = 2, tagClass = 2)
	public BigInteger preconfigState;

	@Optional(value = 3, tagClass = 2)
	public BigInteger commuState ;

	@Optional(value = 4, tagClass = 2)
	public BigInteger loginState;

	@Optional(value = 5, tagClass = 2)
	public BigInteger reserved0;

	@Optional(value = 6, tagClass = 2)	
	public BigInteger reserved1;

	@Optional(value = 7, tagClass = 2)
	public BigInteger reserved2;

	@Optional(value = 8, tagClass = 2)
	public BigInteger reserved3;

	/**
	 * This field takes tag 9 after the four reserved tags 5 to 8, so those tags stay taken even
	 * though the fields are named as reserved.
	 */
	@Optional(value = 9, tagClass = 2)
	public BigInteger neengineeringstatus;
	
	/**
	* This empty constructor initializes the object to the default values.
	*/

	public MapNodeStatus()
	{
	}

	/**
	* This constructor initializes the object based on another object.
	* @param p_copy base class object
	*/

	public MapNodeStatus(MapNodeStatus p_copy)
	{
		// All ten optional fields are taken from the source through the base class copy.
		copy(p_copy);
	}

}
