/*
 * Implements the cache interface by forwarding every call to the single shared dynamic attribute
 * cache, so all callers read and change the same maps. Board lookups first turn a shelf and slot
 * pair into the combined slot number used in board keys, and adding a board also reloads that
 * board's ports. The read methods return only what an earlier full load or add call stored, so a
 * full load is expected before lookups.
 */
package com.huawei.nglct.neinterface.cache;

import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.List;

public class TEV8InvCacheImpl implements ITEV8InvCacheItf {

    @Override
    public void fullLoadCache(int neid) {
        TEV8DynamicAttrsCache.getInstance().updateAll(neid);
    }

    @Override
    public void updateShelfCacheWhenModify(int neid, TESubrack subrack) {
        TEV8DynamicAttrsCache.getInstance().updateShelfCacheWhenModify(neid, subrack);
    }

    @Override
    public TEV8BoardCacheObj getBoard(int neid, int shelfid, int slotid) {
        // Must match the key written by updateBoard and putSingleBoard: network element id, a
        // slash, then the combined slot number.
        String bdPosition = neid + "/" + TEBoardUtil.neToSlotIDNM(shelfid, slotid);
        return TEV8DynamicAttrsCache.getInstance().getBD(bdPosition);
    }

    @Override
    public List<TEV8PortCacheObj> getPortListFromCacheByBoard(int neid, int shelfid, int slotid) {

        return TEV8DynamicAttrsCache.getInstance().getPortListFromCacheByBoard(neid, shelfid, slotid);
    }

    @Override
    public List<TEV8ShelfCacheObj> getAllShelfFromCache(int neid) {

        return TEV8DynamicAttrsCache.getInstance().getAllShelfFromCache(neid);
    }

    @Override
    public void removePortCacheByDel(TETransPort teport) {
        TEV8DynamicAttrsCache.getInstance().removeSinglePort(teport.getDevID(), teport.getSubrackid(),
            teport.getSlotid(), teport.getEntPosition());
    }

    @Override
    public void putPortCacheByAdd(TETransPort teport) {
        TEV8DynamicAttrsCache.getInstance().putSinglePort(teport);
    }

    @Override
    public void removeBoardCacheByDel(int neid, int shelfid, int slotid) {
        TEV8DynamicAttrsCache.getInstance().removeSingleBoard(neid, shelfid, slotid);
    }

    @Override
    public void putBoardCacheByAdd(int neid, int shelfid, int slotid, int boardtype, String boardName) {
        // The board is stored first, then its ports are re-queried and replace cached entries at
        // the same positions.
        TEV8DynamicAttrsCache.getInstance().putSingleBoard(neid, shelfid, slotid, boardtype, boardName);
        // 同时刷新该单板下的端口缓存
        TEV8DynamicAttrsCache.getInstance().updatePortByBoard(neid, TEBoardUtil.neToSlotIDNM(shelfid, slotid));
    }

    @Override
    public TEV8PortCacheObj getPortFromCache(int neid, int shelfid, int slotid, int portid) {
        return TEV8DynamicAttrsCache.getInstance().getPortFromCache(neid, shelfid, slotid, portid);
    }

}
