/*
 * Builds a localized one-line description of a pass-through row, with fields separated by commas.
 * Labels and coded values come from a language-specific ini resource for the current element.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lpt;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetLptBean extends TENEExplorerBean {
    
    /**
     * Offset between the stored VCTRUNK number and the number shown to users.
     */
    private static final int VCTRUNK = 32768;

    @Override
    public String getDetailStr(RowParams rowparams) {

        String language = TESysManagerBean.getInstance().getlanguage();
        // For example, language "en" gives res/ip/lpt/lpt_en.ini, using the platform path
        // separator.
        String lptRes = ("res" + File.separator + "ip" + File.separator + "lpt" + File.separator
                         + "lpt_" + language + ".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neid, lptRes);
        StringBuffer operDesc = new StringBuffer();

        String slotid = rowparams.getParam("slotid").getValue();
        String direction = rowparams.getParam("direction").getValue();
        String lpt = rowparams.getParam("W32BRD_ATTR_LPTENABLE").getValue();
        // The stored value carries the 32768 offset, so 32769 is shown as VCTRUNK1.
        int vctrunk = Integer.parseInt(rowparams.getParam("vcTrunk").getValue())
                      - VCTRUNK;
        String carryMode = rowparams.getParam("lptCarryMode").getValue();
        String portDelayTime = rowparams.getParam("portDlayTime").getValue();
        String vcTrunkLateDelayTime = rowparams.getParam("vcTrunkLateDelayTime").getValue();

        operDesc.append(TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(slotid)))
            .append(",");
        operDesc
            .append(res.getString("port"))
            .append(":")
            .append("PORT" + rowparams.getParam("port").getValue())
            .append(",");

        operDesc.append(res.getString("vctrunk")).append(":").append("VCTRUNK" + vctrunk)
            .append(",");

        // Coded values are looked up by label key plus code, so direction "1" reads the key
        // "direction1".
        operDesc.append(res.getString("direction")).append(":")
            .append(res.getString("direction" + direction)).append(",");

        operDesc.append(res.getString("lpt")).append(":")
            .append(res.getString("lpt" + lpt)).append(",");

        operDesc.append(res.getString("carryMode")).append(":")
            .append(res.getString("carryMode" + carryMode)).append(",");

        operDesc.append(res.getString("portDelayTime")).append(":").append(portDelayTime)
            .append(",");

        // The last field is appended without a trailing comma.
        operDesc.append(res.getString("vcTrunkLateDelayTime")).append(":").append(
            vcTrunkLateDelayTime);
        return operDesc.toString();
    }
}
