/*
 * Request structure for a device-property query, holding a BigInteger user ID and a list of device
 * IDs. The list is created empty at construction, and the user ID starts null.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Request struct for querying device properties
 *
 */
@NiClass
public class AsnMapIfGetDevPropertyReq extends BaseFStruct {

    public BigInteger iUserID;
    public AsnMapIfGetDevPropertyReqSeqOf lstDevID = new AsnMapIfGetDevPropertyReqSeqOf();

    public AsnMapIfGetDevPropertyReq() {

    }

    public AsnMapIfGetDevPropertyReq(AsnMapIfGetDevPropertyReq arg) {
        this.copy(arg);
    }
}
