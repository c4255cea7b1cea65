/*
 * Overrides the center-frequency attribute so that paths 1 and 2 on a fixed set of board types are
 * reported accessible. isAttrSupport accepts every port. rebuildGenValue checks the path, loads
 * the board in the port's slot through the MO service, and returns either an accessible TEGenValue
 * or null.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bundleactivator.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;

import java.util.Map;

/**
 * 中心频率属性特殊处理
 *
 */
public class TEMidFreqHandler extends TEGenAttrSpecialHandler {
    public TEMidFreqHandler(String attrName) {
        super(attrName);
    }

    /**
     * 任何情况下都支持
     */
    @Override
    public boolean isAttrSupport(TETransPort ptIndex, int pathID, Map<TETransPort, Map<String, String>> filtedMap) {
        return true;
    }

    /**
     * 指定类型单板的通道1、2返回可访问的结果
     */
    @Override
    public TEGenValue rebuildGenValue(TETransPort ptIndex, int pathID, Map<TETransPort, Map<String, String>> filtedMap) {
        // Any other path, such as 0 or 3, returns null at once without a board lookup.
        if (pathID == 1 ||
                pathID == 2) {
            Result<TETransBoard> bd = TEServiceCenter.getTEMOService().getBoardBySlot(ptIndex.getDevID(), ptIndex
                .getSubrackid(), ptIndex.getSlotid());
            // A failed lookup, a missing board, or a type outside the eight listed values all fall
            // through to null.
            if (bd.isSucess() && null != bd.getResultObj() && (bd.getResultObj().getType() == 3738
                        || bd.getResultObj().getType() == 3739
                        || bd.getResultObj().getType() == 3740
                        || bd.getResultObj().getType() == 3741
                        || bd.getResultObj().getType() == 3749
                        || bd.getResultObj().getType() == 3750
                        || bd.getResultObj().getType() == 3751
                        || bd.getResultObj().getType() == 3752)) {
                // Access flag 1 with error code 0 marks the attribute accessible under this
                // handler's ATTR_NAME.
                TEGenValue val = new TEGenValue();
                val.setAccessFlg(1);
                val.setAttrName(ATTR_NAME);
                val.setErrCode(0);
                return val;
            }
        }

        return null;
    }
}
