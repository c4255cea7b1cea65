/*
 * List structure whose elements are plain BigInteger values. This package uses it for the VLAN and
 * SVLAN id lists in AsnEthPtnVUNI, AsnEthPtnVNNI1ad and AsnEthVuniPtpClock.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnVLANList extends BaseFStructList<BigInteger>
{
	private static final long serialVersionUID = -6530530384087699332L;

	public AsnEthPtnVLANList(){}
    public AsnEthPtnVLANList(AsnEthPtnVLANList obj){ this.copy(obj); }
}
