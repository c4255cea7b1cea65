/*
 * Holds the reply to a create request: an AsnSingleReturn error code, the resulting AsnOPPG and an
 * AsnOPPGLogDesc, declared in the order of the SEQUENCE in the class comment.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * AsnCreateCSOPPGRsp   ::= SEQUENCE<br/>
 * {<br/>
 *     errCode         AsnSingleReturn  , <br/>
 *     oppg            AsnOPPG        , <br/>
 *     logDesc         AsnOPPGLogDesc   <br/>
 * }
 * 
 */
@NiClass
public class AsnCreateCSOPPGRsp extends BaseFStruct {
    
    public AsnCreateCSOPPGRsp(){
    	
    }
    
    public AsnCreateCSOPPGRsp(AsnCreateCSOPPGRsp src_){
    	copy(src_);
    }

    /**
     * Each part is built when the object is made, so a new response never has a null part.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();
    
    public AsnOPPG oppg = new AsnOPPG();
    
    public AsnOPPGLogDesc logDesc = new AsnOPPGLogDesc();
}
