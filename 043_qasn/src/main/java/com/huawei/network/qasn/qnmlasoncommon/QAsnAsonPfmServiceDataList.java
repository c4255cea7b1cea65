package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnAsonPfmServiceData.
 */
public class QAsnAsonPfmServiceDataList extends BaseFStructList<QAsnAsonPfmServiceData> {
}
