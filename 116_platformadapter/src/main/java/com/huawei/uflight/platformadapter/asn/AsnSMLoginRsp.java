/*
 * Login response structure with a numeric result and a session flag, plus an AsnSMToken created at
 * construction. It also has two optional lists, one of OperateAuthorityID entries and one of
 * AsnPara pairs.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Response struct for added SMLogin
 *
 */
@NiClass
public class AsnSMLoginRsp extends BaseFStruct {

    public BigInteger result;
    public BigInteger sessionFlag;
    public AsnSMToken token = new AsnSMToken();

    /**
     * The optional lists use tag class 2 with values 0 and 1, and they remain null until assigned.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnSMLoginRspSeqOf authorityList;

    @Optional(value = 1, tagClass = 2)
    public AsnSMLoginRspSeqOf1 paraList;

    public AsnSMLoginRsp() {
    }

    /**
     * @param arg
     */
    public AsnSMLoginRsp(AsnSMLoginRsp arg) {
        this.copy(arg);
    }

}
