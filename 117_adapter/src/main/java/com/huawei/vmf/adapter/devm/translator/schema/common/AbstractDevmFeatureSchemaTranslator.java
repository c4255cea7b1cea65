/*
 * Turns NETCONF replies of the DEVM feature into physical inventory objects and links each
 * physical entity to its ancestors. decode parses every reply, groups the parsed root nodes by
 * VrID and hands each group to the inherited decode, with needDecode letting only VrID 0 through.
 * postDecode receives the decoded objects by class, indexes chassis, slots, boards, subslots,
 * subcards and ports by entIndex, and may add missing parents from the database. It then walks
 * each containedIn chain parent-first so that a setter for each child/parent pair can fill
 * ancestor ids. Last, OpticalInfo, Laser, AdmPort and FlexEMode objects take the location fields
 * of the port that shares their device and position.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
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
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.AdmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.CfCard;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.Fan;
import com.huawei.vmf.adapter.fservice.inventory.model.FlexEMode;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalChannelInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.PanelSplitPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.PowerSupply;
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
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;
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
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;

import org.springframework.util.CollectionUtils;

public class AbstractDevmFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator {
    /**
     * Exact classes that postDecode indexes. The lookup uses the map key class itself, so a class
     * only extending one of these is not matched.
     */
    protected Set<Class<? extends PhyEntity>> phyEntityClazzes = new HashSet<>();

    /**
     * Maps an MO xpath to a map from leaf xpath to MO property name. Only initMoPropMap fills it,
     * so it stays empty unless the Set constructor runs under the app name nemgr_vmf. While empty,
     * getMoPropNameMap returns null.
     */
    protected Map<String, Map<String, String>> moProMap = new HashMap<>();

    /**
     * Setters keyed by child class name followed by parent class name. A child/parent pair missing
     * here makes setAncestorsIdByParentMo throw.
     */
    private Map<String, IPhyEntitySetter> phyEntitySetters = new HashMap<>();


    /**
     * Parses every reply with one shared XML factory, groups the parsed roots by the reply's VrID
     * and then decodes group by group. A null or empty iterator does nothing. A null reply aborts
     * the whole call with an exception, while a reply that parses to no root is skipped.
     */
    @Override
    public void decode(Iterator<IRpcReply> rpcReplyItr, ISchemaTranslationContext context)
            throws SchemaTransformException {
        if ((null == rpcReplyItr) || (!rpcReplyItr.hasNext())) {
            return;
        }

        // 按VRID聚合解析
        Map<Integer, Collection<INode>> rootNodeSortByVrId = new HashMap<>();
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();
        // External entities and DTDs are switched off before any reply is parsed, so each reply is
        // read without DTD processing or external entity loading.
        factory.setProperty("javax.xml.stream.isSupportingExternalEntities", Boolean.FALSE);
        factory.setProperty("javax.xml.stream.supportDTD", Boolean.FALSE);
        while (rpcReplyItr.hasNext()) {
            IRpcReply rpcReply = rpcReplyItr.next();
            if (null == rpcReply) {
                throw new SchemaTransformException("Devm get rpcReply info error. devID=" + context.getDevID());
            }
            Integer vrID = rpcReply.getVrID();
            INode rootNode = parseNode(rpcReply, factory);
            if (null == rootNode) {
                continue;
            }

            processRspWithReq(rootNode, context);

            // Within one VrID the roots keep their arrival order, but the HashMap gives no order
            // between VrIDs. For example, replies r1, r2, r3 with VrIDs 0, 1, 0 give {0:[r1,r3],
            // 1:[r2]}.
            Collection<INode> tmpRootNodes = rootNodeSortByVrId.get(vrID);
            if (null == tmpRootNodes) {
                tmpRootNodes = new ArrayList<>();
                rootNodeSortByVrId.put(vrID, tmpRootNodes);
            }
            tmpRootNodes.add(rootNode);
        }

        for (Entry<Integer, Collection<INode>> rootNodeSortByVrIdEntry : rootNodeSortByVrId.entrySet()) {
            // The VrID must be stored before the inner decode, because needDecode reads it from
            // the context rather than from the nodes.
            context.setVrID(rootNodeSortByVrIdEntry.getKey());
            decode(rootNodeSortByVrIdEntry.getValue(), context);
        }
    }

    @Override
    protected boolean needDecode(Collection<INode> rootNodes, ISchemaTranslationContext context) {
        // The root nodes are ignored. The answer depends only on the VrID that decode stored for
        // the current group.
        return (0 == context.getVrID());
    }

    /**
     * Registers 17 top-level MO classes for the DEVM feature. Unlike the Set constructor, this one
     * never fills the MO property map.
     */
    public AbstractDevmFeatureSchemaTranslator() {
        super(
                CommonUtil.genSet(new Class[]{
                        Chassis.class, Slot.class, Board.class, SubSlot.class, SubCard.class, Port.class,
                        InnerLink.class, RuModuleInfo.class, PowerSupply.class,  EntityClass.class, OpticalInfo.class,
                        Laser.class, AdmPort.class, Fan.class, CfCard.class, FlexEMode.class, PanelSplitPort.class}),
                FeatureName.DEVM);
        // The parent-link tables must be filled in every constructor that runs postDecode.
        // Otherwise postDecode would skip every entity.
        initPhyEntityClazzes();
        initPhyEntitySetters();
    }

    /**
     * The order of the three calls does not change the result. All groups go under the same MO
     * xpath and merge into one map of 27 entries.
     */
    private void initMoPropMap() {
        addPortProMap();
        addOpticalProMap();
        addLaserProMap();
    }

    private void addPortProMap() {
        Map<String, String> portMap = new HashMap<>();
        portMap.put("/devm/ports/port/position", "entPosition");
        portMap.put("/devm/ports/port/adminState", "adminStatus");
        portMap.put("/devm/ports/port/portType", "portType");
        portMap.put("/devm/ports/port/portHardType", "portHardType");
        portMap.put("/devm/ports/port/loopbackMode", "loopbackMode");
        portMap.put("/devm/ports/port/mediumType", "mediumType");
        portMap.put("/devm/ports/port/opticalIsEquipped", "opticalIsEquipped");
        portMap.put("/devm/ports/port/physicalbw", "physicalbw");

        // The key is the port MO xpath rather than the leaf's parent path. That is why the optical
        // and laser leaves nested under a port also resolve through the port entry.
        add2MoPropMap("/devm/ports/port", portMap);
    }

    private void addOpticalProMap() {
        Map<String, String> optMap = new HashMap<>();
        optMap.put("/devm/ports/port/opticalInfo/vendorName", "vendorName");
        optMap.put("/devm/ports/port/opticalInfo/opticalType", "opticalType");
        optMap.put("/devm/ports/port/opticalInfo/opticalFiberType", "opticalFiberType");
        optMap.put("/devm/ports/port/opticalInfo/waveLength", "waveLength");
        optMap.put("/devm/ports/port/opticalInfo/transDistance", "transDistance");
        optMap.put("/devm/ports/port/opticalInfo/txPower", "txPower");
        optMap.put("/devm/ports/port/opticalInfo/rxPower", "rxPower");
        optMap.put("/devm/ports/port/opticalInfo/optRxHighWarn", "optRxHighWarn");
        optMap.put("/devm/ports/port/opticalInfo/optRxLowWarn", "optRxLowWarn");
        optMap.put("/devm/ports/port/opticalInfo/optTxHighWarn", "optTxHighWarn");
        optMap.put("/devm/ports/port/opticalInfo/optTxLowWarn", "optTxLowWarn");
        optMap.put("/devm/ports/port/opticalInfo/optRxHighAlarm", "optRxHighAlarm");
        optMap.put("/devm/ports/port/opticalInfo/optRxLowAlarm", "optRxLowAlarm");
        optMap.put("/devm/ports/port/opticalInfo/optTxHighAlarm", "optTxHighAlarm");
        optMap.put("/devm/ports/port/opticalInfo/optTxLowAlarm", "optTxLowAlarm");

        add2MoPropMap("/devm/ports/port", optMap);
    }

    private void addLaserProMap() {
        Map<String, String> lasMap = new HashMap<>();
        lasMap.put("/devm/ports/port/laser/laserAutoShut", "laserAutoShut");
        lasMap.put("/devm/ports/port/laser/laserOpenTime", "laserOpenTime");
        lasMap.put("/devm/ports/port/laser/laserCloseTime", "laserCloseTime");
        lasMap.put("/devm/ports/port/laser/laserStatus", "laserStatus");

        add2MoPropMap("/devm/ports/port", lasMap);
    }

    /**
     * The first map added for an xpath is stored as it is, and later maps are merged into that
     * same object. So the port map instance ends up holding every entry, and on a duplicate leaf
     * xpath the later value wins.
     */
    private void add2MoPropMap(String xpath, Map<String, String> proMap) {
        Map<String, String> map = moProMap.get(xpath);
        if (map == null) {
            moProMap.put(xpath, proMap);
        } else {
            map.putAll(proMap);
        }
    }

    @Override
    public Map<String, String> getMoPropNameMap(String moXpath) {
        return moProMap.get(moXpath);
    }

    @Override
    public Class<?> getMoClass(String moXpath) {
        // A fresh one-entry table is built on each call. Only the port xpath maps to a class; any
        // other xpath, null included, yields null.
        Map<String, Class<?>> moMap = new HashMap<>();
        moMap.put("/devm/ports/port", Port.class);
        return moMap.get(moXpath);
    }

    /**
     * Only this constructor loads the MO property map, and only when the common app name is
     * nemgr_vmf.
     */
    public AbstractDevmFeatureSchemaTranslator(Set<Class<? extends VmfMO>> topMoClazzs) {
        super(topMoClazzs, FeatureName.DEVM);
        initPhyEntityClazzes();
        initPhyEntitySetters();
        if ("nemgr_vmf".equals(VmfCommonContants.APP_NAME)) {
            initMoPropMap();
        }
    }

    /**
     * Takes a single top class. Like the no-arg constructor, it leaves the MO property map empty.
     */
    public AbstractDevmFeatureSchemaTranslator(Class<? extends VmfMO> topMoClazzs) {
        super(topMoClazzs, FeatureName.DEVM);
        initPhyEntityClazzes();
        initPhyEntitySetters();
    }

    /**
     * Only these six classes enter the ancestor walk in postDecode. The other top classes, such as
     * Fan or PowerSupply, are never indexed.
     */
    private void initPhyEntityClazzes() {
        phyEntityClazzes.add(Chassis.class);
        phyEntityClazzes.add(Slot.class);
        phyEntityClazzes.add(Board.class);
        phyEntityClazzes.add(SubSlot.class);
        phyEntityClazzes.add(SubCard.class);
        phyEntityClazzes.add(Port.class);
    }

    /**
     * Eight child/parent pairs are allowed: SubSlot in a Board or directly in a Chassis, SubCard
     * in a SubSlot or a Board, and Port in a SubCard or a Board. Any other pairing, such as a Port
     * whose parent is a Slot, has no setter.
     */
    private void initPhyEntitySetters() {
        phyEntitySetters.put(getPhyEntitySetterKey(Slot.class, Chassis.class), new SlotSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(Board.class, Slot.class), new BoardSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(SubSlot.class, Board.class), new SubSlotSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(SubSlot.class, Chassis.class), new SubSlotInChassis());
        phyEntitySetters.put(getPhyEntitySetterKey(SubCard.class, SubSlot.class), new SubCardInSubSlotSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(SubCard.class, Board.class), new SubCardInBoardSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(Port.class, SubCard.class), new PortInSubCardSetter());
        phyEntitySetters.put(getPhyEntitySetterKey(Port.class, Board.class), new PortInBoardSetter());
    }

    /**
     * Works in a fixed order: index the batch, add database parents, fill ancestor ids, then copy
     * port locations to sub-objects. The copy steps must come after setAncestorsId, because they
     * read the ports' location fields after the setters have run on those ports.
     */
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Filled only in incremental sync or get. In other modes no database lookup happens, so
        // every parent must be in the batch. There, a missing parent of a type that hasParent
        // accepts makes setAncestorsId throw.
        Map<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByType = new HashMap<>();
        // Insertion order matters. Batch entities come first as UNVISIT, database parents are
        // appended as VISITED, and setAncestorsId walks the entries in this order.
        Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes = new LinkedHashMap<>();
        for (Entry<Class<?>, Collection<VmfMO>> totalMosEntry : totalMos.entrySet()) {
            Class<?> moClazz = totalMosEntry.getKey();
            if (!phyEntityClazzes.contains(moClazz)) {
                continue;
            }
            Collection<VmfMO> mos = totalMosEntry.getValue();
            for (VmfMO mo : mos) {
                PhyEntity tmpPhyEntity = (PhyEntity) mo;
                // On a duplicate entIndex the first object seen is kept. Later ones are neither
                // indexed nor used for a database lookup.
                if (null != phyEntityMoIndexes.get(tmpPhyEntity.getEntIndex())) {
                    continue;
                }

                if (context.isIncreaseSync() || context.isGet()) {
                    add2Map(phyEntityMosOrderByType, tmpPhyEntity.getClass(), tmpPhyEntity);
                }

                phyEntityMoIndexes.put(tmpPhyEntity.getEntIndex(), new Pair<>(tmpPhyEntity, VisitState.UNVISIT));
            }
        }
        addParentMoByDB(phyEntityMosOrderByType, phyEntityMoIndexes);
        setAncestorsId(phyEntityMoIndexes, context);
        decodeOpticalParentInfo(totalMos);
        decodeLaserParentInfo(totalMos);
        decodeAdmPortParentInfo(totalMos);
        decodeFlexEmodeParentInfo(totalMos);
    }

    /**
     * For each port, the first FlexEMode with the same device id and an equal, non-null
     * entPosition receives the port's chassis, slot, subslot and relative position. The inner loop
     * then stops, so one port updates at most one FlexEMode. If either collection is missing or
     * empty, nothing happens.
     */
    private void decodeFlexEmodeParentInfo(Map<Class<?>, Collection<VmfMO>> totalMos) {
        Collection<VmfMO> ports = totalMos.get(Port.class);
        Collection<VmfMO> flexEModes = totalMos.get(FlexEMode.class);
        if (CollectionUtils.isEmpty(ports) || CollectionUtils.isEmpty(flexEModes)) {
            return;
        }

        for (VmfMO vmfMO : ports) {
            Port port = (Port) vmfMO;
            for (VmfMO subMo : flexEModes) {
                FlexEMode flexEMode = (FlexEMode) subMo;
                if (port.getDevID().equals(flexEMode.getDevID())
                        && (port.getEntPosition() != null && port.getEntPosition().equals(flexEMode.getEntPosition()))) {
                    flexEMode.setChassisID(port.getChassisID());
                    flexEMode.setSlotID(port.getSlotID());
                    flexEMode.setSubSlotID(port.getSubSlotID());
                    flexEMode.setParentRelPosition(port.getParentRelPosition());
                    break;
                }
            }
        }
    }

    /**
     * Matches the same way as for FlexEMode, with two differences. Null entries are skipped, and
     * an optical object without entPosition first takes its position value so it can still match.
     * A matched object also pushes its new location down to its channel entries.
     */
    private void decodeOpticalParentInfo(Map<Class<?>, Collection<VmfMO>> totalMos) {
        Collection<VmfMO> ports = totalMos.get(Port.class);
        Collection<VmfMO> opticalMos = totalMos.get(OpticalInfo.class);
        if (CollectionUtils.isEmpty(ports) || CollectionUtils.isEmpty(opticalMos)) {
            return;
        }

        for (VmfMO vmfMO : ports) {
            if (null == vmfMO) {
                continue;
            }

            Port port = (Port) vmfMO;
            for (VmfMO subMo : opticalMos) {
                if (null == subMo) {
                    continue;
                }
                OpticalInfo opticalMo = (OpticalInfo) subMo;
                // The fallback runs whenever the object is reached, before the comparison. Once
                // set, the value is reused for all later ports.
                if (null == opticalMo.getEntPosition()) {
                    opticalMo.setEntPosition(opticalMo.getPosition());
                }
                if (port.getDevID().equals(opticalMo.getDevID())
                        && (port.getEntPosition() != null && port.getEntPosition().equals(opticalMo.getEntPosition()))) {
                    opticalMo.setChassisID(port.getChassisID());
                    opticalMo.setSlotID(port.getSlotID());
                    opticalMo.setSubSlotID(port.getSubSlotID());
                    opticalMo.setParentRelPosition(port.getParentRelPosition());
                    decodeOpticalChannelInfo(opticalMo);
                    break;
                }
            }
        }
    }

    /**
     * Each channel gets the optical object's four location fields, and its entPosition as the
     * channel's position. A null or empty channel list leaves nothing to do.
     */
    private void decodeOpticalChannelInfo(OpticalInfo opticalMo) {
        Collection<OpticalChannelInfo> channelInfos = opticalMo.getOpticalChannelInfos();
        if (null == channelInfos || channelInfos.isEmpty()) {
            return;
        }

        channelInfos.forEach(channel -> {
            channel.setChassisID(opticalMo.getChassisID());
            channel.setSlotID(opticalMo.getSlotID());
            channel.setSubSlotID(opticalMo.getSubSlotID());
            channel.setParentRelPosition(opticalMo.getParentRelPosition());
            channel.setPosition(opticalMo.getEntPosition());
        });
    }

    /**
     * Laser objects are matched to ports exactly as FlexEMode objects are, with no null-entry skip
     * and no position fallback.
     */
    private void decodeLaserParentInfo(Map<Class<?>, Collection<VmfMO>> totalMos) {
        Collection<VmfMO> ports = totalMos.get(Port.class);
        Collection<VmfMO> laserMos = totalMos.get(Laser.class);
        if (CollectionUtils.isEmpty(ports) || CollectionUtils.isEmpty(laserMos)) {
            return;
        }

        for (VmfMO vmfMO : ports) {
            Port port = (Port) vmfMO;
            for (VmfMO subMo : laserMos) {
                Laser laserMo = (Laser) subMo;
                if (port.getDevID().equals(laserMo.getDevID())
                        && (port.getEntPosition() != null && port.getEntPosition().equals(laserMo.getEntPosition()))) {
                    laserMo.setChassisID(port.getChassisID());
                    laserMo.setSlotID(port.getSlotID());
                    laserMo.setSubSlotID(port.getSubSlotID());
                    laserMo.setParentRelPosition(port.getParentRelPosition());
                    break;
                }
            }
        }
    }

    /**
     * AdmPort objects use the same device-and-entPosition match. The first match for each port
     * takes its four location fields.
     */
    private void decodeAdmPortParentInfo(Map<Class<?>, Collection<VmfMO>> totalMos) {
        Collection<VmfMO> ports = totalMos.get(Port.class);
        Collection<VmfMO> admPortMos = totalMos.get(AdmPort.class);
        if (CollectionUtils.isEmpty(ports) || CollectionUtils.isEmpty(admPortMos)) {
            return;
        }

        for (VmfMO vmfMO : ports) {
            Port port = (Port) vmfMO;
            for (VmfMO subMo : admPortMos) {
                AdmPort admPortMo = (AdmPort) subMo;
                if (port.getDevID().equals(admPortMo.getDevID())
                        && (port.getEntPosition() != null && port.getEntPosition().equals(admPortMo.getEntPosition()))) {
                    admPortMo.setChassisID(port.getChassisID());
                    admPortMo.setSlotID(port.getSlotID());
                    admPortMo.setSubSlotID(port.getSubSlotID());
                    admPortMo.setParentRelPosition(port.getParentRelPosition());
                    break;
                }
            }
        }
    }

    /**
     * Appends the value to the list under the key, creating the list on first use. Duplicate
     * values are kept.
     */
    private <K, V> void add2Map(Map<K, List<V>> map, K key, V value) {
        List<V> list = map.get(key);
        if (null == list) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        list.add(value);
    }

    /**
     * For each child class, queries the database for the possible parents of the batch entities.
     * Each parent found that is not yet indexed is added as VISITED, so it serves as an ancestor
     * but is never walked or given ancestor ids itself. Null results are skipped, and an entIndex
     * already indexed keeps the batch object.
     */
    private void addParentMoByDB(Map<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByType,
                                 Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes) {
        if (CollectionUtils.isEmpty(phyEntityMosOrderByType)) {
            return;
        }

        for (Entry<Class<? extends PhyEntity>, List<PhyEntity>> phyEntityMosOrderByTypeEntry : phyEntityMosOrderByType
                .entrySet()) {
            List<PhyEntity> parentMos = queryParentMos(phyEntityMosOrderByTypeEntry.getKey(),
                    phyEntityMosOrderByTypeEntry.getValue());
            for (PhyEntity parentMo : parentMos) {
                if (null == parentMo) {
                    continue;
                }
                Pair<PhyEntity, VisitState> phyEntityInfo = phyEntityMoIndexes.get(parentMo.getEntIndex());
                if (null == phyEntityInfo) {
                    phyEntityMoIndexes.put(parentMo.getEntIndex(), new Pair<>(parentMo, VisitState.VISITED));
                }
            }
        }
    }

    /**
     * Turns children of one class into probe lists. For each candidate parent class it makes one
     * new object of that class per child, carrying only the child's containedIn as entIndex. Where
     * the parent type is ambiguous, two classes are probed: for example, five SubCards yield five
     * Board probes and five SubSlot probes.
     */
    private List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> getParentQueryConditions(
            Class<? extends PhyEntity> childPhyEntityClazz, List<PhyEntity> childPhyEntitys) {
        List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> parentQueryConditions = new ArrayList<>();
        // Key and value are set only inside a matching branch, so an unrecognised child class
        // leaves the returned list empty.
        Pair<Class<? extends PhyEntity>, List<PhyEntity>> parentQueryCondition = new Pair<>(null, null);
        PhyEntity tmpParent = null;
        List<PhyEntity> tmpParents = new ArrayList<>();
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
            // SubSlot children probe both Board and Chassis with the same containedIn, matching
            // the two SubSlot setters.
            List<PhyEntity> tmpChassises = new ArrayList<>();
            for (PhyEntity childPhyEntity : childPhyEntitys) {
                tmpParent = new Board();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
                PhyEntity tmpChassis = new Chassis();
                tmpChassis.setEntIndex(childPhyEntity.getContainedIn());
                tmpChassises.add(tmpChassis);
            }
            parentQueryCondition.setKey(Board.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
            parentQueryConditions.add(new Pair<>(Chassis.class, tmpChassises));
        } else if (SubCard.class.equals(childPhyEntityClazz)) {
            Pair<Class<? extends PhyEntity>, List<PhyEntity>> subSlotQueryCondition = new Pair<>(null, null);
            PhyEntity tmpSubSlot = null;
            List<PhyEntity> tmpSubSlots = null;
            // A null or empty SubCard list still yields both conditions, each with an empty probe
            // list that queryParentMos later skips.
            if (null != childPhyEntitys && !childPhyEntitys.isEmpty()) {
                tmpSubSlots = new ArrayList<>(childPhyEntitys.size());
                for (PhyEntity childPhyEntity : childPhyEntitys) {
                    // parentQueryCondition 对应进行是Board的查询。
                    tmpParent = new Board();
                    tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                    tmpParents.add(tmpParent);
                    // subSlotQueryCondition 对应进行的是subSlot的查询
                    tmpSubSlot = new SubSlot();
                    tmpSubSlot.setEntIndex(childPhyEntity.getContainedIn());
                    tmpSubSlots.add(tmpSubSlot);
                }
            } else {
                tmpSubSlots = new ArrayList<>(0);
            }
            parentQueryCondition.setKey(Board.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
            subSlotQueryCondition.setKey(SubSlot.class);
            subSlotQueryCondition.setValue(tmpSubSlots);
            parentQueryConditions.add(subSlotQueryCondition);
        } else if (Port.class.equals(childPhyEntityClazz)) {
            Pair<Class<? extends PhyEntity>, List<PhyEntity>> subCardQueryCondition = new Pair<>(null, null);
            PhyEntity tmpSubCard = null;
            List<PhyEntity> tmpSubCards = new ArrayList<>();
            for (PhyEntity childPhyEntity : childPhyEntitys) {
                // Ports without containedIn are left out. If none remain, no condition is returned
                // at all.
                if (null == childPhyEntity.getContainedIn()) {
                    continue;
                }

                // parentQueryCondition 对应进行是Board的查询
                tmpParent = new Board();
                tmpParent.setEntIndex(childPhyEntity.getContainedIn());
                tmpParents.add(tmpParent);
                // subCardQueryCondition 对应进行的是subCard的查询
                tmpSubCard = new SubCard();
                tmpSubCard.setEntIndex(childPhyEntity.getContainedIn());
                tmpSubCards.add(tmpSubCard);
            }
            if (tmpParents.isEmpty()) {
                return parentQueryConditions;
            }
            parentQueryCondition.setKey(Board.class);
            parentQueryCondition.setValue(tmpParents);
            parentQueryConditions.add(parentQueryCondition);
            subCardQueryCondition.setKey(SubCard.class);
            subCardQueryCondition.setValue(tmpSubCards);
            parentQueryConditions.add(subCardQueryCondition);
        } else {
            // Any other class is only logged and yields no conditions, so no database query is
            // made for it.
            getLogger().error("type is invalidate. childPhyEntityClazz=" + childPhyEntityClazz.getName());
        }
        return parentQueryConditions;
    }

    /**
     * Concatenates the two fully qualified names with no separator. For example, a Port under a
     * Board gives the Port class name directly followed by the Board class name.
     */
    private String getPhyEntitySetterKey(Class<? extends PhyEntity> moClazz, Class<? extends PhyEntity> pMoClazz) {
        return "" + moClazz.getName() + pMoClazz.getName();
    }

    /**
     * Returns false for the seven types that may lack a parent in the index. For any other type, a
     * missing parent makes setAncestorsId throw. The checks use isInstance, so subclasses count
     * too.
     */
    private boolean hasParent(PhyEntity mo) {
        return !Chassis.class.isInstance(mo) && !InnerLink.class.isInstance(mo)
                && !RuModuleInfo.class.isInstance(mo) && !PowerSupply.class.isInstance(mo) && !Fan.class.isInstance(mo)
                && !CfCard.class.isInstance(mo)
                && !PanelSplitPort.class.isInstance(mo);
    }

    /**
     * Runs one database query per condition, matching the entIndex field against the probe list,
     * and concatenates the results. A VMFException stops the remaining queries and is only logged,
     * so the caller gets the parents found so far.
     */
    private List<PhyEntity> queryParentMos(Class<? extends PhyEntity> moClazz, List<PhyEntity> mos) {
        List<PhyEntity> parentMos = new ArrayList<>();
        List<Pair<Class<? extends PhyEntity>, List<PhyEntity>>> parentQueryConditions = getParentQueryConditions(
                moClazz, mos);
        try {
            for (Pair<Class<? extends PhyEntity>, List<PhyEntity>> parentQueryCondition : parentQueryConditions) {
                List<PhyEntity> phyEntityList = parentQueryCondition.getValue();
                // Probes with a null entIndex are removed from the condition's own list before the
                // query and logged as copies. If nothing remains, the condition is skipped rather
                // than queried with an empty list.
                Iterator<PhyEntity> iter = phyEntityList.iterator();
                List<PhyEntity> entIndexOfPhyEntityIsNull = new ArrayList<>();
                while (iter.hasNext()) {
                    PhyEntity phyEntity = iter.next();
                    if (null == phyEntity.getEntIndex()) {
                        entIndexOfPhyEntityIsNull.add((PhyEntity) phyEntity.clone());
                        iter.remove();
                    }
                }
                if (entIndexOfPhyEntityIsNull.size() > 0) {
                    getLogger().error("Find the null entIndex.] " + entIndexOfPhyEntityIsNull);
                }

                if (CollectionUtils.isEmpty(phyEntityList)) {
                    getLogger().error("The [" + parentQueryCondition.getKey() + "]'s entIndex is null.");
                    continue;
                }
                // The value passed here is the same list the iterator just pruned, so the query
                // never receives a null entIndex.
                Collection<PhyEntity> tmpParentMos = DaoFactory.getInstance().getDefaultVmfDao(null).queryByFields(
                        (Class<PhyEntity>) parentQueryCondition.getKey(), new String[]{"entIndex"},
                        parentQueryCondition.getValue(), false);
                if (null != tmpParentMos) {
                    parentMos.addAll(tmpParentMos);
                }
            }
        } catch (VMFException e) {
            getLogger().error("queryParentMos error. parentQueryConditions=" + parentQueryConditions, e);
        }
        return parentMos;
    }

    /**
     * Walks every indexed entry in insertion order. The recursive overload makes each chain
     * resolve parent-first, wherever the walk starts.
     */
    private void setAncestorsId(Map<Integer, Pair<PhyEntity, VisitState>> phyEntityMoIndexes,
                                ISchemaTranslationContext context) throws SchemaTransformException {
        Pair<PhyEntity, VisitState> moInfo = null;
        for (Entry<Integer, Pair<PhyEntity, VisitState>> moIndexesEntry : phyEntityMoIndexes.entrySet()) {
            moInfo = moIndexesEntry.getValue();
            setAncestorsId(moInfo, phyEntityMoIndexes, context);
        }
    }

    /**
     * Fills ancestor ids along the containedIn chain, parent first. Only UNVISIT entries are
     * processed, so database parents and entities already handled end the recursion, and an entity
     * without containedIn stays UNVISIT. Example with all four in the batch: Port 300 in Board 200
     * in Slot 100 in Chassis 10. Starting at the port, the call recurses to the board, the slot,
     * then the chassis, where nothing is set. The slot setter runs first, then the board setter,
     * then the port setter, each marked VISITED on the way back.
     */
    private void setAncestorsId(Pair<PhyEntity, VisitState> moInfo, Map<Integer, Pair<PhyEntity, VisitState>> moIndexes,
                                ISchemaTranslationContext context) throws SchemaTransformException {
        if (VisitState.UNVISIT != moInfo.getValue()) {
            return;
        }
        PhyEntity mo = moInfo.getKey();
        if (mo.getContainedIn() == null) {
            return;
        }
        // containedIn is used as an entIndex key, so the parent must be in the batch or have been
        // added from the database.
        Pair<PhyEntity, VisitState> pMoInfo = moIndexes.get(mo.getContainedIn());
        if (null == pMoInfo) {
            if (hasParent(mo)) {
                throw new SchemaTransformException("mo info error, not has parent. mo=" + mo);
            }
        } else {
            // The parent is handled first so its own ancestor ids are in place before the child's
            // setter reads it.
            setAncestorsId(pMoInfo, moIndexes, context);
            setAncestorsIdByParentMo(mo, pMoInfo.getKey(), context);

           // Logs the fields of a SubCard and its parent at error level for both SubCard
           // placements. This is output only and changes no state.
           if (mo instanceof SubCard && (pMoInfo.getKey() instanceof Board)) {
                 getLogger().error("------board setAncestorsId"
                  + " mo.getDevID():" + mo.getDevID()
                  + " mo.getEntIndex():" + mo.getEntIndex() + "mo.getContainedIn():" + mo.getContainedIn()
                  + "mo.getEntPosition():" + mo.getEntPosition() + " mo.getParentRelPosition()"
                  + mo.getParentRelPosition()
                  + " pMoInfo.getKey().getEntIndex():" + pMoInfo.getKey().getEntIndex() + "pMoInfo.getKey().getContainedIn():"
                  + pMoInfo.getKey().getContainedIn() + "pMoInfo.getKey().getEntPosition():" + pMoInfo.getKey().getEntPosition()
                  + " pMoInfo.getKey().getParentRelPosition()" + pMoInfo.getKey().getParentRelPosition() + "Board chassisID:" + ((Board)pMoInfo.getKey()).getChassisID());
            }

            else if (mo instanceof SubCard && (pMoInfo.getKey() instanceof SubSlot)) {
                getLogger().error("------subslot setAncestorsId"
                        + " mo.getDevID():" + mo.getDevID()
                        + " mo.getEntIndex():" + mo.getEntIndex() + "mo.getContainedIn():" + mo.getContainedIn()
                        + "mo.getEntPosition():" + mo.getEntPosition() + " mo.getParentRelPosition()"
                        + mo.getParentRelPosition()
                        + " pMoInfo.getKey().getEntIndex():" + pMoInfo.getKey().getEntIndex() + "pMoInfo.getKey().getContainedIn():"
                        + pMoInfo.getKey().getContainedIn() + "pMoInfo.getKey().getEntPosition():" + pMoInfo.getKey().getEntPosition()
                        + " pMoInfo.getKey().getParentRelPosition()" + pMoInfo.getKey().getParentRelPosition() + "SubSlot chassisID:" + ((SubSlot)pMoInfo.getKey()).getChassisID());
            }

             // Set only after the parent recursion and the setter have succeeded. An exception
             // thrown above leaves the entry UNVISIT.
             moInfo.setValue(VisitState.VISITED);
        }
    }

    /**
     * Looks up the setter by the concrete child and parent classes and lets it fill the child's
     * ancestor ids. It then applies the PM subcard rule and, except under the app names
     * nemgr_v8ptn and nemgr_vmf, the standby board port rule. A pair with no registered setter
     * aborts postDecode with an exception.
     */
    private void setAncestorsIdByParentMo(PhyEntity mo, PhyEntity pMo, ISchemaTranslationContext context)
            throws SchemaTransformException {
        IPhyEntitySetter phyEntitySetter = phyEntitySetters
                .get(getPhyEntitySetterKey(mo.getClass(), pMo.getClass()));
        if (null == phyEntitySetter) {
            throw new SchemaTransformException("phyEntitySetter is null. moClass=" + mo.getClass());
        }
        phyEntitySetter.setAncestorsId(mo, pMo);
        dealSubCard(mo, pMo, context);
        String appName = DefaultConstants.getAppName();
        if ("nemgr_v8ptn".equals(appName)
        || "nemgr_vmf".equals(appName)) {
            getLogger().info("curPorc:{}", appName);
        }else {
            dealBoard(mo, pMo, context);
        }
    }

    /**
     * Under nemgr_vmf nothing happens. Otherwise a SubCard placed directly on a Board with entity
     * class PM is kept out of the sync result. A PM subcard that is neither created nor modified
     * in the change record is left as it is.
     */
    private void dealSubCard(PhyEntity mo, PhyEntity pMo, ISchemaTranslationContext context) {
        if ("nemgr_vmf".equals(DefaultConstants.getAppName())){
            return;
        }
        if ((pMo instanceof Board) && (mo instanceof SubCard)){
            SubCard subCard = (SubCard) mo;
            // 撤销板上PM子卡的创建，并将其修改转为删除
            if (subCard.getEntityClass().equals("PM")){
                Context syncContext = context.getContext();
                IMOChangeRecord<SubCard> subCardChangeRecord = syncContext.addChangeRecord(SubCard.class);
                if (subCardChangeRecord.isCreated(subCard)) {
                    subCardChangeRecord.cancelCreate(subCard);
                }

                // Checked after the create check, so the record is queried again even when a
                // create was just cancelled.
                if (subCardChangeRecord.isModified(subCard)) {
                    subCardChangeRecord.cancelModify(subCard);
                    subCardChangeRecord.addDelete(subCard);
                }
            }
        }

    }

    /**
     * Applies only to a Port whose parent is a Board with standbyStatus 1. Any other pair, or an
     * active board, returns at once.
     */
    private void dealBoard(PhyEntity mo, PhyEntity pMo, ISchemaTranslationContext context) {
        // 将备板上的master-port去掉
        if ((pMo instanceof Board) && (mo instanceof Port)){
            Board boardMo = (Board) pMo;
            Port portMo = (Port) mo;
            // A standbyStatus of 1 marks a standby board. A null value is treated as not standby.
            if (null != boardMo.getStandbyStatus() && 1 == boardMo.getStandbyStatus().intValue()) {
                // 备板上的master Port有如下几种形式
                String slaveMgrPort = "GigabitEthernet" + boardMo.getSlotID() + "/0/0";
                String slaveMgrPort1 = "GigabitEthernet" + boardMo.getSlotID() + "/0/0/0";
                String slaveMgrPort2 = "Ethernet" + boardMo.getSlotID() + "/0/0";
                String slaveMgrPort3 = "GE" + boardMo.getSlotID() + "/0/0";
                // The port name must equal one of the four forms exactly. For slotID 3 they are
                // GigabitEthernet3/0/0, GigabitEthernet3/0/0/0, Ethernet3/0/0 and GE3/0/0.
                if (slaveMgrPort.equals(portMo.getName())
                        || slaveMgrPort1.equals(portMo.getName())
                        || slaveMgrPort2.equals(portMo.getName())
                        || slaveMgrPort3.equals(portMo.getName()) ) {
                    // A matching port is dropped the same way as a PM subcard: a pending create is
                    // cancelled and a pending modify becomes a delete.
                    Context syncContext = context.getContext();
                    IMOChangeRecord<Port> portChangeRecord = syncContext.addChangeRecord(Port.class);
                    if (portChangeRecord.isCreated(portMo)) {
                        portChangeRecord.cancelCreate(portMo);
                    }

                    if (portChangeRecord.isModified(portMo)) {
                        portChangeRecord.cancelModify(portMo);
                        portChangeRecord.addDelete(portMo);
                    }

                }
            }
        }
    }
}
