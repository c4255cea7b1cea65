/*
 * Groups a ttp type with its list of AsnTTPIDPair ID pairs.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTTPData extends BaseFStruct {
    public BigInteger ttpType;
    /**
     * Created as an empty list, so callers can add pairs without a null check, while ttpType
     * starts null.
     */
    public AsnTTPIDPairList ttpIDList = new AsnTTPIDPairList();



    public AsnTTPData() {
        super();
    }

    public AsnTTPData(final AsnTTPData arg) {
        super();
        copy(arg);
    }



}
