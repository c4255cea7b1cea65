package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * OPPGSource data structure<br/>
 * AsnOPPGSource ::= SEQUENCE <br/>
 * { <br/>
 *     pgType              Integer32, <br/>
 *     pathType            Integer32, <br/>
 *     bdType              Integer32, <br/>
 *     slotID              Integer32, <br/>
 *     portIDList          AsnOPPGPortIDList, <br/>
 *     linkedBDList        AsnOPPGBDMapList <br/>
 * } 
 * 
 */
@NiClass
public class AsnOPPGSource extends BaseFStruct {
    
    public AsnOPPGSource(){
    	
    }
    
    /**
     * Copy constructor; fills this source from src_.
     */
    public AsnOPPGSource(AsnOPPGSource src_){
    	copy(src_);
    }
	
    public BigInteger pgType;
    
    public BigInteger pathType;
    
    public BigInteger bdType;
    
    public BigInteger slotID;
    
    /**
     * Both lists are created eagerly and stay empty when nothing applies.
     */
    public AsnOPPGPortIDList portIDList = new AsnOPPGPortIDList();
    
    public AsnOPPGBDMapList linkedBDList = new AsnOPPGBDMapList();
}
