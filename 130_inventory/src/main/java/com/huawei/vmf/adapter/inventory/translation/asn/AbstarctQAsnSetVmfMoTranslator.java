/*
 * Base for set translators over FStruct types that gives subclasses a shared translation context
 * field and a default decode check.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

import net.quarania.fstru.FStruct;

public abstract class AbstarctQAsnSetVmfMoTranslator<T extends FStruct>
		implements IQAsnSetVmfMoTranslator<T> {

	protected IAsnTranslationContext context;

	/**
	 * Returns true whether or not the field changed, unless a subclass overrides it.
	 */
	protected boolean needDecode(boolean fieldIsChanged) {
		return true;
	}

}
