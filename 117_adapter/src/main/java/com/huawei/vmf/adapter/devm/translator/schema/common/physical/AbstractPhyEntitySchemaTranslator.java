package com.huawei.vmf.adapter.devm.translator.schema.common.physical;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PhyEntityMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.service.IInventoryTypeService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.Activator;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSchemaTranslator;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * PhyEntity的摘要描述.
 */
public abstract class AbstractPhyEntitySchemaTranslator<MoType extends PhyEntity> extends AbstractSchemaTranslator<MoType>
{
    /**
     * Logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPhyEntitySchemaTranslator.class);

    /**
     * Fallback used by decodeEntPosition when the node carries no position text, so every decoded
     * entity ends up with a non-empty entPosition.
     */
    private static final String SINGLE_FRAME_POSITION = "1";

    /**
     * Service to get Inventory service.
     */
    private IInventoryTypeService inventoryTypeService;

    /**
     * 
     * Constructor of AbstractPhyEntitySchemaTranslator.
     * @param xpaths
     * @param featureName
     */
    protected AbstractPhyEntitySchemaTranslator(Set<String> xpaths, FeatureName featureName) {

        // Leaves inventoryTypeService unset; getInventoryTypeService looks it up from Activator on
        // first use.
        super(xpaths, featureName);
    }

    /**
     * 判断是否是框、板信息。
     * @param node 节点
     * @throws SchemaTransformException 异常
     * @return boolean
     */
    protected boolean canDecode(INode node) throws SchemaTransformException {

        // 如果节点不是phyEntity节点，则继续解码
        if (!"/devm/phyEntitys/phyEntity".contains(node.getName())) {

            // The check is whether the node name is a substring of the full phyEntity path, not
            // plain equality, so any name contained in that path (for example "phyEntity" or
            // "devm") also counts as a phyEntity node. Every other node is let through without a
            // class check.
            return true;

        }
        // 判断entClass是否在元信息支持的类型中
        String entClass = getAttributeText(node, "/devm/phyEntitys/phyEntity/entClass");

        // An empty or whitespace-only entClass is treated like a missing one; it throws instead of
        // returning false, so the whole decode of this node fails rather than silently skipping
        // it.
        if (!StringUtils.hasText(entClass)) {

            throw new SchemaTransformException("entClass is null");

        }

        // The cast assumes the subclass installed a PhyEntityMetaInfo as its meta-info service;
        // any other type fails here with ClassCastException.
        PhyEntityMetaInfo metaInfoService = (PhyEntityMetaInfo) getMetaInfoService();

        // Only entity classes listed in the meta-info are decoded; anything else makes createMo
        // return null and the node is skipped.
        return metaInfoService.getEntClazzes().contains(entClass);
    }

    /**
     * Create a mo from node.
     * @param pmo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     * @return mo mo
     */
    @Override
    protected MoType createMo(MoType pmo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        // A node whose entClass is not supported yields null instead of a mo, and the caller has
        // to cope with that.
        if (!canDecode(node)) {

            return null;
        }

        Class<MoType> phyEntityClazz = getMoClass();
        // 如果父对象不为Null，并且类型相同，则直接使用父对象。
        if (null != pmo && pmo.getClass().equals(phyEntityClazz)) {

            // Reuse works only on exact class equality; a parent of a subclass or superclass type
            // still gets a new instance.
            return pmo;
        }

        try {

            // Needs an accessible no-argument constructor on the mo class; otherwise the exception
            // below is turned into SchemaTransformException.
            return phyEntityClazz.newInstance();

        } catch (InstantiationException | IllegalAccessException e) {

            LOGGER.error("New mo Instance error. phyEntityClazz={}", phyEntityClazz.getName());
            throw new SchemaTransformException("New mo Instance error. phyEntityClazz=" + phyEntityClazz.getName());
        }
    }

