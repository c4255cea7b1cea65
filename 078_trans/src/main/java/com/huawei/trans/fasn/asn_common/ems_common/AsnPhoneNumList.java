/*
 * Holds the numbers as BigInteger values in a BaseFStructList, with a copy constructor that
 * delegates to the inherited copy.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 手机号码集合
 */
@NiClass
public class AsnPhoneNumList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -8264463985238128846L;

    public AsnPhoneNumList() {

    }

    public AsnPhoneNumList(AsnPhoneNumList in) {
        copy(in);
    }
}
