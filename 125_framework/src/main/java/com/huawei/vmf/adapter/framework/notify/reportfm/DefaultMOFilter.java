/*
 * Pass-through filter: filte returns the given collection itself, unchanged, so every MO reaches
 * the report handler.
 */
package com.huawei.vmf.adapter.framework.notify.reportfm;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

/**
 * 默认上报框架,集合数据过滤器
 */
public class DefaultMOFilter implements MOFilter<VmfMO>{

    @Override
    public Collection<VmfMO> filte(Collection<VmfMO> mos,
            IAsnTranslationContext asnTranslationContext) {
        return mos;
    }

    
}
