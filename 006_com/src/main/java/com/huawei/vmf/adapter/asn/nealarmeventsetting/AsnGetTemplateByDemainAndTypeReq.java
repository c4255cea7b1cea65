/*
 * Request with a user ID and two BigInteger selectors, demain and type. All three have no
 * initializer and start null.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetTemplateByDemainAndTypeReq extends BaseFStruct{

	public BigInteger userId;

	public BigInteger demain;

	public BigInteger type;
	
	public AsnGetTemplateByDemainAndTypeReq(){
		
	}
	
	/**
	 * Fills this request from src through the inherited copy.
	 */
	public AsnGetTemplateByDemainAndTypeReq(final AsnGetTemplateByDemainAndTypeReq src){
		copy(src);
	}
}
