/*
 * Translates a CF card managed object to and from schema nodes under /devm/cfCards/cfCard.
 * Decoding routes each leaf through the private decodeNode helper, which picks a setter by path
 * suffix and parses memorySize, memoryUsage and entIndex with Integer.valueOf. Encoding renders
 * each field with getText and uses the private encodeNode helper, which creates a child only for
 * non-null text; entIndex is encoded as the key leaf and position among the other leaves.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.card;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.CfCardMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.CfCard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

/**
 * 节点转换器
 */
public class AbstractCfCardTranslator extends AbstractSingleSchemaTranslator<CfCard> {
    
    
    /**
     * Binds the translator to the CF card list path and the DEVM feature, and installs the CF card
     * meta-info service.
     */
    protected AbstractCfCardTranslator() {
        super("/devm/cfCards/cfCard", FeatureName.DEVM);
        this.setMetaInfoService(new CfCardMetaInfo());
    }

    @Override
    public Class<CfCard> getMoClass() {
        return CfCard.class;
    }

 

    /**
     * Emits the entIndex key leaf; nothing is added when getText returns null.
     */
    @Override

    protected void encodeKeyNodes(CfCard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        encodeNode(this.getText("entIndex", mo.getEntIndex(), false, mo, context),node, "/devm/cfCards/cfCard/entIndex");
    }

    /**
     * Emits position, cardType, memorySize and memoryUsage in that order, each skipped when its
     * text is null.
     */
    @Override
    protected void encodeOtherNodes(CfCard mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        encodeNode(this.getText("position",mo.getPosition(),
                false, mo, context),node,
                "/devm/cfCards/cfCard/position");
        encodeNode(this.getText("cardType",mo.getCardType(),
                false, mo, context),node,
                "/devm/cfCards/cfCard/cardType");
        encodeNode(this.getText("memorySize",mo.getMemorySize(),
                false, mo, context),node,
                "/devm/cfCards/cfCard/memorySize");
        encodeNode(this.getText("memoryUsage",mo.getMemoryUsage(),
                false, mo, context),node,
                "/devm/cfCards/cfCard/memoryUsage");
        
    }
    /**
     * Creates a child at XPath under node holding text, or does nothing when text is null.
     */
    private void encodeNode(String text, INode node, String XPath){
        if(null == text){
            return;
        }
        INode child = NodeFactory.createChild(XPath, node, false);
        child.setText(text);
    }


    

    /**
     * Left empty: a CF card node carries no nested managed objects to decode.
     */
    @Override
    protected void decodeChildrenMos(CfCard mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {

    }

    /**
     * Reads position and entIndex as the identifying fields.
     */
    @Override
    protected void decodeKeyAttributes(CfCard mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        this.decodeNode(mo, node, context, "/devm/cfCards/cfCard/position");
        this.decodeNode(mo, node, context, "/devm/cfCards/cfCard/entIndex");
    }

    /**
     * Reads entIndex, cardType, memorySize and memoryUsage; leaves absent from the node leave
     * their fields unchanged.
     */
    @Override
    protected void decodeOtherAttributes(CfCard mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        this.decodeNode(mo, node, context, "/devm/cfCards/cfCard/entIndex");      
        this.decodeNode(mo, node, context, "/devm/cfCards/cfCard/cardType");
        this.decodeNode(mo, node, context, "/devm/cfCards/cfCard/memorySize");
        this.decodeNode(mo, node, context, "/devm/cfCards/cfCard/memoryUsage");

        
        
    }
    /**
     * Stores the leaf text at nodeXpath in the field matching the path's last segment; absent text
     * returns early, and the numeric fields fail with NumberFormatException on non-numeric text
     * such as "1G".
     */
    private void decodeNode(CfCard mo, INode node,
            ISchemaTranslationContext context, String nodeXpath) {
        String attrNode = this.getAttributeText(node, nodeXpath);
        if (null == attrNode) {
            return;
        }
        if(nodeXpath.endsWith("position")){
            mo.setPosition(attrNode);
        }else if(nodeXpath.endsWith("cardType")){
            mo.setCardType(attrNode);
        }else if(nodeXpath.endsWith("memorySize")){
            mo.setMemorySize(Integer.valueOf(attrNode));
        }else if(nodeXpath.endsWith("memoryUsage")){
            mo.setMemoryUsage(Integer.valueOf(attrNode));
        }else if(nodeXpath.endsWith("entIndex")){
            mo.setEntIndex(Integer.valueOf(attrNode));
        }
        
        
        
    }



 
        
    
}
