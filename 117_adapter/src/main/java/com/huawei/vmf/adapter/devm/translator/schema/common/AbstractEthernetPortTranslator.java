/*
 * Converts EthernetPort objects to and from a port element whose ethernet settings sit in an
 * ethernetPort child, with EthernetPortMetaInfo mapping values in the default constructor. encode
 * creates the port node and adds the operation and key nodes, which are position, entIndex for a
 * get, merge for other requests, and the empty ethernetPort element. For a delete it stops there.
 * Otherwise it writes the settings and, for a get, adds a phyEntity query beside the port. On a
 * query, negotiation, speed and duplex are written as empty elements, and every other setting is
 * written only when it maps to text. Decoding takes position from the parent node and settings
 * from the given node. It first checks that four optional settings are present before reading
 * them.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.EthernetPortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

/**
 * 以太网口参数<br>
 */
public class AbstractEthernetPortTranslator extends AbstractSingleSchemaTranslator<EthernetPort>
{
    /**
     * 默认构造方法
     */
    protected AbstractEthernetPortTranslator()
    {
        // Uses the ethernetPort path as this translator's xpath together with the DEVM feature,
        // and installs the meta-info that the decode methods depend on.
        super("/devm/ports/port" + "/ethernetPort",
                FeatureName.DEVM);
        setMetaInfoService(new EthernetPortMetaInfo());
    }

