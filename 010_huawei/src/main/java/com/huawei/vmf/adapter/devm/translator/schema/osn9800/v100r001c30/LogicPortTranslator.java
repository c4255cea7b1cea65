/*
 * Translates logical ports between LogicPort objects and two device schema subtrees,
 * logicEntitys/logicEntity and logicPorts/logicPort. The overridden decode hooks branch on the
 * incoming node's name. logicEntity nodes get the parent class's key and attribute decoding plus
 * the parent index, and logicPort nodes supply the composite position (chassis, slot, card, port),
 * port type and level. On encode, a logicPort parent gets a new logicPort child whose contents
 * depend on whether the context marks the object as created, modified or deleted, while a
 * logicEntity parent is handled by the parent class. Enumerated values are mapped through the meta
 * info service set in the constructor.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.LogicPortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import org.springframework.util.StringUtils;

/**
 * 逻辑端口的转换工具<br/>
 */
public class LogicPortTranslator extends AbstractLogicEntityTranslator<LogicPort>
{
    /**
     * 逻辑端口的转换工具<br/>
     */
    protected LogicPortTranslator()
    {
        // Registers both schema paths this translator serves and binds it to the DEVM feature; the
        // logicEntity path is the one that the name checks below hand back to the parent class.
        super(CommonUtil.genSet(new String[] {"/devm/logicEntitys/logicEntity", "/devm/logicPorts/logicPort"}),
            FeatureName.DEVM);
        // Supplies the value tables that the adminStatus and portType mappings below look up when
        // decoding and encoding.
        super.setMetaInfoService(new LogicPortMetaInfo());
    }
    
    @Override
    public Class<LogicPort> getMoClass()
    {
        return LogicPort.class;
    }
    
