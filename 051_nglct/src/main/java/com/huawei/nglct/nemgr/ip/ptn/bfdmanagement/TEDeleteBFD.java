/*
 * Builds the localized operation-log text for deleting a BFD session: the DELETE_BFD label
 * followed by the session index, taken from the same per-language bfdmanagement resource file.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmanagement;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteBFD extends TENEExplorerBean {
    private TEResourceUtil res = null;

    public TEDeleteBFD() {
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn")
                .append(File.separator).append("res").append(File.separator)
                .append("bfdmanagement").append(File.separator)
                .append("bfdmanagement_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(res.getString("DELETE_BFD")).append(" ");
        // Unlike the add and apply classes, the index is read from the rowparams argument, so a
        // parameter named sessionindex must be present there. The result reads like the DELETE_BFD
        // text, a space, then the SESSIONINDEX text, a colon and 7.
        operDesc.append(res.getString("SESSIONINDEX")).append(":")
                .append(rowparams.getParam("sessionindex").getValue());

        return operDesc.toString();
    }

}
