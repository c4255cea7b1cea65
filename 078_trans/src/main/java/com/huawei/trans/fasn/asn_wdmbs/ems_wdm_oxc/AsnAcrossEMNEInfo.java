/*
 * Describes one NE: several numeric identifiers and type codes, its name and version as raw bytes,
 * and optional extra attributes.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnAcrossEMNEInfo extends BaseFStruct
{
	public AsnAcrossEMNEInfo() {
	
	}
	public AsnAcrossEMNEInfo(AsnAcrossEMNEInfo other) {
	   copy(other);
	}
    
	
	public BigInteger oneID;
	public BigInteger neID;
	public BigInteger phyID;
	public BigInteger neType;
	public BigInteger shelfType;
	/**
	 * Raw bytes with no character set chosen in this type; null until set.
	 */
	public byte[] name;
	public byte[] version;
	/**
	 * A number rather than a boolean, so it can also be null.
	 */
	public BigInteger isSupShelf;
	@Optional(value=0,tagClass=2)public AsnNVSList exAttribList;
}
