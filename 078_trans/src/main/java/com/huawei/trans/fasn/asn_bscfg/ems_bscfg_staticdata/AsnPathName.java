/*
 * Identifies a path by a port ID, a ttp type and two ttp IDs, plus a byte-array name, and every
 * field starts null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPathName extends BaseFStruct {
    public BigInteger portID;
    public BigInteger ttpType;
    public BigInteger ttpID1;
    public BigInteger ttpID2;
    public byte[] name;



    public AsnPathName() {
        super();
    }

    /**
     * Builds a default instance first, then takes its field values from arg through the inherited
     * copy.
     */
    public AsnPathName(final AsnPathName arg) {
        super();
        copy(arg);
    }



}
