/*
 * Decodes board-to-board inner link entries at /devm/innerLinks/innerLink into InnerLink objects.
 * The encode hooks and child decoding are empty, so this translator only reads. The link name is
 * the key attribute. Link type, chassis types, operational state and alarm state are passed
 * through the meta-info service's decode under a field key, while chassis positions are copied as
 * plain text.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.InnerLinkMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

/**
 * 板到板链路coModel转换器
 *
 */
public class AbstractInnerLinkTranslator extends AbstractSingleSchemaTranslator<InnerLink> {
    /**
     * 构造函数 coModel转发器
     */
    public AbstractInnerLinkTranslator() {
        super("/devm/innerLinks/innerLink", FeatureName.DEVM);
        // InnerLinkMetaInfo backs the decode calls for the type and state fields below.
        this.setMetaInfoService(new InnerLinkMetaInfo());
    }

    /**
     * 获取coModel类名
     */
    @Override
    public Class<InnerLink> getMoClass() {
        return InnerLink.class;
    }

    /**
     * Nothing is written for inner links; both encode hooks leave the node unchanged.
     */
    @Override
    protected void encodeKeyNodes(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
    }

    @Override
    protected void encodeOtherNodes(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
    }

    @Override
    protected void decodeChildrenMos(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
    }

    @Override
    protected void decodeKeyAttributes(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        this.decodeLinkName(mo, xml, ctx);
    }

    @Override
    protected void decodeOtherAttributes(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        // Each decoder reads its own path and sets its own field, so none depends on another's
        // result.
        this.decodeLinkType(mo, xml, ctx);
        this.decodeLeftChassisPosition(mo, xml, ctx);
        this.decodeLeftChassisType(mo, xml, ctx);
        this.decodeRightChassisPosition(mo, xml, ctx);
        this.decodeRightChassisType(mo, xml, ctx);
        this.decodeOperState(mo, xml, ctx);
        this.decodeAlarmState(mo, xml, ctx);
    }

    protected void decodeAlarmState(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String alarmState = this.getAttributeText(xml, "/devm/innerLinks/innerLink/alarmState");

        if (null == alarmState) {
            return;
        }

        // Decode runs only for a present value; a missing alarmState leaves the model field
        // untouched.
        mo.setAlarmState(this.getMetaInfoService().decode("alarmState", alarmState));
    }

    protected void decodeLeftChassisPosition(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String leftChassisPosition = this.getAttributeText(xml, "/devm/innerLinks/innerLink/leftChassisPosition");

        // There is no null check here: a missing leftChassisPosition sets the field to null,
        // overwriting any earlier value.
        mo.setLeftChassisPosition(leftChassisPosition);
    }

    protected void decodeLeftChassisType(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String leftChassisType = this.getAttributeText(xml, "/devm/innerLinks/innerLink/leftChassisType");

        if (null == leftChassisType) {
            return;
        }

        mo.setLeftChassisType(this.getMetaInfoService().decode("leftChassisType", leftChassisType));
    }

    protected void decodeLinkName(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String linkName = this.getAttributeText(xml, "/devm/innerLinks/innerLink/linkName");

        // The key is set even when absent, so a missing linkName leaves a null key on the model.
        mo.setLinkName(linkName);
    }

    protected void decodeLinkType(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String linkType = this.getAttributeText(xml, "/devm/innerLinks/innerLink/linkType");

        if (null == linkType) {
            return;
        }

        mo.setLinkType(this.getMetaInfoService().decode("linkType", linkType));
    }

    protected void decodeOperState(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String oper = this.getAttributeText(xml, "/devm/innerLinks/innerLink/operState");

        if (null == oper) {
            return;
        }

        // The element is named operState, but the meta-info key and the setter both use
        // operStatus; these names must stay paired for the decode lookup.
        mo.setOperStatus(this.getMetaInfoService().decode("operStatus", oper));
    }

    protected void decodeRightChassisPosition(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String rightChassisPosition = this.getAttributeText(xml, "/devm/innerLinks/innerLink/rightChassisPosition");

        // As on the left side, there is no null check, so absence stores null.
        mo.setRightChassisPosition(rightChassisPosition);
    }

    protected void decodeRightChassisType(InnerLink mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String rightChassisType = this.getAttributeText(xml, "/devm/innerLinks/innerLink/rightChassisType");

        if (null == rightChassisType) {
            return;
        }

        mo.setRightChassisType(this.getMetaInfoService().decode("rightChassisType", rightChassisType));
    }
}
