/*
 * MAC address held as a list of BigInteger values rather than a byte array; it is the macAddr
 * member of AsnPtnElanMACDisable.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNEtherMACAddr extends BaseFStructList<BigInteger>
{
	private static final long serialVersionUID = 879440863220708746L;

	public AsnPTNEtherMACAddr(){}
    public AsnPTNEtherMACAddr(AsnPTNEtherMACAddr obj){ this.copy(obj); }
}
