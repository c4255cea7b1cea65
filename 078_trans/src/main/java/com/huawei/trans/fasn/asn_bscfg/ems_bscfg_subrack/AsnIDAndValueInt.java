/*
 * Pairs a BigInteger id with a BigInteger value, and AsnIVIList holds these for the two license
 * lists of the response.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIDAndValueInt extends BaseFStruct {
    public BigInteger id;
    public BigInteger value;



    public AsnIDAndValueInt() {
        super();
    }

    public AsnIDAndValueInt(final AsnIDAndValueInt arg) {
        super();
        copy(arg);
    }



}
