/*
 * Builds the description string for a VLAN switch delete row. getDetailStr loads a
 * language-specific ERPS label file for the current NE, then joins labelled values taken from the
 * row's params and skips empty ones.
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

/**
 * VLAN混合转换删除
 *
 */
public class TEVlanSwitchDeleteBean extends TENEExplorerBean
{
    /*
    * 方法名:getDetailStr
    * 参数名:@param rowparams    当前行数据
    * 参数名:@return             拼接好的描述字符串
    * 作用                       获取删除ERPS实例的描述
    * 异常                       无
    */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        /********************读取资源文件***************************************/
        StringBuffer filePath = new StringBuffer();
        // The path is ip/ptn/res/erps/erps_<language>.ini, and the language suffix comes from the
        // system manager, so the labels follow the client's language setting.
        filePath.append("ip").append(File.separator).append("ptn")
                .append(File.separator).append("res").append(File.separator)
                .append("erps").append(File.separator).append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The resource is resolved per neid, so labels are read from the file set that belongs to
        // this NE.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        Param[] params = rowparams.getParam();
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        StringBuffer strBuf = new StringBuffer();
        // An erpsid of "0" is described by the sub-function's own description instead of by a
        // labelled ID.
        if ("0".equals(erpsID))
        {
            strBuf.append(subfunc.getSubFuncDes(neid));
        }
        else
        {
            strBuf.append(res.getString("erpsid")).append(": ");
            strBuf.append(erpsID);
        }
        String vlan = Datainterface.getParam(params, "subvlanid").getValue();
        // Each optional field is appended as ",label: value" only when it is non-empty; e.g.
        // erpsid "3", subvlanid "10" and both master fields empty give "<erpsid label>:
        // 3,<subvlanid label>: 10".
        if (!vlan.equals(""))
        {
            strBuf.append(',');
            strBuf.append(res.getString("subvlanid")).append(": ");
            strBuf.append(vlan);
        }
        String mastererpsid = Datainterface.getParam(params, "mastererpsid").getValue();
        if (!"".equals(mastererpsid))
        {
            strBuf.append(',');
            strBuf.append(res.getString("mastererpsid")).append(": ");
            strBuf.append(mastererpsid);
        }
        String mastervlan = Datainterface.getParam(params, "mastervlanid").getValue();
        //判断过滤掉返回的为空的值
        if (!"".equals(mastervlan))
        {
            strBuf.append(',');
            strBuf.append(res.getString("mastervlanid")).append(": ");
            strBuf.append(mastervlan);
        }
        return strBuf.toString();
    }

}
