/*
 * Holds a test parameter query response: BigInteger test and fiber settings, a raw byte array for
 * fiberType, and a result list created at construction. Unset numeric fields and fiberType are
 * null.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryTestParamRsp extends BaseFStruct
{
    public BigInteger pulseWidth;
    
    public BigInteger samplingTimes;
    
    public BigInteger samplingFreq;
    
    public BigInteger codePattern;
    
    public BigInteger power;
    
    public BigInteger lmiPower;
    
    public BigInteger spanNo;
    
    /**
     * Unlike the numeric fields, this is a raw byte array. Plain assignment shares the array, so
     * changing it afterwards changes what this object holds.
     */
    public byte[] fiberType;
    
    public BigInteger refraction;
    
    public BigInteger fiberLength;
    
    public BigInteger attenuation;
    
    public BigInteger inSerThrMax;
    
    public BigInteger inSerThrMin;
    
    public BigInteger probeWaveBand;
    
    public BigInteger probeWaveIndex;
    
    public BigInteger loadingWaveBand;
    
    public BigInteger loadingWaveIndex;
    
    /** 响应信息 */
    public AsnSingleReturnList result = new AsnSingleReturnList();
    
    /**
     * <默认构造函数> 
     */
    public AsnQueryTestParamRsp()
    {
        
    }
    
    /**
     * The inherited copy method decides whether fiberType's array is shared or duplicated.
     */
    public AsnQueryTestParamRsp(AsnQueryTestParamRsp other)
    {
        copy(other);
    }
}
