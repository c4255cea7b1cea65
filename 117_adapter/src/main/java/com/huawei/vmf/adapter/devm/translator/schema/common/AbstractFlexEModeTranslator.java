/*
 * Converts a FlexEMode managed object to and from a schema node tree rooted at a devm port node.
 * Encoding creates the port node, attaches the operation, writes the position key and, unless the
 * object is being deleted, writes each FlexE attribute under the flexEMode path. Decoding reverses
 * this: key attributes come first from a Port stored in the translation context and then from the
 * parent node's position element. The remaining attributes are read back from the same child
 * paths, turning integers with parseInt, a boolean with Boolean.valueOf and two enumerated fields
 * with the meta-info service.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.FlexEModeMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.FlexEMode;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

/**
 * Concrete despite its name; subclasses can point the same encode and decode logic at another
 * xpath and feature through the second constructor.
 */
public class AbstractFlexEModeTranslator extends AbstractSingleSchemaTranslator<FlexEMode> {
    protected AbstractFlexEModeTranslator() {
        super("/devm/ports/port/flexEMode", FeatureName.DEVM);
        // decodeFlexEthMode and decodeDcnEnable look up their values through this service, so it
        // has to be in place before any decode.
        setMetaInfoService(new FlexEModeMetaInfo());
    }

    /**
     * Installs no meta-info service, so the flexEthMode and dcnEnable decoding relies on whatever
     * getMetaInfoService() returns from the base class.
     */
    protected AbstractFlexEModeTranslator(String xpath, FeatureName featureName){
        super(xpath, featureName);
    }

    @Override
    public Class<FlexEMode> getMoClass() {
        return FlexEMode.class;
    }

    /**
     * Position is the only key written; it lands directly under the port node, not under
     * flexEMode.
     */
    @Override
    protected void encodeKeyNodes(FlexEMode mo, INode node, ISchemaTranslationContext ctx)
            throws SchemaTransformException {
        // position
        encodePosition(mo, node, ctx);
    }

    private void encodeFlexEthMode(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        // The meta-info name passed here must match the one given to decode, or round-tripping the
        // mode value would not line up.
        String text = this.getText("flexEthMode", mo.getFlexEthMode(),
                true, mo, ctx);
        // When getText yields null, no child node is created, so the attribute is simply absent
        // from the output instead of being written empty.
        if (null == text) {
            return;
        }

        INode tnode = NodeFactory.createChild(
                "/devm/ports/port/flexEMode/flexEthMode", node, false);
        tnode.setText(text);
    }

    private void encodeDcnEnable(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getText("dcnEnable", mo.getDcnEnable(),
                true, mo, ctx);
        if (null == text) {
            return;
        }

        INode tnode2 = NodeFactory.createChild(
                "/devm/ports/port/flexEMode/DcnEnable", node, false);
        tnode2.setText(text);
    }

    /**
     * Mirrors encodeDcnEnable: the same child path is read and mapped back through the meta-info
     * service under the same name.
     */
    private void decodeDcnEnable(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getAttributeText(node, "/devm/ports/port/flexEMode/DcnEnable");
        if (null == text) {
            return;
        }
        mo.setDcnEnable(this.getMetaInfoService().decode(
                "dcnEnable", text));
    }

    private void encodeGroupID(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getText("groupID", mo.getGroupID(),
                true, mo, ctx);
        if (null == text) {
            return;
        }

        INode tnode2 = NodeFactory.createChild(
                "/devm/ports/port/flexEMode/GroupID", node, false);
        tnode2.setText(text);
    }

    private void decodeGroupID(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this
                .getAttributeText(node, "/devm/ports/port/flexEMode/GroupID");
        if (null == text) {
            return;
        }
        // The text is treated as a plain integer, with no meta-info lookup on either side.
        mo.setGroupID(parseInt(text));
    }

    private void encodePhyNumList(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getText("phyNumList",
                mo.getPhyNumList(), true, mo, ctx);
        if (null == text) {
            return;
        }

        INode tnode2 = NodeFactory.createChild(
                "/devm/ports/port/flexEMode/PhyNumList", node, false);
        tnode2.setText(text);
    }

