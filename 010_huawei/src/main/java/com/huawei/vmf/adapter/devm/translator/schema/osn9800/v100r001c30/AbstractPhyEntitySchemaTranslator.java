/*
 * Binds the common physical-entity translator to the phyEntity layout of this device version by
 * changing which fields count as keys and how a few of them are read. Only position is decoded as
 * a key attribute. The entity index is read together with the other attributes in a fixed order
 * that ends with the entity-type hook. A blank index is logged and cleared instead of kept. The
 * operational state is read from the phyEntity path and mapped through the meta info service.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Set;

import org.springframework.util.StringUtils;

/**
 * 等级模型基类
 */
public abstract class AbstractPhyEntitySchemaTranslator<MoType extends PhyEntity>
        extends com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator<MoType> {

    protected AbstractPhyEntitySchemaTranslator(Set<String> xpaths, FeatureName featureName) {
        super(xpaths, featureName);
    }

    @Override
    protected void decodeKeyAttributes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Position is the only locating field here; the index is read later in
        // decodeOtherAttributes.
        decodeEntPosition(mo, node, context);
    }

    protected void decodeEntIndex(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entIndex");
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            // Setting the index to null clears any value left on a reused object, so a blank index
            // never leaves a stale one behind.
            mo.setEntIndex((Integer)null);
            return;
        }
        mo.setEntIndex(parseInt(text));
    }

    @Override
    protected void decodeOtherAttributes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Index comes first and the type hook last, so the hook runs after every other field has
        // been filled.
        decodeEntIndex(mo, node, context);
        decodeEntClass(mo, node, context);
        decodeChassisIndex(mo, node, context);
        decodeEntName(mo, node, context);
        decodeEntDescr(mo, node, context);
        decodeEntAlias(mo, node, context);
        decodeEntVendorType(mo, node, context);
        decodeEntContainedIn(mo, node, context);
        decodeEntParentRelPos(mo, node, context);
        decodeEntHardwareRev(mo, node, context);
        decodeEntFirmwareRev(mo, node, context);
        decodeEntSoftwareRev(mo, node, context);
        decodeAdminState(mo, node, context);
        decodeEntOperState(mo, node, context);
        decodeEntStandbyState(mo, node, context);
        decodeEntSystemOid(mo, node, context);
        decodePhyEntityType(mo, node, context);
    };

    protected void decodeEntOperState(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entOperState");
        if (null == text) {
            return;
        }
        // The raw text is converted through the "operStatus" mapping; an empty string is still
        // decoded, and only a missing value is skipped.
        mo.setOperStatus(getMetaInfoService().decode("operStatus", text));
    }

    /**
     * 打印错误日志
     */
    private void logErrorInfo(INode node) {
        // Prints all locating phyEntity fields so the node with the blank index can be found.
        getLogger().error(
                "Devm translator failed. PhyEntity entIndex value is empty. " + "entClass="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entClass") + ", position="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/position") + ", entIndex="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entIndex") + ", entName="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entName") + ", entVendorType="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType") + ", entContainedIn="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entContainedIn") + ", entParentRelPos="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entParentRelPos"));
    }
}
