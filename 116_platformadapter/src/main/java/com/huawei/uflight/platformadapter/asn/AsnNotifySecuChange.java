/*
 * Notification structure carrying a SessionUserID created at construction, a command ID and a
 * result. It also carries two optional lists: BigInteger user IDs and AsnPara name/value pairs.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Auxiliary struct for notifying security configuration changes<br>
 *
 */
@NiClass
public class AsnNotifySecuChange extends BaseFStruct {

    public SessionUserID sessionUserID = new SessionUserID();
    public BigInteger cmdID;
    public BigInteger result;

    /**
     * Both optional lists stay null until assigned, so readers have to check for null before using
     * them.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnNotifySecuChangeSeqOf userIDList;

    @Optional(value = 1, tagClass = 2)
    public AsnNotifySecuChangeSeqOf1 paraList;

    public AsnNotifySecuChange() {

    }

    /**
     * @param arg
     */
    public AsnNotifySecuChange(AsnNotifySecuChange arg) {
        this.copy(arg);
    }

}