    private void decodePhyNumList(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this
                .getAttributeText(node, "/devm/ports/port/flexEMode/PhyNumList");
        if (null == text) {
            return;
        }
        mo.setPhyNumList(parseInt(text));
    }

    private void encodeFlexEthID(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getText("flexEthID",
                mo.getFlexEthID(), true, mo, ctx);
        if (null == text) {
            return;
        }

        INode tnode2 = NodeFactory.createChild(
                "/devm/ports/port/flexEMode/FlexETHID", node, false);
        tnode2.setText(text);
    }

    private void decodeFlexEthID(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this
                .getAttributeText(node, "/devm/ports/port/flexEMode/FlexETHID");
        if (null == text) {
            return;
        }
        mo.setFlexEthID(parseInt(text));
    }

    private void encodeClientID(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getText("clientID", mo.getClientID(),
                true, mo, ctx);
        if (null == text) {
            return;
        }

        INode tnode2 = NodeFactory.createChild(
                "/devm/ports/port/flexEMode/ClientID", node, false);
        tnode2.setText(text);
    }

    private void decodeClientID(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this
                .getAttributeText(node, "/devm/ports/port/flexEMode/ClientID");
        if (null == text) {
            return;
        }
        mo.setClientID(parseInt(text));
    }

    private void encodeTsInfo(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getText("tsInfo", mo.getTsInfo(),
                true, mo, ctx);
        if (null == text) {
            return;
        }

        INode tnode2 = NodeFactory.createChild(
                "/devm/ports/port/flexEMode/TSINFO", node, false);
        tnode2.setText(text);
    }

    private void decodeTsInfo(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this
                .getAttributeText(node, "/devm/ports/port/flexEMode/TSINFO");
        if (null == text) {
            return;
        }
        // Stored as raw text with no conversion, matching the unconverted value that encodeTsInfo
        // writes.
        mo.setTsInfo(text);

    }

    private void encodeCountofphy(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getText("countofphy",
                mo.getCountofphy(), true, mo, ctx);
        if (null == text) {
            return;
        }

        INode tnode2 = NodeFactory.createChild(
                "/devm/ports/port/flexEMode/Countofphy", node, false);
        tnode2.setText(text);
    }

    private void decodeCountofphy(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getAttributeText(node,
                "/devm/ports/port/flexEMode/Countofphy");
        if (null == text) {
            return;
        }
        mo.setCountofphy(parseInt(text));
    }

    private void encodeFlexEthSupport(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getText("flexEthSupport",
                mo.getFlexEthSupport(), true, mo, ctx);
        if (null == text) {
            return;
        }

        INode tnode2 = NodeFactory.createChild(
                "/devm/ports/port/flexEMode/flexEthSupport", node, false);
        tnode2.setText(text);
    }

    private void decodeFlexEthSupport(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getAttributeText(node,
                "/devm/ports/port/flexEMode/flexEthSupport");
        if (null == text) {
            return;
        }
        // Boolean.valueOf gives true only for "true" in any letter case; any other text, such as
        // "1" or "enabled", decodes as false.
        mo.setFlexEthSupport(Boolean.valueOf(text));
    }

    protected void encodePosition(FlexEMode mo, INode pnode, ISchemaTranslationContext ctx)
            throws SchemaTransformException {
        // The meta-info name is entPosition while the node path uses position; both sides of the
        // mapping depend on these exact strings.
        String text = this.getText("entPosition",
                mo.getPosition(), true, mo, ctx);
        if (null == text) {
            return;
        }

        INode tnode = NodeFactory.createChild(
                "/devm/ports/port/position", pnode, false);
        tnode.setText(text);
    }

    /**
     * Order matters: decodeParentAttr may set position from the context Port, and decodePosition
     * then overwrites it whenever the parent node carries a position element.
     */
    @Override
    protected void decodeKeyAttributes(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) throws SchemaTransformException {
        this.decodeParentAttr(mo, node, ctx);
        // position
        decodePosition(mo, node, ctx);
    }

    protected void decodePosition(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) throws SchemaTransformException {
        // Position is a child of the port node, so it is read from the parent of the node being
        // decoded; with no parent, position keeps whatever decodeParentAttr set.
        INode parentNopde = node.getParent();
        if (null == parentNopde) {
            return;
        }
        
        String text = getAttributeText(parentNopde,
                "/devm/ports/port/position");
        if (null == text) {
            return;
        }
        mo.setPosition(text);
    }

