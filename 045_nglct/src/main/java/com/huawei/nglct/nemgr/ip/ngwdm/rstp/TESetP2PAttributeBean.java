/*
 * Builds a one-line text description from a row of point-to-point attribute parameters. The slot
 * becomes the shelf board name. The port id is turned into a name by range. Every other parameter
 * shows its label followed by the text found under a key made of its name and value. All labels
 * and texts come from the language-specific RSTP resource file.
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
 * RSTP 设置P2P attribute 详细信息业务处理类
 * 
 */
public class TESetP2PAttributeBean extends TENEExplorerBean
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

    /**
     * Port ids below LOGIC_PORT are physical ports, ids from LOGIC_PORT up to VCTRUNK_PORT are
     * shown as an offset number, and ids at or above VCTRUNK_PORT are VCTRUNK ports.
     */
    private static final int LOGIC_PORT = 28672;
    private static final int VCTRUNK_PORT = 32768;

    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res = TEGetFilePath.getResource(neid, RSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        int slotid = 0;
        String portName ;
        int len = rowparams.getParamCount();
        // The loop starts at index 1, so the parameter at index 0 is never described.
        for (int i = 1; i < len; i++)
        {
            String name = rowparams.getParam(i).getName();
            String value = rowparams.getParam(i).getValue();
            if ("slotid".equals(name))
            {
                slotid = Integer.parseInt(value);
                operDesc.append(TEBoardUtil.getShelfBoardName(neid, slotid))
                        .append(" ");
            }
            else if ("port".equals(name))
            {
                portName = "";
                int portid = Integer.parseInt(value);
                // Worked examples: 5 gives "PORT5", 28675 gives "3" with no prefix, and 32770
                // gives "VCTRUNK2".
                if (LOGIC_PORT > portid )
                {
                    portName = "PORT" + portid;
                }
                else if ((LOGIC_PORT <= portid ) && (VCTRUNK_PORT > portid ))
                {
                    portName = portid - LOGIC_PORT + "";
                }
                else
                {
                    portName = "VCTRUNK" + (portid - VCTRUNK_PORT);
                }
                operDesc.append(res.getString(name)).append(portName).append(" ");
            }
            else
            {
                // The value is not shown directly but used to build a resource key, so name "x"
                // with value "1" shows the label of "x" followed by the text under key "x1".
                operDesc.append(res.getString(name)).append(res.getString(name+value)).append(" ");
            }
        }
        return operDesc.toString();
    }
}
