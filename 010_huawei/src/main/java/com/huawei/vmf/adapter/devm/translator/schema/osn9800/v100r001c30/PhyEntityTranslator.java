/*
 * Turns device-management phyEntity nodes into concrete physical-entity objects (Chassis, Slot,
 * SubSlot, Board, SubCard, Port) and writes index nodes back when encoding. createMo picks the
 * concrete class from the entClass attribute, and for containers from the vendor type. The decode
 * methods then fill one field per attribute, with entIndex as the only key. After a batch is
 * decoded, postDecode indexes every mo by entIndex. In incremental sync or get mode it also loads
 * missing parents from the database. It then follows containedIn links from each mo upward, so
 * that a setter chosen by the child/parent class pair can copy ancestor ids down the chain. All
 * lookup maps are filled once, in the constructor, by init and are only read afterwards.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.devm.translator.schema.common.board.BoardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.board.PortInBoardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.board.SubCardInBoardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.card.PortInSubCardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.card.SubCardInSubSlotSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.BoardMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.ChassisMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PortMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.SubCardMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.IPhyEntitySetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.SlotSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.SubSlotSetter;
import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.PhyEntityMetaInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaMetaInfoService;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationProxy;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Holder;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 物理实体设备数据转换
 *
 */
public class PhyEntityTranslator extends AbstractPhyEntitySchemaTranslator<PhyEntity> {
    /**
     * Fallback position for a node that has no position text, treated by decodeEntPosition as a
     * single-frame device.
     */
    private static final String SINGLE_FRAME_POSITION = "1";

    /**
     * Created lazily by getDao on the first parent query and reused after that; nothing else
     * assigns it.
     */
    private IDao dao;

    /**
     * Keyed by getPhyEntitySetterKey(child class, parent class). For example, a Port whose parent
     * is a SubCard resolves to PortInSubCardSetter. A pair with no entry makes
     * setAncestorsIdByParentMo throw.
     */
    private Map<String, IPhyEntitySetter> phyEntitySetters = new HashMap<String, IPhyEntitySetter>();

    /**
     * Maps entClass text to the class createMo instantiates. Holder is never instantiated;
     * createMo turns it into Slot or SubSlot.
     */
    private Map<String, Class<? extends PhyEntity>> phyEntityTypes = new HashMap<String, Class<? extends PhyEntity>>();

    /**
     * Only Chassis, Board, SubCard and Port have a type decoder, so decodePhyEntityType never sets
     * a type on Slot or SubSlot.
     */
    private Map<Class<? extends PhyEntity>, ISchemaMetaInfoService> schemaMetaInfoServices = new HashMap<Class<? extends PhyEntity>, ISchemaMetaInfoService>();

    /**
     * Vendor types that make a container entity a SubSlot rather than a Slot.
     */
    private Set<String> subSlotTypes = new HashSet<String>();

    /**
     * Attribute name handed to the class's meta info service when decoding the type, e.g. Board
     * uses "boardType".
     */
    private Map<Class<? extends PhyEntity>, String> typeNames = new HashMap<Class<? extends PhyEntity>, String>();

    /**
     * 构造器
     */
    public PhyEntityTranslator() {
        // Registers the single node path this translator handles, under the DEVM feature.
        super(CommonUtil.genSet(new String[]{"/devm/phyEntitys/phyEntity"}), FeatureName.DEVM);
        // The meta info service is set here; decodeAdminState, decodeEntOperState and
        // decodeEntStandbyState use it for their status codes.
        setMetaInfoService(new PhyEntityMetaInfo());
        // Fills every lookup map before any translation runs, so later methods only read them.
        init();
    }


    /**
     * 获取mo对象类型
     *
     * @return 返回对象类型
     */
    @SuppressWarnings("unchecked")
    public Class<PhyEntity> getMoClass() {
        // Only the base type is reported; the concrete subclass of each mo is chosen per node in
        // createMo.
        return PhyEntity.class;
    }

