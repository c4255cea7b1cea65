/*
 * Describes one idle port by four BigIntegers, NE, slot, port and port type, all null until set;
 * it is the element type of AsnNeIdlePortList.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNeIdlePort extends BaseFStruct {
    public AsnNeIdlePort()
    {
    }

    public AsnNeIdlePort( AsnNeIdlePort arg )
    {
        copy(arg);
    }

    public BigInteger neID ;
    public BigInteger slotID ;
    public BigInteger portID ;
    public BigInteger portType ;
}
