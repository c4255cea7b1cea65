package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * AsnCommuChangeGneToNeReq to store the change GNE to NE info of request
 */
@NiClass
public class AsnCommuChangeGneToNeReq extends BaseFStruct {
    public BigInteger userId;
    /**
     * Starts as an empty list, so a request built by the default constructor carries no NE IDs
     * until some are added.
     */
    public AsnNEIDList neIdList = new AsnNEIDList();

    /** the construction */
    public AsnCommuChangeGneToNeReq() {
    }

    /**
     * the construction
     * 
     * @param friend AsnCommuChangeGneToNeReq info
     */
    public AsnCommuChangeGneToNeReq(AsnCommuChangeGneToNeReq friend) {
        copy(friend);
    }

    /**
     * return the list of object
     * 
     * @return Vector
     */
    public Vector<Object> getObjList() {
        // Returns the field itself, not a copy, so changes through the returned Vector change the
        // request's NE list.
        return this.neIdList;
    }
}
