/*
 * Contract for applying one decoded TP-OAM message to an ME and its MEG. An implementation may
 * fill the given ME, record its create or modify in the transaction, and record the matching MEG
 * change through megMoChangeRecord.
 */
package com.huawei.vmf.adapter.tpoam.config;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.tpoam.model.Me;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;

public interface IConfigMeProperty {
    public void doMeChgProperty(QAsnTPOamInfo poOamInfo, IAsnTranslationContext context,
            IMOChangeRecord<Meg> megMoChangeRecord, Meg meg, Me me, VmfMO pwMe)
                    throws VMFException;
}
