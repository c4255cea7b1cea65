package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Answer to QAsnNM2EMInverseSetReq: the result per board and the operation log.
 */
@NiClass
public class QAsnNM2EMInverseSetRsp extends BaseFStruct {
    /**
     * Holds one QAsnBrdAttrSetRet per board. Both lists start empty, never null.
     */
    public QAsnBrdAttrSetRetSeqOf result = new QAsnBrdAttrSetRetSeqOf();
    public AsniMapLogInfoSeq loginfo = new AsniMapLogInfoSeq();
}
