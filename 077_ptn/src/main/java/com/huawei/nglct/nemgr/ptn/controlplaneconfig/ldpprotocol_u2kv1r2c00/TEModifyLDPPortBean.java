/*
 * Builds the operation-log detail text for modifying an LDP port. The port is first named through
 * the configuration data manager from its slot, subslot and port numbers. The enable state, hello
 * and keepalive values then follow as "label:value " segments when present.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEModifyLDPPortBean extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /** 资源文本文件 */
    private static final String RESOURCEFILE = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_" + LANGUAGE
            + ".ini";
    
    private static final int INVALID_VALUE = 255;

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCEFILE);

        StringBuffer operDesc = new StringBuffer();
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        // Unlike the optional fields below, slotid, subslotid and port are read without null
        // checks, so every row must carry all three as decimal integers.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        String port = rowparams.getParam("port").getValue();

        // The name is resolved from neid plus the three integers, e.g. slot 3, subslot 0 and port
        // 1, and it leads the text followed by a space.
        String portName = configurDataMgr.getPTNPortName(neid, slotid, subslotid, Integer.parseInt(port));
        operDesc.append(portName).append(" ");
        
        Param param = rowparams.getParam("portenable");
        if (null != param)
        {
            // The enable value picks the display text via key portenable_<value>.
            operDesc.append(resourceUtil.getString("portenable")).append(":")
                    .append(resourceUtil.getString("portenable_" + param.getValue())).append(" ");
        }
        
        
        param = rowparams.getParam("hellopara");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("hellopara")).append(":").append(param.getValue()).append(" ");
        }

        param = rowparams.getParam("keepalive");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("keepalive")).append(":").append(param.getValue()).append(" ");
        }

        return operDesc.toString();
    }
}
