/*
 * Translates an STM port between its device schema tree and the StmPort model, in both directions.
 * Decoding reads the key and other attributes from a stmport node, takes the position from its
 * parent port node, and hands the vc4 child nodes to the Vc4 translator resolved for the device.
 * Encoding builds a port node under the given parent and writes its key nodes. It stops there for
 * deletes, and otherwise adds rate, encapsulation type and the Vc4 children. Query contexts also
 * get a phyEntity node and an empty entIndex, while other contexts get a merge operation on the
 * port node.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.StmPortMetaInfo;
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
 * STM端口Translator 
 *
 */
public class StmPortTranslator extends AbstractSingleSchemaTranslator<StmPort>
{
    /**
     * Binds this translator to the stmport path and the DEVM feature, and installs the meta info
     * service used by the enum-style decodes below (rate, channelization, encapsulation type and
     * the J0 modes).
     */
    protected StmPortTranslator()
    {
        super("/devm/ports/port/stmport", FeatureName.DEVM);
        setMetaInfoService(new StmPortMetaInfo());
    }
    
    public Class<StmPort> getMoClass()
    {
        return StmPort.class;
    }
    
    @Override
    protected void decodeChildrenMos(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Collects the vc4 entries for this stmport. The Vc4 translator for the same device
        // decodes them, and the resulting models are passed to addVc4s on the port.
        List<INode> childrenNodes =
            INodeUtil.selectNodes(node, "/devm/ports/port/stmport/vc4s/vc4");
        
        Collection<Vc4> childrenMos =
            getVc4Translator(context).decode(childrenNodes, context);
        
        mo.addVc4s(childrenMos);
    }
    
    /**
     * Position is the only key attribute decoded for an STM port.
     */
    @Override
    protected void decodeKeyAttributes(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodePosition(mo, node, context);
    }

    /**
     * Each step reads one child element and sets its own model field, so the calls do not depend
     * on one another. An absent element leaves its field as it was.
     */
    @Override
    protected void decodeOtherAttributes(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodeStmportRate(mo, node, context);
        decodePortChannelization(mo, node, context);
        decodePortEncapType(mo, node, context);
        decodeSendJ0Mode(mo, node, context);
        decodeSendJ0Value(mo, node, context);
        decodeShouldRecvJ0Mode(mo, node, context);
        decodeShouldRecvJ0Value(mo, node, context);
        decodeRealRecvJ0Mode(mo, node, context);
        decodeRealRecvJ0Value(mo, node, context);
    }

    /**
     * The device text is mapped through the meta info service under the key portChannelization. A
     * missing element returns early, so the model field is left unset rather than cleared.
     */
    protected void decodePortChannelization(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/portChannelization");
        if (null == text)
        {
            return;
        }
        
        mo.setPortChannelization(getMetaInfoService().decode(
            "portChannelization", text));
    }
    
    protected void decodePortEncapType(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/portEncapType");
        if (null == text)
        {
            return;
        }
        
        mo.setPortEncapType(getMetaInfoService().decode("portEncapType", text));
    }
    
    /**
     * Position is held on the enclosing port node, not on stmport, so it is read from the parent.
     * With no parent, or no position element there, the model position stays unset.
     */
    protected void decodePosition(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        INode parentNopde = node.getParent();
        if (null !=  parentNopde)
        {
            String text = 
                getAttributeText(parentNopde, "/devm/ports/port/position");
            if (null == text)
            {
                return;
            }
            
            mo.setPosition(text);
        }        
    }

    /**
     * The mode fields pass device text through the meta info service, keyed by the element name.
     */
    protected void decodeRealRecvJ0Mode(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/realRecvJ0Mode");
        if (null == text)
        {
            return;
        }
        
        mo.setRealRecvJ0Mode(getMetaInfoService().decode("realRecvJ0Mode", text));
    }
    
    /**
     * The value fields are stored as raw text, unlike the mode fields, which are mapped through
     * the meta info service.
     */
    protected void decodeRealRecvJ0Value(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/realRecvJ0Value");
        if (null == text)
        {
            return;
        }
        
        mo.setRealRecvJ0Value(text);
    }
    
    protected void decodeSendJ0Mode(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/sendJ0Mode");
        if (null == text)
        {
            return;
        }
        
        mo.setSendJ0Mode(getMetaInfoService().decode("sendJ0Mode", text));
    }
    
    protected void decodeSendJ0Value(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/sendJ0Value");
        if (null == text)
        {
            return;
        }
        
        mo.setSendJ0Value(text);
    }
    
    protected void decodeShouldRecvJ0Mode(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/shouldRecvJ0Mode");
        if (null == text)
        {
            return;
        }
        
        mo.setShouldRecvJ0Mode(getMetaInfoService().decode("shouldRecvJ0Mode", text));
    }
    
    protected void decodeShouldRecvJ0Value(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/shouldRecvJ0Value");
        if (null == text)
        {
            return;
        }
        
        mo.setShouldRecvJ0Value(text);
    }
    
