/*
 * Turns device-management replies into physical-entity objects, then fills each entity's ancestor
 * IDs from its containing parent. decode parses the replies, groups the parsed roots by
 * virtual-router ID and decodes each group with that ID set on the context; needDecode answers
 * true only for ID 0. postDecode indexes chassis, slot, board, subslot, subcard and port objects
 * by entIndex. During an incremental sync or a get it also loads missing parents from the
 * database, then walks each containedIn chain so that a parent is resolved before its child.
 * Finally, optical-module records take chassis, slot and subslot IDs from the port whose
 * entPosition matches theirs.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.devm.translator.schema.common.VisitState;
import com.huawei.vmf.adapter.devm.translator.schema.common.board.BoardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.board.PortInBoardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.board.SubCardInBoardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.card.PortInSubCardSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.card.SubCardInSubSlotSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.IPhyEntitySetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.SlotSetter;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.SubSlotInChassis;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.SubSlotSetter;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds two lookup tables built once in the constructor and only read afterwards, so one instance
 * can serve any number of decodes.
 */
public class AbstractCEDevmFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    private static final Logger LOGGER =
        LoggerFactory.getLogger(AbstractCEDevmFeatureSchemaTranslator.class);

    /**
     * Types that postDecode treats as hierarchy members; any other type in totalMos, such as
     * OpticalInfo or InnerLink, is skipped during indexing.
     */
    private final Set<Class<? extends PhyEntity>> phyEntityClazzes =
        new HashSet<Class<? extends PhyEntity>>();
    
    /**
     * Keyed by child class name followed by parent class name. A child/parent pair missing from
     * this map makes setAncestorsIdByParentMo throw.
     */
    private final Map<String, IPhyEntitySetter> phyEntitySetters =
        new HashMap<String, IPhyEntitySetter>();

    public AbstractCEDevmFeatureSchemaTranslator()
    {
        // Registers every MO type this translator produces, which is more than the six hierarchy
        // types below, along with the DEVM feature.
        super(CommonUtil.genSet(Chassis.class, Slot.class, Board.class, SubSlot.class, SubCard.class,
            Port.class, InnerLink.class, RuModuleInfo.class, EntityClass.class, OpticalInfo.class),
            FeatureName.DEVM);

        phyEntityClazzes.add(Chassis.class);
        phyEntityClazzes.add(Slot.class);
        phyEntityClazzes.add(Board.class);
        phyEntityClazzes.add(SubSlot.class);
        phyEntityClazzes.add(SubCard.class);
        phyEntityClazzes.add(Port.class);

        phyEntitySetters.put(getPhyEntitySetterKey(Slot.class, Chassis.class), new SlotSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(Board.class, Slot.class), new BoardSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(SubSlot.class, Board.class), new SubSlotSetter());
        // A SubCard may sit in a SubSlot or directly on a Board, so both pairs need a setter; the
        // Port lines below follow the same pattern.
        phyEntitySetters.put(getPhyEntitySetterKey(SubCard.class, SubSlot.class), new SubCardInSubSlotSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(SubCard.class, Board.class), new SubCardInBoardSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(Port.class, SubCard.class), new PortInSubCardSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(Port.class, Board.class), new PortInBoardSetter());

        // Lets a SubSlot whose containedIn points straight at a Chassis be resolved without a
        // Board in between.
        phyEntitySetters.put(getPhyEntitySetterKey(SubSlot.class, Chassis.class), new SubSlotInChassis());
    }

    @Override
    public void decode(Iterator<IRpcReply> rpcReplyItr, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A null iterator, or one with no replies, is a hard error rather than an empty result.
        if (null == rpcReplyItr || !rpcReplyItr.hasNext())
        {
            throw new SchemaTransformException("Devm get rpcReply info error. devID=" + context.getDevID());
        }

        Map<Integer, Collection<INode>> rootNodeSortByVrId = new HashMap<>();

        // One factory is reused for every reply, and external entity and DTD processing are
        // switched off before any parsing.
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        // Null replies are counted and skipped, then reported in a single log line after the loop
        // instead of once per reply.
        int rpcReplyIsNullCount = 0;
        while (rpcReplyItr.hasNext())
        {
            IRpcReply rpcReply = rpcReplyItr.next();
            if (null == rpcReply)
            {
                rpcReplyIsNullCount++;
                continue;
            }

            Integer vrID = rpcReply.getVrID();
            // A reply that parses to no root node is dropped without being counted.
            INode rootNode = parseNode(rpcReply, factory);
            if (null == rootNode)
            {
                continue;
            }

            processRspWithReq(rootNode, context);
            // Replies with the same VR ID share one list, so three replies for VR 0 and one for VR
            // 5 produce two decode calls.
            Collection<INode> tmpRootNodes = rootNodeSortByVrId.computeIfAbsent(vrID,
                k -> new ArrayList<INode>());
            tmpRootNodes.add(rootNode);
        }

        if (rpcReplyIsNullCount > 0)
        {
            LOGGER.error("Find the null rpcReply.] Total count is {}", rpcReplyIsNullCount);
        }

        // HashMap iteration order is unspecified, so groups decode in no fixed order, and the
        // context keeps the VR ID of the last group decoded.
        for (Map.Entry<Integer, Collection<INode>> rootNodeSortByVrIdEntry : rootNodeSortByVrId.entrySet())
        {
            context.setVrID(rootNodeSortByVrIdEntry.getKey());

            decode(rootNodeSortByVrIdEntry.getValue(), context);
        }
    }

    @Override
    protected boolean needDecode(Collection<INode> rootNodes, ISchemaTranslationContext context)
    {
        return (0 == context.getVrID());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Filled only for incremental sync or get, and used solely to query the database for
        // parents that the replies lack.
        Map<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByType =
            new HashMap<Class<? extends PhyEntity>, List<PhyEntity>>();
        // LinkedHashMap keeps insertion order for the later walk. UNVISIT marks an entity whose
        // ancestor IDs still need setting; database-loaded parents enter as VISITED.
        Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, Collection<VmfMO>> totalMosEntry : totalMos.entrySet())
        {
            Class<?> moClazz = totalMosEntry.getKey();
            if (!phyEntityClazzes.contains(moClazz))
            {
                continue;
            }

            Collection<VmfMO> mos = totalMosEntry.getValue();
            for (VmfMO mo : mos)
            {
                PhyEntity tmpPhyEntity = (PhyEntity)mo;
                // When two objects share an entIndex, the first one indexed wins and the later
                // ones are ignored entirely, including for parent lookup.
                if (null != phyEntityMoIndexes.get(tmpPhyEntity.getEntIndex()))
                {
                    continue;
                }
                // On a full sync no database lookup happens, so every non-root entity's parent
                // must be present in this same reply.
                if (context.isIncreaseSync() || context.isGet())
                {
                    add2Map(phyEntityMosOrderByType, tmpPhyEntity.getClass(), tmpPhyEntity);
                }
                phyEntityMoIndexes.put(tmpPhyEntity.getEntIndex(),
                    new Pair<PhyEntity, VisitState>(tmpPhyEntity, VisitState.UNVISIT));
            }
        }

        // 1、更新实体层次
        addParentMoByDB(phyEntityMosOrderByType, phyEntityMoIndexes);

        // Runs after the database merge so that a child whose parent exists only in the database
        // can still find that parent in the index.
        setAncestorsId(phyEntityMoIndexes, context);

        // 2、更新光模块上层信息
        decodeOpticalParentInfo(totalMos);
    }

    private <K, V> void add2Map(Map<K, List<V>> map, K key, V value)
    {
        List<V> list = map.computeIfAbsent(key, k -> new ArrayList<V>());
        list.add(value);
    }

    /**
     * For each child type, fetches the rows its containedIn values could refer to. Example: a
     * reply Board with containedIn 17 and no Slot 17 in the reply triggers a Slot query for
     * entIndex 17. If a row is found, it is indexed as VISITED, so the walk uses it as a resolved
     * parent and does not recurse above it.
     */
    private void addParentMoByDB(Map<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByType,
        Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes)
    {
        if (CollectionUtils.isEmpty(phyEntityMosOrderByType))
        {
            return;
        }

        for (Map.Entry<Class<? extends PhyEntity>, List<PhyEntity>> entry : phyEntityMosOrderByType.entrySet())
        {
            List<PhyEntity> parentMos = queryParentMos(entry.getKey(), entry.getValue());
            for (PhyEntity parentMo : parentMos)
            {
                if (null == parentMo)
                {
                    continue;
                }

                // A parent that already came from the reply keeps its entry, so reply data takes
                // precedence over stored rows.
                Pair<PhyEntity, VisitState> phyEntityInfo = phyEntityMoIndexes.get(parentMo.getEntIndex());
                if (null == phyEntityInfo)
                {
                    phyEntityMoIndexes.put(parentMo.getEntIndex(),
                        new Pair<PhyEntity, VisitState>(parentMo, VisitState.VISITED));
                }
            }
        }
    }
    
    /**
     * Compares every port against every optical record. The inner break means each port updates at
     * most the first matching optical record it finds.
     */
    private void decodeOpticalParentInfo(Map<Class<?>, Collection<VmfMO>> totalMos)
    {
        Collection<VmfMO> ports = totalMos.get(Port.class);
        Collection<VmfMO> opticalMos = totalMos.get(OpticalInfo.class);
        if (CollectionUtils.isEmpty(ports) || CollectionUtils.isEmpty(opticalMos))
        {
            return;
        }

        for (VmfMO vmfMO : ports)
        {
            if (null == vmfMO)
            {
                continue;
            }

            Port port = (Port)vmfMO;

            for (VmfMO subMo : opticalMos)
            {
                if (null == subMo)
                {
                    continue;
                }

                OpticalInfo opticalMo = (OpticalInfo)subMo;
                // entPosition为空时以position补齐
                if(null == opticalMo.getEntPosition())
                {
                	// Done while scanning, so a record gets its fallback value only once some
                	// port's inner loop reaches it.
                	opticalMo.setEntPosition(opticalMo.getPosition());
                }

                // A match needs the same device and an equal, non-null port entPosition; the
                // optical record then copies the port's chassis, slot, subslot and relative
                // position.
                if (port.getDevID().equals(opticalMo.getDevID())
                    && port.getEntPosition() != null
                    && port.getEntPosition().equals(opticalMo.getEntPosition()))
                {
                    opticalMo.setChassisID(port.getChassisID());
                    opticalMo.setSlotID(port.getSlotID());
                    opticalMo.setSubSlotID(port.getSubSlotID());
                    opticalMo.setParentRelPosition(port.getParentRelPosition());
                    break;
                }
            }
        }
    }

    /**
     * Builds probe entities of each possible parent type, with entIndex set to the child's
     * containedIn. Where a child can sit under two types, both types are probed with the same
     * indexes; for example, SubCard probes both Board and SubSlot, and only the type that owns the
     * index returns a row. Unknown child types are logged, and an empty list is returned.
     */
    private List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> getParentQueryConditions(
        Class<? extends PhyEntity> childPhyEntityClazz, List<PhyEntity> childPhyEntitys)
    {
        List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> parentQueryConditions =
            new ArrayList<Pair<Class<? extends PhyEntity>, List<PhyEntity>>>();
        Pair<Class<? extends PhyEntity>, List<PhyEntity>> parentQueryCondition =
            new Pair<Class<? extends PhyEntity>, List<PhyEntity>>(null, null);
        List<PhyEntity> tmpParents = new ArrayList<PhyEntity>();
        if (Slot.class.equals(childPhyEntityClazz))
        {
            for (PhyEntity childPhyEntity : childPhyEntitys)
            {
                PhyEntity tmpParent = new Chassis();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
            }
            parentQueryCondition.setKey(Chassis.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
        }
        else if (Board.class.equals(childPhyEntityClazz))
        {

            for (PhyEntity childPhyEntity : childPhyEntitys)
            {
                PhyEntity tmpParent = new Slot();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
            }
            parentQueryCondition.setKey(Slot.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
        }
        else if (SubSlot.class.equals(childPhyEntityClazz))
        {
            // Matches the SubSlotInChassis setter: a SubSlot's containedIn may name a Chassis
            // instead of a Board.
            List<PhyEntity> tmpChassises = new ArrayList<PhyEntity>();
            for (PhyEntity childPhyEntity : childPhyEntitys)
            {
                PhyEntity tmpParent = new Board();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);

                PhyEntity tmpChassis = new Chassis();
                tmpChassis.setEntIndex(childPhyEntity.getContainedIn());
                tmpChassises.add(tmpChassis);
            }
            parentQueryCondition.setKey(Board.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
            parentQueryConditions.add(
                new Pair<Class<? extends PhyEntity>, List<PhyEntity>>(Chassis.class, tmpChassises));
        }
        else if (SubCard.class.equals(childPhyEntityClazz))
        {
            Pair<Class<? extends PhyEntity>, List<PhyEntity>> subSlotQueryCondition =
                new Pair<Class<? extends PhyEntity>, List<PhyEntity>>(null, null);

            PhyEntity tmpSubSlot = null;
            List<PhyEntity> tmpSubSlots = null;
            // Handles a null or empty child list by probing with an empty SubSlot list, which
            // queryParentMos later skips.
            if (null == childPhyEntitys || childPhyEntitys.isEmpty())
            {
                tmpSubSlots = new ArrayList<PhyEntity>(0);
            }
            else
            {
                tmpSubSlots = new ArrayList<PhyEntity>(childPhyEntitys.size());
                for (PhyEntity childPhyEntity : childPhyEntitys)
                {
                    PhyEntity tmpParent = new Board();
                    tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                    tmpParents.add(tmpParent);

                    tmpSubSlot = new SubSlot();
                    tmpSubSlot.setEntIndex(childPhyEntity.getContainedIn());
                    tmpSubSlots.add(tmpSubSlot);
                }
            }

            parentQueryCondition.setKey(Board.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);

            subSlotQueryCondition.setKey(SubSlot.class);
            subSlotQueryCondition.setValue(tmpSubSlots);

            parentQueryConditions.add(subSlotQueryCondition);

        }
        else if (Port.class.equals(childPhyEntityClazz))
        {
            Pair<Class<? extends PhyEntity>, List<PhyEntity>> subCardQueryCondition =
                new Pair<Class<? extends PhyEntity>, List<PhyEntity>>(null, null);

            PhyEntity tmpSubCard = null;
            List<PhyEntity> tmpSubCards = new ArrayList<PhyEntity>();

            for (PhyEntity childPhyEntity : childPhyEntitys)
            {
                // Ports with no containedIn get no probe, and if none is left the method returns
                // with no conditions, so no query runs.
                if( null == childPhyEntity.getContainedIn())
                {
                    continue;
                }
                
                PhyEntity tmpParent = new Board();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);

                tmpSubCard = new SubCard();
                tmpSubCard.setEntIndex(childPhyEntity.getContainedIn());
                tmpSubCards.add(tmpSubCard);
            }
            
            if( tmpParents.isEmpty() )
            {
                return parentQueryConditions;
            }

            parentQueryCondition.setKey(Board.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);

            subCardQueryCondition.setKey(SubCard.class);
            subCardQueryCondition.setValue(tmpSubCards);
            parentQueryConditions.add(subCardQueryCondition);
        }
        else
        {
            LOGGER.error("type is invalidate. childPhyEntityClazz={}", childPhyEntityClazz.getName());
        }
        return parentQueryConditions;
    }

    /**
     * Concatenates the two fully qualified class names; the leading empty string forces String
     * concatenation.
     */
    private String getPhyEntitySetterKey(Class<? extends PhyEntity> moClazz, Class<? extends PhyEntity> pMoClazz)
    {
        return "" + moClazz.getName() + pMoClazz.getName();
    }

    /**
     * Chassis, InnerLink and RuModuleInfo are the only types allowed to lack an indexed parent;
     * any other parentless entity aborts the decode.
     */
    private boolean hasParent(PhyEntity mo)
    {
        return !(Chassis.class.isInstance(mo) || InnerLink.class.isInstance(mo) || RuModuleInfo.class
            .isInstance(mo));
    }

    /**
     * Merges the database results of every condition. A VMFException is logged and whatever was
     * collected before it is returned, so later conditions are not queried.
     */
    private List<PhyEntity> queryParentMos(Class<? extends PhyEntity> moClazz, List<PhyEntity> mos)
    {
        List<PhyEntity> parentMos = new ArrayList<>();

        List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> parentQueryConditions =
            getParentQueryConditions(moClazz, mos);
        try
        {
            for (Pair<Class<? extends PhyEntity>, List<PhyEntity>> parentQueryCondition : parentQueryConditions)
            {
                List<PhyEntity> phyEntityList = parentQueryCondition.getValue();
                Iterator<PhyEntity> iter = phyEntityList.iterator();
                List<PhyEntity> entIndexOfPhyEntityIsNull = new ArrayList<PhyEntity>();
                while (iter.hasNext())
                {
                    PhyEntity phyEntity = iter.next();
                    if (null == phyEntity.getEntIndex())
                    {
                        // Clones are kept only for the log message, because the originals are
                        // removed from the list that is passed to the query.
                        entIndexOfPhyEntityIsNull.add((PhyEntity) phyEntity.clone());
                        iter.remove();
                    }
                }
                if (entIndexOfPhyEntityIsNull.size() > 0)
                {
                    getLogger().error("Find the null entIndex.] " + entIndexOfPhyEntityIsNull);
                }
                if (CollectionUtils.isEmpty(phyEntityList))
                {
                    getLogger().error("The [" + parentQueryCondition.getKey() + "]'s entIndex is null.");
                    continue;
                }
                // queryByFields receives the same list that was just stripped of null indexes,
                // matching rows on the entIndex field.
                Collection<PhyEntity> tmpParentMos =
                    DaoFactory.getInstance().getDefaultVmfDao(null).queryByFields(parentQueryCondition.getKey(),
                        new String[] {"entIndex"}, parentQueryCondition.getValue(), false);
                if (null != tmpParentMos)
                {
                    parentMos.addAll(tmpParentMos);
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("queryParentMos error. parentQueryConditions={}" ,parentQueryConditions);
            LOGGER.error("Exception:", e);
        }
        return parentMos;
    }

    /**
     * The order of entries here does not matter, because the recursive overload resolves each
     * parent before its child.
     */
    private void setAncestorsId(Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        Pair<PhyEntity, VisitState> moInfo = null;
        for (Map.Entry<Integer, Pair<PhyEntity, VisitState>> moIndexesEntry : phyEntityMoIndexes.entrySet())
        {
            moInfo = moIndexesEntry.getValue();
            setAncestorsId(moInfo, phyEntityMoIndexes, context);
        }
    }

    /**
     * Depth-first resolution. Only UNVISIT entries are processed, and an entity with no
     * containedIn is left untouched. Example: Port 40 is in Board 30, in Slot 20, in Chassis 1
     * with no indexed parent. The Chassis passes the hasParent check and stays UNVISIT; Slot, then
     * Board, then Port copy IDs from their parents and become VISITED.
     */
    private void setAncestorsId(Pair<PhyEntity, VisitState> moInfo,
        Map<Integer, Pair<PhyEntity, VisitState>> moIndexes, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        if (VisitState.UNVISIT != moInfo.getValue())
        {
            return;
        }
        PhyEntity mo = moInfo.getKey();
        if(mo.getContainedIn() == null)
        {
            return;
        }
        Pair<PhyEntity, VisitState> pMoInfo = moIndexes.get(mo.getContainedIn());
        if (null == pMoInfo)
        {
            // 找不到父实体时，只允许为机框、内部链路或RU模块
            if (hasParent(mo))
            {
                throw new SchemaTransformException("mo info error, not has parent. mo=" + mo);
            }
        }
        else
        {
            // The parent must be filled before its IDs are copied downward; otherwise the child
            // would copy blank ancestor fields.
            setAncestorsId(pMoInfo, moIndexes, context);

            setAncestorsIdByParentMo(mo, pMoInfo.getKey());
            moInfo.setValue(VisitState.VISITED);
        }
    }

    /**
     * The lookup uses the exact runtime classes, so a pair not registered in the constructor, such
     * as a Board directly in a Chassis, throws instead of being skipped.
     */
    private void setAncestorsIdByParentMo(PhyEntity mo, PhyEntity pMo) throws SchemaTransformException
    {
        IPhyEntitySetter phyEntitySetter =
            phyEntitySetters.get(getPhyEntitySetterKey(mo.getClass(), pMo.getClass()));
        if (null == phyEntitySetter)
        {
            throw new SchemaTransformException("phyEntitySetter is null. moClass=" + mo.getClass()
                + "mo.index=" + mo.getEntIndex() + "pmoclass=" + pMo.getClass());
        }

        phyEntitySetter.setAncestorsId(mo, pMo);
    }
}