    /**
     * 解析adminStatus<br/>
     * @param mo 待解析的逻辑实体<br/>
     * @param node schema转换工具收到的配置<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    protected void decodeAdminState(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A missing entAdminState element leaves adminStatus untouched; any non-null text is
        // mapped through the adminStatus table.
        String stateStr = super.getAttributeText(node, "/devm/logicEntitys/logicEntity/entAdminState");
        if(null == stateStr){ return; }
        mo.setAdminStatus(super.getMetaInfoService().decode("adminStatus", stateStr));
    }

    /**
     * 解析逻辑实体的关键属性<br/>
     * @param mo 待解析的逻辑实体对象<br/>
     * @param node schema转换工具接收到的配置<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    @Override
    protected void decodeKeyAttributes(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
       // String.contains tests whether the node's name occurs inside this path string, so a node
       // named logicEntity (or carrying the full path) takes this branch. A logicPort name falls
       // through to the next test, and any other name only sets entIndex from a nested logicEntity
       // position.
       if("/devm/logicEntitys/logicEntity".contains(node.getName()))
       {
           // Parent key decoding runs first, then entParentIndex is added as containedIn.
           super.decodeKeyAttributes(mo, node, context);
           this.decodeEntContainedIn(mo, node, context);
       }
       else if("/devm/logicPorts/logicPort".contains(node.getName()))
       {
          // For logicPort nodes the composite position is the key; entIndex is not read on this
          // path.
          this.decodeLogicPortPosition(mo, node, context); 
       }
       else
       {
          this.decodePortEntIndex(mo, node, context); 
       }
    }

    /**
     * 解析entParentIndex（containedIn）<br/>
     * @param mo 待解析的逻辑端口<br/>
     * @param node schema translator收到的节点<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    protected void decodeEntContainedIn(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
       // hasText rejects null, empty and whitespace-only text, so containedIn is only set when
       // there is something to parse.
       String containedInStr = super.getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentIndex");
       if(!StringUtils.hasText(containedInStr)) { return ;}
       mo.setContainedIn(parseInt(containedInStr));
    }

    /**
     * 解析逻辑实体的其它属性<br/>
     * @param mo 待解析的逻辑实体对象<br/>
     * @param node schema转换工具接收到的配置<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    @Override
    protected void decodeOtherAttributes(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Uses the same substring test as decodeKeyAttributes: logicEntity nodes keep the parent's
        // attribute decoding, and every other node gets portType and portLevel.
        if("/devm/logicEntitys/logicEntity".contains(node.getName()))
        {
            super.decodeOtherAttributes(mo, node, context);
        }
        else
        {
            this.decodePortType(mo, node, context);
            this.decodePortLevel(mo, node, context);
        }
    }

    /**
     * 根据厂商类型解析端口类型<br/>
     * @param mo 待解析的逻辑端口对象<br/>
     * @param node schema转换工具接收到的配置<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    @Override
    protected void decodePhyEntityType(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The port type is derived from whatever vendorType already holds, mapped through the
        // portType table, rather than read from this node.
        Integer entType = this.getMetaInfoService().decode("portType", mo.getVendorType());
        mo.setPortType(entType);
    }
    
    /**
     * 解析逻辑端口的索引<br/>
     * @param mo 待解析的逻辑端口<br/>
     * @param node schema转换工具接收到的配置<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    protected void decodePortEntIndex(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // An absent logicEntity position child leaves entIndex unchanged. A present one with empty
        // or non-numeric text makes Integer.parseInt throw NumberFormatException, which is not
        // caught in this method.
        INode logicNode = INodeUtil.selectSingleNode(node, "/devm/logicEntitys/logicEntity/position");
        if(null == logicNode) { return; }
        
        String entIndexStr = null == logicNode.getText() ? "" : logicNode.getText();
        mo.setEntIndex(Integer.parseInt(entIndexStr));
    }

    /**
     * 解析逻辑实体的复合位置标识<br/>
     * @param mo 待解析的逻辑实体对象<br/>
     * @param node schema转换工具接收到的配置<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    @Override
    protected void decodeEntPosition(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Key decoding for logicPort nodes and this position hook share one parser, so the
        // position fields are read the same way on either path.
        this.decodeLogicPortPosition(mo, node, context);
    }
    
    /**
     * 解析逻辑实体的复合位置标识<br/>
     * @param mo 待解析的逻辑实体对象<br/>
     * @param node schema转换工具接收到的配置<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    protected void decodeLogicPortPosition(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Only the logicPort position child is consulted; without it, no position field is
        // touched.
        INode logicNode = INodeUtil.selectSingleNode(node, "/devm/logicPorts/logicPort/position");
        if(null == logicNode) { return; }
        
        // Null text is stored as an empty position string, so entPosition is non-null once the
        // element exists.
        String posStr = null == logicNode.getText() ? "" : logicNode.getText();
        mo.setEntPosition(posStr);
        
        // Each attribute is parsed on its own, and a missing or non-numeric value leaves only that
        // field unchanged. For example, chassis="1" slot="x" card="0" port="2" sets chassisID 1,
        // subSlotID 0 and parentRelPosition 2, and keeps slotID as it was.
        String chassisStr = logicNode.getAttributeValue("chassis");
        if(chassisStr != null)
        {
            try
            {
                mo.setChassisID(Integer.parseInt(chassisStr));
            }
            catch(NumberFormatException e)
            {
                // A bad chassis value is logged at info level; bad slot, card and port values
                // below are dropped without a log entry.
                TELogFactory.getNormalLogger().info("#####decodeLogicPortPosition(): start check->" + e);
            }
        }
        String slotStr = logicNode.getAttributeValue("slot");
        if(slotStr != null)
        {
            try
            {
                mo.setSlotID(Integer.parseInt(slotStr));
            }
            catch(NumberFormatException e)
            {
            }
        }
        // The card attribute fills subSlotID and the port attribute fills parentRelPosition,
        // matching the attribute names that encodeLogicPortPosition writes.
        String subSlotStr = logicNode.getAttributeValue("card");
        if(subSlotStr != null)
        {
            try
            {
                mo.setSubSlotID(Integer.parseInt(subSlotStr));
            }
            catch(NumberFormatException e)
            {
            }
        }
        String parentRelPos = logicNode.getAttributeValue("port");
        if(parentRelPos != null)
        {
            try
            {
                mo.setParentRelPosition(Integer.parseInt(parentRelPos));
            }
            catch(NumberFormatException e)
            {
            }
        }
    }
    
    /**
     * 解析端口类型<br/>
     * @param mo 待解析的逻辑端口对象<br/>
     * @param node schema转换工具接收到的配置<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    protected void decodePortType(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {   
        String temp = super.getAttributeText(node, "/devm/logicPorts/logicPort/portType");
        // Blank portType text is skipped; other text is mapped through the portType table and
        // replaces any port type already on the object.
        if(!StringUtils.hasText(temp)) { return; }
        mo.setPortType(super.getMetaInfoService().decode("portType", temp));
    }
    
    /**
     * 解析端口级别<br/>
     * @param mo 待解析的逻辑端口对象<br/>
     * @param node schema转换工具接收到的配置<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    protected void decodePortLevel(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {   
        // portLevel is stored as raw text, with no table lookup.
        String temp = super.getAttributeText(node, "/devm/logicPorts/logicPort/portLevel");
        if(!StringUtils.hasText(temp)) { return; }
        mo.setPortLevel(temp);
    }
    
    /**
     * encode<br/>
     * @param mo LogicPort实体<br/>
     * @param pnode 父node节点<br/>
     * @param context context<br/>
     * @throws SchemaTransformException SchemaTransformException<br/>
     */
    @Override
    protected void encode(LogicPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        INode node = null;
        // Uses the same substring test, applied to the parent's name; a parent matching neither
        // path gets nothing encoded.
        if("/devm/logicPorts/logicPort".contains(pnode.getName()))
        {
            node = NodeFactory.createChild("/devm/logicPorts/logicPort", pnode, false);
            // The operation marker goes on the new logicPort node before any of its children are
            // added.
            addOperation(mo, node, context);
            
            // Position is written for every operation because it identifies the port.
            this.encodeLogicPortPosition(mo, node, context);
            // portType and portLevel are written only on create or modify, so a delete sends just
            // position and serial number.
            if(context.isCreate(mo) || context.isModify(mo))
            {
                this.encodePortType(mo, node, context);
                this.encodePortLevel(mo, node, context);
            }
            if(context.isCreate(mo) || context.isDelete(mo) || context.isModify(mo))
            {
                this.encodeEntSerialNo(mo, node, context);
            }
        }
        else if("/devm/logicEntitys/logicEntity".contains(pnode.getName()))
        {
            // logicEntity parents are written entirely by the parent class's encoder.
            super.encode(mo, pnode, context);
        }
    }
    
