/*
 * Hides the optical power function for a slot only when its board supports the special SDH
 * port-handling attribute and its board mode equals SDH_MODE (173). Every other case shows the
 * function.
 */
package com.huawei.nglct.nemgr.device.ngwdm;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;

import org.w3c.dom.Element;

/**
 *  光功率选择去除sdh口过滤<br>
 * 
 */
public class TEOpticalPowerFuncProcess implements TEFuncTreeInterface {

    /**
     * SDH工作模式<br>
     */
    private static final int SDH_MODE = 173;

    @Override
    public boolean isSupportFunc(int neid, int funcId, String slotid, Element element) {
        // The slotid parameter carries the slot number; an empty or non-numeric value skips all
        // checks and shows the function.
        if (TEStringUtils.isEmpty(slotid) || !TEStringUtils.isNumber(slotid)) {
            return true;
        }
        Boolean isSuppportSDHSpecialProcess = TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.valueOf(slotid),
                "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
        if (!isSuppportSDHSpecialProcess) {
            return true;
        }
        int boardMode = TEGetBoardMode.getBoardMode(neid, Integer.valueOf(slotid));
        if (boardMode == SDH_MODE) {
            return false;
        }
        return true;
    }

}
