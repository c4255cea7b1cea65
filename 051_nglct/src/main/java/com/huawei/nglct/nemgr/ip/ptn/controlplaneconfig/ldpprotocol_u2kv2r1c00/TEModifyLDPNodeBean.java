/*
 * Builds the operation-log text for a change to LDP node settings. Each of seven optional
 * parameters is checked on its own, in a fixed order. A present parameter adds "<label>:<value> "
 * to the text, with labels looked up in a language-specific resource file.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol_u2kv2r1c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 修改LDP设备的打印类描述
 */
public class TEModifyLDPNodeBean extends TENEExplorerBean
{
    /**
     * Static, so it is read once at class load and a later language change does not affect the
     * resource path.
     */
    private final static String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    private final static String RESOURCEFILE = "ptn" + File.separator + "res"
            + File.separator + "controlplaneconfig" + File.separator + "ldpprotocol"
            + File.separator + "ldpprotocol_" + LANGUAGE + ".ini";

    /**
     * 修改LDP设备的打印 <方法详细功能描述>
     * 
     * @param rowparams
     *            修改的参数行
     */
    //lint -e438
   //lint -restore
    @Override
    public String getDetailStr(final RowParams rowparams)
    {
        final TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,
                RESOURCEFILE);
        final StringBuffer operDesc = new StringBuffer();
        // Only the parameters present in the row are logged; if none are present, the result is an
        // empty string.
        Param param = rowparams.getParam("GRStatus");
        if (null != param)
        {
            // Enumerated fields are shown through a second lookup keyed by name plus value, e.g.
            // GRStatus value 1 reads key "GRStatus_1". Numeric fields such as GRReconnect are
            // appended raw.
            operDesc.append(resourceUtil.getString("GRStatus")).append(":")
            .append(resourceUtil.getString("GRStatus_"+param.getValue())).append(" ");
        }
        param = rowparams.getParam("GRReconnect");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("GRReconnect")).append(":").append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("GRResume");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("GRResume")).append(":").append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("mtusig");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("mtusig")).append(":")
            .append(resourceUtil.getString("mtusig_"+param.getValue())).append(" ");
        }
        param = rowparams.getParam("loopdetect");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("loopdetect")).append(":")
            .append(resourceUtil.getString("loopdetect_"+param.getValue())).append(" ");
        }
        param = rowparams.getParam("maxdumpnum");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("maxdumpnum")).append(":").append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("dirvector");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("dirvector")).append(":").append(param.getValue()).append(" ");
        }
        
        
        // Each appended entry ends with a space, so any non-empty result carries a trailing space.
        return operDesc.toString();
    }
}
