/*
 * Maps logical-entity MOs to and from /devm/logicEntitys/logicEntity nodes, leaving the
 * entity-type decode and the non-key encode to subclasses. Decoding goes through createMo, which
 * rejects nodes whose entClass the LogicEntityMetaInfo does not list. It reuses or instantiates
 * the MO, reads entIndex as the only key, then fills the remaining fields and finally calls
 * decodePhyEntityType. Encoding builds one logicEntity child, tags it with its operation, writes
 * entClass, position and vendor type as key nodes, and stops there for deletes. The inventory type
 * service is looked up lazily and cached in an instance field.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.LogicEntityMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;
import com.huawei.vmf.adapter.fservice.inventory.service.IInventoryTypeService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.Activator;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSchemaTranslator;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Logical entity translator base class.
 *
 */
public abstract class AbstractLogicEntityTranslator<MoType extends LogicEntity>
    extends AbstractSchemaTranslator<MoType> {
    /**
     * Default position for entities whose node carries no position text.
     */
    private static final String SINGLE_FRAME_POSITION = "1";

    /**
     * LogicEntity path.
     */
    private static final String ENTITY_PATH = "/devm/logicEntitys/logicEntity";

    /**
     * entClass xpath.
     */
    private static final String ENT_CLASS = ENTITY_PATH + "/entClass";

    /**
     * entDescr xpath.
     */
    private static final String ENT_DESCR = ENTITY_PATH + "/entDescr";

    /**
     * entIndex xpath.
     */
    private static final String ENT_INDEX = ENTITY_PATH + "/entIndex";

    /**
     * entName xpath.
     */
    private static final String ENT_NAME = ENTITY_PATH + "/entName";

    /**
     * entOperState xpath.
     */
    private static final String ENT_OPER_STATE = ENTITY_PATH + "/entOperState";

    /**
     * entParentRelPos xpath.
     */
    private static final String ENT_PARENT_REL_POS = ENTITY_PATH + "/entParentRelPos";

    /**
     * position xpath.
     */
    private static final String ENT_POSITION = ENTITY_PATH + "/position";

    /**
     * entVendorType xpath.
     */
    private static final String ENT_VENDOR_TYPE = ENTITY_PATH + "/entVendorType";
    /**
     * Attribute name set on the encoded logicEntity node for created MOs.
     */
    private static final String OPERATION = "operation";

    /**
     * Logger instance.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractLogicEntityTranslator.class);

    /**
     * inventoryTypeService.
     */
    private IInventoryTypeService inventoryTypeService;

    /**
     * Constructor.
     *
     * @param xpaths      the xpaths of this translator to match
     * @param featureName the feature name
     */
    protected AbstractLogicEntityTranslator(Set<String> xpaths, FeatureName featureName) {
        super(xpaths, featureName);
    }

    /**
     * Returns false only for a known logicEntity node whose entClass is not in the meta info's
     * class set; a blank entClass throws instead.
     */
    protected boolean canDecode(INode node) throws SchemaTransformException {
        // The test checks whether the node name is a substring of the entity path. For example,
        // "logicEntity" is contained and gets the entClass check, while an unrelated name returns
        // true with no check.
        if (!ENTITY_PATH.contains(node.getName())) {
            return true;
        }
        String entClass = getAttributeText(node, ENT_CLASS);

        if (!StringUtils.hasText(entClass)) {
            throw new SchemaTransformException("Devm translator failed. entClass is null, nodeXml=" +
                NodeFactory.serialize(node));
        }

        // The cast requires the meta info service set for this translator to be a
        // LogicEntityMetaInfo, otherwise a ClassCastException is thrown.
        LogicEntityMetaInfo metaInfoService = (LogicEntityMetaInfo) getMetaInfoService();

        if (!metaInfoService.getEntClazzes().contains(entClass)) {
            LOGGER.error("this entClass can not be decode,please check! entClassName = {}", entClass);
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected MoType createMo(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // A null result tells the caller to skip this node; it follows from an unknown entClass.
        if (!canDecode(node)) {
            return null;
        }

        Class<MoType> phyEntityClazz = this.getMoClass();

        // The existing MO is reused only on an exact class match; a subclass instance or null
        // leads to a fresh instance.
        if (null != mo && mo.getClass().equals(phyEntityClazz)) {
            return mo;
        }

        try {
            // Needs an accessible no-arg constructor on the MO class; failures are turned into
            // SchemaTransformException.
            return phyEntityClazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            LOGGER.error("Devm translator failed. New mo Instance error. phyEntityClazz={}", phyEntityClazz.getName());
            throw new SchemaTransformException("New mo Instance error. phyEntityClazz=" + phyEntityClazz.getName());
        }
    }

    @Override
    protected void decodeChildrenMos(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // No child MOs are decoded for a logical entity.
        LOGGER.debug("An empty method in an abstract class should be abstract instead");
    }

    protected void decodeEntClass(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, ENT_CLASS);

        // A blank entClass is logged and skipped, so the MO keeps its previous entity class.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setEntityClass(text);
    }

    protected void decodeEntDescr(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, ENT_DESCR);
        // Only null is skipped here, unlike the blank checks elsewhere, so an empty description
        // still overwrites the MO's value.
        if (null == text) {
            return;
        }
        mo.setDescription(text);
    }

    protected void decodeEntIndex(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, ENT_INDEX);

        // A blank index is logged and the key stays unset on the MO rather than failing the
        // decode.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }

        mo.setEntIndex(parseInt(text));
    }

    protected void decodeEntName(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, ENT_NAME);

        if (null == text) {
            return;
        }
        mo.setName(text);
    }

    protected void decodeEntOperState(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, ENT_OPER_STATE);
        if (null == text) {
            return;
        }

        // set OperStatus
        mo.setOperStatus(this.getMetaInfoService().decode("operStatus", text));
    }

    protected void decodeEntParentRelPos(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, ENT_PARENT_REL_POS);

        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setParentRelPosition(parseInt(text));
    }

    protected void decodeEntPosition(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, ENT_POSITION);

        // Missing or blank position falls back to "1", so every decoded MO gets a position.
        if (!StringUtils.hasText(text)) {
            mo.setEntPosition(SINGLE_FRAME_POSITION);
            return;
        }
        mo.setEntPosition(text);
    }

    protected void decodeEntVendorType(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, ENT_VENDOR_TYPE);

        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setVendorType(text);
    }

    @Override
    protected void decodeKeyAttributes(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // entIndex is the only attribute treated as a key on decode, although encode writes class,
        // position and vendor type as keys.
        decodeEntIndex(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        decodeEntPosition(mo, node, context);
        decodeEntClass(mo, node, context);
        decodeEntName(mo, node, context);
        decodeEntDescr(mo, node, context);
        decodeEntVendorType(mo, node, context);
        decodeEntParentRelPos(mo, node, context);
        decodeEntOperState(mo, node, context);
        // Runs last so the subclass sees every common field already set on the MO.
        decodePhyEntityType(mo, node, context);
    }

    /**
     * decode physical entity type.
     *
     * @param mo      mo
     * @param node    node the node
     * @param context the context
     */
    protected abstract void decodePhyEntityType(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException;

    /*
     * {@inheritDoc}
     */
    @Override
    protected void encode(MoType mo, INode parentNode, ISchemaTranslationContext context)
        throws SchemaTransformException {
        INode node = null;
        // create logicEntity
        node = NodeFactory.createChild(ENTITY_PATH, parentNode, false);

        // The operation attribute is added before any child nodes are written.
        this.addOperation(mo, node, context);

        // encode key nodes
        this.encodeKeyNodes(mo, node, context);

        // A delete carries only the key nodes, which are enough to identify the entity.
        if (context.isDelete(mo)) {
            return;
        }
        this.encodeOtherNodes(mo, node, context);
    }

    @Override
    protected void addOperation(Object mo, INode node, ISchemaTranslationContext context) {
        super.addOperation(mo, node, context);
        // Created MOs get operation="create" on top of whatever the parent class adds.
        if (context.isCreate(mo)) {
            node.addAttribute(OPERATION, "create");
        }
    }

    /**
     * encodeEntClass.
     *
     * @param mo      the logic entity mo object
     * @param node    the node
     * @param context the context
     */
    protected void encodeEntClass(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("entityClass", mo.getEntityClass(), true, mo, context);
        // A null from getText means nothing is written for entClass, so the node has no entClass
        // child.
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild(ENT_CLASS, node, false);
        child.setText(text);
    }

    /**
     * encode key nodes.
     *
     * @param mo      the logic entity mo object
     * @param node    the node
     * @param context the context
     */
    protected void encodeKeyNodes(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // These three fields form the encoded key, written in this order under the logicEntity
        // node.
        encodeEntClass(mo, node, context);
        encodePhyEntityPosition(mo, node, context);
        encodeEntVendorType(mo, node, context);
    }

    /**
     * Same pattern as entClass: a null value from getText means no entVendorType child.
     */
    private void encodeEntVendorType(MoType mo, INode node, ISchemaTranslationContext context) {
        String text = getText("vendorType", mo.getVendorType(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = null;
        child = NodeFactory.createChild(ENT_VENDOR_TYPE, node, false);
        child.setText(text);
    }

    /**
     * encode other nodes.
     *
     * @param mo      the logic entity mo object
     * @param node    the node
     * @param context the context
     */
    protected abstract void encodeOtherNodes(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException;

    /**
     * encode entity position.
     *
     * @param mo      the logic entity mo object
     * @param node    the node
     * @param context the context
     */
    protected void encodePhyEntityPosition(MoType mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // A null from getText leaves out the position child; there is no "1" default on encode.
        String text = getText("entPosition", mo.getEntPosition(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = null;
        child = NodeFactory.createChild(ENT_POSITION, node, false);
        child.setText(text);
    }

    protected IInventoryTypeService getInventoryTypeService() {
        // Looked up on first use and cached; if the lookup yields null it is retried on the next
        // call.
        if (null == inventoryTypeService) {
            inventoryTypeService = Activator.getService(IInventoryTypeService.class);
        }
        return inventoryTypeService;
    }

    /**
     * logErrorInfo.
     *
     * @param node input param
     */
    private void logErrorInfo(INode node) {
        // Logs every identifying field of the node, including entParentIndex read by its literal
        // path, through getLogger() rather than the static LOGGER.
        this.getLogger().error("Devm translator failed. LogicEntity entIndex value is empty. entClass=" +
            this.getAttributeText(node, ENT_CLASS) + ", position=" +
            this.getAttributeText(node, ENT_POSITION) + ", entIndex=" +
            this.getAttributeText(node, ENT_INDEX) + ", entName=" +
            this.getAttributeText(node, ENT_NAME) + ", entVendorType=" +
            this.getAttributeText(node, ENT_VENDOR_TYPE) + ", entContainedIn=" +
            this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentIndex") + ", entParentRelPos=" +
            this.getAttributeText(node, ENT_PARENT_REL_POS));
    }
}
