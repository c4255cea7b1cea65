/*
 * Lazily created singleton that maps function ids to a selector and minimum level, and answers
 * which NEs or boards support a function. getSelectableItems looks up the entry, appends its level
 * to the caller's list, then either filters NEs (level 1) or gathers supporting boards per NE (any
 * other level) into the caller's TEObjSelectItems. The constructor fills the table through
 * register, which replaces any earlier entry for the same id. Results flow back only through the
 * lists passed in.
 */
package com.huawei.nglct.cbb.objselect;

import com.huawei.nglct.core.communication.DebugTracer;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEObjSelMgr {

    // -- instance
    private static TEObjSelMgr instance;

    /**
     * Function id to its support entry; written by register, read by getSelectableItems.
     */
    private Map<Integer, TEFuncSuppStru> funcSuppTable = new HashMap<Integer, TEFuncSuppStru>();

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized TEObjSelMgr getInstance() {
        if (instance == null) {
            instance = new TEObjSelMgr();
        }

        return instance;
    }

    // -- constructor
    private TEObjSelMgr() {
        // Function 8299 defers to TEVAMgr at NE level; each other id gets a TEDataMgrObjSel whose
        // function id and level equal the registered ones.
        register(8299, 1, new TEAutoRegisterObjSel_Default());
        register(4176, 2, new TEDataMgrObjSel(
                4176, 2));
        register(4112, 1,
                new TEDataMgrObjSel(4112, 1));
        register(4144, 2, new TEDataMgrObjSel(4144, 2));
        register(4178, 2, new TEDataMgrObjSel(
                4178, 2));
        register(4179, 2, new TEDataMgrObjSel(
                4179, 2));
    }

    /**
     * Returns 0 on success, or 1090613254 when no selector is registered, in which case minLevel
     * is left untouched.
     */
    public int getSelectableItems(int funcID, List<Integer> neIDs, List<Integer> minLevel, TEObjSelectItems items) {
        TEFuncSuppStru suppStru = (TEFuncSuppStru) funcSuppTable.get(funcID);
        if (suppStru == null || suppStru.objSelIF == null) {
            // no selector registered for this function
            return 1090613254;
        }

        /*
         * 每次返回时都给出最小粒度
         */
        minLevel.add(suppStru.minLevel);
        // Level 1 selects whole NEs; e.g. 4112 lists NEs, while 4176, at level 2, lists boards.
        if (suppStru.minLevel == 1) {
            getSelectableNEs(funcID, neIDs, suppStru.objSelIF, items);
        } else {
            getSelectableBoards(funcID, neIDs, suppStru.objSelIF, items);
        }

        return 0;
    }

    public void getSelectableNEs(int funcID, List<Integer> neIDs, TEObjSelIF objSelIF, TEObjSelectItems items) {
        // Clears earlier results so items holds only this call's NEs, kept in neIDs order.
        items.nes.clear();
        int size = neIDs.size();
        for (int i = 0; i < size; i++) {
            int neID = ((Integer) (neIDs.get(i))).intValue();
            // A missing NE comes back as whatever CommonDaoService returns; TEDataMgrObjSel
            // rejects a null NE.
            TENEPO ne = (TENEPO) CommonDaoService.getById(TENEPO.class, neID);
            if (objSelIF.isSupported(funcID, ne, null)) {
                TEObjSelectNE selNe = new TEObjSelectNE();
                selNe.neID = neID;
                items.nes.add(selNe);
            }
        }
    }

    public void getSelectableBoards(int funcID, List<Integer> neIDs, TEObjSelIF objSelIF, TEObjSelectItems items) {
        // Also clears earlier results before filling nes again.
        items.nes.clear();
        int size = neIDs.size();
        for (int i = 0; i < size; i++) {
            int neID = ((Integer) (neIDs.get(i))).intValue();
            TEObjSelectNE selNe = new TEObjSelectNE();
            selNe.neID = neID;
            TENEPO ne = (TENEPO) CommonDaoService.getById(TENEPO.class, neID);
            Set<TECircuitPack> boards = ne.getBoardSet();
            for (Iterator<TECircuitPack> it = boards.iterator(); it.hasNext();) {
                TECircuitPack boardPO = (TECircuitPack) it.next();
                // Each board of the NE is offered to the selector together with its NE.
                if (objSelIF.isSupported(funcID, ne, boardPO)) {
                    TEObjSelectBoard selBoard = new TEObjSelectBoard();
                    selBoard.slotID = boardPO.getSlotId();
                    selBoard.boardType = boardPO.getTypeId();
                    selNe.boards.add(selBoard);
                }
            }
            // Only NEs with at least one supporting board are added, their boards sorted by slot
            // ID.
            if (selNe.boards.size() > 0) {
                Collections.sort(selNe.boards);
                items.nes.add(selNe);
            }
        }
    }

    /** @brief 功能版本适配注册方法 */
    final public void register(int funcID, int minLevel, TEObjSelIF objSelIF) {
        // A null selector is ignored, leaving any earlier entry for the id in place.
        if (objSelIF == null) {
            return;
        }

        TEFuncSuppStru funcSuppStru = new TEFuncSuppStru(minLevel, objSelIF);
        // A duplicate id is traced and then overwritten, so the last registration wins.
        if (funcSuppTable.get(funcID) != null) {
            DebugTracer.trace(String.format("VA: Function: %d have registered more than once!\n", funcID));
        }

        funcSuppTable.put(funcID, funcSuppStru);
    }
}
