/*
 * Request structure carrying a token as bytes, an Access holding an object class name and an
 * access name, and an OperationConditionList; the two nested structures start empty, and token
 * starts null.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIsNeedSecondaryAuthReq extends BaseFStruct {

    public byte[] token;

    public Access access = new Access();

    public OperationConditionList operationObj = new OperationConditionList();

    public AsnIsNeedSecondaryAuthReq() {
        super();
    }

    public AsnIsNeedSecondaryAuthReq(AsnIsNeedSecondaryAuthReq other) {
        super();
        this.copy(other);
    }

}
