/*
 * Base ME-property handler whose change hook does nothing, so an ME type without its own handler
 * passes through without effect. Subclasses override doMeChgProperty and reuse the per-instance
 * logger through getLogger.
 */
package com.huawei.vmf.adapter.tpoam.config;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.tpoam.model.Me;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;

import org.slf4j.Logger;

public class DefalutConfigMeProperty implements IConfigMeProperty {
    private final Logger logger = RunLogger.getLogger(this.getClass());

    @Override
    public void doMeChgProperty(QAsnTPOamInfo poOamInfo, IAsnTranslationContext context,
                                IMOChangeRecord<Meg> megMoChangeRecord, Meg meg, Me me, VmfMO teTnlMe)
            throws VMFException {

    }

    /**
     * Gives subclasses the logger, which is named after the runtime subclass rather than this base
     * class.
     */
    protected Logger getLogger(){
        return this.logger;
    }
}
