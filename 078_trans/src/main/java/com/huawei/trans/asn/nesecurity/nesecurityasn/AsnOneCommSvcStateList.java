/*
 * List of AsnOneCommSvcState entries, used as svcStateList both in the request
 * AsnSetNeCommSvcStateReq and in its response AsnSetNeCommSvcStateRsp.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 NE通用服务状态的多条返回
 */
@NiClass
public class AsnOneCommSvcStateList extends BaseFStructList<AsnOneCommSvcState> {
    private static final long serialVersionUID = 2458227420542852777L;

    public AsnOneCommSvcStateList() {
    }


    public AsnOneCommSvcStateList(AsnOneCommSvcStateList source) {
        this.copy(source);
    }
}
