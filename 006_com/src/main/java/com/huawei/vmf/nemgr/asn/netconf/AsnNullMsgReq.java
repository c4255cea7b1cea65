/*
 * Request that carries nothing but the operator id, for calls that need no other input.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNullMsgReq extends BaseFStruct {

    /**
     * 操作员ID
     */
    public BigInteger iUserID;

    public AsnNullMsgReq() {
    }

    public AsnNullMsgReq(AsnNullMsgReq inputStruct) {
        copy(inputStruct);
    }

}
