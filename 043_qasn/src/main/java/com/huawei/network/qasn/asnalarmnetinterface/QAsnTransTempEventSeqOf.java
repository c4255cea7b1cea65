package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Alarm events of a template set.
 */
public class QAsnTransTempEventSeqOf extends BaseFStructList<QAsnTransTempEventStru> {

    /**
     * Version number fixed by hand for Java serialization.
     */
    private static final long serialVersionUID = 1L;
}
