/*
 * Declares the hooks that encode-only resource translators implement: the fixed and per-object
 * creatMOC bytes, and the creatFDN bytes for an object.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;

import net.quarania.fstru.FStruct;

@SuppressWarnings("unchecked")
public abstract class AbstractQAsnResTranslator<AsnType extends FStruct, MOType>
		extends OnlyEncodeAsnTranslator<AsnType, MOType> {

	protected abstract byte[] creatMOC();

	protected abstract byte[] creatFDN(Object obj);

	protected abstract byte[] creatMOC(Object obj);
}
