/*
 * Translates STM port objects to and from the device-management schema tree, in both directions.
 * Decoding reads a port node's child attributes into an StmPort, takes the position from the
 * parent port node, and hands nested vc4 nodes to a Vc4 translator. Encoding builds a
 * /devm/ports/port node holding key nodes, operation marking and the stmport container, then the
 * remaining attributes and vc4 children. A context property named "onekeytestces" trims encoding
 * when present. Query contexts differ from other contexts in which nodes and attributes are
 * emitted.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.StmPortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

/**
 * Concrete despite its name, with a protected constructor, so instances come from subclasses or
 * code in the same package; subclasses override the protected decode and encode steps to change
 * single attributes.
 */
public class AbstractStmPortTranslator extends AbstractSingleSchemaTranslator<StmPort> {
    /**
     * Binds this translator to the stmport schema path under the DEVM feature and installs
     * StmPortMetaInfo, which every enumerated attribute below relies on for value mapping in
     * decodeXxx through getMetaInfoService().
     */
    protected AbstractStmPortTranslator() {
        super("/devm/ports/port/stmport", FeatureName.DEVM);
        this.setMetaInfoService(new StmPortMetaInfo());
    }

    @Override
    public Class<StmPort> getMoClass() {
        return StmPort.class;
    }

    /**
     * Nested vc4 entries are decoded as separate objects by the Vc4 translator and attached to the
     * port, so vc4 attributes are never read here.
     */
    @Override
    protected void decodeChildrenMos(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        List<INode> childrenNodes = INodeUtil.selectNodes(node, "/devm/ports/port/stmport/vc4s/vc4");
        // The Vc4 translator is looked up per device ID from the context, so the same port
        // translator can pair with device-specific vc4 handling.
        Collection<Vc4> childrenMos = this.getVc4Translator(context).decode(childrenNodes, context);
        mo.addVc4s(childrenMos);
    }

    /**
     * Position is the only key attribute decoded for a port; everything else is filled in
     * decodeOtherAttributes.
     */
    @Override
    protected void decodeKeyAttributes(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        decodePosition(mo, node, context);

    }

    /**
     * Attributes fall into two kinds: rate, channelization, encapsulation type and the three J0
     * modes are passed through the meta-info decoder by attribute name, while J0 values, all
     * B1/B2/B3/BIP thresholds, direction and delayUpEn are copied as raw text. Each step skips its
     * field when the element is absent, so missing elements leave the StmPort field untouched
     * rather than cleared.
     */
    @Override
    protected void decodeOtherAttributes(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        this.decodeStmportRate(mo, node, context);

        this.decodePortChannelization(mo, node, context);

        this.decodePortEncapType(mo, node, context);
        this.decodeSendJ0Mode(mo, node, context);
        this.decodeSendJ0Value(mo, node, context);
        this.decodeShouldRecvJ0Mode(mo, node, context);
        this.decodeShouldRecvJ0Value(mo, node, context);
        this.decodeRealRecvJ0Mode(mo, node, context);
        this.decodeRealRecvJ0Value(mo, node, context);

        this.decodeb1ExcThresh(mo, node, context);
        this.decodeb1SdThresh(mo, node, context);
        this.decodeb2ExcThresh(mo, node, context);
        this.decodeb2SdThresh(mo, node, context);
        this.decodeb3ExcThresh(mo, node, context);
        this.decodeb3SdThresh(mo, node, context);
        this.decodebipExcThresh(mo, node, context);
        this.decodebipSdThresh(mo, node, context);
        this.decodePortDirection(mo, node, context);
        this.decodeDelayUpEn(mo, node, context);
    }

    /**
     * Raw copy with no meta-info mapping; unlike the protected decoders it is private, declares no
     * exception, and cannot be overridden by subclasses.
     */
    private void decodeDelayUpEn(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getAttributeText(node, "/devm/ports/port/stmport/delayUpEn");
        if (null == text) {
            return;
        }
        mo.setDelayUpEn(text);
    }

