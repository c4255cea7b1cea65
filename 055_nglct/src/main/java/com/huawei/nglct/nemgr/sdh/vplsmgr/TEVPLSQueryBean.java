/*
 * Turns a VPLS query row into readable detail text. getDetailStr loads the vplsmgr resource file
 * for the current NE in the current UI language. If the row carries no parameters it returns the
 * query command's label; otherwise it hands off to appendParam, which writes the NE name.
 * getFilterErrorCodeList extends the inherited list of filtered error codes with one more code.
 */
package com.huawei.nglct.nemgr.sdh.vplsmgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEVPLSQueryBean extends TENEExplorerBean
{
    private TEResourceUtil res = null;
    @Override
    public String getDetailStr(RowParams rowParams)
    {
        // The path reads as sdh, separator, the profile path, vplsmgr, separator, then
        // vplsmgr_<language>.ini; the result is kept in res because appendParam reads it, so this
        // must run before appendParam.
        StringBuffer filePath = new StringBuffer(32);
        filePath.append("sdh")
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("vplsmgr")
                .append(File.separator).append("vplsmgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        // An empty parameter array means a header-style row, so only the command label is shown.
        if (0 == rowParams.getParam().length)
        {
            return res.getString(("TECMDCODE_QUERY_VPLS_INFO"));
        }
        StringBuffer strBuf = new StringBuffer();
        appendParam(rowParams, strBuf);
        return strBuf.toString();
    }

    private void appendParam(RowParams rowParams, StringBuffer strBuf)
    {
        // Stays UNKNOWN when the NE list has no entry for neid.
        String neNmae = "UNKNOWN";
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null != ne)
        {
            neNmae = ne.getNEName();
        }
        strBuf.append(res.getString("nename")).append(": ").append(neNmae);
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() 
    {
        // The extra code is placed ahead of the inherited ones in the returned list.
        ArrayList<Integer> errCodes = new ArrayList();
        errCodes.add(Integer.valueOf(37898));
        errCodes.addAll(super.getFilterErrorCodeList());
        return errCodes;
    }
}
