/*
 * Adds debug logging to the inherited sub-card translation. After the parent's post-decode step
 * runs, it logs the model class name and then the toString of each decoded SubCard. The loop is
 * skipped when the list is null.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractSubCardTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.util.List;

import org.slf4j.Logger;

/**
 * 子卡Translator
 *
 */
public class SubCardTranslator extends AbstractSubCardTranslator
{
    private Logger logger = RunLogger.getLogger(this.getClass());
    

	@Override
	protected void postDecode(List<SubCard> mos,
			ISchemaTranslationContext context) throws SchemaTransformException
	{
		// The parent's post-processing runs before logging, so the logged objects show its result.
		super.postDecode(mos, context);
		
		logger.debug("Devm mo[" + SubCard.class.getName() + "]:");
		if (mos != null)
		{
		    for (SubCard mo : mos)
		    {
		        logger.debug(mo.toString());
		    }
		}
	}
}
