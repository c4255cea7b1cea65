/*
 * Typed list of AsnEMK structs, shared by the COK init request and by both responses as their
 * emkList field.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_cok;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEMKList extends BaseFStructList<AsnEMK> {

	private static final long serialVersionUID = -7561653581617508015L;

	public AsnEMKList(){}
	  
	  public AsnEMKList(AsnEMKList instance){
		  copy(instance);
	  }

}
