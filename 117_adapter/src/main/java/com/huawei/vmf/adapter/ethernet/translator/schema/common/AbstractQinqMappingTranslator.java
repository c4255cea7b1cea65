/*
 * Encodes QinqMapping model objects as qinqMapping nodes under an ethSubIf, building the node path
 * itself in createNode. A newly created mapping is inserted as the first child of its parent;
 * other nodes are appended. Every mapping node gets the vlanId key and an operation attribute of
 * "delete" or "create". A deleted mapping stops there, while others also get mappingVid and
 * groupId. The decode hooks are empty, so nothing is read back from XML.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqMapping;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 对于flowQinq的QinqMapping的转换
 */
public class AbstractQinqMappingTranslator extends AbstractSingleSchemaTranslator<QinqMapping>
{
    /**
     * 
     * 创建Qinq映射的transaltor.
     */
    public AbstractQinqMappingTranslator()
    {
        // Registers the qinqMapping xpath for the ethernet feature.
        super("/ethernet/ethSubIfs/ethSubIf/qinqMappings/qinqMapping", FeatureName.ETHERNET);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QinqMapping> getMoClass()
    {
        return QinqMapping.class;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void encode(QinqMapping mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Whether the context creates this mapping decides if its node goes first among its
        // siblings.
        boolean isFristAdd = context.isCreate(mo);
        INode node = createNode(pnode, isFristAdd);

        // addOperation runs before the keys; encodeKeyNodes then sets the operation attribute
        // again, based on isDelete.
        addOperation(mo, node, context);

        encodeKeyNodes(mo, node, context);

        if (context.isDelete(mo))
        {
            //子流映射删除时，节点中只带operation和键，不带其他信息
            return;
        }

        encodeOtherNodes(mo, node, context);
    }

    
    /**
     * Builds the chain of nodes between pnode and the mapping xpath. Example: a pnode at
     * "/ethernet/ethSubIfs/ethSubIf" and an xpath ending ".../ethSubIf/qinqMappings/qinqMapping"
     * give the suffix "qinqMappings/qinqMapping". An existing qinqMappings child is reused, and a
     * fresh qinqMapping node is always added beneath it and returned.
     */
    private INode createNode(INode pnode, boolean isFristAdd)
        throws SchemaTransformException
    {
        Set<String> xpaths = getXpaths();
        
        if (CollectionUtils.isEmpty(xpaths))
        {
            getLogger().info("xpaths is empty.");
            // An empty xpath set leaves nothing to build, so encoding fails with an exception.
            throw new SchemaTransformException("xpaths is empty.");
        }
        
        // Only the first xpath the set yields is used.
        String abstractXpath = xpaths.iterator().next();
        
        String pxpath = NodeFactory.getXpath(pnode);
        INode rlt = null;
        // If the parent's path plus a slash is not shorter than the xpath, the parent itself is
        // returned as the mapping node.
        if(pxpath.length() + 1 < abstractXpath.length()) 
        {
            String suffix = abstractXpath.substring(pxpath.length() + 1);
            
            String[] names = suffix.split(XPATH_SEPARATOR);
            INode cnode = pnode;
            INode tmpPNode = pnode;
            
            for(int i = 0; i < names.length; i++) {
                String name = names[i];
                cnode = tmpPNode.getNode(name);
                
                // The last segment always gets a new node, so each mapping has its own element
                // even when siblings exist. Intermediate segments are created only when missing.
                if(null == cnode || i == names.length - 1) {
                    cnode = NodeFactory.createNode(name);
                    // Only a newly created qinqMapping is put in front; intermediate containers
                    // and mappings that are not being created are appended.
                    if (isFristAdd && "qinqMapping".equals(name))
                    {
                        tmpPNode.addNodeFirst(cnode);
                    }
                    else
                    {
                        tmpPNode.addNode(cnode);
                    }
                    // The parent link is set explicitly after the node is attached.
                    cnode.setParent(tmpPNode);
                }
                tmpPNode = cnode;
            }
            rlt = cnode;
        } else {
            rlt = pnode;
        }
        
        return rlt;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeKeyNodes(QinqMapping mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // vlanId is written first, then the operation attribute.
        encodeVlanId(mo, node, context);
        
        if (context.isDelete(mo))
        {
            //如果是删除，放置在这里;
            node.addAttribute(OPERATION, "delete");
        }
        else
        {
            node.addAttribute(OPERATION, "create");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeOtherNodes(QinqMapping mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {

        // Only reached for mappings the context is not deleting.
        encodeMappingVid(mo, node, context);
        encodeGroupId(mo, node, context);
    }
    
    protected void encodeGroupId(QinqMapping mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Here the full xpath is passed to getText, whereas vlanId and mappingVid pass bare names.
        String xpath = XPATH + "/groupId";
        String text = getText(xpath, mo.getGroupId(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode node = NodeFactory.createChild(xpath, pnode, false);
        node.setText(text);
    }
    
    protected void encodeVlanId(QinqMapping mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String xpath = XPATH + "/vlanId";
        // vlanId is the only one of the three values passed true. A null text leaves the node
        // without a vlanId child.
        String text = getText("vlanId", mo.getVlanId(), true, mo, context);
        if (null == text)
        {
            return;
        }
        INode node = NodeFactory.createChild(xpath, pnode, false);
        node.setText(text);
    }
    
    protected void encodeMappingVid(QinqMapping mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String xpath = XPATH + "/mappingVid";
        String text = getText("mappingVid", mo.getMappingVid(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode node = NodeFactory.createChild(xpath, pnode, false);
        node.setText(text);
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeChildrenMos(QinqMapping mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeOtherAttributes(QinqMapping mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeKeyAttributes(QinqMapping mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {

    }
    
    private static final String OPERATION = "operation";
    
    /**
     * Separator used to split the path suffix in createNode.
     */
    private static final String XPATH_SEPARATOR = "/";
    
    /**
     * Base path from which the groupId, vlanId and mappingVid child xpaths are built.
     */
    private static final String XPATH = "/ethernet/ethSubIfs/ethSubIf/qinqMappings/qinqMapping";

}
