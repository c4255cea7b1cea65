/*
 * Answers a request for the circuit-pack state of every board on one network element. execute
 * loads the element's boards and fills slotLoopbackMap from OTN path attributes and Ethernet port
 * records. It can refresh each board's standby state from the device and write it back to the
 * database. It then maps each board into a CPStateObj and copies those into the response. When a
 * DCN test command to the element fails, each board's operational state is reported as unknown
 * instead of its stored value. The loopback map is filled per call but never cleared within this
 * class.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCircuitPackState;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateRsp;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEQueryBoardStandbyImpl;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.service.TEMOServiceFactory;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryNeCPStateTask {
    private static final Logger logger = LoggerFactory.getLogger(QueryNeCPStateTask.class);

    /**
     * *未知, Unknow.
     */
    private static final int BOARD_STATE_UNKOWN = 0xFF;

    /**
     * 未知, Unknow.
     */
    private static final int NE_BOARD_STATE_UNKOWN = 0x00;

    /**
     * *运行, Run.
     */
    private static final int BOARD_STATE_RUN = 0;

    /**
     * 运行, Run.
     */
    private static final int NE_BOARD_STATE_RUN = 0x03;

    /**
     * *主用, Master.
     */
    private static final int STANDBY_STATE_MASTER = 0;

    /**
     * *备用, Standby.
     */
    private static final int STANDBY_STATE_SLAVE = 1;

    /**
     * 无loopback.
     */
    private static final int LOOPBACK_NONE = 0;

    /**
     * * 内部loopback.
     */
    private static final int LOOPBACK_INNER = 1;

    /**
     * Keyed by slot number, with the value LOOPBACK_INNER when an OTN path or Ethernet port in
     * that slot reports loopback; getLoopbackState reads a slot absent from the map as
     * LOOPBACK_NONE.
     */
    private Map<Integer, Integer> slotLoopbackMap = new HashMap<Integer, Integer>();

    public void execute(AsnQueryNeCPStateReq req, AsnQueryNeCPStateRsp rsp) {
        int devID = req.neID;

        // Set before any query, so it is zero on every return path of execute.
        rsp.neOperationalState = BigInteger.ZERO;

        Result<List<TETransBoard>> resultDBBoardList = TEMOServiceFactory.getInstance()
                .getTEMOServiceImpl()
                .getBoardByNeWithoutFilter(devID);

        // 查询网元单板失败则直接返回
        if (resultDBBoardList != null && resultDBBoardList.isFailed()) {
            // A failed board query puts that error code in the response with isSuccess false, and
            // skips the loopback, standby and state work.
            initRsp(rsp, resultDBBoardList.getErrcode());
            return;
        }

        // 查询当前网元单板的loopback状态
        getBoardLoopback(devID);

        if (null != resultDBBoardList) {
            // The standby refresh runs only when flag equals exactly one; a null flag or any other
            // value uses the standby status already held on the board objects.
            if (req.flag != null && req.flag.equals(BigInteger.ONE)) {
                // Runs before getBoardState, so standby values set on these in-memory boards flow
                // into workState.
                refreshBoardStandbyState(devID, resultDBBoardList.getResultObj());
            }

            List<CPStateObj> boardStateList = getBoardState(devID, resultDBBoardList.getResultObj());
            buildRespone(boardStateList, rsp);
        }
    }


    /**
     * 同步主备单版的状态值
     *
     * @param neID
     * @param boards
     */
    private void refreshBoardStandbyState(int neID, List<TETransBoard> boards)
    {
        // 查询网元下面的单板的主备状态
        Map<Integer, Integer> boardStandbyMap =
                TEQueryBoardStandbyImpl.getInstance().getBoardStandbyState(neID);
        // 如果查询为空,直接返回,不更新数据库的状态值
        if (boardStandbyMap.isEmpty()) {
            // An empty device answer leaves both the in-memory boards and the database untouched.
            return;
        }

        Integer standbyState = null;
        for (TETransBoard board : boards) {
            int nmSlotID = board.getNMSlot();
            // The device map is keyed by NM slot number; boards whose slot is missing keep their
            // current standby status and are not written back.
            standbyState = boardStandbyMap.get(nmSlotID);
            if (null != standbyState) {
                // Updating the in-memory board feeds the response; updateDBStandbyValue reloads
                // the board by subrack and slot to persist the same value.
                board.setStandbyStatus(standbyState);
              updateDBStandbyValue(neID, board.getSubrackid(), board.getSlotid(), standbyState);

            }
        }
    }


    /**
     * Builds one CPStateObj per board in list order; a null or empty board list returns an empty
     * list without sending the DCN test command.
     */
    private List<CPStateObj> getBoardState(int devID, List<TETransBoard> boards) {
        List<CPStateObj> boardStateList = new ArrayList<CPStateObj>();
        if (null == boards || boards.isEmpty()) {
            return boardStateList;
        }

        Operation operation = new Operation();
        // An empty Operation is sent as a DCN test command, and any non-zero error code treats the
        // element as unreachable.
        Result<?> result = TEServiceCenter.getNeQxCommonOperationService().sendDcnTestCmd(devID, operation);

        CPStateObj stateObj = null;
        // 如果不通
        if (result.getErrcode() != 0) {
            for (TETransBoard board : boards) {
                // Unreachable branch: getOperationState maps 0x00 to 0xFF for every board, while
                // work and loopback states still come from the stored standby status and
                // slotLoopbackMap.
                stateObj = new CPStateObj();
                stateObj.slotID = board.getNMSlot();
                stateObj.circuitPackType = board.getType();

                // 不通时, 板的状态设为0xff, 未知
                stateObj.operationalState = getOperationState(NE_BOARD_STATE_UNKOWN);
                stateObj.workState = getStandbyState(board.getStandbyStatus());

                // The loopback lookup uses board.getSlotid(), whereas the reported slotID is the
                // NM slot number.
                stateObj.loopbackState = getLoopbackState(board.getSlotid());
                boardStateList.add(stateObj);
            }
        }
        else {
            for (TETransBoard board : boards) {
                stateObj = new CPStateObj();
                stateObj.slotID = board.getNMSlot();
                stateObj.circuitPackType = board.getType();

                // The stored cpOpState is translated: 0x03 becomes 0, 0x00 becomes 0xFF, and any
                // other code passes through unchanged.
                stateObj.operationalState = getOperationState(board.getCpOpState());
                stateObj.workState = getStandbyState(board.getStandbyStatus());

                stateObj.loopbackState = getLoopbackState(board.getSlotid());
                boardStateList.add(stateObj);
            }
        }

        return boardStateList;
    }


    /**
     * 填充响应对象
     *
     * @param stateObjList 结果对象
     * @param rsp ASN响应对象
     */
    private void buildRespone(List<CPStateObj> stateObjList, AsnQueryNeCPStateRsp rsp) {

        // Marks success even when the list is empty; the failure path in execute returns before
        // reaching here.
        initRsp(rsp, 0);

        if (CollectionUtils.isEmpty(stateObjList)) {
            return;
        }

        AsnCircuitPackState cpInfo = null;
        for (CPStateObj stateObj : stateObjList) {
            cpInfo = new AsnCircuitPackState();
            cpInfo.slotID = stateObj.slotID;
            cpInfo.circuitPackType = stateObj.circuitPackType;
            cpInfo.operationalState = stateObj.operationalState;
            cpInfo.workState = stateObj.workState;
            cpInfo.loopbackState = stateObj.loopbackState;

            // Appends to rsp.cpStateList, so entries already in that list remain.
            rsp.cpStateList.add(cpInfo);
        }

    }

    /**
     * 初始化响应结果
     *
     * @param rsp 响应对象
     * @param errorCode 错误码
     */
    private void initRsp(AsnQueryNeCPStateRsp rsp, int errorCode) {
        // isSuccess is true only for code zero; for example, error 5 gives isSuccess false and
        // retCode 5.
        rsp.result.isSuccess = (errorCode == 0);
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }

    /**
     * Example: 0x03 returns 0, 0x00 returns 0xFF, and 7 returns 7.
     */
    private int getOperationState(int opState) {
        int state = opState;
        switch (opState) {
        case NE_BOARD_STATE_UNKOWN:
            state = BOARD_STATE_UNKOWN;
            break;

        case NE_BOARD_STATE_RUN:
            state = BOARD_STATE_RUN;
            break;

        default:
            break;
        }
        return state;
    }

    /**
     * Only SLAVE and SYSTEM_SLAVE map to 1; every other value, including unrecognized codes,
     * reports master 0.
     */
    private int getStandbyState(int standbyState) {
        int state = STANDBY_STATE_MASTER;

        if (standbyState == LogicEntity.ENT_STANDBY_STATE_ENUM.SLAVE.intValue()
                || standbyState == LogicEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_SLAVE.intValue()) {
            state = STANDBY_STATE_SLAVE;
        }

        return state;
    }

    private int getLoopbackState(int slotID) {
        // The null check avoids unboxing a missing entry.
        return null == slotLoopbackMap.get(slotID) ? LOOPBACK_NONE : slotLoopbackMap.get(slotID);
    }

    /**
     * Both sources only ever write LOOPBACK_INNER, so their order does not change the resulting
     * map.
     */
    private void getBoardLoopback(int neID) {
        getOTNBoardLoopback(neID);
        getEthBoardLoopback(neID);
    }

    /**
     * 获取OTN单板loopback
     *
     * @param neID 网元ID
     */
    private void getOTNBoardLoopback(int neID) {
        // A TEOTNPathObj with only devID set serves as the query template for the element's two
        // loopback attributes.
        TEOTNPathObj mo = new TEOTNPathObj();
        mo.setDevID(neID);
        Result<Collection<DynamicMOIF>> result = mo.getBatchDynamicAttr(
                Arrays.asList("W32PORT_ATTR_LOOPBACK", "W32PORT_ATTR_PATHLOOPBACK"));

        if (result.isSucess()) {
            TEOTNPathAttr path = null;
            for (DynamicMOIF obj : result.getResultObj()) {
                // Each result is cast to TEOTNPathAttr to read its slot.
                path = (TEOTNPathAttr) obj;
                if (null != obj.getValue() && !obj.getValue().equals("")) {
                    // A value marks its slot only when it parses to a positive number other than
                    // 0xFF; for example, "2" marks the slot, while "0" and "255" do not.
                    try {
                        // 该状态值未知，则不上报
                        if (Integer.parseInt(obj.getValue()) != 0xFF
                                && Integer.parseInt(obj.getValue()) > LOOPBACK_NONE) {

                            slotLoopbackMap.put(path.getSlotID(), LOOPBACK_INNER);
                        }
                    }
                    catch (NumberFormatException e) {
                        // A non-numeric value is logged and skipped, and the remaining paths are
                        // still processed.
                        logger.error(
                                "QueryNeCPStateTask->Invalid loopback value" + obj.toString());
                    }

                }
            }
        }
    }

    /**
     * 查询以太板在线自环
     *
     * @param neID 网元Id
     */
    private void getEthBoardLoopback(int neID) {
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        EthernetPort ethPort = new EthernetPort();
        ethPort.setDevID(neID);
        Collection<EthernetPort> eths = new ArrayList<EthernetPort>();
        eths.add(ethPort);
        try {
            // A template port carrying only devID, queried by the devID field, returns the
            // element's Ethernet ports.
            eths = dao.queryByFields(EthernetPort.class, new String[] {"devID"}, eths, false);
            if (eths != null) {
                for (EthernetPort res_port : eths) {
                    // The position is split on "/"; entries with fewer than four segments are
                    // skipped, and the slot comes from the second segment, so "1/3/2/1" gives slot
                    // 3.
                    String[] res = res_port.getPosition().split("/");
                    // 四个级别才是板级组件
                    if (res.length < 4) {
                        continue;
                    }
                    // MacLoop 大于等于2就是在线自环,结果是斜杠前
                    if (null != res_port.getMacLoop()
                            && res_port.getMacLoop().intValue() >= 2) {
                        slotLoopbackMap.put(Integer.parseInt(res[1]), LOOPBACK_INNER);
                    }
                }
            }
        }
        catch (VMFException e) {
            // A DAO failure is logged, and any loopback entries already taken from OTN paths
            // remain in the map.
            logger.error("get EthernetPort from DB failed for neid[" + neID + "]", e);
        }
    }
  /**
   * 更新数据库的standby
   *
   * @param devID
   * @param shelfID
   * @param slotID
   * @param standbyStatus
   */
    private void updateDBStandbyValue(int devID, int shelfID, int slotID, int standbyStatus) {
      // The board is re-read by subrack and slot; a failed or empty lookup is logged and nothing
      // is persisted.
      Result<TETransBoard> result = TEServiceFactory.getTEMOService().getBoardBySlot(devID, shelfID, slotID);
      if (result.isFailed() || null == result.getResultObj()) {
          TELogFactory.getNormalLogger().error("TEBoard1p1SwitchTrapHandler->Fail to get "
                  + "TETransBoard for neID=" + devID + ", shelfID=" + shelfID  + ", slotID=" + slotID);
          return;
      }
      TETransBoard board = result.getResultObj();
      // The change is made on this freshly loaded object, between startModify and save, not on the
      // board passed to refreshBoardStandbyState.
      board.startModify();
      board.setStandbyStatus(standbyStatus);
      board.save();
    }

    /**
     * A per-board holder filled by getBoardState and copied by buildRespone; usageState, lockState
     * and swdlState are not copied into the response.
     */
    private class CPStateObj {
        private int slotID;
        private int circuitPackType;
        private int operationalState;
        private int workState;
        private int usageState;
        private int loopbackState;
        private int lockState;
        private int swdlState = -1;
    }

}
