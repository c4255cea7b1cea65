/*
 * Hides a function-tree node for NEs with shelf type 0xC2 that run a display version within a
 * fixed range, and shows it for all others. The NE comes from TENEListMgr, and an NE missing from
 * the list is logged and hidden.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEConvertUtil;

import org.w3c.dom.Element;

/**
 * 机型为9052F，版本号为5.95.11.10-5.95.11.19过滤。
 * 
 */
public class TEIsN9052FAndVersionFuncTreeProcess extends TENEExplorerBean
        implements TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element element) {
        TENE neObjPlaFo = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjPlaFo) {
            TELogFactory.getNormalLogger().info(
                    "The NE Not Fount in NEList:" + neid);
            return false;
        }

        int shelfType = neObjPlaFo.getShelfType();
        // The displayed version string is converted to an int so it can be compared with the
        // bounds built by TEConvertUtil.neVersion.
        int neVersion = TEConvertUtil.convertVerStrToInt(neObjPlaFo
                .getShowNEVersion());
        // 版本号为5.95.11.10-5.95.11.19
        boolean isNotSupportVer = (neVersion >= TEConvertUtil.neVersion(5, 95,
                11, 10) && neVersion <= TEConvertUtil.neVersion(5, 95, 11, 19));
        // 机型9052F
        if ((shelfType == 0xC2) && isNotSupportVer) {
            return false;
        }
        return true;
    }
}
