/*
 * Callback a registration can supply to receive a batch of changed MOs of one change kind, with
 * the change record and translation context, in place of a built report.
 */
package com.huawei.vmf.adapter.framework.notify;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

public interface EventReportIf
{

    /**
     * 
     * <br/>
     * 
     * @param mos
     * @param changedRcd
     * @param translatorContext
     */
    public void handle(Collection<VmfMO> mos, IMOChangeRecord<VmfMO> changedRcd,
            IAsnTranslationContext translatorContext);
}
