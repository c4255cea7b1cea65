/*
 * Holds a reply with a status and an AsnOPPGSourceList, whose AsnOPPGSource entries each carry
 * their own port ID list and linked AsnOPPGBDMapList.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOPPGSourceRsp data structure<br/>
 * AsnGetOPPGSourceRsp  	::= SEQUENCE<br/>
 * {<br/>
 *     result          AsnSingleReturn      , <br/>
 *     sourceList      AsnOPPGSourceList <br/>
 * }
 * 
 */
@NiClass
public class AsnGetOPPGSourceRsp extends BaseFStruct {
    
    public AsnGetOPPGSourceRsp(){
    	
    }
    
    public AsnGetOPPGSourceRsp(AsnGetOPPGSourceRsp src_){
    	copy(src_);
    }
	
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * Built at construction, so it is never null on a new instance.
     */
    public AsnOPPGSourceList sourceList = new AsnOPPGSourceList();
}
