/*
 * Converts between the /devm/logicEntitys/logicEntity schema nodes and inventory objects, which
 * are logic boards or logic ports. On decode, the node's entClass text picks the object class, and
 * the vendor type is turned into a numeric board or port type by a per-class meta-info service.
 * After a batch is decoded, each object is linked to its container through its containedIn index,
 * and containers not in the batch may be loaded from the database. On encode, the class, position
 * and, for boards and ports, the entity index are written. All lookup tables are filled once in
 * the constructor and only read afterwards.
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
import com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo.LogicEntityMetaInfo;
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

/**
 * Schema translator for logic entities; the generic parameter is the common base type, and the
 * concrete subclass of each object is chosen per node.
 */
public class CommonLogicEntityTranslator extends AbstractLogicEntityTranslator<LogicEntity>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonLogicEntityTranslator.class);
    
    /**
     * Ancestor-id setters, keyed by the child class name followed by the parent class name (see
     * getPhyEntitySetterKey); only a port-in-board setter is registered.
     */
    private final Map<String, ILogicEntitySetter> logicEntitySetters = new HashMap<>();
    
    /**
     * Maps an entClass value read from the node to the object class to create. Several board-like
     * entClass values share LogicBoard, so this map is many-to-one.
     */
    private final Map<String, Class<? extends LogicEntity>> phyEntityTypes = new HashMap<>();
    
    /**
     * Meta-info service per object class, used to decode the vendor type into the numeric board or
     * port type.
     */
    private final Map<Class<? extends LogicEntity>, ISchemaMetaInfoService> schemaMetaInfoServices = new HashMap<>();
    
    private final Set<String> subSlotTypes = new HashSet<>();
    
    /**
     * Created lazily by getDao on the first database query, not in the constructor.
     */
    private IDao dao;
    
    /**
     * Type attribute name passed to the meta-info decoder for each class, "boardType" or
     * "portType".
     */
    private final Map<Class<? extends LogicEntity>, String> typeNames = new HashMap<>();
    
    public CommonLogicEntityTranslator()
    {
        // The path set names the single schema node this translator handles; init must run here so
        // the lookup tables are filled before any translation call.
        super(CommonUtil.genSet(new String[]{"/devm/logicEntitys/logicEntity"}), FeatureName.DEVM);
        setMetaInfoService(new LogicEntityMetaInfo());
        init();
    }
    
    @Override
    public Class<LogicEntity> getMoClass()
    {
        return LogicEntity.class;
    }
    
    /**
     * Returns the object to fill for this node. The given object is reused only when its class
     * exactly matches the class mapped from entClass; otherwise a fresh instance is made with the
     * public no-arg constructor. For example, a PORT node with an existing LogicBoard yields a new
     * LogicPort.
     */
    @Override
    protected LogicEntity createMo(LogicEntity mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String entClass = getAttributeText(node, "/devm/logicEntitys/logicEntity/entClass");
        if (!StringUtils.hasText(entClass))
        {
            // A missing or blank entClass cannot be mapped, so decoding of this node stops here.
            throw new SchemaTransformException("entClass is null");
        }
        Class<? extends LogicEntity> phyEntityClazz = phyEntityTypes.get(entClass);
        if (null == phyEntityClazz)
        {
            LOGGER.error("Can not get phyEntityClazz. entClass={}", entClass);
            throw new SchemaTransformException("Can not get phyEntityClazz. entClass=" + entClass);
        }
        // An exact class match is required, so a subclass or a proxy wrapper of the mapped class
        // is not reused.
        if ((null != mo) && mo.getClass().equals(phyEntityClazz))
        {
            return mo;
        }
        try
        {
            return phyEntityClazz.newInstance();
        }
        catch (InstantiationException | IllegalAccessException e)
        {
            LOGGER.error("New mo Instance error. phyEntityClazz={}", phyEntityClazz.getName());
            throw new SchemaTransformException("New mo Instance error. phyEntityClazz=" + phyEntityClazz.getName());
        }
        
    }
    
    /**
     * Sets the numeric board or port type from the vendor type string.
     */
    @Override
    protected void decodePhyEntityType(LogicEntity mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // At most one entry matches, because each map key is a distinct class; if the real class
        // has no service, no type is set.
        for (Map.Entry<Class<? extends LogicEntity>, ISchemaMetaInfoService> schemaMetaInfoServicesEntry : schemaMetaInfoServices.entrySet())
        {
            // Proxies are unwrapped so that the delegate's class is compared with the map keys,
            // not the proxy's class.
            Class<?> phyEntityClass = getRealClazz(mo);
            if (phyEntityClass.equals(schemaMetaInfoServicesEntry.getKey()))
            {
                Integer type =
                    schemaMetaInfoServicesEntry.getValue().decode(typeNames.get(phyEntityClass),
                        mo.getVendorType());
                setPhyEntityType(mo, type);
            }
        }
    }
    
    /**
     * Writes entIndex only for boards and ports. When getText yields null, no child node is
     * created at all, so an empty element is never emitted.
     */
    protected void encodeBoardIndex(LogicEntity mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        if ((!(mo instanceof LogicBoard)) && (!(mo instanceof LogicPort)))
        {
            return;
        }
        String text = getText("entIndex", mo.getEntIndex(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entIndex", node, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeKeyNodes(LogicEntity mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Class first, then position, so the key nodes come out in this order.
        encodeEntClass(mo, node, context);
        encodePhyEntityPosition(mo, node, context);
    }
    
    @Override
    protected void encodeOtherNodes(LogicEntity mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodeBoardIndex(mo, node, context);
    }
    
    /**
     * Runs after a whole batch is decoded to fill ancestor ids. Every object is indexed by
     * entIndex, and objects with the same entIndex overwrite earlier ones.
     */
    @Override
    protected void postDecode(List<LogicEntity> mos, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Filled only for incremental sync or get requests, so only those requests query the
        // database for containers.
        Map<Class<? extends LogicEntity>, List<LogicEntity>> phyEntityMosOrderByType = new HashMap<>();
        // Insertion-ordered, so ancestor resolution starts from the batch objects in decode order;
        // database parents are appended after them.
        Map<Integer, Pair<LogicEntity, VisitState>> phyEntityMoIndexes = new LinkedHashMap<>();
        
        for (LogicEntity mo : mos)
        {
            if (context.isIncreaseSync() || context.isGet())
            {
                add2Map(phyEntityMosOrderByType, mo.getClass(), mo);
            }
            phyEntityMoIndexes.put(mo.getEntIndex(), new Pair<>(mo, VisitState.UNVISIT));
            
        }
        
        // Parents must be added before resolution so that children whose container is not in the
        // batch can still find it.
        addParentMoByDB(phyEntityMosOrderByType, phyEntityMoIndexes);
        
        setAncestorsId(phyEntityMoIndexes);
    }
    
    /**
     * Appends the value to the key's list, creating the list on first use.
     */
    private <K, V> void add2Map(Map<K, List<V>> map, K key, V value)
    {
        List<V> list = map.computeIfAbsent(key, k -> new ArrayList<>());
        list.add(value);
        return;
    }
    
    /**
     * Loads the containers of the grouped objects from the database and adds the ones not already
     * indexed. They are marked VISITED, so resolution uses them as parents but never tries to set
     * their own ancestors. Batch objects with the same entIndex take precedence.
     */
    private void addParentMoByDB(Map<Class<? extends LogicEntity>, List<LogicEntity>> phyEntityMosOrderByType,
        Map<Integer, Pair<LogicEntity, VisitState>> phyEntityMoIndexes)
    {
        if (CollectionUtils.isEmpty(phyEntityMosOrderByType))
        {
            return;
        }
        for (Map.Entry<Class<? extends LogicEntity>, List<LogicEntity>> phyEntityMosOrderByTypeEntry : phyEntityMosOrderByType.entrySet())
        {
            List<LogicEntity> parentMos =
                queryParentMos(phyEntityMosOrderByTypeEntry.getKey(), phyEntityMosOrderByTypeEntry.getValue());
            for (LogicEntity parentMo : parentMos)
            {
                // Null results from the query are skipped.
                if (null == parentMo)
                {
                    continue;
                }
                Pair<LogicEntity, VisitState> phyEntityInfo = phyEntityMoIndexes.get(parentMo.getEntIndex());
                if (null == phyEntityInfo)
                {
                    // parents loaded from the database already carry their ancestor ids
                    phyEntityMoIndexes.put(parentMo.getEntIndex(), new Pair<>(parentMo, VisitState.VISITED));
                }
            }
        }
    }
    
    private IDao getDao()
    {
        if (null == dao)
        {
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        }
        return dao;
    }
    
    /**
     * Builds one parent query per child class. For ports, it makes LogicBoard probe objects whose
     * entIndex is each port's containedIn value; for example, ports contained in 5 and 7 give
     * board probes with entIndex 5 and 7. Any other class is logged and gets no conditions, so no
     * parents are queried for it.
     */
    private List<Pair<Class<? extends LogicEntity>, List<LogicEntity>>> getParentQueryConditions(
        Class<? extends LogicEntity> childPhyEntityClazz, List<LogicEntity> childPhyEntitys)
    {
        List<Pair<Class<? extends LogicEntity>, List<LogicEntity>>> parentQueryConditions = new ArrayList<>();
        Pair<Class<? extends LogicEntity>, List<LogicEntity>> parentQueryCondition = new Pair<>(null, null);
        LogicEntity tmpParent = null;
        List<LogicEntity> tmpParents = new ArrayList<>();
        if (LogicPort.class.equals(childPhyEntityClazz))
        {
            for (LogicEntity childPhyEntity : childPhyEntitys)
            {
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
    
    /**
     * The key is the two fully qualified class names joined with no separator; it must match the
     * form used to register setters in init.
     */
    private String getPhyEntitySetterKey(Class<? extends LogicEntity> moClazz, Class<? extends LogicEntity> pMoClazz)
    {
        return "" + moClazz.getName() + pMoClazz.getName();
    }
    
    /**
     * Returns the delegate's class for a translation proxy, or the object's own class otherwise.
     */
    private Class<?> getRealClazz(LogicEntity logicEntity)
    {
        if (logicEntity instanceof ISchemaTranslationProxy)
        {
            return ((ISchemaTranslationProxy)logicEntity).getDelegate().getClass();
        }
        return logicEntity.getClass();
    }
    
    private void init()
    {
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.MPUMODULE, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.LPUMODULE, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.SFUMODULE, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.ECUMODULE, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.ICUMODULE, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.CLOCKMODULE, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.FAN, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.POWERSUPPLY, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.PHYXCSBRD, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.EFI, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.LCD, LogicBoard.class);
        phyEntityTypes.put(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.PORT, LogicPort.class);
        
        // Sub-slot type names; nothing else in this class reads this set.
        subSlotTypes.add("picSlot");
        subSlotTypes.add("ofcSlot");
        subSlotTypes.add("cfSubSlot");
        subSlotTypes.add("virtualSubSlot");
        subSlotTypes.add("cfcardSlot");
        
        // map to board meta info service
        schemaMetaInfoServices.put(LogicBoard.class, new BoardMetaInfo());
        // map to port meta info service
        schemaMetaInfoServices.put(LogicPort.class, new PortMetaInfo());
        
        logicEntitySetters.put(getPhyEntitySetterKey(LogicPort.class, LogicBoard.class), new LogicPortInBoardSetter());
        
        typeNames.put(LogicBoard.class, "boardType");
        typeNames.put(LogicPort.class, "portType");
    }
    
    /**
     * Runs each parent query by entIndex and collects the results. On a VMFException the error is
     * logged and the parents gathered so far are returned, so decoding goes on with fewer links
     * rather than failing.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<LogicEntity> queryParentMos(Class<? extends LogicEntity> moClazz, List<LogicEntity> mos)
    {
        List<LogicEntity> parentMos = new ArrayList<>();
        List<LogicEntity> tmpParentMos = null;
        List<Pair<Class<? extends LogicEntity>, List<LogicEntity>>> parentQueryConditions =
            getParentQueryConditions(moClazz, mos);
        try
        {
            for (Pair<Class<? extends LogicEntity>, List<LogicEntity>> parentQueryCondition : parentQueryConditions)
            {
                // The raw casts bridge the generic condition types to the DAO signature; the field
                // name array matches the probe objects, which have only entIndex set.
                tmpParentMos =
                    (List)getDao().queryByFields((Class)parentQueryCondition.getKey(), new String[]{"entIndex"},
                        (Collection)parentQueryCondition.getValue(), false);
                if (null != tmpParentMos)
                {
                    parentMos.addAll(tmpParentMos);
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("queryParentMos error. parentQueryConditions={}", parentQueryConditions);
            LOGGER.error("VMFException=", e);
        }
        return parentMos;
    }
    
    /**
     * Tries to resolve every indexed entry. Entries already VISITED return at once, so each chain
     * is worked out only once.
     */
    private void setAncestorsId(Map<Integer, Pair<LogicEntity, VisitState>> phyEntityMoIndexes)
        throws SchemaTransformException
    {
        for (Map.Entry<Integer, Pair<LogicEntity, VisitState>> moIndexesEntry : phyEntityMoIndexes.entrySet())
        {
            Pair<LogicEntity, VisitState> moInfo = moIndexesEntry.getValue();
            setAncestorsId(moInfo, phyEntityMoIndexes);
        }
    }
    
    /**
     * Depth-first resolution. The parent's own ancestors are set before the child copies them, so
     * a chain port → board is filled from the top down. An entry whose container is not indexed
     * stays UNVISIT and gets no ancestor ids.
     */
    private void setAncestorsId(Pair<LogicEntity, VisitState> moInfo,
        Map<Integer, Pair<LogicEntity, VisitState>> moIndexes)
        throws SchemaTransformException
    {
        if (VisitState.UNVISIT != moInfo.getValue())
        {
            return;
        }
        LogicEntity mo = moInfo.getKey();
        Pair<LogicEntity, VisitState> pMoInfo = moIndexes.get(mo.getContainedIn());
        if (null != pMoInfo)
        {
            // Recursion first is what makes the parent's ids complete before they are copied.
            setAncestorsId(pMoInfo, moIndexes);
            setAncestorsIdByParentMo(mo, pMoInfo.getKey());
            // Set only after a parent is found, so a root such as a board with no indexed
            // container stays UNVISIT; later visits just look it up again and return.
            moInfo.setValue(VisitState.VISITED);
        }
    }
    
    /**
     * Looks up the setter by the runtime classes of child and parent. A pair without a registered
     * setter, such as a board inside a board, fails the whole post-decode step.
     */
    private void setAncestorsIdByParentMo(LogicEntity mo, LogicEntity pMo)
        throws SchemaTransformException
    {
        ILogicEntitySetter phyEntitySetter =
            logicEntitySetters.get(getPhyEntitySetterKey(mo.getClass(), pMo.getClass()));
        if (null == phyEntitySetter)
        {
            throw new SchemaTransformException("phyEntitySetter is null. moClass=" + mo.getClass());
        }
        phyEntitySetter.setAncestorsId(mo, pMo);
    }
    
    /**
     * Only boards and ports carry a type; other objects are logged and left unchanged.
     */
    private void setPhyEntityType(LogicEntity logicEntity, Integer type)
    {
        if (logicEntity instanceof LogicBoard)
        {
            ((LogicBoard)logicEntity).setBoardType(type);
        }
        else if (logicEntity instanceof LogicPort)
        {
            ((LogicPort)logicEntity).setPortType(type);
        }
        else
        {
            LOGGER.info("unkown LogicEntity type = {}, LogicEntity will not be set.", logicEntity);
        }
    }
    
}
