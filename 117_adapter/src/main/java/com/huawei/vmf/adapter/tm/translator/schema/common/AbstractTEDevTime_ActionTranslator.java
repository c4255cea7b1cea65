/*
 * Turns a TEDevTime_Action into schema nodes under the "/tm/ntpClkDateTime/dateTime" path, using
 * TEDevTimeActionMetaInfo as its meta-info service. Encoding writes only the devDateTime value, as
 * one child node, from the key-node step. The other-node step and the three decode steps are
 * empty, so reading nodes back sets nothing on the model.
 */
package com.huawei.vmf.adapter.tm.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.tm.translator.schema.common.metainfo.TEDevTimeActionMetaInfo;

public class AbstractTEDevTime_ActionTranslator extends AbstractSingleSchemaTranslator<TEDevTime_Action>

{

    public AbstractTEDevTime_ActionTranslator()

    {
        // The root path literal is the same string as TEDevTimeActionMetaInfo.DEVDATETIME_ACTION,
        // so the child node written later is created under the same path as the root.
        super("/tm/ntpClkDateTime/dateTime", FeatureName.TM);
        setMetaInfoService(new TEDevTimeActionMetaInfo());
    }

    @Override
    public Class<TEDevTime_Action> getMoClass()
    {
        return TEDevTime_Action.class;
    }

    @Override
    protected void encodeKeyNodes(TEDevTime_Action mo, INode rootNode, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {
        // The date-time value is the only field this translator writes, and it is written in the
        // key-node step.
        encodeDateTimeAction(mo, rootNode, pContext);
    }

    @Override
    protected void encodeOtherNodes(TEDevTime_Action mo, INode rootNode, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {
        // 没有其余非rootnode节点
    }

    private void encodeDateTimeAction(TEDevTime_Action actionModel, INode rootNode, ISchemaTranslationContext context)
    {
        // getText receives the field name "devDateTime", the model value, false as its third
        // argument, and the model itself.
        String value = getText("devDateTime", actionModel.getDevDateTime(), false, actionModel, context);

        // When getText yields null, no child is created and the root is left without a date-time
        // node.
        if (null == value)
        {
            return;
        }

        INode childNode = NodeFactory.createChild(TEDevTimeActionMetaInfo.DEVDATETIME_ACTION, rootNode, false);
        childNode.setText(value);
    }

    @Override
    protected void decodeKeyAttributes(TEDevTime_Action mo, INode node, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {

    }

    @Override
    protected void decodeOtherAttributes(TEDevTime_Action mo, INode node, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {

    }

    @Override
    protected void decodeChildrenMos(TEDevTime_Action mo, INode rootNode, ISchemaTranslationContext pContext)
            throws SchemaTransformException
    {

    }

}
