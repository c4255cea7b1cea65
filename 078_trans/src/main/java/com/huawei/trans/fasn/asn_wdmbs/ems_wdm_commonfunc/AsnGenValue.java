/*
 * Holds a generic value in up to three optional forms: an integer, a byte array or an integer
 * list, each under its own tag number within the same tag class.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * value in the generic attribute structure
 */
@NiClass
public class AsnGenValue extends BaseFStruct {

    /**
     * None of the three fields has an initializer, so any form not set stays null and a reader
     * must check which ones are present.
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger iValue;

    @Optional(value = 1, tagClass = 2)
    public byte[] sValue;

    @Optional(value = 2, tagClass = 2)
    public AsnIntList intList;

    public AsnGenValue() {

    }

    public AsnGenValue(AsnGenValue arg) {
	copy(arg);
    }
}
