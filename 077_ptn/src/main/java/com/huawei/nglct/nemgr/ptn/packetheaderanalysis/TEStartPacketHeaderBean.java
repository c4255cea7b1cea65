/*
 * Builds the log text for a packet header analysis start from one row: an id line when id is
 * non-null and non-empty, then a name line when name is non-null, each label read from the
 * language-specific ini resource.
 */
package com.huawei.nglct.nemgr.ptn.packetheaderanalysis;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 报文头分析开始实现类
 * 
 */
public class TEStartPacketHeaderBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private StringBuffer filePath = new StringBuffer();
    /**
     * Resolved once per instance from the inherited neid and the static LANGUAGE; filePath only
     * serves to assemble the path.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid, filePath.append(
        "ptn").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
        "packetheaderanalysis").append(File.separator).append("packetheaderanalysis_")
        .append(LANGUAGE).append(".ini"));

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf = new StringBuffer();
        String id = rowparams.getParam("id").getValue();
        String name = rowparams.getParam("name").getValue();
        if (id != null && !id.isEmpty()) {
            strBuf.append(res.getString("id"));
            strBuf.append(":");
            strBuf.append(id);
            strBuf.append("\n");
        }
        // No newline follows the name, e.g. id 5 and name p1 give the id label, :5, a newline,
        // then the name label and :p1.
        if (name != null) {
            strBuf.append(res.getString("name"));
            strBuf.append(":");
            strBuf.append(name);
        }
        return strBuf.toString();
    }
}