    /**
     * 创建mo对象，如果mo对象存在则把原有对象返回
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @return 新创建的mo对象
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected PhyEntity createMo(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // entClass is required here: a missing or blank value aborts creation of this node with an
        // exception, while decodeEntClass only logs it.
        String entClass = getAttributeText(node, "/devm/phyEntitys/phyEntity/entClass");
        if (!StringUtils.hasText(entClass)) {
            throw new SchemaTransformException("entClass is null");
        }
        Class<? extends PhyEntity> phyEntityClazz = phyEntityTypes.get(entClass);
        // An entClass not registered in init has no class to build, so it is both logged and
        // thrown.
        if (null == phyEntityClazz) {
            getLogger().error("Can not get phyEntityClazz. entClass=" + entClass);
            throw new SchemaTransformException("Can not get phyEntityClazz. entClass=" + entClass);
        }
        // Container example: vendor type "picSlot" gives SubSlot, any unlisted value gives Slot. A
        // missing vendor type is not in subSlotTypes, so it also gives Slot.
        if (phyEntityClazz.equals(Holder.class)) {
            String vendorType = getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType");
            phyEntityClazz = subSlotTypes.contains(vendorType) ? SubSlot.class : Slot.class;
        }
        // An existing mo is reused only when its runtime class is exactly the resolved one.
        // Otherwise a fresh instance replaces it, e.g. a Board passed in for a node that now reads
        // as Port.
        if (mo != null && mo.getClass().equals(phyEntityClazz)) {
            return mo;
        }
        try {
            // Reflection needs an accessible no-arg constructor. Any failure becomes a
            // SchemaTransformException whose message carries only the class name.
            return phyEntityClazz.newInstance();
        } catch (Exception e) {
            getLogger().error("New mo Instance error. phyEntityClazz=" + phyEntityClazz.getName());
            throw new SchemaTransformException("New mo Instance error. phyEntityClazz=" + phyEntityClazz.getName());
        }
    }

    /**
     * 端口的管理状态
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeAdminState(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Only ports carry an administrative state, so this attribute is ignored for every other
        // entity type.
        if (!(mo instanceof Port)) {
            return;
        }
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entAdminState");
        // Only an absent value is skipped; an empty string is still passed to the status decoder.
        if (null == text) {
            return;
        }
        ((Port) mo).setAdminStatus(getMetaInfoService().decode("adminStatus", text));

    }

    /**
     * 机箱索引
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeChassisIndex(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The node's chassisIndex is parsed into the mo for every entity type, not only chassis.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/chassisIndex");
        if (null == text) {
            return;
        }
        mo.setChassisIndex(parseInt(text));
    }

    /**
     * phyEntity子对象
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeChildrenMos(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }

    /**
     * phyEntity对象别名
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntAlias(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The alias is copied as text when present, including an empty string.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entAlias");
        if (null == text) {
            return;
        }
        mo.setAlias(text);
    }

    /**
     * 物理实体对象类型
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntClass(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A missing or blank entClass is logged and leaves entityClass unchanged.
        // isFlexibleSubCard later reads this value.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entClass");
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setEntityClass(text);
    }

    /**
     * 包含该实体的父实体索引
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntContainedIn(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // containedIn is the parent's entIndex and drives both the database parent query and the
        // ancestor walk in postDecode. A blank value is logged and leaves the field unchanged.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entContainedIn");
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setContainedIn(parseInt(text));
    }

    /**
     * phyEntity对象描述
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntDescr(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The description is copied when present; only null is skipped, so empty text overwrites
        // the field.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entDescr");
        if (null == text) {
            return;
        }
        mo.setDescription(text);
    }

    /**
     * phyEntity固件版本
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntFirmwareRev(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The firmware revision is copied when present; only null is skipped.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entFirmwareRev");
        if (null == text) {
            return;
        }
        mo.setFirmwareVersion(text);
    }

    /**
     * phyEntity硬件版本
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntHardwareRev(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The hardware revision is copied when present; only null is skipped.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entHardwareRev");
        if (null == text) {
            return;
        }
        mo.setHardwareVersion(text);
    }

    /**
     * entIndex值
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    protected void decodeEntIndex(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A blank entIndex resets the key to null, so a reused mo does not keep an old index.
        // postDecode then files such a mo under a null key.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entIndex");
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            mo.setEntIndex(null);
            return;
        }
        mo.setEntIndex(parseInt(text));
    }

    /**
     * phyEntity对象名称
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntName(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The name is copied when present; only null is skipped.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entName");
        if (null == text) {
            return;
        }
        mo.setName(text);
    }

    /**
     * 物理实体当前运营状态
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    protected void decodeEntOperState(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The operational state text is turned into a status code through the translator's meta
        // info service under "operStatus".
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entOperState");
        if (null == text) {
            return;
        }
        mo.setOperStatus(getMetaInfoService().decode("operStatus", text));
    }

    /**
     * 该实体在父物理实体中的相对位置
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntParentRelPos(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // For sub-cards the relative position comes from the last segment of the position path.
        // For example, "1/3/2" splits into three parts and yields 2. Every other type reads
        // entParentRelPos directly.
        String text = null;
        if (mo instanceof SubCard) {
            text = getAttributeText(node, "/devm/phyEntitys/phyEntity/position");
            if (StringUtils.hasText(text)) {
                String[] posArray = text.split("/");
                text = posArray[posArray.length - 1];
            }
        } else {
            text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entParentRelPos");
        }
        // A missing value is logged and leaves the relative position unchanged, instead of parsing
        // an empty string.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setParentRelPosition(parseInt(text));

    }

    /**
     * phyEntity位置编码
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntPosition(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Both null and blank text fall back to SINGLE_FRAME_POSITION ("1"), so every decoded mo
        // ends up with a position.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/position");
        if (!StringUtils.hasText(text)) {
            // 单框设备，无position值
            mo.setEntPosition(SINGLE_FRAME_POSITION);
            return;
        }
        mo.setEntPosition(text);
    }

    /**
     * phyEntity当前软件版本
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntSoftwareRev(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The software revision is copied when present; only null is skipped.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entSoftwareRev");
        if (null == text) {
            return;
        }
        mo.setSoftwareVersion(text);
    }

    /**
     * 设备支持冷/热备份时的标识
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntStandbyState(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Standby text is decoded under "standbyStatus" with the same meta info service as the
        // admin and operational states.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entStandbyState");
        if (null == text) {
            return;
        }
        mo.setStandbyStatus(getMetaInfoService().decode("standbyStatus", text));
    }

    /**
     * 生产商类型
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeEntVendorType(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The vendor type feeds decodePhyEntityType. A blank value is logged and leaves the
        // previous vendor type in place.
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType");
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setVendorType(text);
    }

    /**
     * 关键属性解析
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeKeyAttributes(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // entIndex is the only key attribute; every other field is decoded in
        // decodeOtherAttributes.
        decodeEntIndex(mo, node, context);
    }

    /**
     * 非关键属性解析
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodeOtherAttributes(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Order matters here. entClass and entVendorType must be decoded before
        // decodePhyEntityType, which reads both through isFlexibleSubCard and mo.getVendorType(),
        // so decodePhyEntityType has to stay last.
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
        decodePhyEntityType(mo, node, context);
    }

    /**
     * 物理实体子对象类型解析
     *
     * @param mo mo对象
     * @param node 节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void decodePhyEntityType(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Scans the four registered classes for the one equal to the mo's real class; a proxy is
        // first unwrapped to its delegate. Slot and SubSlot match nothing and get no type.
        for (Entry<Class<? extends PhyEntity>, ISchemaMetaInfoService> schemaMetaInfoServicesEntry : schemaMetaInfoServices.entrySet()) {
            Class<?> phyEntityClass = getRealClazz(mo);
            // Flexible card module sub-cards are skipped, so no subCardType is decoded for them.
            if (phyEntityClass.equals(schemaMetaInfoServicesEntry.getKey()) && !isFlexibleSubCard(mo)) {
                // Example: a Board with vendor type V is decoded by
                // BoardMetaInfo.decode("boardType", V), and the result becomes its board type.
                Integer type = schemaMetaInfoServicesEntry.getValue().decode(
                        typeNames.get(phyEntityClass), mo.getVendorType());
                setPhyEntityType(mo, type);
            }
        }
    }

    /**
     * 单板索引编码
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    protected void encodeBoardIndex(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Only boards and ports get a boardIndex node; all other entity types are left without it.
        if (!(mo instanceof Board) && !(mo instanceof Port)) {
            return;
        }
        // The value written is the mo's entIndex. A null from getText means nothing is written and
        // no child node is created.
        String text = getText("entIndex", mo.getEntIndex(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/boardIndex", node, false);
        child.setText(text);
    }

    /**
     * 机箱索引编码
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    protected void encodeChassisIndex(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Only a Chassis writes a chassisIndex node, and again it carries the chassis's own
        // entIndex.
        if (!(mo instanceof Chassis)) {
            return;
        }
        String text = getText("entIndex", mo.getEntIndex(), false, mo, context);
        if (null == text) {
            return;
        }
        // The child node is created under the given node at the chassisIndex path and its text set
        // to the formatted index.
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/chassisIndex", node, false);
        child.setText(text);

    }

    /**
     * 创建关键节点
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void encodeKeyNodes(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Key nodes are entClass and position, both written by encoders inherited from the base
        // translator.
        encodeEntClass(mo, node, context);
        encodePosition(mo, node, context);
    }

    /**
     * 创建非关键节点
     *
     * @param mo mo对象
     * @param node  节点对象
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    protected void encodeOtherNodes(PhyEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Each helper checks the mo's type itself, so both can be called for every mo without
        // branching here.
        encodeChassisIndex(mo, node, context);
        encodeBoardIndex(mo, node, context);
    }

    /**
     * 解码后处理
     * <p>
     * 根据contain关系构建实体间的父子关系并设置祖先id。
     * 算法：根据类型，从数据库查找父节点实体，再根据contain关系逐级构建内存中的父子关系
     *
     * @param mos mo对象列表
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    @Override
    protected void postDecode(List<PhyEntity> mos, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Mos are grouped by runtime class only in incremental sync or get mode. Otherwise this
        // map stays empty, addParentMoByDB queries nothing, and every parent must be present in
        // the batch.
        Map<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByType =
                new HashMap<Class<? extends PhyEntity>, List<PhyEntity>>();
        // Insertion order follows the batch. A duplicate entIndex replaces the earlier entry, so
        // only the last mo with that index gets ancestor ids. UNVISIT marks entries still needing
        // them.
        Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes =
                new LinkedHashMap<Integer, Pair<PhyEntity, VisitState>>();
        for (PhyEntity mo : mos) {
            if (context.isIncreaseSync() || context.isGet()) {
                add2Map(phyEntityMosOrderByType, mo.getClass(), mo);
            }
            phyEntityMoIndexes.put(mo.getEntIndex(), new Pair<PhyEntity, VisitState>(mo, VisitState.UNVISIT));
        }
        // Parents are loaded before the walk so that children whose parent lies outside the batch
        // can still be resolved.
        addParentMoByDB(phyEntityMosOrderByType, phyEntityMoIndexes);
        setAncestorsId(phyEntityMoIndexes);
    }

    /**
     * 添加mo到map对象中
     *
     * @param map map对象
     * @param key map key
     * @param value map value
     * @param <K> 泛型类型
     * @param <V> 泛型类型
     */
    private <K, V> void add2Map(Map<K, List<V>> map, K key, V value) {
        // Creates the list for a key on first use and appends to it, keeping the order in which
        // values arrive.
        List<V> list = map.get(key);
        if (null == list) {
            list = new ArrayList<V>();
            map.put(key, list);
        }
        list.add(value);
    }

