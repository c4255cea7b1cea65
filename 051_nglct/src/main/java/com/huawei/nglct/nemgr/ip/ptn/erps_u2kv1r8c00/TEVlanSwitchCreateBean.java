/*
 * Builds the operation-log detail text for creating a VlanSwitch; only getDetailStr is overridden.
 * It loads the language-specific erps resource file for the NE and writes the ERPS ID, or the
 * subfunction description when the ID is 0. It then appends the VLAN, the master ERPS ID and the
 * master VLAN, each after a comma and its label.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps_u2kv1r8c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**<p>
 * 创建VlanSwitch实现
 *</p>
 * */
public class TEVlanSwitchCreateBean extends TENEExplorerBean {

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // 读取资源文件
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn")
                .append(File.separator).append("res").append(File.separator)
                .append("erps").append(File.separator).append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // Loaded per call into a local variable rather than a field.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        Param[] params = rowparams.getParam();
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        StringBuffer strBuf = new StringBuffer();
        if ("0".equals(erpsID))
        {
            strBuf.append(subfunc.getSubFuncDes(neid));
        }
        else
        {
            // 把参数名称也添加到Detail字段中
            strBuf.append(res.getString("erpsid")).append(": ");
            strBuf.append(erpsID);
        }

        String vlan = Datainterface.getParam(params, "vlan").getValue();
        // Each optional field is skipped when its value is the empty string, and vlan must be
        // non-null because equals is called on it. With erpsid 2, vlan 100 and both master fields
        // empty, the result is '<erpsid label>: 2,<vlan label>: 100'.
        if (!vlan.equals(""))
        {
            strBuf.append(',');
            strBuf.append(res.getString("vlan")).append(": ");
            strBuf.append(vlan);
        }

        String mastererpsid = Datainterface.getParam(params, "mastererpsid")
                .getValue();
        if (!"".equals(mastererpsid))
        {
            strBuf.append(',');
            strBuf.append(res.getString("mastererpsid")).append(": ");
            strBuf.append(mastererpsid);
        }

        String mastervlan = Datainterface.getParam(params, "mastervlan")
                .getValue();
        if (!"".equals(mastervlan))
        {
            strBuf.append(',');
            strBuf.append(res.getString("mastervlan")).append(": ");
            strBuf.append(mastervlan);
        }
        return strBuf.toString();
    }
    
}
