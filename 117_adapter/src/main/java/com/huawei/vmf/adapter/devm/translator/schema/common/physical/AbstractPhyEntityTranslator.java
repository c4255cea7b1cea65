/*
 * Turns device-management physical-entity nodes under /devm/phyEntitys/phyEntity into PhyEntity
 * model objects, and writes a few of their fields back to nodes. createMo picks the concrete model
 * class from entClass, and from entVendorType when the entity is a holder. decodeOtherAttributes
 * then fills the fields one attribute at a time and ends with decodePhyEntityType, which turns the
 * vendor type into a numeric type through a meta-info service for each class. After a batch is
 * decoded, postDecode indexes it by entIndex and, for incremental sync and get requests, loads
 * missing parents from the database. It then follows containedIn links recursively and uses a
 * setter chosen by the (child class, parent class) pair to copy ancestor ids. The lookup tables
 * that init fills in the constructor are read by all of these steps.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.physical;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.devm.translator.schema.common.VisitState;
import com.huawei.vmf.adapter.devm.translator.schema.common.board.BoardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.board.PortInBoardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.board.SubCardInBoardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.card.PortInSubCardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.card.SubCardInSubSlotSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.BoardMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.ChassisMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PortMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.SubCardMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.SlotSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.SubSlotSetter;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaMetaInfoService;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationProxy;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.Fan;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.PowerSupply;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * The constructor registers the single phyEntity path under the DEVM feature and installs
 * PhyEntityMetaInfo as the shared decoder for the admin, oper and standby state attributes.
 */