    /**
     * 添加父mo对象
     *
     * @param phyEntityMosOrderByType mo对象,按类型分组
     * @param phyEntityMoIndexes mo对象索引
     */
    private void addParentMoByDB(
            Map<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByType,
            Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes) {
        // With nothing grouped, no database query is made.
        if (CollectionUtils.isEmpty(phyEntityMosOrderByType)) {
            return;
        }
        for (Entry<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByTypeEntry : phyEntityMosOrderByType.entrySet()) {
            // One round of parent queries per child class in the batch; a class with several
            // possible parent types issues several queries.
            List<PhyEntity> parentMos = queryParentMos(phyEntityMosOrderByTypeEntry.getKey(),
                    phyEntityMosOrderByTypeEntry.getValue());
            for (PhyEntity parentMo : parentMos) {
                if (null == parentMo) {
                    continue;
                }
                // A batch entry wins over a database row with the same entIndex. Rows loaded from
                // the database are stored as VISITED, so their own ancestor ids are never
                // recomputed.
                Pair<PhyEntity, VisitState> phyEntityInfo = phyEntityMoIndexes.get(parentMo.getEntIndex());
                if (null == phyEntityInfo) {
                    phyEntityMoIndexes.put(parentMo.getEntIndex(),
                            new Pair<PhyEntity, VisitState>(parentMo, VisitState.VISITED));
                }
            }
        }
    }

