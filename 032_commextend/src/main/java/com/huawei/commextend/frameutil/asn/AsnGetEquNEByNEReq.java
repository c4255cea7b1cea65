/*
 * Request structure carrying NE IDs in an AsnDevIDList, which starts as an empty object rather
 * than null on a new instance.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.communicate.asn1.AsnDevIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetEquNEByNEReq extends BaseFStruct {
    public AsnDevIDList neIDList = new AsnDevIDList();

    public AsnGetEquNEByNEReq() {
    }

    public AsnGetEquNEByNEReq(AsnGetEquNEByNEReq arg) {
        this.copy(arg);
    }
}
