/*
 * Describes one route-import rule: the source protocol and its process ID, a flag labelled for
 * type configuration, and an optional level type.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnImportRouteMT extends BaseFStruct {
	public int protocol;                    //1:DIRECT 2:STATIC 3:RIP 4:OSPF 5:ISIS 6:BGP
	public BigInteger protocolProcessId;
	public int typeConfigFlag;
	@Optional(value = 0, tagClass = 2)
	public int type;    						//1:Level1 2:level2
	public AsnImportRouteMT()
	{
		// The value -1 is outside the documented levels 1 and 2, so a fresh object cannot be read
		// as either level.
		type = -1;
	}
	public AsnImportRouteMT(AsnImportRouteMT arg) {
		this();
		copy(arg);
	}
}
