package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * OPPGBDMap data structure<br/>
 * AsnOPPGBDMap     ::= SEQUENCE <br/>
 * { <br/>
 *     pgUnit          Integer32, <br/>
 *     neID            Integer32, <br/>
 *     slotID          Integer32, <br/>
 *     portID          Integer32, <br/>
 *     pathID          Integer32, <br/>
 *     bdType          Integer32 <br/>
 * } 
 * 
 */
@NiClass
public class AsnOPPGBDMap extends BaseFStruct {
    
    public AsnOPPGBDMap(){
    	
    }
    
    /**
     * Copy constructor; fills this mapping from src_.
     */
    public AsnOPPGBDMap(AsnOPPGBDMap src_){
    	copy(src_);
    }
	
    /**
     * All six members are mandatory and must be set before encoding.
     */
    public BigInteger pgUnit;
    
    public BigInteger neID;
    
    public BigInteger slotID;
    
    public BigInteger portID;
    
    public BigInteger pathID;
    
    public BigInteger bdType;
}
