package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF AsnNEInverseStru.
 */
public class AsnNEInverseStruSeqOf extends BaseFStructList<AsnNEInverseStru> {
}
