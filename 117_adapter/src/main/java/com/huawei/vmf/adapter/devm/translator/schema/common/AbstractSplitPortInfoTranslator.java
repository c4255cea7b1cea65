/*
 * Translates in both directions between SplitPortInfo model objects and the splitPortInfo element
 * nested under panelSplitPort in the devm schema. Decoding fills the key fields first: position
 * comes from the enclosing PanelSplitPort held in the translation context, and splitPosition comes
 * from the node. It then reads portName. Encoding writes a merge operation attribute, a
 * splitPosition child and a portName child. Position is never read from or written to this element
 * itself, so a PanelSplitPort must already be stored in the context before decoding. No child
 * objects are decoded.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.PanelSplitPort;
import com.huawei.vmf.adapter.fservice.inventory.model.SplitPortInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import org.springframework.util.StringUtils;

public class AbstractSplitPortInfoTranslator extends AbstractSingleSchemaTranslator<SplitPortInfo> {

    protected AbstractSplitPortInfoTranslator()
    {
        // Every attribute path used below extends this element path with one leaf name.
        super("/devm/panelSplitPorts/panelSplitPort/splitPortInfos/splitPortInfo", FeatureName.DEVM);
    }

    @Override
    public Class<SplitPortInfo> getMoClass()
    {
        return SplitPortInfo.class;
    }

    @Override
    protected void decodeKeyAttributes(SplitPortInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodePosition(mo, node, context);
        decodeSplitPosition(mo, node, context);
    }

    protected void decodePosition(SplitPortInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The PanelSplitPort must already be stored in the context under its class name. Otherwise
        // the cast yields null and getPosition throws a NullPointerException.
        PanelSplitPort panelSplitPort = (PanelSplitPort) context.getValue(PanelSplitPort.class.getName());
        mo.setPosition(panelSplitPort.getPosition());
    }

    protected void decodeSplitPosition(SplitPortInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String splitPosition = getAttributeText(node, "/devm/panelSplitPorts/panelSplitPort/splitPortInfos/splitPortInfo/splitPosition");
        
        // hasText rejects null, empty and whitespace-only text such as "  ". In those cases
        // splitPosition stays unset and an error is logged instead of an exception being thrown.
        if (!StringUtils.hasText(splitPosition)) {
            getLogger().error("SplitPortInfo splitPosition value is empty.");
            return;
        }
        
        mo.setSplitPosition(splitPosition);
    }

    @Override
    protected void decodeOtherAttributes(SplitPortInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodePortName(mo, node, context);
    }

    protected void decodePortName(SplitPortInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The same hasText test as splitPosition applies, but a blank port name returns without
        // logging anything.
        String portName = getAttributeText(node, "/devm/panelSplitPorts/panelSplitPort/splitPortInfos/splitPortInfo/portName");
        
        if (!StringUtils.hasText(portName)) {
            return;
        }
        mo.setPortName(portName);
    }

    /**
     * Split port infos have no nested objects to decode, so this hook is left empty.
     */
    @Override
    protected void decodeChildrenMos(SplitPortInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        
    }

    @Override
    protected void encodeKeyNodes(SplitPortInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        encodeOperation(node);
        encodeSplitPosition(mo, node, context);
    }

    protected void encodeOperation(INode pnode) throws SchemaTransformException
    {
        // The operation is always "merge", whether the object is new or changed. The channel
        // translator instead picks create or delete.
        pnode.addAttribute("operation", "merge");

    }

    protected void encodeSplitPosition(SplitPortInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // getText is called with true here but with false for portName. A null result means no
        // splitPosition child is written.
        String splitPosition = getText("splitPosition", mo.getSplitPosition(), true, mo, context);
        
        if (null == splitPosition) {
            return;
        }

        INode attribute = NodeFactory.createChild("/devm/panelSplitPorts/panelSplitPort/splitPortInfos/splitPortInfo/splitPosition", node, false);
        attribute.setText(splitPosition);
    }

    @Override
    protected void encodeOtherNodes(SplitPortInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        encodePortName(mo, node, context);
    }

    protected void encodePortName(SplitPortInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // A null result from getText leaves the portName child out of the encoded node entirely.
        String portName = getText("portName", mo.getPortName(), false, mo, context);
        
        if (null == portName) {
            return;
        }

        INode attribute = NodeFactory.createChild("/devm/panelSplitPorts/panelSplitPort/splitPortInfos/splitPortInfo/portName", node, false);
        attribute.setText(portName);
    }

}
