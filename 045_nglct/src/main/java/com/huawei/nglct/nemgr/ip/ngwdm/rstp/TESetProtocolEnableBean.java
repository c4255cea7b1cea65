/*
 * Builds a one-line text description from a row of protocol enable parameters. The slot becomes
 * the shelf board name, the VB id shows its raw value, and the port id is turned into a name by
 * range. Every other parameter shows the text found under a key made of its name and value. Labels
 * and texts come from the language-specific RSTP resource file, and each part ends with a space.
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
 * RSTP,LLDP,RSTP发现业务信息详情
 *
 */
public class TESetProtocolEnableBean extends TENEExplorerBean
{
    /**
     * 获取当前系统语言参数
     */
    private static final String LANGUAGESTRING = TESysManagerBean.getInstance()
            .getlanguage();

    /**
     * RSTP资源文件路径
     */
    private static final String RSTP_RES = "ip" + File.separator + "ngwdm"
            + File.separator + "res" + File.separator + "rstp"
            + File.separator + "rstp_" + LANGUAGESTRING + ".ini";

    /**
     * Port ids below LOGIC_PORT are physical ports, ids from LOGIC_PORT up to VCTRUNK_PORT are
     * shown as an offset number, and ids at or above VCTRUNK_PORT are VCTRUNK ports.
     */
    private static final int LOGIC_PORT = 28672;
    private static final int VCTRUNK_PORT = 32768;

    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res = TEGetFilePath.getResource(neid, RSTP_RES);
        StringBuffer operationDesc = new StringBuffer();
        int slotid = 0;
        String portName;
        int len = rowparams.getParamCount();
        // The loop starts at index 1, so the parameter at index 0 is never described.
        for (int i = 1; i < len; i++)
        {
            String paramName = rowparams.getParam(i).getName();
            String paramValue = rowparams.getParam(i).getValue();
            if ("slotid".equals(paramName))
            {
                slotid = Integer.parseInt(paramValue);
                operationDesc.append(TEBoardUtil.getShelfBoardName(neid, slotid))
                        .append(" ");
            }
            else if ("vbid".equals(paramName))
            {
                // The VB id is numeric, so its value is printed directly after its label instead
                // of being used as a resource key.
                operationDesc.append(res.getString(paramName)).append(paramValue).append(" ");
            }
            else if ("port".equals(paramName))
            {
                portName = "";
                int portid = Integer.parseInt(paramValue);
                // Worked examples: 7 gives "PORT7", 28680 gives "8", and 32769 gives "VCTRUNK1".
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
                operationDesc.append(res.getString(paramName)).append(portName).append(" ");
            }
            else
            {
                // Any remaining parameter, such as an enable flag, shows the text stored under its
                // name followed by its value, so name "x" with value "0" uses key "x0".
                operationDesc.append(res.getString(paramName)).append(res.getString(paramName+paramValue)).append(" ");
            }
        }
        return operationDesc.toString();
    }
}
