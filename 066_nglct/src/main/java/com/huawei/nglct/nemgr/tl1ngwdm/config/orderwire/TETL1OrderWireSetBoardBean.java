/*
 * Fills the TL1 set-board command: the AID part is built from the slotid row value, and the OSTATE
 * part from boardstate, with "0", "1" and "2" mapped to "NON", "WORK" and "BACK". Other parts pass
 * through unchanged and are accepted.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 设置公务单板TETL1Bean
 */
public class TETL1OrderWireSetBoardBean extends TETL1NEExplorerBean
{

    @Override
    protected boolean convertPartValue(Part partSet, RowParams rowparams)
    {
        if (partSet.getName().equalsIgnoreCase("AID"))
        {
            Param temp = rowparams.getParam("slotid");
            // 校验参数和参数值是否为空
            if (temp == null || temp.getValue() == null)
            {
                // A missing or null slotid or boardstate returns false, so that part is not
                // filled.
                return false;
            }
            // 通用方法

            String aid = TETL1CommonUtil.getAIDFromPort(neid, temp.getValue(),
                "0", "0");
            // 设置参数
            partSet.setValue(aid);
        }
        else if (partSet.getName().equalsIgnoreCase("OSTATE"))
        {
            Param temp = rowparams.getParam("boardstate");
            // 校验参数和参数值是否为空

            if (temp == null || temp.getValue() == null)
            {
                return false;
            }
            // Any value other than "1" or "2", including "0", leaves "NON", the reverse of the
            // query bean's state mapping.
            String ostate = "NON";
            if (temp.getValue().equals("0"))
            {
                ostate = "NON";
            }
            else if (temp.getValue().equals("1"))
            {
                ostate = "WORK";
            }
            else if (temp.getValue().equals("2"))
            {
                ostate = "BACK";
            }
            // 设置参数
            partSet.setValue(ostate);
        }
        return true;
    }
}
