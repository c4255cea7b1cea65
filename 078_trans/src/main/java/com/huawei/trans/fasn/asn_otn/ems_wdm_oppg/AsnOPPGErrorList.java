/*
 * Holds a list of AsnOPPGError entries, each pairing an attrStr byte buffer with an
 * AsnSingleReturn, which AsnOPPG keeps as errorList.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OPPGErrorList data structure<br/>
 * AsnOPPGErrorList ::= SEQUENCE OF AsnOPPGError
 * 
 */
@NiClass
public class AsnOPPGErrorList extends BaseFStructList<AsnOPPGError> {
    
	/**
	 * Altering this breaks reading older serialized lists.
	 */
	private static final long serialVersionUID = 3076132044136765958L;

	public AsnOPPGErrorList(){
    	
    }
    
    public AsnOPPGErrorList(AsnOPPGErrorList src_){
    	copy(src_);
    }
}
