/*
 * Selector that passes every support check on to the TEVAMgr singleton's isFuncSupported.
 */
package com.huawei.nglct.cbb.objselect;

import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;

public class TEAutoRegisterObjSel_Default implements TEObjSelIF {

    @Override
    public boolean isSupported(int funcID, TENEPO ne, TECircuitPack board) {
        // Board is null when TEObjSelMgr.getSelectableNEs asks about a whole NE.
        return TEVAMgr.getInstance().isFuncSupported(funcID, ne, board);
    }

    @Override
    public String getName() {
        return "TEObjSelIF";
    }
}
