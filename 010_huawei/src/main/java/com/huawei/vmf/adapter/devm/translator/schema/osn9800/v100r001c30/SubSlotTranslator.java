/*
 * Specializes the inherited sub-slot translator in three ways. It logs decoded SubSlots after
 * post-decode, accepts only phyEntity nodes whose vendor type mentions SubSlot or subSlot, and
 * decodes the position element's text plus its chassis, slot and card attributes. Attribute values
 * that do not parse as integers are logged and left unset, so the decode still succeeds.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSubSlotTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import java.util.List;

import org.slf4j.Logger;

/**
 * 子槽位Translator
 *
 */
public class SubSlotTranslator extends AbstractSubSlotTranslator
{
    private Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * Logs the class name and then each SubSlot's toString, after the parent's post-decode has
     * run. A null list logs only the header line.
     */
    @Override
    protected void postDecode(List<SubSlot> mos,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        super.postDecode(mos, context);

        logger.debug("Devm mo[" + SubSlot.class.getName() + "]:");
        if (mos != null)
        {
            for (SubSlot mo : mos)
            {
                logger.debug(mo.toString());
            }
        }
    }

    /**
     * The parent's check must pass first. The vendor type must then contain SubSlot or subSlot,
     * and the match is case-sensitive. For example, a vendor type of MySubSlot1 passes, while
     * SUBSLOT does not. A missing vendor type rejects the node.
     */
    @Override
    protected boolean canDecode(INode node) throws SchemaTransformException
    {
        if (!super.canDecode(node))
        {
            return false;
        }

        String vendorType =
            getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType");

        return null != vendorType &&
               (vendorType.contains("SubSlot") ||
               vendorType.contains("subSlot"));
    }

    /**
     * Without a position element the method returns and no id is set. An element with no text
     * still gives an empty position string, and its attributes are still read.
     */
    @Override
    protected void decodeEntPosition(SubSlot mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        INode attrNode =
            INodeUtil.selectSingleNode(node,
                "/devm/phyEntitys/phyEntity/position");

        if (null == attrNode)
        {
            return;
        }
        String text =
            null == attrNode.getText() ? "" : attrNode.getText();

        mo.setEntPosition(text);

        // Each attribute is parsed on its own, so a bad chassis value does not stop slot and card
        // from being set. Chassis failures go to the normal TE logger at info level; slot and card
        // failures go to this class's logger at error level.
        String chassisStr = attrNode.getAttributeValue("chassis");

        if (chassisStr != null)
        {
            try
            {
                mo.setChassisID(Integer.parseInt(chassisStr));
            }
            catch (NumberFormatException e)
            {
            	TELogFactory.getNormalLogger().info("#####decodeEntPosition(): start check->" + e);
            }
        }

        String slotStr = attrNode.getAttributeValue("slot");

        if (slotStr != null)
        {
            try
            {
                mo.setSlotID(Integer.parseInt(slotStr));
            }
            catch (NumberFormatException e)
            {
                if (logger.isErrorEnabled())
                {
                    logger.error("Invalid slotStr:{}", slotStr);
                }
            }
        }

        // The card attribute supplies the sub-slot id; for example, card="2" sets subSlotID to 2.
        String subSlotStr = attrNode.getAttributeValue("card");

        if (subSlotStr != null)
        {
            try
            {
                mo.setSubSlotID(Integer.parseInt(subSlotStr));
            }
            catch (NumberFormatException e)
            {
                if (logger.isErrorEnabled())
                {
                    logger.error("Invalid subSlotStr:{}", subSlotStr);
                }
            }
        }
    }
}
