/*
 * Maps device vendor type names to numeric type ids for chassis, boards, sub-cards and ports,
 * using a name-to-id cache for each entity class that is filled from the database on first use.
 * When a name is unknown, getTypeId derives an id from the last two parts of the device's system
 * OID. It then registers the name, or for boards and sub-cards whose derived id already belongs to
 * another name, renames that entry. Each registration or rename is merged through a DAO change
 * record, then sent as a synchronous inventory message and, for boards and sub-cards, as a
 * topology notification. dealMoveInDevice applies the cached ids to entities stored for a set of
 * devices and writes back those whose id differs.
 */
package com.huawei.vmf.adapter.inventory.cache;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfDataReq;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfDataRsp;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfRecord;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnBoardDataReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnBoardDataRsp;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnBoardRecord;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnSubBoardDataReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnSubBoardDataRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.PortType2InvPortType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.ChassisType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntityTypeMapping;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCardType;
import com.huawei.vmf.adapter.inventory.compatibility.BoardTypeNotifier;
import com.huawei.vmf.adapter.inventory.compatibility.SubCardNotifier;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * All members are static, so the cache is shared by every caller in the process.
 */
public class InventoryTypeMappingCache {
    /**
     * ID_BASE and SHIFT give the multiplier getNewTypeId applies to the second-to-last OID part:
     * 10 to the power 8, i.e. 100000000.
     */
    public static final int ID_BASE = 10;

    public static final int SHIFT = 8;
    private static final Logger LOGGER = LoggerFactory.getLogger(InventoryTypeMappingCache.class);

    /**
     * Maps each entity class to the mapping class that load queries and that registerTypeId and
     * updateTypeName merge; it is filled once in the static block and only read afterwards.
     */
    private static final Map<Class<? extends PhyEntity>, Class<? extends PhyEntityTypeMapping>> MO_TYPE_CLAZZ_MAP =
            new HashMap<>();

    /**
     * Holds a type-name-to-id map for each entity class; load rebuilds it and registerTypeId and
     * updateTypeName extend it.
     */
    private static Map<Class<? extends PhyEntity>, Map<String, Integer>> phyEntityTypeInfos = new HashMap<>();

    /**
     * Volatile so a thread that reads true also sees the maps load filled; it stays false after a
     * failed load, so the next lookup retries.
     */
    private static volatile boolean loaded = false;

    static {
        // Port is listed, so load caches port type names, but registerTypeId returns early for
        // Port, so port names are only read, never added.
        MO_TYPE_CLAZZ_MAP.put(Chassis.class, ChassisType.class);
        MO_TYPE_CLAZZ_MAP.put(Board.class, BoardType.class);
        MO_TYPE_CLAZZ_MAP.put(SubCard.class, SubCardType.class);
        MO_TYPE_CLAZZ_MAP.put(Port.class, PortType2InvPortType.class);
    }

    public static Integer getTypeId(String typeName, Class<? extends PhyEntity> phyEntityClass, String systemOid) {
        // load rechecks the flag under its lock, so concurrent first callers query the database
        // once.
        if (!loaded) {
            load();
        }

        Integer typeId = getCacheTypeId(typeName, phyEntityClass);

        if (null == typeId && null != systemOid && !"NA".equals(systemOid)) {
            LOGGER.info("full sync devm: getTypeId for typeName={}, className={}, systemoid={}", typeName,
                    phyEntityClass.getName(), systemOid);
            typeId = getNewTypeId(systemOid);
            // A chassis whose derived id already belongs to another name falls through to
            // registerTypeId, which adds a second name for the same id.
            if (phyEntityClass.equals(SubCard.class) || phyEntityClass.equals(Board.class)) {
                String typeNameMayExist = getTypeName(phyEntityClass, typeId);
                if (null != typeNameMayExist && !typeName.equals(typeNameMayExist)) {
                    updateTypeName(typeName, typeNameMayExist, typeId, phyEntityClass);
                    return typeId;
                }
            }
            registerTypeId(typeName, typeId, phyEntityClass);
            return typeId;

        } else {
            return typeId;
        }
    }

    /**
     * Reverse lookup by a linear scan of the class's map; returns null when the class has no
     * entries or no name carries the id. If two names share the id, the one the HashMap iteration
     * meets first wins.
     */
    public static String getTypeName(Class<?> clazz, int typeId) {
        if (!loaded) {
            load();
        }
        Map<String, Integer> moTypeMappingsMap = phyEntityTypeInfos.get(clazz);
        if (CollectionUtils.isEmpty(moTypeMappingsMap)) {
            LOGGER.warn("moTypeMappingsMap is empty. clazz={}", clazz);
            return null;
        }
        for (Map.Entry<String, Integer> moTypeMappingsMapEntry : moTypeMappingsMap.entrySet()) {
            if (moTypeMappingsMapEntry.getValue().equals(typeId)) {
                return moTypeMappingsMapEntry.getKey();
            }
        }
        return null;
    }

