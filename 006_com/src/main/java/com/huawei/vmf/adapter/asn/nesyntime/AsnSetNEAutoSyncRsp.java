/*
 * Response pairing an AsnNeResultList with one AsnSingleReturn outcome. Both are created before
 * any copy, so neither starts null.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetNEAutoSyncRsp extends BaseFStruct {
    public AsnNeResultList resultList;
    public AsnSingleReturn result;

    public AsnSetNEAutoSyncRsp() {
        this.resultList = new AsnNeResultList();
        this.result = new AsnSingleReturn();
    }

    public AsnSetNEAutoSyncRsp(final AsnSetNEAutoSyncRsp value) {
        this.resultList = new AsnNeResultList();
        this.result = new AsnSingleReturn();
        copy(value);
    }

}
