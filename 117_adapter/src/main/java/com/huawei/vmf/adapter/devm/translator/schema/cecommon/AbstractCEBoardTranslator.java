/*
 * Translates Board objects to and from phyEntity nodes under /devm/phyEntitys, reusing the shared
 * physical-entity translation in its superclass. The constructor binds the schema path, the
 * feature and BoardMetaInfo. decodePhyEntityType resolves the board type id from the vendor type
 * and system OID, and encodeOtherNodes adds a boardIndex child built from the entity index.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.cecommon.metainfo.BoardMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class AbstractCEBoardTranslator extends AbstractPhyEntitySchemaTranslator<Board> {

    protected AbstractCEBoardTranslator() {
        // Handles only the single phyEntity list path, under the DEVM feature.
        super(CommonUtil.genSet(new String[]{"/devm/phyEntitys/phyEntity"}), FeatureName.DEVM);
        setMetaInfoService(new BoardMetaInfo());
    }

    @Override
    public Class<Board> getMoClass() {
        return Board.class;
    }

    @Override
    protected void decodePhyEntityType(Board mo, INode parentNode,
                                       ISchemaTranslationContext operationContext)
            throws SchemaTransformException {
        // Looks up the numeric type through the inventory type service, keyed by vendor type, the
        // Board class and the system OID.
        Integer boardType = getInventoryTypeService().getTypeId(
                mo.getVendorType(), Board.class, mo.getSystemOid());
        mo.setBoardType(boardType);
    }

    protected void encodeBoardIndex(Board mo, INode parentNode,
                                            ISchemaTranslationContext operation)
            throws SchemaTransformException {
        String boardIndex = getText("entIndex", mo.getEntIndex(), false, mo, operation);
        // With no entIndex text, no boardIndex child is created at all.
        if (null == boardIndex) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/phyEntitys/phyEntity/boardIndex", parentNode, false);
        node.setText(boardIndex);
    }

    @Override
    protected void encodeOtherNodes(Board mo, INode parentNode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Overrides the superclass hook, so encoding a board also adds its boardIndex node when an
        // index is available.
        encodeBoardIndex(mo, parentNode, context);
    }

}
