/*
 * Holds a list of AsnOPPGAlarmEvent entries, which AsnOPPG uses for both its sdEventList and its
 * sfEventList.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OPPGAlarmEventList data structure<br/>
 * AsnOPPGAlarmEventList    ::= SEQUENCE OF AsnOPPGAlarmEvent
 * 
 */
@NiClass
public class AsnOPPGAlarmEventList extends BaseFStructList<AsnOPPGAlarmEvent> {
    
	/**
	 * Java serialization matches on this ID, so altering it stops earlier serialized lists from
	 * loading.
	 */
	private static final long serialVersionUID = 2041284105437188917L;

	public AsnOPPGAlarmEventList(){
    	
    }
    
    public AsnOPPGAlarmEventList(AsnOPPGAlarmEventList src_){
    	copy(src_);
    }
}
