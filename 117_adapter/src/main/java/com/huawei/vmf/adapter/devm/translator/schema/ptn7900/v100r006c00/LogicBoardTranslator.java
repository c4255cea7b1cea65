/*
 * Translates logic boards between inventory objects and nodes under
 * /devm/logicEntitys/logicEntity, leaving the common traversal to the generic logic-entity base
 * class. On decode, the board type id comes from the inventory type service, looked up by vendor
 * type and system OID. The chassis is set to 1 and the slot is parsed from the entity position. On
 * encode, the only extra node written is entIndex, and it is skipped when getText yields null.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractLogicEntityTranslator;
import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.LogicBoardMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class LogicBoardTranslator extends AbstractLogicEntityTranslator<LogicBoard>
{
    
    protected LogicBoardTranslator()
    {
        // The base class is registered for the single path /devm/logicEntitys/logicEntity under
        // the DEVM feature.
        super(CommonUtil.genSet("/devm/logicEntitys/logicEntity"), FeatureName.DEVM);
        this.setMetaInfoService(new LogicBoardMetaInfo());
    }
    
    @Override
    public Class<LogicBoard> getMoClass()
    {
        return LogicBoard.class;
    }
    
    @Override
    protected void decodePhyEntityType(LogicBoard mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        //boardType
        Integer iVendorType = getInventoryTypeService().getTypeId(mo.getVendorType(), Board.class, mo.getSystemOid());
        // The chassis is then always 1, and the slot is Integer.valueOf(entPosition), so a null or
        // non-numeric position such as "3a" throws NumberFormatException out of decode.
        mo.setBoardType(iVendorType);
        //chassisID
        mo.setChassisID(1);
        //slotID
        mo.setSlotID(Integer.valueOf(mo.getEntPosition()));
    }
    
    /**
     * functionDescription: 编码板卡索引节点 entIndex
     * @throws SchemaTransformException
     */
    protected void encodeBoardIndex(LogicBoard mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String boardIndex = getText("entIndex", mo.getEntIndex(), false, mo, context);
        // A null text means there is no value to write, so no entIndex node is created rather than
        // an empty one.
        if (null == boardIndex)
        {
            return;
        }
        INode boardIndexNode = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entIndex", pnode, false);
        boardIndexNode.setText(boardIndex);
    }
    
    @Override
    protected void encodeOtherNodes(LogicBoard mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // entIndex is the only node this translator adds on top of what the base class encodes.
        encodeBoardIndex(mo, pnode, context);
    }
}
