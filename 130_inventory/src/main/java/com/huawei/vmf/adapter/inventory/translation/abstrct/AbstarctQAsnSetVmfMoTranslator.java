/*
 * Abstract base for set translators over FStruct types that keeps a translation context for
 * subclasses and offers an overridable decode check.
 */
package com.huawei.vmf.adapter.inventory.translation.abstrct;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.inventory.translation.asn.IQAsnSetVmfMoTranslator;

import net.quarania.fstru.FStruct;

/**
 * <Description>QAsnSetVmfMoTranslator的抽象类. <br>
 *
 */
@SuppressWarnings("rawtypes")
public abstract class AbstarctQAsnSetVmfMoTranslator<T extends FStruct> implements IQAsnSetVmfMoTranslator<T>
{
    protected IAsnTranslationContext context;

    /**
     * Returns true whatever fieldChanged says, so decoding happens even for unchanged fields
     * unless a subclass overrides this.
     */
    protected boolean needDecode(boolean fieldChanged)
    {
        return true;
    }

}
