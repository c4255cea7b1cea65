/*
 * List of Asnsycattrib entries, held by AsnNETimeResult as sycattriblist; the copy constructor
 * passes its argument to the inherited copy.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnsycattribList extends BaseFStructList<Asnsycattrib> {
    private static final long serialVersionUID = 3248975745636019084L;

    public AsnsycattribList() {
    }

    public AsnsycattribList(final AsnsycattribList value) {
        copy(value);
    }

}
