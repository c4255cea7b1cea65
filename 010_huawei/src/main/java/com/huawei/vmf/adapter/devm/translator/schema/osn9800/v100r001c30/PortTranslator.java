/*
 * Translates ports that have both a physical entity entry and a port entry, extending
 * AbstractPortTranslator. Decoding rejects entities whose operational state maps to not installed.
 * It then decodes the port and passes its opticalInfo children to the OpticalInfo translator
 * looked up for the device. Encoding writes a phyEntity node with its key nodes, plus the other
 * nodes unless the operation is a delete. Then, unless the context's queryNode is phyEntity, it
 * writes a separate port node with the position and the optical infos encoded by that same
 * translator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

/**
 * 带有子类型的端口转换器<br/>
 */
public class PortTranslator extends AbstractPortTranslator
{
    /** Constant <code>logger</code>. */
    private Logger logger = RunLogger.getLogger(this.getClass());
    
    /**
     * 解析子对象（光模块信息）<br/>.
     */
	@Override
	protected void decodeChildrenMos(Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException 
	{
		// Inherited child decoding runs first; the optical infos are decoded afterwards and added
		// to the port.
		super.decodeChildrenMos(mo, node, context);
		
		List<INode> opticalInfoNodes = null; 
		// All opticalInfo children are selected and decoded together in one call to the device's
		// OpticalInfo translator.
		opticalInfoNodes = INodeUtil.selectNodes(node, "/devm/ports/port/opticalInfo");
		Collection<OpticalInfo> opticalInfos = this.getOpticalInfoTranslator(context).decode(opticalInfoNodes, context);
		mo.addOpticalInfo(opticalInfos);
	}
	
	/**
     * 获取OpticalInfo翻译器对象<br/>.
     * @param context 上下文<br/>
     * @return ISchemaTranslator translator对象<br/>
     * @throws SchemaTransformException 转换异常<br/>
     */
    protected ISchemaTranslator<OpticalInfo> getOpticalInfoTranslator(ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Resolves the translator from the device ID and model class; getOpticalTranslator below
        // performs the same lookup for encoding.
        return getSchemaTranslator(context.getDevID(), OpticalInfo.class);
    }
    
	/**
     * encode<br/>.
     * @param mo mo对象<br/>
     * @param pnode 父节点<br/>
     * @param context 上下文<br/>
     * 
     * @throws SchemaTransformException schema转换异常<br/>
     */
    @Override
    protected void encode(Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The phyEntity node always comes first and carries the operation marker and the key
        // nodes.
        INode node = NodeFactory.createChild("/devm/phyEntitys/phyEntity", pnode, false);
        addOperation(mo, node, context);
        encodeKeyNodes(mo, node, context);
        
        // A delete sends only the key nodes for the physical entity.
        if(!(context.isDelete(mo))) 
        {
            encodeOtherNodes(mo, node, context); 
        }
        
        // When the query targets phyEntity only, the port subtree is left out.
        if (context.getValue("queryNode") != null && "phyEntity".equals(context.getValue("queryNode")))
        {
            return;
        }
        // The port subtree gets its own operation marker, followed by the position and the optical
        // infos.
        node = NodeFactory.createChild("/devm/ports/port", pnode, false);
        addOperation(mo, node, context);
        encodePosition(mo, node, context);
        encodeOpticalNodes(mo, node, context);
    }
    
    /** 
     * 编码端口的位置<br/>
     * @param mo 端口实体<br/>
     * @param node 父节点<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 转换异常<br/>
     */
    @Override
    protected void encodePosition(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // When getText yields null there is nothing to write, and no position element is added.
        String positionValue = super.getText("entPosition", mo.getEntPosition(), true, mo, context);
        if(null == positionValue) { return; }
    
        INode child = null;
    
        child = NodeFactory.createChild("/devm/ports/port/position", node, false);
        child.setText(positionValue);
    }
    
    @Override
    protected void encodePhyEntityPosition(Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String temp = super.getText("entPosition", mo.getEntPosition(), true, mo, context);
        if(null == temp) { return; }
        
        INode child = null;
        
        // The position text goes on the phyEntity position element, and an attribute is added for
        // each non-null ID; for example, slot 3 and port 2 alone produce only the slot and port
        // attributes.
        child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/position", node, false);
        child.setText(temp);
        if (mo.getChassisID() != null)
        {
            child.addAttribute("chassis", mo.getChassisID().toString());
        }
        if (mo.getSlotID() != null)
        {
            child.addAttribute("slot", mo.getSlotID().toString());
        }
        if (mo.getSubSlotID() != null)
        {
            child.addAttribute("card", mo.getSubSlotID().toString());
        }
        if (mo.getParentRelPosition() != null)
        {
            child.addAttribute("port", mo.getParentRelPosition().toString());
        }
    }
    
    /** 
     * 编码端口的光模块信息<br/>
     * @param mo 端口实体<br/>
     * @param node 父节点<br/>
     * @param context 转换的上下文对象<br/>
     * @throws SchemaTransformException 转换异常<br/>
     */
    protected void encodeOpticalNodes(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {   
        // A null optical info collection leaves the port node without optical children.
        if(null != mo.getOpticalInfos()){
            getOpticalTranslator(context).encode(mo.getOpticalInfos(), node, context);
        }
    }
    
    /**
     * 获取OpticalInfo翻译器对象<br/>
     * @param context 上下文对象<br/>
     * @return ISchemaTranslator OpticalInfo翻译器<br/>
     * @throws SchemaTransformException schema转换异常<br/>
     */
    protected ISchemaTranslator<OpticalInfo> getOpticalTranslator(ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        return getSchemaTranslator(context.getDevID(), OpticalInfo.class);
    }
    
    /**
     * 判断该节点能否解析，对应物理实体未安装时不解析
     * @param node 待解析的节点<br/>
     * @return boolean 是否可解析<br/>
     * @throws SchemaTransformException transforming xml exception<br/>
     */
    @Override
    protected boolean canDecode(INode node) throws SchemaTransformException
    {
        if(super.canDecode(node))
        {
            // Only nodes that pass the inherited check reach this point; their entOperState text
            // is mapped through the operStatus table.
            String stateStr = getAttributeText(node, "/devm/phyEntitys/phyEntity/entOperState");
            if(null != stateStr && getMetaInfoService() != null)
            {
            	Integer operState = getMetaInfoService().decode("operStatus", stateStr);
            	
            	// A state that maps to not installed rejects the node, so a port whose entity is
            	// not installed is never decoded.
            	if(operState != null && operState.equals(PhyEntity.ENT_OPER_STATE_ENUM.NOT_INSTALL))
            	{
            	    return false;
            	}
            	
            	// Reached for any other state, including text that the table maps to null; the
            	// node is still accepted.
            	logger.debug("decode operstatus failed[" + stateStr + "]:");
            }
            
            return true;
        }
        else
        {
            return false;
        }
    }
}
