/*
 * Converts PanelSplitPort objects to and from /devm/panelSplitPorts/panelSplitPort nodes,
 * including their nested splitPortInfo entries. Decoding reads the position key and the split
 * type. It then hands every splitPortInfo node to the SplitPortInfo translator found for the
 * device and adds the results to the port. Encoding writes the position, marks the node with
 * operation="merge" and adds a panelSplitPort child. It then writes the split type and passes the
 * port's split port infos to the same child translator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.physical;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PanelSplitPortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.PanelSplitPort;
import com.huawei.vmf.adapter.fservice.inventory.model.SplitPortInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

import org.springframework.util.StringUtils;

public class AbstractPanelSplitPortTranslator extends AbstractSingleSchemaTranslator<PanelSplitPort> {
    
    protected AbstractPanelSplitPortTranslator() {
        super("/devm/panelSplitPorts/panelSplitPort", FeatureName.DEVM);
        setMetaInfoService(new PanelSplitPortMetaInfo());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<PanelSplitPort> getMoClass() {
        return PanelSplitPort.class;
    }
    
    /**
     * Position is the only key attribute.
     */
    @Override
    protected void decodeKeyAttributes(PanelSplitPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // position
        decodePosition(mo, node, context);
    }
    
    /**
     * decodePosition.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodePosition(PanelSplitPort mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/panelSplitPorts/panelSplitPort/position");
        // A null, empty or whitespace-only position is logged as an error and left unset; the
        // message does not include the text.
        if (!StringUtils.hasText(text)) {
            getLogger().error("PanelSplitPort position value is empty.");
            return;
        }
        mo.setPosition(text);
    }

    /**
     * Split type is the only other attribute; the nested entries are handled in decodeChildrenMos.
     */
    @Override
    protected void decodeOtherAttributes(PanelSplitPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        decodeSplitType(mo, node, context);
    }
    
    /**
     * decodeSplitType.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeSplitType(PanelSplitPort mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/panelSplitPorts/panelSplitPort/splitType");
        // A blank split type is skipped without logging, leaving the field unset.
        if (!StringUtils.hasText(text)) {
            return;
        }
        mo.setSplitType(text);
    }

    @Override
    protected void decodeChildrenMos(PanelSplitPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // splitPortInfos
        List<INode> childrenNodes = INodeUtil.selectNodes(node, 
                "/devm/panelSplitPorts/panelSplitPort/splitPortInfos/splitPortInfo");
        // All selected splitPortInfo nodes are decoded in one call by the child translator, and
        // the resulting collection is passed to addSplitPortInfos.
        Collection<SplitPortInfo> childrenMos = 
                getSplitPortInfoTranslator(context).decode(childrenNodes, context);
        mo.addSplitPortInfos(childrenMos);
    }
    
    /**
     * getSplitPortInfoTranslator.
     * 
     * @param context Context
     * @return ISchemaTranslator
     * @throws SchemaTransformException SchemaTransformException
     */
    protected ISchemaTranslator<SplitPortInfo> getSplitPortInfoTranslator(
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Resolved on each call from the context's device ID. Both decodeChildrenMos and
        // encodeOtherNodes use it, so nested entries go through the translator registered for that
        // device in both directions.
        return this.getSchemaTranslator(context.getDevID(), SplitPortInfo.class);
    }

    /**
     * Besides the position child, key encoding also marks the given node for a merge and adds a
     * panelSplitPort child under it.
     */
    @Override
    protected void encodeKeyNodes(PanelSplitPort mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // position
        encodePosition(mo, node, context);
        // operation
        encodeOperation(node);
        // panelSplitPort
        encodePanelSplitPortNode(node);
    }
    
    /**
     * encodePosition.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodePosition(PanelSplitPort mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The true flag marks position as the key field; splitType passes false.
        String text = getText("position", mo.getPosition(), true, mo, context);
        if (null == text) {
            return;
        }
        INode childNode = NodeFactory.createChild(
                "/devm/panelSplitPorts/panelSplitPort/position", node, false);
        childNode.setText(text);
    }
    
    /**
     * encodePanelSplitPortNode.
     * 
     * @param pnode Pnode
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodePanelSplitPortNode(INode pnode) throws SchemaTransformException {
        // Creates the panelSplitPort element under pnode from the absolute path and sets no text
        // or attributes on it.
        NodeFactory.createChild("/devm/panelSplitPorts/panelSplitPort",
                pnode, false);
    }

    /**
     * encodeOperation.
     * 
     * @param pnode Pnode
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeOperation(INode pnode) throws SchemaTransformException {
        // The attribute goes on the node that encodeKeyNodes receives, not on a newly created
        // child.
        pnode.addAttribute("operation", "merge");
    }

    /**
     * Split port infos are encoded under the same node given here, by the translator from
     * getSplitPortInfoTranslator.
     */
    @Override
    protected void encodeOtherNodes(PanelSplitPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // splitType
        encodeSplitType(mo, node, context);
        // splitPortInfos
        getSplitPortInfoTranslator(context).encode(mo.getSplitPortInfos(), node, context);
    }
    
    /**
     * encodeSplitType.
     * 
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeSplitType(PanelSplitPort mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A null from getText means no splitType element is written.
        String text = getText("splitType", mo.getSplitType(), false, mo, context);
        if (null == text) {
            return;
        }
        INode childNode = NodeFactory.createChild(
                "/devm/panelSplitPorts/panelSplitPort/splitType", node, false);
        childNode.setText(text);
    }
}
