/*
 * Request to read RTU license information, carrying user and mission IDs and two optional members:
 * the NE ID list and a name-value list, both left null by the no-argument constructor. Through
 * AsnMultiNEUtil it exposes the requested NE IDs via getObjList. Because neIDList is optional,
 * getObjList must tolerate its absence and returns an empty vector in that case.
 */
package com.huawei.trans.fasn.asn_rtu;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnGetRTULicenseInfoReq extends BaseFStruct implements AsnMultiNEUtil {

    public BigInteger userID;
    @Optional(value = 0, tagClass = 2)
    public AsnNEIDList neIDList;
    public BigInteger missionID;
    @Optional(value = 1, tagClass = 2)
    public AsnNVSList nvlist;

    public AsnGetRTULicenseInfoReq() {
    }

    public AsnGetRTULicenseInfoReq(AsnGetRTULicenseInfoReq arg) {
        copy(arg);
    }

    /**
     * Copies the NE IDs into a new Vector; a null neIDList (absent optional field) yields an empty
     * Vector.
     */
    @Override
    public Vector<BigInteger> getObjList() {
        if (neIDList == null) {
            return new Vector<BigInteger>();
        }
        return new Vector<BigInteger>(neIDList);
    }
}
