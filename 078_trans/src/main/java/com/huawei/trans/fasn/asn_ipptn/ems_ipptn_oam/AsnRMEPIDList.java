/*
 * List of BigInteger RMEP ids, held as rmepIDList in AsnMAInfo. Nothing here ties its size to that
 * record's rmepNum field.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRMEPIDList extends BaseFStructList<BigInteger>{

	public AsnRMEPIDList(){
		super();
	}
	public AsnRMEPIDList(final AsnRMEPIDList other){
		this.copy(other);
	}
	
	private static final long serialVersionUID = 4677093976468942091L;
	
}
