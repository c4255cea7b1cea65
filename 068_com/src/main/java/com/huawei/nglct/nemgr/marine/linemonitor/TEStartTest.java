/*
 * Supplies the detail text for starting a test; request handling is inherited. It loads the
 * language-specific line-monitor resources. An empty row yields only the start_test label.
 * Otherwise the line id is followed by the test mode and test type, each turned into a localized
 * label by using the number as an array index.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEStartTest extends TENEExplorerBean {
    /**
     * Reloaded on every getDetailStr call.
     */
    private TEResourceUtil res = null;

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf = null;
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        if (0 == params.length) {
            strBuf.append(res.getString("start_test"));
            return strBuf.toString();
        }
        String lineID = Datainterface.getParam(params, "lineID").getValue();
        // Both codes must be numeric, because they are used as array indexes below.
        int testMode = Integer.parseInt(Datainterface.getParam(params, "testMode").getValue());
        int testType = Integer.parseInt(Datainterface.getParam(params, "testType").getValue());
        strBuf.append(res.getString("lineID")).append(": ").append(lineID).append(", ");

        // Only indexes 1 to 3 are filled, so mode 0 appends "null", and a negative mode or a mode
        // above 3 throws ArrayIndexOutOfBoundsException.
        String[] TEST_MODE = new String[4];
        TEST_MODE[1] = res.getString("InServiceMode");
        TEST_MODE[2] = res.getString("OutOfServiceMode");
        TEST_MODE[3] = res.getString("UnknownMode");
        strBuf.append(res.getString("testMode")).append(": ").append(TEST_MODE[testMode]).append(", ");

        // Types 1 to 6 map to labels; type 0 appends "null", and a value outside 0 to 6 throws.
        // Type 4 is the baseline type recorded by TESLMUploadBaseLineBean.
        String[] TEST_TYPE = new String[7];
        TEST_TYPE[1] = res.getString("SingleTest");
        TEST_TYPE[2] = res.getString("ManualTest");
        TEST_TYPE[3] = res.getString("CycleTest");
        TEST_TYPE[4] = res.getString("BaselineTest");
        TEST_TYPE[5] = res.getString("QuickTest");
        TEST_TYPE[6] = res.getString("UnknownTest");
        strBuf.append(res.getString("testType")).append(": ").append(TEST_TYPE[testType]);

        return strBuf.toString();
    }
}
