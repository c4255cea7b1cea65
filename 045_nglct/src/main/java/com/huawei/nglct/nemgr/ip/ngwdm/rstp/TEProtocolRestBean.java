/*
 * Builds a one-line text description from a row of request parameters. A slot parameter becomes
 * the slot number, a dash and the board type name. Every other parameter becomes its label from
 * the language-specific RSTP resource file, followed by its raw value.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.rstp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * RSTP LLDP/RSTP发现协议重启,详细信息业务处理类
 * 
 */
public class TEProtocolRestBean extends TENEExplorerBean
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
        int slotid = 0;
        int boardType = 0;

        // 获取单板类型
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        String boardName = "";

        int len = rowparams.getParamCount();
        // The loop starts at index 1, so the parameter at index 0 is never described.
        for (int i = 1; i < len; i++)
        {
            String name = rowparams.getParam(i).getName();
            String value = rowparams.getParam(i).getValue();
            if ("slotid".equals(name))
            {
                slotid = Integer.parseInt(value);
                // The board type is looked up from the slot's board and then mapped to a display
                // name, so the slot must have a board in the configuration data.
                boardType = configurDataMgr.getBoard(neid, slotid)
                        .getBoardType();
                boardName = configurDataMgr
                        .getBoardTypeName(neid, boardType);
                // For example, slot value "5" on a board whose type name is B gives "5-B ".
                operDesc.append(value).append("-").append(boardName).append(" ");
            }
            else
            {
                operDesc.append(res.getString(name)).append(value).append(" ");
            }
        }
        // Each part ends with a space, so a non-empty result has a trailing space.
        return operDesc.toString();
    }
}
