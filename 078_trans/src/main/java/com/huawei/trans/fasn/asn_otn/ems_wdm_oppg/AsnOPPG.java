package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * OPPG data structure<br/>
 * AsnOPPG ::= SEQUENCE <br/>
 * { <br/>
 *     indexNEID          Integer32, <br/>
 *     indexPGID          Integer32, <br/>
 *     groupName          HexBuff, <br/>
 *     pgType             Integer32, <br/>
 *     bdMapList          AsnOPPGBDMapList, <br/>
 *     workUnitDelayTime  Integer32, <br/>
 *     protectUnitDelayTime   Integer32, <br/>
 *     detectUnitDelayTime    Integer32, <br/>
 *     restoreMode            Integer32, <br/>
 *     wtrTime                Integer32, <br/>
 *     sdFlag                 Integer32, <br/>
 *     sdEventList            AsnOPPGAlarmEventList, <br/>
 *     sfEventList            AsnOPPGAlarmEventList, <br/>
 *     workingPath            Integer32, <br/>
 *     pgState                Integer32, <br/>
 *     switchState            Integer32, <br/>
 *     workUnitState          Integer32, <br/>
 *     protectUnitState       Integer32, <br/>
 *     modifyAttrs				   AsnOPPGSeqOf, <br/>
 *     strremark              HexBuff    OPTIONAL, <br/>
 *     ffpstate               Integer32    OPTIONAL, <br/>
 *     errorList              AsnOPPGErrorList, <br/>
 *     isosnpg			  Integer32 		OPTIONAL, <br/>
 *     pgDesc			  HexBuff		OPTIONAL, <br/>
 *     confirmTime			Integer32 		OPTIONAL, <br/>
 *     switchMode		  Integer32 		OPTIONAL, <br/>
 *     switchEnd			  Integer32 		OPTIONAL, <br/>
 *     switchAttr			  Integer32 		OPTIONAL, <br/>
 *     workUnitMoniState	  Integer32 		OPTIONAL, <br/>
 *     protectUnitMoniState  Integer32 		OPTIONAL, <br/>
 *     opticPowerInitValue     Integer32            OPTIONAL, <br/>
 *     opticPowerThreshValue   Integer32            OPTIONAL <br/>
 * }
 * 
 */
@NiClass
public class AsnOPPG extends BaseFStruct {
    
    public AsnOPPG(){
    	
    }
    
    /**
     * Copy constructor; fills this group from src_.
     */
    public AsnOPPG(AsnOPPG src_){
    	copy(src_);
    }
	
    public BigInteger indexNEID;
    
    public BigInteger indexPGID;
    
    /**
     * Raw bytes, with no character set applied by this class.
     */
    public byte[] groupName; // HexBuff
    
    public BigInteger pgType;
    
    /**
     * Mandatory list, created eagerly so an empty one still encodes as an empty sequence.
     */
    public AsnOPPGBDMapList bdMapList = new AsnOPPGBDMapList();
    
    public BigInteger workUnitDelayTime;
    
    public BigInteger protectUnitDelayTime;
    
    public BigInteger detectUnitDelayTime;
    
    public BigInteger restoreMode;
    
    public BigInteger wtrTime;
    
    public BigInteger sdFlag;
    
    public AsnOPPGAlarmEventList sdEventList = new AsnOPPGAlarmEventList();
    
    public AsnOPPGAlarmEventList sfEventList = new AsnOPPGAlarmEventList();
    
    public BigInteger workingPath;
    
    public BigInteger pgState;
    
    public BigInteger switchState;
    
    public BigInteger workUnitState;
    
    public BigInteger protectUnitState;
    
    /**
     * A list of integers; each entry is a bare BigInteger with no wrapper struct.
     */
    public AsnOPPGSeqOf modifyAttrs = new AsnOPPGSeqOf();
    
    /**
     * Optional members use context tags 0 to 11 in declaration order; a new optional member must
     * take tag 12 or higher so the existing tags keep their meaning.
     */
    @Optional(value=0, tagClass=2)
    public byte[] strremark;
    
    @Optional(value=1, tagClass=2)
    public BigInteger ffpstate;
    
    /**
     * Mandatory even though it sits between optional members; declaration order must match the
     * ASN.1 order.
     */
    public AsnOPPGErrorList errorList = new AsnOPPGErrorList();
    
    /**
     * Every optional member is left null to signal absence.
     */
    @Optional(value=2, tagClass=2)
    public BigInteger isosnpg;
    
    @Optional(value=3, tagClass=2)
    public byte[] pgDesc;
    
    @Optional(value=4, tagClass=2)
    public BigInteger confirmTime;
    
    @Optional(value=5, tagClass=2)
    public BigInteger switchMode;
    
    @Optional(value=6, tagClass=2)
    public BigInteger switchEnd;
    
    @Optional(value=7, tagClass=2)
    public BigInteger switchAttr;
    
    @Optional(value=8, tagClass=2)
    public BigInteger workUnitMoniState;
    
    @Optional(value=9, tagClass=2)
    public BigInteger protectUnitMoniState;
    
    @Optional(value=10, tagClass=2)
    public BigInteger opticPowerInitValue;
    
    @Optional(value=11, tagClass=2)
    public BigInteger opticPowerThreshValue;
}
