package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Answer to the request for the names of all alarm templates.
 */
@NiClass
public class QAsnTransAlmTmpGetAllNameRsp extends BaseFStruct {
    /**
     * Both parts start as new objects. nameList holds one ID and name per template.
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public QAsnAlmTmpNameSeqOf nameList = new QAsnAlmTmpNameSeqOf();
}
