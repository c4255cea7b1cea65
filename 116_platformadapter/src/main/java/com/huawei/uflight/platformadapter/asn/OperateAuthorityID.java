package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Operation authority key of GUID, object count, types and command.
 */
@NiClass
public class OperateAuthorityID extends BaseFStruct {
    public BigInteger guID;  //User or operator group's GUID
    public BigInteger objectNumber;  //The total amount of objects, object type is in the next.
    public BigInteger mainType; //Main type
    public BigInteger subType;      //Sub type
    public BigInteger operateCmd;  //Operation code
    /**
     * Only optional field; it uses tag 2 with tag class 0, unlike the class 2 tags in the sibling
     * types.
     */
    @Optional(value = 2, tagClass = 0)
    public BigInteger objectType;  //Object type

    public OperateAuthorityID() {
    }


    /**
     * Copy constructor; fills this instance from src through the base copy.
     */
    public OperateAuthorityID(OperateAuthorityID src) {
        this.copy(src);
    }
}
