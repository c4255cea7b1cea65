/*
 * Maps a ProtectGroup model object to and from the protectGroup schema node. Decoding reads
 * groupNo as the key, then protection type, switch status, primary board and slave board. Encoding
 * mirrors this: the key step marks the node with operation merge and writes groupNo, and the other
 * step writes the four remaining fields. The ProtectGroupMetaInfo set in the constructor decodes
 * protectGType.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.ProtectGroupMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

public class AbstractProtectGroupTranslator extends
        AbstractSingleSchemaTranslator<ProtectGroup>
{
    /**
     * <默认构造函数>
     */
    protected AbstractProtectGroupTranslator()
    {
        // The meta info service has to be in place before any decode call, since protectGType
        // decoding reads it through getMetaInfoService.
        super("/devm/protectGroups/protectGroup", FeatureName.DEVM);
        setMetaInfoService(new ProtectGroupMetaInfo());
    }
    
    @Override
    public Class<ProtectGroup> getMoClass()
    {
        return ProtectGroup.class;
    }
    
    /**
     * Left empty, so decoding a protect group produces no child objects.
     */
    @Override
    protected void decodeChildrenMos(ProtectGroup mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    }
    
    protected void decodeGroupNo(ProtectGroup mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node,
                "/devm/protectGroups/protectGroup/groupNo");
        // A missing groupNo leaves the model's group number unchanged.
        if (null == text)
        {
            return;
        }
        // The base parseInt receives -1 as its fallback value.
        mo.setGroupNo(this.parseInt(text, -1));
    }
    
    @Override
    protected void decodeKeyAttributes(ProtectGroup mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Only the group number is decoded as the identifying attribute.
        this.decodeGroupNo(mo, node, context);
    }
    
    @Override
    protected void decodeOtherAttributes(ProtectGroup mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Each of these decoders skips its field when the attribute is absent, so a partial node
        // updates only the fields it carries.
        this.decodeProtectGType(mo, node, context);
        this.decodeSwitchStatus(mo, node, context);
        this.decodePrimaryBoard(mo, node, context);
        this.decodeSlaveBoard(mo, node, context);
    }
    
    protected void decodePrimaryBoard(ProtectGroup mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node,
                "/devm/protectGroups/protectGroup/primaryBoard");
        if (null == text)
        {
            return;
        }
        // Board names are stored as raw text, without decoding, unlike the protection type.
        mo.setPrimaryBoard(text);
    }
    
    protected void decodeProtectGType(ProtectGroup mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node,
                "/devm/protectGroups/protectGroup/protectGType");
        if (null == text)
        {
            return;
        }
        // The device text for the protection type is turned into the model value by
        // ProtectGroupMetaInfo under the key protectGType.
        mo.setProtectGType(this.getMetaInfoService().decode(
                "protectGType", text));
    }
    
    protected void decodeSlaveBoard(ProtectGroup mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node,
                "/devm/protectGroups/protectGroup/slaveBoard");
        if (null == text)
        {
            return;
        }
        mo.setSlaveBoard(text);
    }
    
    protected void decodeSwitchStatus(ProtectGroup mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node,
                "/devm/protectGroups/protectGroup/switchStatus");
        if (null == text)
        {
            return;
        }
        // The switch status is copied as raw text with no decoding.
        mo.setSwitchStatus(text);
    }
    
    protected void encodeGroupNo(ProtectGroup mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // getText gets the attribute name and value; a null result skips the node, so no groupNo
        // child is written.
        String text = this.getText("groupNo", mo.getGroupNo(), false, mo,
                context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/protectGroups/protectGroup/groupNo", pnode, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeKeyNodes(ProtectGroup mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The operation attribute goes on the group node itself before the groupNo child, and it
        // is merge on every call of this method.
        this.encodeOperation(node);
        this.encodeGroupNo(mo, node, context);
    }
    
    protected void encodeOperation(INode pnode)
            throws SchemaTransformException
    {
        // Subclasses can override this method to stamp a different operation.
        pnode.addAttribute("operation", "merge");
    }
    
    @Override
    protected void encodeOtherNodes(ProtectGroup mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Children are added in the same order the decoder reads them; each is skipped when
        // getText returns null.
        this.encodeProtectGType(mo, node, context);
        this.encodeSwitchStatus(mo, node, context);
        this.encodePrimaryBoard(mo, node, context);
        this.encodeSlaveBoard(mo, node, context);
    }
    
    protected void encodePrimaryBoard(ProtectGroup mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getText("primaryBoard", mo.getPrimaryBoard(), false, mo,
                context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/protectGroups/protectGroup/primaryBoard", pnode, false);
        child.setText(text);
    }
    
    protected void encodeProtectGType(ProtectGroup mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The protection type is encoded under the same protectGType key used when decoding.
        String text = this.getText("protectGType", mo.getProtectGType(), false, mo,
                context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/protectGroups/protectGroup/protectGType", pnode, false);
        child.setText(text);
    }
    
    protected void encodeSlaveBoard(ProtectGroup mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // As with the primary board, a null getText result means the slaveBoard child is not
        // created.
        String text = this.getText("slaveBoard", mo.getSlaveBoard(), false, mo,
                context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/protectGroups/protectGroup/slaveBoard", pnode, false);
        child.setText(text);
    }
    
    protected void encodeSwitchStatus(ProtectGroup mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getText("switchStatus", mo.getSwitchStatus(), false, mo,
                context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/protectGroups/protectGroup/switchStatus", pnode, false);
        child.setText(text);
    }
    
}
