/*
 * Translates logical board entities stored at the logicEntity schema path. The constructor
 * registers that path under the DEVM feature and attaches LogicBoardMetaInfo. The inherited
 * translation flow then calls two hooks. decodePhyEntityType fills board type, chassis and slot
 * from values already on the entity. encodeOtherNodes adds the entIndex child node.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractLogicEntityTranslator;
import com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo.LogicBoardMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class LogicBoardTranslator extends AbstractLogicEntityTranslator<LogicBoard> {

    protected LogicBoardTranslator() {
        super(CommonUtil.genSet(new String[] {"/devm/logicEntitys/logicEntity"}), FeatureName.DEVM);
        setMetaInfoService(new LogicBoardMetaInfo());
    }

    @Override
    public Class<LogicBoard> getMoClass() {
        return LogicBoard.class;
    }

    @Override
    protected void decodePhyEntityType(final LogicBoard mo, final INode node, final ISchemaTranslationContext context)
        throws SchemaTransformException {
        // The type id is resolved against the Board class, not LogicBoard, so a logic board uses
        // the board type catalogue for its system OID.
        Integer typeId = getInventoryTypeService().getTypeId(mo.getVendorType(), Board.class, mo.getSystemOid());
        mo.setBoardType(typeId);
        // Chassis is fixed at 1. Slot is entPosition parsed as an integer, so "3" gives slot 3,
        // and a null or non-numeric position throws NumberFormatException.
        mo.setChassisID(1);
        mo.setSlotID(Integer.valueOf(mo.getEntPosition()));
    }

    protected void encodeBoardIndex(final LogicBoard mo, final INode node, final ISchemaTranslationContext context)
        throws SchemaTransformException {
        // A null result from getText means no entIndex child is created, so the encoded node
        // simply lacks that element.
        String str = getText("entIndex", mo.getEntIndex(), false, mo, context);
        if (null == str) {
            return;
        }
        // The child is created under the full logicEntity path, which matches the path registered
        // in the constructor.
        INode child = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entIndex", node, false);
        child.setText(str);
    }

    @Override
    protected void encodeOtherNodes(LogicBoard mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        encodeBoardIndex(mo, node, context);
    }
}
