/*
 * Groups one NE's communication attributes: seven BigInteger fields and an nsap byte array. None
 * is marked @Optional and none has a default, so all start null until they are set or copied.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNeCommuAttributes extends BaseFStruct{
    public AsnNeCommuAttributes(){
    }

    public AsnNeCommuAttributes(AsnNeCommuAttributes another){
        this.copy(another);
    }
    public BigInteger neId;
    public BigInteger ip;
    public BigInteger subnet;
    public BigInteger gateway;
    public BigInteger subNetMask;
    public byte[] nsap;
    public BigInteger ssl;
    public BigInteger dcnEnable;
}
