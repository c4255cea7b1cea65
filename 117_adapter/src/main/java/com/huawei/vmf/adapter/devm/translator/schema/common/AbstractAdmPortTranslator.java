/*
 * Maps an AdmPort object to and from the /devm/ports/port/admPort tree. Encoding first builds a
 * /devm/ports/port child under the given parent and puts the position in it. It then writes each
 * remaining attribute as its own child of that same parent: connection relation, direction, wave
 * band, wave length number, description, and the TX and RX wave length numbers. An attribute whose
 * converted text comes back null gets no element. Decoding reads the position from the parent of
 * the node being decoded and every other attribute from the node itself, turning numeric ones into
 * ints with a -1 fallback.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AdmPortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.AdmPort;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import org.springframework.util.StringUtils;

/**
 * The class is not abstract, but its constructor is protected, so only subclasses or code in this
 * package can create one.
 */
public class AbstractAdmPortTranslator extends
        AbstractSingleSchemaTranslator<AdmPort>
{
    protected AbstractAdmPortTranslator()
    {
        // AdmPortMetaInfo is installed here, so it is in place before any encode or decode call
        // can reach the inherited helpers.
        super("/devm/ports/port/admPort", FeatureName.DEVM);
        setMetaInfoService(new AdmPortMetaInfo());
    }
    
    @Override
    public Class<AdmPort> getMoClass()
    {
        return AdmPort.class;
    }
    
    @Override
    protected void encode(AdmPort mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Overrides the inherited encode with only these two steps. No own element is created and
        // addOperation is not called, so every child goes directly under pnode.
        encodeKeyNodes(mo, pnode, context);
        encodeOtherNodes(mo, pnode, context);
    }
    
    @Override
    protected void encodeKeyNodes(AdmPort mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The key gets its own /devm/ports/port element under pnode, and the position is written
        // inside it rather than into pnode.
        INode node = NodeFactory.createChild(("/devm/ports/port"), pnode, false);
        encodePosition(mo, node, context);
    }
    
    protected void encodePosition(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The metainfo key is entPosition, but the value comes from getPosition.
        // decodePortPosition fills both entPosition and position from the same single element.
        String position = getText("entPosition",
                mo.getPosition(),
                true,
                mo,
                context);
        // Null text skips the position, which leaves the port element created above with no
        // children.
        if (null == position) {
            return;
        }
        INode posChild = NodeFactory.createChild(("/devm/ports/port/position"),
                node,
                false);
        posChild.setText(position);
    }
    
    @Override
    protected void encodeOtherNodes(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeAdmPortConnectionRelation(mo, node, context);
        encodeAdmPortDirection(mo, node, context);
        encodeAdmPortWaveBand(mo, node, context);
        encodeAdmPortWaveLengthNo(mo, node, context);
        encodeAdmPortDescription(mo, node, context);
        encodeAdmPortTx(mo,node,context);
        encodeAdmPortRx(mo,node,context);
    }
    /**
     * This method and encodeAdmPortTx are private, unlike the other attribute encoders, so
     * subclasses cannot override the TX and RX steps. Null text skips the element, as in the other
     * encoders.
     */
    private void encodeAdmPortRx(AdmPort mo, INode node,
            ISchemaTranslationContext context) {
    
        String waveLengthNo = getText("waveLengthNoRX",
                mo.getWaveLengthNoRX(),
                true,
                mo,
                context);
        if (null == waveLengthNo) {
            return;
        }
        INode clinetSideChild = NodeFactory.createChild(("/devm/ports/port/admPort/waveLengthNoRX"), node, false);
        clinetSideChild.setText(waveLengthNo);
    }
    
    private void encodeAdmPortTx(AdmPort mo, INode node,
            ISchemaTranslationContext context) {
        String waveLengthNo = getText("waveLengthNoTX",
                mo.getWaveLengthNoTX(),
                true,
                mo,
                context);
        if (null == waveLengthNo) {
            return;
        }
        INode clinetSideChild = NodeFactory.createChild(("/devm/ports/port/admPort/waveLengthNoTX"), node, false);
        clinetSideChild.setText(waveLengthNo);
    }
    
    /**
     * Each attribute encoder follows one pattern: convert the value through getText, return on
     * null, otherwise add one child under node with that text. Only null is skipped, so an empty
     * string still produces an element.
     */
    protected void encodeAdmPortConnectionRelation(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String conectRelation = getText("conectRelation",
                mo.getConectRelation(),
                true,
                mo,
                context);
         if(null == conectRelation)
         {
             return;
         }
        INode conectRelationChild = NodeFactory.createChild(("/devm/ports/port/admPort/conectRelation"), node, false);
        conectRelationChild.setText(conectRelation);
    }
    
    protected void encodeAdmPortDirection(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String direction = getText("direction",
                mo.getDirection(),
                true,
                mo,
                context);
         if(null == direction)
        {
            return;
        } 
        INode directionChild = NodeFactory.createChild(("/devm/ports/port/admPort/direction"), node, false);
        directionChild.setText(direction);
    }
    
    protected void encodeAdmPortWaveBand(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String waveBand = getText("waveBand",
                mo.getWaveBand(),
                true,
                mo,
                context);
         if(null == waveBand)
        {
            return;
        }
        INode waveBandChild = NodeFactory.createChild(("/devm/ports/port/admPort/waveBand"), node, false);
        waveBandChild.setText(waveBand);
    }
    
    
    protected void encodeAdmPortWaveLengthNo(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String waveLengthNo = getText("waveLengthNo",
                mo.getWaveLengthNo(),
                true,
                mo,
                context);
         if(null == waveLengthNo)
        {
            return;
        }
        INode waveLengthNoChild = NodeFactory.createChild(("/devm/ports/port/admPort/waveLengthNo"), node, false);
        waveLengthNoChild.setText(waveLengthNo);
    }
    
    protected void encodeAdmPortDescription(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Both the metainfo key and the element name use the spelling descriton.
        // decodeAdmPortDescription reads the same path, so the two must change together.
        String Description = getText("descriton",
                mo.getDescription(),
                true,
                mo,
                context);
         if(null == Description)
        {
            return;
        }
        INode DescriptionChild = NodeFactory.createChild(("/devm/ports/port/admPort/descriton"), node, false);
        DescriptionChild.setText(Description);
    }
    
    /**
     * Nothing below an admPort is decoded into child objects; decoding stops at this object's own
     * attributes.
     */
    @Override
    protected void decodeChildrenMos(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 不需要处理
    }
    
    @Override
    protected void decodeKeyAttributes(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Position is the only attribute decoded as a key; everything else goes through
        // decodeOtherAttributes.
        decodePortPosition(mo, node, context);
    }
    
    protected void decodePortPosition(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The lookup starts from node.getParent(), not node, using the /devm/ports/port/position
        // path.
        String positionValueNew = getAttributeText(node.getParent(),
                ("/devm/ports/port/position"));
        // StringUtils.hasText rejects null, empty and whitespace-only text. Any of these logs an
        // error and returns without throwing, so both entPosition and position stay as they were.
        if (!StringUtils.hasText(positionValueNew)) {
            getLogger().error("admPort position value is empty. position="
                    + positionValueNew);
            return;
        }
        mo.setEntPosition(positionValueNew);
        mo.setPosition(positionValueNew);
    }
    
    @Override
    protected void decodeOtherAttributes(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    	// The order here mirrors encodeOtherNodes. Each step calls its setter even when the
    	// element is absent: string fields get null, and numeric fields reach parseInt with null
    	// and -1 as the fallback.
    	decodeAdmPortConnectionRelation(mo, node, context);
    	decodeAdmPortDirection(mo, node, context);
    	decodeAdmPortWaveBand(mo, node, context);
    	decodeAdmPortWaveLengthNo(mo, node, context);
    	decodeAdmPortDescription(mo, node, context);
    	decodeAdmPortTx(mo, node, context);
    	decodeAdmPortRx(mo, node, context);
        
    }

	private void decodeAdmPortTx(AdmPort mo, INode node,
			ISchemaTranslationContext context) {
		String waveLengthNoTX = null; 
    	// The element is first located with selectSingleNode, and its text is read only if it
    	// exists; otherwise the value stays null. The later decoders use the same two-step lookup.
    	INode waveLengthNoTXNode = INodeUtil.selectSingleNode(node, ("/devm/ports/port/admPort/waveLengthNoTX"));
    	if (null != waveLengthNoTXNode) {
    		waveLengthNoTX = getAttributeText(node, ("/devm/ports/port/admPort/waveLengthNoTX"));
    		
    	}
    	// parseInt is the inherited helper, called here with -1 as the fallback. The resulting int
    	// is set on the object.
    	mo.setWaveLengthNoTX(parseInt(waveLengthNoTX, -1));//上行波长类型
	}

	private void decodeAdmPortRx(AdmPort mo, INode node,
			ISchemaTranslationContext context) {
		String waveLengthNoRX = null; 
    	INode waveLengthNoRXNode = INodeUtil.selectSingleNode(node, ("/devm/ports/port/admPort/waveLengthNoRX"));
    	if (null != waveLengthNoRXNode) {
    		waveLengthNoRX = getAttributeText(node, ("/devm/ports/port/admPort/waveLengthNoRX"));
    		
    	}
    	mo.setWaveLengthNoRX(parseInt(waveLengthNoRX, -1));//下行波长类型
		
	}
    
    protected void decodeAdmPortConnectionRelation(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String conectRelation = null; 
    	INode conectRelationNode = INodeUtil.selectSingleNode(node, ("/devm/ports/port/admPort/conectRelation"));
    	if (null != conectRelationNode) {
    		conectRelation = getAttributeText(node, ("/devm/ports/port/admPort/conectRelation"));
    		
    	}
    	
    	// String attributes are stored without conversion, so an absent element passes null to the
    	// setter.
    	mo.setConectRelation(conectRelation);//连接关系
    }
    
    protected void decodeAdmPortDirection(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String direction = null; 
    	INode directionNode = INodeUtil.selectSingleNode(node, ("/devm/ports/port/admPort/direction"));
    	if (null != directionNode) {
    		direction = getAttributeText(node, ("/devm/ports/port/admPort/direction"));
    		
    	}
    	
    	mo.setDirection(direction);//单双向类型
    }
    
    protected void decodeAdmPortWaveBand(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String waveBand = null; 
    	INode waveBandNode = INodeUtil.selectSingleNode(node, ("/devm/ports/port/admPort/waveBand"));
    	if (null != waveBandNode) {
    		waveBand = getAttributeText(node, ("/devm/ports/port/admPort/waveBand"));
    		
    	}
    	
    	// Wave band is encoded from its getter through getText, but decoded here as an int with
    	// the -1 fallback.
    	mo.setWaveBand(parseInt(waveBand, -1));//波段索引
    }
    
    
    protected void decodeAdmPortWaveLengthNo(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String waveLengthNo = null; 
    	INode waveLengthNoNode = INodeUtil.selectSingleNode(node, ("/devm/ports/port/admPort/waveLengthNo"));
    	if (null != waveLengthNoNode) {
    		waveLengthNo = getAttributeText(node, ("/devm/ports/port/admPort/waveLengthNo"));
    		
    	}
    	
    	mo.setWaveLengthNo(parseInt(waveLengthNo, -1));//波长索引
    }
    
    protected void decodeAdmPortDescription(AdmPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String descriton = null; 
    	INode descritonNode = INodeUtil.selectSingleNode(node, ("/devm/ports/port/admPort/descriton"));
    	if (null != descritonNode) {
    		descriton = getAttributeText(node, ("/devm/ports/port/admPort/descriton"));
    		
    	}
    	
    	// The path uses descriton, the same element name that encodeAdmPortDescription writes.
    	mo.setDescription(descriton);//描述
    }

}
