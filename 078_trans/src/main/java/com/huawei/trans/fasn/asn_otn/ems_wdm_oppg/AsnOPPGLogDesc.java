package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OPPGLogDesc data structure<br/>
 * AsnOPPGLogDesc   ::= SEQUENCE<br/>
 * {<br/>
 *     sNEName         HexBuff, <br/>
 *     strBase         HexBuff, <br/>
 *     strWork         HexBuff, <br/>
 *     strBack         HexBuff, <br/>
 *     strCtrl         HexBuff, <br/>
 *     strFlag         HexBuff <br/>
 * }
 * 
 */
@NiClass
public class AsnOPPGLogDesc extends BaseFStruct {
    
    public AsnOPPGLogDesc(){
    	
    }
    
    /**
     * Copy constructor; fills this description from src_.
     */
    public AsnOPPGLogDesc(AsnOPPGLogDesc src_){
    	copy(src_);
    }
	
    /**
     * All six members are mandatory raw byte arrays, so none may be left null.
     */
    public byte[] sNEName; // HexBuff
    
    public byte[] strBase; // HexBuff
    
    public byte[] strWork; // HexBuff
    
    public byte[] strBack; // HexBuff
    
    public byte[] strCtrl; // HexBuff
    
    public byte[] strFlag; // HexBuff
}
