/*
 * Encodes a cold reset request for a board as a ColdResetLpu element in the devm schema, writing
 * only the board position as its key. All three decode hooks and the hook for non-key nodes are
 * empty, so decoding sets nothing on the model and encoding adds nothing beyond boardPosition.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.ColdResetLpuMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.ColdResetLpu;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

public class ColdResetLpuTranslator extends AbstractSingleSchemaTranslator<ColdResetLpu>
{

    protected ColdResetLpuTranslator()
    {
        // Binds this translator to the ColdResetLpu element path under the DEVM feature.
        super("/devm/ColdResetLpu", FeatureName.DEVM);
        // Attaches ColdResetLpuMetaInfo as this translator's meta info service before any encoding
        // runs.
        this.setMetaInfoService(new ColdResetLpuMetaInfo());
    }

    public Class<ColdResetLpu> getMoClass()
    {
        return ColdResetLpu.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeKeyNodes(ColdResetLpu mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The board position is the only value sent for this request.
        encodeBoardPosition(mo, node, context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeOtherNodes(ColdResetLpu mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeChildrenMos(ColdResetLpu mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeKeyAttributes(ColdResetLpu mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeOtherAttributes(ColdResetLpu mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

    }

    /**
     * 编码board-position
     * 
     * @param mo
     *            ColdResetLpu模型对象
     * @param node
     *            节点
     * @param context
     *            上下文
     * 
     */
    protected void encodeBoardPosition(ColdResetLpu mo, INode node, ISchemaTranslationContext context)
    {
        // Unlike the other encoders in these translators, this one treats an empty string like
        // null. A blank board position therefore produces no boardPosition element, and the
        // ColdResetLpu node goes out with no child.
        String boardPosition = getText("boardPosition", mo.getBoardPosition(), false, mo, context);
        if (null == boardPosition || "".equals(boardPosition))
        {
            return;
        }
        INode boardNode = NodeFactory.createChild("/devm/ColdResetLpu/boardPosition", node, false);
        boardNode.setText(boardPosition);
    }

}
