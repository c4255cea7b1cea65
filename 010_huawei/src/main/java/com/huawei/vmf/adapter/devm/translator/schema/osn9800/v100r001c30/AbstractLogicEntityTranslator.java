/*
 * Translates logic-entity managed objects to and from the devm logicEntity XML node tree, as a
 * generic base that subclasses bind to one LogicEntity type. When decoding, createMo first asks
 * canDecode to check the entClass against the classes known to LogicEntityMetaInfo, then either
 * reuses or creates the object. decodeKeyAttributes fills the index and position, and
 * decodeOtherAttributes fills the remaining fields through the per-field decode helpers. When
 * encoding, encode builds one logicEntity child under the parent node, tags it with an operation,
 * writes the key nodes and, unless the object is being deleted, hands off to the subclass for the
 * other nodes.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.LogicEntityMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;
import com.huawei.vmf.adapter.fservice.inventory.service.IInventoryTypeService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSchemaTranslator;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 逻辑类Translator的公共抽象类
 */
public abstract class AbstractLogicEntityTranslator<MoType extends LogicEntity>
        extends AbstractSchemaTranslator<MoType> {

    // 单板默认位置
    private static final String SINGLE_FRAME_POSITION = "1";

    /**
     * Filled lazily by getInventoryTypeService on first call; null until then.
     */
    private IInventoryTypeService inventoryTypeService;
    
    /**
     * Attribute name on the encoded logicEntity node that carries the create or merge operation.
     */
    private static final String OPERATION = "operation";
    
    private static final Logger logger = LoggerFactory.getLogger(
            com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator.class);

    protected AbstractLogicEntityTranslator(Set<String> xpaths, FeatureName featureName) {
        super(xpaths, featureName);
    }

    /**
     * 判断是否可以解析
     * 
     */
    protected boolean canDecode(INode node) throws SchemaTransformException {
        // The check is reversed from a plain name match: the node name is tested as a substring of
        // the logicEntity path, and any node whose name is not contained in it passes with no
        // entClass check.
        if (!"/devm/logicEntitys/logicEntity".contains(node.getName())) {
            return true;
        }
        // A logicEntity node without a non-blank entClass is an error, not a skip: the exception
        // carries the serialized node so the bad input can be seen.
        String entClass = getAttributeText(node, "/devm/logicEntitys/logicEntity/entClass");
        if (!StringUtils.hasText(entClass)) {
            throw new SchemaTransformException(
                    "Devm translator failed. entClass is null, nodeXml=" + NodeFactory.serialize(node));
        }
        LogicEntityMetaInfo metaInfoService = (LogicEntityMetaInfo)this.getMetaInfoService();
        // An entClass the meta info does not list gives false, so createMo returns null and the
        // node is dropped instead of failing the whole translation.
        if (!metaInfoService.getEntClazzes().contains(entClass)) {
            logger.error("this entClass can not be decode,please check! entClassName = " + entClass); 
            return false;
        }
        return true;
    }

    @Override
    protected MoType createMo(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A null result here means the node is skipped, so callers of createMo must accept null.
        if (!canDecode(node)) {
            return null;
        }
        Class<MoType> phyEntityClazz = getMoClass();
        // An existing object is reused only when its runtime class is exactly getMoClass(); a
        // subclass or a different LogicEntity type gets a fresh instance instead.
        if (null != mo && mo.getClass().equals(phyEntityClazz)) {
            return mo;
        }
        try {
            // Reflective creation needs an accessible no-argument constructor on the concrete
            // class; any failure is logged and rethrown as SchemaTransformException without the
            // original cause.
            return phyEntityClazz.newInstance();
        } catch (Exception e) {
            getLogger().error(
                    "Devm translator failed. New mo Instance error. phyEntityClazz=" + phyEntityClazz.getName());
            throw new SchemaTransformException(
                    "New mo Instance error. phyEntityClazz=" + phyEntityClazz.getName());
        }
    }

    /**
     * Left empty on purpose so the base translator's child-walk does nothing for logic entities.
     */
    @Override
    protected void decodeChildrenMos(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // 逻辑类不需要解析子实体
    }

    protected void decodeEntClass(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A blank entClass is logged with the node's other identifying fields and the object keeps
        // whatever entityClass it already had.
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entClass");
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setEntityClass(text);
    }

    protected void decodeEntDescr(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entDescr");
        // Only a missing value is skipped; an empty string is still stored, unlike the fields that
        // use hasText.
        if (null == text) {
            return;
        }
        mo.setDescription(text);
    }

    protected void decodeEntIndex(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entIndex");
        // A blank index is logged and the field is left untouched, so a reused object keeps its
        // old index.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        // Relies on the inherited parseInt for conversion, so a non-numeric index surfaces through
        // that helper.
        mo.setEntIndex(parseInt(text));
    }

    protected void decodeEntName(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entName");
        if (null == text) {
            return;
        }
        mo.setName(text);
    }

    protected void decodeEntOperState(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entOperState");
        if (null == text) {
            return;
        }
        // The raw device text is mapped through the meta info's "operStatus" table before it is
        // stored.
        mo.setOperStatus(this.getMetaInfoService().decode("operStatus", text));
        
    }

    protected void decodeEntParentRelPos(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentRelPos");
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setParentRelPosition(parseInt(text));
    }

    protected void decodeEntPosition(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A blank position falls back to "1"; for example, a node with no position text decodes
        // with entPosition "1", while "3" is stored as "3".
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/position");
        if (!StringUtils.hasText(text)) {
            mo.setEntPosition(SINGLE_FRAME_POSITION);
            return;
        }
        mo.setEntPosition(text);
    }

    protected void decodeEntVendorType(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entVendorType");
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setVendorType(text);
    }
    
    /**
     * 解析备注
     */
    protected void decodeEntMemo(LogicEntity mo, INode node, ISchemaTranslationContext context)throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entMemo");
        if (null == text) {
            return;
        }
        mo.setMemo(text);
    }

    /**
     * 与编码器相似，decodeKeyAttributes中放定位节点的解码 <br>
     * 
     */
    @Override
    protected void decodeKeyAttributes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Index and position are the fields that locate the entity, so they are decoded here
        // before the non-key attributes.
        decodeEntIndex(mo, node, context);
        decodeEntPosition(mo, node, context);
    }

    /**
     * decodeOtherAttributes中放非定位节点的解码 <br>
     * 
     */
    @Override
    protected void decodeOtherAttributes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Runs the common field decoders and ends with the subclass hook, which therefore sees the
        // class, name and other fields already set.
        decodeEntClass(mo, node, context);
        decodeEntName(mo, node, context);
        decodeEntDescr(mo, node, context);
        decodeEntVendorType(mo, node, context);
        decodeEntParentRelPos(mo, node, context);
        decodeEntOperState(mo, node, context);
        decodePhyEntityType(mo, node, context);
    }

    /**
     * 解析实体类型
     * 
     * @throws SchemaTransformException
     */
    protected abstract void decodePhyEntityType(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException;

    /////////////////////////////////////////////////////// 编码方法////////////////////////////////
    /**
     * 编码入口
     * 
     * @throws SchemaTransformException
     */
    @Override
    protected void encode(MoType mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The new child is attached to pnode, so every call adds one logicEntity element under the
        // parent.
        INode node = null;
        node = NodeFactory.createChild("/devm/logicEntitys/logicEntity", pnode, false);
        addOperation(mo, node, context);
        encodeKeyNodes(mo, node, context);
        // A delete carries only the operation and key nodes; the other nodes are written only for
        // create and modify.
        if (context.isDelete(mo)) {
            return;
        }
        encodeOtherNodes(mo, node, context);
        
        //父关系默认不支持编码
    }
    
    @Override
    protected void addOperation(Object mo, INode node, ISchemaTranslationContext context) {
        // The superclass attribute is added first; this override then adds "create" for new
        // objects and "merge" for modified ones.
        super.addOperation(mo, node, context);
        if (context.isCreate(mo)) {
            node.addAttribute(OPERATION, "create");
        }
        if (context.isModify(mo)) {
            node.addAttribute(OPERATION, "merge");
        }
    }

    protected void encodeEntClass(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // getText returning null means nothing is written for this field, so no entClass element
        // is created.
        String text = getText("entityClass", mo.getEntityClass(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entClass", node, false);
        child.setText(text);
    }
    
    protected void encodeEntMemo(MoType mo, INode node, ISchemaTranslationContext context)throws SchemaTransformException {
        String text = getText("memo", mo.getMemo(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entMemo", node, false);
        child.setText(text);
    }

    protected void encodeKeyNodes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Key nodes are written in the order class, position, vendor type, serial number, which
        // sets their order in the output.
        encodeEntClass(mo, node, context);
        encodePhyEntityPosition(mo, node, context);
        encodeEntVendorType(mo, node, context);
        encodeEntSerialNo(mo, node, context);
    }

    protected void encodeEntVendorType(MoType mo, INode node, ISchemaTranslationContext context) {
        String text = getText("vendorType", mo.getVendorType(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = null;
        child = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entVendorType", node, false);
        child.setText(text);
    }

    protected abstract void encodeEntSerialNo(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException;

    /**
     * 编码非定位节点
     * 
     * @throws SchemaTransformException
     */
    protected abstract void encodeOtherNodes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException;


    /**
     * 编码逻辑实体位置
     * 
     * @param mo 实体对象
     * @param node 父节点
     * @param context 上下文
     * @throws SchemaTransformException
     */
    protected void encodePhyEntityPosition(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Same null-skip rule as the other encoders: with no text, no position element is created.
        String text = getText("entPosition", mo.getEntPosition(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = null;
        child = NodeFactory.createChild("/devm/logicEntitys/logicEntity/position", node, false);
        child.setText(text);
    }

    /**
     * 获取实体管理相关服务
     * 
     * @return 实体管理相关服务
     */
    protected IInventoryTypeService getInventoryTypeService() {
        // The service is looked up by name once and cached; a null lookup is not cached, so the
        // lookup runs again on the next call.
        if (null == inventoryTypeService) {
            inventoryTypeService = (IInventoryTypeService)TEServiceManager.getInstance()
                    .getService("TransMediationInventoryTypeService", IInventoryTypeService.class);
            // The logged boolean is true when the lookup failed.
            getLogger().info("Devm translator：getInventoryTypeService ?  " + (null == inventoryTypeService));
        }
        return inventoryTypeService;
    }
    
    private void logErrorInfo(INode node) {
        // Shared by the class, index, vendor-type and parent-position decoders, so the message is
        // the same whichever field was blank; it dumps all locating fields to identify the node.
        getLogger().error("Devm translator failed. LogicEntity entIndex value is empty. " + "entClass="
                + getAttributeText(node, "/devm/logicEntitys/logicEntity/entClass") + ", position="
                + getAttributeText(node, "/devm/logicEntitys/logicEntity/position") + ", entIndex="
                + getAttributeText(node, "/devm/logicEntitys/logicEntity/entIndex") + ", entName="
                + getAttributeText(node, "/devm/logicEntitys/logicEntity/entName") + ", entVendorType="
                + getAttributeText(node, "/devm/logicEntitys/logicEntity/entVendorType") + ", entContainedIn="
                + getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentIndex") + ", entParentRelPos="
                + getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentRelPos"));
    }
}
