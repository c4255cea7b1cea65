/*
 * Request struct for a bar code query, holding operator and task ids plus a list of element ids,
 * which getObjList exposes to callers.
 */
package com.huawei.vmf.nemgr.asn.ne.devicesearch;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryNeBarCodeReq extends BaseFStruct {

    /**
     * 操作员ID
     */
    public BigInteger userID;

    /**
     * 任务ID
     */
    public BigInteger missionID;

    /**
     * 所有NE ID列表
     */
    public AsnNEIDList neIDList = new AsnNEIDList();

    public AsnQueryNeBarCodeReq() {
    }

    public AsnQueryNeBarCodeReq(AsnQueryNeBarCodeReq inputStruct) {
        copy(inputStruct);
    }


    /**
     * Returns the field itself rather than a copy, so callers that add ids change this request.
     */
    public AsnNEIDList getObjList() {
        return neIDList;
    }
}
