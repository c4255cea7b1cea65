/*
 * Carries the network element and shelf IDs with the old and new circuit pack types; the fields
 * are spelled neId and shelfId here, not neID and slotID.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单板替换通知
 *
 */
@NiClass
public class AsnReplaceBoardNtf extends BaseFStruct {
    public BigInteger neId; // t_Long
    public BigInteger shelfId; // t_Long
    public BigInteger oldCPType; // t_Long
    public BigInteger newCPType; // t_Long

    public AsnReplaceBoardNtf() {

    }

    public AsnReplaceBoardNtf(AsnReplaceBoardNtf in) {
        copy(in);
    }

}
