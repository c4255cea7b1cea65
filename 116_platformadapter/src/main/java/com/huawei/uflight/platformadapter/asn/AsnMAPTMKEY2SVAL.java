/*
 * Typed BaseFStructList of AsnTMKEY2SVAL entries. Its copy constructor fills a new list from an
 * existing one through the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * List of AsnTMKEY2SVAL entries
 *
 */
@NiClass
public class AsnMAPTMKEY2SVAL extends BaseFStructList<AsnTMKEY2SVAL> {

    private static final long serialVersionUID = 5743681241763228018L;

    public AsnMAPTMKEY2SVAL() {}

    public AsnMAPTMKEY2SVAL(AsnMAPTMKEY2SVAL arg) {
        this.copy(arg);
    }
}
