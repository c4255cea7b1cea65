/*
 * Supplies the detail text for a line entry: getDetailStr loads a language-specific resource file
 * for the NE and prefixes the row's lineID with the LINE_ID label from it. performBussinessProcess
 * adds nothing and passes straight to the parent.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESLMQueryLineDetailsBean extends TENEExplorerBean
{

    /**
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return 返回 performBussinessProcess
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                    Datainterface memeryData, String user, String ipAddress)
    {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        // The file name ends with the current system language, so each language reads its own ini
        // file under the marine slmlinemgr resource folder.
        filePath.append("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr").append(File.separator)
                .append("slmlinemgr_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer detailStr = new StringBuffer();
        // Label and id are joined with no separator between them.
        detailStr.append(res.getString("LINE_ID")).append(
                rowparams.getParam("lineID").getValue());

        return detailStr.toString();
    }
}
