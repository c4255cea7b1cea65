/*
 * Typed list of AsnSSHFinger records, built on the framework's generic structure list and used by
 * the save request.
 */
package com.huawei.uflight.trilead.util.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSSHFingerList extends BaseFStructList<AsnSSHFinger> {

    private static final long serialVersionUID = -7255274738979569413L;

    public AsnSSHFingerList() {

    }

    /**
     * Fills this list through inherited copy.
     */
    public AsnSSHFingerList(AsnSSHFingerList copyFrom) {
        copy(copyFrom);
    }

}
