/*
 * Translates sub-card managed objects from two schema sources: generic physical entities under
 * /devm/phyEntitys/phyEntity and flexible cards under /devm/flexibleCards/flexibleCard. Key and
 * other-attribute decoding branch on the node's name, sending phyEntity nodes to the inherited
 * physical-entity decoding and flexible card nodes to the decodeSubCard helpers here. Type IDs
 * come from the inventory type service, looked up by vendor type or card hardware type together
 * with the system OID. Encoding of non-key attributes is left empty.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.card;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.SubCardMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import org.springframework.util.StringUtils;

public class AbstractSubCardTranslator extends AbstractPhyEntitySchemaTranslator<SubCard> {

    /**
     * Registers both list paths and the DEVM feature, and installs the sub-card meta-info service.
     */
    public AbstractSubCardTranslator() {
        super(CommonUtil.genSet(new String[]{"/devm/phyEntitys/phyEntity", "/devm/flexibleCards/flexibleCard"}),
                FeatureName.DEVM);
        this.setMetaInfoService(new SubCardMetaInfo());
    }

    @Override
    public Class<SubCard> getMoClass() {
        return SubCard.class;
    }

    /**
     * Keeps only the last slash-separated segment of the position text, so "0/3/1" yields 1 as the
     * parent-relative position; absent text leaves the field unchanged.
     */
    @Override
    protected void decodeEntParentRelPos(SubCard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        String text = this.getAttributeText(node,"/devm/phyEntitys/phyEntity/position");
        if (null == text) {
            return;
        }
        String[] posArray = text.split("/");
        text = posArray[posArray.length - 1];
        mo.setParentRelPosition(this.parseInt(text));
    }

    /**
     * The check is a substring test: a node named phyEntity is contained in the path and takes the
     * inherited decoding, while flexibleCard is not and takes the flexible-card helpers.
     */
    @Override
    protected void decodeKeyAttributes(SubCard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        if ("/devm/phyEntitys/phyEntity".contains(node.getName())) {
            super.decodeKeyAttributes(mo, node, context);
        } else {
            this.decodeSubCardEntIndex(mo, node, context);
            this.decodeSubCardPosition(mo, node, context);
        }
    }

    @Override
    protected void decodeOtherAttributes(SubCard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        if ("/devm/phyEntitys/phyEntity".contains(node.getName())) {
            super.decodeOtherAttributes(mo, node, context);
        } else {
            this.decodeSubCardType(mo, node, context);
            this.decodeSubCardPosition(mo, node, context);
            this.decodeSubCardExtendPosition(mo, node, context);
        }
    }

    /**
     * Sub-cards whose entity class is the flexible card module keep their current type; the others
     * get a type ID looked up by vendor type, class and system OID.
     */
    @Override
    protected void decodePhyEntityType(SubCard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        if (isFlexibleSubCard(mo)) {
            return;
        }
        Integer typeId = getInventoryTypeService().getTypeId(
                mo.getVendorType(), SubCard.class, mo.getSystemOid());
        mo.setSubCardType(typeId);
    }

    /**
     * Sets entIndex only when the flexible card's entIndex text is non-blank.
     */
    protected void decodeSubCardEntIndex(SubCard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        String text = this.getAttributeText(node, "/devm/flexibleCards/flexibleCard/entIndex");
        if (!StringUtils.hasText(text)) {
            return;
        }
        mo.setEntIndex(this.parseInt(text));
    }

    /**
     * Stores the raw position text, such as "0/3/1", as the entity position without splitting it;
     * blank text leaves it unchanged.
     */
    protected void decodeSubCardPosition(SubCard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        String text = this.getAttributeText(node, "/devm/flexibleCards/flexibleCard/position");
        if (!StringUtils.hasText(text)) {
            return;
        }
        mo.setEntPosition(text);
    }


    /**
     * Sets the extended sub-slot ID from cardPanelSlots, falling back to
     * AsnUtil.INVALID_INTEGER_VALUE when the container node is missing or its text is blank.
     */
    protected void decodeSubCardExtendPosition(SubCard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        String extendPositionXpath = "/devm/flexibleCards/flexibleCard/cardPanelSlots/cardPanelSlots";
        // Dropping the last segment gives the container path
        // /devm/flexibleCards/flexibleCard/cardPanelSlots, which is looked up before its leaf text
        // is read.
        int index = extendPositionXpath.lastIndexOf('/');
        extendPositionXpath = extendPositionXpath.substring(0, index);

        INode attrNode = INodeUtil.selectSingleNode(node, extendPositionXpath);
        if (null == attrNode) {
            mo.setExtendSubSlotID(AsnUtil.INVALID_INTEGER_VALUE);
            return;
        }
        String text = this.getAttributeText(attrNode, "/devm/flexibleCards/flexibleCard/cardPanelSlots/cardPanelSlots");
        if (!StringUtils.hasText(text)) {
            mo.setExtendSubSlotID(AsnUtil.INVALID_INTEGER_VALUE);
            return;
        }
        mo.setExtendSubSlotID(this.parseInt(text));
    }

    /**
     * Turns cardHardType text into a type ID through the inventory type service; blank text leaves
     * the type unchanged.
     */
    protected void decodeSubCardType(SubCard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        String text = this.getAttributeText(node, "/devm/flexibleCards/flexibleCard/cardHardType");
        if (!StringUtils.hasText(text)) {
            return;
        }
        Integer typeId = getInventoryTypeService().getTypeId(
                text, SubCard.class, mo.getSystemOid());
        mo.setSubCardType(typeId);
    }

    /**
     * Left empty, so no non-key child nodes are written for a sub-card.
     */
    @Override
    protected void encodeOtherNodes(SubCard mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
    }

    /**
     * True only for a SubCard whose entity class equals the flexible card module value from the
     * meta-info constants.
     */
    private boolean isFlexibleSubCard(PhyEntity phyEntity) {
        return phyEntity instanceof SubCard
                && AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.FLEXIBLECARDMODULE.equals(phyEntity.getEntityClass());
    }
}
