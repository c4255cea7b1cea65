/*
 * One status entry with a current value, a mask and a position; AsnTopoStatus holds a list of
 * these.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSeviceState extends BaseFStruct {
    public BigInteger iStatus;   //Current Value
    public BigInteger iStatusMask;  //Status mask value
    /**
     * Position number, kept as a BigInteger like the other two fields.
     */
    public BigInteger iPos;  //status position number

    public AsnSeviceState() {
    }


    public AsnSeviceState(AsnSeviceState src) {
        this.copy(src);
    }
}
