/*
 * List of per-board inversion entries that QAsnNM2EMInverseSetReq carries as brdList.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Boards of an inversion request.
 */
public class QAsnBrdInverseSeqOf extends BaseFStructList<QAsnBrdInverseStru> {

    private static final long serialVersionUID = 1L;
}