    /**
     * The attribute name passed to the meta-info decoder must match the key StmPortMetaInfo knows;
     * the encoder uses the same name "portChannelization" for the reverse direction.
     */
    protected void decodePortChannelization(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/portChannelization");
        if (null == text) {
            return;
        }
        mo.setPortChannelization(this.getMetaInfoService().decode("portChannelization", text));

    }

    /**
     * Encapsulation type is mapped through meta-info under the key "portEncapType", mirrored by
     * encodePortEncapType.
     */
    protected void decodePortEncapType(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/portEncapType");
        if (null == text) {
            return;
        }
        mo.setPortEncapType(this.getMetaInfoService().decode("portEncapType", text));
    }

    /**
     * 端口位置取自父节点
     */
    protected void decodePosition(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // With no parent node, position is left unset without error, so an stmport node decoded on
        // its own yields an StmPort with no position.
        INode parentNopde = node.getParent();
        if (null != parentNopde) {

            // The path is the port-level position, read from the parent because the node passed in
            // is the stmport element itself.
            String text = getAttributeText(parentNopde, "/devm/ports/port/position");
            if (null == text) {
                return;
            }
            mo.setPosition(text);
        }
    }

    /**
     * J0 attributes come in mode/value pairs for send, should-receive and real-receive: the mode
     * goes through meta-info mapping, the paired value is stored as-is.
     */
    protected void decodeRealRecvJ0Mode(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/realRecvJ0Mode");
        if (null == text) {
            return;
        }
        mo.setRealRecvJ0Mode(this.getMetaInfoService().decode("realRecvJ0Mode", text));
    }

    /**
     * Stored verbatim; no meta-info mapping applies to the received J0 value.
     */
    protected void decodeRealRecvJ0Value(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/realRecvJ0Value");
        if (null == text) {
            return;
        }
        mo.setRealRecvJ0Value(text);
    }

    /**
     * Send J0 mode mapped via meta-info under "sendJ0Mode", the same key used by encodeSendJ0Mode.
     */
    protected void decodeSendJ0Mode(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/sendJ0Mode");
        if (null == text) {
            return;
        }
        mo.setSendJ0Mode(this.getMetaInfoService().decode("sendJ0Mode", text));
    }

    protected void decodeSendJ0Value(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/sendJ0Value");
        if (null == text) {
            return;
        }
        mo.setSendJ0Value(text);
    }

    /**
     * Expected receive J0 mode, mapped like the other modes; its value counterpart follows as raw
     * text.
     */
    protected void decodeShouldRecvJ0Mode(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/shouldRecvJ0Mode");
        if (null == text) {
            return;
        }
        mo.setShouldRecvJ0Mode(this.getMetaInfoService().decode("shouldRecvJ0Mode", text));
    }

    protected void decodeShouldRecvJ0Value(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/shouldRecvJ0Value");
        if (null == text) {
            return;
        }
        mo.setShouldRecvJ0Value(text);
    }

    /**
     * Rate is the first attribute decoded and is mapped through meta-info, so an unmapped rate
     * string surfaces from the meta-info service during decoding.
     */
    protected void decodeStmportRate(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/stmportRate");
        if (null == text) {
            return;
        }
        mo.setStmportRate(this.getMetaInfoService().decode("stmportRate", text));
    }

    /**
     * Thresholds are kept as strings with no numeric parsing or range check; for example, a
     * b1ExcThresh element with text "3" sets B1ExcThresh to "3" unchanged.
     */
    protected void decodeb1ExcThresh(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/b1ExcThresh");
        if (null == text) {
            return;
        }
        mo.setB1ExcThresh(text);
    }

    /**
     * Same raw-string handling as the other thresholds; absent element leaves the field as it was.
     */
    protected void decodeb1SdThresh(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/b1SdThresh");
        if (null == text) {
            return;
        }
        mo.setB1SdThresh(text);
    }

    protected void decodeb2ExcThresh(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/b2ExcThresh");
        if (null == text) {
            return;
        }
        mo.setB2ExcThresh(text);
    }

