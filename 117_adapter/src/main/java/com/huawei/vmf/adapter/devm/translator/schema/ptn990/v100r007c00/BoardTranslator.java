/*
 * Extends board decoding for this device version. After the parent's attributes are decoded, it
 * copies the FPGA and BIOS version strings from the phyEntity entVersion subtree onto the Board.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.board.AbstractBoardTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

public class BoardTranslator extends AbstractBoardTranslator
{
    
    @Override
    protected void decodeOtherAttributes(Board mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The parent decoding runs first, and the two version setters then write their fields
        // afterward.
        super.decodeOtherAttributes(mo, node, context);
        
        decodeEntFpgaver(mo, node, context);
        decodeEntBiosver(mo, node, context);
    }

	private void decodeEntBiosver(Board mo, INode node, ISchemaTranslationContext context)
	{
		String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entVersion/entBiosver");
		// A missing attribute leaves the board's current BIOS version untouched; an empty string
		// is not null and is stored as is.
		if (null == text)
		{
			return;
		}

		mo.setEntBiosver(text);
	}

	private void decodeEntFpgaver(Board mo, INode node, ISchemaTranslationContext context)
	{
		String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entVersion/entFpgaver");
		// The FPGA version follows the same rule: it is skipped only when the attribute text is
		// null.
		if (null == text)
		{
			return;
		}

		mo.setEntFpgaver(text);
	}
}
