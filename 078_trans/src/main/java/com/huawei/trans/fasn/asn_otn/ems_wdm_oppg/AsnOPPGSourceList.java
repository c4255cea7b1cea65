/*
 * Holds a list of AsnOPPGSource entries, returned as sourceList in AsnGetOPPGSourceRsp.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OPPGSourceList data structure<br/>
 * AsnOPPGSourceList    ::= SEQUENCE OF AsnOPPGSource
 * 
 */
@NiClass
public class AsnOPPGSourceList extends BaseFStructList<AsnOPPGSource> {
    
	/**
	 * Java serialization matches on this ID, so altering it stops earlier serialized lists from
	 * loading.
	 */
	private static final long serialVersionUID = 5979914870766822613L;

	public AsnOPPGSourceList(){
    	
    }
    
    public AsnOPPGSourceList(AsnOPPGSourceList src_){
    	copy(src_);
    }
}
