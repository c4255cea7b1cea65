package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Results of an alarm template set, one per board.
 */
public class QAsnTransBrdAttrSetSeqOf extends BaseFStructList<QAsnTransBrdAttrSetRet> {

    /**
     * Fixed version, so Java serialization does not derive one itself.
     */
    private static final long serialVersionUID = 1L;
}
