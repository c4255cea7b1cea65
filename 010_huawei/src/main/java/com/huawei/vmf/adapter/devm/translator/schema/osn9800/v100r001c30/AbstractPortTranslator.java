/*
 * Converts Port objects to and from two node shapes: generic physical-entity nodes under
 * /devm/phyEntitys/phyEntity and port nodes under /devm/ports/port. On decode, the node's name
 * picks the branch. Entity nodes go to the inherited key and attribute decoding, while port nodes
 * get their index, position, optical, medium and hard-type fields read here. Position text is
 * split into chassis/slot/subslot/port numbers, and attributes on the position node take
 * precedence over the parsed numbers. Encoding adds vendor type, name and index to the entity node
 * and, for a port with no entity class, adds a port node with operation and position. Many decode
 * hooks have empty bodies and leave the port untouched.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.PortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.StringUtils;

public class AbstractPortTranslator extends AbstractPhyEntitySchemaTranslator<Port>
{
    protected AbstractPortTranslator()
    {
        // Both node paths are registered, so this translator receives entity nodes as well as port
        // nodes and must tell them apart when decoding.
        super(CommonUtil.genSet("/devm/phyEntitys/phyEntity", "/devm/ports/port"), FeatureName.DEVM);
        // The meta-info service holds the value tables used by the decode("adminStatus" /
        // "mediumType" / "portType" / ...) lookups below.
        setMetaInfoService(new PortMetaInfo());
    }

    public Class<Port> getMoClass()
    {
        return Port.class;
    }

    @Override
    protected void decodeAdminState(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Reads the admin state from the entity path; when it is absent the port's admin status is
        // left as it was, not reset.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entAdminState");
        if (null == text)
        {
            return;
        }
        mo.setAdminStatus(getMetaInfoService().decode("adminStatus", text));
    }

    protected void decodeClock(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeCrc(Port port, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    }

    protected void decodeDuplex(Port port, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    }

    protected void decodeFlowctl(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeFrameFormat(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeJ0Mode(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeJ0Trace(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeJ0Value(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeJ1Mode(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeJ1Trace(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeJ1Value(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    @Override
    protected void decodeKeyAttributes(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The test is whether the node's name occurs inside the entity path, so a node named
        // "phyEntity" takes the inherited branch, while "port" does not occur there and falls to
        // the port-specific decoding.
        if ("/devm/phyEntitys/phyEntity".contains(node.getName()))
        {
            super.decodeKeyAttributes(mo, node, context);
        }
        else
        {
            decodePortEntIndex(mo, node, context);
            decodeEntPosition(mo, node, context);
        }
    }

    protected String getPositionXpath(INode node)
    {
        // Same name test as in key decoding, so index and position are read from whichever node
        // kind is being decoded.
        if ("/devm/phyEntitys/phyEntity".contains(node.getName()))
        {
            return "/devm/phyEntitys/phyEntity/position";
        }
        else
        {
            return "/devm/ports/port/position";
        }
    }

    protected String getEntIndexXpath(INode node)
    {
        if ("/devm/phyEntitys/phyEntity".contains(node.getName()))
        {
            return "/devm/phyEntitys/phyEntity/entIndex";
        }
        else
        {
            return "/devm/ports/port/entIndex";
        }
    }
    
    protected void decodeLoopbackMode(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeMediumType(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/mediumType");
        if (null == text)
        {
            return;
        }
        mo.setMediumType(getMetaInfoService().decode("mediumType", text));
    }

    protected void decodeNegotiation(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeOpticalIsEquipped(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/opticalIsEquipped");
        if (null == text)
        {
            return;
        }
        mo.setOpticalIsEquipped(getMetaInfoService().decode("opticalIsEquipped", text));
    }

    protected void decodeOptTransMode(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/opticalInfo/optTransMode");
        if (null == text)
        {
            return;
        }
        mo.setOptTransMode(getMetaInfoService().decode("optTransMode", text));
    }

    @Override
    protected void decodeOtherAttributes(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

        // Port nodes are decoded field by field in a fixed order; each step only sets its field
        // when the node carries a value.
        if ("/devm/phyEntitys/phyEntity".contains(node.getName()))
        {
            super.decodeOtherAttributes(mo, node, context);
        }
        else
        {
            decodeOptTransMode(mo, node, context);
            decodeLoopbackMode(mo, node, context);
            decodeMediumType(mo, node, context);
            decodeOpticalIsEquipped(mo, node, context);
            
            decodePortHardType(mo, node, context);
            decodePortDetailInfo(mo, node, context);
        }
    }

    /**
     * The port type is derived from the vendor type already stored on the port, not from the node,
     * so it only gives a meaningful result once vendorType has been set earlier in decoding.
     */
    @Override
    protected void decodePhyEntityType(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // 解析时端口的type是vendor类型，需要转成platformType类型
        Integer type = getMetaInfoService().decode("portType", mo.getVendorType());
        mo.setPortType(type);
    }

    protected void decodePortDetailInfo(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodePortEntIndex(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // StringUtils.hasText treats null, empty and whitespace-only text alike; in those cases
        // the position, raw index and hard type are logged and entIndex stays unset.
        String text = getAttributeText(node, getEntIndexXpath(node));
        if (!StringUtils.hasText(text))
        {
            getLogger().error(
                    "port entIndex value is empty. position="
                            + getAttributeText(node, getPositionXpath(node))
                            + ", entIndex=" + text
                            + ", portHardType="
                            + getAttributeText(node, "/devm/ports/port/portHardType"));
            return;
        }
        mo.setEntIndex(parseInt(text));
    }
    
    /**
     * 从position中解析出框、槽位、子槽位及端口信息
     * 
     * @param mo 端口对象
     * @param node 端口节点
     * @param context 转换上下文
     */
    @Override
    protected void decodeEntPosition(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The path follows the node kind, so entity and port nodes each read their own position
        // child.
        String posXpath = getPositionXpath(node);
        String text = getAttributeText(node, posXpath);
        if (!StringUtils.hasText(text))
        {
            // With no usable position text the port gets position "1" and its chassis, slot,
            // subslot and relative position are not touched.
            mo.setEntPosition("1");
            return;
        }

        // Parse first so each attribute below has a fallback; for "1/0/1/2" the fallbacks are
        // chassis 1, slot 0, subslot 1 and port 2.
        Port port = decodePosition(text);
        mo.setEntPosition(text);
        // Chassis is reset to 0 here, so if the position node cannot be selected the method
        // returns with chassis 0 and the parsed slot, subslot and port discarded.
        mo.setChassisID(0);
        INode attrNode = INodeUtil.selectSingleNode(node, posXpath);
        if (attrNode == null)
        {
            return;
        }
        /*
         * position节点上的chassis、slot等属性优先于从position文本中解析出的值
         */
        String chassisStr = attrNode.getAttributeValue("chassis");
        // A non-numeric chassis attribute is only logged, leaving chassis at the 0 set above
        // rather than falling back to the parsed value.
        if(chassisStr!=null){
            try
            {
                mo.setChassisID(Integer.parseInt(chassisStr));
            }
            catch (NumberFormatException e)
            {
                getLogger().error("", e);
            }
        }else{
            mo.setChassisID(port.getChassisID());
        }
        
        String slotStr = attrNode.getAttributeValue("slot");
        // A non-numeric slot attribute is logged and leaves the port's earlier slot value
        // unchanged; the card and port attributes below behave the same way.
        if (slotStr != null)
        {
            try
            {
                mo.setSlotID(Integer.parseInt(slotStr));
            }
            catch (NumberFormatException e)
            {
                getLogger().error("", e);
            }
        }
        else
        {
            mo.setSlotID(port.getSlotID());
        }

        // card属性作为子槽位
        String subSlotStr = attrNode.getAttributeValue("card");
        if (subSlotStr != null)
        {
            try
            {
                mo.setSubSlotID(Integer.parseInt(subSlotStr));
            }
            catch (NumberFormatException e)
            {
                getLogger().error("", e);
            }
        }
        else
        {
            mo.setSubSlotID(port.getSubSlotID());
        }
        
        // port属性作为父实体内的相对位置
        String portStr = attrNode.getAttributeValue("port");
        if (portStr != null)
        {
            try
            {
                mo.setParentRelPosition(Integer.parseInt(portStr));
            }
            catch (NumberFormatException e)
            {
                getLogger().error("", e);
            }
        }
        else
        {
            mo.setParentRelPosition(port.getParentRelPosition());
        }
    }

    /**
     * 按"框/槽位/子槽位/端口"格式解析position，无法匹配时各字段均为0
     * 
     * @param position 端口位置信息描述，类似"1/0/1/2",格式需要机型对齐
     * @return 携带解析结果的端口对象
     */
    protected Port decodePosition(String position)
    {
        Port port = new Port();
        Integer chassis = 0;
        Integer slotID = 0;
        Integer subSlotID = 0;
        Integer portID = 0;

        // find() accepts the first four slash-separated digit groups anywhere in the text:
        // "12/3/4/5/6" yields 12, 3, 4, 5, while "1/2/3" does not match and all four fields stay
        // 0. A digit group too large for int makes Integer.parseInt throw NumberFormatException,
        // which is not caught here.
        Pattern pt = Pattern.compile("(\\d+)/(\\d+)/(\\d+)/(\\d+)");
        Matcher matcher = pt.matcher(position);
        if (matcher.find())
        {
            chassis = Integer.parseInt(matcher.group(1));
            slotID = Integer.parseInt(matcher.group(2));
            subSlotID = Integer.parseInt(matcher.group(3));
            portID = Integer.parseInt(matcher.group(4));
        }
        port.setChassisID(chassis);
        port.setSlotID(slotID);
        port.setSubSlotID(subSlotID);
        port.setParentRelPosition(portID);

        return port;
    }

    protected void decodePortHardType(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/portHardType");
        // Blank hard-type text leaves the field unset; non-blank text is stored as-is without a
        // meta-info lookup.
        if (!StringUtils.hasText(text))
        {
            return;
        }
        mo.setPortHardType(text);
    }

    protected void decodeScramble(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeSpeed(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    protected void decodeTransMode(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }


    @Override
    protected void encode(Port mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The inherited encoding runs first; the port node is only added when the port has no
        // entity class.
        super.encode(mo, pnode, context);

        if (mo.getEntityClass() == null)
        {
            INode node = null;
            node = NodeFactory.createChild("/devm/ports/port", pnode, false);
            
            /* 编码操作符 */
            addOperation(mo, node, context);

            /* 编码位置 */
            encodePosition(mo, node, context);         
        }
    }

    protected void encodeIndex(Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The index is written under the entity path even though the object is a port.
        String text = getText("entIndex", mo.getEntIndex(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/entIndex", node, false);
        child.setText(text);
    }

    @Override
    protected void encodeOtherNodes(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Vendor type, then name, then index are appended to the entity node in this order; any
        // field for which getText returns null is skipped.
        encodeEntVendorType(mo, node, context);
        encodeEntName(mo, node, context);
        encodeIndex(mo, node, context);
    }
    
    private void encodeEntVendorType(PhyEntity mo, INode node, ISchemaTranslationContext context)
    {
        String text = getText("vendorType", mo.getVendorType(), true, mo, context);
        if (null == text)
        {
            return;
        }

        INode child = null;
        child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/entVendorType", node, false);
        child.setText(text);
    }
    
    private void encodeEntName(PhyEntity mo, INode node, ISchemaTranslationContext context)
    {
        String text = getText("name", mo.getName(), true, mo, context);
        if (null == text)
        {
            return;
        }

        INode child = null;
        child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/entName", node, false);
        child.setText(text);
    }

    @Override
    protected void encodePosition(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The position is always written under the port path, and nothing is written when getText
        // yields null.
        String text = getText("entPosition", mo.getEntPosition(), true, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = null;

        child = NodeFactory.createChild("/devm/ports/port/position", node, false);
        child.setText(text);
    }
    
    /**
     * Looks up a child by name and returns its text trimmed of surrounding whitespace, or null
     * when either the child or its text is missing.
     */
    protected String getAttributeValue(INode node, String attributeName)
    {
        INode attributeNode = node.getNode(attributeName);
        if (null == attributeNode)
        {
            return null;
        }
        String text = attributeNode.getText();
        return null == text ? null : text.trim();
    }
}
