/*
 * List of per-slot reset outcomes carried in the board reset response; the copy constructor fills
 * it from an existing list.
 */
package com.huawei.trans.asn.config.boardreset;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * List type define
 */
@NiClass
public class AsnBoardResetResultList extends BaseFStructList<AsnBoardResetResult> {

    private static final long serialVersionUID = 6855214059568440311L;

    public AsnBoardResetResultList() {
    }

    public AsnBoardResetResultList(AsnBoardResetResultList clone) {
        copy(clone);
    }
}
