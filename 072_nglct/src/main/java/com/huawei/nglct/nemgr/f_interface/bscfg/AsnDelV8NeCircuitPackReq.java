package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYAccess;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYOperationConditionList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * ASN定义： <br>
 * <br/>
 * userID UserID<br/>
 * neID NEID<br/>
 * slotID SlotID<br/>
 * token Data<br/>
 * access SECURITYAccess<br/>
 * operationObj SECURITYOperationConditionList<br/>
 * userName UserLabel<br/>
 * imtInfo IMTInfo<br/>
 */
@NiClass
public class AsnDelV8NeCircuitPackReq extends BaseFStruct {

    /**
     * ASN定义：<br>
     * userID UserID<br>
     */
    public BigInteger userID;

    /**
     * ASN定义：<br>
     * neID NEID<br>
     */
    public BigInteger neID;

    /**
     * ASN定义：<br>
     * slotID SlotID<br>
     */
    public BigInteger slotID;

    /**
     * ASN定义：<br>
     * token Data<br>
     */
    public byte[] token;

    /** ASN定义： <br> access SECURITYAccess<br/> */
    public SECURITYAccess access = new SECURITYAccess();

    /** ASN定义： <br> operationObj SECURITYOperationConditionList<br/> */
    public SECURITYOperationConditionList operationObj = new SECURITYOperationConditionList();

    /**
     * ASN定义：<br>
     * userName UserLabel<br>
     */
    public byte[] userName;

    /**
     * ASN定义：<br>
     * imtInfo IMTInfo<br>
     */
    public byte[] imtInfo;

    /**
     * 拷贝构造
     */
    public AsnDelV8NeCircuitPackReq(AsnDelV8NeCircuitPackReq in) {
        // The byte-array fields token, userName and imtInfo stay null until they are set. The copy
        // takes every field from in, and in must not be null.
        copy(in);
    }

    /**
     * 缺省构造
     */
    public AsnDelV8NeCircuitPackReq() {
    }
}
