package com.huawei.vmf.adapter.framework.transaction;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

/**
 * callback handler
 */
public interface ICallBackHandler {
    /**
     * callback transaction
     *
     * @param ctx
     *            translation context
     */
    void handler(IAsnTranslationContext ctx);
}
