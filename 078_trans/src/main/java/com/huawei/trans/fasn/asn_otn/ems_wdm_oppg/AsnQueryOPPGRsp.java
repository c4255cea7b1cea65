package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * QueryOPPGRsp data structure<br/>
 * AsnQueryOPPGRsp  	::= SEQUENCE<br/>
 * {<br/>
 *     result          AsnSingleReturn      , <br/>
 *     oppgList        AsnOPPGList, <br/>
 *     isversupportosn Integer32, <br/>
 *     isversupportSDSF  Integer32 OPTIONAL, <br/>
 *     isversupConfirm  Integer32, <br/>
 *     isversupSwitchMode  Integer32 <br/>
 * }
 * 
 */
@NiClass
public class AsnQueryOPPGRsp extends BaseFStruct {
    
    public AsnQueryOPPGRsp(){
    	
    }
    
    /**
     * Copy constructor; fills this response from src_.
     */
    public AsnQueryOPPGRsp(AsnQueryOPPGRsp src_){
    	copy(src_);
    }
	
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnOPPGList oppgList = new AsnOPPGList();
    
    public BigInteger isversupportosn;
    
    /**
     * Only this member is optional; the capability members after it are mandatory despite their
     * similar role.
     */
    @Optional(value=0, tagClass=2)
    public BigInteger isversupportSDSF;
    
    public BigInteger isversupConfirm;
    
    public BigInteger isversupSwitchMode;
}
