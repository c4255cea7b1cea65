package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * OPPGAlarmEvent data structure<br/>
 * AsnOPPGAlarmEvent    ::= SEQUENCE <br/>
 * { <br/>
 *     alarmEventID    Integer32, <br/>
 *     enableEvent     Integer32 <br/>
 * } 
 * 
 */
@NiClass
public class AsnOPPGAlarmEvent extends BaseFStruct {
    
    public AsnOPPGAlarmEvent(){
    	
    }
    
    /**
     * Copy constructor; fills this event from src_.
     */
    public AsnOPPGAlarmEvent(AsnOPPGAlarmEvent src_){
    	copy(src_);
    }
	
    public BigInteger alarmEventID;
    
    /**
     * Both members are mandatory Integer32 values.
     */
    public BigInteger enableEvent;
}
