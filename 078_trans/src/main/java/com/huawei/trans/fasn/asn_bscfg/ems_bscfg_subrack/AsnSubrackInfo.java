/*
 * Describes one subrack by its ID, type, name, xc limit records and xcs mode, with an optional FIC
 * byte array.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSubrackInfo extends BaseFStruct {
    public BigInteger subrackID;
    public BigInteger subrackType;
    public byte[] subrackName;
    /**
     * Starts as an empty list, while the scalar fields start null.
     */
    public AsnSubrackXClimitInfoList subrackXClimitInfoList = new AsnSubrackXClimitInfoList();
    public BigInteger subrackXCSMode;
    /**
     * Optional member with tag 4 in tag class 0, and it stays null unless set.
     */
    @Optional(value = 4, tagClass = 0)
    public byte[] subrackFIC;



    public AsnSubrackInfo() {
        super();
    }

    public AsnSubrackInfo(final AsnSubrackInfo arg) {
        super();
        copy(arg);
    }



}
