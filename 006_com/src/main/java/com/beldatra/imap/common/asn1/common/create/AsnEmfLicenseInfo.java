/*
 * License result record with a BigInteger result, four byte-array text fields and an optional list
 * of AsnPara details. Neither constructor allocates any field, so arrayDetailInfo and every other
 * member start null.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEmfLicenseInfo extends BaseFStruct{
	public BigInteger result;
	public byte[] feature;
    public byte[] item;
    public byte[] maxValue;
    public byte[] curValue;
    @Optional(0) public AsnEmfLicenseInfoSeqOf arrayDetailInfo;
    
    public AsnEmfLicenseInfo(){
        super();
    }

     public AsnEmfLicenseInfo(AsnEmfLicenseInfo obj) {
        super();
        copy(obj);
    }

}
