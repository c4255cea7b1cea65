/*
 * Implements the managed-object service by routing each call to one of several backing stores.
 * Writes, deletes, existence checks and the list queries by network element or subrack go to the
 * TEV8BoardMgr, TEV8PortMgr and TEV8SubrackMgr singletons. Subrack reads, single-board lookup by
 * slot and port lookups by slot or port number read the TESubrackCacheMgr, TEBoardCacheMgr and
 * TEPortCacheMgr caches. OneID values live in TEOneIDCache, keyed either by element id or by
 * element, subrack and slot. getInterface alone queries the database through a DAO. Apart from its
 * lazily created singleton, the class holds no state.
 */
package com.huawei.trans.basemoadapter.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.impl.cache.TEPortCacheMgr;
import com.huawei.trans.basemoadapter.impl.cache.TESubrackCacheMgr;
import com.huawei.trans.basemoadapter.impl.inte.TEV8BoardMgr;
import com.huawei.trans.basemoadapter.impl.inte.TEV8PortMgr;
import com.huawei.trans.basemoadapter.impl.inte.TEV8SubrackMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.basemoadapter.oneif.TENeSlotKey;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.basemoadapter.oneif.TEOneInfoCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 管理对象服务实现类。
 */
public class TETransMOServiceImpl implements IMOService {

    /**
     * Not volatile. Visibility across threads comes from getInstance being synchronized as a
     * whole, so every call takes the class lock.
     */
    private static TETransMOServiceImpl instance = null;

    private TETransMOServiceImpl() {
        super();
    }

    /**
     * 获取单例对象。
     *
     * @return TETransMOServiceImpl
     */
    public static synchronized TETransMOServiceImpl getInstance() {
        if (instance == null) {
            instance = new TETransMOServiceImpl();
        }
        return instance;
    }

    /**
     * 添加单板，数据保存在v8。
     */
    @Override
    public Result<List<TETransBoard>> addBoard(List<TETransBoard> teboardlist) {

        return TEV8BoardMgr.getInstance().addBoard(teboardlist);
    }

    /**
     * 删除单板，在v8上删除。
     */
    @Override
    public Result<TETransBoard> delBoard(TETransBoard teboard) {

        return TEV8BoardMgr.getInstance().delBoard(teboard);
    }

    /**
     * 获取机框下的单板列表，从v8获取。
     */
    @Override
    public Result<List<TETransBoard>> getBoardBySubrack(int neid, int subrackid) {

        return TEV8BoardMgr.getInstance().getBoardBySubrack(neid, subrackid);
    }

    /**
     * 获取网元下的机框.
     */
    @Override
    public List<TETransSubrack> getSubrackByNe(int neid) {
        // Returns a plain list rather than a Result, so no error code from the cache manager
        // reaches the caller here.
        return TESubrackCacheMgr.getInstance().getSubrackByNe(neid);
    }

    /**
     * 根据网元Id和机框id获取机框.
     */
    @Override
    public Result<TETransSubrack> getSubrackById(int neid, int subrackId) {
        return TESubrackCacheMgr.getInstance().getSubrack(neid, subrackId);
    }

    /**
     * 获取网元下的单板列表，从v8获取。
     */
    @Override
    public Result<List<TETransBoard>> getBoardByNe(int neid) {

        return TEV8BoardMgr.getInstance().getBoardByNe(neid);
    }

    /**
     * 添加机框.
     *
     * @param tesubrack 机框信息.
     * @return 返回带机框信息的结果.
     */
    @Override
    public Result<TETransSubrack> addSubrack(TETransSubrack tesubrack) {
        return TEV8SubrackMgr.getInstance().addSubrack(tesubrack);
    }

    /**
     * 删除机框.
     *
     * @param neid      网元Id.
     * @param subrackId 机框Id.
     * @return 返回结果.
     */
    @Override
    public Result<TETransSubrack> deleteSubrack(int neid, int subrackId) {
        return TEV8SubrackMgr.getInstance().delSubrack(neid, subrackId);
    }

