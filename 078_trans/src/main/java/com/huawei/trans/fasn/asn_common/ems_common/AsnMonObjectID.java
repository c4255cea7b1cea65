/*
 * Identifies a monitored object by network element, slot and object type, naming it either by a
 * list of integer IDs or by a byte-array name, and carries a result for that object.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * t_MonObjectID
 */
@NiClass
public class AsnMonObjectID extends BaseFStruct {
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger objType;
    public AsnIntList lgcObjID = new AsnIntList(); // type:lgcObjName = NULL
                                                   // type:lgcObjID = NotNULL
                                                   // 对于端口，取值解释：0表示PTP端口，1,2,3表示端口虚拟通道1,2,3
    @Optional(value = 1, tagClass = 2)
    public byte[] lgcObjName; // type:lgcObjName = NotNULL ;type:lgcObjID = NULL
    /**
     * Starts as an empty AsnSingleReturn, so the result is non-null on a new instance even before
     * it is filled.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnMonObjectID() {
    }

    public AsnMonObjectID(AsnMonObjectID in) {
        copy(in);
    }
}
