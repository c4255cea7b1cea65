/*
 * Identifies a process by two BigInteger values, a type and a handle, both null until set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @ClassName: AsnProcID
 */
@NiClass
public class AsnProcID extends BaseFStruct {

	public BigInteger procType;
	
	public BigInteger procHandle;

	public AsnProcID() {
	}

	public AsnProcID(AsnProcID that) {
		super();
		copy(that);
	}

}
