/*
 * Maps AutoClear objects to and from a single /devm/autoClears/autoClear node, with autoClearType
 * as the key and status and time as the other fields. Type and status are converted through
 * AutoClearMetaInfo's tables in both directions, while the time is written and read as a plain
 * decimal number. Decoding fills in defaults when status or time is missing, and no child objects
 * are decoded.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.AutoClearMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

public class AutoClearTranslator extends AbstractSingleSchemaTranslator<AutoClear>
{
    protected AutoClearTranslator()
    {
        // A single node path is handled, so every read and write below uses children of
        // /devm/autoClears/autoClear.
        super("/devm/autoClears/autoClear", FeatureName.DEVM);
        setMetaInfoService(new AutoClearMetaInfo());
    }

    public Class<AutoClear> getMoClass()
    {
        return AutoClear.class;
    }

    @Override
    protected void encodeKeyNodes(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The clear type is the only key field, so it identifies which auto-clear entry the node
        // refers to.
        encodeClearType(mo, node, context);
    }

    @Override
    protected void encodeOtherNodes(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        encodeClearStatus(mo, node, context);
        encodeClearTime(mo, node, context);
    }

    /**
     * Intentionally decodes nothing: an auto-clear node yields only the AutoClear object itself.
     */
    @Override
    protected void decodeChildrenMos(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    }

    @Override
    protected void decodeKeyAttributes(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodeClearType(mo, node, context);
    }
    
    @Override
    protected void decodeOtherAttributes(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodeClearStatus(mo, node, context);
        decodeClearTime(mo, node, context);
    }

    protected void decodeClearType(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/autoClears/autoClear/autoClearType");
        // Only null is skipped here; an empty string is still passed to the meta-info lookup.
        if (null == text)
        {
            return;
        }
        
        int type = getMetaInfoService().decode("autoClearType", text);
        mo.setAutoClearType(type);
    }

    protected void decodeClearStatus(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/autoClears/autoClear/autoClearStatus");
        // Unlike the type, a missing or empty status is not left unset but defaults to ENABLED.
        if (null == text || text.isEmpty())
        {
            mo.setAutoClearStatus(AutoClear.OPT_ALS_STATUS_ENUM.ENABLED);
            return;
        }
        
        int status = getMetaInfoService().decode("autoClearStatus", text);
        mo.setAutoClearStatus(status);
    }

    protected void decodeClearTime(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/autoClears/autoClear/autoClearTime");
        // Default time used when the device reports no autoClearTime.
        int clearTime = 5;
        // Any present, non-empty text replaces the default of 5, e.g. "30" gives 30; text that is
        // not a plain integer, including text with surrounding spaces, makes Integer.parseInt
        // throw NumberFormatException.
        if (null != text && !text.isEmpty())
        {
            clearTime = Integer.parseInt(text);
        }
        mo.setAutoClearTime(clearTime);
    }

    protected void encodeClearType(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        Integer clearType = mo.getAutoClearType();
        if (null == clearType)
        {
            return;
        }
        // The lookup can return null; the type child node is still created, just without text.
        String text = getMetaInfoService().encode("autoClearType", clearType);
        INode child = NodeFactory.createChild("/devm/autoClears/autoClear/autoClearType", node, false);
        if(text!=null){
            child.setText(text);
        }
    }

    protected void encodeClearStatus(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        Integer clearStatus = mo.getAutoClearStatus();
        if (null == clearStatus)
        {
            return;
        }
        
        String text = getMetaInfoService().encode("autoClearStatus", clearStatus);
        // As with the type, an unmapped status still produces an empty status child node.
        INode child = NodeFactory.createChild("/devm/autoClears/autoClear/autoClearStatus", node, false);
        if(text!=null){
            child.setText(text);
        }
    }

    protected void encodeClearTime(AutoClear mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        Integer clearTime = mo.getAutoClearTime();
        if (null == clearTime)
        {
            return;
        }

        // The time bypasses the meta-info tables and is written as its decimal form, so 5 becomes
        // "5".
        INode child = NodeFactory.createChild("/devm/autoClears/autoClear/autoClearTime", node, false);
        child.setText(String.valueOf(clearTime));
    }
}
