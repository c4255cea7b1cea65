/*
 * List of AsniFMNodeStatusStrc records; AsniFMSvrToEMSRespStatusStrcSeqOf holds the same element
 * type but is a separate class, so the two cannot stand in for each other as field types.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniFMSvrToEMSNodeStatusList extends BaseFStructList<AsniFMNodeStatusStrc> {
    private static final long serialVersionUID = 3627943481992421009L;

    public AsniFMSvrToEMSNodeStatusList() {
    }

    public AsniFMSvrToEMSNodeStatusList(AsniFMSvrToEMSNodeStatusList pValue) {
        copy(pValue);
    }

}
