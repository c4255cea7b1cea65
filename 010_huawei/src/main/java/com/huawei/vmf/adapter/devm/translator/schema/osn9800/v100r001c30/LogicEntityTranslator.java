/*
 * Converts "/devm/logicEntitys/logicEntity" schema nodes into LogicBoard or LogicPort objects and
 * writes them back. createMo picks the concrete class from the entClass text through the table
 * filled by init. decodeKeyAttributes and decodeOtherAttributes then copy node attributes onto
 * that object, and decodePhyEntityType turns the vendor type text into a numeric board or port
 * type. After a batch is decoded, postDecode indexes the entities by entIndex. On incremental sync
 * or get it also loads, from the database, the boards that the ports name in containedIn. It then
 * copies chassis, slot and board ids from each board onto its ports through a setter chosen by the
 * child and parent classes.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.BoardMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PortMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.LogicEntityMetaInfo;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class LogicEntityTranslator extends AbstractLogicEntityTranslator<LogicEntity>
{

    /**
     * Used when a node has no position text, so every decoded entity still gets a position.
     */
    private static final String SINGLE_FRAME_POSITION = "1";

    /**
     * Keyed by child class name followed by parent class name, built by getPhyEntitySetterKey;
     * init registers only the port-in-board pair, so any other pair makes setAncestorsIdByParentMo
     * throw.
     */
    private Map<String, ILogicEntitySetter> logicEntitySetters = new HashMap<String, ILogicEntitySetter>();

    /**
     * Maps a node's entClass text to the class that createMo instantiates; an entClass missing
     * from this table fails the translation.
     */
    private Map<String, Class<? extends LogicEntity>> phyEntityTypes = new HashMap<String, Class<? extends LogicEntity>>();

    /**
     * Used by decodePhyEntityType to turn vendor type text into the numeric board or port type,
     * together with the key name held in typeNames.
     */
    private Map<Class<? extends LogicEntity>, ISchemaMetaInfoService> schemaMetaInfoServices = new HashMap<Class<? extends LogicEntity>, ISchemaMetaInfoService>();

    private Set<String> subSlotTypes = new HashSet<String>();

    /**
     * The decode key passed to each class's meta-info service, for example "boardType" for
     * LogicBoard.
     */
    private Map<Class<? extends LogicEntity>, String> typeNames = new HashMap<Class<? extends LogicEntity>, String>();

    /**
     * In postDecode's index, UNVISIT means the entity's ancestor ids still have to be filled.
     * VISITED entries are skipped, which covers parents loaded from the database and ports that
     * are already resolved.
     */
    protected enum VisitState
    {
        UNVISIT, VISITED
    }

    /**
     * Created on first use by getDao.
     */
    private IDao dao;

    public LogicEntityTranslator()
    {
        // Registers the one schema path this translator handles; init fills the lookup tables
        // before any node can be translated.
        super(CommonUtil.genSet(new String[] { "/devm/logicEntitys/logicEntity" }), FeatureName.DEVM);
        this.setMetaInfoService(new LogicEntityMetaInfo());
        this.init();
    }

    @Override
    public Class<LogicEntity> getMoClass()
    {
        return LogicEntity.class;
    }

    @Override
    protected LogicEntity createMo(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The entity class decides which model type is built, so a missing entClass throws instead
        // of guessing a type.
        String entClass = this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entClass");
        if (!StringUtils.hasText(entClass))
        {
            throw new SchemaTransformException("entClass is null");
        }
        Class<? extends LogicEntity> phyEntityClazz = this.phyEntityTypes.get(entClass);
        if (null == phyEntityClazz)
        {
            this.getLogger().error("Can not get phyEntityClazz. entClass=" + entClass);
            throw new SchemaTransformException("Can not get phyEntityClazz. entClass=" + entClass);
        }
        // An existing mo of exactly the target class is reused, so decoding updates it in place. A
        // mo of any other class is replaced by a new instance, and a subclass or proxy does not
        // count as a match because the check is getClass().equals.
        if (mo != null && mo.getClass().equals(phyEntityClazz))
        {
            return mo;
        }
        try
        {
            // Any reflective failure, such as a missing public no-arg constructor, is rethrown as
            // SchemaTransformException and the cause is dropped.
            return phyEntityClazz.newInstance();
        }
        catch (Exception e)
        {
            this.getLogger()
                    .error("New mo Instance error. phyEntityClazz=" + phyEntityClazz.getName());
            throw new SchemaTransformException(
                    "New mo Instance error. phyEntityClazz=" + phyEntityClazz.getName());
        }
    }

    /**
     * Logic entities arrive as flat nodes, and the parent links between them are rebuilt in
     * postDecode, so no child nodes are decoded here.
     */
    @Override
    protected void decodeChildrenMos(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    }

    @Override
    protected void decodeEntClass(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entClass");
        // A blank entClass only logs the node and leaves the mo unchanged; decoding goes on.
        if (!StringUtils.hasText(text))
        {
            this.logErrorInfo(node);
            return;
        }
        mo.setEntityClass(text);
    }

    @Override
    protected void decodeEntDescr(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entDescr");
        // Only null is skipped, so an empty description still overwrites the current one.
        if (null == text)
        {
            return;
        }
        mo.setDescription(text);
    }

    @Override
    protected void decodeEntIndex(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entIndex");
        // A blank entIndex logs the node and leaves the key unset; postDecode indexes entities on
        // this value.
        if (!StringUtils.hasText(text))
        {
            this.logErrorInfo(node);
            return;
        }
        mo.setEntIndex(parseInt(text));
    }

    @Override
    protected void decodeEntName(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entName");
        // Only null is skipped, so an empty name overwrites the current one.
        if (null == text)
        {
            return;
        }
        mo.setName(text);
    }

    @Override
    protected void decodeEntOperState(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entOperState");
        if (null == text)
        {
            return;
        }
        // Maps the raw state text to the model's status value through this translator's meta-info
        // service, under the "operStatus" key.
        mo.setOperStatus(this.getMetaInfoService().decode("operStatus", text));
    }

    @Override
    protected void decodeEntParentRelPos(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentRelPos");
        if (!StringUtils.hasText(text))
        {
            this.logErrorInfo(node);
            return;
        }
        mo.setParentRelPosition(parseInt(text));
    }

    @Override
    protected void decodeEntPosition(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/logicEntitys/logicEntity/position");
        // Missing or blank position text falls back to "1".
        if (!StringUtils.hasText(text))
        {
            mo.setEntPosition(SINGLE_FRAME_POSITION);
            return;
        }
        mo.setEntPosition(text);
    }

    @Override
    protected void decodeEntVendorType(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entVendorType");
        if (!StringUtils.hasText(text))
        {
            this.logErrorInfo(node);
            return;
        }
        mo.setVendorType(text);

    }

    @Override
    protected void decodeKeyAttributes(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // entIndex is the only key attribute; postDecode indexes on it, and the parent lookups in
        // the database match on it.
        this.decodeEntIndex(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Order matters: decodeEntVendorType must run before decodePhyEntityType, because the type
        // is decoded from mo.getVendorType(). containedIn is read only for ports, because only
        // ports are linked to a parent in postDecode.
        this.decodeEntPosition(mo, node, context);
        this.decodeEntClass(mo, node, context);
        this.decodeEntName(mo, node, context);
        this.decodeEntDescr(mo, node, context);
        this.decodeEntVendorType(mo, node, context);
        this.decodeEntParentRelPos(mo, node, context);
        if (mo instanceof LogicPort)
        {
            this.decodeEntContainedIn((LogicPort) mo, node, context);
        }
        this.decodeEntOperState(mo, node, context);
        this.decodePhyEntityType(mo, node, context);
        this.decodeEntMemo(mo, node, context);
    }

    @Override
    protected void decodePhyEntityType(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {

        // At most one registered class equals the mo's real class. For example, a LogicBoard is
        // decoded with BoardMetaInfo under "boardType" and its vendor type text, and the result is
        // stored with setBoardType. getRealClazz unwraps a proxy so that the wrapped class is the
        // one compared.
        for (Map.Entry<Class<? extends LogicEntity>, ISchemaMetaInfoService> schemaMetaInfoServicesEntry : this.schemaMetaInfoServices
                .entrySet())
        {

            Class<?> phyEntityClass = getRealClazz(mo);
            if (phyEntityClass
                    .equals(schemaMetaInfoServicesEntry.getKey()))
            {
                Integer type = schemaMetaInfoServicesEntry.getValue().decode(typeNames.get(phyEntityClass),
                        mo.getVendorType());
                this.setPhyEntityType(mo, type);
            }

        }
    }

    /**
     * No serial number node is written for logic entities.
     */
    @Override
    protected void encodeEntSerialNo(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    }

    protected void encodeBoardIndex(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Only boards and ports write an entIndex node; any other type returns without adding one.
        if (!(mo instanceof LogicBoard || mo instanceof LogicPort))
        {
            return;
        }
        String text = this.getText("entIndex", mo.getEntIndex(), false, mo, context);
        // When getText gives null, no entIndex child node is created.
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/logicEntitys/logicEntity/entIndex", node,
                false);
        child.setText(text);
    }

    @Override
    protected void encodeKeyNodes(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The key nodes are the entity class and the position; encodeEntSerialNo writes nothing.
        this.encodeEntClass(mo, node, context);
        this.encodePhyEntityPosition(mo, node, context);
        this.encodeEntSerialNo(mo, node, context);
    }

    @Override
    protected void encodeOtherNodes(LogicEntity mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // entIndex is written here among the other nodes, not with the key nodes.
        encodeBoardIndex(mo, node, context);
        this.encodeEntMemo(mo, node, context);
    }

    /**
     * Example: a batch holds board 10 and port 20, and port 20 has containedIn 10. The index
     * becomes {10:(board, UNVISIT), 20:(port, UNVISIT)}. Board 10 has no containedIn, so it is
     * left as it is. Port 20 finds board 10, copies its ids and is marked VISITED. If board 10 is
     * not in the batch, it is loaded from the database only on incremental sync or get; otherwise
     * port 20 stays unresolved.
     */
    protected void postDecode(List<LogicEntity> mos,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // key:moClass
        // phyEntityMosOrderByType
        Map<Class<? extends LogicEntity>, List<LogicEntity>> phyEntityMosOrderByType = new HashMap<Class<? extends LogicEntity>, List<LogicEntity>>();

        // key:entIndex,value:(mo,visitState)
        Map<Integer, Pair<LogicEntity, VisitState>> phyEntityMoIndexes = new LinkedHashMap<Integer, Pair<LogicEntity, VisitState>>();
        // A duplicate entIndex keeps only the last mo, because put replaces the pair; the
        // LinkedHashMap keeps the key's first insertion position.
        for (LogicEntity mo : mos)
        {
            // Only these context types collect entities for the database lookup; otherwise the
            // grouping map stays empty and addParentMoByDB returns at once.
            if (context.isIncreaseSync() || context.isGet())
            {
                add2Map(phyEntityMosOrderByType, mo.getClass(), mo);
            }
            // index by entIndex
            phyEntityMoIndexes.put(mo.getEntIndex(),
                    new Pair<LogicEntity, VisitState>(mo, VisitState.UNVISIT));
        }
        // step1 addParentMoByDB
        this.addParentMoByDB(phyEntityMosOrderByType, phyEntityMoIndexes);

        // step2 set the ancestor ids of ports from the entity whose entIndex
        // equals their containedIn
        this.setAncestorsId(phyEntityMoIndexes);
    }

    /**
     * Groups values into one list per key and creates the list the first time a key is seen.
     */
    private <K, V> void add2Map(Map<K, List<V>> map,
            K key,
            V value)
    {
        List<V> list = map.get(key);
        if (null == list)
        {
            list = new ArrayList<V>();
            map.put(key, list);
        }
        list.add(value);
    }

    private void addParentMoByDB(Map<Class<? extends LogicEntity>, List<LogicEntity>> phyEntityMosOrderByType,
            Map<Integer, Pair<LogicEntity, VisitState>> phyEntityMoIndexes)
    {
        if (CollectionUtils.isEmpty(phyEntityMosOrderByType))
        {
            return;
        }
        for (Map.Entry<Class<? extends LogicEntity>, List<LogicEntity>> phyEntityMosOrderByTypeEntry : phyEntityMosOrderByType
                .entrySet())
        {
            // Each class group runs its own parent query, and the parents it returns are merged
            // into the shared index.
            List<LogicEntity> parentMos = this.queryParentMos(phyEntityMosOrderByTypeEntry.getKey(),
                    phyEntityMosOrderByTypeEntry.getValue());
            for (LogicEntity parentMo : parentMos)
            {
                if (null == parentMo)
                {
                    continue;
                }
                Pair<LogicEntity, VisitState> phyEntityInfo = phyEntityMoIndexes
                        .get(parentMo.getEntIndex());
                // An entity already in the index, whether from the batch or an earlier query, is
                // not replaced. Parents that are added are marked VISITED, so setAncestorsId never
                // tries to resolve their own parents.
                if (null == phyEntityInfo)
                {
                    phyEntityMoIndexes.put(parentMo.getEntIndex(), new Pair<LogicEntity, VisitState>(parentMo,
                            VisitState.VISITED));
                }
            }
        }
    }

    private IDao getDao()
    {
        if (null == this.dao)
        {
            // The default VMF DAO is fetched once and cached in the field.
            this.dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        }
        return this.dao;
    }

    @SuppressWarnings("rawtypes")
    private List<Pair<Class<? extends LogicEntity>, List<LogicEntity>>> getParentQueryConditions(Class<? extends LogicEntity> childPhyEntityClazz,
            List<LogicEntity> childPhyEntitys)
    {
        List<Pair<Class<? extends LogicEntity>, List<LogicEntity>>> parentQueryConditions = new ArrayList<Pair<Class<? extends LogicEntity>, List<LogicEntity>>>();
        Pair<Class<? extends LogicEntity>, List<LogicEntity>> parentQueryCondition = new Pair<Class<? extends LogicEntity>, List<LogicEntity>>(
                null, null);
        LogicEntity tmpParent = null;
        List<LogicEntity> tmpParents = new ArrayList<LogicEntity>();
        // Only ports get a parent query. Each port that has a containedIn value becomes a
        // LogicBoard probe whose entIndex is that value; for example, ports with containedIn 10,
        // 10 and 11 give probes 10, 10 and 11. Any other class, including LogicBoard, logs an
        // error and yields no condition, so no query runs for it.
        if (LogicPort.class.equals(childPhyEntityClazz))
        {
            for (LogicEntity childPhyEntity : childPhyEntitys)
            {
                tmpParent = new LogicBoard();
                // Ports with no containedIn are left out of the query.
                if (childPhyEntity.getContainedIn() == null)
                {
                    continue;
                }
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
            }
            parentQueryCondition.setKey(LogicBoard.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
        }
        else
        {
            this.getLogger().error(
                    "type is invalidate. childPhyEntityClazz=" + childPhyEntityClazz.getName());
        }
        return parentQueryConditions;
    }

    private String getPhyEntitySetterKey(Class<? extends LogicEntity> moClazz,
            Class<? extends LogicEntity> pMoClazz)
    {

        // For example, LogicPort with LogicBoard gives LogicPort's full name followed directly by
        // LogicBoard's full name. Registration in init and lookup in setAncestorsIdByParentMo must
        // both build keys this way.
        return "" + moClazz.getName() + pMoClazz.getName();
    }

    private Class<?> getRealClazz(LogicEntity LogicEntity)
    {
        // For a proxy, the delegate's class is used, so that meta-info lookups see the real model
        // type.
        if (LogicEntity instanceof ISchemaTranslationProxy)
        {
            return ((ISchemaTranslationProxy) LogicEntity).getDelegate().getClass();
        }
        return LogicEntity.getClass();
    }

    private boolean hasParent(LogicEntity mo)
    {
        // Boards count as roots; every other entity type is treated as having a parent.
        return !(LogicBoard.class.isInstance(mo));
    }

    private void init()
    {
        // Every module, fan, power supply, board and display class maps to LogicBoard; only PORT
        // maps to LogicPort.
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.MPUMODULE, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.LPUMODULE, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.SFUMODULE, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.ECUMODULE, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.ICUMODULE, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.CLOCKMODULE, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.FAN, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.POWERSUPPLY, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.PHYXCSBRD, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.EFI, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.LCD, LogicBoard.class);
        this.phyEntityTypes.put(LogicEntityMetaInfo.ENT_CLASS_VALUES.PORT, LogicPort.class);

        this.subSlotTypes.add("picSlot");
        this.subSlotTypes.add("ofcSlot");
        this.subSlotTypes.add("cfSubSlot");
        this.subSlotTypes.add("virtualSubSlot");
        this.subSlotTypes.add("cfcardSlot");

        // decodePhyEntityType reads these two tables together, so a class needs an entry in both
        // for its type to be decoded.
        this.schemaMetaInfoServices.put(LogicBoard.class, new BoardMetaInfo());
        this.schemaMetaInfoServices.put(LogicPort.class, new PortMetaInfo());
        this.logicEntitySetters.put(this.getPhyEntitySetterKey(LogicPort.class, LogicBoard.class),
                new LogicPortInBoardSetter());
        this.typeNames.put(LogicBoard.class, "boardType");
        this.typeNames.put(LogicPort.class, "portType");
    }

    private void logErrorInfo(INode node)
    {
        // Used by each decode step whose required attribute is blank. It logs all identifying
        // attributes of the node; the contained-in value comes from the same entParentIndex
        // attribute that decodeEntContainedIn reads.
        this.getLogger()
                .error("LogicEntity entIndex value is empty. entClass="
                        + this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entClass")
                        + ", position="
                        + this.getAttributeText(node, "/devm/logicEntitys/logicEntity/position")
                        + ", entIndex="
                        + this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entIndex")
                        + ", entName="
                        + this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entName")
                        + ", entVendorType="
                        + this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entVendorType")
                        + ", entContainedIn="
                        + this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentIndex")
                        + ", entParentRelPos="
                        + this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentRelPos"));
    }

    @SuppressWarnings("unchecked")
    private List<LogicEntity> queryParentMos(Class<? extends LogicEntity> moClazz,
            List<LogicEntity> mos)
    {
        List<LogicEntity> parentMos = new ArrayList<LogicEntity>();
        List<LogicEntity> tmpParentMos = null;
        List<Pair<Class<? extends LogicEntity>, List<LogicEntity>>> parentQueryConditions = this.getParentQueryConditions(
                moClazz, mos);
        try
        {
            for (Pair<Class<? extends LogicEntity>, List<LogicEntity>> parentQueryCondition : parentQueryConditions)
            {
                // Finds parents of the condition's class whose entIndex matches one of the probes;
                // a null result counts as no parents.
                tmpParentMos = (List<LogicEntity>) this.getDao().queryByFields(parentQueryCondition.getKey(),
                        new String[] { "entIndex" }, parentQueryCondition.getValue(), false);
                if (null != tmpParentMos)
                {
                    parentMos.addAll(tmpParentMos);
                }
            }
        }
        catch (VMFException e)
        {
            this.getLogger().error(
                    "queryParentMos error. parentQueryConditions=" + parentQueryConditions, e);
        }
        return parentMos;
    }

    protected void decodeEntContainedIn(LogicPort mo,
            INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/logicEntitys/logicEntity/entParentIndex");
        // A blank entParentIndex leaves containedIn null, so the port is left out of both the
        // parent query and ancestor setting.
        if (!StringUtils.hasText(text))
        {
            return;
        }
        mo.setContainedIn(parseInt(text));
    }

    private void setAncestorsId(Map<Integer, Pair<LogicEntity, VisitState>> phyEntityMoIndexes) throws SchemaTransformException
    {
        Pair<LogicEntity, VisitState> moInfo = null;
        // Visits every indexed entry in insertion order; parents loaded from the database are
        // skipped because they are VISITED.
        for (Map.Entry<Integer, Pair<LogicEntity, VisitState>> moIndexesEntry : phyEntityMoIndexes
                .entrySet())
        {
            moInfo = moIndexesEntry.getValue();
            this.setAncestorsId(moInfo, phyEntityMoIndexes);
        }
    }

    private void setAncestorsId(Pair<LogicEntity, VisitState> moInfo,
            Map<Integer, Pair<LogicEntity, VisitState>> moIndexes) throws SchemaTransformException
    {
        // Only UNVISIT entries are processed, so each entity is resolved at most once, even when
        // it is reached both directly and through a recursive call.
        if (VisitState.UNVISIT != moInfo.getValue())
        {
            return;
        }
        LogicEntity mo = moInfo.getKey();
        if (mo.getContainedIn() == null)
        {
            return;
        }
        Pair<LogicEntity, VisitState> pMoInfo = moIndexes.get(mo.getContainedIn());
        // The parent is resolved first so that its own ids are set before they are copied. If
        // containedIn names no indexed entity, the mo stays UNVISIT with its ids unset, and no
        // error is raised.
        if (null != pMoInfo)
        {
            this.setAncestorsId(pMoInfo, moIndexes);
            this.setAncestorsIdByParentMo(mo, pMoInfo.getKey());
            moInfo.setValue(VisitState.VISITED);
        }
    }

    private void setAncestorsIdByParentMo(LogicEntity mo,
            LogicEntity pMo) throws SchemaTransformException
    {
        // The lookup uses the plain getClass of both objects, not getRealClazz, so the pair must
        // match a registered key exactly; a missing setter throws and aborts postDecode.
        ILogicEntitySetter phyEntitySetter = this.logicEntitySetters.get(
                this.getPhyEntitySetterKey(mo.getClass(), pMo.getClass()));
        if (null == phyEntitySetter)
        {
            throw new SchemaTransformException(
                    "phyEntitySetter is null. moClass=" + mo.getClass());
        }
        phyEntitySetter.setAncestorsId(mo, pMo);
    }

    private void setPhyEntityType(LogicEntity LogicEntity, Integer type)
    {
        // Boards store the decoded value as board type and ports as port type; any other entity is
        // only logged.
        if (LogicEntity instanceof LogicBoard)
        {
            ((LogicBoard) LogicEntity).setBoardType(type);
        }
        else if (LogicEntity instanceof LogicPort)
        {
            ((LogicPort) LogicEntity).setPortType(type);
        }
        else
        {
            this.getLogger().info("unkown LogicEntity type = " + LogicEntity
                    + ", phyEntityType will not be set.");
        }
    }
}
