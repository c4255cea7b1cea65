/*
 * Builds a one-line text description from a row of port parameters. The slot becomes the shelf
 * board name, and the port id is turned into a name by range. Path cost, priority and VB id show
 * their raw values. Every other parameter shows the text found under a key made of its name and
 * value. Labels and texts come from the language-specific RSTP resource file, and each part ends
 * with a space.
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
 * 设置端口参数,详细信息业务处理类
 * 
 */
public class TESetPortParamBean extends TENEExplorerBean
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

    /** 端口的起始偏移量 */
    private static final int LOGIC_PORT = 28672;
    /**
     * Port ids at or above this value are shown as VCTRUNK plus the offset from it.
     */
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
                // Worked examples: 12 gives "PORT12", 28672 gives "0", and 32768 gives "VCTRUNK0".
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
                // These three are numeric settings, so their value is printed as is. For example,
                // portPathcost "200" shows its label followed by "200".
                if ("portPathcost".equals(name) || "portpriority".equals(name) || "vbid".equals(name))
                {
                    operDesc.append(res.getString(name)).append(value).append(" ");
                }
                else
                {
                    // All other settings are coded values whose text is found under the name
                    // followed by the value, so name "x" with value "2" shows the text stored
                    // under key "x2".
                    operDesc.append(res.getString(name)).append(res.getString(name+value)).append(" ");
                }
            }
        }
        return operDesc.toString();
    }
}
