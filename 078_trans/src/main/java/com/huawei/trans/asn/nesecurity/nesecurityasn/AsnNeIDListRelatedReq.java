/*
 * Request that names a user, a mission and a list of NE IDs. Through AsnMultiNEUtil it exposes
 * that NE ID list with getObjList.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Vector;

/**
 * NE ID 列表
 */
@NiClass
public class AsnNeIDListRelatedReq extends BaseFStruct implements AsnMultiNEUtil {

    public int userID;
    public int missionID;

    public AsnNEIDList neIDList = new AsnNEIDList();

    public AsnNeIDListRelatedReq() {
    }

    /**
     * constructor
     *
     * @param source the object from which values are copied
     */
    public AsnNeIDListRelatedReq(AsnNeIDListRelatedReq source) {
        copy(source);
    }


    /**
     * Returns the neIDList field itself, not a copy, so adding or removing entries through the
     * result changes this request.
     */
    public Vector<?> getObjList() {
        return neIDList;
    }

}
