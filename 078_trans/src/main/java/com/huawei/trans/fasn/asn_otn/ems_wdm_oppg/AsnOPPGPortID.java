package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * OPPGPortID data structure<br/>
 * AsnOPPGPortID    ::= SEQUENCE <br/>
 * { <br/>
 *     portID          Integer32, <br/>
 *     pathIDList      AsnOPPGPortIDSeqOf <br/>
 * }
 * 
 */
@NiClass
public class AsnOPPGPortID extends BaseFStruct {
    
    public AsnOPPGPortID(){
    	
    }
    
    /**
     * Copy constructor; fills this port entry from src_.
     */
    public AsnOPPGPortID(AsnOPPGPortID src_){
    	copy(src_);
    }
	
	public BigInteger portID;
	
	/**
	 * Created eagerly; holds plain integer path IDs for this port.
	 */
	public AsnOPPGPortIDSeqOf pathIDList = new AsnOPPGPortIDSeqOf();
}
