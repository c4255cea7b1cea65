/*
 * Request structure pairing a BigInteger user ID with a list of BigInteger view IDs held in
 * AsnEmsIfGetViewAttrReqSeqOf; it is built empty or filled from another instance.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <pre>
    获取视图子map设备包含属性的请求结构体  GetViewAttrReq
    StEmsIfGetViewAttrReq
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfGetViewAttrReq extends BaseFStruct {

    // 用户ID
    public java.math.BigInteger iUserID;

    // 视图ID列表
    public AsnEmsIfGetViewAttrReqSeqOf aViewIDList = new AsnEmsIfGetViewAttrReqSeqOf();

    /**
     * aViewIDList starts as a list made by its no-argument constructor, while iUserID starts null.
     */
    public AsnEmsIfGetViewAttrReq() {
        super();
    }

    public AsnEmsIfGetViewAttrReq(final AsnEmsIfGetViewAttrReq other) {
        super();
        copy(other);
    }

}
