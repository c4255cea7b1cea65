/*
 * List of AsnNeIdlePort entries, carried as neIdlePortList in AsnGetIdlePortIndexRsp; the copy
 * constructor fills it through the inherited copy.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNeIdlePortList extends BaseFStructList<AsnNeIdlePort> {
    private static final long serialVersionUID = 8312750024029021522L;

    public AsnNeIdlePortList() {
    }

    public AsnNeIdlePortList( AsnNeIdlePortList arg )
    {
        copy(arg);
    }

}
