/*
 * Builds the operation-log text for a board reset. writeLog loads a per-NE resource file, turns
 * the request into a readable string through operationToString, hands that string to
 * TEOperationLogUtility and then writes the full log entry. The string names the NE, slot and
 * board type, followed by a localized phrase chosen by the reset mode.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEBoardResetBean extends TENEExplorerBean
{

    // 资源文件
    private TEResourceUtil res = null;

    // ne相关信息
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Read once when the class is initialized, so a later language change does not alter
     * FUNC_DES_RES.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "res" + File.separator;

    private static final String FUNC_DES_RES = BASE_PATH + "funcdesres_" + LANGUAGE + ".ini";

    private static final int BOARD_RESET_0 = 0;

    private static final int BOARD_RESET_1 = 1;

    private static final int BOARD_RESET_3 = 3;

    public TEBoardResetBean()
    {
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        res = TEGetFilePath.getResource(neid, FUNC_DES_RES);
        // operationToString assigns res again with a domain-specific resource, and the phrase is
        // taken from that one.
        TEOperationLogUtility.setOperaStr(operationToString(inputData));
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    public String operationToString(Datainterface inputData)
    {
        StringBuffer strBuf = new StringBuffer();
        // Only the first row of business parameters is read. neId, slotID and mode must be numeric
        // strings, or Integer.parseInt throws NumberFormatException.
        final Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        final int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        final int slotId = Integer.parseInt(Datainterface.getParam(params, "slotID").getValue());

        final String neName = mgr.getNE(neId).getNEName();
        // The domain comes from the NE list entry for the inherited neid field, while the name and
        // board use neId parsed from the input.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);

        // Resolves to nemgr/device/<domain>/res/funcdesres_<language>.ini, joined with the
        // platform file separator.
        res = TEResourceUtil.getInstance("nemgr" + File.separator + "device" + File.separator
                + domain + File.separator + FUNC_DES_RES);

        final int boardType = mgr.getBoardType(neId, slotId);
        final String boardName = mgr.getBoardTypeName(neId, boardType);

        // For NE name NE1, slot 5 and board name B, the prefix is NE1-5-B followed by a space.
        strBuf.append(neName).append('-').append(Integer.toString(slotId)).append('-').append(
                boardName).append(' ');

        final int reset_mode = Integer.parseInt(Datainterface.getParam(params, "mode").getValue());

        // Modes 0, 1 and 3 each append their own phrase. Any other mode, such as 2, leaves only
        // the prefix with its trailing space.
        if (BOARD_RESET_0 == reset_mode)
        {
            strBuf.append(res.getString("board_reset_0"));
        }

        if (BOARD_RESET_1 == reset_mode)
        {
            strBuf.append(res.getString("board_reset_1"));
        }

        if (BOARD_RESET_3 == reset_mode)
        {
            strBuf.append(res.getString("board_reset_3"));
        }

        return strBuf.toString();
    }
}
