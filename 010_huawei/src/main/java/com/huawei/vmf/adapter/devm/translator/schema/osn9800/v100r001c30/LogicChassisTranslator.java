/*
 * Converts a LogicChassis object to and from logicEntity schema nodes. Encoding fills gaps with
 * derived values: the vendor type falls back to chassisType mapped through the metainfo
 * "devmChassisType" table, the entClass falls back to "chassis", and the position falls back to
 * "shelf" plus the chassis ID. The serial number is always written as "0", and the memo is written
 * as an extra node. Decoding sets the position and chassis ID, using "0" and 0 when the position
 * is empty. It sets the vendor type and the chassisType mapped back from it, and it decodes the
 * memo after the base other-attribute decoding. The physical entity type is not decoded.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.LogicChassisMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicChassis;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import org.springframework.util.StringUtils;

/**
 * 类LogicChassisTranslator的功能描述: 逻辑 机框
 * 
 */
public class LogicChassisTranslator extends AbstractLogicEntityTranslator<LogicChassis>
{
    /**
     * <默认构造函数>
     */
    protected LogicChassisTranslator()
    {
        // The set holds one path, the same one LogicBoardTranslator uses.
        super(CommonUtil.genSet(new String[] {"/devm/logicEntitys/logicEntity"}), FeatureName.DEVM);
        setMetaInfoService(new LogicChassisMetaInfo());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<LogicChassis> getMoClass()
    {
        return LogicChassis.class;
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
    protected void encodeEntSerialNo(LogicChassis mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The serial number held by mo is never read; the node always gets the text "0".
        INode entSerialNoNode = NodeFactory.createChild(
                "/devm/logicEntitys/logicEntity/entSerialNo",
                parentNode, false);
        entSerialNoNode.setText("0");// 默认传值为0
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
    protected void decodePhyEntityType(LogicChassis mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // 此处不用解析机框类型
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeEntVendorType(LogicChassis mo, INode parentNode,
            ISchemaTranslationContext context)
    {
        // A null result sends control to the chassisType fallback below.
        String attrVal = getText("vendorType", mo.getVendorType(), true, mo,
                context);
        if (null == attrVal)
        {
            // With neither a vendor type nor a chassis type, no entVendorType node is written.
            if (null == mo.getChassisType())
            {
                return;
            }
            // This maps the numeric chassis type to text through the same "devmChassisType" table
            // that decodeEntVendorType uses in reverse; an unmapped type writes no node.
            attrVal = getMetaInfoService().encode("devmChassisType", mo.getChassisType());
            if (null == attrVal)
            {
                return;
            }
        }
        
        INode attrNode = null;
        // 编码到VendorType逻辑标签
        attrNode = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entVendorType",
                parentNode, false);
        
        // The text is either the vendor type from getText or the mapped chassis type.
        attrNode.setText(attrVal);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeOtherNodes(LogicChassis mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The memo is the only node this translator adds beyond the base encoding.
        encodeEntMemo(mo, parentNode, context);
    }
    
    /**
     * 编码实体类型,未取到值时默认为chassis
     * 
     * @param mo MO实例
     * @param parentNode mo作为childNode的父节点
     * @param context 资源转换上下文
     * @exception SchemaTransformException schema转换异常
     */
    @Override
    protected void encodeEntClass(LogicChassis mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String attrVal = getText(
                "entityClass",
                mo.getEntityClass(), true, mo, context);
        // For example, a null entityClass encodes as entClass "chassis", so every encoded chassis
        // has an entClass node.
        if (null == attrVal)
        {
            attrVal = "chassis";
        }
        INode attrNode = null;
        // 编码到实体类型节点上
        attrNode = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entClass",
                parentNode, false);
        attrNode.setText(attrVal);
    }
    
    /**
     * 编码实体位置,未取到值时使用"shelf"加机框ID,机框ID也为空时不编码
     * 
     * @param mo MO实例
     * @param parentNode mo作为childNode的父节点
     * @param context 资源转换上下文
     * @exception SchemaTransformException schema转换异常
     */
    @Override
    protected void encodePhyEntityPosition(LogicChassis mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String attrVal = getText("entPosition",
                mo.getEntPosition(), true, mo, context);
        if (null == attrVal)
        {
            // Without position text or a chassis ID, no position node is written.
            if (null == mo.getChassisID())
            {
                return;
            }
            // For example, chassis ID 3 with no position text encodes as "shelf3".
            attrVal = "shelf" + mo.getChassisID();
        }
        
        INode attrNode = null;
        // 编码到实体位置节点上
        attrNode = NodeFactory.createChild("/devm/logicEntitys/logicEntity/position",
                parentNode, false);
        attrNode.setText(attrVal);
    }
    
    /**
     * 解析实体位置,为空时位置和机框ID均置为0,否则再从chassis属性解析机框ID
     * 
     * @param mo MO实例
     * @param rootResourceNode 资源在资源树上的根节点
     * @param context 资源转换上下文
     * @exception SchemaTransformException schema转换异常
     */
    @Override
    protected void decodeEntPosition(LogicChassis mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String attrVal = getAttributeText(rootResourceNode, "/devm/logicEntitys/logicEntity/position");
        
        // A missing or whitespace-only position sets both the position and the chassis ID to zero,
        // so neither stays unset.
        if (!StringUtils.hasText(attrVal))
        {
            mo.setEntPosition("0");
            mo.setChassisID(0);
            return;
        }
        
        // The raw position text is kept as is; the chassis ID comes only from the attribute read
        // below.
        mo.setEntPosition(attrVal);
        
        // A second lookup fetches the node itself, because the chassis number is stored as an
        // attribute and not in the text.
        INode boardNode = INodeUtil.selectSingleNode(rootResourceNode,
                "/devm/logicEntitys/logicEntity/position");
        if (null == boardNode)
        {
            return;
        }
        // 解析Text值
        attrVal = null == boardNode.getText() ? "" : boardNode.getText();
        // 解析chassis属性
        String chassisID = boardNode.getAttributeValue("chassis");
        // Without a chassis attribute, a non-empty position leaves the chassis ID at its earlier
        // value.
        if (null != chassisID)
        {
            try
            {
                mo.setChassisID(Integer.parseInt(chassisID));
            }
            catch (NumberFormatException e)
            {
                // A non-numeric chassis is logged at info level, and the chassis ID keeps its
                // earlier value.
                TELogFactory.getNormalLogger().info(
                        "#####decodeEntPosition(): start check->" + e);
            }
        }
    }
    
    /**
     * 
     * 功能描述: 对VendorType解码 <br>
     * 功能详细描述:
     * 
     * @param mo MO实例
     * @param rootResourceNode 资源在资源树上的根节点
     * @param context 资源转换上下文
     * @exception SchemaTransformException schema转换异常
     */
    @Override
    protected void decodeEntVendorType(LogicChassis mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String attrVal = getAttributeText(rootResourceNode,
                "/devm/logicEntitys/logicEntity/entVendorType");
        // An empty value leaves both the vendor type and the chassis type untouched.
        if (!StringUtils.hasText(attrVal))
        {
            return;
        }
        
        mo.setVendorType(attrVal);
        // This reverses the "devmChassisType" mapping used by encodeEntVendorType.
        Integer chassisType = getMetaInfoService().decode("devmChassisType", attrVal);
        
        // An unmapped vendor type is still stored, but the chassis type keeps its earlier value.
        if (null != chassisType)
        {
            mo.setChassisType(chassisType);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeOtherAttributes(LogicChassis mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The base attributes are decoded first, then the memo, which is the only attribute added
        // here.
        super.decodeOtherAttributes(mo, rootResourceNode, context);
        decodeEntMemo(mo, rootResourceNode, context);
    }
}
