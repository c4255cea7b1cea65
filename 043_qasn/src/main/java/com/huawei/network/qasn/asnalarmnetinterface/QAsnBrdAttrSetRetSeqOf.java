/*
 * Per-board results list. QAsnNM2EMInverseSetRsp uses it as its result field, with one entry per
 * board.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Results per board.
 */
public class QAsnBrdAttrSetRetSeqOf extends BaseFStructList<QAsnBrdAttrSetRet> {

    private static final long serialVersionUID = 1L;
}