    protected void decodeb2SdThresh(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/b2SdThresh");
        if (null == text) {
            return;
        }
        mo.setB2SdThresh(text);
    }

    protected void decodeb3ExcThresh(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/b3ExcThresh");
        if (null == text) {
            return;
        }
        mo.setB3ExcThresh(text);
    }

    protected void decodeb3SdThresh(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/b3SdThresh");
        if (null == text) {
            return;
        }
        mo.setB3SdThresh(text);
    }

    /**
     * BIP thresholds follow the same pattern as the B1/B2/B3 ones.
     */
    protected void decodebipExcThresh(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/bipExcThresh");
        if (null == text) {
            return;
        }
        mo.setBipExcThresh(text);
    }

    protected void decodebipSdThresh(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/stmport/bipSdThresh");
        if (null == text) {
            return;
        }
        mo.setBipSdThresh(text);
    }

    /**
     * Direction is private like decodeDelayUpEn and copied without meta-info mapping.
     */
    private void decodePortDirection(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getAttributeText(node, "/devm/ports/port/stmport/portDirection");
        if (null == text) {
            return;
        }
        mo.setPortDirection(text);
    }

    /**
     * Order matters: the physical-entity node is added to the parent before the port node, then
     * key nodes, then the delete short-cut, then other attributes. Example in a query context with
     * position set and the property absent: phyEntity with entClass, position, empty entIndex and
     * entContainedIn, then port with position, empty entIndex and the stmport container, with no
     * operation attribute.
     */
    @Override
    protected void encode(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // When "onekeytestces" is set to anything non-null, the physical-entity node is not
        // produced at all; the same property check recurs in encodeKeyNodes and encodeOtherNodes.
        Object serviceModeObj = context.getContext().getProperty("onekeytestces");
        if (null == serviceModeObj) {
            this.encodePhyEntityNode(mo, pnode, context);
        }

        // addOperation runs on the fresh port node before any children are added, so whatever it
        // records applies to the whole port element.
        INode node = this.createNode(pnode);
        this.addOperation(mo, node, context);

        this.encodeKeyNodes(mo, node, context);
        // For a delete only the key nodes are written; attribute nodes and vc4 children are
        // omitted.
        if (context.isDelete(mo)) {
            return;
        }

        this.encodeOtherNodes(mo, node, context);

    }

    /**
     * 当执行查询操作时，创建物理实体节点
     */
    protected void encodePhyEntityNode(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Only query contexts get the physical-entity node; other contexts return immediately.
        if (!(context instanceof QuerySchemaTranslatorContext)) {
            return;
        }
        String position = mo.getPosition();
        // Position goes through getText before use; a null result means no phyEntity node is
        // created.
        position = this.getText("position", position, false, mo, context);
        if (null == position) {
            return;
        }
        // 创建Node -> /devm/phyEntitys/phyEntity
        INode phyEntityNode = NodeFactory.createChild("/devm/phyEntitys/phyEntity", pnode, false);
        // 创建Node -> /devm/phyEntitys/phyEntity/entClass
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/entClass", phyEntityNode, false);
        // Entity class is fixed to the port value from AbstractPhyEntityMetaInfo, so this node
        // identifies a port by class plus position.
        child.setText(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PORT);
        // 创建Node -> /devm/phyEntitys/phyEntity/position
        INode positionNode = NodeFactory.createChild("/devm/phyEntitys/phyEntity/position", phyEntityNode, false);
        // entIndex and entContainedIn below are created empty, acting as placeholders for the
        // query response to fill.
        positionNode.setText(position);
        // 创建Node -> /devm/phyEntitys/phyEntity/entIndex
        NodeFactory.createChild("/devm/phyEntitys/phyEntity/entIndex", phyEntityNode, false);
        // 创建Node -> /devm/phyEntitys/phyEntity/entContainedIn
        NodeFactory.createChild("/devm/phyEntitys/phyEntity/entContainedIn", phyEntityNode, false);
    }

