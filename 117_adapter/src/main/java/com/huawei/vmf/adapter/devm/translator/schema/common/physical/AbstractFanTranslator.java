package com.huawei.vmf.adapter.devm.translator.schema.common.physical;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.FanMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Fan;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

/**
 * Maps /devm/fans/fan nodes to Fan objects; decode only, since both encode hooks are empty.
 */
public class AbstractFanTranslator extends AbstractSingleSchemaTranslator<Fan> {

    protected AbstractFanTranslator() {
        super("/devm/fans/fan", FeatureName.DEVM);
        setMetaInfoService(new FanMetaInfo());
    }

    @Override
    public Class<Fan> getMoClass() {
        return Fan.class;
    }

    /** 
     * Decode Fan work mode.
     *
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException in case of schema transform exception
     */
    protected void decodeWorkMode(Fan mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = null;
        // The node is checked first so that an absent workMode passes null to the meta info
        // decoder instead of reading a missing attribute.
        INode workModeNode = INodeUtil.selectSingleNode(node, "/devm/fans/fan/workMode");
        if (null != workModeNode) {
            text = getAttributeText(node, "/devm/fans/fan/workMode");
        }
        // The raw text is translated through the meta info mapping under the key "workMode",
        // including when text is null.
        mo.setWorkMode(getMetaInfoService().decode("workMode", text));
    }
    
    /** 
     * Decode Fan present.
     *
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException in case of schema transform exception
     */
    protected void decodePresent(Fan mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Present is stored as an integer flag: 1 only when the text parses to true, 0 when it is
        // absent, false or unparseable.
        String text = null;
        INode fanPresentNode = INodeUtil.selectSingleNode(node, "/devm/fans/fan/present");
        if (null != fanPresentNode) {
            text = getAttributeText(node, "/devm/fans/fan/present");
        }
        Boolean value = parseBoolean(text);
        if (Boolean.TRUE.equals(value)) {
            mo.setPresent(1);
        } else {
            mo.setPresent(0);
        }
    }

    /**
     * Decode register.
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException in case of schema transform exception
     */
    protected void decodeRegister(Fan mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Same mapping as present: only an explicit true gives 1, everything else gives 0.
        String text = null;
        INode fanRegisterNode = INodeUtil.selectSingleNode(node, "/devm/fans/fan/register");
        if (null != fanRegisterNode) {
            text = getAttributeText(node, "/devm/fans/fan/register");
        }
        Boolean value = parseBoolean(text);
        if (Boolean.TRUE.equals(value)) {
            mo.setRegister(1);
        } else {
            mo.setRegister(0);
        }
    }

    @Override
    protected void decodeKeyAttributes(Fan mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Position and entIndex together form the key.
        decodePosition(mo, node, context);
        decodePhyIndex(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(Fan mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // entIndex is decoded again here, so it is set whether or not key decoding ran first;
        // decoding it twice is harmless.
        decodePhyIndex(mo, node, context);
        decodeRegister(mo, node, context);
        decodePresent(mo, node, context);
        decodeWorkMode(mo, node, context);
    }
    
    /** 
     * Decode Fan physical index.
     *
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException in case of schema transform exception
     */
    protected void decodePhyIndex(Fan mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/fans/fan/entIndex");
        // A missing entIndex leaves the existing value on the object unchanged.
        if (null == text) {
            return;
        }
        mo.setEntIndex(parseInt(text));
    }

    /** 
     * Decode Fan position.
     *
     * @param mo Mo
     * @param node Node
     * @param context Context
     * @throws SchemaTransformException in case of schema transform exception
     */
    protected void decodePosition(Fan mo, INode node, 
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/fans/fan/position");
        // A missing position leaves the existing value unchanged.
        if (null == text) {
            return;
        }
        mo.setPosition(text);
    }

    @Override
    protected void encodeKeyNodes(Fan mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }

    @Override
    protected void encodeOtherNodes(Fan mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }

    @Override
    protected void decodeChildrenMos(Fan mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Fan has no children mos.
    }
}
