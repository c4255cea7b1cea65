/*
 * Request with an operator id and a list of the template ids it targets for deletion.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDelTemplReq extends BaseFStruct {

    /**
     * 操作员ID
     */
    public BigInteger iUserID;


    /**
     * Starts as an empty list, so ids can be added without a null check.
     */
    public AsnResIDLst lstTemplateID = new AsnResIDLst();

    public AsnDelTemplReq() {
    }

    public AsnDelTemplReq(AsnDelTemplReq inputStruct) {
        copy(inputStruct);
    }

}
