/*
 * List of AsniFMNodeStatusStrc elements used as oNodeStatusList in AsniFMSvrToEMSRespStatusStrc;
 * copying delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniFMSvrToEMSRespStatusStrcSeqOf extends BaseFStructList<AsniFMNodeStatusStrc>{

	private static final long serialVersionUID = -8368910478403721265L;

	public AsniFMSvrToEMSRespStatusStrcSeqOf() {
    }

    public AsniFMSvrToEMSRespStatusStrcSeqOf(AsniFMSvrToEMSRespStatusStrcSeqOf pValue) {
        copy(pValue);
    }
}
