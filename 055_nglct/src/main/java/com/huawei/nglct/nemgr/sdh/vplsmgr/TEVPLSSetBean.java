/*
 * Turns a VPLS set row into readable detail text, using the same language-specific vplsmgr
 * resource file as the query bean. A row without parameters yields the set command's label.
 * Otherwise the text starts with the NE name, and tpid_txt and vuninum are appended only when the
 * row has them, each as ", label: value". hasParam and appendParam both find a parameter by name
 * through Datainterface.getParam.
 */
package com.huawei.nglct.nemgr.sdh.vplsmgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEVPLSSetBean extends TENEExplorerBean {
    private TEResourceUtil res = null;

    @Override
    public String getDetailStr(RowParams rowParams) {
        StringBuffer filePath = new StringBuffer(32);
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("vplsmgr").append(File.separator).append("vplsmgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // res must be set here, before appendParam, which reads labels from it.
        res = TEGetFilePath.getResource(neid, filePath);
        if (0 == rowParams.getParam().length) {
            return res.getString("TECMDCODE_SET_VPLS_INFO");
        }
        StringBuffer strBuf = new StringBuffer();
        String neName = "UNKNOWN";
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null != ne) {
            neName = ne.getNEName();
        }
        strBuf.append(res.getString("nename")).append(": ").append(neName);
        // For example, a row holding only vuninum=8 on NE1 gives "<nename label>: NE1, <vuninum
        // label>: 8"; the tpid part is skipped.
        if (hasParam(rowParams, "tpid_txt")) {
            strBuf.append(", ");
            appendParam(rowParams, strBuf, "tpid_txt");
        }
        if (hasParam(rowParams, "vuninum")) {
            strBuf.append(", ");
            appendParam(rowParams, strBuf, "vuninum");
        }
        return strBuf.toString();
    }

    /**
     * The label key is the parameter name itself; the value falls back to UNKNOWN if the lookup
     * returns null.
     */
    private void appendParam(RowParams rowParams, StringBuffer strBuf, String paramName) {
        strBuf.append(res.getString(paramName)).append(": ");
        Param[] param = rowParams.getParam();
        String data = "UNKNOWN";
        Param retVal = Datainterface.getParam(param, paramName);
        if (null != retVal) {
            data = retVal.getValue();
        }
        strBuf.append(data);
    }

    /**
     * True exactly when a parameter with this name exists in the row.
     */
    private boolean hasParam(RowParams rowParams, String strParam) {
        Param[] param = rowParams.getParam();
        Param retVal = Datainterface.getParam(param, strParam);
        if (null != retVal) {
            return true;
        } else {
            return false;
        }
    }
}
