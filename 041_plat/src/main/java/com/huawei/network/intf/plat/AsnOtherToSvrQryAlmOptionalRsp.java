package com.huawei.network.intf.plat;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * One frame of the fault server's answer to an optional-column alarm query.
 */
@NiClass
public class AsnOtherToSvrQryAlmOptionalRsp extends BaseFStruct {
    public BigInteger ucResult;
    public BigInteger ucTypeFlag;
    public BigInteger ucTblTypeFlag;
    public BigInteger ucTotolFrame;
    public BigInteger ucCurFrame;
    public AsnOptionQryRespList qryResult = new AsnOptionQryRespList();
}