    /**
     * 获取单板.
     */
    @Override
    public Result<TETransBoard> getBoardBySlot(int neid, int subrackid, int slotid) {
        // Reads the board cache. getBoardBySlotWithoutFilter below goes to TEV8BoardMgr instead.
        return TEBoardCacheMgr.getInstance().getBoard(neid, subrackid, slotid);
    }

    /**
     * 添加端口信息，保存数据到v8中.
     */
    @Override
    public Result<Object> addPort(List<TETransPort> teportlist) {
        return TEV8PortMgr.getInstance().addPort(teportlist);
    }

    /**
     * 获取端口信息，从v8获取.
     */
    @Override
    public Result<List<TETransPort>> getPortByNe(int neid) {
        return TEV8PortMgr.getInstance().getPortByNe(neid);
    }

    /**
     * 从缓存获取槽位下的端口信息.
     */
    @Override
    public Result<List<TETransPort>> getPortBySlot(int neid, int subrackid, int subslotid,
                                                   int slotid) {
        // Reads the port cache. getPortBySlotDirectly is the route that goes to TEV8PortMgr with
        // the same four address fields.
        Result<List<TETransPort>> ret = TEPortCacheMgr.getInstance().getPortBySlot(neid, subrackid, subslotid, slotid);
        return ret;

    }

    /**
     * 直接从v8获取端口信息，不含端口详情.
     */
    public Result<List<TETransPort>> getPortBySlotDirectly(int neid, int subrackid, int subslotid,
                                                           int slotid) {
        // Declared only on this class, not on IMOService, so callers must hold the concrete type
        // to reach it.
        return TEV8PortMgr.getInstance().getPortBySlotWithOutPortDetail(neid, subrackid, subslotid, slotid);
    }

    /**
     * 删除多个端口.
     */
    @Override
    public Result<Object> delPort(List<TETransPort> list) {
        return TEV8PortMgr.getInstance().delPort(list);
    }

    @Override
    public Result<Object> delPort(TETransBoard teboard) {
        return TEV8PortMgr.getInstance().delPort(teboard);
    }

    /**
     * 在V8上删除多个单板信息.
     */
    @Override
    public Result<List<TETransBoard>> delBoards(List<TETransBoard> teboard) {
        return TEV8BoardMgr.getInstance().delBoards(teboard);
    }

    @Override
    public Result<List<TETransPort>> getPortBySlot(TETransBoard board) {
        // Uses the cache manager's three-argument overload, with only neid, subrack and slot taken
        // from the board and no subslot passed.
        return TEPortCacheMgr.getInstance().getPortBySlot(board.getNeid(), board.getSubrackid(), board.getSlotid());
    }

    /**
     * 从缓存获取端口.
     *
     * @param teport 端口的地址信息neid/subrackid/subslotid/slotid/portNo
     * @return 对应的端口
     */
    @Override
    public Result<TETransPort> getPortByNO(TETransPort teport) {
        Result<TETransPort> ret = TEPortCacheMgr.getInstance().getPortByNO(teport);
        return ret;
    }

    /**
     * 直接在V8上删除某网元下所有的单板信息.
     */
    @Override
    public Result<Object> delBoards(int neid) {
        return TEV8BoardMgr.getInstance().delBoards(neid);
    }

    /**
     * 直接在V8上删除某网元下所有的端口信息.
     */
    @Override
    public Result<Object> delPort(int neid) {
        return TEV8PortMgr.getInstance().delPort(neid);
    }

    /**
     * 判断端口在v8上是否存在.
     */
    @Override
    public Result<Boolean> isPortExit(TETransPort teport) {
        return TEV8PortMgr.getInstance().isPortExit(teport);
    }

    /**
     * 返回给定板信息在v8上是否存在.
     */
    @Override
    public Result<Boolean> isBoardExit(TETransBoard teboard) {
        return TEV8BoardMgr.getInstance().isBoardExit(teboard);
    }

    /**
     * 获取网元下所有单板信息，不过滤单板类型.
     */
    @Override
    public Result<List<TETransBoard>> getBoardByNeWithoutFilter(int neid) {
        return TEV8BoardMgr.getInstance().getBoardByNeWithoutFilter(neid);
    }

