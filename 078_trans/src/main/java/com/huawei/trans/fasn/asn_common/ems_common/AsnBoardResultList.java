/*
 * List of AsnBoardResult entries built on BaseFStructList; the copy constructor fills it from
 * another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBoardResultList extends BaseFStructList<AsnBoardResult> {
    private static final long serialVersionUID = -5213228473843103373L;

    public AsnBoardResultList() {

    }

    public AsnBoardResultList(AsnBoardResultList in) {
        copy(in);
    }

}