    /**
     * Returns null both for a missing or empty class map (logged) and for an absent name, and
     * callers cannot tell these apart. It does not load, so callers load first.
     */
    private static Integer getCacheTypeId(String typeName, Class<? extends PhyEntity> phyEntityClass) {
        Map<String, Integer> phyEntityTypeInfo = phyEntityTypeInfos.get(phyEntityClass);
        if (CollectionUtils.isEmpty(phyEntityTypeInfo)) {
            LOGGER.warn("phyEntityTypeInfo is empty. phyEntityClass={}", phyEntityClass);
            return null;
        }

        return phyEntityTypeInfo.get(typeName);
    }

    private static Integer getNewTypeId(String systemOid) {
        int endindex = systemOid.lastIndexOf('.');
        int startindex = systemOid.lastIndexOf('.', endindex - 1);
        String resTypeId = systemOid.substring(startindex + 1, endindex);
        String resID = systemOid.substring(endindex + 1);
        return (int)((Double.parseDouble(resTypeId)) * Math.pow(ID_BASE, SHIFT) + Double.parseDouble(resID));
    }

    /**
     * The early return stops a second query when another thread finished loading while this one
     * waited for the lock. On VMFException every map is cleared and loaded stays false, so the
     * next public call retries the whole query.
     */
    private static synchronized void load() {
        if (loaded) {
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            for (Map.Entry<Class<? extends PhyEntity>, Class<? extends PhyEntityTypeMapping>> entry : MO_TYPE_CLAZZ_MAP
                    .entrySet()) {
                Collection<PhyEntityTypeMapping> tmpMoTypeMappings = dao.queryAll(entry.getValue(), false);
                Map<String, Integer> tmpMoTypeMappingsMap = new HashMap<String, Integer>();
                for (PhyEntityTypeMapping tmpMoTypeMapping : tmpMoTypeMappings) {
                    // A name that appears in two rows keeps the id of the later row.
                    tmpMoTypeMappingsMap.put(tmpMoTypeMapping.getTypeName(), tmpMoTypeMapping.getTypeId());
                }
                phyEntityTypeInfos.put(entry.getKey(), tmpMoTypeMappingsMap);
            }
            loaded = true;
        } catch (VMFException e) {
            LOGGER.error("Query mo type mapping object error. MO_TYPE_MAPPING_CLAZZES={}{}", MO_TYPE_CLAZZ_MAP, e);
            phyEntityTypeInfos.clear();
        }
    }

    /**
     * Returns 1 if either the send result or the response's own result code is nonzero, otherwise
     * 0. Types other than these three, such as port mappings, send nothing and return 0.
     */
    private static int notifyInventory(PhyEntityTypeMapping type) {
        int result = 0;
        if (type instanceof ChassisType) {
            QAsnShelfDataRsp rsp = new QAsnShelfDataRsp();
            result = notifyChassis((ChassisType)type, rsp);
            if ((result != 0) || (rsp.result.result != 0)) {
                LOGGER.error(
                    "[notifyInventory]Send QCMD_INV_FRAME_INSERT(11536873) to InventoryDM(3023) failed,"
                        + " result=({},{})",
                    Integer.valueOf(result), Integer.valueOf(rsp.result.result));
                return 1;
            }
        } else if (type instanceof BoardType) {
            QAsnBoardDataRsp rsp = new QAsnBoardDataRsp();
            result = notifyBoard((BoardType)type, rsp);

            if ((result != 0) || (rsp.result.result != 0)) {
                LOGGER.error(
                    "[notifyInventory]Send QCMD_INV_BOARD_INSERT(11536231) to InventoryDM(3023) failed,"
                        + " result=({},{})",
                    Integer.valueOf(result), Integer.valueOf(rsp.result.result));
                return 1;
            }
        } else if (type instanceof SubCardType) {
            QAsnSubBoardDataRsp rsp = new QAsnSubBoardDataRsp();
            result = notifySubCard((SubCardType)type, rsp);

            if ((result != 0) || (rsp.result.result != 0)) {
                LOGGER.error(
                    "[notifyInventory]Send QCMD_INV_SUBBOARD_INSERT(11536237) to InventoryDM failed," + " result=({},{})",
                    Integer.valueOf(result), Integer.valueOf(rsp.result.result));
                return 1;
            }
        }
        return result;
    }