    /**
     * Each decoder is independent and leaves its field unset when its child path has no text, so a
     * partial node yields a partially filled object.
     */
    @Override
    protected void decodeOtherAttributes(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) throws SchemaTransformException {
        this.decodeFlexEthMode(mo, node, ctx);
        this.decodeDcnEnable(mo, node, ctx);
        this.decodeGroupID(mo, node, ctx);
        this.decodePhyNumList(mo, node, ctx);
        this.decodeFlexEthID(mo, node, ctx);
        this.decodeClientID(mo, node, ctx);
        this.decodeTsInfo(mo, node, ctx);
        this.decodeCountofphy(mo, node, ctx);
        this.decodeFlexEthSupport(mo, node, ctx);
    }

    private void decodeFlexEthMode(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        String text = this.getAttributeText(node,
                "/devm/ports/port/flexEMode/flexEthMode");
        if (null == text) {
            return;
        }
        mo.setFlexEthMode(this.getMetaInfoService().decode(
                "flexEthMode", text));
    }

    @Override
    protected void encode(FlexEMode mo, INode pnode, ISchemaTranslationContext ctx)
            throws SchemaTransformException {

        // The port node is created fresh under pnode for every object, and the operation is
        // attached to it before any child is written.
        INode node = createNode(pnode);
        this.addOperation(mo, node, ctx);

        // encode key nodes
        encodeKeyNodes(mo, node, ctx);

        // if is delete
        if (ctx.isDelete(mo)) {
            return;
        }

        // encode other nodes
        encodeOtherNodes(mo, node, ctx);

    }

    private INode createNode(INode pnode) throws SchemaTransformException {
        return NodeFactory.createChild("/devm/ports/port", pnode,
                false);
    }

    /**
     * Every attribute is optional: each encoder skips its child when getText returns null, so the
     * written set depends on which values the object holds.
     */
    @Override
    protected void encodeOtherNodes(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) throws SchemaTransformException {
        // FlexEthMode
        encodeFlexEthMode(mo, node, ctx);
        encodeDcnEnable(mo, node, ctx);
        encodeGroupID(mo, node, ctx);
        encodePhyNumList(mo, node, ctx);
        encodeFlexEthID(mo, node, ctx);
        encodeClientID(mo, node, ctx);
        encodeTsInfo(mo, node, ctx);
        encodeCountofphy(mo, node, ctx);
        encodeFlexEthSupport(mo, node, ctx);

    }

    /**
     * FlexEMode has no nested managed objects to decode, so this override does nothing.
     */
    @Override
    protected void decodeChildrenMos(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) throws SchemaTransformException {
        // no children nodes

    }

    private void decodeParentAttr(FlexEMode mo, INode node,
            ISchemaTranslationContext ctx) {
        // The Port is looked up in the context under its class name, so it must have been stored
        // under that key by an earlier step; otherwise nothing is copied.
        Port port = (Port) ctx.getValue(Port.class.getName());

        // All five location fields must be present; entIndex is not checked and may be copied as
        // null. For example, a Port lacking subSlotID copies nothing and logs an error instead.
        if (null != port && null != port.getEntPosition() && null != port.getSubSlotID() && null != port.getSlotID() && null != port.getChassisID()
            && null != port.getParentRelPosition()) {
            // During incremental sync the entity index is not taken from the Port, so the object
            // keeps the index it already holds.
            if (!ctx.isIncreaseSync()) {
                mo.setEntIndex(port.getEntIndex());
            }
            mo.setPosition(port.getEntPosition());
            mo.setChassisID(port.getChassisID());
            mo.setSlotID(port.getSlotID());
            mo.setSubSlotID(port.getSubSlotID());
            mo.setParentRelPosition(port.getParentRelPosition());
            // Returning here keeps the error log below limited to a Port that is present but
            // incomplete.
            return;
        }

        if (null != port) {
            // Only the port name is logged; which location field was missing is not reported, and
            // the object is left without parent location data.
            this.getLogger().error("....flexemode..The port[" + port.getName() + "]");
        }
    }

}
