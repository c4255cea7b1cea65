/*
 * Builds a per-NE inventory response that lists each network element's boards with their modes,
 * its sub-cards and its chassis, either for a requested set of NE IDs or for every NE. executeTask
 * and notifyNECPsToClient both go through encodeRsp. encodeRsp queries DevSysInfo first and stops
 * if nothing comes back; otherwise it loads boards, per-slot mode attributes, chassis and
 * sub-cards and hands them to encode. encode groups each collection by device ID and builds one
 * AsnNESlotType per NE. A board's mode comes first from the per-slot map that encodeRsp stores in
 * CURRENT_BDMODE_FROMDB, so that map must be filled before encode runs; failing that, it comes
 * from a static cache of defaults per board type, filled on demand.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.asn.base.data.configuration.AsnCircuitPackSlotType;
import com.huawei.trans.asn.base.data.configuration.AsnGetNeCPsReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetNeCPsRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotType;
import com.huawei.trans.asn.base.data.configuration.AsnSubCircuitPackSlotType;
import com.huawei.trans.asn.base.data.configuration.AsnSubCircuitPackSlotTypeList;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfoList;
import com.huawei.trans.basemoadapter.fservice.model.TECircuitPackAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetNeCPsTask extends AbstractQTask<AsnGetNeCPsReq, AsnGetNeCPsRsp> {
    /**
     * Used for every NE, board, sub-card and chassis query. doQueryNEsInfo replaces it with
     * getDefaultDao when it is null, and setDao can swap it.
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    /**
     * Per-NE map from slot ID to board mode. Each encodeRsp call rebuilds it and encode reads it.
     * It is instance state, so the task object keeps the values from its last call.
     */
    private Map<Integer, Map<Integer, Integer>> CURRENT_BDMODE_FROMDB;

    /**
     * Static cache from board type to default mode, shared by all instances. getBDmode fills it
     * the first time it sees a type and it is never cleared, so a 0 returned by a failed lookup
     * stays cached for that type.
     */
    private static final Map<Integer, Integer> DEFAULT_SUBBDTYPE_MAP = new HashMap<Integer, Integer>();

    /**
     * Attribute name used both in the per-slot attribute query and in the general-config service
     * lookup.
     */
    private static final String QUERYFIELD_BDMODE = "W32BD_ATTR_SUBBDTYPE";

    private static final Logger LOGGER = LoggerFactory.getLogger(GetNeCPsTask.class);

    @Override
    protected void executeTask(AsnGetNeCPsReq req, AsnGetNeCPsRsp rsp, Task task) {
        // When the converted list is null or empty, every query falls back to queryAll, so the
        // response then covers all NEs.
        List<Integer> neIDList = TEUtility.convertNEIDList(req.neIDList);
        encodeRsp(neIDList, rsp);
    }

    /**
     * Pushes the full inventory to clients without any request. NEs are queried here only to
     * decide whether to send, and encodeRsp then queries again with a null list, so every NE is
     * included.
     */
    public void notifyNECPsToClient() {
        AsnGetNeCPsRsp rsp = new AsnGetNeCPsRsp();
        // An empty or failed query here skips both the send and the NE state notification.
        Collection<DevSysInfo> neMos = doQueryNEsInfo(null, rsp.result);
        if (null == neMos || neMos.isEmpty()) {
            return;
        }
        encodeRsp(null, rsp);
        try {
            LOGGER.info("send necps data to clients when v8ptn process start");
            // Sent with the fixed message code passed here. A send failure is only logged, and the
            // NE state push below still runs.
            new MdpSessionImpl().sendMessageToClient(2105358, rsp);
        } catch (VMFException e) {
            String errInfo = "Send necps data to client,but it is failed.";
            LOGGER.error(errInfo, e);
        }
        LOGGER.info("send nestatus data to clients when v8ptn process start");
        // Receives the NE list from the first query, not the list that was encoded into rsp.
        new GetNEStateTask().notifyNEStatToClient(neMos);
    }

    private void encodeRsp(List<Integer> neIDList, AsnGetNeCPsRsp rsp) {

        // Success is set first so that a DevSysInfo query failure in doQueryNEsInfo can overwrite
        // it with the reason. Failures in the later queries leave it true.
        initRspResult(rsp);

        Collection<DevSysInfo> neMos = doQueryNEsInfo(neIDList, rsp.result);

        // With no NEs the response keeps an empty list and the remaining queries are skipped.
        if (null == neMos || neMos.isEmpty()) {
            return;
        }
        Collection<Board> cpMOs = doQueryCPsInfo(neIDList);

        // Must be assigned before encode runs, because encode reads it for every NE.
        CURRENT_BDMODE_FROMDB = getBoardModes(neMos);

        Collection<Chassis> chassisMOs = doQueryChassisInfo(neIDList);

        Collection<SubCard> subCardMos = doQuerySubCardsInfo(neIDList);

        encode(rsp, neMos, cpMOs, subCardMos, chassisMOs);
    }

    /**
     * Fetches the stored mode attribute for all slots of the given NEs in one query. Each
     * condition pairs an NE's devID with the attribute name and is matched on the devID and name
     * fields. The result maps devID to slotID to mode. A query failure is logged and returns an
     * empty map, so every board then takes its type's default mode.
     */
    private Map<Integer, Map<Integer, Integer>> getBoardModes(Collection<DevSysInfo> neMos) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = new String[] {"devID", "name"};
        List<TECircuitPackAttr> conditions = new ArrayList<TECircuitPackAttr>(neMos.size());
        for (DevSysInfo ne : neMos) {
            TECircuitPackAttr att = new TECircuitPackAttr();
            att.setDevID(ne.getDevID());
            att.setName(QUERYFIELD_BDMODE);
            conditions.add(att);
        }

        Map<Integer, Map<Integer, Integer>> result = new HashMap<Integer, Map<Integer, Integer>>();
        try {
            Collection<TECircuitPackAttr> boardAttrs = dao.queryByFields(
                    TECircuitPackAttr.class, fieldNames, conditions, false);
            for (TECircuitPackAttr cpa : boardAttrs) {
                fillResult(result, cpa);
            }
        } catch (VMFException e) {
            LOGGER.error("GetNeCPsTask getBoardModes failed!", e);

        }
        return result;
    }

    private void fillResult(Map<Integer, Map<Integer, Integer>> result, TECircuitPackAttr cpa) {
        // The first record for a devID creates that device's slot map. A later record with the
        // same devID and slot overwrites the earlier mode.
        Map<Integer, Integer> devMap = result.get(cpa.getDevID());
        if (devMap == null) {
            devMap = new HashMap<Integer, Integer>();
            result.put(cpa.getDevID(), devMap);
        }
        // A stored value "3" becomes mode 259. A value that is not a number is logged and skipped,
        // so that slot falls back to its type's default mode.
        try {
            devMap.put(cpa.getSlotID(), Integer.parseInt(cpa.getValue()) + 256);
        } catch (NumberFormatException e) {
            LOGGER.error("GetNeCPsTask fillResult invalid board mode value.", e);
        }
    }

    /**
     * Returns null when no DAO is available or the query throws. Only a VMFException marks
     * rspResult as failed, with the message as its reason; any other exception is just logged.
     */
    private Collection<DevSysInfo> doQueryNEsInfo(List<Integer> neIDs, AsnSingleReturn rspResult) {
        Collection<DevSysInfo> mos = null;
        if (dao == null) {
            dao = DaoFactory.getInstance().getDefaultDao(null);
        }
        if (dao == null) {
            return mos;
        }
        try {
            // A null or empty ID list means all NEs.
            if (neIDs != null && !neIDs.isEmpty()) {
                mos = dao.queryByNeID(DevSysInfo.class, neIDs, false);
            } else {
                mos = dao.queryAll(DevSysInfo.class);
            }
        } catch (VMFException e) {
            String errInfo = "query DevsysInfo mo info error.";
            LOGGER.error(errInfo, e);
            handleResultError(rspResult, errInfo);
        } catch (Exception e) {
            String errInfo = "query DevsysInfo mo info error.";
            LOGGER.error(errInfo, e);
        }
        return mos;
    }

    /**
     * A VMFException is logged and yields null, which prepareCpFilter treats as no boards. Other
     * exceptions propagate to the caller.
     */
    private Collection<Board> doQueryCPsInfo(List<Integer> neIDs) {
        Collection<Board> mos = null;
        try {
            if (neIDs != null && !neIDs.isEmpty()) {
                mos = dao.queryByNeID(Board.class, neIDs, false);
            } else {
                mos = dao.queryAll(Board.class);
            }
        } catch (VMFException e) {
            String errInfo = "query Board mo info error.";
            LOGGER.error(errInfo, e);
        }
        return mos;
    }

    /**
     * Any exception is caught here, so a failure only leaves every NE without a sub-card list.
     */
    private Collection<SubCard> doQuerySubCardsInfo(List<Integer> neIDs) {
        Collection<SubCard> mos = null;
        try {
            if (neIDs != null && !neIDs.isEmpty()) {
                mos = dao.queryByNeID(SubCard.class, neIDs, false);
            } else {
                mos = dao.queryAll(SubCard.class);
            }
        } catch (Exception e) {
            String errInfo = "query SubCard mo info error.";
            LOGGER.error(errInfo, e);
        }
        return mos;
    }

    /**
     * Uses the same ID-list fallback as the other queries. On failure it returns null, so no NE
     * gets a subrack list.
     */
    private Collection<Chassis> doQueryChassisInfo(List<Integer> neIDs) {
        Collection<Chassis> mos = null;
        try {
            if (neIDs != null && !neIDs.isEmpty()) {
                mos = dao.queryByNeID(Chassis.class, neIDs, false);
            } else {
                mos = dao.queryAll(Chassis.class);
            }
        } catch (Exception e) {
            LOGGER.error("query Chassis mo info error.");
        }
        return mos;
    }

    /**
     * Asks the general-config service for this board's mode attribute and returns the stored value
     * plus 256. It returns 0 when the result is invalid, the value is absent, or the value is not
     * a number. If no service is registered, the newly built Result is checked for validity
     * instead.
     */
    private int getDefaultBoardMode(Board board) {
        TETransBoard teboard = new TETransBoard(board);
        List<TEGenKey> attrKeyList = new ArrayList<TEGenKey>();
        attrKeyList.add(new TEGenKey(teboard, QUERYFIELD_BDMODE));
        try {

            Result<Map<TEGenKey, TEGenValue>> result = new Result<Map<TEGenKey, TEGenValue>>();
            if (null != TEServiceFactory.getGnlCfgService()) {
                result = TEServiceFactory.getGnlCfgService().getGnlAttrsFromDB(attrKeyList);
            }

            if (!result.isValid()) {
                return 0;
            }
            TEGenValue value = result.getResultObj().get(
                    new TEGenKey(teboard, QUERYFIELD_BDMODE));
            if (value == null || value.getValue() == null) {
                return 0;
            }
            return Integer.parseInt(value.getValue()) + 256;
        } catch (NumberFormatException e) {
            LOGGER.error("getBoardMode", e);
            return 0;
        }
    }

    /**
     * Groups boards, sub-cards and chassis by devID once, then walks the NEs in the collection's
     * iteration order and attaches only the groups whose devID matches. Groups for devIDs that are
     * not among the NEs are dropped.
     */
    private void encode(AsnGetNeCPsRsp rsp, Collection<DevSysInfo> neMos,
            Collection<Board> cpMos, Collection<SubCard> subCardMos, Collection<Chassis> chassisMOs) {
        Map<Integer, List<Board>> cpsByNe = prepareCpFilter(cpMos);
        Map<Integer, List<SubCard>> subcardsByNe = prepareSubCardFilter(subCardMos);
        Map<Integer, List<Chassis>> shelfsByNe = prepareShelfsFilter(chassisMOs);
        for (DevSysInfo neInfo : neMos) {
            AsnNESlotType neSlotType = new AsnNESlotType();
            Integer neID = neInfo.getDevID();
            // A null ID or type leaves the ASN field at its default. A null devID also matches no
            // board, sub-card or chassis group, because the groups are keyed by int device IDs.
            if (neID != null) {
                neSlotType.neID = neID;
            }
            if (neInfo.getDevPhyID() != null) {
                neSlotType.phyID = neInfo.getDevPhyID();
            }
            if (neInfo.getDevTypeID() != null) {
                neSlotType.neType = neInfo.getDevTypeID();
            }

            neSlotType.neName = StringUtil.globalByte(neInfo.getDevName());
            // The same fixed values for every NE: shelf type -1, ASON flag 0, rack type 0.
            neSlotType.shelfType = -1;
            neSlotType.isAsonNE = 0;
            neSlotType.rackType = 0;

            // An NE with no stored slot modes gets an empty map, so all of its boards use their
            // type defaults.
            Map<Integer, Integer> bdtmp = CURRENT_BDMODE_FROMDB.get(neID);
            if (bdtmp == null) {
                bdtmp = new HashMap<Integer, Integer>();
            }
            // 设置board
            List<Board> cps = cpsByNe.get(neID);
            if (cps != null) {
                for (Board board : cps) {
                    AsnCircuitPackSlotType boardSlotType = new AsnCircuitPackSlotType();
                    // Without a chassis ID, slotID keeps its default. Otherwise TEBoardUtil
                    // combines the chassis and slot into one NM slot ID.
                    if (board.getChassisID() != null) {
                        boardSlotType.slotID = TEBoardUtil.neToSlotIDNM(board.getChassisID(),
                                board.getSlotID());
                    }
                    boardSlotType.circuitPackType = board.getBoardType();
                    boardSlotType.cpMode = getBDmode(board, bdtmp);
                    neSlotType.circuitPackSlotTypeList.add(boardSlotType);
                }
            }
            // 设置子卡
            List<SubCard> subcards = subcardsByNe.get(neID);
            if (subcards != null) {
                // A new list is created only when the NE has sub-cards; otherwise the field keeps
                // the value the response object started with. The subrack list below follows the
                // same rule.
                neSlotType.subCircuitPackSlotTypeList = new AsnSubCircuitPackSlotTypeList();
                for (SubCard subCard : subcards) {
                    AsnSubCircuitPackSlotType subCardSlotType = new AsnSubCircuitPackSlotType();
                    subCardSlotType.slotID = BigInteger.valueOf(subCard.getSlotID());
                    subCardSlotType.subSlotID = BigInteger.valueOf(subCard.getSubSlotID().longValue());
                    if (subCard.getSubCardType() != null) {
                        subCardSlotType.subCircuitPackType = BigInteger.valueOf(subCard
                                .getSubCardType());
                    } else {
                        // A missing sub-card type is sent as 0.
                        subCardSlotType.subCircuitPackType = BigInteger.ZERO;
                    }
                    neSlotType.subCircuitPackSlotTypeList.add(subCardSlotType);
                }
            }
            // 设置机框
            List<Chassis> shelfs = shelfsByNe.get(neID);
            if (shelfs != null) {
                neSlotType.subrackInfoList = new AsnSubrackInfoList();
                for (Chassis chassis : shelfs) {
                    AsnSubrackInfo subrackInfo = new AsnSubrackInfo();
                    subrackInfo.subrackID = chassis.getChassisID();
                    subrackInfo.subrackName = AsnUtil.getBytes(chassis.getMemo());
                    subrackInfo.subrackType = chassis.getChassisType();
                    neSlotType.subrackInfoList.add(subrackInfo);
                }
            }
            rsp.neSlotTypeList.add(neSlotType);
        }
    }

    /**
     * Looks up the mode in this order: the stored mode for the slot, then the cached default for
     * the board type, then a service lookup whose result, even 0, is cached for the type. The
     * stored map is keyed by slotID alone, without the chassis. Example: a slot stored as "3"
     * gives 259; a slot with no stored value, on a type whose lookup returned 0, gives 0 now and
     * on every later call.
     */
    private int getBDmode(Board bd, Map<Integer, Integer> dbtmp) {
        if (dbtmp.containsKey(bd.getSlotID())) {
            return dbtmp.get(bd.getSlotID());
        }
        // The board type is unboxed here; prepareCpFilter has already dropped boards whose type is
        // null.
        int cptype = bd.getBoardType();
        Integer staticbdMode = DEFAULT_SUBBDTYPE_MAP.get(cptype);
        if (staticbdMode == null) {
            staticbdMode = getDefaultBoardMode(bd);
            DEFAULT_SUBBDTYPE_MAP.put(cptype, staticbdMode);
        }
        return staticbdMode;
    }

    /**
     * Groups boards by devID, skipping boards that isLogicBoard rejects and boards without a type.
     * Null or empty input gives an empty map.
     */
    private Map<Integer, List<Board>> prepareCpFilter(Collection<Board> cpMos) {
        Map<Integer, List<Board>> result = new HashMap<Integer, List<Board>>();
        if (null == cpMos || cpMos.isEmpty()) {
            return result;
        }
        for (Board bd : cpMos) {
            if (isLogicBoard(bd) && bd.getBoardType() != null) {
                int bdDevID = bd.getDevID();
                List<Board> bdList = result.get(bdDevID);
                if (bdList == null) {
                    bdList = new ArrayList<Board>();
                }
                bdList.add(bd);
                // The put is needed to store a newly created list. For an existing list it just
                // replaces the list with itself.
                result.put(bdDevID, bdList);
            }
        }
        return result;
    }

    /**
     * Groups all sub-cards by devID without filtering. Null or empty input gives an empty map.
     */
    private Map<Integer, List<SubCard>> prepareSubCardFilter(Collection<SubCard> subCardMos) {
        Map<Integer, List<SubCard>> result = new HashMap<Integer, List<SubCard>>();
        if (null == subCardMos || subCardMos.isEmpty()) {
            return result;
        }
        for (SubCard bd : subCardMos) {
            int bdDevID = bd.getDevID();
            List<SubCard> bdList = result.get(bdDevID);
            if (bdList == null) {
                bdList = new ArrayList<SubCard>();
            }
            bdList.add(bd);
            result.put(bdDevID, bdList);
        }
        return result;
    }

    /**
     * Groups all chassis by devID without filtering, the same way as the sub-cards.
     */
    private Map<Integer, List<Chassis>> prepareShelfsFilter(Collection<Chassis> chassisMOs) {
        Map<Integer, List<Chassis>> result = new HashMap<Integer, List<Chassis>>();
        if (null == chassisMOs || chassisMOs.isEmpty()) {
            return result;
        }
        for (Chassis bd : chassisMOs) {
            int bdDevID = bd.getDevID();
            List<Chassis> bdList = result.get(bdDevID);
            if (bdList == null) {
                bdList = new ArrayList<Chassis>();
            }
            bdList.add(bd);
            result.put(bdDevID, bdList);
        }
        return result;
    }

    /**
     * Only a board whose operStatus is exactly 2 counts as not logical. A null board or a null
     * status counts as logical.
     */
    private boolean isLogicBoard(Board board) {
        boolean isLogic = true;
        if (null != board && null != board.getOperStatus() && 2 == board.getOperStatus()) {
            isLogic = false;
        }
        return isLogic;
    }

    private void handleResultError(AsnSingleReturn rspResult, String errInfo) {
        rspResult.isSuccess = false;
        // The reason holds the message bytes in the platform default charset.
        rspResult.reason = errInfo.getBytes();
    }

    private void initRspResult(AsnGetNeCPsRsp rsp) {
        rsp.result.isSuccess = true;
    }

    public IDao getDao() {
        return dao;
    }

    public void setDao(IDao dao) {
        this.dao = dao;
    }
}