    /**
     * Builds a one-record request keyed by the chassis type id, with the name in both text fields,
     * and sends it synchronously, filling rsp. Assert.notNull throws IllegalArgumentException for
     * a null name before anything is sent.
     */
    private static int notifyChassis(ChassisType type, QAsnShelfDataRsp rsp) {
        Assert.notNull(type.getChassisTypeName(), "register typeId need non-null typeName, vendorType on device is null.");
        QAsnShelfRecord oShelfRecord = new QAsnShelfRecord();
        oShelfRecord.iShelfID = BigInteger.valueOf(type.getChassisTypeID());
        oShelfRecord.strShelfName = type.getChassisTypeName().getBytes(StandardCharsets.UTF_8);
        oShelfRecord.strTypedesc = type.getChassisTypeName().getBytes(StandardCharsets.UTF_8);
        oShelfRecord.strDataOwner = "IP".getBytes(StandardCharsets.UTF_8);
        QAsnShelfDataReq asnShelfDataReq = new QAsnShelfDataReq();
        asnShelfDataReq.recordList.add(oShelfRecord);
        IMessageSession session = new MdpSessionImpl();
        return session.sendSyncMessage('\u0bcf', (byte)0, 11536873, asnShelfDataReq, rsp);
    }

    /**
     * Same shape as notifyChassis, but the id comes from getTypeId rather than a type-specific
     * getter.
     */
    private static int notifyBoard(BoardType type, QAsnBoardDataRsp rsp) {

        Assert.notNull(type.getBoardTypeName(), "register typeId need non-null typeName, vendorType on device is null.");
        QAsnBoardRecord boardRecord = new QAsnBoardRecord();
        boardRecord.iBoardID = BigInteger.valueOf(type.getTypeId());
        boardRecord.strBoardName = type.getBoardTypeName().getBytes(StandardCharsets.UTF_8);
        boardRecord.strFullName = type.getBoardTypeName().getBytes(StandardCharsets.UTF_8);
        boardRecord.strDataOwner = "IP".getBytes(StandardCharsets.UTF_8);
        QAsnBoardDataReq asnBoardReq = new QAsnBoardDataReq();
        asnBoardReq.recordList.add(boardRecord);
        IMessageSession session = new MdpSessionImpl();
        return session.sendSyncMessage('\u0bcf', (byte)0, 11536231, asnBoardReq, rsp);

    }

    /**
     * Sub-card records reuse the board record type inside a sub-board request.
     */
    private static int notifySubCard(SubCardType type, QAsnSubBoardDataRsp rsp) {
        Assert.notNull(type.getSubCardTypeName(), "register typeId need non-null typeName, vendorType on device is null.");
        QAsnBoardRecord record = new QAsnBoardRecord();
        record.iBoardID = BigInteger.valueOf(type.getSubCardTypeID());
        record.strBoardName = type.getSubCardTypeName().getBytes(StandardCharsets.UTF_8);
        record.strFullName = type.getSubCardTypeName().getBytes(StandardCharsets.UTF_8);
        record.strDataOwner = "IP".getBytes(StandardCharsets.UTF_8);

        QAsnSubBoardDataReq req = new QAsnSubBoardDataReq();
        req.recordList.add(record);

        IMessageSession session = new MdpSessionImpl();
        return session.sendSyncMessage('\u0bcf', (byte)0, 11536237,
            req, rsp);
    }

