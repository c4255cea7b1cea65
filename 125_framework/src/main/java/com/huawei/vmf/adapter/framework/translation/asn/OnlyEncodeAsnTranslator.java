/*
 * Base for ASN translators that only encode: decode is final and always throws
 * UnsupportedOperationException, so subclasses cannot re-enable decoding and callers must never
 * send decoding here.
 */
package com.huawei.vmf.adapter.framework.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;

import net.quarania.fstru.FStruct;

public abstract class OnlyEncodeAsnTranslator<AsnType extends FStruct, MOType>
    extends AbstractAsnTranslator<AsnType, MOType>
{

    @Override
    public final void decode(FStruct asn, Object mo, IAsnTranslationContext context) throws VMFException {
        throw new UnsupportedOperationException("OnlyEncodeAsnTranslator not support decode.");
    }
    
}