    /**
     * Decode admin state.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeAdminState(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        // No-op by default; subclasses override it to decode the admin state.
        LOGGER.debug("An empty method in an abstract class should be abstract instead");
    }

    /**
     * Decode chassis index.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeChassisIndex(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/chassisIndex");
        if (null == text) {

            return;
        }
        // Only a missing value is skipped here; an empty string still goes to parseInt.
        mo.setChassisIndex(parseInt(text));

    }

    /**
     * Decode children mos.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    @Override
    protected void decodeChildrenMos(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        // No-op by default; subclasses that have child entities override it.
        LOGGER.debug("An empty method in an abstract class should be abstract instead");
    }

    /**
     * Decode entAlias.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntAlias(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entAlias");
        if (null == text) {

            return;
        }
        mo.setAlias(text);
    }

    /**
     * Decode entClass.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntClass(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entClass");
        if (!StringUtils.hasText(text)) {

            // A missing entClass is logged but does not stop decoding; entityClass just stays
            // unset on the mo.
            logErrorInfo(node);
            return;
        }
        mo.setEntityClass(text);
    }

    /**
     * Decode entContainedIn.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntContainedIn(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entContainedIn");
        if (!StringUtils.hasText(text)) {

            logErrorInfo(node);
            return;
        }
        // Reached only with non-blank text; parseInt still sees non-numeric text.
        mo.setContainedIn(parseInt(text));
    }

    /**
     * Decode entDescr.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntDescr(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entDescr");
        if (null == text) {

            // An empty description is still copied; only a missing one is skipped.
            return;
        }
        mo.setDescription(text);

    }

    /**
     * Decode entFirmwareRev attribute.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntFirmwareRev(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entFirmwareRev");
        if (null == text) {

            return;
        }
        mo.setFirmwareVersion(text);
    }

    /**
     * Decode entHardwareRev attribute.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntHardwareRev(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entHardwareRev");
        if (null == text) {

            return;
        }
        mo.setHardwareVersion(text);

    }

    /**
     * Decode entIndex.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntIndex(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entIndex");
        if (!StringUtils.hasText(text)) {

            logErrorInfo(node);
            return;
        }
        // entIndex is a key attribute; when it is blank the error is logged and the mo is left
        // without it instead of failing.
        mo.setEntIndex(parseInt(text));

    }

    /**
     * Decode entName.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntName(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entName");
        if (null == text) {
            return;
        }
        mo.setName(text);

    }

    /**
     * Decode entOperState.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntOperState(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entOperState");
        if (null == text) {
            return;
        }
        // Raw device values are mapped through the meta-info "operStatus" table before being
        // stored.
        mo.setOperStatus(getMetaInfoService().decode("operStatus", text));
    }

    /**
     * Decode entParentRelPos.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntParentRelPos(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text;
        if (mo instanceof SubCard)
        {
            text = getAttributeText(node, "/devm/phyEntitys/phyEntity/position");
            if (null != text)
            {
                String[] posArray = text.split("/");
                // For a SubCard the relative position is the last "/"-separated segment of
                // position, e.g. "1/0/3" gives "3"; a value with no "/" is used whole.
                text = posArray[posArray.length - 1];
            }
        }
        else
        {
            text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entParentRelPos");
        }
        // Covers both a missing attribute and a position that ends in "/", since that leaves an
        // empty last segment.
        if (!StringUtils.hasText(text)) {

            logErrorInfo(node);
            return;
        }
        mo.setParentRelPosition(parseInt(text));


    }

    /**
     * Decode entPosition.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntPosition(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/position");
        if (!StringUtils.hasText(text)) {

            // When no position is present a single-frame position "1" is assumed instead of
            // logging an error as decodePosition does.
            mo.setEntPosition(SINGLE_FRAME_POSITION);
            return;
        }
        mo.setEntPosition(text);
    }

    /**
     * Decode entSoftwareRev.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntSoftwareRev(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entSoftwareRev");
        if (null == text) {
            return;
        }
        mo.setSoftwareVersion(text);

    }

    /**
     * Decode entStandbyState.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntStandbyState(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entStandbyState");
        if (null == text) {
            return;
        }
        // Raw values are mapped through the meta-info "standbyStatus" table.
        mo.setStandbyStatus(getMetaInfoService().decode("standbyStatus", text));
    }

    /**
     * Decode entSystemOid.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntSystemOid(PhyEntity mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entSystemOid");
        if (null == text) {
            return;
        }
        mo.setSystemOid(text);
    }

    /**
     * Decode entVendorType.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodeEntVendorType(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType");
        if (!StringUtils.hasText(text)) {

            logErrorInfo(node);
            return;
        }
        mo.setVendorType(text);

    }

    /**
     * Decode key attributes.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    @Override
    protected void decodeKeyAttributes(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        decodeEntIndex(mo, node, context);
        // Must run after decodeEntIndex only by convention; both simply set independent key
        // fields.
        decodePosition(mo, node, context);
    }

    /**
     * Decode phyEntity The position attribute.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void decodePosition(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/position");
        if (!StringUtils.hasText(text)) {

            logErrorInfo(node);
            return;
        }
        // decodeOtherAttributes later calls decodeEntPosition, which overwrites this value and
        // defaults it to "1" when missing.
        mo.setEntPosition(text);
    }

    /**
     * Decode other attributes.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    @Override
    protected void decodeOtherAttributes(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        // Sets entPosition a second time after decodePosition in the key pass, so a blank position
        // ends up as "1".
        decodeEntPosition(mo, node, context);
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
        // Runs last so the subclass sees every common attribute already set on the mo.
        decodePhyEntityType(mo, node, context);
    }

    /**
     * Decode phyEntity type.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected abstract void decodePhyEntityType(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException;

    /**
     * Encode method from mo to node.
     * @param mo mo
     * @param pnode INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    @Override
    protected void encode(MoType mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException {

        // Key nodes are always written so a delete request can still identify the entity; other
        // nodes are written only for non-delete operations.
        INode node = NodeFactory.createChild("/devm/phyEntitys/phyEntity", pnode, false);
        addOperation(mo, node, context);
        encodeKeyNodes(mo, node, context);
        if (context.isDelete(mo)) {

            return;
        }
        encodeOtherNodes(mo, node, context);
    }

    /**
     * Encode entClass.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void encodeEntClass(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        // A null result from getText means nothing is written for entClass.
        String text = getText("entityClass", mo.getEntityClass(), true, mo, context);
        if (null == text) {

            return;
        }
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/entClass", node, false);
        child.setText(text);

    }

    /**
     * Add key nodes to model.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void encodeKeyNodes(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        encodeEntClass(mo, node, context);
        encodePhyEntityPosition(mo, node, context);
    }

    /**
     * Encode other part of mo to node.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected abstract void encodeOtherNodes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException;

    /**
     * Encode position.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void encodePosition(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getText("entPosition", mo.getEntPosition(), true, mo, context);
        if (null == text) {

            return;
        }
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/position", node, false);
        child.setText(text);

    }

    /**
     * Encode model position.
     * @param mo mo
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException schema transform exception
     */
    protected void encodePhyEntityPosition(MoType mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        // Same output as encodePosition; this is the one encodeKeyNodes uses.
        String text = getText("entPosition", mo.getEntPosition(), true, mo, context);
        if (null == text) {

            return;
        }
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/position", node, false);
        child.setText(text);

    }

    private void logErrorInfo(INode node) {

        // The message says entIndex is empty, but this is also called for missing entClass,
        // entVendorType, entContainedIn and entParentRelPos, so the logged values show which one
        // was missing.
        LOGGER.error("PhyEntity entIndex value is empty. entClass={}, position={}, entIndex={}, entName={}, entVendorType={}, "
                + "entContainedIn={}, entParentRelPos={}", getAttributeText(node, "/devm/phyEntitys/phyEntity/entClass"),
                getAttributeText(node, "/devm/phyEntitys/phyEntity/position"),
                getAttributeText(node, "/devm/phyEntitys/phyEntity/entIndex"),
                getAttributeText(node, "/devm/phyEntitys/phyEntity/entName"),
                getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType"),
                getAttributeText(node, "/devm/phyEntitys/phyEntity/entContainedIn"),
                getAttributeText(node, "/devm/phyEntitys/phyEntity/entParentRelPos"));
    }

    protected IInventoryTypeService getInventoryTypeService() {

        // Looked up lazily and cached on first call; the lookup is not synchronized.
        if (null == inventoryTypeService) {

            inventoryTypeService = Activator.getService(IInventoryTypeService.class);

        }

        return inventoryTypeService;
    }

}
