/*
 * Response to a registration that holds a single integer result code in ucResult. The copy
 * constructor delegates to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnOtherToFMRegisteResp extends BaseFStruct{

	public BigInteger ucResult;

    public AsnOtherToFMRegisteResp() { }
    public AsnOtherToFMRegisteResp(AsnOtherToFMRegisteResp arg) { copy(arg); }
};
