/*
 * List of plain BigInteger values rather than structures, used as unsupportAttrIDList in
 * AsnSetStdPowNewRsp; it adds only a default constructor and a copy constructor that delegates to
 * the base copy.
 */
package com.huawei.trans.asn.config.powermanage;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * RF_UNLIMITED_LIST
 */
@NiClass
public class AsnSetStdPowNewRspSeqOf extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = -1535828329878242891L;

    /**
     * Default constructor
     */
    public AsnSetStdPowNewRspSeqOf() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnSetStdPowNewRspSeqOf
     */
    public AsnSetStdPowNewRspSeqOf(AsnSetStdPowNewRspSeqOf arg) {
        copy(arg);
    }

}
