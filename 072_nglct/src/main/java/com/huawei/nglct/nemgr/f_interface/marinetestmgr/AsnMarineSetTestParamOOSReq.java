/*
 * Holds the values of a set-test-parameter request as public BigInteger fields that callers fill
 * in directly. No field has an initializer, so each stays null until assigned. The copy
 * constructor hands the source object to the inherited copy method.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineSetTestParamOOSReq extends BaseFStruct
{
    /**
     * The fields fall into three groups: line and test settings, then a dummy block, then two
     * repeated sets suffixed _1 and _2, each with four numbered status, wave index and power
     * triples.
     */
    public BigInteger userID;
    
    public BigInteger neID;
    
    public BigInteger pulseWidth;
    
    public BigInteger lineID;
    
    public BigInteger lineDirection;
    
    public BigInteger testMode;
    
    public BigInteger samplingTimes;
    
    public BigInteger samplingFreq;
    
    public BigInteger codePattern;
    
    public BigInteger power;
    
    public BigInteger dummyStatus;
    
    public BigInteger dummyWaveBand;
    
    public BigInteger dummyWaveIndex;
    
    public BigInteger dummyPower;
    
    public BigInteger dummySlot1;
    
    public BigInteger dummySlot2;
    
    public BigInteger dummyID_1;
    
    public BigInteger dummyStatus1_1;
    
    public BigInteger dummyWaveIndex1_1;
    
    public BigInteger dummyPower1_1;
    
    public BigInteger dummyStatus2_1;
    
    public BigInteger dummyWaveIndex2_1;
    
    public BigInteger dummyPower2_1;
    
    public BigInteger dummyStatus3_1;
    
    public BigInteger dummyWaveIndex3_1;
    
    public BigInteger dummyPower3_1;
    
    public BigInteger dummyStatus4_1;
    
    public BigInteger dummyWaveIndex4_1;
    
    public BigInteger dummyPower4_1;
    
    /**
     * The _2 fields mirror the _1 set one for one, so a change to either set should keep names and
     * order matched.
     */
    public BigInteger dummyID_2;
    
    public BigInteger dummyStatus1_2;
    
    public BigInteger dummyWaveIndex1_2;
    
    public BigInteger dummyPower1_2;
    
    public BigInteger dummyStatus2_2;
    
    public BigInteger dummyWaveIndex2_2;
    
    public BigInteger dummyPower2_2;
    
    public BigInteger dummyStatus3_2;
    
    public BigInteger dummyWaveIndex3_2;
    
    public BigInteger dummyPower3_2;
    
    public BigInteger dummyStatus4_2;
    
    public BigInteger dummyWaveIndex4_2;
    
    public BigInteger dummyPower4_2;
    
    /**
     * <默认构造函数> 
     */
    public AsnMarineSetTestParamOOSReq()
    {
        
    }
    
    /**
     * What is copied from other, and whether nested values end up shared, is decided by the
     * inherited copy method.
     */
    public AsnMarineSetTestParamOOSReq(AsnMarineSetTestParamOOSReq other)
    {
        copy(other);
    }
}
