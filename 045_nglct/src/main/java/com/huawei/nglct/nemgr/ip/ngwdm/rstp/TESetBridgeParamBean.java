/*
 * Builds a one-line text description from a row of bridge parameters. A slot parameter becomes the
 * shelf board name from TEBoardUtil. Every other parameter becomes its label from the
 * language-specific RSTP resource file, followed by its raw value. Each part ends with a space.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.rstp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 设置桥参数,详细信息业务处理类
 * 
 */
public class TESetBridgeParamBean extends TENEExplorerBean
{
    /**
     * 获取当前系统语言参数
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    /**
     * RSTP资源文件路径
     */
    private static final String RSTP_RES = "ip" + File.separator + "ngwdm"
            + File.separator + "res" + File.separator + "rstp"
            + File.separator + "rstp_" + LANGUAGE + ".ini";

    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res = TEGetFilePath.getResource(neid, RSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        int len = rowparams.getParamCount();
        // The loop starts at index 1, so the parameter at index 0 is never described.
        for (int i = 1; i < len; i++)
        {
            String name = rowparams.getParam(i).getName();
            String value = rowparams.getParam(i).getValue();
            if ("slotid".equals(name))
            {
                // The slot value must be a decimal integer; otherwise Integer.parseInt throws
                // NumberFormatException.
                operDesc.append(TEBoardUtil.getShelfBoardName(neid,
                        Integer.parseInt(value))).append(" ");
            }
            else
            {
                // Any parameter other than the slot, including the VB id, is shown with its raw
                // value rather than a looked-up text.
                operDesc.append(res.getString(name)).append(value).append(" ");
            }
        }
        return operDesc.toString();
    }
}