    /**
     * Writes position, then entIndex (queries only, and only when the property is absent), then
     * the merge attribute for non-queries, and finally the empty stmport container node.
     */
    @Override
    protected void encodeKeyNodes(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        this.encodePosition(mo, node, context);
        Object serviceModeObj = context.getContext().getProperty("onekeytestces");
        if (null == serviceModeObj) {
            this.encodeEntIndex(mo, node, context);
        }

        this.encodeOperation(node, context);

        // The stmport container is created here rather than with other attributes, so it exists in
        // delete requests too.
        this.encodeStmPortNode(node);

    }

    /**
     * Non-query contexts mark the port node with operation="merge"; queries carry no operation
     * attribute. This is added in addition to whatever addOperation set on the same node.
     */
    protected void encodeOperation(INode pnode, ISchemaTranslationContext context) throws SchemaTransformException {
        if (context instanceof QuerySchemaTranslatorContext) {
            return;
        }
        pnode.addAttribute("operation", "merge");
    }

    /**
     * With the property set, every scalar attribute is skipped, but vc4 children are still
     * encoded.
     */
    @Override
    protected void encodeOtherNodes(StmPort mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        Object serviceModeObj = context.getContext().getProperty("onekeytestces");
        if (null == serviceModeObj) {
            this.encodeStmportRate(mo, node, context);

            this.encodePortEncapType(mo, node, context);
            this.encodePortChannelization(mo, node, context);
            this.encodeb1ExcThresh(mo, node, context);
            this.encodeb1SdThresh(mo, node, context);
            this.encodeb2ExcThresh(mo, node, context);
            this.encodeb2SdThresh(mo, node, context);
            this.encodeb3ExcThresh(mo, node, context);
            this.encodeb3SdThresh(mo, node, context);
            this.encodebipExcThresh(mo, node, context);
            this.encodebipSdThresh(mo, node, context);
            this.encodeSendJ0Mode(mo, node, context);
            this.encodeSendJ0Value(mo, node, context);
            this.encodeShouldRecvJ0Mode(mo, node, context);
            this.encodeShouldRecvJ0Value(mo, node, context);
            this.encodeRealRecvJ0Mode(mo, node, context);
            this.encodeRealRecvJ0Value(mo, node, context);
            this.encodePortDirection(mo, node, context);
            this.encodeDelayUpEn(mo, node, context);
        }
        // Runs for every non-delete encode regardless of the property, delegating the port's vc4
        // collection to the device-specific Vc4 translator.
        this.getVc4Translator(context).encode(mo.getVc4s(), node, context);
    }

