/*
 * Pairs an NE identifier with a yes-or-no support flag; lists of these carry the per-NE answers in
 * both support-check responses.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAttrSupport extends BaseFStruct
{
	public AsnAttrSupport() {
	
	}
	/**
	 * Fills the new instance from other through the inherited copy method.
	 */
	public AsnAttrSupport(AsnAttrSupport other) {
	   copy(other);
	}
    
	
	public BigInteger neID;
    public boolean attrSupport;
}