    /**
     * 编码boardIndex<br/>
     * @param mo LogicPort实体<br/>
     * @param node 父节点<br/>
     * @param context 转换上下文<br/>
     * @throws SchemaTransformException 转换异常<br/>
     */
    protected void encodeBoardIndex(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // When getText yields null there is nothing to write, and no entIndex element is created.
        String entIndexStr = super.getText("entIndex", mo.getEntIndex(), false, mo, context);
        if(null == entIndexStr){ return; }
        
        INode child = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entIndex", node, false);
        child.setText(entIndexStr);
    }
    
    /**
     * encodeOtherNodes <br/> 
     * @param mo LogicPort实体<br/>
     * @param node 父节点<br/>
     * @param context 转换上下文<br/>
     * @throws SchemaTransformException 异常<br/>
     */
    @Override
    protected void encodeOtherNodes(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // entIndex is the only extra element this class adds through the encodeOtherNodes hook.
        this.encodeBoardIndex(mo, node, context);
    }
    
    /**
     * 编码逻辑端口的复合位置标识<br/>
     * @param mo 待编码的逻辑端口对象<br/>
     * @param node 父节点<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 
     */
    protected void encodeLogicPortPosition(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The position child is created before any check, so it is always present, and it stays
        // empty when chassis or slot is missing.
        INode child = NodeFactory.createChild("/devm/logicPorts/logicPort/position", node, false);
        String position = "";
        // multiple starts at 0 and adds the chassis ID, so the chassis value written equals
        // chassisID. For example, chassis 1, slot 3, card 0 and port 2 give the text 1/3/0/2 with
        // matching attributes.
        int multiple = 0;
        
        // The full form needs chassis, slot, card and port; otherwise only chassis and slot are
        // written when both are present.
        if (mo.getChassisID() != null && mo.getSlotID() != null && mo.getSubSlotID() != null
            && mo.getParentRelPosition() != null)
        {
            if(mo.getChassisID() != null)
            {
                multiple = multiple + mo.getChassisID().intValue();
            }
            position = multiple + "/" + mo.getSlotID() + "/" + mo.getSubSlotID() + "/" + mo.getParentRelPosition();
            child.setText(position);
            child.addAttribute("chassis", String.valueOf(multiple));
            child.addAttribute("slot", String.valueOf(mo.getSlotID()));
            child.addAttribute("card", String.valueOf(mo.getSubSlotID()));
            child.addAttribute("port", String.valueOf(mo.getParentRelPosition()));
        }
        else if (mo.getChassisID() != null && mo.getSlotID() != null)
        {
            if(mo.getChassisID() != null)
            {
                multiple = multiple + mo.getChassisID().intValue();
            }
            // With only chassis and slot known, the element gets those two attributes and no text.
            child.addAttribute("chassis", String.valueOf(multiple));
            child.addAttribute("slot", String.valueOf(mo.getSlotID()));
        }
    }
    
