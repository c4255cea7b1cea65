/*
 * Request structure for loading submaps: a BigInteger user ID, an AsnEnumTopoRecords value created
 * at construction, and the object ID as raw bytes. Unlike AsnMapIfLoadNodesReq, it has no optional
 * filter field.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Request struct for loading submaps
 *
 */
@NiClass
public class AsnMapIfLoadSubmapsReq extends BaseFStruct {

    public BigInteger iUserID;
    public AsnEnumTopoRecords iRecNum = new AsnEnumTopoRecords();
    public byte[] strObjID;

    public AsnMapIfLoadSubmapsReq() {
    }

    public AsnMapIfLoadSubmapsReq(AsnMapIfLoadSubmapsReq arg) {
        copy(arg);
    }

}
