/*
 * Abstract base for set translators over FStruct types, holding a translation context for
 * subclasses and an overridable decode check.
 */
package com.huawei.vmf.adapter.inventory.translation.abstrct;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.inventory.translation.asn.IQAsnSetTranslator;

import net.quarania.fstru.FStruct;

/**
 * <Description>ASN对象翻译汇聚开放点.<br>
 * 
 *  */

public abstract class AbstractQAsnSetTranslator<T extends FStruct> implements
        IQAsnSetTranslator<T>
{

    protected IAsnTranslationContext context;

    /**
     * Always true, so fieldChanged is ignored unless a subclass overrides this.
     */
    protected boolean needDecode(boolean fieldChanged)
    {
        return true;
    }
}
