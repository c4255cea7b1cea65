/*
 * Holds a list of AsnOPPGBDMap entries, which AsnOPPG keeps as bdMapList and AsnOPPGSource keeps
 * as linkedBDList.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OPPGBDMapList data structure<br/>
 * AsnOPPGBDMapList ::= SEQUENCE OF AsnOPPGBDMap
 * 
 */
@NiClass
public class AsnOPPGBDMapList extends BaseFStructList<AsnOPPGBDMap> {
    
	/**
	 * Altering this ID stops earlier serialized lists from loading.
	 */
	private static final long serialVersionUID = -6309330255912836572L;

	public AsnOPPGBDMapList(){
    	
    }
    
    public AsnOPPGBDMapList(AsnOPPGBDMapList src_){
    	copy(src_);
    }
}
