package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.OpticalInfoMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

/**
 *OpticalInfo翻译器类 
 *
 */
public class OpticalInfoTranslator extends AbstractSingleSchemaTranslator<OpticalInfo>
{
    /**
     * 构造OpticalInfo翻译器<br/>.
     */
    protected OpticalInfoTranslator()
    {
        // Handles opticalInfo nodes nested under a port; the key fields come from the enclosing
        // Port held in the context.
        super("/devm/ports/port/opticalInfo",FeatureName.DEVM);
        super.setMetaInfoService(new OpticalInfoMetaInfo());
    }
    
    /**
     * 返回当前对象类<br/>.
     * @return Class 返回OpticalInfo类<br/>
     */
    public Class<OpticalInfo> getMoClass()
    {
        return OpticalInfo.class;
    }
    
    /**
     * 给对象创建前进一步操作<br/>.
     * @param mo 对象<br/>
     * @param node 模块对象<br/>
     * @param context 模块上下文对象<br/>
     * @return OpticalInfo 创建后的对象<br/>
     * @throws SchemaTransformException SchemaTransformException<br/>
     */
    @Override
    protected OpticalInfo createMo(OpticalInfo mo, INode node, ISchemaTranslationContext context)
    throws SchemaTransformException
    {
        // The object is created only when the context holds a Port with entPosition,
        // parentRelPosition and subSlotID set; otherwise null is returned, and decodeParentAttr
        // relies on the same condition.
        Port port = (Port)context.getValue(Port.class.getName());
        if(null == port || null == port.getEntPosition() || null == port.getParentRelPosition() || null == port.getSubSlotID()){ return null; }
        
        return super.createMo(mo, node, context);
    }
    
    /**
     * 解析子对象<br/>.
     * @param mo 模块对象<br/>
     * @param node 模块对象<br/>
     * @param context 模块上下文对象<br/>
     * @throws SchemaTransformException SchemaTransformException<br/>
     */
    @Override
    protected void decodeChildrenMos(OpticalInfo mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {}
    
    /**
     * 解析关键属性（取自父端口）<br/>.
     * @param mo 模块对象<br/>
     * @param node 模块对象<br/>
     * @param context 模块上下文对象<br/>
     * @throws SchemaTransformException transforming xml exception<br/>
     */
    @Override
    protected void decodeKeyAttributes(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        decodeParentAttr(mo, node, context);
    }
    
    /**
     * OptAlsState解析<br/>
     * @param mo mo对象<br/>
     * @param node 节点<br/>
     * @param context 上下文<br/>
     * @throws SchemaTransformException 异常转换<br/>
     */
    protected void decodeOptAlsState(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String state = null;
        INode optAlsState = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optAlsState");
        if(null != optAlsState){
            // Each decoder passes null to the meta-info decode when its element is missing, so the
            // field is set from the table's result for null rather than left unchanged.
            state = getAttributeText(node, "/devm/ports/port/opticalInfo/optAlsState");
        }
        
        mo.setOptAlsState(getMetaInfoService().decode("optAlsState", state));
   }
   
    /**
     * 解析OpticalFiberType
     * @param mo mo对象<br/>
     * @param node 节点<br/>
     * @param context 上下文<br/>
     * @throws SchemaTransformException 异常转换<br/>
     */
    protected void decodeOpticalFiberType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String type = null;
        INode opticalType = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/opticalFiberType");
        if(null != opticalType){ 
            type = getAttributeText(node, "/devm/ports/port/opticalInfo/opticalFiberType"); 
        }
        mo.setOpticalFiberType(getMetaInfoService().decode("opticalFiberType", type));
    }
    