    /**
     * 获取neid对应的OneID.
     */
    @Override
    public int getOneID(int neid) {
        // Passes the element id straight to the cache and returns its int unchanged, with no
        // Result wrapper.
        return TEOneIDCache.getInstance().get(neid);
    }

    /**
     * 修改neID对应的OneID.
     */
    @Override
    public void modifyOneID(int neID, int oneID) {
        TEOneIDCache.getInstance().modify(neID, oneID);
    }

    /**
     * 修改neID,subrackID,slotID板卡对应的OneID.
     */
    @Override
    public void modifyOneID(int neID, int subrackID, int slotID, int oneID) {
        // Board-level OneIDs are stored under a TENeSlotKey built from element, subrack and slot.
        // isHaveOneID and the three-argument getOneID build their keys from the same fields in the
        // same order.
        TEOneIDCache.getInstance().modify(new TENeSlotKey(neID, subrackID, slotID), oneID);
    }

    /**
     * 是否有该板对应的OneID.
     */
    @Override
    public boolean isHaveOneID(int neID, int subrackID, int slotID) {
        return TEOneIDCache.getInstance().isHave(new TENeSlotKey(neID, subrackID, slotID));
    }

    /**
     * 移除网元缓存的one信息.
     */
    @Override
    public void removeOne(int neID) {
        // Only the element id is passed to the cache, in the same int form that modifyOneID(neID,
        // oneID) stores under.
        TEOneIDCache.getInstance().remove(neID);
    }

    /**
     * 获取neID,subrackID,slotID板卡对应的OneID.
     */
    @Override
    public int getOneID(int neID, int subrackID, int slotID) {
        return TEOneIDCache.getInstance().get(new TENeSlotKey(neID, subrackID, slotID));
    }

    /**
     * 从数据库查询接口信息.
     *
     * @param neID        网元ID.
     * @param ifPositioin 接口位置.
     * @return 结果.
     */
    @Override
    public Result<Interface> getInterface(int neID, String ifPositioin) {

        // A new Context is made for each call, and the default DAO is taken from it.
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);

        // The Interface object is used as a query template. Only devID and ifPosition are set, and
        // props names exactly those two properties to match on.
        Interface inf = new Interface();
        inf.setDevID(neID);
        inf.setIfPosition(ifPositioin);

        String[] props = new String[]{"devID", "ifPosition"};
        Collection<Interface> result = Collections.emptyList();

        try {
            result = dao.queryByFields(Interface.class, props,
                    Arrays.asList(inf), false);
        } catch (VMFException e) {
            // A DAO failure becomes a Result carrying the exception's error code, so no
            // VMFException leaves this method.
            return new Result<Interface>(e.getErrorCode());
        }

        // An empty match set returns a fixed error code rather than a success result with no
        // value.
        if (result.isEmpty()) {
            // 接口不存在
            return new Result<Interface>(1090587652);
        }

        // When several interfaces match, only the first from the collection's iterator is
        // returned.
        Iterator<Interface> itr = result.iterator();
        return Result.<Interface>SUCESS(itr.next());
    }

    /**
     * 不过滤单板类型获取单板信息.
     *
     * @param teBoard 单板地址信息.
     * @return 返回结果.
     */
    @Override
    public Result<TETransBoard> getBoardBySlotWithoutFilter(TETransBoard teBoard) {
        // Reads from TEV8BoardMgr rather than the board cache, using the board's neid, subrack and
        // slot, with false as the fourth argument.
        return TEV8BoardMgr.getInstance().getBoard(teBoard.getNeid(), teBoard.getSubrackid(), teBoard.getSlotid(), false);
    }

    @Override
    public String getOneName(int oneID) {
        // Returns the cache's name as a plain string, with no Result wrapper.
        return TEOneInfoCache.getInstance().getOneNameByID(oneID);
    }

    @Override
    public Result<TETransPort> getPortNoCheckSubCard(TETransPort teport) {

        // Delegates to the port cache with the whole port object, in the same way getPortByNO
        // does.
        Result<TETransPort> ret = TEPortCacheMgr.getInstance().getPortNoCheckSubCard(teport);
        return ret;
    }

}
