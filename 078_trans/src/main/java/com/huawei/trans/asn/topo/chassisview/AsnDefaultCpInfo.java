/*
 * Pairs a slotNO with a circuitPackType, both BigInteger, as one entry of AsnDefaultCpInfoList.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Get Default Board Type
 *
 */
@NiClass
public class AsnDefaultCpInfo extends BaseFStruct
{
    /**Slot ID
     */
    public BigInteger slotNO;
    /**Circuit Pack Type
     */
    public BigInteger circuitPackType;
    
     /**
      * Both fields start null until assigned.
      */
     public AsnDefaultCpInfo()
    {
        
    }
    
    public AsnDefaultCpInfo(AsnDefaultCpInfo other)
    {
        copy(other);
    }
}
