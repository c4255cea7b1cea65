package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Error result with optional lists of successful and failed items.
 */
@NiClass
public class AsniFMSError extends BaseFStruct {
    public BigInteger lError;  //APIRet Error id defined in the head file

    /*Error detail array, which is for the detail error information of error
     * code, also may have no value for some error code*/
    public ASNULList lDetail = new ASNULList(); //transparent data, which will be returned in the end of operation

    /*The following part is in the corresponding application layer interface
     * definition, if returning array results*/
    @Optional(value = 0, tagClass = 2)
    public AsniFMSErrorSeqOf successList;

    /**
     * Uses its own list type, separate from the success list, though both hold the same elements.
     */
    @Optional(value = 1, tagClass = 2)
    public AsniFMSErrorSeqOf1 errorList;

    public AsniFMSError() {
    }


    /**
     * Copy constructor; fills this instance from src through the base copy.
     */
    public AsniFMSError(AsniFMSError src) {
        this.copy(src);
    }
}
