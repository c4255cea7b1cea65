package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * One right to check: user, object type, sub type, object and command.
 */
@NiClass
public class AsnSMRightInfo extends BaseFStruct {
    public BigInteger userid;//User ID
    public BigInteger otid;//Object type ID
    /**
     * Per the field comments, -1 in the sub type or object ID means the enumerating value.
     */
    public BigInteger ostid;//Object sub type ID,enumerating that value is -1
    public BigInteger oid;//Object ID, enumerating that value is -1,
    public BigInteger cmdid;//Operation command ID;

    public AsnSMRightInfo() {
    }


    /**
     * Copy constructor; fills this instance from src through the base copy.
     */
    public AsnSMRightInfo(AsnSMRightInfo src) {
        this.copy(src);
    }
}
