/*
 * Maps the device-wide DevGlobalPara object to and from a globalPara schema element. It has no key
 * nodes and no child objects, so both key hooks and decodeChildrenMos are empty, and the element
 * is identified by its path alone. Encoding writes neMemo, productVer and realProductVer from
 * devMemo, devVersion and realProductVer whenever getText returns text for them. Decoding reads
 * the same three nodes back.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.DevGlobalParaMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

public class AbstractDevGlobalParaTranslator extends AbstractSingleSchemaTranslator<DevGlobalPara>
{
    /**
     * Installs DevGlobalParaMetaInfo, which getText consults during encoding; decoding here copies
     * the text directly without it.
     */
    protected AbstractDevGlobalParaTranslator()
    {
        super("/devm/globalPara", FeatureName.DEVM);
        setMetaInfoService(new DevGlobalParaMetaInfo());
    }
    
    @Override
    public Class<DevGlobalPara> getMoClass()
    {
        return DevGlobalPara.class;
    }

    /**
     * Empty: globalPara has no key fields, so nothing is written ahead of the other nodes.
     */
    @Override
    protected void encodeKeyNodes(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        
    }

    @Override
    protected void encodeOtherNodes(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Object field names differ from element names: devMemo goes to neMemo and devVersion goes
        // to productVer; only realProductVer keeps its name.
        encodeDevMemo(mo, node, context);
        encodeDevVersion(mo, node, context);
        encodeRealVersion(mo, node, context);
    }

    @Override
    protected void decodeChildrenMos(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        
    }

    @Override
    protected void decodeKeyAttributes(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    @Override
    protected void decodeOtherAttributes(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodeDevMemo(mo,node,context);
        decodeDevVersion(mo, node, context);
        decodeDevRealVersion(mo, node, context);
    }
    
    private void encodeDevMemo(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
    {
        // A null result skips the node, so an unset memo produces no neMemo element rather than an
        // empty one.
        String text = getText("devMemo", mo.getDevMemo(), false, mo, context);
        if(null == text)
            return ;
        INode child = NodeFactory.createChild("/devm/globalPara/neMemo", node, false);
        child.setText(text);
    }
    
    private void decodeDevMemo(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
    {
        // Unlike the port translators, the decoded text is stored unchanged instead of passing
        // through the meta info service decode; a missing node leaves the memo as it was.
        String devMemo = getAttributeText(node, "/devm/globalPara/neMemo"); 
        if(null == devMemo)
            return ;        
        mo.setDevMemo(devMemo);   
    }    

    private void encodeDevVersion(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
    {
        // Same pattern as the memo: a null result from getText means no productVer element is
        // created.
        String text = getText("devVersion", mo.getDevVersion(), false, mo, context);
        if(null == text)
            return ;
        INode child = NodeFactory.createChild("/devm/globalPara/productVer", node, false);
        child.setText(text);
        
    }

    private void encodeRealVersion(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
    {
        String text = getText("realProductVer", mo.getRealProductVer(), false, mo, context);
        if(null == text)
            return ;
        INode child = NodeFactory.createChild("/devm/globalPara/realProductVer", node, false);
        child.setText(text);
        
    }

    private void decodeDevVersion(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
    {
        // Reads productVer back into devVersion, the reverse of the name mapping in
        // encodeDevVersion.
        String devVersion = getAttributeText(node, "/devm/globalPara/productVer"); 
        if(null == devVersion)
            return ;        
        mo.setDevVersion(devVersion);
    }
    
    private void decodeDevRealVersion(DevGlobalPara mo, INode node, ISchemaTranslationContext context)
    {
        // A missing realProductVer node leaves the object's real product version unchanged.
        String devVersion = getAttributeText(node, "/devm/globalPara/realProductVer"); 
        if(null == devVersion)
            return ;        
        mo.setRealProductVer(devVersion);
    }
}