public class AbstractPhyEntityTranslator extends
        AbstractPhyEntitySchemaTranslator<PhyEntity> {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(AbstractPhyEntityTranslator.class);

    /**
     * Position stored by decodeEntPosition when the node's position is missing or holds only
     * whitespace.
     */
    private static final String SINGLE_FRAME_POSITION = "1";
    
    /**
     * Created by getDao on the first parent query in postDecode and reused after that.
     */
    private IDao dao;

    /**
     * Keyed by the child class name followed by the parent class name, as built by
     * getPhyEntitySetterKey; the value copies ancestor ids from a parent onto its child.
     */
    private final Map<String, IPhyEntitySetter> phyEntitySetters = new HashMap<String, IPhyEntitySetter>();
    
    /**
     * Maps entClass text to the model class that createMo instantiates; Holder is never
     * instantiated itself, because createMo always replaces it with Slot or SubSlot.
     */
    private final Map<String, Class<? extends PhyEntity>> phyEntityTypes = new HashMap<String, Class<? extends PhyEntity>>();

    /**
     * Vendor-type decoder for each class; only Chassis, Board, SubCard and Port have one, so
     * entities of any other class get no numeric type.
     */
    private final Map<Class<? extends PhyEntity>, ISchemaMetaInfoService> schemaMetaInfoServices =
            new HashMap<Class<? extends PhyEntity>, ISchemaMetaInfoService>();

    /**
     * entVendorType values that turn a Holder into a SubSlot; any other value, including a missing
     * one, gives a Slot.
     */
    private final Set<String> subSlotTypes = new HashSet<String>();

    /**
     * Attribute name that decodePhyEntityType passes to the class's meta-info service; it needs an
     * entry for every key in schemaMetaInfoServices.
     */
    private final Map<Class<? extends PhyEntity>, String> typeNames = new HashMap<Class<? extends PhyEntity>, String>();

    public AbstractPhyEntityTranslator() {
        super(CommonUtil.<String> genSet("/devm/phyEntitys/phyEntity"), FeatureName.DEVM);
        this.setMetaInfoService(new PhyEntityMetaInfo());
        // Must run here, because createMo, decodePhyEntityType and postDecode all read the tables
        // init fills, and nothing else fills them.
        init();
    }

    @Override
    public Class<PhyEntity> getMoClass() {
        return PhyEntity.class;
    }

    @Override
    protected PhyEntity createMo(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // entClass is the only input for choosing a class, so a missing or blank value aborts the
        // node instead of producing an untyped object.
        final String entClass = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entClass");
        if (!StringUtils.hasText(entClass)) {
            throw new SchemaTransformException("entClass is null");
        }

        // An entClass that init did not register also aborts the node; matching is exact and
        // case-sensitive, since this is a plain HashMap lookup.
        Class<? extends PhyEntity> phyEntityClazz = phyEntityTypes.get(entClass);
        if (null == phyEntityClazz) {
            LOGGER.error("Can not get phyEntityClazz. entClass={}", entClass);
            throw new SchemaTransformException("Can not get phyEntityClazz. entClass=" + entClass);
        }
        // 如果是holder,再按照类型区分为slot和subSlot
        if (phyEntityClazz.equals(Holder.class)) {
            // Example: entClass maps to Holder and entVendorType is "picSlot", so the result is
            // SubSlot; with any vendor type not in subSlotTypes, the result is Slot.
            String vendorType = this.getAttributeText(node,
                    "/devm/phyEntitys/phyEntity/entVendorType");
            phyEntityClazz = (this.subSlotTypes.contains(vendorType)) ?
                    SubSlot.class : Slot.class;
            
        }
        // The incoming mo is reused only when its runtime class equals the chosen class exactly;
        // an instance of any other class, a subclass included, is replaced by a new one.
        if ((mo != null) && (mo.getClass().equals(phyEntityClazz))) {
            return mo;
        }
        try {
            // Needs an accessible no-argument constructor; a reflection failure is rethrown as
            // SchemaTransformException carrying the class name.
            return phyEntityClazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            LOGGER.error("New mo Instance error. phyEntityClazz={}",
                    phyEntityClazz.getName());
            throw new SchemaTransformException(
                    "New mo Instance error. phyEntityClazz="
                            + phyEntityClazz.getName());
        }
    }

    @Override
    protected void decodeAdminState(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Only ports carry an admin status; for every other class the attribute is ignored.
        if (!(mo instanceof Port)) {
            return;
        }
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entAdminState");
        if (null == text) {
            return;
        }
        ((Port) mo).setAdminStatus(this.getMetaInfoService().decode("adminStatus",
                        text));
    }

    @Override
    protected void decodeChassisIndex(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/chassisIndex");
        // Only a missing attribute is skipped; empty text still reaches parseInt.
        if (null == text) {
            return;
        }
        mo.setChassisIndex(this.parseInt(text));
    }

    /**
     * Children are not decoded from this node; parent and child links are resolved across the
     * whole batch in postDecode instead.
     */
    @Override
    protected void decodeChildrenMos(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
    }

    @Override
    protected void decodeEntAlias(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entAlias");
        if (null == text) {
            return;
        }
        mo.setAlias(text);
    }

    @Override
    protected void decodeEntClass(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entClass");
        // Blank entClass is only logged here, while createMo throws for the same case; a SubCard
        // left without entityClass is never treated as a flexible subcard.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setEntityClass(text);
    }

    @Override
    protected void decodeEntContainedIn(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entContainedIn");
        // containedIn holds the parent's entIndex and is what postDecode follows; when it is blank
        // the node is logged and containedIn is left as it was.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setContainedIn(this.parseInt(text));
    }

    @Override
    protected void decodeEntDescr(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entDescr");
        if (null == text) {
            return;
        }
        mo.setDescription(text);
    }

    @Override
    protected void decodeEntFirmwareRev(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entFirmwareRev");
        if (null == text) {
            return;
        }
        mo.setFirmwareVersion(text);
    }

    @Override
    protected void decodeEntHardwareRev(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entHardwareRev");
        if (null == text) {
            return;
        }
        mo.setHardwareVersion(text);
    }

    @Override
    protected void decodeEntIndex(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entIndex");
        // entIndex is the key of postDecode's index map; a blank value is logged rather than
        // thrown, and the entity keeps whatever index it already had.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setEntIndex(this.parseInt(text));
    }

    @Override
    protected void decodeEntName(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entName");
        if (null == text) {
            return;
        }
        mo.setName(text);
    }

    @Override
    protected void decodeEntOperState(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entOperState");
        if (null == text) {
            return;
        }
        mo.setOperStatus(this.getMetaInfoService().decode("operStatus", text));
    }

    @Override
    protected void decodeEntParentRelPos(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = null;
        // SubCards take their relative position from the last segment of position; for example,
        // "1/3/0/2" gives "2". Text without "/" is used whole, and trailing empty segments are
        // dropped by split, so "1/3/" gives "3".
        if(mo instanceof SubCard){
        	text = this.getAttributeText(node, "/devm/phyEntitys/phyEntity/position");
        	if (null != text) {
        		String[] posArray = text.split("/");
        		text = posArray[posArray.length - 1];
        	}
        } else {
        	text = this.getAttributeText(node,
                    "/devm/phyEntitys/phyEntity/entParentRelPos");
        }
        
        // Covers both sources, including a SubCard that has no position at all; the node is logged
        // and parentRelPosition is left unset.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setParentRelPosition(this.parseInt(text));
    }

    @Override
    protected void decodeEntPosition(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/position");
        // A blank position becomes "1"; the text is otherwise stored unparsed.
        if (!StringUtils.hasText(text)) {
            mo.setEntPosition(AbstractPhyEntityTranslator.SINGLE_FRAME_POSITION);
            return;
        }
        mo.setEntPosition(text);
    }

    @Override
    protected void decodeEntSoftwareRev(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entSoftwareRev");
        if (null == text) {
            return;
        }
        mo.setSoftwareVersion(text);
    }

    @Override
    protected void decodeEntStandbyState(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entStandbyState");
        if (null == text) {
            return;
        }
        // Uses the "standbyStatus" table of the shared PhyEntityMetaInfo; absent text leaves the
        // field unchanged.
        mo.setStandbyStatus(this.getMetaInfoService().decode("standbyStatus",
                        text));
    }

    @Override
    protected void decodeEntVendorType(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        final String text = this.getAttributeText(node,
                "/devm/phyEntitys/phyEntity/entVendorType");
        // vendorType is the input decodePhyEntityType decodes, so a blank value here leaves the
        // type decoded from a null vendor type.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setVendorType(text);
    }

    @Override
    protected void decodeKeyAttributes(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // entIndex is the only key attribute; every other field is decoded through
        // decodeOtherAttributes.
        this.decodeEntIndex(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Order matters: decodeEntClass must come before decodePhyEntityType, because
        // isFlexibleSubCard reads entityClass, and decodeEntVendorType must come before it too,
        // because its vendor type is what gets decoded; decodePhyEntityType therefore stays last.
        this.decodeEntPosition(mo, node, context);
        this.decodeEntClass(mo, node, context);
        this.decodeChassisIndex(mo, node, context);
        this.decodeEntName(mo, node, context);
        this.decodeEntDescr(mo, node, context);
        this.decodeEntAlias(mo, node, context);
        this.decodeEntVendorType(mo, node, context);
        this.decodeEntContainedIn(mo, node, context);
        this.decodeEntParentRelPos(mo, node, context);
        this.decodeEntHardwareRev(mo, node, context);
        this.decodeEntFirmwareRev(mo, node, context);
        this.decodeEntSoftwareRev(mo, node, context);
        this.decodeAdminState(mo, node, context);
        this.decodeEntOperState(mo, node, context);
        this.decodeEntStandbyState(mo, node, context);
        this.decodePhyEntityType(mo, node, context);
    }

    /**
     * <p>设置PhyEntity的类型<p>
     * <br>------------------------
     * <br>   1. Chassis：chassisType
     * <br>   2. Board: boardType
     * <br>   3. SubCard: subCardType
     * <br>   4. Port: portType
     * @param mo
     * @param node
     * @param context
     * @throws SchemaTransformException
     */
	@Override
	protected void decodePhyEntityType(PhyEntity mo, INode node,
			ISchemaTranslationContext context) throws SchemaTransformException {
		// At most one entry can match, because the keys are four distinct classes; getRealClazz
		// unwraps proxies so that a proxied Board still matches. Example: a Board whose vendorType
		// is X gets BoardMetaInfo.decode("boardType", X) stored through setBoardType. A Slot
		// matches no entry and gets no type.
		for (Entry<Class<? extends PhyEntity>, ISchemaMetaInfoService> schemaMetaInfoServicesEntry : this.schemaMetaInfoServices
				.entrySet()) {
			Class<?> phyEntityClass = this.getRealClazz(mo);
			// 不转化灵活的子卡
			if (phyEntityClass.equals(schemaMetaInfoServicesEntry.getKey()) && (!this.isFlexibleSubCard(mo))) {
				Integer type = schemaMetaInfoServicesEntry.getValue().decode(
	                        this.typeNames.get(phyEntityClass), mo.getVendorType());
				this.setPhyEntityType(mo, type);
			}
		}

	}

    protected void encodeBoardIndex(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Boards and ports write their own entIndex as boardIndex; every other class adds nothing.
        if ((!(mo instanceof Board)) && (!(mo instanceof Port))) {
            return;
        }

        final String text = this.getText("entIndex", mo.getEntIndex(), false,
                mo, context);
        // When getText yields null, no boardIndex child is created at all, rather than an empty
        // one.
        if (null == text) {
        	return;
        }
        final INode child = NodeFactory.createChild(
                "/devm/phyEntitys/phyEntity/boardIndex", node, false);
        child.setText(text);
    }

    protected void encodeChassisIndex(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {

        // Only a Chassis writes its own entIndex as chassisIndex.
        if (!(mo instanceof Chassis)) {
            return;
        }
        final String text = this.getText("entIndex", mo.getEntIndex(), false,
                mo, context);
        if (null == text) {
        	return;
        }
        final INode child = NodeFactory.createChild(
                "/devm/phyEntitys/phyEntity/chassisIndex", node, false);
        child.setText(text);
    }

    @Override
    protected void encodeKeyNodes(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // entClass and position are the key nodes that identify the entity on encode, whereas
        // entIndex is the key on decode.
        this.encodeEntClass(mo, node, context);
        this.encodePosition(mo, node, context);
    }

    @Override
    protected void encodeOtherNodes(PhyEntity mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // Each of these writes a node only for its own classes, so both calls are always made and
        // at most one of them produces output.
        this.encodeChassisIndex(mo, node, context);
        this.encodeBoardIndex(mo, node, context);
    }

	/**
	 * 本次请求的PhyEntity对象中有可能只有子，没有父，这里去数据库中查询它的父。
	 * 
	 * @param mos
	 * @param context
	 */
	@Override
	protected void postDecode(List<PhyEntity> mos, ISchemaTranslationContext context) throws SchemaTransformException{
		// Stays empty unless the context is an incremental sync or a get, and then addParentMoByDB
		// returns at once, so every parent has to be in the batch itself.
		Map<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByType = new HashMap<Class<? extends PhyEntity>, List<PhyEntity>>();
		// LinkedHashMap keeps the batch order for the traversal in setAncestorsId. If two mos
		// share an entIndex, the later one replaces the earlier one, and the earlier one never
		// gets ancestor ids.
		Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes = new LinkedHashMap<Integer, Pair<PhyEntity, VisitState>>();

		for (PhyEntity mo : mos) {
			// 增量和查询时，需要查询父。告警时不必查询。
			if(context.isIncreaseSync() || context.isGet()){
				add2Map(phyEntityMosOrderByType, mo.getClass(), mo);
			}
			// Every mo from the batch starts as UNVISIT; only the parents loaded from the database
			// start as VISITED.
			phyEntityMoIndexes.put(mo.getEntIndex(), new Pair<PhyEntity, VisitState>(mo, VisitState.UNVISIT));
		}

		// 查询数据库里的父MO放到phyEntityMoIndexes，VISITED标识已经存在的父MO
		addParentMoByDB(phyEntityMosOrderByType, phyEntityMoIndexes);
		// 设置每个PhyEntity的父ID相关属性
		setAncestorsId(phyEntityMoIndexes);
	}

	private <K, V> void add2Map(Map<K, List<V>> map, K key, V value) {
		// Groups entities by their exact runtime class, which getParentQueryConditions then
		// compares with equals.
		List<V> list = map.computeIfAbsent(key, k -> {return new ArrayList<V>();});
		list.add(value);
	}
	
	/**
	 * 从数据库获取父MO，加入到phyEntityMoIndexes中
	 * 
	 * @param phyEntityMosOrderByType
	 * @param phyEntityMoIndexes
	 */
	private void addParentMoByDB(
			Map<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByType,
			Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes) {
		if (CollectionUtils.isEmpty(phyEntityMosOrderByType)) {
			return;
		}

		for (Entry<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByTypeEntry : phyEntityMosOrderByType
				.entrySet()) {
			// One call per child class; each call may return parents of two classes, for example
			// boards and subcards for ports.
			List<PhyEntity> parentMos = queryParentMos(
					phyEntityMosOrderByTypeEntry.getKey(),
					phyEntityMosOrderByTypeEntry.getValue());
			for (PhyEntity parentMo : parentMos) {
                if (null == parentMo){
                    continue;
                }
				// A parent that is already in the batch keeps its batch entry and state. A new
				// parent is added as VISITED, so setAncestorsId stops at it instead of looking for
				// its own parent, which was never loaded; only one level of ancestors is fetched.
				Pair<PhyEntity, VisitState> phyEntityInfo = phyEntityMoIndexes.get(parentMo.getEntIndex());
				if(null == phyEntityInfo){
					// 在数据库中找到的PhyEntity，无需再设置父ID，标记为VISITED
					phyEntityMoIndexes.put(parentMo.getEntIndex(), new Pair<PhyEntity, VisitState>(parentMo, VisitState.VISITED));
				}
			}
		}
	}
	
    private IDao getDao() {
        if (null == dao) {
            // Passes null to getDefaultVmfDao and keeps the result for the lifetime of this
            // translator.
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        }
        return dao;
    }
	
	/**
	 * 根据子的类型获取父类型的查询条件，查询条件参考Device的家谱结构
	 * 
	 * <ul>
	 *   <li>1. Slot的父为Chassis
	 *   <li>2. Board的父为Slot
	 *   <li>3. SubSlot的父为Board
	 *   <li>4. SubCard的父为Board，SubSlot
	 *   <li>5. Port的父为SubCard，Board
	 * </ul>
	 * @param childPhyEntityClazz
	 * @param childPhyEntitys
	 * @return
	 * @see {@link com.huawei.vmf.adapter.fservice.inventory.model.entity.Device}
	 */
	private List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> getParentQueryConditions(
			Class<? extends PhyEntity> childPhyEntityClazz,
			List<PhyEntity> childPhyEntitys) {
		// Builds probe objects that carry only entIndex, set to the child's containedIn, so that
		// queryByFields matches parents by entIndex. Example: two ports with containedIn 10 and 11
		// give Board probes [10, 11] and SubCard probes [10, 11].
		List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> parentQueryConditions = new ArrayList<Pair<Class<? extends PhyEntity>, List<PhyEntity>>>();

		Pair<Class<? extends PhyEntity>, List<PhyEntity>> parentQueryCondition = new Pair<Class<? extends PhyEntity>, List<PhyEntity>>(
				null, null);
		PhyEntity tmpParent = null;
		List<PhyEntity> tmpParents = new ArrayList<PhyEntity>();
		
		if (Slot.class.equals(childPhyEntityClazz)) {
			for (PhyEntity childPhyEntity : childPhyEntitys) {
				// 查询Parent的条件为Chassis中的entIndex要等于Slot中containedIn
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
			Pair<Class<? extends PhyEntity>, List<PhyEntity>> subSlotQueryCondition = new Pair<Class<? extends PhyEntity>, List<PhyEntity>>(
					null, null);
			PhyEntity tmpSubSlot = null;
			List<PhyEntity> tmpSubSlots = null;
			
			// A subcard's parent may be a Board or a SubSlot, so both classes are probed with the
			// same indexes; an empty or null list gives empty probe lists for both.
			if (null != childPhyEntitys && !childPhyEntitys.isEmpty()) {
				tmpSubSlots = new ArrayList<PhyEntity>(childPhyEntitys.size());
				for (PhyEntity childPhyEntity : childPhyEntitys) {
					tmpParent = new Board();
					tmpParent.setEntIndex(childPhyEntity.getContainedIn());
					tmpParents.add(tmpParent);

					tmpSubSlot = new SubSlot();
					tmpSubSlot.setEntIndex(childPhyEntity.getContainedIn());
					tmpSubSlots.add(tmpSubSlot);
				}
			} else {
				tmpSubSlots = new ArrayList<PhyEntity>(0);
			}

			parentQueryCondition.setKey(Board.class);
			parentQueryCondition.setValue(tmpParents);
			parentQueryConditions.add(parentQueryCondition);

			subSlotQueryCondition.setKey(SubSlot.class);
			subSlotQueryCondition.setValue(tmpSubSlots);
			parentQueryConditions.add(subSlotQueryCondition);
		} else if (Port.class.equals(childPhyEntityClazz)) {
			Pair<Class<? extends PhyEntity>, List<PhyEntity>> subCardQueryCondition = new Pair<Class<? extends PhyEntity>, List<PhyEntity>>(
					null, null);
			PhyEntity tmpSubCard = null;
			List<PhyEntity> tmpSubCards = null;
			
			// A port's parent may be a Board or a SubCard, so both classes are probed in the same
			// way as for subcards.
			if (null != childPhyEntitys && !childPhyEntitys.isEmpty()) {
				tmpSubCards = new ArrayList<PhyEntity>(childPhyEntitys.size());
				for (PhyEntity childPhyEntity : childPhyEntitys) {
					tmpParent = new Board();
					tmpParent.setEntIndex(childPhyEntity.getContainedIn());
					tmpParents.add(tmpParent);

					tmpSubCard = new SubCard();
					tmpSubCard.setEntIndex(childPhyEntity.getContainedIn());
					tmpSubCards.add(tmpSubCard);
				}
			} else {
				tmpSubCards = new ArrayList<PhyEntity>(0);
			}

			parentQueryCondition.setKey(Board.class);
			parentQueryCondition.setValue(tmpParents);
			parentQueryConditions.add(parentQueryCondition);

			subCardQueryCondition.setKey(SubCard.class);
			subCardQueryCondition.setValue(tmpSubCards);
			parentQueryConditions.add(subCardQueryCondition);
		} else {
			// Chassis, and any class not listed above, reaches this branch; the result is an empty
			// list, so queryParentMos runs no query.
			LOGGER.error("type is invalidate. childPhyEntityClazz={}",
					childPhyEntityClazz.getName());
		}

		return parentQueryConditions;
	}

	private String getPhyEntitySetterKey(Class<? extends PhyEntity> moClazz,
			Class<? extends PhyEntity> pMoClazz) {
		// Plain concatenation of the two class names; the leading empty string makes the
		// expression a String. For example, Port under Board gives the Port name immediately
		// followed by the Board name.
		return "" + moClazz.getName() + pMoClazz.getName();
	}
	
	/**
	 * 代理对象的真正类需要通过getDelegate获取
	 * 
	 * @param phyEntity
	 * @return
	 */
	private Class<?> getRealClazz(PhyEntity phyEntity) {
		// For a proxy, the delegate's class is what decides the type, not the proxy's own class.
		if (phyEntity instanceof ISchemaTranslationProxy) {
            return ((ISchemaTranslationProxy) phyEntity).getDelegate()
                    .getClass();
        }
		return phyEntity.getClass();
	}

	/**
	 * 是否有父
	 * 
	 * @param mo
	 * @return
	 */
	private boolean hasParent(PhyEntity mo) {
		// Entities of these classes may lack a parent in the index map without setAncestorsId
		// throwing; every other class must find its parent.
		return (!(Chassis.class.isInstance(mo)))
				&& (!(InnerLink.class.isInstance(mo)))
				&& (!(RuModuleInfo.class.isInstance(mo)))
				&& (!(PowerSupply.class.isInstance(mo)))
				&& (!(Fan.class.isInstance(mo)));
	}
	
	private void init() {
		// 部件：机框，板，子卡，端口
		// 机框
		this.phyEntityTypes.put(
				AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CHASSIS,
				Chassis.class);
		// 容器
		this.phyEntityTypes.put(
				AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CONTAINER,
				Holder.class);
		// 单板
		this.phyEntityTypes
				.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.MPUMODULE,
						Board.class);
		this.phyEntityTypes
				.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CMUMODULE,
						Board.class);
		this.phyEntityTypes
				.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.LPUMODULE,
						Board.class);
		this.phyEntityTypes
				.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.SFUMODULE,
						Board.class);
		this.phyEntityTypes
				.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.ECUMODULE,
						Board.class);
		this.phyEntityTypes
				.put(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.ICUMODULE,
						Board.class);
		this.phyEntityTypes.put(
				AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CLOCKMODULE,
				Board.class);
		this.phyEntityTypes.put(
                AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.FAN, Board.class);
		this.phyEntityTypes.put(
                AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.POWERSUPPLY, Board.class);
		this.phyEntityTypes.put(
                AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PHYXCSBRD, Board.class);
		this.phyEntityTypes.put(
                AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.EFI, Board.class);
		this.phyEntityTypes.put(
                AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.LCD, Board.class);
		// 子卡
		this.phyEntityTypes.put(
				AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CFMODULE,
				SubCard.class);

		// 灵活子卡
		this.phyEntityTypes.put(
				AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.FLEXIBLECARDMODULE,
				SubCard.class);

		// 端口
		this.phyEntityTypes.put(
				AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PORT, Port.class);

		// PM具有subCard的属性
		this.phyEntityTypes.put(
				AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.PM, SubCard.class);
		
		// Compared against the raw entVendorType text in createMo; the match is exact and
		// case-sensitive.
		this.subSlotTypes.add("picSlot");
		this.subSlotTypes.add("ofcSlot");
		this.subSlotTypes.add("cfSubSlot");
		this.subSlotTypes.add("virtualSubSlot");
		this.subSlotTypes.add("cfcardSlot");
		this.subSlotTypes.add("PM");
		
		// Only these four classes get a numeric type, and typeNames must list the same four.
		this.schemaMetaInfoServices.put(Chassis.class, new ChassisMetaInfo());
        this.schemaMetaInfoServices.put(Board.class, new BoardMetaInfo());
        this.schemaMetaInfoServices.put(SubCard.class, new SubCardMetaInfo());
        this.schemaMetaInfoServices.put(Port.class, new PortMetaInfo());

		// The seven child and parent pairs match the parent classes probed in
		// getParentQueryConditions; any other pair makes setAncestorsIdByParentMo throw.
		this.phyEntitySetters.put(this.getPhyEntitySetterKey(Slot.class,
				Chassis.class), new SlotSetter());
		this.phyEntitySetters.put(this.getPhyEntitySetterKey(Board.class,
				Slot.class), new BoardSetter());
		this.phyEntitySetters.put(this.getPhyEntitySetterKey(SubSlot.class,
				Board.class), new SubSlotSetter());
		this.phyEntitySetters.put(this.getPhyEntitySetterKey(SubCard.class,
				SubSlot.class), new SubCardInSubSlotSetter());
		this.phyEntitySetters.put(this.getPhyEntitySetterKey(SubCard.class,
				Board.class), new SubCardInBoardSetter());
		this.phyEntitySetters.put(this.getPhyEntitySetterKey(Port.class,
				SubCard.class), new PortInSubCardSetter());
		this.phyEntitySetters.put(
				this.getPhyEntitySetterKey(Port.class, Board.class),
				new PortInBoardSetter());
		
		this.typeNames.put(Chassis.class, "chassisType");
		this.typeNames.put(Board.class, "boardType");
		this.typeNames.put(SubCard.class, "subCardType");
		this.typeNames.put(Port.class, "portType");
	}

    /**
     * <p>
     *     灵活子卡,需要跳过部分流程,不设置subCardType等部件类型属性
     * </p>
     * @param phyEntity
     * @return
     */
    private boolean isFlexibleSubCard(PhyEntity phyEntity) {
        // Relies on decodeEntClass having already stored entityClass; a flexible subcard keeps no
        // subCardType.
        return phyEntity instanceof SubCard
                && AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.FLEXIBLECARDMODULE.equals(phyEntity.getEntityClass());
    }

	private void logErrorInfo(INode node) {
		// Shared by every required-attribute check; it logs all identifying attributes of the
		// node, so the bad entry can be found whichever attribute is missing.
		LOGGER.error(
				"PhyEntity entIndex value is empty. entClass={}, position={}, entIndex={}, entName={}, entVendorType={}, entContainedIn={}, entParentRelPos={}",
				this.getAttributeText(node,
						"/devm/phyEntitys/phyEntity/entClass"),
				this.getAttributeText(node,
						"/devm/phyEntitys/phyEntity/position"),
				this.getAttributeText(node,
						"/devm/phyEntitys/phyEntity/entIndex"),
				this.getAttributeText(node,
						"/devm/phyEntitys/phyEntity/entName"),
				this.getAttributeText(node,
						"/devm/phyEntitys/phyEntity/entVendorType"),
				this.getAttributeText(node,
						"/devm/phyEntitys/phyEntity/entContainedIn"),
				this.getAttributeText(node,
						"/devm/phyEntitys/phyEntity/entParentRelPos"));
	}
	
	private List<PhyEntity> queryParentMos(
			Class<? extends PhyEntity> moClazz, List<PhyEntity> mos) {
		List<PhyEntity> parentMos = new ArrayList<PhyEntity>();
		List<PhyEntity> tmpParentMos = null;
		List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> parentQueryConditions = getParentQueryConditions(
				moClazz, mos);
		try {
			for (Pair<Class<? extends PhyEntity>, List<PhyEntity>> parentQueryCondition : parentQueryConditions) {
				// Raw casts are needed to pass the typed conditions to queryByFields; a null
				// result is skipped rather than treated as an error.
				tmpParentMos = (List) getDao()
						.queryByFields(
								(Class) parentQueryCondition.getKey(),
								new String[] { "entIndex" },
								(Collection) parentQueryCondition
										.getValue(), false);
				if (null == tmpParentMos) {
					continue;
				}
				parentMos.addAll(tmpParentMos);
			}
		} catch (VMFException e) {
			LOGGER.error("queryParentMos error. parentQueryConditions={}",
					parentQueryConditions);
			LOGGER.error("VMFException=", e);
		}

		return parentMos;
	}
	
	private void setAncestorsId(Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes) throws SchemaTransformException
	{
		Pair<PhyEntity, VisitState> moInfo = null;
		// Covers batch entries and loaded parents alike; the loaded parents are VISITED and return
		// at once.
		for (Entry<Integer, Pair<PhyEntity, VisitState>> moIndexesEntry : phyEntityMoIndexes.entrySet()) {
			moInfo = moIndexesEntry.getValue();
			
			setAncestorsId(moInfo, phyEntityMoIndexes);
		}
	}
	
	/**
	 * 设置parentId等父相关ID
	 * <p>
	 * moIndexes的Key为entIndex，按containedIn查找父
	 * </p>
	 * @param moInfo
	 * @param moIndexes
	 * @throws SchemaTransformException 
	 */
	private void setAncestorsId(Pair<PhyEntity, VisitState> moInfo, Map<Integer, Pair<PhyEntity, VisitState>> moIndexes) throws SchemaTransformException {
	
		// A VISITED entry was already resolved, or was loaded from the database; returning here
		// stops repeated work when several children share one parent.
		if (VisitState.UNVISIT != moInfo.getValue()) {
			return;
		}
	
		PhyEntity mo = moInfo.getKey();
		// The map is keyed by entIndex, so the parent is the entry whose entIndex equals this mo's
		// containedIn.
		Pair<PhyEntity, VisitState> pMoInfo = moIndexes.get(mo.getContainedIn());
		// 没有父
		if (null == pMoInfo) {
			// A parentless entity of an exempt class, such as a Chassis, stays UNVISIT, which is
			// harmless because nothing needs it to be marked.
			if (this.hasParent(mo)) {
				throw new SchemaTransformException("mo info error, not has parent. mo=" + mo);
			}
		} else {
			PhyEntity pMo = pMoInfo.getKey();
			
			// 递归设置父亲的属性
			setAncestorsId(pMoInfo, moIndexes);
			
			// 设置当前元素的父相关的属性
			setAncestorsIdByParentMo(mo, pMo);
			
			// 标记当前元素已经修改过父相关的ID了
			moInfo.setValue(VisitState.VISITED);
		}
	}
	
	private void setAncestorsIdByParentMo(PhyEntity mo, PhyEntity pMo) throws SchemaTransformException {
		// Uses getClass without unwrapping, so the key is built from the runtime classes of both
		// objects as they are stored in the map.
		IPhyEntitySetter phyEntitySetter = this.phyEntitySetters.get(this.getPhyEntitySetterKey(mo.getClass(), pMo.getClass()));
		if (null == phyEntitySetter) {
			throw new SchemaTransformException("phyEntitySetter is null. moClass=" + mo.getClass());
		}
		
		phyEntitySetter.setAncestorsId(mo, pMo);
	}
    
    private void setPhyEntityType(PhyEntity phyEntity, Integer type) {
		// Only these four classes have a type field; anything else is logged at info level and
		// keeps its type unset.
		if (phyEntity instanceof Chassis) {
			((Chassis) phyEntity).setChassisType(type);
		} else if (phyEntity instanceof Board) {
			((Board) phyEntity).setBoardType(type);
		} else if (phyEntity instanceof SubCard) {
			((SubCard) phyEntity).setSubCardType(type);
		} else if (phyEntity instanceof Port) {
			((Port) phyEntity).setPortType(type);
		} else {
			LOGGER.info("unkown phyEntity type = {}, phyEntityType will not be set.", phyEntity);
		}
	}
}