    /**
     * Each encoder follows one shape: getText resolves the output for a named attribute, and a
     * null result means the element is not written at all.
     */
    private void encodeDelayUpEn(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getText("delayUpEn", mo.getDelayUpEn(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/delayUpEn", node, false);
        child.setText(text);
    }

    /**
     * Uses the same attribute name as decodePortChannelization so the meta-info mapping can run in
     * reverse.
     */
    private void encodePortChannelization(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getText("portChannelization", mo.getPortChannelization(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/portChannelization", node, false);
        child.setText(text);

    }

    private void encodePortDirection(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getText("portDirection", mo.getPortDirection(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/portDirection", node, false);
        child.setText(text);
    }

    /**
     * Received J0 value is emitted like any other attribute when getText returns text, with no
     * check on the context type.
     */
    private void encodeRealRecvJ0Value(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getText("realRecvJ0Value", mo.getRealRecvJ0Value(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/realRecvJ0Value", node, false);
        child.setText(text);

    }

    private void encodeRealRecvJ0Mode(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getText("realRecvJ0Mode", mo.getRealRecvJ0Mode(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/realRecvJ0Mode", node, false);
        child.setText(text);
    }

    private void encodeShouldRecvJ0Value(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getText("shouldRecvJ0Value", mo.getShouldRecvJ0Value(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/shouldRecvJ0Value", node, false);
        child.setText(text);
    }

    private void encodeShouldRecvJ0Mode(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getText("shouldRecvJ0Mode", mo.getShouldRecvJ0Mode(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/shouldRecvJ0Mode", node, false);
        child.setText(text);

    }

    private void encodeSendJ0Value(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getText("sendJ0Value", mo.getSendJ0Value(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/sendJ0Value", node, false);
        child.setText(text);
    }

    private void encodeSendJ0Mode(StmPort mo, INode node, ISchemaTranslationContext context) {
        String text = getText("sendJ0Mode", mo.getSendJ0Mode(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/sendJ0Mode", node, false);
        child.setText(text);
    }

    /**
     * Protected, so subclasses may replace how encapsulation type is written; the child is created
     * from the port node passed in.
     */
    protected void encodePortEncapType(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("portEncapType", mo.getPortEncapType(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/portEncapType", pnode, false);
        child.setText(text);
    }

    /**
     * This is the only getText call in the file that passes true for the third argument; the
     * others, including the position lookup in encodePhyEntityNode, pass false.
     */
    protected void encodePosition(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = this.getText("position", mo.getPosition(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/position", pnode, false);
        child.setText(text);
    }

    /**
     * Adds an empty entIndex element, only in query contexts, for the response to populate.
     */
    protected void encodeEntIndex(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        if (!(context instanceof QuerySchemaTranslatorContext)) {
            return;
        }
        NodeFactory.createChild("/devm/ports/port/entIndex", pnode, false);
    }

    /**
     * Creates the stmport element with no text; it exists only as the container element.
     */
    protected void encodeStmPortNode(INode pnode) throws SchemaTransformException {
        NodeFactory.createChild("/devm/ports/port/stmport", pnode, false);
    }

    /**
     * Rate text comes from getText under the "stmportRate" name, matching the decoding key.
     */
    protected void encodeStmportRate(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("stmportRate", mo.getStmportRate(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/stmportRate", pnode, false);
        child.setText(text);
    }

    /**
     * Threshold encoders write the stored string as returned by getText; nothing here converts or
     * bounds the value.
     */
    protected void encodeb1ExcThresh(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("b1ExcThresh", mo.getB1ExcThresh(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/b1ExcThresh", pnode, false);
        child.setText(text);
    }

    protected void encodeb1SdThresh(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("b1SdThresh", mo.getB1SdThresh(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/b1SdThresh", pnode, false);
        child.setText(text);

    }

    protected void encodeb2ExcThresh(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("b2ExcThresh", mo.getB2ExcThresh(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/b2ExcThresh", pnode, false);
        child.setText(text);

    }

    protected void encodeb2SdThresh(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("b2SdThresh", mo.getB2SdThresh(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/b2SdThresh", pnode, false);
        child.setText(text);

    }

    protected void encodeb3ExcThresh(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("b3ExcThresh", mo.getB3ExcThresh(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/b3ExcThresh", pnode, false);
        child.setText(text);
    }

    protected void encodeb3SdThresh(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("b3SdThresh", mo.getB3SdThresh(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/b3SdThresh", pnode, false);
        child.setText(text);
    }

    /**
     * BIP threshold encoders mirror the B1/B2/B3 ones exactly.
     */
    protected void encodebipExcThresh(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("bipExcThresh", mo.getBipExcThresh(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/bipExcThresh", pnode, false);
        child.setText(text);

    }

    protected void encodebipSdThresh(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("bipSdThresh", mo.getBipSdThresh(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/stmport/bipSdThresh", pnode, false);
        child.setText(text);
    }

    /**
     * Resolves the Vc4 translator by the context's device ID on every call; both decodeChildrenMos
     * and encodeOtherNodes go through it.
     */
    protected ISchemaTranslator<Vc4> getVc4Translator(ISchemaTranslationContext context)
        throws SchemaTransformException {
        return this.getSchemaTranslator(context.getDevID(), Vc4.class);
    }

    /**
     * Creates the port element under the given parent; all key and attribute nodes are then
     * attached beneath it.
     */
    private INode createNode(INode pnode) throws SchemaTransformException {
        return NodeFactory.createChild("/devm/ports/port", pnode, false);
    }

}
