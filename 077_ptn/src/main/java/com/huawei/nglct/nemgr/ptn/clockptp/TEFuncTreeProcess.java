/*
 * Decides whether the PTP external-time function is offered for an NE by looking for at least one
 * qualifying board in a clock slot. Clock slots are fixed pairs for NE types 58, 59 and 78, plus
 * any slots listed in the NE's PTN_ATTR_CLOCKSLOTS attribute. A board in such a slot qualifies
 * unless its type is one of the three excluded constants or the special-attribute manager marks it
 * as not supporting PTN_ATTR_EXTIMEINF_FUNC.
 */
package com.huawei.nglct.nemgr.ptn.clockptp;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;

public class TEFuncTreeProcess implements TEFuncTreeInterface {

    private static final int TN71CXP = 1139;
    private static final int TN81XCS = 1172;
    private static final int TN82STI=2391;

    @Override
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element) {
        // Only neid is used, and funcId, boardType and element do not affect the result. A null or
        // empty board list returns false.
        boolean isSupport = false;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        Vector boardList = ne.getBoardList();
        if (null != boardList && !boardList.isEmpty()) {
            List<String> clockSlots = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid, "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME", "PTN_ATTR_CLOCKSLOTS");
            int size = boardList.size();
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard) boardList.get(i);
                int slotid = board.getSlotID();
                if ((neType == 58 && (slotid == 1 || slotid == 2))
                        || (neType == 59 && (slotid == 9 || slotid == 10))
                        || (neType == 78 && (slotid == 23 || slotid == 24))
                        || clockSlots.contains(slotid + "")) {
                    int boardTypeInt = board.getBoardType();
                    if (boardTypeInt != TN71CXP && boardTypeInt != TN81XCS && boardTypeInt != TN82STI) {
                        if (!TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardTypeInt,
                                "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME", "PTN_ATTR_EXTIMEINF_FUNC")) {
                            isSupport = true;
                            // The scan stops at the first qualifying board, since one is enough.
                            break;
                        }
                    }
                }
            }
        }
        return isSupport;
    }

}
