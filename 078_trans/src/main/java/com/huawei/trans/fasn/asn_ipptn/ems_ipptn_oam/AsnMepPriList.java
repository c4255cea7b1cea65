/*
 * List of BigInteger priority values, used as the optional pri field of both AsnMEPInfo and
 * AsnPtnMepPri. It sets no bound on element count or value.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMepPriList extends BaseFStructList<BigInteger>{

	public AsnMepPriList(){
		super();
	}
	public AsnMepPriList(final AsnMepPriList other){
		this.copy(other);
	}
	
	private static final long serialVersionUID = -4178808018419518604L;
	
}
