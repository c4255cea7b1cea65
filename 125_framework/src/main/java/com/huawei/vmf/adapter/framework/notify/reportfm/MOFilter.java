/*
 * Narrows a collection of MOs, using the translation context, to the ones that should be reported.
 */
package com.huawei.vmf.adapter.framework.notify.reportfm;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

/**
 * 上报对象过滤条件
 *
 */
public interface MOFilter<MOType extends VmfMO>
{
    Collection<MOType> filte(Collection<MOType> mos, IAsnTranslationContext context);
}
