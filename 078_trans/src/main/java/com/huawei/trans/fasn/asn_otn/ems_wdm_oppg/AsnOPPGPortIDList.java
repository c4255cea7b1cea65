/*
 * Holds a list of AsnOPPGPortID entries, each a portID with its own AsnOPPGPortIDSeqOf of path
 * IDs, which AsnOPPGSource keeps as portIDList.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OPPGPortIDList data structure<br/>
 * AsnOPPGPortIDList ::= SEQUENCE OF AsnOPPGPortID
 * 
 */
@NiClass
public class AsnOPPGPortIDList extends BaseFStructList<AsnOPPGPortID> {
    
	private static final long serialVersionUID = -4304473684601592568L;

	public AsnOPPGPortIDList(){
    	
    }
    
    public AsnOPPGPortIDList(AsnOPPGPortIDList src_){
    	copy(src_);
    }
}
