/*
 * Encodes a card reset request into /devm/resetCard with a single child, cardPosition, written as
 * the key node. No other nodes are encoded, and nothing is decoded because every decode hook is
 * empty.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.ResetCardMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.ResetCard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

public class ResetCardTranslator extends AbstractSingleSchemaTranslator<ResetCard>
{

    protected ResetCardTranslator()
    {
        super("/devm/resetCard", FeatureName.DEVM);
        // Installs the meta info service used by the inherited getText call in encodeCardPosition.
        setMetaInfoService(new ResetCardMetaInfo());
    }

    public Class<ResetCard> getMoClass()
    {
        return ResetCard.class;
    }

    /**
     * cardPosition is the only node written; no operation attribute is added.
     */
    @Override
    protected void encodeKeyNodes(ResetCard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        encodeCardPosition(mo, node, context);
    }

    /**
     * A card reset has no non-key data to encode.
     */
    @Override
    protected void encodeOtherNodes(ResetCard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

    }

    @Override
    protected void decodeChildrenMos(ResetCard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

    }

    @Override
    protected void decodeKeyAttributes(ResetCard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

    }

    @Override
    protected void decodeOtherAttributes(ResetCard mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

    }
    
    /**
     * The child is written only when the text is neither null nor empty. For example, if getText
     * returns "", /devm/resetCard gets no cardPosition child. This method declares no checked
     * exception.
     */
    protected void encodeCardPosition(ResetCard mo,INode node,ISchemaTranslationContext context)
    {
        String cardPosition=getText("cardPosition", mo.getCardPosition() , false, mo, context);
        
        //不能为null,不能为空字符串
        if(null != cardPosition && !"".equals(cardPosition))
        {
            INode child= NodeFactory.createChild("/devm/resetCard/cardPosition", node, false);
            
            child.setText(cardPosition);
        }
        
    }
}
