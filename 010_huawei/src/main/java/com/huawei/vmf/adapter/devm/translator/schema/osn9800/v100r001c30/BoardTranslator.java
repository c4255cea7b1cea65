/*
 * Board translation for this device: writes the index, vendor type and operational state into
 * entity child nodes, and reads the position, parent position, name and state back. On decode the
 * board name is cut down to a short token, the state text is mapped to numeric codes, and a parent
 * position of -1 becomes 1. canDecode accepts a node only if the inherited check passes and the
 * board is neither reported as notSupported nor has a vendor type whose looked-up type id is
 * 0xffff or higher. getOperStatus is used both for decoding the state and for that validity check.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

public class BoardTranslator extends AbstractBoardTranslator
{
    private static Logger logger = RunLogger.getLogger(BoardTranslator.class);
    
    @Override
    protected void encodeOtherNodes(Board mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The inherited nodes are encoded first, then vendor type and operational state are
        // appended after them.
        super.encodeOtherNodes(mo, node, context);
        encodeEntVendorType(mo, node, context);
        encodeEntOperState(mo, node, context);
    }

    @Override
    protected void encodeBoardIndex(Board mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getText("entIndex", mo.getEntIndex(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/entIndex", node, false);
        child.setText(text);
    }

    private void encodeEntVendorType(Board mo, INode node, ISchemaTranslationContext context)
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

    private void encodeEntOperState(Board mo, INode node, ISchemaTranslationContext context)
    {
        // The stored numeric status is passed to getText as it is; the text-to-number mapping used
        // on decode is not reversed here.
        String text = getText("operStatus", mo.getOperStatus(), true, mo, context);
        if (null == text)
        {
            return;
        }

        INode child = null;
        child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/entOperState", node, false);
        child.setText(text);
    }

    protected void encodeEntSerialNo(Board mo, INode node, ISchemaTranslationContext context)
    {
        // The serial number child is always written as "0", whatever the board holds.
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/entSerialNo", node, false);
        child.setText("0");
    }

    @Override
    protected void decodeEntPosition(Board mo, INode node, ISchemaTranslationContext context)
    {

        INode attrNode = INodeUtil.selectSingleNode(node, "/devm/phyEntitys/phyEntity/position");
        if (null == attrNode)
        {
            return;
        }
        // Missing text is stored as an empty position string rather than null.
        String text = null == attrNode.getText() ? "" : attrNode.getText();
        mo.setEntPosition(text);
        
        // parse chassis
        String chassisStr = attrNode.getAttributeValue("chassis");
        // Only the chassis and slot attributes are read; a non-numeric value is logged and leaves
        // the board's existing ID unchanged, and the position text itself is not parsed.
        if(chassisStr!=null){
            try
            {
                mo.setChassisID(Integer.parseInt(chassisStr));
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().info("#####decodeEntPosition(): start check->"+e);
            }
        }
        // parse slot
        String slotStr = attrNode.getAttributeValue("slot");
        if(slotStr!=null){
            try
            {
                mo.setSlotID(Integer.parseInt(slotStr));
            }
            catch (NumberFormatException e)
            {
                if(logger.isErrorEnabled()){
                    logger.error("Invalid slotStr:{}", slotStr);
                }
            }
        }
    }

    @Override
    protected void decodeEntParentRelPos(Board mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entParentRelPos");
        // Blank text is logged and leaves the parent position unset.
        if (!StringUtils.hasText(text))
        {
            logger.error("Error board parent pos for " + text);
            return;
        }
        mo.setParentRelPosition(parseInt(text));
        // A decoded value of -1 is mapped to 1, so for example "-1" ends up as position 1.
        if (mo.getParentRelPosition() == -1)
        {
            mo.setParentRelPosition(1);
        }     
    }

    @Override
    protected void decodeEntName(Board mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entName");
        // The name is only processed when present; parseBoarName does not handle null itself.
        if (null == text)
        {
            return;
        }

        mo.setName(parseBoarName(text));
    }

    /**
     * Drops the first two characters and keeps everything up to the first space, so "1-TN1 board"
     * becomes "TN1"; text of two characters or fewer is logged and returned unchanged.
     */
    private String parseBoarName(String text)
    {
        String name = text;
        if (text.length() > 2)
        {
            name = text.substring(2);
            int spacePos = name.indexOf(" ");
            if (spacePos != -1)
            {
                name = name.substring(0, spacePos);
            }
        }
        else
        {
            logger.error("Error board name for " + text);
        }
        return name;
    }
    
    @Override
    protected void decodeEntOperState(Board mo, INode node, ISchemaTranslationContext context)
    {
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entOperState");
        if (null == text)
        {
            return;
        }
        mo.setOperStatus(getOperStatus(text));
    }

    /**
     * Matching is exact and case-sensitive: offline and wrongType give 1, notInstall 2, normal 3,
     * notSupported 10, and any other text 0.
     */
    private int getOperStatus(String text)
    {
        int status = 0;
        if ("offline".equals(text)
                || "wrongType".equals(text))
        {
            status = 1;
        }
        else if ("notInstall".equals(text))
        {
            status = 2;
        }
        else if ("normal".equals(text))
        {
            status = 3;
        }
        else if ("notSupported".equals(text))
        {
            status = 10;
        }
        return status;
    }

    @Override
    protected boolean canDecode(INode node) throws SchemaTransformException
    {
        // All three conditions must hold: the inherited check, a supported state and a known board
        // type.
        if (super.canDecode(node))
        {
            boolean boardStatusFlg = isValidBoardStatus(node);
            boolean boardTypeFlg = isValidBoardType(node);
            if (boardStatusFlg && boardTypeFlg)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 检验板卡状态是否有效（不支持的板卡无效）
     * 
     * @param node XML节点
     * @return 板卡状态是否有效
     */
    protected boolean isValidBoardStatus(INode node)
    {
        // A missing state counts as valid; only the notSupported code, 10, rejects the board.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entOperState");
        if (null != text)
        {
            int operStatus = getOperStatus(text);
            if (operStatus == 10)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * 检验板卡类型是否在板卡字典表范围内
     * 
     * @param node XML节点
     * @return 板卡类型是否有效
     */
    protected boolean isValidBoardType(INode node)
    {
        String ventoryType = getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType");
        String sysOid = getAttributeText(node, "/devm/phyEntitys/phyEntity/entSystemOid");
        // The type check only applies when both vendor type and system OID are present; otherwise
        // the board is accepted.
        if (null != ventoryType && sysOid != null)
        {
            Integer typeId = getInventoryTypeService().getTypeId(ventoryType, Board.class, sysOid);
            // Type ids below 0xffff (65535) are accepted; 65535 or above is logged and rejects the
            // board.
            if (typeId < 0xffff)
            {
                return true;
            }
            logger.error("Invalid board tpye:" + ventoryType);
            return false;
        }
        return true;
    }
}
