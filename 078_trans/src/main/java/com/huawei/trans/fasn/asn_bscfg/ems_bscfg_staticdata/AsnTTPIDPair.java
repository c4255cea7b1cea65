/*
 * Holds two BigInteger ttp IDs as one entry of AsnTTPIDPairList, and both start null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTTPIDPair extends BaseFStruct {
    public BigInteger ttpID1;
    public BigInteger ttpID2;



    public AsnTTPIDPair() {
        super();
    }

    public AsnTTPIDPair(final AsnTTPIDPair arg) {
        super();
        copy(arg);
    }



}
