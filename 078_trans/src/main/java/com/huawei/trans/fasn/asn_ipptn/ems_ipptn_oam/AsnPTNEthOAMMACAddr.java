/*
 * Stores the address as a list of BigInteger elements rather than a byte array. Neither the
 * element count nor the range of any element is checked here.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**   
* @Title: AsnPTNEthOAMMACAddr.java  
*/
@NiClass
public class AsnPTNEthOAMMACAddr extends BaseFStructList<BigInteger> {

	public AsnPTNEthOAMMACAddr() {
		super();
	}

	public AsnPTNEthOAMMACAddr(final AsnPTNEthOAMMACAddr other) {
		this.copy(other);
	}

	private static final long serialVersionUID = -2324697426930613488L;

}