    /**
     * 解析OpticalType
     * @param mo mo对象<br/>
     * @param node 节点<br/>
     * @param context 上下文<br/>
     * @throws SchemaTransformException 异常转换<br/>
     */
    protected void decodeOpticalType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String type = null;
        INode opticalType = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/opticalType");
        if(null != opticalType){ 
            type = getAttributeText(node, "/devm/ports/port/opticalInfo/opticalType");
        }
        mo.setOpticalType(getMetaInfoService().decode("opticalType", type));
    }
    
    /**
     * 解析光口方向属性
     * @param mo mo对象<br/>
     * @param node 节点<br/>
     * @param context 上下文<br/>
     * @throws SchemaTransformException 异常转换<br/>
     */
    protected void decodeOpticalDirectionType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String dirType = null;
        INode directionType = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optDirectionType");
        if(null != directionType){ 
            dirType = getAttributeText(node, "/devm/ports/port/opticalInfo/optDirectionType");
        }
        
        mo.setOptDirectionType(getMetaInfoService().decode("optDirectionType", dirType));
    }
    
    /**
     * 解析光口传输模式属性
     * @param mo mo对象<br/>
     * @param node 节点<br/>
     * @param context 上下文<br/>
     * @throws SchemaTransformException 异常转换<br/>
     */
    protected void decodeTransMode(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String transMode = null;
        INode transModeNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTransMode");
        if(null != transModeNode){
            transMode = getAttributeText(node, "/devm/ports/port/opticalInfo/optTransMode");
        }
        
        mo.setOptTransMode(getMetaInfoService().decode("optTransMode", transMode));
    }
    /**
     * 解析其它属性<br/>.
     * @param mo 模块对象<br/>
     * @param node 模块对象<br/>
     * @param context 模块上下文对象<br/>
     * @throws SchemaTransformException SchemaTransformException<br/>
     */
    @Override
    protected void decodeOtherAttributes(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Each optional element is decoded independently; the order has no effect because no step
        // reads another's result.
        this.decodeOptAlsState(mo, node, context);
        this.decodeOptAlsEnableState(mo, node, context);
        this.decodeTransDistance(mo, node, context);
        this.decodeOpticalFiberType(mo, node, context);
        this.decodeOpticalType(mo, node, context);
        this.decodeOpticalDirectionType(mo, node, context);
        this.decodeTransMode(mo, node, context);
    }
    
    /**
     * 解析OptAlsEnableState
     * @param mo mo对象<br/>
     * @param node 节点<br/>
     * @param context 上下文<br/>
     */
    private void decodeOptAlsEnableState(OpticalInfo mo, INode node,
        ISchemaTranslationContext context)
    {
        String optAlsEnableState = null;
        
        INode optAlsStateNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optAlsEnableState");
        if(null != optAlsStateNode){
            optAlsEnableState = getAttributeText(node, "/devm/ports/port/opticalInfo/optAlsEnableState");
        }
        
        mo.setOptAlsEnableState(getMetaInfoService().decode("optAlsEnableState", optAlsEnableState));
    }
    
    /**
     * 解析TransDistance
     * @param mo mo对象<br/>
     * @param node 节点<br/>
     * @param context 上下文<br/>
     * @throws SchemaTransformException 异常转换<br/>
     */
    protected void decodeTransDistance(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String transDistance = null;
        INode transDistanceNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/transDistance");
        if(null != transDistanceNode){
            transDistance = getAttributeText(node, "/devm/ports/port/opticalInfo/transDistance");
        }
        
        // A missing or unparsable transDistance becomes -1.
        mo.setTransDistance(parseInt(transDistance, -1));
   }
   
    /**
     * OpticalInfo encode .<br/>
     * @param mo mo对象<br/>
     * @param pnode 父节点<br/>
     * @param context 上下文<br/>
     * @throws SchemaTransformException SchemaTransformException<br/>
     */
    @Override
    protected void encode(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The encoded structure is port/position plus an opticalInfo child; a delete stops after
        // the key nodes.
        INode node = this.createNode(pnode);
        addOperation(mo, node, context);
        encodeKeyNodes(mo, node, context);
        
        if(context.isDelete(mo)){ return ;}
        encodeOtherNodes(mo, node, context);
    }
    
    /**
     * 创建port entity节点.<br/>
     * @param pnode 父节点<br/>
     * @return INode 新增节点<br/>
     * @throws SchemaTransformException 转换异常<br/>
     */
    private INode createNode(INode pnode)
        throws SchemaTransformException
    {
        // Passing true here, unlike the false used for the children, controls how the port node is
        // created.
        return NodeFactory.createChild("/devm/ports/port", pnode, true);
    }
    
    /**
     * encode KeyNodes<br/>.
     * @param mo mo对象<br/>
     * @param node 父节点<br/>
     * @param context 上下文<br/>
     * @throws SchemaTransformException SchemaTransformException<br/>
     */
    @Override
    protected void encodeKeyNodes(OpticalInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodePosition(mo, node, context);
        // The opticalInfo element is emitted even when position was omitted because getText
        // returned null.
        encodeOpticalNode(node);
    }
    
    /**
     *  encode EntPosition<br/>.
     * @param mo mo对象<br/>
     * @param pnode 父节点<br/>
     * @param context 上下文<br/>
     * @throws SchemaTransformException SchemaTransformException<br/>
     */
    protected void encodePosition(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String entPosition = getText("entPosition", mo.getPosition(), true, mo, context);
        if(null == entPosition){ return; }
        
        INode child = NodeFactory.createChild("/devm/ports/port/position", pnode, false);
        child.setText(entPosition);
    }
    
    /**
     * 创建opticalInfo节点<br/>.
     * @param pnode 父节点<br/>
     * @throws SchemaTransformException SchemaTransformException<br/>
     */
    protected void encodeOpticalNode(INode pnode)
        throws SchemaTransformException
    {
        NodeFactory.createChild("/devm/ports/port/opticalInfo", pnode, false);
    }
    
    /**
     * encodeOtherNodes <br/>
     * @param mo OpticalInfo实体<br/>
     * @param node 父节点<br/>
     * @param context 转换上下文<br/>
     * @throws SchemaTransformException 异常<br/>
     */
    @Override
    protected void encodeOtherNodes(OpticalInfo mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Only ALS state, direction type and transmission mode are encoded; the other decoded
        // fields are never written back.
        this.encodeOptOptAlsState(mo, node, context);
        this.encodeOpticalDirectionType(mo, node, context);
        this.encodeTransMode(mo, node, context);
    }
    
    /**
     *  set the parent attribute<br/>.
     * @param mo OpticalInfo实体<br/>
     * @param node 父节点<br/>
     * @param context 上下文<br/>
     */
    private void decodeParentAttr(OpticalInfo mo, INode node, ISchemaTranslationContext context)
    {
       Port port = (Port)context.getValue(Port.class.getName());
       if(null == port || null == port.getEntPosition() || null == port.getParentRelPosition() || null == port.getSubSlotID()){ return ;}
       
       // The key fields are copied from the parent Port so that optical info shares its identity
       // and position.
       mo.setPosition(port.getEntPosition());
       mo.setEntIndex(port.getEntIndex());
       mo.setChassisID(port.getChassisID());
       mo.setSlotID(port.getSlotID());
       mo.setSubSlotID(port.getSubSlotID());
       mo.setParentRelPosition(port.getParentRelPosition());
    }
    
    /**
     * encode optAlsState <br/>
     * @param mo mo对象<br/>
     * @param node 模块对象<br/>
     * @param context 上下文<br/>
     */
    private void encodeOptOptAlsState(OpticalInfo mo, INode node, ISchemaTranslationContext context)
    {
        String state = getText("optAlsState", mo.getOptAlsState(), false, mo, context);
        if(null == state){ return; }
        
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optAlsState", node, false);
        child.setText(state);
    }
    
    /**
     * encode optical direction type<br/>
     * @param mo mo对象<br/>
     * @param node 模块对象<br/>
     * @param context 上下文<br/>
     */
    private void encodeOpticalDirectionType(OpticalInfo mo, INode node,
        ISchemaTranslationContext context)
    {
        String dirType = getText("optDirectionType", mo.getOptDirectionType(), false, mo, context);
        if(null == dirType){ return; }
        
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optDirectionType", node, false);
        child.setText(dirType);
    }
    
    /**
     * encode optical transmission mode<br/>
     * @param mo mo对象<br/>
     * @param node 模块对象<br/>
     * @param context 上下文<br/>
     */
    private void encodeTransMode(OpticalInfo mo, INode node, ISchemaTranslationContext context)
    {
        String transMode = getText("optTransMode", mo.getOptTransMode(), false, mo, context);
        if(null == transMode){ return; }
        
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optTransMode", node, false);
        child.setText(transMode);
    }
}
