/*
 * Location record with four byte-array fields: country, province, city and location. All four are
 * null on a new object until assigned or copied.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDevLocationInfo extends BaseFStruct {
    public byte[] szCountry;
    public byte[] szProvince;
    public byte[] szCity;
    public byte[] szLocation;

    public AsnDevLocationInfo() {
    }

    public AsnDevLocationInfo(AsnDevLocationInfo AASNDeviceLocation) {
        this.copy(AASNDeviceLocation);
    }
}
