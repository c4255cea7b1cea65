/*
 * Serves managed-object requests by passing board calls to the TEV8SingleBoardMgr singleton and
 * subrack reads to TEV8SingleSubrackMgr, unchanged in both directions. Subrack add and delete
 * return a success result without calling any manager. The port, bulk-delete, existence, interface
 * and OneID methods return null, zero or false, or do nothing. The instance is created once,
 * lazily, with double-checked locking on the class.
 */
package com.huawei.trans.basemoadapter.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.impl.single.TEV8SingleBoardMgr;
import com.huawei.trans.basemoadapter.impl.single.TEV8SingleSubrackMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.List;

/**
 * 资管对象适配类.
 */
public class TESingleMOServiceImpl implements IMOService {
    /**
     * Volatile so that a thread reading this outside the synchronized block in getInstance sees a
     * fully constructed object.
     */
    private static volatile TESingleMOServiceImpl uniqueInstance = null;

    private TESingleMOServiceImpl() {
    }

    /**
     * 获取单例对象。
     * 
     * @return TESingleMOServiceImpl
     */
    public static TESingleMOServiceImpl getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (null == uniqueInstance) {
            synchronized (TESingleMOServiceImpl.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TESingleMOServiceImpl();
                }
            }
        }
        return uniqueInstance;
    }

    @Override
    public Result<List<TETransBoard>> addBoard(List<TETransBoard> teboardlist) {
        // Each board call asks TEV8SingleBoardMgr for its singleton at call time rather than
        // caching it in a field.
        return TEV8SingleBoardMgr.getInstance().addBoard(teboardlist);
    }

    @Override
    public Result<TETransBoard> delBoard(TETransBoard teboard) {
        return TEV8SingleBoardMgr.getInstance().delBoard(teboard);
    }

    @Override
    public Result<List<TETransBoard>> getBoardBySubrack(int neid, int subrackid) {
        return TEV8SingleBoardMgr.getInstance().getBoardBySubrack(neid, subrackid);
    }

    @Override
    public List<TETransSubrack> getSubrackByNe(int neid) {
        return TEV8SingleSubrackMgr.getInstance().getSubrackByNe(neid);
    }

    @Override
    public Result<TETransSubrack> getSubrackById(int neid, int subrackId) {
        // The interface name getSubrackById maps onto the manager's getSubrack, with neid and
        // subrack id passed in the same order.
        return TEV8SingleSubrackMgr.getInstance().getSubrack(neid, subrackId);
    }

    @Override
    public Result<List<TETransBoard>> getBoardByNe(int neid) {
        return TEV8SingleBoardMgr.getInstance().getBoardByNe(neid);
    }

    /**
     * 添加机框 未实现。
     */
    @Override
    public Result<?> addSubrack(TETransSubrack tesubrackList) {
        return Result.SUCESS();
    }

    /**
     * 删除机框 未实现。
     */
    @Override
    public Result<?> deleteSubrack(int neid, int subrackId) {
        return Result.SUCESS();
    }

    @Override
    public Result<TETransBoard> getBoardBySlot(int neid, int subrackid, int slotid) {
        // Maps onto the manager's three-argument getBoard, with the order neid, subrack, slot
        // kept.
        return TEV8SingleBoardMgr.getInstance().getBoard(neid, subrackid, slotid);
    }

    @Override
    public Result<Object> addPort(List<TETransPort> teport) {
        // 暂时不实现
        return null;
    }

    @Override
    public Result<List<TETransPort>> getPortByNe(int neid) {
        // 暂时不实现
        return null;
    }

    @Override
    public Result<List<TETransPort>> getPortBySlot(int neid, int subrackid, int subslotid, int slotid) {
        // 暂时不实现
        return null;
    }

    @Override
    public Result<Object> delPort(List<TETransPort> list) {
        // 暂时不实现
        return null;
    }

    @Override
    public Result<Object> delPort(TETransBoard teboard) {
        // 暂时不实现
        return null;
    }

    @Override
    public Result<List<TETransBoard>> delBoards(List<TETransBoard> teboard) {
        // 暂时不实现
        return null;
    }

    /**
     * Reuses this class's own four-argument getPortBySlot, whose parameter order puts the subslot
     * before the slot. A board with neid 5, subrack 0 and slot 3 therefore becomes
     * getPortBySlot(5, 0, 255, 3), and the result is whatever that overload returns.
     */
    @Override
    public Result<List<TETransPort>> getPortBySlot(TETransBoard teport) {
        // 子槽位号固定传255
        return getPortBySlot(teport.getNeid(), teport.getSubrackid(), 255,
                teport.getSlotid());
    }

    @Override
    public Result<TETransPort> getPortByNO(TETransPort teport) {
        return null;
    }

    @Override
    public Result<Object> delBoards(int neid) {
        return null;
    }

    @Override
    public Result<Object> delPort(int neid) {
        return null;
    }

    @Override
    public Result<Boolean> isPortExit(TETransPort teport) {
        return null;
    }

    @Override
    public Result<Boolean> isBoardExit(TETransBoard teboard) {
        return null;
    }

    @Override
    public Result<List<TETransBoard>> getBoardByNeWithoutFilter(int neid) {
        return null;
    }

    /**
     * Both getOneID overloads answer 0 for any key, and isHaveOneID answers false. modifyOneID and
     * removeOne store nothing, so an earlier modifyOneID call is never seen by a later lookup
     * through this class.
     */
    @Override
    public int getOneID(int neid) {
        return 0;
    }

    @Override
    public void modifyOneID(int neID, int oneID) {
    }

    @Override
    public int getOneID(int neID, int subrackID, int slotID) {
        return 0;
    }

    @Override
    public boolean isHaveOneID(int neID, int subrackID, int slotID) {
        return false;
    }

    @Override
    public void modifyOneID(int neID, int subrackID, int slotID, int oneID) {
    }

    @Override
    public void removeOne(int neID) {
    }

    @Override
    public Result<Interface> getInterface(int neID,
            String ifPostion) {
        return null;
    }

    @Override
    public Result<TETransBoard> getBoardBySlotWithoutFilter(TETransBoard teBoard) {
        return null;
    }

    @Override
    public String getOneName(int oneID) {
        return null;
    }

    @Override
    public Result<TETransPort> getPortNoCheckSubCard(TETransPort teport) {
        return null;
    }
}
