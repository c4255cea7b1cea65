/*
 * Static helper that builds a per-NE report file path. It looks up the NE, names the file after
 * its real NE ID and resolves the name inside the bundle's writable configuration area.
 */
package com.huawei.nglct.nemgr.rtn.licensemgr_v2r8c01;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

/**
 * 网元License报告另存为文件的位置: 可写配置目录下的report子目录, 每个网元一个文件.
 */
public final class TEDownLoadLsReport
{
    private TEDownLoadLsReport()
    {
    }

    /**
     * 获取保存License报告的文件路径
     * 
     * @param neid 网元ID, 须在网元列表中
     * @return 文件路径
     */
    public static String getSaveFilePath(int neid)
    {
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        // The real NE ID is split into its high and low 16-bit halves; for example, 65538 gives 1
        // and 2, so the file is license_Result_NE(1-2).txt.
        String relativePath = "report" + File.separator + "license_Result_NE(" + currentNE.getRealNEID() / 65536 + "-"
                + currentNE.getRealNEID() % 65536 + ").txt";
        return TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, relativePath);
    }
}
