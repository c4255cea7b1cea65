/*
 * Holds a list of AsnOPPG entries, carried as oppgList in AsnQueryOPPGRsp.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OPPGList data structure<br/>
 * AsnOPPGList	::= SEQUENCE OF AsnOPPG
 * 
 */
@NiClass
public class AsnOPPGList extends BaseFStructList<AsnOPPG> {
    
	/**
	 * Java serialization matches on this ID, so altering it stops earlier serialized lists from
	 * loading.
	 */
	private static final long serialVersionUID = 7748176260569462684L;

	public AsnOPPGList(){
    	
    }
    
    public AsnOPPGList(AsnOPPGList src_){
    	copy(src_);
    }
}