    /**
     * 获取Dao对象
     *
     * @return dao对象
     */
    private IDao getDao() {
        // The default DAO is fetched from the factory on first use and cached in the field.
        if (null == dao) {
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        }
        return dao;
    }

    /**
     * 根据子mo对象类型及其对象集合获取父mo对象查询条件
     *
     * @param childPhyEntityClazz 子对象类型
     * @param childPhyEntitys 子对象
     * @return 父对象查询条件信息
     */
    private List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> getParentQueryConditions(
            Class<? extends PhyEntity> childPhyEntityClazz, List<PhyEntity> childPhyEntitys) {
        // For each child a blank probe of each possible parent type is built, carrying the child's
        // containedIn as entIndex. Slot's parent is Chassis; Board's is Slot; SubSlot's is Board;
        // SubCard's is Board or SubSlot; Port's is Board or SubCard.
        List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> parentQueryConditions =
                new ArrayList<Pair<Class<? extends PhyEntity>, List<PhyEntity>>>();
        Pair<Class<? extends PhyEntity>, List<PhyEntity>> parentQueryCondition =
                new Pair<Class<? extends PhyEntity>, List<PhyEntity>>(null, null);
        PhyEntity tmpParent = null;
        List<PhyEntity> tmpParents = new ArrayList<PhyEntity>();
        if (Slot.class.equals(childPhyEntityClazz)) {
            for (PhyEntity childPhyEntity : childPhyEntitys) {
                tmpParent = new Chassis();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
            }
            parentQueryCondition.setKey(Chassis.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
        } else if (Board.class.equals(childPhyEntityClazz)) {
            for (PhyEntity childPhyEntity : childPhyEntitys) {
                tmpParent = new Slot();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
            }
            parentQueryCondition.setKey(Slot.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
        } else if (SubSlot.class.equals(childPhyEntityClazz)) {
            for (PhyEntity childPhyEntity : childPhyEntitys) {
                tmpParent = new Board();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
            }
            parentQueryCondition.setKey(Board.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
        } else if (SubCard.class.equals(childPhyEntityClazz)) {
            // A sub-card can sit directly on a board or in a sub-slot, so both parent types are
            // queried with the same indexes.
            Pair<Class<? extends PhyEntity>, List<PhyEntity>> subSlotQueryCondition =
                    new Pair<Class<? extends PhyEntity>, List<PhyEntity>>(null, null);
            PhyEntity tmpSubSlot = null;
            List<PhyEntity> tmpSubSlots = new ArrayList<PhyEntity>();
            for (PhyEntity childPhyEntity : childPhyEntitys) {
                tmpParent = new Board();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
                tmpSubSlot = new SubSlot();
                tmpSubSlot.setEntIndex(childPhyEntity.getContainedIn());
                tmpSubSlots.add(tmpSubSlot);
            }
            parentQueryCondition.setKey(Board.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
            subSlotQueryCondition.setKey(SubSlot.class);
            subSlotQueryCondition.setValue(tmpSubSlots);
            parentQueryConditions.add(subSlotQueryCondition);
        } else if (Port.class.equals(childPhyEntityClazz)) {
            // Ports are likewise looked up both as children of a board and as children of a
            // sub-card.
            Pair<Class<? extends PhyEntity>, List<PhyEntity>> subCardQueryCondition =
                    new Pair<Class<? extends PhyEntity>, List<PhyEntity>>(null, null);
            PhyEntity tmpSubCard = null;
            List<PhyEntity> tmpSubCards = new ArrayList<PhyEntity>();
            for (PhyEntity childPhyEntity : childPhyEntitys) {
                tmpParent = new Board();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
                tmpSubCard = new SubCard();
                tmpSubCard.setEntIndex(childPhyEntity.getContainedIn());
                tmpSubCards.add(tmpSubCard);
            }
            parentQueryCondition.setKey(Board.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
            subCardQueryCondition.setKey(SubCard.class);
            subCardQueryCondition.setValue(tmpSubCards);
            parentQueryConditions.add(subCardQueryCondition);
        } else {
            // Any other child class, Chassis included, is logged and yields an empty list, so no
            // query is made for it.
            getLogger().error("type is invalidate. childPhyEntityClazz=" + childPhyEntityClazz.getName());
        }
        return parentQueryConditions;
    }

    /**
     * 获取phyEntity设置类key
     *
     * @param moClazz mo对象的类型
     * @param pMoClazz parentMo对象的类型
     * @return key
     */
    private String getPhyEntitySetterKey(Class<? extends PhyEntity> moClazz, Class<? extends PhyEntity> pMoClazz) {
        // The empty-string prefix forces string concatenation. For example, Port with Board gives
        // Port's fully qualified name followed directly by Board's.
        return "" + moClazz.getName() + pMoClazz.getName();
    }

    /**
     * 获取phyEntity的真实class类
     *
     * @param phyEntity phyEntity对象
     * @return phyEntity的真实class类
     */
    private Class<?> getRealClazz(PhyEntity phyEntity) {
        // For a translation proxy the delegate's class is returned, so type lookups match the
        // wrapped entity and not the proxy type.
        if (phyEntity instanceof ISchemaTranslationProxy) {
            return ((ISchemaTranslationProxy) phyEntity).getDelegate().getClass();
        }
        return phyEntity.getClass();
    }

    /**
     * 是否包含父对象
     *
     * @param mo mo对象
     * @return true: 有父对象/false: 无父对象
     */
    private boolean hasParent(PhyEntity mo) {
        // Chassis, InnerLink and RuModuleInfo are roots: having no indexed parent is not an error
        // for them.
        return !Chassis.class.isInstance(mo) && !InnerLink.class.isInstance(mo)
                && !RuModuleInfo.class.isInstance(mo);
    }

    /**
     * 初始化
     */
    private void init() {
        // Several module, fan, power and panel entClass values all map to Board, so the specific
        // kind is kept only in the entity-class text and the decoded board type.
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CHASSIS, Chassis.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CONTAINER, Holder.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.MPUMODULE, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.LPUMODULE, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.SFUMODULE, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.ECUMODULE, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.ICUMODULE, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CLOCKMODULE, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.FAN, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.POWERSUPPLY, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PHYXCSBRD, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.EFI, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.LCD, Board.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CFMODULE, SubCard.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.FLEXIBLECARDMODULE, SubCard.class);
        phyEntityTypes.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PORT, Port.class);
        // Container vendor types that createMo turns into SubSlot; any other container becomes a
        // Slot.
        subSlotTypes.add("picSlot");
        subSlotTypes.add("ofcSlot");
        subSlotTypes.add("cfSubSlot");
        subSlotTypes.add("virtualSubSlot");
        subSlotTypes.add("cfcardSlot");
        // Type decoders, looked up by the mo's real class in decodePhyEntityType.
        schemaMetaInfoServices.put(Chassis.class, new ChassisMetaInfo());
        schemaMetaInfoServices.put(Board.class, new BoardMetaInfo());
        schemaMetaInfoServices.put(SubCard.class, new SubCardMetaInfo());
        schemaMetaInfoServices.put(Port.class, new PortMetaInfo());
        // These seven child/parent pairs cover every parent combination queried in
        // getParentQueryConditions.
        phyEntitySetters.put(getPhyEntitySetterKey(Slot.class, Chassis.class), new SlotSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(Board.class, Slot.class), new BoardSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(SubSlot.class, Board.class), new SubSlotSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(SubCard.class, SubSlot.class), new SubCardInSubSlotSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(SubCard.class, Board.class), new SubCardInBoardSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(Port.class, SubCard.class), new PortInSubCardSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(Port.class, Board.class), new PortInBoardSetter());
        // Attribute names for type decoding, paired one-to-one with the entries of
        // schemaMetaInfoServices.
        typeNames.put(Chassis.class, "chassisType");
        typeNames.put(Board.class, "boardType");
        typeNames.put(SubCard.class, "subCardType");
        typeNames.put(Port.class, "portType");
    }

    /**
     * 是否是柔性子卡
     *
     * @param phyEntity phyEntity对象
     * @return true/false
     */
    private boolean isFlexibleSubCard(PhyEntity phyEntity) {
        // True only for a SubCard whose decoded entClass equals the flexible card module value.
        return phyEntity instanceof SubCard
                && AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.FLEXIBLECARDMODULE.equals(phyEntity.getEntityClass());
    }

    /**
     * 日志打印
     *
     * @param node 节点
     */
    private void logErrorInfo(INode node) {
        // Used for any missing required attribute, not only entIndex. It dumps every identifying
        // attribute so the offending node can be located in the log.
        getLogger().error(
                "PhyEntity entIndex value is empty. " + "entClass="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entClass")
                        + ", " + "position="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/position")
                        + ", " + "entIndex="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entIndex")
                        + ", " + "entName="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entName")
                        + ", " + "entVendorType="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType")
                        + ", " + "entContainedIn="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entContainedIn")
                        + ", " + "entParentRelPos="
                        + getAttributeText(node, "/devm/phyEntitys/phyEntity/entParentRelPos"));
    }

    /**
     * 查询父mo对象
     *
     * @param moClazz phyEntity对象的类型
     * @param mos phyEntity对象
     * @return 父mo对象
     */
    private List<PhyEntity> queryParentMos(Class<? extends PhyEntity> moClazz, List<PhyEntity> mos) {
        // Results from all parent-type queries are merged into one list; a null result is skipped.
        List<PhyEntity> parentMos = new ArrayList<PhyEntity>();
        List<PhyEntity> tmpParentMos = null;
        List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> parentQueryConditions =
                getParentQueryConditions(moClazz, mos);
        try {
            for (Pair<Class<? extends PhyEntity>, List<PhyEntity>> parentQueryCondition : parentQueryConditions) {
                // Raw casts bridge the generic types. The query matches rows of the parent class
                // whose entIndex equals any probe's entIndex.
                tmpParentMos = (List) getDao().queryByFields((Class) parentQueryCondition.getKey(),
                        new String[]{"entIndex"}, (Collection) parentQueryCondition.getValue(), false);
                if (null != tmpParentMos) {
                    parentMos.addAll(tmpParentMos);
                }
            }
        } catch (VMFException e) {
            // On a DAO failure the parents gathered so far are returned. A child still lacking its
            // parent then fails in setAncestorsId unless it is a root type.
            getLogger().error("queryParentMos error. parentQueryConditions=" + parentQueryConditions, e);
        }
        return parentMos;
    }

    /**
     * 设置子mo对象的祖先id
     *
     * @param phyEntityMoIndexes mo对象索引
     * @throws SchemaTransformException 转换异常
     */
    private void setAncestorsId(Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes)
            throws SchemaTransformException {
        // Every entry is visited in insertion order. The recursive overload resolves parents
        // first, so the batch order does not matter.
        Pair<PhyEntity, VisitState> moInfo = null;
        for (Entry<Integer, Pair<PhyEntity, VisitState>> moIndexesEntry : phyEntityMoIndexes.entrySet()) {
            moInfo = moIndexesEntry.getValue();
            setAncestorsId(moInfo, phyEntityMoIndexes);
        }
    }

    /**
     * 设置子mo对象的祖先id
     *
     * @param moInfo mo对象信息
     * @param moIndexes mo对象索引
     * @throws SchemaTransformException 转换异常
     */
    private void setAncestorsId(Pair<PhyEntity, VisitState> moInfo, Map<Integer, Pair<PhyEntity, VisitState>> moIndexes)
            throws SchemaTransformException {
        // Skips database parents and mos already resolved. A root with no parent stays UNVISIT and
        // is simply re-checked.
        if (VisitState.UNVISIT != moInfo.getValue()) {
            return;
        }
        PhyEntity mo = moInfo.getKey();
        // The parent is found by using containedIn as the entIndex key.
        Pair<PhyEntity, VisitState> pMoInfo = moIndexes.get(mo.getContainedIn());
        // A missing parent is only tolerated for root types. Any other entity stops the whole
        // postDecode with an exception.
        if (null == pMoInfo) {
            if (hasParent(mo)) {
                throw new SchemaTransformException("mo info error, not has parent. mo=" + mo);
            }
        } else {
            // The parent is resolved before copying ids down. In a chain such as Port, SubCard,
            // SubSlot, Board, Slot, Chassis, the work is done from the chassis downward.
            setAncestorsId(pMoInfo, moIndexes);
            setAncestorsIdByParentMo(mo, pMoInfo.getKey());
            // Marked only after its ids are set, so entries left UNVISIT are the ones without a
            // resolvable parent.
            moInfo.setValue(VisitState.VISITED);
        }
    }

    /**
     * 设置子类对象id
     *
     * @param mo mo对象
     * @param pMo 父mo对象
     * @throws SchemaTransformException 转换异常
     */
    private void setAncestorsIdByParentMo(PhyEntity mo, PhyEntity pMo)
            throws SchemaTransformException {
        // The key uses the runtime classes of both entities, as stored by init.
        IPhyEntitySetter phyEntitySetter =
                phyEntitySetters.get(getPhyEntitySetterKey(mo.getClass(), pMo.getClass()));
        if (null == phyEntitySetter) {
            // A class pair with no registered setter stops the decode instead of leaving ancestor
            // ids unset.
            throw new SchemaTransformException("phyEntitySetter is null. moClass=" + mo.getClass());
        }
        phyEntitySetter.setAncestorsId(mo, pMo);
    }

    /**
     * 设置物理实体类型
     *
     * @param phyEntity 物理实体对象
     * @param type 物理实体类型
     */
    private void setPhyEntityType(PhyEntity phyEntity, Integer type) {
        // The type is stored in the field matching the entity's kind.
        if (phyEntity instanceof Chassis) {
            ((Chassis) phyEntity).setChassisType(type);
        } else if (phyEntity instanceof Board) {
            ((Board) phyEntity).setBoardType(type);
        } else if (phyEntity instanceof SubCard) {
            ((SubCard) phyEntity).setSubCardType(type);
        } else if (phyEntity instanceof Port) {
            ((Port) phyEntity).setPortType(type);
        } else {
            // Any other entity type is only logged at info level, and its type stays unset.
            getLogger().info("unkown phyEntity type = " + phyEntity + ", phyEntityType will not be set.");
        }
    }

    /**
     * 访问状态
     */
    protected enum VisitState {
        /**
         * A batch mo whose ancestor ids are not yet set.
         */
        UNVISIT,
        /**
         * Ids already set, or a parent loaded from the database that needs no processing.
         */
        VISITED
    }

}
