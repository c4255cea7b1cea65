/*
 * Maps a CCUPackageInfo object to and from the /devm/ccus/ccu element, whose only content is
 * softwareVersion. encode creates the ccu element under the parent, lets the inherited
 * addOperation tag it, and writes the version key. It then stops for a delete; otherwise it calls
 * encodeOtherNodes, which adds nothing. Decoding reads the version from the parent of the node
 * being decoded.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.CCUPackageInfoMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUPackageInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

public class AbstractCCUPackageInfoTranslator extends
        AbstractSingleSchemaTranslator<CCUPackageInfo>
{
    protected AbstractCCUPackageInfoTranslator()
    {
        super("/devm/ccus/ccu", FeatureName.DEVM);
        setMetaInfoService(new CCUPackageInfoMetaInfo());
    }
    
    @Override
    public Class<CCUPackageInfo> getMoClass()
    {
        return CCUPackageInfo.class;
    }
    
    @Override
    protected void encodeKeyNodes(CCUPackageInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeSoftwareVersion(mo, pnode, context);
    }
    
    protected void encodeSoftwareVersion(CCUPackageInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String version = getText("softwareVersion",
                mo.getSoftwareVersion(),
                false,
                mo,
                context);
        if (null == version) {
            return;
        }
        // The version is written as a child of the node encode passes in, which is the newly
        // created ccu element.
        INode child = NodeFactory.createChild(("/devm/ccus/ccu/softwareVersion"),
                pnode,
                false);
        child.setText(version);
    }
    
    @Override
    protected void encode(CCUPackageInfo mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Order matters. The element must exist before the operation and the key are attached to
        // it, and the key is written even for a delete, while other nodes are not.
        INode node = createNode(pnode);
        addOperation(mo, node, context);
        encodeKeyNodes(mo, node, context);
        
        if (context.isDelete(mo)) {
            return;
        }
        
        encodeOtherNodes(mo, node, context);
    }
    
    private INode createNode(INode pnode) throws SchemaTransformException
    {
        return NodeFactory.createChild("/devm/ccus/ccu", pnode, false);
    }
    
    @Override
    protected void encodeOtherNodes(CCUPackageInfo mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // itself,non child.
    }
    
    @Override
    protected void decodeChildrenMos(CCUPackageInfo mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // itself,non child.
    }
    
    @Override
    protected void decodeKeyAttributes(CCUPackageInfo mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodeSoftwareVersion(mo, node, context);
    }
    
    @Override
    protected void decodeOtherAttributes(CCUPackageInfo mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // itself,non other nodes.
    }
    
    protected void decodeSoftwareVersion(CCUPackageInfo mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A null parent or null text leaves the software version unset, and no error is raised.
        INode parentNopde = node.getParent();
        if(null!=parentNopde){
            String version = getAttributeText(parentNopde,("/devm/ccus/ccu/softwareVersion"));
            if (null == version) {
                return;
            }
            mo.setSoftwareVersion(version);
        }
    }
}