    /**
     * The rate text is mapped through the meta info service under the key stmportRate before it is
     * stored.
     */
    protected void decodeStmportRate(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/stmportRate");
        if (null == text)
        {
            return;
        }
        
        mo.setStmportRate(getMetaInfoService().decode("stmportRate", text));
    }
    
    /**
     * The phyEntity node (query only) goes on pnode first, then the port node is created and given
     * its operation and key nodes. For a delete the port carries only its keys, so rate,
     * encapsulation and Vc4 children are not written.
     */
    @Override
    protected void encode(StmPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodePhyEntityNode(mo, pnode, context);
        INode node = createNode(pnode);
        addOperation(mo, node, context);
        
        encodeKeyNodes(mo, node, context);
        if (context.isDelete(mo))
        {
            return;
        }
        
        encodeOtherNodes(mo, node, context);
    }

	/**
	 * Runs only in query contexts. It adds a phyEntity node under pnode, beside the port, whose
	 * entity class is PORT and whose position matches the port's. It also adds entIndex and
	 * entContainedIn elements with no text. Without a position, nothing is added.
	 */
	protected void encodePhyEntityNode(StmPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        if (!(context instanceof QuerySchemaTranslatorContext))
        {            
            return;
        }
        
        String position = getText("position", mo.getPosition(), false, mo, context);
        if (null == position)
        {
            return;
        }
        
        INode phyEntityNode = NodeFactory.createChild("/devm/phyEntitys/phyEntity",
            pnode, false);
        
        INode child =
            NodeFactory.createChild("/devm/phyEntitys/phyEntity/entClass",
                phyEntityNode,
                false);
        child.setText(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PORT);

        INode positionNode =
            NodeFactory.createChild("/devm/phyEntitys/phyEntity/position",
                phyEntityNode,
                false);
        positionNode.setText(position);

        NodeFactory.createChild("/devm/phyEntitys/phyEntity/entIndex",
            phyEntityNode,
            false);
        NodeFactory.createChild("/devm/phyEntitys/phyEntity/entContainedIn",
            phyEntityNode,
            false);
    }
    
    /**
     * Position comes first when present. The instanceof checks are complementary: entIndex is
     * added only for queries and the merge operation only for non-queries, so exactly one of the
     * two applies in any context. The stmport node is created last.
     */
    @Override
    protected void encodeKeyNodes(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodePosition(mo, node, context);
        encodeEntIndex(mo, node, context);
        encodeOperation(node, context);
        encodeStmPortNode(node);
    }
    
    /**
     * Query contexts get no operation attribute. Every other context marks the port node with
     * operation merge.
     */
    protected void encodeOperation(INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        if (context instanceof QuerySchemaTranslatorContext)
        {
            return;
        }
        
        pnode.addAttribute("operation", "merge");
    }
    
    /**
     * Only rate and encapsulation type are written back; channelization and the J0 fields are
     * decoded but never encoded here. The Vc4 children are encoded under the same port node by the
     * device's Vc4 translator.
     */
    @Override
    protected void encodeOtherNodes(StmPort mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeStmportRate(mo, node, context);
        encodePortEncapType(mo, node, context);
        getVc4Translator(context).encode(mo.getVc4s(), node, context);
    }

    protected void encodePortEncapType(StmPort mo, INode pnode,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("portEncapType", mo.getPortEncapType(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child =
            NodeFactory.createChild("/devm/ports/port/stmport/portEncapType",
                pnode, false);
        child.setText(text);
    }
    
    /**
     * Position is written as a port-level element, matching decodePosition, which reads it from
     * the parent of the stmport node.
     */
    protected void encodePosition(StmPort mo, INode pnode,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("position", mo.getPosition(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/position",
            pnode, false);
        child.setText(text);
    }

    /**
     * The entIndex element is added with no text, and only in query contexts.
     */
    protected void encodeEntIndex(StmPort mo, INode pnode,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        if (!(context instanceof QuerySchemaTranslatorContext))
        {
            return;
        }
        
        NodeFactory.createChild("/devm/ports/port/entIndex", pnode, false);
    }
    
    /**
     * Creates the stmport container under the port node. The stmport-level elements written later
     * are created from the port node by their full paths.
     */
    protected void encodeStmPortNode(INode pnode) throws SchemaTransformException
    {
        NodeFactory.createChild("/devm/ports/port/stmport", pnode, false);
    }

    protected void encodeStmportRate(StmPort mo, INode pnode,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("stmportRate", mo.getStmportRate(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child =
            NodeFactory.createChild("/devm/ports/port/stmport/stmportRate",
                pnode, false);
        child.setText(text);
    }
    
    /**
     * Resolved on each call from the context's device id and the Vc4 model class. Decode and
     * encode of the vc4 children both use it.
     */
    protected ISchemaTranslator<Vc4> getVc4Translator(
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        return getSchemaTranslator(context.getDevID(), Vc4.class);
    }
    
    /**
     * Every encode step in this class attaches its elements to this port node, except
     * encodePhyEntityNode, which attaches to pnode.
     */
    private INode createNode(INode pnode) throws SchemaTransformException
    {
        return NodeFactory.createChild("/devm/ports/port", pnode, false);
    }
}