    /**
     * Only chassis, board and sub-card pass the guard. The name is checked again under the lock
     * because getTypeId checked the cache without it, so two threads missing on the same name
     * register it once.
     */
    private static synchronized void registerTypeId(String typeName, Integer typeId, Class<? extends PhyEntity> phyEntityClass) {
        if (phyEntityClass.equals(Chassis.class) || phyEntityClass.equals(Board.class) || phyEntityClass.equals(SubCard.class)) {
            if (null != getCacheTypeId(typeName, phyEntityClass)) {
                return;
            }
        } else {
            return;
        }
        Class<?> phyEntityType = MO_TYPE_CLAZZ_MAP.get(phyEntityClass);
        PhyEntityTypeMapping newType = new ChassisType(typeId, typeName);
        if (phyEntityClass.equals(Board.class)) {
            newType = new BoardType(typeId, typeName);
        } else if (phyEntityClass.equals(SubCard.class)) {
            newType = new SubCardType(typeId, typeName);
        }
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        // The create is queued on ctx, and the DAO built from the same context persists it on
        // merge.
        IMOChangeRecord addChangeRecord = ctx.addChangeRecord(phyEntityType);
        addChangeRecord.addCreate(newType);

        try {
            dao.merge(phyEntityType, false);
            // The notifications follow the merge, so a VMFException from the merge skips both. An
            // IllegalArgumentException from a null name is not caught here and also skips the
            // cache update below.
            notifyInventory(newType);
            notifyTopo(newType);
        } catch (VMFException e) {
            LOGGER.error("registerTypeId failed, typeName {} , typeId= {} ,error is {}", typeName, typeId, e.getMessage());
        }

        // The cache entry is added even when the merge failed and was logged, so later lookups of
        // this name hit the cache.
        Map<String, Integer> phyEntityTypeInfo =
            InventoryTypeMappingCache.phyEntityTypeInfos.computeIfAbsent(phyEntityClass, typeInfo -> new HashMap<>());
        phyEntityTypeInfo.put(typeName, typeId);
    }

    /**
     * Renames the board or sub-card mapping that holds typeId, persists and announces it, then
     * moves the cache entry. Other classes return unchanged.
     */
    private static synchronized void updateTypeName(
            String devTypeName,
            String oldTypeName,
            Integer typeId,
            Class<? extends PhyEntity> phyEntityClass) {
        if (!phyEntityClass.equals(SubCard.class) && !phyEntityClass.equals(Board.class)) {
            return;
        }
        Class<?> phyEntityType = MO_TYPE_CLAZZ_MAP.get(phyEntityClass);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        Optional<PhyEntityTypeMapping> notifyItem =
                generateModifyPhyEntityType(devTypeName, oldTypeName, typeId, phyEntityClass, ctx);
        try {
            dao.merge(phyEntityType, false);
            // Only board and sub-card pass the guard, and both produce an item, so the
            // notifications run whenever the merge succeeds.
            notifyItem.ifPresent(item -> {
                notifyInventory(item);
                notifyTopo(item);
            });
            LOGGER.info("update type id success. typeName={}, typeId={}", devTypeName, typeId);
        } catch (VMFException e) {
            LOGGER.error("update type id error. typeName={}, typeId={}{}", devTypeName, typeId, e);
        }

        Map<String, Integer> phyEntityTypeInfo =
            InventoryTypeMappingCache.phyEntityTypeInfos.computeIfAbsent(phyEntityClass, typeInfo -> new HashMap<>());
        // Removing the old name makes getTypeName(typeId) return devTypeName; this happens whether
        // or not the merge succeeded.
        phyEntityTypeInfo.remove(oldTypeName);
        phyEntityTypeInfo.put(devTypeName, typeId);
    }

    /**
     * Queues a modify of the mapping's name property on ctx and returns the modified mapping for
     * notification. It returns empty for classes other than sub-card and board.
     */
    private static Optional<PhyEntityTypeMapping> generateModifyPhyEntityType(
            String devTypeName, String oldTypeName, Integer typeId, Class<? extends PhyEntity> phyEntityClass, Context ctx) {
        if (phyEntityClass.equals(SubCard.class)) {
            PropertyChangeItem changedItem = new PropertyChangeItem("subCardTypeName", devTypeName, oldTypeName);

            IMOChangeRecord<SubCardType> addChangeRecord = ctx.addChangeRecord(SubCardType.class);
            SubCardType modifyType = new SubCardType(typeId, devTypeName);
            addChangeRecord.addModify(modifyType, changedItem);
            return Optional.of(modifyType);
        } else if (phyEntityClass.equals(Board.class)) {
            PropertyChangeItem changedItem = new PropertyChangeItem("boardTypeName", devTypeName, oldTypeName);

            IMOChangeRecord<BoardType> addChangeRecord = ctx.addChangeRecord(BoardType.class);
            BoardType modifyType = new BoardType(typeId, devTypeName);
            addChangeRecord.addModify(modifyType, changedItem);
            return Optional.of(modifyType);
        }
        return Optional.empty();
    }

    /**
     * Only board and sub-card types reach topology; chassis types get just the inventory message.
     */
    private static void notifyTopo(PhyEntityTypeMapping type) {
        if (type instanceof BoardType) {

            BoardTypeNotifier boardTypeNotifier = new BoardTypeNotifier((BoardType)type);
            boardTypeNotifier.notifyTopo();
        }
        if (type instanceof SubCardType) {

            SubCardNotifier subCardNotifier = new SubCardNotifier((SubCardType)type);
            subCardNotifier.notifyTopo();
        }

    }

