/*
 * Converts a LogicBoard object to and from logicEntity schema nodes. Decoding looks up the board
 * type id from the vendor type and system oid through the inventory type service, with 0 as the
 * fallback. It also splits the position node into its text plus integer chassis and slot values,
 * keeping old values when a number does not parse. Encoding writes an entIndex node as the extra
 * node and builds the position as "shelf<chassis>/<slot>" with matching attributes. It always
 * writes the serial number as "0".
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.LogicBoardMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

/**
 * 类LogicBoardTranslator的功能描述: 逻辑单板
 */
public class LogicBoardTranslator extends AbstractLogicEntityTranslator<LogicBoard>
{
    /**
     * <默认构造函数>
     */
    protected LogicBoardTranslator()
    {
        // The set holds one path, the same logicEntity path that LogicChassisTranslator registers.
        super(CommonUtil.genSet(new String[] {"/devm/logicEntitys/logicEntity"}),
                FeatureName.DEVM);
        setMetaInfoService(new LogicBoardMetaInfo());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<LogicBoard> getMoClass()
    {
        return LogicBoard.class;
    }
    
    /**
     * 解析物理实体类型
     * 
     * @param mo MO实例
     * @param rootResourceNode 资源在资源树上的根节点
     * @param context 资源转换上下文
     * @exception SchemaTransformException schema转换异常
     */
    @Override
    protected void decodePhyEntityType(LogicBoard mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The lookup is keyed on Board.class and uses the vendor type already held by mo; a vendor
        // type not yet set or not known gives no id.
        Integer entityType = getInventoryTypeService().getTypeId(mo.getVendorType(), Board.class,
                mo.getSystemOid());
        
        if (entityType == null)
        {
            // An unknown type is stored as 0, so the board type is never left null by this method.
            entityType = 0;
        }
        
        mo.setBoardType(entityType);
    }
    
    /**
     * 编码boardIndex属性
     * 
     * @param mo MO实例
     * @param parentNode mo作为childNode的父节点
     * @param context 资源转换上下文
     * @exception SchemaTransformException schema转换异常
     */
    protected void encodeBoardIndex(LogicBoard mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String entIndex = getText(
                "entIndex",
                mo.getEntIndex(), false, mo, context);
        // Only null skips the node; an empty string still creates an empty entIndex node.
        if (null == entIndex)
        {
            return;
        }
        
        INode attrNode = NodeFactory.createChild(
                "/devm/logicEntitys/logicEntity/entIndex", parentNode,
                false);
        attrNode.setText(entIndex);
    }
        
    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeOtherNodes(LogicBoard mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // entIndex is the only node this translator adds beyond the base encoding.
        encodeBoardIndex(mo, parentNode, context);
    }
    
    /**
     * 解析实体位置,包括位置文本以及chassis、slot属性
     * 
     * @param mo MO实例
     * @param rootResourceNode 资源在资源树上的根节点
     * @param context 资源转换上下文
     * @exception SchemaTransformException schema转换异常
     */
    @Override
    protected void decodeEntPosition(LogicBoard mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        INode boardNode = INodeUtil.selectSingleNode(rootResourceNode,
                "/devm/logicEntitys/logicEntity/position");
        String attrVal = null;
        // Without a position node, entPosition, chassis ID and slot ID all keep their earlier
        // values.
        if (null == boardNode)
        {
            return;
        }
        // 解析Text值
        attrVal = null == boardNode.getText() ? "" : boardNode.getText();
        // A position node with no text stores "" rather than null.
        mo.setEntPosition(attrVal);
        
        // 解析chassis属性
        String chassisID = boardNode.getAttributeValue("chassis");
        // The chassis attribute is optional; "2" sets chassis ID 2, while "A" is logged and leaves
        // the chassis ID unchanged.
        if (null != chassisID)
        {
            try
            {
                mo.setChassisID(Integer.parseInt(chassisID));
            }
            catch (NumberFormatException e)
            {
                // The NumberFormatException is logged at info level and decoding continues with
                // the slot.
                TELogFactory.getNormalLogger().info(
                        "#####decodeEntPosition(): start check->" + e);
            }
        }
        // 解析slot属性
        String slotID = boardNode.getAttributeValue("slot");
        // A non-numeric slot is dropped silently, and the slot ID keeps its earlier value.
        if (null != slotID)
        {
            try
            {
                mo.setSlotID(Integer.parseInt(slotID));
            }
            catch (NumberFormatException e)
            {
                // 非数字的slot忽略
            }
        }
    }
    
    @Override
    protected void encodePhyEntityPosition(LogicBoard mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The position node is created before the null check, so an mo with no chassis or slot ID
        // still gets an empty position node.
        INode positionNode = NodeFactory.createChild(
                "/devm/logicEntitys/logicEntity/position",
                parentNode, false);
        // Both IDs are needed to build the text, so the node stays without text or attributes if
        // either is missing.
        if (mo.getChassisID() == null || mo.getSlotID() == null)
        {
            return;
        }
        
        int chassis = 0;
        if (mo.getChassisID() != null)
        {
            chassis += mo.getChassisID();
        }
        
        // For example, chassis 1 and slot 5 give the text "shelf1/5" and the attributes
        // chassis="1" and slot="5".
        positionNode.setText("shelf" + chassis + "/" + mo.getSlotID());
        positionNode.addAttribute("chassis", String.valueOf(chassis));
        positionNode.addAttribute("slot", String.valueOf(mo.getSlotID()));
    }
    
    /**
     * 
     * 功能描述: 对EntSerialNo的编码 <br>
     * 功能详细描述:
     * 
     * @param mo MO实例
     * @param parentNode mo作为childNode的父节点
     * @param context 资源转换上下文
     * @exception SchemaTransformException schema转换异常
     */
    @Override
    protected void encodeEntSerialNo(LogicBoard mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        INode entSerialNoNode = NodeFactory.createChild(
                "/devm/logicEntitys/logicEntity/entSerialNo",
                parentNode, false);
        // The serial number held by mo is ignored; every logic board encodes its serial number as
        // "0".
        entSerialNoNode.setText("0");// 默认传值为0
    }
    
}
