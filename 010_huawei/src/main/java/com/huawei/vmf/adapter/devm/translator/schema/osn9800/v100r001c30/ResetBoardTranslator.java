/*
 * Encodes a board reset request into the node at /devm/resetBoard, writing a boardPosition child
 * as the key and a resetType child as other data. All three decode hooks are empty, so an object
 * decoded through this translator gets no fields from the node. Each encode step reads its value
 * through getText and writes a child only when the text is neither null nor empty.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.ResetBoardMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.ResetBoard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

public class ResetBoardTranslator extends AbstractSingleSchemaTranslator<ResetBoard>
{

    protected ResetBoardTranslator()
    {
        // The node path set here is the parent of both child elements written below, and the meta
        // info service is installed for the inherited getText lookups.
        super("/devm/resetBoard", FeatureName.DEVM);
        setMetaInfoService( new ResetBoardMetaInfo() );
    }

    public Class<ResetBoard> getMoClass()
    {
        return ResetBoard.class;
    }

    /**
     * The board position is the only key node. No operation attribute is added, unlike the
     * protection group translator.
     */
    @Override
    protected void encodeKeyNodes( ResetBoard mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        encodeBoardPosition( mo, node, context );
    }

    /**
     * resetType is written as the one non-key node, after the key node.
     */
    @Override
    protected void encodeOtherNodes( ResetBoard mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        encodeResetType( mo, node, context );
    }

    @Override
    protected void decodeChildrenMos( ResetBoard mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {

    }

    @Override
    protected void decodeKeyAttributes( ResetBoard mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {

    }

    @Override
    protected void decodeOtherAttributes( ResetBoard mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {

    }

    /**
     * Unlike the protection group encoders, this skips an empty string as well as null, so a board
     * position of "" produces no child at all. It declares no checked exception.
     */
    protected void encodeBoardPosition( ResetBoard mo, INode node, ISchemaTranslationContext context )
    {
        String boardPosition = getText("boardPosition", mo.getBoardPosition(), false, mo, context);
        if( null == boardPosition || "".equals( boardPosition ) )
        {
            return;
        }
        INode child = NodeFactory.createChild( "/devm/resetBoard/boardPosition", node, false );
        child.setText( boardPosition );
    }

    /**
     * The same null-or-empty rule applies here. For example, a resetType of "" adds no resetType
     * element, and the request holds only boardPosition.
     */
    protected void encodeResetType( ResetBoard mo, INode node, ISchemaTranslationContext context )
            throws SchemaTransformException
    {
        String resetType = getText("resetType", mo.getResetType(), false, mo, context);

        if( null == resetType || "".equals( resetType ) )
        {
            return;
        }
        INode child = NodeFactory.createChild( "/devm/resetBoard/resetType", node, false );
        child.setText( resetType );
    }

}
