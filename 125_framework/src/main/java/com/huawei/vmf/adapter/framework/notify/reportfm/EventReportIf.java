/*
 * Declares the shared entry point, apart from the REST interface, that receives a collection of
 * changed MOs together with their change record and ASN translation context for event reporting.
 * One overload also takes an explicit event id.
 */
package com.huawei.vmf.adapter.framework.notify.reportfm;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

/**
 * 除rest接口外，向NBI提供的事件上报的统一接口，上报的MO在此处统一处理
 *
 */
public interface EventReportIf
{

    /**
     * 上报事件到nbi
     *
     * @param mos
     * @param actualEventId
     * @param changeRecord
     * @param context
     */
    void handle(Collection<VmfMO> mos, int actualEventId, IMOChangeRecord<VmfMO> changeRecord, IAsnTranslationContext context);

    /**
     * Same report path as the overload above, but without the actualEventId argument.
     */
    void handle(Collection<VmfMO> mos, IMOChangeRecord<VmfMO> changeRecord, IAsnTranslationContext context);
}
