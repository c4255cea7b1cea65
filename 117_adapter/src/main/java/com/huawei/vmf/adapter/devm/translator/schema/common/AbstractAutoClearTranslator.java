/*
 * Maps an AutoClear object to and from the /devm/autoClears/autoClear element. autoClearType is
 * the key, and autoClearStatus and autoClearTime are the other attributes. Encode is left to the
 * inherited class; this file supplies encodeKeyNodes and encodeOtherNodes, each of which writes
 * one child per non-empty converted value. Decoding fills the key first, then the status and time.
 * Decoded type and status text is mapped through the metainfo service's decode, and a missing
 * status or time gets a default.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.AutoClearMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

public class AbstractAutoClearTranslator extends
        AbstractSingleSchemaTranslator<AutoClear>
{
    protected AbstractAutoClearTranslator()
    {
        super("/devm/autoClears/autoClear", FeatureName.DEVM);
        setMetaInfoService(new AutoClearMetaInfo());
    }
    
    @Override
    public Class<AutoClear> getMoClass()
    {
        return AutoClear.class;
    }
    
    @Override
    protected void encodeKeyNodes(AutoClear mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeClearType(mo, pnode, context);
    }
    
    @Override
    protected void encodeOtherNodes(AutoClear mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeClearStatus(mo, node, context);
        encodeClearTime(mo, node, context);
    }
    
    @Override
    protected void decodeChildrenMos(AutoClear mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    }
    
    @Override
    protected void decodeKeyAttributes(AutoClear mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodeClearType(mo, node, context);
    }
    
    @Override
    protected void decodeOtherAttributes(AutoClear mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodeClearStatus(mo, node, context);
        decodeClearTime(mo, node, context);
    }
    
    protected void decodeClearType(AutoClear mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String clearType = getAttributeText(node,
                ("/devm/autoClears/autoClear/autoClearType"));
        // Null text leaves autoClearType unset. Unlike status and time, the key gets no default.
        if (null == clearType) {
            return;
        }
        mo.setAutoClearType(getMetaInfoService().decode("autoClearType",
                clearType));
    }
    
    protected void decodeClearStatus(AutoClear mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String clearStatus = null;
        // The status is read only when the element exists. An absent element or empty text then
        // falls back to ENABLED instead of leaving the field unset.
        INode clearStats = INodeUtil.selectSingleNode(node,
                ("/devm/autoClears/autoClear/autoClearStatus"));
        if (null != clearStats) {
            clearStatus = getAttributeText(node,
                    ("/devm/autoClears/autoClear/autoClearStatus"));
        }
         if (null == clearStatus || clearStatus.isEmpty()) {
         mo.setAutoClearStatus(AutoClear.OPT_ALS_STATUS_ENUM.ENABLED);
         } else {
        // Non-empty text is mapped through the metainfo service under the autoClearStatus key, and
        // whatever decode returns is set on the object.
        mo.setAutoClearStatus(getMetaInfoService().decode("autoClearStatus",
        clearStatus));
         }
    }
    
    protected void decodeClearTime(AutoClear mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String time = getAttributeText(node,
                ("/devm/autoClears/autoClear/autoClearTime"));
        // Null or empty text falls back to 5, while other text goes to Integer.parseInt. For
        // example, "30" yields 30 and "" yields 5. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        int clearTime = 5;// 默认值
        if (null != time && !time.isEmpty()) {
            clearTime = Integer.parseInt(time);
        }
        mo.setAutoClearTime(clearTime);
    }
    
    protected void encodeClearType(AutoClear mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String type = getText("autoClearType",
                mo.getAutoClearType(),
                false,
                mo,
                context);
        // These encoders skip both null and empty converted text, so an empty value never produces
        // an element.
        if (null == type || "".equals(type)) {
            return;
        }
        INode child = NodeFactory.createChild(("/devm/autoClears/autoClear/autoClearType"),
                node,
                false);
        child.setText(type);
    }
    
    protected void encodeClearStatus(AutoClear mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String status = getText("autoClearStatus",
                mo.getAutoClearStatus(),
                false,
                mo,
                context);
        if (null == status || "".equals(status)) {
            return;
        }
        INode child = NodeFactory.createChild(("/devm/autoClears/autoClear/autoClearStatus"),
                node,
                false);
        child.setText(status);
    }
    
    /**
     * Unlike decodeClearTime, encoding applies no default; the value from getAutoClearTime is
     * always handed to getText.
     */
    protected void encodeClearTime(AutoClear mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String time = getText("autoClearTime",
                mo.getAutoClearTime(),
                false,
                mo,
                context);
        if (null == time || "".equals(time)) {
            return;
        }
        INode child = NodeFactory.createChild(("/devm/autoClears/autoClear/autoClearTime"),
                node,
                false);
        child.setText(time);
    }
}
