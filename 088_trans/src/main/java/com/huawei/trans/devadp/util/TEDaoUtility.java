/*
 * Static lookup helpers that read device, inventory, interface, LAG and static tunnel records
 * through the default VMF DAO. Most methods follow one pattern: get the DAO from DaoFactory, then
 * query either by a list of network element IDs or by a template object whose key fields are set.
 * A VMFException is logged and swallowed, and "nothing found" is reported as null. The only shared
 * state is the logger. Some methods depend on others: doQueryNeInfo can use TEDeviceCache before
 * the database, the tunnel lookups reuse doGetStaticTunnelByNeid, and getMcLagMemberIfByInterface
 * expects interfaces whose ports were already attached, as getPortInfos does.
 */
package com.huawei.trans.devadp.util;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.model.McLag;
import com.huawei.vmf.adapter.fservice.ifm.model.McLagMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.mcsp.model.Mcsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDaoUtility {

    private static final Logger LOGGER = LoggerFactory.getLogger(TEDaoUtility.class);

    /**
     * 查询一组DevSysInfo
     *
     * @param neIDs
     * @return
     */
    public static  Collection<DevSysInfo> doQueryNEsInfo(List<Integer> neIDs) {
        // Stays null if the query throws, so callers see null on failure. An empty result from the
        // DAO is returned as is, not turned into null as the single-NE variants do.
        Collection<DevSysInfo> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        try {
            // A null or empty ID list widens the query to every DevSysInfo record rather than
            // returning none. For example, passing an empty list returns all devices.
            if (neIDs != null && !neIDs.isEmpty()) {
                mos = dao.queryByNeID(DevSysInfo.class, neIDs, false);
            } else {
                mos = dao.queryAll(DevSysInfo.class);
            }

        } catch (VMFException e) {
            errInfo = "query DevsysInfo mo info error.";
            LOGGER.error(errInfo, e);
        }
        return mos;
    }

    /**
     * 查询单个DevSysInfo
     *
     * @param neID
     * @param queryFromDB
     *            查询来源方式，是否从DB查询，否则在查询无结果时，则从DB再次查询。
     * @return
     */
    public static DevSysInfo doQueryNeInfo(Integer neID, boolean queryFromDB) {
        // Combines the device cache and the database. With queryFromDB true, the cache is skipped;
        // otherwise a cache miss falls through to the same database lookup.
        DevSysInfo result = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (queryFromDB) {
            result = getDevSysFromDB(neID, dao);
        } else {
            // neID is unboxed here, so it must be non-null on the cache path.
            result = TEDeviceCache.getInstance().getDevice(neID.intValue());
            if(result == null) {
                result = getDevSysFromDB(neID, dao);
            }
        }
        return result;
    }

    /**
     * Wraps the single ID in a one-element list so that the batch queryByNeID call can be reused.
     * The result is the first record the collection's iterator yields, or null when the query
     * failed or matched nothing.
     */
    private static DevSysInfo getDevSysFromDB(Integer neID, IDao dao) {
        DevSysInfo result = null;
        Collection<DevSysInfo> mos = null;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neID);
        try { // 从VMF查询
            mos = dao.queryByNeID(DevSysInfo.class, neIDs, false);
        } catch (VMFException e) {
            String errInfo = "query DevsysInfo mo info error.";
            LOGGER.error(errInfo, e);
        }
        if (null != mos && !CollectionUtils.isEmpty(mos)) {
            result = mos.iterator().next();
        }
        return result;
    }

    /**
     * 查询一组SubCard
     *
     * @param neIDs
     * @return
     */
    public static  Collection<SubCard> doQuerySubCardsInfo(List<Integer> neIDs) {
        // Unlike the other batch queries, this one never returns null: a failed or null query
        // result becomes an empty list, so callers can iterate it without a null check.
        Collection<SubCard> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        try {
            if (neIDs != null && !neIDs.isEmpty()) {
                mos = dao.queryByNeID(SubCard.class, neIDs, false);
            } else {
                mos = dao.queryAll(SubCard.class);
            }

        } catch (VMFException e) {
            errInfo = "query SubCard mo info error.";
            LOGGER.error(errInfo, e);
        } finally {
            // The finally block runs after the catch has logged, so the exception path also ends
            // with an empty ArrayList rather than null.
            if (null == mos) {
                mos = new ArrayList<>();
            }
        }
        return mos;
    }

    /**
     * 查询设备的一组SubCard
     *
     * @param neID
     * @return
     */
    public static  SubCard doQuerySubCardInfo(Integer neID) {
        // Returns only the first SubCard the DAO yields for the device. Which card that is depends
        // on the iteration order of the returned collection, so use the batch variant when all
        // cards matter.
        Collection<SubCard> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neID);
        try {
            mos = dao.queryByNeID(SubCard.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query SubCard mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos.iterator().next();
    }

    /**
     * 根据设备ID、槽位号、子槽位号查询SubCard
     *
     * @param neID
     * @param slotID
     * @param subSlotID
     * @return
     */
    public static  SubCard doQuerySubCardInfo(int neID, int slotID, int subSlotID) {
        Collection<SubCard> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // The template carries the match values, and the field-name array given to queryByFields
        // says which of its properties form the condition. The names must match SubCard property
        // names exactly.
        SubCard subCardCond = new SubCard();
        subCardCond.setDevID(neID);
        subCardCond.setSlotID(slotID);
        subCardCond.setSubSlotID(subSlotID);
        String errInfo;
        try {
            // All three fields must match. The first hit is returned, or null on no match or
            // failure.
            mos = dao.queryByFields(SubCard.class, new String[] { "devID", "slotID", "subSlotID" },
                    Arrays.asList(subCardCond), false);
        } catch (VMFException e) {
            errInfo = "query SubCard mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos.iterator().next();
    }

    /**
     * 根据设备ID、槽位号查询SubCard
     *
     * @param neID
     * @param slotID
     * @return
     */
    public static  Collection<SubCard> doQuerySubCardInfo(int neID, int slotID) {
        Collection<SubCard> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // Only devID and slotID are set and listed, so every subslot in that slot matches. For
        // example, device 5, slot 3 returns the cards in subslots of slot 3.
        SubCard subCardCond = new SubCard();
        subCardCond.setDevID(neID);
        subCardCond.setSlotID(slotID);
        String errInfo;
        try {
            mos = dao.queryByFields(SubCard.class, new String[] { "devID", "slotID" }, Arrays.asList(subCardCond), false);
        } catch (VMFException e) {
            errInfo = "query SubCard mo info error.";
            LOGGER.error(errInfo, e);
        }

        // Returns null rather than an empty collection when nothing matches, so callers must check
        // for null.
        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos;
    }

    /**
     * 查询一组Board
     *
     * @param neIDs
     * @return
     */
    public static  Collection<Board> doQueryBoardInfo(List<Integer> neIDs) {
        // Same contract as doQueryNEsInfo: a null or empty list queries all boards, and a failure
        // gives null.
        Collection<Board> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        try {
            if (neIDs != null && !neIDs.isEmpty()) {
                mos = dao.queryByNeID(Board.class, neIDs, false);
            } else {
                mos = dao.queryAll(Board.class);
            }

        } catch (VMFException e) {
            errInfo = "query Board mo info error.";
            LOGGER.error(errInfo, e);
        }
        return mos;
    }

    /**
     * 查询设备的一组Board
     *
     * @param neID
     * @return
     */
    public static Collection<Board> doQueryBoardInfo(Integer neID) {
        // Returns every board of one device. An empty result is mapped to null, not to an empty
        // collection.
        Collection<Board> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neID);
        try {
            mos = dao.queryByNeID(Board.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query Board mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos;
    }

    /**
     * 查询一组Slot
     *
     * @param neIDs
     * @return
     */
    public static Collection<Slot> doQuerySlotInfo(List<Integer> neIDs) {
        // A null or empty list reads all slots. An exception leaves the result null.
        Collection<Slot> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        try {
            if (neIDs != null && !neIDs.isEmpty()) {
                mos = dao.queryByNeID(Slot.class, neIDs, false);
            } else {
                mos = dao.queryAll(Slot.class);
            }

        } catch (VMFException e) {
            errInfo = "query Slot mo info error.";
            LOGGER.error(errInfo, e);
        }
        return mos;
    }

    /**
     * 查询设备的一组Slot
     *
     * @param neID
     * @return
     */
    public static  Slot doQuerySlotInfo(Integer neID) {
        // Yields just the first Slot of the device, not all of them, even though the query returns
        // the full set for that NE.
        Collection<Slot> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neID);
        try {
            mos = dao.queryByNeID(Slot.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query Slot mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos.iterator().next();
    }

    /**
     * 查询一组设备通讯参数信息
     *
     * @param neIDs
     * @return
     */
    public static  Collection<TECommuNE> doQueryCommuNEs(Collection<Integer> neIDs) {
        // Accepts any Collection of IDs, not only a List. A null or empty collection reads every
        // TECommuNE record.
        Collection<TECommuNE> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            if (neIDs != null && !neIDs.isEmpty()) {
                mos = dao.queryByNeID(TECommuNE.class, neIDs, false);
            } else {
                mos = dao.queryAll(TECommuNE.class);
            }
        } catch (VMFException e) {
            LOGGER.error("Error message->query TECommuNE mo error", e);
        }
        return mos;
    }

    /**
     * 查询某设备的通讯参数信息
     *
     * @param neID
     * @return
     */
    public static  TECommuNE doQueryCommuNE(Integer neID) {
        // Single-device form: first TECommuNE found, or null when the query fails or the device
        // has none.
        Collection<TECommuNE> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        List<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(neID);
        try {
            mos = dao.queryByNeID(TECommuNE.class, neIDs, false);
        } catch (VMFException e) {
            LOGGER.error("Error message->query TECommuNE mo error", e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos.iterator().next();
    }

    /**
     * 查询某设备Port，neID
     *
     * @param neID
     * @return
     */
    public static  Collection<Port> doQueryPortInfo(Integer neID) {
        // Queries by NE ID through queryByNeID. An empty or failed result becomes null.
        Collection<Port> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neID);
        try {
            mos = dao.queryByNeID(Port.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query Port mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }
        return mos;
    }

    /**
     * 查询数据库某设备的所有端口
     * @return
     */
    public static  Collection<Port> doQueryPortInfoByKey(Integer neid) {
        // Selects the device's ports through queryByFields on the devID property of a Port
        // template, instead of queryByNeID as in doQueryPortInfo. It has the same null-on-empty
        // contract.
        Collection<Port> ports = null;
        String key = "devID";
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Port port = new Port();
        port.setDevID(neid);
        try {
            ports = dao.queryByFields(Port.class, new String[] { key }, Arrays.asList(port), false);
        } catch (VMFException e) {
            // Logs with an empty message, so only the stack trace identifies this failure in the
            // log.
            LOGGER.error("",e);
        }

        if (ports == null || ports.isEmpty()) {
            return null;
        }
        return ports;
    }

    /**
     * 数据库查询指定槽位的所有端口
     *
     * @param neID
     * @param slotID
     * @return
     */
    public static  Collection<Port> doQueryPortInfoByNeIDAndSlotID(Integer neID, Integer slotID) {

        // Template match on devID and slotID returns all ports of one slot across its subslots.
        // Null is returned when there are none.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Port portcond = new Port();
        portcond.setDevID(neID);
        portcond.setSlotID(slotID);
        Collection<Port> portMos = null;

        try {
            portMos = dao.queryByFields(Port.class, new String[] { "devID", "slotID" }, Arrays.asList(portcond), false);
        } catch (VMFException e) {
            // Logs the IDs and the VMF error code instead of passing the exception, so no stack
            // trace is written.
            LOGGER.error("get Port mo failed! Exception Occurs! devID is :" + neID + ";slot id is:" + slotID + "errorCode is:" + e.getErrorCode());
        }
        if (portMos == null || portMos.isEmpty()) {
            return null;
        }
        return portMos;
    }

    /**
     * 端口类型过滤
     *
     * @param allPorts
     * @param type
     * @return
     */
    public static  Collection<Port> getPortsByType(Collection<Port> allPorts, int type) {
        // Pure in-memory filter with no database access. It always returns a new list, empty for
        // null or empty input, and leaves allPorts unchanged. For example, ports with types 1, 2,
        // 1 and type 1 give a list of the two type-1 ports.
        Collection<Port> ports = new ArrayList<Port>();
        if (allPorts == null || allPorts.isEmpty()) {
            return ports;
        }

        for (Port port : allPorts) {
            if (port.getPortType() == type) {
                ports.add(port);
            }
        }

        return ports;
    }

    /**
     * 数据库查询指定设备ID和槽位的单板
     *
     * @param neid
     * @param slotid
     * @return
     */
    public static  Board getBoardByDevIDAndSlotID(int neid, int slotid) {

        // First board whose devID and slotID both match, or null on no match or failure.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Board boardCond = new Board();
        boardCond.setDevID(neid);
        boardCond.setSlotID(slotid);
        Collection<Board> boardMos = null;

        try {
            boardMos = dao.queryByFields(Board.class, new String[] { "devID", "slotID" }, Arrays.asList(boardCond), false);
        } catch (VMFException e) {
            LOGGER.error("get Board mo failed! Exception Occurs! devID is :" + neid + ";slot id is:" + slotid + "errorCode is:" + e.getErrorCode());
        }
        if (boardMos == null || boardMos.isEmpty()) {
            return null;
        }
        return boardMos.iterator().next();
    }

    /**
     * The entIndex argument is placed in the template's phyIndex. With devID, it forms the key
     * passed to queryByKey, which returns the first match or null.
     */
    public static  RuModuleInfo getRuModuleyDevIDAndEntIndex(int neid, int entIndex) {

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        RuModuleInfo boardCond = new RuModuleInfo();
        boardCond.setDevID(neid);
        boardCond.setPhyIndex(entIndex);
        Collection<RuModuleInfo> rumoduleMos = null;

        try {
            rumoduleMos = dao.queryByKey(RuModuleInfo.class, Arrays.asList(boardCond), false);
        } catch (VMFException e) {
            LOGGER.error("get RuModuleInfo mo failed! Exception Occurs! devID is :" + neid + ";entIndex is:" + entIndex + "errorCode is:" + e.getErrorCode());
        }
        if (rumoduleMos == null || rumoduleMos.isEmpty()) {
            return null;
        }
        return rumoduleMos.iterator().next();
    }

    /**
     * 根据BoardTypeID获取boardType
     *
     * @param boardTypeID
     * @return
     */
    public static  BoardType getBoardTypeByBoardTypeID(int boardTypeID) {

        // The lookup is by boardTypeID alone, with no device ID, so the result is shared across
        // devices. It returns the first match or null.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        BoardType boardTypeCond = new BoardType();
        boardTypeCond.setBoardTypeID(boardTypeID);
        Collection<BoardType> boardTypeMos = null;

        try {
            boardTypeMos = dao.queryByFields(BoardType.class, new String[] { "boardTypeID" }, Arrays.asList(boardTypeCond), false);
        } catch (VMFException e) {
            LOGGER.error("get BoardType mo failed! Exception Occurs! ;board type id is:" + boardTypeID + "errorCode is:" + e.getErrorCode());
        }
        if (boardTypeMos == null || boardTypeMos.isEmpty()) {
            return null;
        }
        return boardTypeMos.iterator().next();
    }

    /**
     * 数据利用neid、subslot，parentRelPositonde等确定唯一端口
     *
     * @param neid
     * @param slotid
     *            此slot必须为真实的slot
     * @param portid
     * @return
     */
    public static  Port getPortByDevIDAndSlotIDAndPortID(int neid, int slotid, int portid) {

        // Builds the full key with chassis fixed to 1 and subslot fixed to -1, and uses portid as
        // the parent relative position. Only ports stored with exactly these chassis and subslot
        // values can match.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Port portCond = new Port();
        portCond.setDevID(neid);
        portCond.setChassisID(1);
        portCond.setSlotID(slotid);
        portCond.setSubSlotID(-1);
        portCond.setParentRelPosition(portid);
        Collection<Port> portMos = null;

        try {
            portMos = dao.queryByKey(Port.class, Arrays.asList(portCond), false);
        } catch (VMFException e) {
            LOGGER.error("get Port mo failed! Exception Occurs! devID is :" + neid + ";slot id is:" + slotid + "port id is:" + portid + ";errorCode is:" + e.getErrorCode());
        }
        if (portMos == null || portMos.isEmpty()) {
            return null;
        }
        return portMos.iterator().next();
    }

    /**
     * port内含有OpticalInfo，并不是真的要从数据查询portmo
     *
     * @param portMo
     * @return
     */
    public static  OpticalInfo getOpticalInfoByPosition(Port portMo) {

        // The DAO is fetched before the null check. A null port still returns null before any
        // query is made.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        OpticalInfo opticalInfoCond = new OpticalInfo();
        if (portMo == null) {
            LOGGER.error("Port is null, failed to get optical info.");
            return null;
        }
        // Only devID, slotID and parentRelPosition come from the port. vrID 0, chassis 1 and
        // subslot -1 are fixed, so the port's own chassis and subslot values are ignored when
        // matching.
        opticalInfoCond.setDevID(portMo.getDevID());
        opticalInfoCond.setVrID(0);
        opticalInfoCond.setChassisID(1);
        opticalInfoCond.setSlotID(portMo.getSlotID());
        opticalInfoCond.setSubSlotID(-1);
        opticalInfoCond.setParentRelPosition(portMo.getParentRelPosition());
        Collection<OpticalInfo> opticalInfoMos = null;

        try {
            opticalInfoMos = dao.queryByKey(OpticalInfo.class, Arrays.asList(opticalInfoCond), false);
        } catch (VMFException e) {
            // Logs the port's entity position, not the key fields used in the query.
            LOGGER.error("get OpticalInfo mo failed! Exception Occurs! position is :" + portMo.getEntPosition() + ";errorCode is:" + e.getErrorCode());
        }
        if (opticalInfoMos == null || opticalInfoMos.isEmpty()) {
            return null;
        }
        return opticalInfoMos.iterator().next();
    }

    public static  Collection<StmPort> doQueryStmPortsByNeid(int neid) {
        // Same per-device pattern as the queries above: all StmPort records of one NE, with null
        // for none or on failure.
        Collection<StmPort> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neid);
        try {
            mos = dao.queryByNeID(StmPort.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query StmPort mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos;
    }

    /**
     * 查询某设备的所有Vc4s
     * @param neid
     * @return
     */
    public static  Collection<Vc4> doQueryVc4sByNeid(int neid) {
        // All Vc4 records of one device. A failed query and an empty result both give null.
        Collection<Vc4> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neid);
        try {
            mos = dao.queryByNeID(Vc4.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query Vc4 mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos;
    }

    /**
     * 查询某设备的所有Vc12s
     * @param neid
     * @return
     */
    public static  Collection<Vc12> doQueryVc12sByNeid(int neid) {
        // All Vc12 records of one device. A failed query and an empty result both give null.
        Collection<Vc12> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neid);
        try {
            mos = dao.queryByNeID(Vc12.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query Vc12 mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos;
    }

    /**
     * 查询设备global
     * @param neid
     * @return
     */
    public static  DevGlobalPara doGetDevGlobalParaByNeid(int neid) {
        // Expects one global parameter record per device and returns the first one found, or null.
        Collection<DevGlobalPara> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neid);
        try {
            mos = dao.queryByNeID(DevGlobalPara.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query DevGlobalPara mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos.iterator().next();
    }

    /**
     * 查询某设备的所有McLag
     *
     * @param neid
     * @return
     */
    public static  Collection<McLag> doGetMcLagByNeid(int neid) {
        // All McLag records of the device, or null when none exist or the query fails.
        Collection<McLag> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neid);
        try {
            mos = dao.queryByNeID(McLag.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query McLag mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos;
    }

    /**
     * 查询某设备的所有Mcsp
     *
     * @param neid
     * @return
     */
    public static  Collection<Mcsp> doGetMcspsByNeid(int neid) {
        // All Mcsp records of the device, or null when none exist or the query fails.
        Collection<Mcsp> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<>();
        neIDs.add(neid);
        try {
            mos = dao.queryByNeID(Mcsp.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query Mcsp mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos;
    }

    public static  Collection<StaticTunnel> doGetStaticTunnelByNeid(int neid) {
        // Shared source for the two tunnel lookups below. Each call re-reads every static tunnel
        // of the device from the DAO.
        Collection<StaticTunnel> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String errInfo;
        List<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(neid);
        try {
            mos = dao.queryByNeID(StaticTunnel.class, neIDs, false);
        } catch (VMFException e) {
            errInfo = "query StaticTunnel mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos;
    }

    public static int getTunnelIDByTunnelName(String tunnelName, Integer neid) {
        // neid is unboxed for the call, so it must be non-null. The method scans the device's
        // tunnels linearly and returns the ID of the first tunnel whose name equals tunnelName. It
        // returns -1 when the query fails or no name matches.
        Collection<StaticTunnel> staticTunnels = doGetStaticTunnelByNeid(neid);
        if (null != staticTunnels) {
            for (StaticTunnel staticTunnel : staticTunnels) {
                if (staticTunnel.getTunnelName().equals(tunnelName)) {
                    return staticTunnel.getTunnelId();
                }
            }
        }
        return -1;
    }

    public static  StaticTunnel getTunnelNameByTunnelID(Integer tunnelID, Integer neid) {
        // Returns the whole StaticTunnel, not a name string. Matching compares int values, so
        // distinct Integer objects with equal values still match. Tunnels with a null ID are
        // skipped, and tunnelID itself must be non-null.
        Collection<StaticTunnel> staticTunnels = doGetStaticTunnelByNeid(neid);
        if (staticTunnels != null) {
            for (StaticTunnel staticTunnel : staticTunnels) {
                if (staticTunnel.getTunnelId() != null && staticTunnel.getTunnelId().intValue() == tunnelID.intValue()) {
                    return staticTunnel;
                }
            }
        }
        return null;
    }

    /**
     * 通过接口的端口查询McLagMemberIf
     *
     * @param ifMo
     * @return
     */
    public static  McLagMemberIf getMcLagMemberIfByInterface(Interface ifMo) {

        // Needs the interface's Port key-ref MOs to be filled already, for example by
        // getPortInfos. Without them the method returns null before any query.
        if (ifMo.getKeyRefMos(Port.class) == null || ifMo.getKeyRefMos(Port.class).isEmpty()) {
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<McLagMemberIf> mos = null;
        McLagMemberIf mcLagMemberIf = new McLagMemberIf();
        mcLagMemberIf.setDevID(ifMo.getDevID());
        // The condition comes from the first attached port: its slot becomes boardId and its
        // parentRelPosition becomes portId, with cardId fixed at 0.
        mcLagMemberIf.setBoardId(ifMo.getKeyRefMos(Port.class).get(0).getSlotID());
        mcLagMemberIf.setCardId(0);
        mcLagMemberIf.setPortId(ifMo.getKeyRefMos(Port.class).get(0).getParentRelPosition());
        // Only records flagged LOCAL match, so peer-side member entries are never returned here.
        mcLagMemberIf.setLocalPeerFlag(McLagMemberIf.LOCAL_PEER_FLAG_ENUM.LOCAL);
        String errInfo;
        try {
            mos = dao.queryByFields(McLagMemberIf.class,
                    new String[] { "devID", "boardId", "cardId", "portId", "localPeerFlag" },
                    Arrays.asList(mcLagMemberIf), false);
        } catch (VMFException e) {
            errInfo = "query McLagMemberIf mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos.iterator().next();
    }

    /**
     * 填充接口和端口
     *
     * @param interfaces
     */
    public static  void getPortInfos(Collection<Interface> interfaces) {
        // Resolves ports for many interfaces in one query and attaches each found Port to its
        // interface with addKeyRefMo. Nothing is returned; the effect is visible only on the
        // passed Interface objects.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        Set<Integer> phyTypes = U2KInterfaceTypeMapping.getPhysicalInterfaceType();

        Collection<Port> portIndex = new ArrayList<Port>(interfaces.size());
        Map<String, Interface> interfaceMap = new HashMap<String, Interface>(interfaces.size());

        Port port;
        for (Interface inf : interfaces) {
            // Only interfaces whose iQIfType is in the physical-type set get a port template.
            // Other interfaces are left untouched.
            if (phyTypes.contains(inf.getiQIfType())) {
                port = new Port();
                port.setDevID(inf.getDevID());
                port.setName(inf.getIfName());
                // The key is "devID@ifName". For example, device 7 with interface "GE0/0/1" gives
                // "7@GE0/0/1". Two interfaces with the same key overwrite each other, so only the
                // last one receives the port.
                interfaceMap.put(inf.getDevID() + "@" + inf.getIfName(), inf);
                portIndex.add(port);
            }
        }

        if (!portIndex.isEmpty()) {
            Collection<Port> ports = null;
            try {
                // A single batch query matches each template on devID and name together.
                ports = dao.queryByFields(Port.class, new String[] { "devID", "name" }, portIndex, false);
            } catch (VMFException e) {
                LOGGER.error("",e);
            }

            if (null != ports && !ports.isEmpty()) {
                Interface inf;
                for (Port p : ports) {
                    // The same key is rebuilt from the returned port, so a port attaches only to
                    // an interface whose device ID and name match exactly.
                    inf = interfaceMap.get(p.getDevID() + "@" + p.getName());
                    if (inf != null) {
                        inf.addKeyRefMo(p);
                    }
                }
            }
        }

    }

    /**
     * 根据neid，lagid查询Lag
     *
     * @param neid
     * @param lagid
     * @return
     */
    public static  Lag doGetLagsByNeid(int neid, int lagid) {
        // Returns a single Lag, the first that matches both devID and lagID, or null.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Lag lagcond = new Lag();
        lagcond.setDevID(neid);
        lagcond.setLagID(lagid);
        Collection<Lag> mos = null;
        String errInfo;
        try {
            mos = dao.queryByFields(Lag.class, new String[] { "devID", "lagID" }, Arrays.asList(lagcond), false);
        } catch (VMFException e) {
            errInfo = "query Lag mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos.iterator().next();
    }

    /**
     * 根据设备类型号查询设备大类小类
     *
     * @param typeid
     * @return
     */
    public static  DevTypeInfo doGetDevTypeByTypeID(int typeid) {
        // Matches on devTypeID alone and returns the first DevTypeInfo found, or null when the
        // query fails or there is no match.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        DevTypeInfo devTypeInfo = new DevTypeInfo();
        devTypeInfo.setDevTypeID(typeid);
        Collection<DevTypeInfo> mos = null;
        String errInfo;
        try {
            mos = dao.queryByFields(DevTypeInfo.class, new String[] { "devTypeID" }, Arrays.asList(devTypeInfo), false);
        } catch (VMFException e) {
            errInfo = "query DevTypeInfo mo info error.";
            LOGGER.error(errInfo, e);
        }

        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos.iterator().next();
    }

    /**
     * 查询所有设备类型
     *
     * @return
     */
    public static Collection<DevTypeInfo> queryAllSupportDevType() {
        // Returns every DevTypeInfo record with no filtering. The result is null if the query
        // throws.
        Collection<DevTypeInfo> devTypes = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            devTypes = dao.queryAll(DevTypeInfo.class);
        } catch (VMFException e) {
            String errInfo = "query DevTypeInfo mo info error.";
            LOGGER.error(errInfo, e);
        }
        return devTypes;
    }

    /**
     * 通过port查找对应的接口mo
     *
     * @param port
     * @return
     */
    public static  Interface doGetInterfaceByPort(Port port) {
        // Matches the interface whose ifPosition equals the port's entity position on the same
        // device. The port must be non-null, since its fields are read before the query.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Interface inf = new Interface();
        inf.setDevID(port.getDevID());
        inf.setIfPosition(port.getEntPosition());
        Collection<Interface> mos = null;
        String errInfo;
        try {
            mos = dao.queryByFields(Interface.class, new String[] { "devID", "ifPosition" }, Arrays.asList(inf), false);
        } catch (VMFException e) {
            errInfo = "query Interface mo info error.";
            LOGGER.error(errInfo, e);
        }

        // Returns null when no interface has that position or the query failed. Otherwise it
        // returns the first match.
        if (mos == null || mos.isEmpty()) {
            return null;
        }

        return mos.iterator().next();
    }
}