    protected AbstractEthernetPortTranslator(String xpath, FeatureName featureName)
    {
        // Lets subclasses supply their own xpath and feature. No meta-info service is set here, so
        // getMetaInfoService returns only what the subclass installs.
        super(xpath, featureName);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<EthernetPort> getMoClass()
    {
        return EthernetPort.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encode(EthernetPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Later children attach to this port node, except the phyEntity query, which goes to
        // pnode.
        INode node = createNode(pnode);
        addOperation(mo, node, context);
        encodeKeyNodes(mo, node, context);
        // A delete request carries only the key nodes, so no settings or phyEntity query are
        // written for it.
        if (context.isDelete(mo))
        {
            return;
        }
        encodeOtherNodes(mo, node, context);
        // The query goes under pnode rather than the port node, so the phyEntity element is a
        // sibling of the port inside the same parent.
        encodeQueryPhyEntity(mo, pnode, context);
    }

    //查询时同时查询端口对应的物理实体，position不能为空
    private void encodeQueryPhyEntity(EthernetPort mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        if (!context.isGet())
        {
            return;
        }
        String position = mo.getPosition();
        // The phyEntity query is matched by position, so a null or empty position fails the whole
        // encode instead of sending an unfiltered query.
        if (null == position || position.isEmpty())
        {
            throw new SchemaTransformException("port postion is empty.");
        }
        INode node = NodeFactory.createChild("/devm/phyEntitys/phyEntity", pnode, true);
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/entClass", node, false);
        // The entity class is fixed to the port value and position is the filter. entIndex and
        // entContainedIn are left empty so that the reply fills them in.
        child.setText(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PORT);
        child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/position", node, false);
        child.setText(position);
        NodeFactory.createChild("/devm/phyEntitys/phyEntity/entIndex", node, false);
        NodeFactory.createChild("/devm/phyEntitys/phyEntity/entContainedIn", node, false);
    }
    
    protected void encodeNegotiation(EthernetPort mo, INode pnode,ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // For a queried property an empty element asks for the value, so the object's own
        // negotiation value is ignored.
        if (isQueryProperty("negotiation", mo, context))
        {
            //查询时不带值
            NodeFactory.createChild("/devm/ports/port/ethernetPort/negotiation", pnode, false);
            return;
        }
        
        String text = getText("negotiation", mo
                .getNegotiation(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/negotiation", pnode, false);
        child.setText(text);
    }

    protected void encodeEthernetPortNode(INode pnode) throws SchemaTransformException
    {
        // Always added as part of the keys, so the ethernetPort element exists even for a delete
        // or when no setting has text.
        NodeFactory.createChild("/devm/ports/port/ethernetPort", pnode, false);
    }

	//编码SPEED
    protected void encodeSpeed(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Follows the same query rule as negotiation: an empty speed element when queried,
        // otherwise the mapped text only when it is not null.
        if (isQueryProperty("speed", mo, context))
        {
            //查询时不带值
            NodeFactory.createChild("/devm/ports/port/ethernetPort/speed", pnode, false);
            return;
        }

    	String text = getText("speed", mo.getSpeed(), false, mo, context);
    	if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/speed", pnode, false);
        child.setText(text);
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator#encodeKeyNodes(com.huawei.vmf.adapter.framework.common.persistence.IMo, com.huawei.vmf.adapter.framework.translation.schema.INode, com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext)
     */
    @Override
    protected void encodeKeyNodes(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Order matters for the output: position first, then entIndex on a get, then the operation
        // attribute, then the ethernetPort element.
        encodePosition(mo, node, context);
        encodeQueryPortEntIndex(mo, node, context);
        encodeOperation(node,context);
        encodeEthernetPortNode(node);
    }
  //编码OPERATION
    protected void encodeOperation(INode pnode,ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Get requests get no operation attribute here. Every other request is marked merge.
        if (!context.isGet())
        {
            pnode.addAttribute("operation", "merge");
        }
    }
 /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator#encodeOtherNodes(com.huawei.vmf.adapter.framework.common.persistence.IMo, com.huawei.vmf.adapter.framework.translation.schema.INode, com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext)
     */
    @Override
    protected void encodeOtherNodes(EthernetPort mo, INode node,ISchemaTranslationContext context) throws SchemaTransformException
    {
    	// Only negotiation, speed and duplex have a query form. The rest have no query branch and,
    	// on a get, appear only if getText returns text for them.
    	encodeNegotiation(mo, node, context);
        encodeSpeed(mo, node, context);
        encodeDuplex(mo, node, context);
        encodeTransMode(mo, node, context);
        encodeTxPowerTargetValue(mo, node, context);
        
        encodeFecMode(mo, node, context);
        encodeOptSignalMode(mo, node, context);
        encodeSupPortModeCfg(mo, node, context);
    }
 //查询时编码entIndex
    protected void encodeQueryPortEntIndex(EthernetPort mo, INode pnode,ISchemaTranslationContext context)throws SchemaTransformException
    {
        if (!context.isGet()){
            return;
        }
        // An empty entIndex in a get request asks the device to return the port's index.
        NodeFactory.createChild("/devm/ports/port/entIndex", pnode, false);
    }
	//编码DUPLEX 
    protected void encodeDuplex(EthernetPort mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        if (isQueryProperty("duplex", mo, context))
        {
            //查询时不带值
            NodeFactory.createChild("/devm/ports/port/ethernetPort/duplex", pnode, false);
            return;
        }
        String text = getText("duplex", mo.getDuplex(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/duplex", pnode, false);
        child.setText(text);
    }

    //编码TRANS_MODE
    protected void encodeTransMode(EthernetPort mo, INode pnode, ISchemaTranslationContext context)throws SchemaTransformException
    {
        String text = getText("transMode", mo.getTransMode(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/transMode", pnode, false);
        child.setText(text);
    }

    //编码POSITION
    protected void encodePosition(EthernetPort mo, INode pnode,ISchemaTranslationContext context)throws SchemaTransformException
    {
        // Position is the one setting here that passes true to getText; every other setting passes
        // false.
        String text = getText("position", mo.getPosition(), true, mo, context);
        if (null == text)
        {
            return;
        }
        // Position sits directly under port, not under ethernetPort, which is why decodePosition
        // reads it from the parent node.
        INode child = NodeFactory.createChild("/devm/ports/port/position", pnode, false);
        child.setText(text);
    }
    
 // txPowerTargetValue
    protected void encodeTxPowerTargetValue(EthernetPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // txPowerTargetValue is created with a full schema path like the other
        // children.
        String text = getText("txPowerTargetValue",
                mo.getTxPowerTargetValue(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = null;
        // Written only when getText returns text. There is no query form, so on a get it is sent
        // with a value or not at all.
        child = NodeFactory.createChild("/devm/ports/port/ethernetPort/txPowerTargetValue", node, false);
        child.setText(text);
    }
    
	//fecMode
    protected void encodeFecMode(EthernetPort mo, INode pnode,ISchemaTranslationContext context)throws SchemaTransformException
    {
    	
    	String text = getText("fecMode", mo.getFecMode(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = null;
        // No query form, so on a get the fecMode element carries its mapped value or is left out.
        child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fecMode", pnode, false);
        child.setText(text);
    }
    
    //optSignalMode
    protected void encodeOptSignalMode(EthernetPort mo, INode node, ISchemaTranslationContext context)throws SchemaTransformException
    {
        String text = getText("optSignalMode", mo.getOptSignalMode(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = null;
        // This path spells ethernetPort like the rest of the schema, and decodeOptSignalMode reads the same
        // spelling, so the two must be changed together.
        child = NodeFactory.createChild( "/devm/ports/port/ethernetPort/optSignalMode", node, false);
        child.setText(text);
    }
    
    
	//supPortModeCfg
    protected void encodeSupPortModeCfg(EthernetPort mo, INode pnode,ISchemaTranslationContext context)throws SchemaTransformException
    {
        String text = getText("supPortModeCfg", mo.getSupPortModeCfg(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = null;
        // No query form, so on a get the element carries its mapped value or is left out.
        child = NodeFactory.createChild("/devm/ports/port/ethernetPort/supPortModeCfg", pnode, false);
        child.setText(text);
    }

    /**
     * 创建port根节点
     * @param pnode 父节点
     * @throws SchemaTransformException
     */  
    protected INode createNode(INode pnode) throws SchemaTransformException
    {
        // Creates the port root that encode fills with the key and setting children.
        return NodeFactory.createChild("/devm/ports/port", pnode, true);
    }




    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeChildrenMos(EthernetPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {

    }
    
    protected void decodeNegotiation(EthernetPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/ethernetPort/negotiation");
        if (null == text)
        {
            return;
        }
        mo.setNegotiation(getMetaInfoService().decode("negotiation", text));
    }
    
    protected void decodeSpeed(EthernetPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/ethernetPort/speed");
        if (null == text)
        {
            return;
        }
        mo.setSpeed( getMetaInfoService().decode("speed",text));
    }
    
    protected void decodePosition(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        //父接点
        INode parentNopde = node.getParent();
        // With no parent, or no position text in the parent, the object's position is left
        // unchanged.
        if(null != parentNopde)
        {
            String text = getAttributeText(parentNopde, "/devm/ports/port/position");
            if(null == text)
            {
            	return;
            }
            mo.setPosition(text);
        }
     
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeKeyAttributes(EthernetPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Position is the only key read back. The other keys written during encode are not
        // decoded.
        decodePosition(mo,node,context);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeOtherAttributes(EthernetPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Decoded in the same order as encodeOtherNodes writes them.
        decodeNegotiation(mo, node, context);
        decodeSpeed(mo, node, context);
        decodeDuplex(mo, node, context);
        decodeTransMode(mo, node, context);
        decodeTxPowerTargetValue(mo, node, context);
        
        decodeFecMode(mo, node, context); 
        decodeOptSignalMode(mo, node, context);
        decodeSupPortModeCfg(mo, node, context);
    }
    
    
  // Duplex
    protected void decodeDuplex(EthernetPort mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A missing duplex element leaves the object's duplex unchanged.
        String text = getAttributeText(node, "/devm/ports/port/ethernetPort/duplex");
        if (null == text)
        {
            return;
        }
        mo.setDuplex(getMetaInfoService().decode("duplex", text));
    }

  // TransMode
  protected void decodeTransMode(EthernetPort mo, INode node,
          ISchemaTranslationContext context) throws SchemaTransformException
  {
      //不一定能获取到这个字段,先判断有没有这个节点
      String text = null;
      // The element is looked for first, and text is read only when it exists.
      INode transModeNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/ethernetPort/transMode");
      if (null != transModeNode )
      {
          text = getAttributeText(node, "/devm/ports/port/ethernetPort/transMode");
      }
      // Unlike duplex, decode runs even when the element is missing, with null text, so the stored
      // value is whatever the meta-info gives for null.
      mo.setTransMode(getMetaInfoService().decode("transMode", text));
  }
  
//FEC模式
  protected void decodeFecMode(EthernetPort mo, INode node,
          ISchemaTranslationContext context) throws SchemaTransformException
  {
      //不一定能获取到这个字段,先判断有没有这个节点
      String text = null;
      INode fecModeNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/ethernetPort/fecMode");
      if (null != fecModeNode )
      {
          text = getAttributeText(node, "/devm/ports/port/ethernetPort/fecMode");
      }
      // Runs even when fecMode is missing, passing null, so the field is always overwritten with
      // the meta-info result.
      mo.setFecMode(getMetaInfoService().decode("fecMode", text));
  }

  
//optSignalMode
  protected void decodeOptSignalMode(EthernetPort mo, INode node,
          ISchemaTranslationContext context) throws SchemaTransformException
  {
      //不一定能获取到这个字段,先判断有没有这个节点
      String text = null;
      INode optSignalModeNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/ethernetPort/optSignalMode");
      if (null != optSignalModeNode )
      {
          text = getAttributeText(node, "/devm/ports/port/ethernetPort/optSignalMode");
      }
      // Runs even when the element is missing, so optSignalMode is always reset from the
      // meta-info's result for the text or null.
      mo.setOptSignalMode(getMetaInfoService().decode("optSignalMode", text));
  }
  
//supPortModeCfg
  protected void decodeSupPortModeCfg(EthernetPort mo, INode node,
          ISchemaTranslationContext context) throws SchemaTransformException
  {
      //不一定能获取到这个字段,先判断有没有这个节点
      String text = null;
      INode modeCfgNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/ethernetPort/supPortModeCfg");
      if (null != modeCfgNode )
      {
          text = getAttributeText(node, "/devm/ports/port/ethernetPort/supPortModeCfg");
      }
      // Runs even when the element is missing, passing null, so supPortModeCfg is always
      // overwritten.
      mo.setSupPortModeCfg(getMetaInfoService().decode("supPortModeCfg", text));
  }
  
//TxPowerTargetValue
  protected void decodeTxPowerTargetValue(EthernetPort mo, INode node,
          ISchemaTranslationContext context) throws SchemaTransformException
  {
      String text = getAttributeText(node, "/devm/ports/port/ethernetPort/txPowerTargetValue");
      // Both a missing element and empty text leave the value unchanged. Otherwise the text must
      // be a decimal integer, for example "-25" gives -25, or Integer.valueOf throws
      // NumberFormatException.
      if (null == text || "".equals(text))
      {
          return;
      }
      mo.setTxPowerTargetValue(Integer.valueOf(text));
  }


}
