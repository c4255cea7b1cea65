/*
 * Translates phyEntity nodes to and from Board objects, with BoardMetaInfo attached as metadata.
 * When decoding, it turns the entity-type step into a board type looked up from the inventory type
 * service. When encoding, it adds a boardIndex child built from the board's entIndex. Both
 * overrides plug into hooks of the physical-entity base translator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.board;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.BoardMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 基础板，phyEntity节点对应translator
 *
 * 
 */
public class AbstractBoardTranslator extends AbstractPhyEntitySchemaTranslator<Board>
{
    /**
     * 构造函数
     */
    protected AbstractBoardTranslator()
    {
        // genSet wraps the single phyEntity path, because this superclass accepts a set of paths.
        super(CommonUtil.genSet(new String[] {"/devm/phyEntitys/phyEntity"}),
                FeatureName.DEVM);
        this.setMetaInfoService(new BoardMetaInfo());
    }
    
    @Override
    public Class<Board> getMoClass()
    {
        return Board.class;
    }
    
    @Override
    protected void decodePhyEntityType(Board mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 基础板的实体类型记录为BoardType
        Integer entityType = this.getInventoryTypeService().getTypeId(mo.getVendorType(), Board.class, mo.getSystemOid());
        // The lookup uses the vendor type and system OID already on mo, so both must be decoded
        // before this hook runs. Otherwise the type ID is resolved from empty inputs.
        mo.setBoardType(entityType);
    }
    
    protected void encodeBoardIndex(Board mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 获取entIndex作为boardIndex取值
        String entIndex = this.getText("entIndex", mo.getEntIndex(), false, mo, context);
        // The false argument marks entIndex as optional. A null result means no boardIndex node is
        // created, rather than an empty one.
        if (null == entIndex)
        {
            // 无取值则不生成boardIndex子节点
            return;
        }
        // 生成boardIndex子节点
        INode boardIndexNode = NodeFactory.createChild("/devm/phyEntitys/phyEntity/boardIndex",
                pnode, false);
        // 设置boardIndex子节点取值
        boardIndexNode.setText(entIndex);
    }
    
    /**
     * The only other node written for a board is boardIndex.
     */
    @Override
    protected void encodeOtherNodes(Board mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 编码boardIndex子节点
        this.encodeBoardIndex(mo, pnode, context);
    }
}