    /**
     * For each stored chassis, board and sub-card: a vendor type that is not cached, on an entity
     * that has a type id, registers that pair. A cached id that differs from the stored one
     * replaces it, is announced, and is queued for update. Example: a board stored as 5 whose
     * vendor type is cached as 7 is set to 7. VMFException from the queries or merges propagates.
     */
    public static void dealMoveInDevice(Collection<Integer> devList) throws VMFException  {
        if (!loaded) {
            load();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Chassis> chassisLst = dao.queryByNeID(Chassis.class, devList, false);
        Collection<Board> boardLst = dao.queryByNeID(Board.class, devList, false);
        Collection<SubCard> subCardLst = dao.queryByNeID(SubCard.class, devList, false);
        Collection<Chassis> updateChassiss = new ArrayList<>();
        Collection<Board> updateBoard = new ArrayList<>();
        Collection<SubCard> updateSubCard = new ArrayList<>();
        // 重新计算typeID，并检测是否需要更新
        for (Chassis chassis : chassisLst) {
            Integer typeId = getCacheTypeId(chassis.getVendorType(), Chassis.class);
            // Registration adopts the id already stored on the entity, so no OID is needed.
            if ((null == typeId) && null != (chassis.getChassisType())) {
                registerTypeId(chassis.getVendorType(), chassis.getChassisType(), Chassis.class);
            } else if (AsnUtil.intValue(typeId) != AsnUtil.intValue(chassis.getChassisType())) {
                chassis.setChassisType(typeId);
                updateChassiss.add(chassis);
                PhyEntityTypeMapping newType = new ChassisType(typeId, chassis.getVendorType());
                // Notifications go out for each changed entity, before the merges below, so one
                // type can be announced once per entity that uses it.
                notifyInventory(newType);
                notifyTopo(newType);
            }

        }
        for (Board board : boardLst) {
            Integer typeId = getCacheTypeId(board.getVendorType(), Board.class);
            if ((null == typeId) && null != (board.getBoardType())) {
                registerTypeId(board.getVendorType(), board.getBoardType(), Board.class);
            } else if (AsnUtil.intValue(typeId) != AsnUtil.intValue(board.getBoardType())) {
                board.setBoardType(typeId);
                updateBoard.add(board);
                PhyEntityTypeMapping newType = new BoardType(typeId, board.getVendorType());
                notifyInventory(newType);
                notifyTopo(newType);
            }

        }

        for (SubCard subCard : subCardLst) {
            Integer typeId = getCacheTypeId(subCard.getVendorType(), SubCard.class);
            if ((null == typeId) && null != (subCard.getSubCardType())) {
                registerTypeId(subCard.getVendorType(), subCard.getSubCardType(), SubCard.class);
            } else if (AsnUtil.intValue(typeId) != AsnUtil.intValue(subCard.getSubCardType())) {
                subCard.setSubCardType(typeId);
                updateSubCard.add(subCard);
                PhyEntityTypeMapping newType = new SubCardType(typeId, subCard.getVendorType());
                notifyInventory(newType);
                notifyTopo(newType);
            }

        }
        // Each class merges in its own context, marking only its type field as modified. An empty
        // list skips the merge, and a failing chassis merge throws before boards and sub-cards are
        // written.
        if (!CollectionUtils.isEmpty(updateChassiss)) {
            Context ctx = new Context();
            IDao updateDao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            IMOChangeRecord<Chassis> addChangeRecord = ctx.addChangeRecord(Chassis.class);
            updateChassiss.forEach(chassis -> {
                addChangeRecord.addModify(chassis, Collections.singletonList("chassisType"));
            });
            updateDao.merge(Chassis.class, false);
        }

        if (!CollectionUtils.isEmpty(updateBoard)) {
            Context ctx = new Context();
            IDao updateDao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            IMOChangeRecord<Board> addChangeRecord = ctx.addChangeRecord(Board.class);
            updateBoard.forEach(board -> {
                addChangeRecord.addModify(board, Collections.singletonList("boardType"));
            });
            updateDao.merge(Board.class, false);
        }

        if (!CollectionUtils.isEmpty(updateSubCard)) {
            Context ctx = new Context();
            IDao updateDao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            IMOChangeRecord<SubCard> addChangeRecord = ctx.addChangeRecord(SubCard.class);
            updateSubCard.forEach(subCard -> {
                addChangeRecord.addModify(subCard, Collections.singletonList("subCardType"));
            });
            updateDao.merge(SubCard.class, false);
        }

    }
}