    /**
     * 编码portType<br/>
     * @param mo LogicPort实体<br/>
     * @param node 父节点<br/>
     * @param context 转换上下文<br/>
     * @throws SchemaTransformException 转换异常<br/>
     */
    protected void encodePortType(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The element is created before the null check, so a null port type, or one the table
        // cannot encode, still produces an empty portType element.
        INode child = NodeFactory.createChild("/devm/logicPorts/logicPort/portType", node, false);
        if(mo.getPortType() == null)
        {
            return;
        }
        if(getMetaInfoService().encode("portType", mo.getPortType()) != null)
        {
            child.setText( getMetaInfoService().encode("portType", mo.getPortType()));
        }
        
    }
    
    /**
     * 编码portLevel<br/>
     * @param mo LogicPort实体<br/>
     * @param node 父节点<br/>
     * @param context 转换上下文<br/>
     * @throws SchemaTransformException 转换异常<br/>
     */
    protected void encodePortLevel(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // An empty portLevel element is still written when the level is null.
        INode child = NodeFactory.createChild("/devm/logicPorts/logicPort/portLevel", node, false);
        if(mo.getPortLevel() == null)
        {
            return;
        }
        child.setText(mo.getPortLevel());
    }
    
    /**
     * 获取某个属性的值<br/> 
     * @param node 父节点<br/>
     * @param attributeName 属性<br/>
     * @return String 属性值<br/>
     */
    protected String getAttributeValue(INode node, String attributeName)
    {
        // Returns the named child's text trimmed of surrounding whitespace, or null when the child
        // or its text is missing; for example, " 5 " becomes "5".
        INode attributeNode = node.getNode(attributeName);
        if(null == attributeNode) { return null; }
        String value = attributeNode.getText();
        return null == value ? null : value.trim();
    }
    
    /**
     * 编码entSerialNo<br/>
     * @param mo LogicPort实体<br/>
     * @param node 父节点<br/>
     * @param context 转换上下文<br/>
     * @throws SchemaTransformException 转换异常<br/>
     */
    @Override
    protected void encodeEntSerialNo(LogicPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Always writes 0 as the serial number, whatever the object holds.
        INode child = NodeFactory.createChild("/devm/logicPorts/logicPort/entSerialNo", node, false);
        child.setText("0");
    }
}
