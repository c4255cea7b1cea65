package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Request struct for loading nodes
 *
 */
@NiClass
public class AsnMapIfLoadNodesReq extends BaseFStruct {

    /**
     * Field order is assumed to match the encoding order.
     */
    public BigInteger iUserID;
    public AsnEnumTopoRecords iRecNum = new AsnEnumTopoRecords();
    public byte[] strObjID;
    /**
     * Optional conditions for filtering object entities, given as attribute/value pairs.
     */
    @Optional(value = 16, tagClass = 0)
    public AsnMAPTMKEY2SVAL lstCol2Val;

    public AsnMapIfLoadNodesReq() {

    }

    public AsnMapIfLoadNodesReq(AsnMapIfLoadNodesReq arg) {
        this.copy(arg);
    }
}
