/*
 * Converts `/devm/logicEntitys/logicEntity` nodes into board or port entity objects and back, then
 * links each decoded entity to the entity that contains it. `createMo` picks the concrete class
 * from the node's `entClass`. The decode methods copy the node's fields onto it, and
 * `decodePhyEntityType` turns the vendor type string into a numeric board or port type through a
 * per-class meta info service. When a batch is decoded, `postDecode` indexes the entities by
 * `entIndex` and, for incremental sync or get requests, loads the boards that hold decoded ports
 * from the DAO. It then walks containment parent-first so that setters keyed by child and parent
 * class can copy ancestor ids. The lookup tables are filled once by `init` in the constructor and
 * are read by all later calls.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.BoardMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PortMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractLogicEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.ILogicEntitySetter;
import com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.LogicPortInBoardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.LogicEntityMetaInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaMetaInfoService;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationProxy;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class AbstractPTNLogicEntityTranslator extends AbstractLogicEntityTranslator<LogicEntity> {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPTNLogicEntityTranslator.class);
    /**
     * Position given to an entity whose node has no `position` text.
     */
    private static final String SINGLE_FRAME_POSITION = "1";
    /**
     * Obtained on first use by `getDao` and kept for later queries.
     */
    private IDao dao;
    /**
     * Ancestor-id setters keyed by `getPhyEntitySetterKey(child class, parent class)`; a
     * child/parent pair without an entry makes `setAncestorsIdByParentMo` throw.
     */
    private final Map<String, ILogicEntitySetter> logicPtnEntitySetters = new HashMap<String, ILogicEntitySetter>();
    /**
     * Maps each `entClass` value from the node to the concrete entity class that `createMo`
     * instantiates; every module kind maps to `LogicBoard`, and `PORT` maps to `LogicPort`.
     */
    private final Map<String, Class<? extends LogicEntity>> phyPthEntityTypes =
            new HashMap<String, Class<? extends LogicEntity>>();
    /**
     * Per-class service that decodes the vendor type string into the numeric board or port type.
     */
    private final Map<Class<? extends LogicEntity>, ISchemaMetaInfoService> schemaMetaInfoServices =
            new HashMap<Class<? extends LogicEntity>, ISchemaMetaInfoService>();
    
    private final Set<String> subSlotTypes = new HashSet<String>();
    
    /**
     * Attribute name handed to the matching meta info service's decode, so boards decode under
     * "boardType" and ports under "portType".
     */
    private final Map<Class<? extends LogicEntity>, String> typePtnNames =
            new HashMap<Class<? extends LogicEntity>, String>();
    
    public AbstractPTNLogicEntityTranslator() {
        // Registers the single node path this translator handles, under the DEVM feature.
        super(CommonUtil.genSet(new String[] { "/devm/logicEntitys/logicEntity" }), FeatureName.DEVM);
        setMetaInfoService(new LogicEntityMetaInfo());
        // Must run here, because every decode and encode path reads the tables that `init` fills.
        init();
    }
    
    @Override
    public Class<LogicEntity> getMoClass() {
        return LogicEntity.class;
    }
    
    @Override
    protected LogicEntity createMo(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The concrete class depends on the node's `entClass`, so a blank or unmapped value stops
        // translation of this node with an exception rather than producing a generic entity.
        String entClass = getAttributeText(node, "/devm/logicEntitys/logicEntity/entClass");
        if (!StringUtils.hasText(entClass)) {
            throw new SchemaTransformException("entClass is null");
        }
        
        Class<? extends LogicEntity> phyEntityClazz = phyPthEntityTypes.get(entClass);
        if (null == phyEntityClazz) {
            LOGGER.error("Can not get phyEntityClazz. entClass={}", entClass);
            throw new SchemaTransformException("Can not get phyEntityClazz. entClass=" + entClass);
        }
        
        // The existing object is reused only when its runtime class is exactly the target class;
        // any other object, including one of a different subclass, is replaced by a new instance.
        // For example, an existing `LogicBoard` given a node whose `entClass` is `PORT` yields a
        // new `LogicPort`.
        if (mo != null) {
            if (mo.getClass().equals(phyEntityClazz)) {
                return mo;
            }
        }
        
        try {
            // Needs an accessible no-argument constructor on the mapped class; failure is turned
            // into a `SchemaTransformException`.
            return phyEntityClazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            LOGGER.error("New mo Instance error. phyEntityClazz={}", phyEntityClazz.getName());
            throw new SchemaTransformException("New mo Instance error. phyEntityClazz=" + phyEntityClazz.getName());
        }
    }
    
    @Override
    protected void decodeChildrenMos(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Entities are flat in this schema; containment is resolved afterwards in `postDecode`
        // rather than from child nodes.
        return;
    }
    
    @Override
    protected void decodeEntClass(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entClass");
        // A blank class is logged and left unset instead of failing, because `createMo` has
        // already rejected nodes without it.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setEntityClass(text);
    }
    
    @Override
    protected void decodeEntDescr(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entDescr");
        // Only a missing element is skipped; an empty description is stored as empty text.
        if (null == text) {
            return;
        }
        mo.setDescription(text);
    }
    
    @Override
    protected void decodeEntIndex(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entIndex");
        // A blank index leaves the entity's index unset and only logs, so such an entity can still
        // reach `postDecode`.
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setEntIndex(parseInt(text));
    }
    
    @Override
    protected void decodeEntName(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entName");
        // As with the description, an empty name is stored; only an absent element is skipped.
        if (null == text) {
            return;
        }
        mo.setName(text);
    }
    
    @Override
    protected void decodeEntOperState(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entOperState");
        if (null == text) {
            return;
        }
        // Decoded through this translator's own meta info service (`LogicEntityMetaInfo`) under
        // the "operStatus" attribute.
        mo.setOperStatus(getMetaInfoService().decode("operStatus", text));
    }
    
    @Override
    protected void decodeEntParentRelPos(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentRelPos");
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        mo.setParentRelPosition(parseInt(text));
    }
    
    @Override
    protected void decodeEntPosition(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/position");
        // A missing position is treated as the single-frame position "1" rather than left empty.
        if (!StringUtils.hasText(text)) {
            mo.setEntPosition(SINGLE_FRAME_POSITION);
            return;
        }
        mo.setEntPosition(text);
    }
    
    @Override
    protected void decodeEntVendorType(LogicEntity ptnMo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/logicEntitys/logicEntity/entVendorType");
        if (!StringUtils.hasText(text)) {
            logErrorInfo(node);
            return;
        }
        ptnMo.setVendorType(text);
    }
    
    @Override
    protected void decodeKeyAttributes(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The index is the only key attribute; the other fields are filled by
        // `decodeOtherAttributes`.
        decodeEntIndex(mo, node, context);
    }
    
    @Override
    protected void decodeOtherAttributes(LogicEntity ptnMo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The vendor type must be decoded before `decodePhyEntityType`, which reads it from the
        // entity to derive the numeric type.
        decodeEntPosition(ptnMo, node, context);
        decodeEntClass(ptnMo, node, context);
        decodeEntName(ptnMo, node, context);
        decodeEntDescr(ptnMo, node, context);
        decodeEntVendorType(ptnMo, node, context);
        decodeEntParentRelPos(ptnMo, node, context);
        decodeEntOperState(ptnMo, node, context);
        decodePhyEntityType(ptnMo, node, context);
        
    }
    
    @Override
    protected void decodePhyEntityType(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // At most one entry matches: a proxy is unwrapped to its delegate's class, so a proxied
        // board still matches the `LogicBoard` entry. For example, a port with vendor type V gets
        // `PortMetaInfo.decode("portType", V)` as its port type.
        for (Map.Entry<Class<? extends LogicEntity>, ISchemaMetaInfoService> schemaMetaInfoServicesEntry : schemaMetaInfoServices
                .entrySet()) {
            Class<?> phyEntityClass = getRealClazz(mo);
            if (phyEntityClass.equals(schemaMetaInfoServicesEntry.getKey())) {
                Integer type = schemaMetaInfoServicesEntry.getValue().decode(typePtnNames.get(phyEntityClass),
                        mo.getVendorType());
                setPhyEntityType(mo, type);
            }
        }
            
    }
    
    /**
     * Writes the entity index back to the node, but only for boards and ports and only when
     * `getText` produces a value.
     */
    protected void encodeBoardIndex(LogicEntity ptnMo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        if (!(ptnMo instanceof LogicBoard) && !(ptnMo instanceof LogicPort)) {
            return;
        }
        
        String text = getText("entIndex", ptnMo.getEntIndex(), false, ptnMo, context);
        if (null == text) {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entIndex", node, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeKeyNodes(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Class and position are written as the key nodes, so the device can identify the entity
        // on encode.
        encodeEntClass(mo, node, context);
        encodePhyEntityPosition(mo, node, context);
    }
    
    @Override
    protected void encodeOtherNodes(LogicEntity mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        encodeBoardIndex(mo, node, context);
    }
    
    /**
     * Links decoded entities to their containers after the whole batch has been decoded, so
     * parents later in the list are still found.
     */
    @Override
    protected void postDecode(List<LogicEntity> ptnMos, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Filled only for incremental sync or get requests; when it stays empty, no database
        // lookup is made and only parents within the batch are linked.
        Map<Class<? extends LogicEntity>, List<LogicEntity>> phyEntityMosOrderByType =
                new HashMap<Class<? extends LogicEntity>, List<LogicEntity>>();
        // Insertion-ordered, so entities are processed in batch order; a duplicate `entIndex`
        // replaces the earlier entry with the later entity.
        Map<Integer, Pair<LogicEntity, VisitState>> phyEntityMoIndexes = new LinkedHashMap<Integer, Pair<LogicEntity, VisitState>>();
        for (LogicEntity mo : ptnMos) {
            if (context.isIncreaseSync() || context.isGet()) {
                add2Map(phyEntityMosOrderByType, mo.getClass(), mo);
            }
            
            // Batch entities start unvisited so that `setAncestorsId` resolves each one once.
            phyEntityMoIndexes.put(mo.getEntIndex(), new Pair<LogicEntity, VisitState>(mo, VisitState.UNVISIT));
        }
        
        // Database parents must be added before ancestors are set, so a port whose board was not
        // in this batch can still be linked.
        addParentMoByDB(phyEntityMosOrderByType, phyEntityMoIndexes);
        
        setAncestorsId(phyEntityMoIndexes);
    }
    
    private <K, V> void add2Map(Map<K, List<V>> map, K key, V value) {
        List<V> list = map.computeIfAbsent(key, k -> new ArrayList<>());
        list.add(value);
    }
    
    /**
     * Fetches from the database the containers of the decoded entities, grouped by class.
     */
    private void addParentMoByDB(Map<Class<? extends LogicEntity>, List<LogicEntity>> phyEntityMosOrderByType,
            Map<Integer, Pair<LogicEntity, VisitState>> phyPtnEntityMoIndexes) {
        if (CollectionUtils.isEmpty(phyEntityMosOrderByType)) {
            return;
        }
        
        for (Map.Entry<Class<? extends LogicEntity>, List<LogicEntity>> phyEntityMosOrderByTypeEntry : phyEntityMosOrderByType
                .entrySet()) {
            List<LogicEntity> parentMos = queryParentMos(phyEntityMosOrderByTypeEntry.getKey(),
                    phyEntityMosOrderByTypeEntry.getValue());
            for (LogicEntity parentMo : parentMos) {
                if (null == parentMo) {
                    continue;
                }
                
                // An entity already present from the batch wins over the database copy.
                Pair<LogicEntity, VisitState> phyEntityInfo = phyPtnEntityMoIndexes.get(parentMo.getEntIndex());
                if (null == phyEntityInfo) {
                    // Database parents are added as already visited, so they serve only as parents
                    // and their own ancestors are not recomputed.
                    phyPtnEntityMoIndexes.put(parentMo.getEntIndex(),
                            new Pair<LogicEntity, VisitState>(parentMo, VisitState.VISITED));
                }
            }
        }
    }
    
    private IDao getDao() {
        if (null == dao) {
            // The default DAO is looked up once and cached on this translator.
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        }
        
        return dao;
    }
    
    /**
     * Builds the database lookup for parents. For ports it creates a placeholder `LogicBoard` per
     * port whose `entIndex` is the port's `containedIn`, e.g. ports contained in 10, 10 and 11
     * give three placeholders with indexes 10, 10, 11. For any other class it logs and returns an
     * empty list, so no query runs.
     */
    private List<Pair<Class<? extends LogicEntity>, List<LogicEntity>>> getParentQueryConditions(
            Class<? extends LogicEntity> childPhyEntityClazz, List<LogicEntity> childPtnPhyEntitys) {
        List<Pair<Class<? extends LogicEntity>, List<LogicEntity>>> parentQueryConditions =
                new ArrayList<Pair<Class<? extends LogicEntity>, List<LogicEntity>>>();
        Pair<Class<? extends LogicEntity>, List<LogicEntity>> parentQueryCondition =
                new Pair<Class<? extends LogicEntity>, List<LogicEntity>>(null, null);
        LogicEntity tmpParent = null;
        List<LogicEntity> tmpParents = new ArrayList<LogicEntity>();
        
        if (LogicPort.class.equals(childPhyEntityClazz)) {
            for (LogicEntity childPhyEntity : childPtnPhyEntitys) {
                tmpParent = new LogicBoard();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
            }
            parentQueryCondition.setKey(LogicBoard.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
        }
        else 
        {
            LOGGER.error("type is invalidate. childPhyEntityClazz={}", childPhyEntityClazz.getName());
        }
        
        return parentQueryConditions;
    }
    
    private String getPhyEntitySetterKey(Class<? extends LogicEntity> moClazz,
            Class<? extends LogicEntity> pMoClazz) {
        // Fully qualified class names are concatenated with no separator, child first.
        return "" + moClazz.getName() + pMoClazz.getName();
    }
    
    /**
     * Unwraps translation proxies so comparisons use the class of the real entity.
     */
    private Class<?> getRealClazz(LogicEntity logicEntity) {
        if (logicEntity instanceof ISchemaTranslationProxy) {
           return ((ISchemaTranslationProxy)logicEntity).getDelegate().getClass();
        }
        return logicEntity.getClass();
    }

    private void init() {
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.MPUMODULE, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.LPUMODULE, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.SFUMODULE, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.ECUMODULE, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.ICUMODULE, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.CLOCKMODULE, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.FAN, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.POWERSUPPLY, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.PHYXCSBRD, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.EFI, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.LCD, LogicBoard.class);
        phyPthEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.PORT, LogicPort.class);

        // Sub-slot kind names kept in their own set.
        subSlotTypes.add("picSlot");
        subSlotTypes.add("ofcSlot");
        subSlotTypes.add("cfSubSlot");
        subSlotTypes.add("virtualSubSlot");
        subSlotTypes.add("cfcardSlot");
        
        schemaMetaInfoServices.put(LogicBoard.class, new BoardMetaInfo());
        schemaMetaInfoServices.put(LogicPort.class, new PortMetaInfo());
        // Only the port-inside-board pair has a setter, so any other containment found in the
        // index map, such as a board inside a board, throws during `postDecode`.
        logicPtnEntitySetters.put(getPhyEntitySetterKey(LogicPort.class, LogicBoard.class), new LogicPortInBoardSetter());
        
        typePtnNames.put(LogicBoard.class, "boardType");
        typePtnNames.put(LogicPort.class, "portType");
    }
    
    /**
     * Logs every identifying field of the node so the entity with a missing value can be located.
     */
    private void logErrorInfo(INode node) {
        LOGGER.error("LogicEntity entIndex value is empty. entClass={}, position={}, entIndex={}, entName={}, "
                + "entVendorType={},, entContainedIn={},, entParentRelPos={}",
                getAttributeText(node, "/devm/logicEntitys/logicEntity/entClass"),
                getAttributeText(node, "/devm/logicEntitys/logicEntity/position"),
                getAttributeText(node, "/devm/logicEntitys/logicEntity/entIndex"),
                getAttributeText(node, "/devm/logicEntitys/logicEntity/entName"),
                getAttributeText(node, "/devm/logicEntitys/logicEntity/entVendorType"),
                getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentIndex"),
                getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentRelPos"));
    }
    
    /**
     * Queries by the `entIndex` field for each condition. Null results are skipped, and a DAO
     * failure is logged and the parents collected so far are returned, so decoding continues with
     * fewer parents.
     */
    private List<LogicEntity> queryParentMos(Class<? extends LogicEntity> moClazz, List<LogicEntity> mos) {
        List<LogicEntity> parentMos = new ArrayList<LogicEntity>();
        List<LogicEntity> tmpParentMos = null;
        List<Pair<Class<? extends LogicEntity>, List<LogicEntity>>> parentQueryConditions =
                getParentQueryConditions(moClazz, mos);
        
        try {
            for (Pair<Class<? extends LogicEntity>, List<LogicEntity>> parentQueryCondition : parentQueryConditions) {
                tmpParentMos = (List) getDao().queryByFields((Class) parentQueryCondition.getKey(),
                        new String[] { "entIndex" }, (Collection) parentQueryCondition.getValue(), false);
                if (null != tmpParentMos) {
                    parentMos.addAll(tmpParentMos);
                }
            }
        } catch (VMFException e) {
            LOGGER.error("queryParentMos error. parentQueryConditions={}", parentQueryConditions);
            LOGGER.error("VMFException=", e);
        }
        
        return parentMos;
    }
    
    /**
     * Starts a resolution from every entry; already resolved entries return at once, so each
     * entity's ancestors are set only once.
     */
    private void setAncestorsId(Map<Integer, Pair<LogicEntity, VisitState>> phyPtnEntityMoIndexes)
            throws SchemaTransformException {
        for (Map.Entry<Integer, Pair<LogicEntity, VisitState>> moIndexesEntry : phyPtnEntityMoIndexes
                .entrySet()) {
            Pair<LogicEntity, VisitState> moInfo = moIndexesEntry.getValue();
            setAncestorsId(moInfo, phyPtnEntityMoIndexes);
        }
    }
    
    private void setAncestorsId(Pair<LogicEntity, VisitState> moInfo,
            Map<Integer, Pair<LogicEntity, VisitState>> moIndexes) throws SchemaTransformException {
        // Visited entries, either resolved earlier or loaded from the database, are left as they
        // are.
        if (VisitState.UNVISIT != moInfo.getValue()) {
            return;
        }
        
        LogicEntity mo = moInfo.getKey();
        // The container is looked up by index in the same map as the batch, so it can be another
        // batch entity or a database parent.
        Pair<LogicEntity, VisitState> pMoInfo = moIndexes.get(mo.getContainedIn());
        if (null != pMoInfo) {
            // The parent is resolved first, so its ancestor ids are complete before they are
            // copied down. For example, port 20 inside board 10 inside chassis 1 sets the board's
            // ids before the port's.
            setAncestorsId(pMoInfo, moIndexes);
            setAncestorsIdByParentMo(mo, pMoInfo.getKey());
            // Marked only when a parent is found; an entity whose container is absent stays
            // unvisited and keeps its ancestor ids unset.
            moInfo.setValue(VisitState.VISITED);
        }
    }
    
    private void setAncestorsIdByParentMo(LogicEntity ptnMo, LogicEntity pMo) throws SchemaTransformException {
        // Uses the runtime classes of both objects, so the key must match the registered
        // port/board pair exactly.
        ILogicEntitySetter phyEntitySetter = logicPtnEntitySetters.get(getPhyEntitySetterKey(ptnMo.getClass(), pMo.getClass()));
        if (null == phyEntitySetter) {
            throw new SchemaTransformException("phyEntitySetter is null. moClass=" + ptnMo.getClass());
        }
        phyEntitySetter.setAncestorsId(ptnMo, pMo);
    }

    private void setPhyEntityType(LogicEntity logicEntity, Integer type) {
        // Chooses the setter from the entity's runtime type; any other type only logs and the
        // numeric type is dropped.
        if (logicEntity instanceof LogicBoard) {
            ((LogicBoard) logicEntity).setBoardType(type);
        } else if (logicEntity instanceof LogicPort) {
            ((LogicPort) logicEntity).setPortType(type);
        } else {
            LOGGER.info("unkown LogicEntity type = {}, phyEntityType will not be set.", logicEntity);
        }
    }
}
