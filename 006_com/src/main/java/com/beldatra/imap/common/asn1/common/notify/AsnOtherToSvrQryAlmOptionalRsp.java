/*
 * Response to an optional alarm query carrying a result code, type and table flags, and the total
 * and current frame numbers. It also holds the result rows, in a list created with each instance.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnOtherToSvrQryAlmOptionalRsp extends BaseFStruct {

    public BigInteger ucResult;

	public BigInteger ucTypeFlag;

	public BigInteger ucTblTypeFlag;

	public BigInteger ucTotolFrame;

    public BigInteger ucCurFrame;

    public AsnOptionQryRespList qryResult = new AsnOptionQryRespList();

    public AsnOtherToSvrQryAlmOptionalRsp() { }
    public AsnOtherToSvrQryAlmOptionalRsp(AsnOtherToSvrQryAlmOptionalRsp arg) { copy(arg); }
};
