package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Attributes of an alarm template: the customized alarms it holds.
 */
@NiClass
public class QAsnTransAlmTmpAttr extends BaseFStruct {
    /**
     * Starts empty, never null, with one entry per customized alarm event.
     */
    public QAsnTransCustomizeSeqOf almList = new QAsnTransCustomizeSeqOf();
}
