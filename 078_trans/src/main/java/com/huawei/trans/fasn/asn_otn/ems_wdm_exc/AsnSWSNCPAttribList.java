/*
 * Typed list of AsnSWSNCPAttrib entries, carried as attrList in AsnSetSWSNCPAttribReq; the copy
 * constructor fills a new list from arg through the inherited copy.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSWSNCPAttribList extends BaseFStructList<AsnSWSNCPAttrib> {
    private static final long serialVersionUID = 3679388085181835021L;

    public AsnSWSNCPAttribList() {
        super();
    }

    public AsnSWSNCPAttribList(AsnSWSNCPAttribList arg) {
        copy(arg);
    }
}
