/*
 * Abstract contract for encode-only resource translators: subclasses supply FDN bytes for an MO
 * and MOC bytes, either fixed or chosen by the MO.
 */
package com.huawei.vmf.adapter.inventory.translation.abstrct;

import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;

import net.quarania.fstru.FStruct;

/**
 * <Description> 资源创建基类. <br>
 * 
 *  */
public abstract class AbstractQAsnResTranslator<AsnType extends FStruct, MOType> extends OnlyEncodeAsnTranslator<AsnType, MOType>
{

    protected abstract byte[] creatFDN(Object mo);

    protected abstract byte[] creatMOC();

    protected abstract byte[] creatMOC(Object mo);

}
