/*
 * Records a change of GNE for one NE: the NE's ID, then the previous and the new GNE IDs, all held
 * as BigInteger values.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * NE的当前GNE信息
 */
@NiClass
public class AsnNeCurrGneChange extends BaseFStruct {
    public BigInteger neId  ;//网元id
    public BigInteger oldGneId  ;//原GNEID
    public BigInteger newGneId  ;//新GNEID
    
    public AsnNeCurrGneChange()
    {
    }
    
    public AsnNeCurrGneChange(AsnNeCurrGneChange other)
    {
        copy(other);
    }
}
